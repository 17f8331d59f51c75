/*
 * Checks the driver's rating screen against one statistics answer. open registers that answer,
 * builds the activity and waits until the order count shows, and the test then reads texts and
 * progress bars through two small lookups. Each open resets the backend first, so the second
 * screen in the test sees only its own answer. The login token and the phone live in static
 * ConstantUtil fields that the request reads.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.TestBackend;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;

/** The driver's rating: average, rank, orders by stars and the category bars. */
@RunWith(RobolectricTestRunner.class)
public class EvaluationActivityTest {

    /**
     * Only the average and the ranking vary between calls. The star counts 6, 3, 1, 0 and 0 always
     * add up to 10 rated orders, and evaluateCount is 12.
     */
    private EvaluationActivity open(double average, String ranking) throws Exception {
        TestBackend.reset();
        ConstantUtil.TOKEN = "tok";
        ConstantUtil.USERREALPHONE = "13900000000";
        TestBackend.answer("POST", "taxi/api/TradeOrder/driverServer-Statistics", "{\"nextScore\":5,\"evaluateCount\":12,"
                + "\"scoreWeek\":[4.5,4.8],\"evaluationStatistics\":{\"averageScore\":" + average + ",\"ranking\":\"" + ranking + "\","
                + "\"fiveStar\":6,\"fourStar\":3,\"threeStar\":1,\"towStar\":0,\"oneStar\":0,\"hdtrlz\":7,\"tdhfwb\":5,\"jspw\":2,\"cnzj\":1}}");
        final EvaluationActivity screen = Robolectric.buildActivity(EvaluationActivity.class).setup().get();
        // The "12" comes from evaluateCount, so once it shows, the statistics answer has been
        // applied to the views.
        TestBackend.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return text(screen, R.id.textView_leftOrderNum).equals("12");
            }
        });
        return screen;
    }

    private static String text(EvaluationActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static int progress(EvaluationActivity screen, int id) {
        return ((ProgressBar) screen.findViewById(id)).getProgress();
    }

    @Test
    public void ratingShowsStarsRankAndCategories() throws Exception {
        EvaluationActivity screen = open(4.856, "10%");
        // The phone set in open is sent as the id parameter and as the only parameter.
        assertEquals("id=13900000000", TestBackend.last("/taxi/api/TradeOrder/driverServer-Statistics").query);
        // 4.856 is shown rounded to two decimals.
        assertEquals("4.86", text(screen, R.id.textView_averageStar));
        assertEquals("前10%", text(screen, R.id.textView_rank));
        assertEquals("6单", text(screen, R.id.textView_fiveStarOrderNum));
        // The star bars share a maximum equal to the rated orders: 6+3+1+0+0 = 10.
        assertEquals(10, ((ProgressBar) screen.findViewById(R.id.progress_fiveStar)).getMax());
        // a category bar is its share of the rated orders: 7 of 10
        assertEquals(70, progress(screen, R.id.progress_guide));
        // At an average of 4.856 the improvement note stays hidden; at 4.99 below, it shows
        // keep_good_msg instead.
        assertEquals(View.GONE, screen.findViewById(R.id.textView_needImprove).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.linearLayout_scorenTrent).getVisibility());

        // a place rank, and a top average fills every bar
        screen = open(4.99, "3");
        // A ranking without a percent sign is shown as a place, not as a share.
        assertEquals("第3名", text(screen, R.id.textView_rank));
        assertEquals(screen.getString(R.string.keep_good_msg), text(screen, R.id.textView_needImprove));
        assertEquals(100, progress(screen, R.id.progress_safe));
    }
}
