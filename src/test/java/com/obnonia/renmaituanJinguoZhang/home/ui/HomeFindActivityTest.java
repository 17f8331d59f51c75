/*
 * Opens the goods search screen with a type code, types a keyword, presses search and checks the
 * JSON request and the listed result. The stubbed answer has totalPage 1, so the load-more handler
 * must send no second request and show a toast instead; pressing clear then empties both the text
 * field and the list.
 */
package com.obnonia.renmaituanJinguoZhang.home.ui;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.TestBackend;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Searching group-buy goods: a keyword search lists matches, the last page stops loading, clear empties. */
@RunWith(RobolectricTestRunner.class)
public class HomeFindActivityTest {

    private static final String SEARCH = "/pingtuan/api/commodity-infos/commodity-search";

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        // Static category id set before the screen opens, since tests share ConstantUtil's
        // statics.
        ConstantUtil.CZDP_ID = "1";
        TestBackend.answer("POST", SEARCH.substring(1), "{\"totalPage\":1,\"list\":[{\"commodityCode\":\"P1\","
                + "\"commodityName\":\"双人套餐\",\"groupRequire\":3,\"groupPurchasePrice\":\"59\"}]}");
    }

    @Test
    public void aKeywordFindsGoodsAndClearEmptiesTheList() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeFindActivity.class)
                .putExtra("commodityTypeCode", "SALES_GROUP");
        HomeFindActivity activity = Robolectric.buildActivity(HomeFindActivity.class, intent).setup().get();
        final ListView list = (ListView) activity.findViewById(R.id.find_list);
        ((EditText) activity.findViewById(R.id.find_edit)).setText("套餐");
        activity.findViewById(R.id.ll_search_store).performClick();
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Requiring the keyword in the last request body ends the wait only after the
                // keyword search itself was answered.
                return list.getAdapter() != null && list.getAdapter().getCount() == 1
                        && TestBackend.last(SEARCH).body.contains("套餐");
            }
        });
        String body = TestBackend.last(SEARCH).body;
        // The search is a JSON body carrying the keyword, the type code from the intent and page
        // 1.
        assertTrue(body, body.contains("\"keyWord\":\"套餐\"") && body.contains("\"commodityTypeCode\":\"SALES_GROUP\"")
                && body.contains("\"page\":1"));
        assertEquals("双人套餐", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.mf_name)).getText().toString());

        // Counts recorded requests so the load-more check can show that nothing new was sent.
        int sent = TestBackend.requests().size();
        // Calls the load-more callback directly instead of dragging the list; page 1 of 1 is
        // already the last page.
        activity.onSpringLoadmore();
        // Advances the fake clock by a second so delayed work from the load-more runs before the
        // checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, TestBackend.requests().size());

        // The clear control empties the keyword field and the adapter's rows.
        activity.findViewById(R.id.find_right_ll).performClick();
        assertEquals("", ((EditText) activity.findViewById(R.id.find_edit)).getText().toString());
        assertEquals(0, list.getAdapter().getCount());
    }
}
