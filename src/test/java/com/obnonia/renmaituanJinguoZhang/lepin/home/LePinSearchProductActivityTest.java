/*
 * Drives the mall search screen and its entry screen under Robolectric, on a tall screen so all
 * results lay out. setUp logs in through static ConstantUtil fields, registers canned replies for
 * the store search and the filter options, starts LePinSearchProductActivity with a query, and
 * waits until the second result shows. The tests read the body of the last request to check the
 * query, page, sort field and sort flag sent after each click, with Screen.waitMs(1100) between
 * click and check. The last two tests rebuild BeforeSearchActivity to check that its search
 * history survives a restart and that clearing it lasts.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.home;

import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.TestBackend;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.lepin.Screen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Searching the mall: the query sent, the results listed, the price sort's order flag. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class LePinSearchProductActivityTest {

    /**
     * The search screen built in setUp, fresh for each test.
     */
    private LePinSearchProductActivity activity;

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        // Login state and token are shared statics, set before the activity is built so its
        // requests go out logged in.
        ConstantUtil.ISLOGIN = true;
        ConstantUtil.TOKEN = "search-token";
        // Two results, T1 and T2, and T2 has no sale count; setUp waits for T2's name so the whole
        // list has bound.
        TestBackend.answer("POST", "mall/api/store/findCommodityInfoInStore", "{\"totalPage\":1,\"commodityInfoResponses\":["
                + "{\"commodityCode\":\"T1\",\"commodityName\":\"龙井绿茶\",\"commoditySalePrice\":58.0,\"commoditySaleNum\":12},"
                + "{\"commodityCode\":\"T2\",\"commodityName\":\"碧螺春\",\"commoditySalePrice\":46.0}]}");
        // Filter options with one brand, B1, and one ORIGIN parameter with the single value YN;
        // the filter test selects both.
        TestBackend.answer("POST", "mall/api/commodity/commodityQueryInit", "{\"brankDto\":{\"selectNum\":1,\"brankRecommends\":"
                + "[{\"code\":\"B1\",\"value\":\"大益\"}]},\"screen\":{\"selectNum\":1,\"screens\":[{\"parament\":"
                + "{\"code\":\"ORIGIN\",\"value\":\"产地\"},\"paramentValues\":[{\"code\":\"YN\",\"value\":\"云南\"}]}]}}");
        Intent intent = new Intent().putExtra("content", "绿茶").putExtra("storeCode", "").putExtra("catePath", "")
                .putExtra("kindType", "2").putExtra("cateStr", "");
        activity = Robolectric.buildActivity(LePinSearchProductActivity.class, intent).setup().get();
        TestBackend.idleUntil(Screen.shows(activity, "碧螺春"));
    }

    private String lastSearch() {
        return TestBackend.last("/mall/api/store/findCommodityInfoInStore").body;
    }

    @Test
    public void searchSendsTheQueryAndListsTheResults() throws Exception {
        String body = lastSearch();
        // The first search asks for page 1 of 20, sorted comprehensive with flag 2; the body is
        // the failure message.
        assertTrue(body, body.contains("\"queryContent\":\"绿茶\"") && body.contains("\"page\":1") && body.contains("\"pageSize\":20")
                && body.contains("\"sortField\":\"comprehensive\"") && body.contains("\"sortFlag\":\"2\""));
        assertTrue(TestBackend.last("/mall/api/commodity/commodityQueryInit").body.contains("\"queryContent\":\"绿茶\""));
        String texts = Screen.texts(activity.getWindow().getDecorView());
        // The price shows as the double behind a ¥ sign, so 58.0 renders as ¥58.0.
        assertTrue(texts, texts.contains("龙井绿茶") && texts.contains("¥58.0"));
        assertEquals("绿茶", ((android.widget.EditText) activity.findViewById(R.id.find_edit)).getText().toString());

        // Climbs from the name's parent to the first ancestor with a click listener, since the
        // row's listener sits at a depth the test doesn't fix.
        View item = (View) Screen.withText(activity.getWindow().getDecorView(), "碧螺春").getParent();
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
        // Clicking the second row opens a screen with its code, T2, as mallCode.
        assertEquals("T2", shadowOf(activity).getNextStartedActivity().getStringExtra("mallCode"));
    }

    @Test
    public void priceSortAltersItsOrderFlagAndOtherSortsResetIt() throws Exception {
        // The first price click expects flag 1 and the second flag 2, so repeated clicks alternate
        // the order.
        String[] expected = {"\"sortFlag\":\"1\"", "\"sortFlag\":\"2\""};
        for (final String flag : expected) {
            Screen.click(activity.findViewById(R.id.sort_price_ll));
            Screen.waitMs(1100);
            TestBackend.idleUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return lastSearch().contains(flag) && lastSearch().contains("\"sortField\":\"commoditySalePrice\"");
                }
            });
        }
        // The sales sort switches the field to commoditySaleNum with flag 2.
        Screen.click(activity.findViewById(R.id.sort_sales));
        Screen.waitMs(1100);
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return lastSearch().contains("\"sortField\":\"commoditySaleNum\"") && lastSearch().contains("\"sortFlag\":\"2\"");
            }
        });
        // After another sort, a price click starts again from flag 1 rather than going on from
        // where price left off.
        Screen.click(activity.findViewById(R.id.sort_price_ll));
        Screen.waitMs(1100);
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return lastSearch().contains("\"sortField\":\"commoditySalePrice\"") && lastSearch().contains("\"sortFlag\":\"1\"");
            }
        });
    }

    @Test
    public void aFilterListsItsProductsAndAPriceSortKeepsTheFilter() throws Exception {
        // A filtered search goes to commodityQuery, which is answered only in this test.
        TestBackend.answer("POST", "mall/api/commodity/commodityQuery", "{\"totalPage\":1,\"commodityInfoResponses\":["
                + "{\"commodityCode\":\"T3\",\"commodityName\":\"普洱生茶\",\"commoditySalePrice\":88.0}]}");
        Screen.click(activity.findViewById(R.id.sort_filter));
        // no frame is drawn here to slide the drawer in, so it is shown open at once
        ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).openDrawer(activity.findViewById(R.id.drawer_fragment), false);
        TestBackend.idleUntil(Screen.shows(activity, "云南"));   // the filter's tags come with their own reply
        ((android.widget.EditText) activity.findViewById(R.id.right_min_price)).setText("10");
        ((android.widget.EditText) activity.findViewById(R.id.right_max_price)).setText("100");
        // Each tag is clicked through the parent of its label.
        for (String tag : new String[]{"云南", "大益"}) {
            ((View) Screen.withText(activity.getWindow().getDecorView(), tag).getParent()).performClick();
        }
        Screen.click(activity.findViewById(R.id.right_submit));
        TestBackend.idleUntil(Screen.shows(activity, "普洱生茶"));
        String texts = Screen.texts(activity.getWindow().getDecorView());
        assertFalse(texts, texts.contains("碧螺春"));   // the filter's first page replaces the list

        // After the filter, the price sort is sent to commodityQuery, not the store search, so the
        // filter is kept.
        Screen.click(activity.findViewById(R.id.sort_price_ll));
        Screen.waitMs(1100);
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return TestBackend.last("/mall/api/commodity/commodityQuery").body.contains("\"sortField\":\"commoditySalePrice\"");
            }
        });
        // Comparing the parsed objects ignores key order. Here the prices, page and pageSize are
        // strings, unlike the number page in the store search. The chosen tags are grouped by
        // parameter code, with the brand under brank and an empty service list.
        assertEquals(JSON.parseObject("{\"highPrice\":\"100\",\"lowPrice\":\"10\",\"page\":\"1\",\"pageSize\":\"20\",\"paraments\":{\"ORIGIN\":[\"YN\"],"
                + "\"brank\":[\"B1\"],\"service\":[]},\"queryContent\":\"绿茶\",\"sortField\":\"commoditySalePrice\",\"sortFlag\":\"1\"}"),
                JSON.parseObject(TestBackend.last("/mall/api/commodity/commodityQuery").body));
    }

    @Test
    public void aCategorySearchRefreshesWithoutTheCategoryNameAsText() throws Exception {
        // A category search: no text, a category path and a category name.
        Intent intent = new Intent().putExtra("content", "").putExtra("storeCode", "").putExtra("catePath", "K1/L1/T1")
                .putExtra("kindType", "2").putExtra("cateStr", "龙井");
        LePinSearchProductActivity category = Robolectric.buildActivity(LePinSearchProductActivity.class, intent).setup().get();
        TestBackend.idleUntil(Screen.shows(category, "碧螺春"));
        Screen.click(category.findViewById(R.id.find_left_ll));
        Screen.waitMs(1100);
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The setUp screen made one search and this screen's first load made a second, so
                // the refresh is the third.
                return Screen.count("/mall/api/store/findCommodityInfoInStore") == 3;   // this screen's second
            }
        });
        // The refreshed body has no queryContent key at all, so the category name is not sent as
        // search text.
        assertFalse(lastSearch(), lastSearch().contains("queryContent"));
    }

    @Test
    public void theSearchEntryStartsTheSearchAndKeepsItInTheHistory() {
        ActivityController<BeforeSearchActivity> entry = Robolectric.buildActivity(BeforeSearchActivity.class,
                new Intent().putExtra("storeCode", "").putExtra("kingType", "2").putExtra("catePath", "")).setup();
        ((android.widget.EditText) entry.get().findViewById(R.id.find_edit)).setText("普洱");
        Screen.click(entry.get().findViewById(R.id.search_btn));
        // The search click starts the search screen with the typed text as content.
        Intent search = shadowOf(entry.get()).getNextStartedActivity();
        assertEquals(LePinSearchProductActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("普洱", search.getStringExtra("content"));
        // The first entry screen is destroyed before another is built, so the second reads only
        // the history the first left behind.
        entry.pause().stop().destroy();

        BeforeSearchActivity again = Robolectric.buildActivity(BeforeSearchActivity.class,
                new Intent().putExtra("storeCode", "").putExtra("kingType", "2")).setup().get();
        // Clicking the kept history entry starts the search again with the same text.
        Screen.withText(again.getWindow().getDecorView(), "普洱").performClick();
        assertEquals("普洱", shadowOf(again).getNextStartedActivity().getStringExtra("content"));
    }

    @Test
    public void aClearedSearchHistoryStaysCleared() {
        // The same intent is reused for all three entry screens.
        Intent intent = new Intent().putExtra("storeCode", "").putExtra("kingType", "2");
        ActivityController<BeforeSearchActivity> entry = Robolectric.buildActivity(BeforeSearchActivity.class, intent).setup();
        ((android.widget.EditText) entry.get().findViewById(R.id.find_edit)).setText("普洱");
        Screen.click(entry.get().findViewById(R.id.search_btn));
        entry.pause().stop().destroy();
        entry = Robolectric.buildActivity(BeforeSearchActivity.class, intent).setup();
        // The history is cleared on the second screen, which is then destroyed before the third is
        // built.
        Screen.click(entry.get().findViewById(R.id.clear_his));
        entry.pause().stop().destroy();
        BeforeSearchActivity again = Robolectric.buildActivity(BeforeSearchActivity.class, intent).setup().get();
        // withText gives null here when no view shows the text, so the third screen lists no
        // history entry.
        assertNull(Screen.withText(again.getWindow().getDecorView(), "普洱"));
    }
}
