/*
 * Fills the LitePal City table with four cities and opens the city picker. The test checks the
 * pinyin-ordered list, filtering by pinyin and by characters, and the city and area code returned
 * when a row is picked. The static list cache and stored rows are reset in setUp so each test
 * builds its list from just these four cities.
 */
package com.obnonia.renmaituanJinguoZhang.shop.ui;

import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.obnonia.renmaituanJinguoZhang.MyApplication;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.car.entity.City;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.shop.entity.SortModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import com.obnonia.renmaituanJinguoZhang.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The city picker: stored cities are listed by pinyin letter, a search finds a city, and a pick is returned. */
@RunWith(RobolectricTestRunner.class)
public class SearchLocationActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        // This static list is cleared so a list built in an earlier test is not carried into this
        // one.
        MyApplication.SourceDateList = null;
        ConstantUtil.MAP_CITY = "北京市";
        // Saved cities persist in the database, so old rows are deleted before the four are saved
        // again.
        DataSupport.deleteAll(City.class);
        // "1号新城" starts with a digit, so it is expected under "#", after all the lettered groups.
        String[][] cities = {{"上海市", "021"}, {"1号新城", "999"}, {"北京市", "010"}, {"广州市", "020"}};
        for (String[] each : cities) {
            City city = new City();
            city.setName(each[0]);
            city.setCityCode(each[1]);
            city.save();
        }
    }

    /**
     * Joins the adapter's item names with commas, with no leading comma; an empty adapter gives
     * "".
     */
    private static String names(ListAdapter adapter) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            out.append(out.length() == 0 ? "" : ",").append(((SortModel) adapter.getItem(i)).getName());
        }
        return out.toString();
    }

    @Test
    public void citiesSortByPinyinASearchFindsOneAndThePickIsReturned() throws Exception {
        final SearchLocationActivity activity = Robolectric.buildActivity(SearchLocationActivity.class).setup().get();
        final ListView list = (ListView) activity.findViewById(R.id.country_lvcountry);
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A count of 5 is the four cities plus one header view, which is why the wrapped
                // adapter is unwrapped below.
                return list.getAdapter() != null && list.getAdapter().getCount() == 5;
            }
        });
        final ListAdapter cities = ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        // Beijing (B), Guangzhou (G) and Shanghai (S) come in letter order; the digit-led name is
        // last, in the "#" group.
        assertEquals("北京市,广州市,上海市,1号新城", names(cities));
        assertEquals("#", ((SortModel) cities.getItem(3)).getSortLetters());

        EditText search = (EditText) activity.findViewById(R.id.filter_edit);
        // "guang" matches by pinyin and "海" matches by characters. Clearing the text restores all
        // four cities.
        search.setText("guang");
        assertEquals("广州市", names(cities));
        search.setText("海");
        assertEquals("上海市", names(cities));
        search.setText("");
        assertEquals(4, cities.getCount());

        // The header takes position 0 of the ListView, so position 1 is the first city, 北京市.
        shadowOf(list).performItemClick(1);
        assertTrue(activity.isFinishing());
        // Picking a city finishes the screen with result code 0, the city name in "city" and its
        // code "010" in "areaId".
        assertEquals(0, shadowOf(activity).getResultCode());
        assertEquals("北京市", shadowOf(activity).getResultIntent().getStringExtra("city"));
        assertEquals("010", shadowOf(activity).getResultIntent().getStringExtra("areaId"));
    }
}
