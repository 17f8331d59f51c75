/*
 * Loads CheckBillActivity against a bill answer and follows its paging. The first page is
 * requested with type ALL and page 1, and a scroll that settles asks for page 2. A day present on
 * both pages becomes one group holding both pages' rows. Choosing the income filter sends page 1
 * again with type INCOME.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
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
import static org.junit.Assert.assertTrue;

/** The driver's bills: a month's bills by day, the type filter, and later pages joining a day. */
@RunWith(RobolectricTestRunner.class)
public class CheckBillActivityTest {

    /**
     * Registered without a leading slash but looked up in TestBackend.last with one.
     */
    private static final String BILLS = "taxi/api/complete-track-orders/find-driver-bill";

    /**
     * Builds one day with a row per amount; day("2017-05-02", "30") gives one row whose
     * receiptsAmount is 30, and every day's totalAmount is 9.
     */
    private static String day(String date, String... amounts) {
        StringBuilder rows = new StringBuilder();
        for (String amount : amounts) {
            // Commas go only between rows, so one amount gives a single object and no amounts give
            // an empty array.
            rows.append(rows.length() == 0 ? "" : ",").append("{\"time\":\"08:00\",\"costType\":\"车费\",\"receiptsAmount\":\"")
                    .append(amount).append("\"}");
        }
        return "{\"createdTime\":\"" + date + "\",\"totalAmount\":\"9\",\"completeTrackOrdersDetaileds\":[" + rows + "]}";
    }

    @Test
    public void billsLoadByDayAndLaterPagesJoinTheSameDay() throws Exception {
        TestBackend.reset();
        ConstantUtil.TOKEN = "tok";
        ConstantUtil.ISLOGIN = true;
        // totalPage 2 leaves exactly one more page for the scroll to load.
        TestBackend.answer("GET", BILLS, "{\"amount\":\"88.5\",\"totalPage\":2,\"dayTotalAmounts\":["
                + day("2017-05-03", "20") + "," + day("2017-05-02", "30") + "]}");
        CheckBillActivity screen = Robolectric.buildActivity(CheckBillActivity.class).setup().get();
        final TextView amount = (TextView) screen.findViewById(R.id.textView_billAmount);
        TestBackend.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return amount.getText().toString().equals("88.5");
            }
        });
        String query = TestBackend.last("/" + BILLS).query;
        assertTrue(query, query.contains("type=ALL") && query.contains("page=1"));
        assertEquals("Bearer tok", TestBackend.last("/" + BILLS).authorization);

        // the next page starts with the day the first page ended on
        TestBackend.answer("GET", BILLS, "{\"amount\":\"88.5\",\"totalPage\":2,\"dayTotalAmounts\":["
                + day("2017-05-02", "40") + "," + day("2017-05-01", "50") + "]}");
        final ExpandableListView list = (ExpandableListView) screen.findViewById(R.id.expandableListView_bill);
        // Gives the list a size and lays it out so it has rows on screen before the idle scroll is
        // reported to the screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 5000);
        screen.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        TestBackend.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                // 05-03, 05-02 and 05-01 make three groups, not four, because page two's 05-02
                // joins page one's.
                return list.getExpandableListAdapter().getGroupCount() == 3;
            }
        });
        assertTrue(TestBackend.last("/" + BILLS).query.contains("page=2"));
        // Group 1 is 05-02, now holding the 30 row from page one and the 40 row from page two.
        assertEquals(2, list.getExpandableListAdapter().getChildrenCount(1));

        // another filter starts again from the first page
        screen.findViewById(R.id.radioButton_income).performClick();
        TestBackend.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return TestBackend.last("/" + BILLS).query.contains("type=INCOME");
            }
        });
        // The new filter resets paging, so page 2 is not carried over.
        assertTrue(TestBackend.last("/" + BILLS).query.contains("page=1"));
    }
}
