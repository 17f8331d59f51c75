/*
 * Checks CitySelectActivity over LitePal's Province, City and Area tables, which setUp empties
 * while scripting a small city tree on the backend. The first test fills the tables through
 * CityListService, then makes sure the screen reads only from them and that picking a district
 * returns its full name and city code. The second test lets the screen download the tree itself.
 * The third presses confirm before anything has loaded.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui;

import android.content.Intent;
import android.widget.ListView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.TestBackend;
import com.obnonia.renmaituanJinguoZhang.base.CityListService;
import com.obnonia.renmaituanJinguoZhang.car.entity.Area;
import com.obnonia.renmaituanJinguoZhang.car.entity.City;
import com.obnonia.renmaituanJinguoZhang.car.entity.Province;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.lepin.Screen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import org.litepal.crud.DataSupport;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** City selection: the city tree is downloaded once into the local tables and picked from there. */
@RunWith(RobolectricTestRunner.class)
public class CitySelectActivityTest {

    /**
     * The province, city and district tree route, answered in setUp.
     */
    private static final String CITIES = "advertisement/api/prov-lists/get-Prov-Area-City-List";

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        ConstantUtil.TOKEN = "tok";
        // Cleared so each test starts with no province list held in memory.
        ConstantUtil.PROVINCE_DATA = null;
        // the local tables outlive a test
        DataSupport.deleteAll(Province.class);
        DataSupport.deleteAll(City.class);
        DataSupport.deleteAll(Area.class);
        // Two provinces: the first has one city with two districts, the second has no cities at
        // all.
        TestBackend.answer("GET", CITIES, "{\"content\":["
                + "{\"name\":\"广东省\",\"adcode\":440000,\"areas\":[{\"name\":\"深圳市\",\"adcode\":440300,"
                + "\"provAdcode\":440000,\"cityCode\":\"0755\",\"citys\":[{\"name\":\"南山区\",\"adcode\":440305,"
                + "\"areaAdcode\":440300},{\"name\":\"福田区\",\"adcode\":440304,\"areaAdcode\":440300}]}]},"
                + "{\"name\":\"北京市\",\"adcode\":110000,\"areas\":[]}]}");
    }

    private static void waitForCount(final ListView list, final int count) throws Exception {
        TestBackend.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Re-evaluated after every idle pass until the adapter holds the expected count.
                return list.getAdapter().getCount() == count;
            }
        });
    }

    @Test
    public void storedCitiesArePickedWithoutAskingAgain() throws Exception {
        // The service downloads the tree and fills PROVINCE_DATA, hence the wait. It is expected
        // to store the tables that the screen reads next.
        Robolectric.buildService(CityListService.class).create();
        TestBackend.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return ConstantUtil.PROVINCE_DATA != null;
            }
        });
        assertEquals(2, ConstantUtil.PROVINCE_DATA.size());
        // The second reset drops the scripted answer and the request history, so the screen can
        // only load from the tables, and any new request to the route would show in last.
        TestBackend.reset();

        CitySelectActivity screen = Robolectric.buildActivity(CitySelectActivity.class).setup().get();
        ListView provinces = (ListView) screen.findViewById(R.id.ivProvince);
        ListView districts = (ListView) screen.findViewById(R.id.ivDistrict);
        waitForCount(provinces, 2);
        // The lower lists are filled from the first province's first city without a click.
        waitForCount(districts, 2);
        assertEquals("深圳市", screen.getCityAdapter().getItem(0).getName());
        assertNull(TestBackend.last("/" + CITIES));

        // Position 1 picks the second district. The expected result is code 200, the province,
        // city and district names joined, and the city's code 0755.
        districts.performItemClick(null, 1, 1);
        assertEquals(200, shadowOf(screen).getResultCode());
        Intent picked = shadowOf(screen).getResultIntent();
        assertEquals("广东省深圳市福田区", picked.getStringExtra("cityName"));
        assertEquals("0755", picked.getStringExtra("cityCode"));
    }

    @Test
    public void anEmptyStoreIsFilledFromTheServer() throws Exception {
        CitySelectActivity screen = Robolectric.buildActivity(CitySelectActivity.class).setup().get();
        ListView provinces = (ListView) screen.findViewById(R.id.ivProvince);
        waitForCount(provinces, 2);
        // The regex keeps only the capital letters after findCityType=, so a query like
        // "a=1&findCityType=ALL&b=2" gives "ALL".
        assertEquals("ALL", TestBackend.last("/" + CITIES).query.replaceAll(".*findCityType=([A-Z]*).*", "$1"));
        assertEquals(2, DataSupport.findAll(Province.class).size());
        // a province without cities empties the lower lists
        provinces.performItemClick(null, 1, 1);
        // Both lower lists are emptied, with no stale rows from the first province.
        assertEquals(0, screen.getCityAdapter().getCount());
        assertEquals(0, screen.getAreaAdapter().getCount());
    }

    @Test
    public void confirmBeforeAnyProvinceHasLoadedKeepsTheScreen() throws Exception {
        // This reset removes the answer scripted in setUp, so no province can load before confirm
        // is pressed.
        TestBackend.reset();
        CitySelectActivity screen = Robolectric.buildActivity(CitySelectActivity.class).setup().get();
        // The confirm button is found by its text.
        Screen.withText(screen.getWindow().getDecorView(), screen.getString(R.string.confirm)).performClick();
        assertFalse(screen.isFinishing());
    }
}
