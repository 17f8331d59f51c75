/*
 * Starts MainActivity with a city and user stored in preferences, and switches to the store tab
 * through an EventBus event. It then waits until the city's stores and the recommendation sections
 * have loaded. Tests read rows and icons straight from their adapters and views, click them, and
 * skip past other started intents to the store detail, category or city-picker screen they expect.
 * Feeding a picker result back checks the new city in the UI, a static field, preferences and the
 * reload request. The last test rebinds a row after its store's offers are cleared.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.MainActivity;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.TestBackend;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.eventEntity.ToHomeEvent;
import com.obnonia.renmaituanJinguoZhang.shop.ui.SearchLocationActivity;
import com.obnonia.renmaituanJinguoZhang.sotre.TestClicks;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.StoreEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolSp;

import de.greenrobot.event.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The "商家" tab of MainActivity: the stores of the selected city load, and a row opens its store. */
@RunWith(RobolectricTestRunner.class)
public class FrStoreTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        // These preferences are saved before MainActivity is built. The selected city feeds both
        // the tv_city label and the cityName query parameter.
        ToolSp.saveString("isFirst", "true");
        ToolSp.saveString("userId", "42");
        ToolSp.put(RuntimeEnvironment.getApplication(), "SELECT_CITY", "北京市");
        // distance "1500" is what the row later shows as "1.5km".
        TestBackend.answer("POST", "life/api/businesses/get-business-list-by-city",
                "{\"totalPages\":1,\"content\":[{\"code\":\"S1\",\"name\":\"老王面馆\",\"starLevel\":\"4\","
                        + "\"distance\":\"1500\",\"monthlySales\":\"88\",\"averageConsumptionPrice\":\"30\"}]}");
        // With one brand and no commodity, the tests expect ppzq_layout shown and yzjx_layout
        // hidden.
        TestBackend.answer("POST", "life/api/display-recommends/display-recommend-exhibition-list",
                "{\"brand\":[{\"code\":\"B1\",\"name\":\"品牌店\"}],\"commodity\":[],\"businessType\":[],\"column\":[]}");
    }

    /** MainActivity switched to the store tab, once its first page of stores has arrived. */
    private static MainActivity openStoreTab() throws Exception {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 2 selects the store tab. Idling the main looper for a second lets delayed work
        // from the switch run before the wait begins.
        EventBus.getDefault().post(new ToHomeEvent(2));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                View list = main.findViewById(R.id.store_list);
                // store_list is checked for null because it may not exist until the tab's view has
                // been created.
                return list != null && ((ListView) list).getAdapter().getCount() == 1
                        && main.findViewById(R.id.ppzq_layout).getVisibility() == View.VISIBLE;
            }
        });
        return main;
    }

    @Test
    public void storesOfTheSelectedCityLoadAndARowOpensTheStore() throws Exception {
        MainActivity main = openStoreTab();
        // The city appears percent-encoded in the query, so the check matches its encoded form,
        // not the plain name.
        assertTrue(TestBackend.last("/life/api/businesses/get-business-list-by-city").query
                .contains("cityName=%E5%8C%97%E4%BA%AC%E5%B8%82"));
        assertEquals("北京市", ((TextView) main.findViewById(R.id.tv_city)).getText().toString());

        ListView list = (ListView) main.findViewById(R.id.store_list);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("老王面馆", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("1.5km", ((TextView) row.findViewById(R.id.tv_address)).getText().toString());
        // The click can start other activities before the store detail, so non-matching intents
        // are skipped.
        row.findViewById(R.id.store_layout).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        while (next != null && !StoreDetailActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(main).getNextStartedActivity();
        }
        assertEquals("S1", next.getStringExtra("businessCode"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ppzq_layout).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.yzjx_layout).getVisibility());
    }

    @Test
    public void twoBusinessTypesShowTwoIconsAndATapOpensThatTypesStores() throws Exception {
        TestBackend.answer("POST", "life/api/display-recommends/display-recommend-exhibition-list",
                "{\"brand\":[{\"code\":\"B1\",\"name\":\"品牌店\"}],\"commodity\":[],\"column\":[],"
                        + "\"businessType\":[{\"code\":\"T1\",\"name\":\"美食\"},{\"code\":\"T2\",\"name\":\"酒店\"}]}");
        MainActivity main = openStoreTab();
        // The ViewPager's first page is expected to be a GridView holding one icon per business
        // type.
        GridView icons = (GridView) ((ViewPager) main.findViewById(R.id.store_typeicon)).getChildAt(0);
        assertEquals(2, icons.getChildCount());
        assertEquals("酒店", ((TextView) icons.getChildAt(1).findViewById(R.id.lp_type_name)).getText().toString());
        icons.getChildAt(1).performClick();
        Intent stores = shadowOf(main).getNextStartedActivity();
        while (!FoodActivity.class.getName().equals(stores.getComponent().getClassName())) {
            stores = shadowOf(main).getNextStartedActivity();
        }
        // The tapped type's code and the selected city are handed on to FoodActivity.
        assertEquals("T2", stores.getStringExtra("code"));
        assertEquals("北京市", stores.getStringExtra("city"));
    }

    @Test
    public void aCityPickedInThePickerReloadsItsStores() throws Exception {
        MainActivity main = openStoreTab();
        TestClicks.click(main.findViewById(R.id.locationLayout));
        Intent pick = shadowOf(main).getNextStartedActivity();
        while (!SearchLocationActivity.class.getName().equals(pick.getComponent().getClassName())) {
            pick = shadowOf(main).getNextStartedActivity();
        }
        // The empty answer is registered before the result arrives, so the reload it triggers
        // finds a stub.
        TestBackend.answer("POST", "life/api/businesses/get-business-list-by-city", "{\"totalPages\":1,\"content\":[]}");
        // The result carries the picked city and its areaId, with result code 0.
        shadowOf(main).receiveResult(pick, 0, new Intent().putExtra("city", "乌鲁木齐").putExtra("areaId", "0991"));

        // Worked example: the four-character name is shown as its first two characters followed by
        // "...".
        assertEquals("乌鲁...", ((TextView) main.findViewById(R.id.tv_city)).getText().toString());
        // The pick updates the static ConstantUtil.SELECT_CITY and saves the area id under
        // SELECT_CITYID in preferences.
        assertEquals("乌鲁木齐", ConstantUtil.SELECT_CITY);
        assertEquals("0991", ToolSp.get(main, "SELECT_CITYID", ""));
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return TestBackend.last("/life/api/businesses/get-business-list-by-city").query
                        .contains("cityName=%E4%B9%8C%E9%B2%81%E6%9C%A8%E9%BD%90");
            }
        });
        // After a city change, loading restarts from page 1.
        assertTrue(TestBackend.last("/life/api/businesses/get-business-list-by-city").query.contains("page=1"));
    }

    @Test
    public void aRowReusedForAStoreWithoutOffersDropsTheOldOffers() throws Exception {
        TestBackend.answer("POST", "life/api/businesses/get-business-list-by-city",
                "{\"totalPages\":1,\"content\":[{\"code\":\"S1\",\"name\":\"老王面馆\","
                        + "\"businessPreferentialActivitiesResponses\":[{\"describe\":\"满100减20\"}]}]}");
        MainActivity main = openStoreTab();
        ListView list = (ListView) main.findViewById(R.id.store_list);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(1, ((ViewGroup) row.findViewById(R.id.group_layout)).getChildCount());
        ((StoreEntity) list.getAdapter().getItem(0)).setBusinessPreferentialActivitiesResponses(null);
        list.getAdapter().getView(0, row, list);
        assertEquals(0, ((ViewGroup) row.findViewById(R.id.group_layout)).getChildCount());
    }
}
