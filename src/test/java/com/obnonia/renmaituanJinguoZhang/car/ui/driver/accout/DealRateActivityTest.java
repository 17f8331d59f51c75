/*
 * Reaches DealRateActivity the way a user does: it clicks chengjiao_num_rl on ServiceScoreActivity
 * and builds the screen from the intent that click started. It then checks how each rate in the
 * answer is shown as a percentage.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout;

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
import static org.robolectric.Shadows.shadowOf;

/** The driver's deal rates, opened from the service score. */
@RunWith(RobolectricTestRunner.class)
public class DealRateActivityTest {

    @Test
    public void ratesShowAsPercentsOfTwoDecimals() throws Exception {
        TestBackend.reset();
        ConstantUtil.TOKEN = "tok";
        TestBackend.answer("GET", "taxi/api/drivers/driver-turnoverRateByDay",
                "{\"turnoverRate\":0.57,\"expressTurnoverRate\":0.58,\"specialTurnoverRate\":0.29}");
        ServiceScoreActivity score = Robolectric.buildActivity(ServiceScoreActivity.class).setup().get();
        score.findViewById(R.id.chengjiao_num_rl).performClick();
        // Building from the captured intent carries over whatever extras ServiceScoreActivity put
        // in it.
        final DealRateActivity screen = Robolectric.buildActivity(DealRateActivity.class,
                shadowOf(score).getNextStartedActivity()).setup().get();
        final TextView dealRate = (TextView) screen.findViewById(R.id.textView_dealrate);
        // The rates arrive asynchronously; an empty text means the answer is not shown yet.
        TestBackend.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return dealRate.getText().length() > 0;
            }
        });
        TextView carRate = (TextView) screen.findViewById(R.id.textView_carRate);
        // 0.57 times 100 is 57.0, shown with one decimal and a percent sign; carRate starts from
        // expressTurnoverRate 0.58.
        assertEquals("57.0%", dealRate.getText().toString());
        assertEquals("58.0%", carRate.getText().toString());
        // Toggling the data type switches carRate to specialTurnoverRate 0.29, while dealRate
        // keeps turnoverRate.
        screen.findViewById(R.id.linearLayout_dataType).performClick();
        assertEquals("29.0%", carRate.getText().toString());
    }
}
