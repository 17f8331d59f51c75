/*
 * Opens a mall store for ST1 against canned replies for store info, goods categories and the goods
 * page. The test checks the first goods request and the fan count, then opens a good's detail. It
 * taps the price tab twice to flip the sort direction, and collects the store to see the follower
 * count rise. A second test registers no answers at all and checks that share, collect and detail
 * taps do nothing while store info is missing.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.ui.storeB2C;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.TestBackend;
import com.obnonia.renmaituanJinguoZhang.lepin.home.LePinProductDetailActivity;
import com.obnonia.renmaituanJinguoZhang.sotre.TestClicks;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A mall store: info and goods load, a good opens its detail, the sort bar re-sorts, collecting adds a follower. */
@RunWith(RobolectricTestRunner.class)
public class StoreB2CActivityTest {

    /**
     * Stored without a leading slash for answer registration; lookups of recorded requests prepend
     * "/".
     */
    private static final String GOODS = "mall/api/store/findCommodityInfoInStore";

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        // collectionNum 5 sets the starting fan text. collection "false" sets which way the
        // collect tap goes at the end of the first test.
        TestBackend.answer("POST", "mall/api/store/initStoreInfos",
                "{\"storeName\":\"数码旗舰店\",\"storeIntroduce\":\"正品\",\"collectionNum\":\"5\",\"collection\":\"false\"}");
        TestBackend.answer("POST", "mall/api/store/findAllStoreCommodityKinds",
                "{\"flag\":1,\"baseChildrenDtos\":[{\"code\":\"K1\",\"value\":\"手机\"}]}");
        TestBackend.answer("POST", GOODS, "{\"totalPage\":\"1\",\"commodityInfoResponses\":["
                + "{\"commodityCode\":\"G1\",\"commodityName\":\"手机\",\"commoditySalePrice\":999,\"commodityType\":\"GROUP\"},"
                + "{\"commodityCode\":\"G2\",\"commodityName\":\"耳机\",\"commoditySalePrice\":99,\"commodityType\":\"PANIC\"}]}");
    }

    @Test
    public void storeInfoAndGoodsLoadAndTheSortBarResorts() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreB2CActivity.class).putExtra("storeCode", "ST1");
        final StoreB2CActivity activity = Robolectric.buildActivity(StoreB2CActivity.class, intent).setup().get();
        // Waits for both the two goods and the store name, because they come from separate calls.
        // The null check keeps the condition from throwing if the grid lookup returns null.
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                GridView grid = (GridView) activity.findViewById(R.id.goods_List);
                return grid != null && grid.getAdapter().getCount() == 2
                        && ((TextView) activity.findViewById(R.id.store_tv)).getText().toString().startsWith("数码旗舰店");
            }
        });
        // The first goods request must carry the store code from the intent, the default
        // comprehensive sort and page 1.
        String first = TestBackend.last("/" + GOODS).body;
        assertTrue(first, first.contains("\"storeCode\":\"ST1\"") && first.contains("\"sortField\":\"comprehensive\"")
                && first.contains("\"page\":\"1\""));
        // Fan text is collectionNum followed by 粉丝, so 5 gives "5粉丝".
        assertEquals("5粉丝", ((TextView) activity.findViewById(R.id.fan)).getText().toString());

        GridView grid = (GridView) activity.findViewById(R.id.goods_List);
        View cell = grid.getAdapter().getView(0, null, grid);
        assertEquals("手机", ((TextView) cell.findViewById(R.id.optimization_name)).getText().toString());
        // Tapping a goods cell opens the product detail screen.
        cell.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(LePinProductDetailActivity.class.getName(), detail.getComponent().getClassName());

        // The first tap on the price tab asks for sortFlag 1. Each wait polls the latest goods
        // request until the new flag appears.
        TestClicks.click(activity.findViewById(R.id.price_goods));
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return TestBackend.last("/" + GOODS).body.contains("\"sortFlag\":\"1\"");
            }
        });
        // A second tap on the same tab flips the direction to sortFlag 2.
        TestClicks.click(activity.findViewById(R.id.price_goods));
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return TestBackend.last("/" + GOODS).body.contains("\"sortFlag\":\"2\"");
            }
        });
        String sorted = TestBackend.last("/" + GOODS).body;
        // A price sort switches sortField to commoditySalePrice and starts again from page 1.
        assertTrue(sorted, sorted.contains("\"sortField\":\"commoditySalePrice\"") && sorted.contains("\"page\":\"1\""));

        // Collecting the store (collection "false" before the tap) adds one follower.
        TestBackend.answer("POST", "mall/api/store/collect-store", "{}");
        TestClicks.click(activity.findViewById(R.id.tv_collcetion));
        final TextView fan = (TextView) activity.findViewById(R.id.fan);
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !"5粉丝".equals(fan.getText().toString());
            }
        });
        // 5 plus the one new follower gives "6粉丝". The collect button then shows the uncollect
        // label.
        assertEquals("6粉丝", fan.getText().toString());
        assertEquals(activity.getString(R.string.tv_uncollcetion),
                ((TextView) activity.findViewById(R.id.tv_collcetion)).getText().toString());
        String collect = TestBackend.last("/mall/api/store/collect-store").query;
        // flag carries the collection state from before the tap, false, not the new one.
        assertTrue(collect, collect.contains("storeCode=ST1") && collect.contains("flag=false"));
    }

    @Test
    public void tapsBeforeTheStoreInfoArrivesDoNothing() throws Exception {
        // Clears the answers setUp registered, so store info never arrives.
        TestBackend.reset();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreB2CActivity.class).putExtra("storeCode", "ST1");
        StoreB2CActivity activity = Robolectric.buildActivity(StoreB2CActivity.class, intent).setup().get();
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return TestBackend.quiet();
            }
        });
        // None of these three taps may start an activity or send a collect request while store
        // info is missing.
        TestClicks.click(activity.findViewById(R.id.tool_share));
        TestClicks.click(activity.findViewById(R.id.tv_collcetion));
        TestClicks.click(activity.findViewById(R.id.store_detail));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertEquals(null, TestBackend.last("/mall/api/store/collect-store"));
    }
}
