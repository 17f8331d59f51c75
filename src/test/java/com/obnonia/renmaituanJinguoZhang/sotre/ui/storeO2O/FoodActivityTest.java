/*
 * Launches FoodActivity with category, city and location extras against one stubbed
 * business-type-list endpoint. The first test waits for the filter tab and the stores, checks the
 * first request, then swaps the answer and picks the second area in the popup. It then checks the
 * tab title, the shorter list and the filter request. The second test binds one view holder to two
 * stores in turn, checking that the second store's empty offers clear the first store's offer
 * views.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.TestBackend;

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

/** A store category: its stores load with the filter tabs, and picking a filter narrows the list. */
@RunWith(RobolectricTestRunner.class)
public class FoodActivityTest {

    private static final String URL = "life/api/business-types/get-business-type-list";

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        // The single AREA label gives the tab its title "全城" and two popup options, T1 and T2. The
        // two stores give the initial list count.
        TestBackend.answer("POST", URL, "{\"totalPages\":1,"
                + "\"label\":[{\"classCode\":\"AREA\",\"classTitle\":\"全城\",\"classSelectType\":\"1\","
                + "\"classList\":[{\"typeCode\":\"T1\",\"typeName\":\"朝阳区\",\"typeList\":[]},"
                + "{\"typeCode\":\"T2\",\"typeName\":\"海淀区\",\"typeList\":[]}]}],"
                + "\"content\":[{\"code\":\"S1\",\"name\":\"老王面馆\"},{\"code\":\"S2\",\"name\":\"小李烧烤\"}]}");
    }

    @Test
    public void pickingAFilterNarrowsTheStores() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FoodActivity.class)
                .putExtra("city", "北京市").putExtra("code", "FOOD").putExtra("title", "美食")
                .putExtra("keyWord", "").putExtra("lat", "39.9").putExtra("lng", "116.4");
        final FoodActivity activity = Robolectric.buildActivity(FoodActivity.class, intent).setup().get();
        final XRecyclerView list = (XRecyclerView) activity.findViewById(R.id.iRecyclerView);
        final TextView tab = (TextView) activity.findViewById(R.id.cate1);
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The count is checked as at least two, and later relative to before, so the
                // checks don't depend on how many items the adapter adds beyond the stores.
                return "全城".equals(tab.getText().toString()) && list.getAdapter().getItemCount() >= 2;
            }
        });
        String first = TestBackend.last("/" + URL).body;
        assertTrue(first, first.contains("\"businessTypeCode\":\"FOOD\"") && first.contains("\"city\":\"北京市\""));
        final int before = list.getAdapter().getItemCount();

        // Registered before the click, so the reload that picking a filter triggers gets back only
        // one store.
        TestBackend.answer("POST", URL, "{\"totalPages\":1,\"content\":[{\"code\":\"S2\",\"name\":\"小李烧烤\"}]}");
        tab.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView options = (ListView) popup.getContentView().findViewById(R.id.food_list_left);
        // Builds the second option row, T2 "海淀区", straight from the adapter. It is clicked on its
        // textView, where the option's click handling is expected.
        View row = options.getAdapter().getView(1, null, options);
        row.findViewById(R.id.textView).performClick();

        assertEquals("海淀区", tab.getText().toString());
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() == before - 1;
            }
        });
        // The filter request names the class and type picked and restarts at page "1", sent as a
        // string.
        String filtered = TestBackend.last("/" + URL).body;
        assertTrue(filtered, filtered.contains("\"classCode\":\"AREA\"") && filtered.contains("\"typeCode\":\"T2\"")
                && filtered.contains("\"page\":\"1\""));
    }

    @Test
    public void aHolderReusedForAStoreWithoutOffersDropsTheOldOffers() throws Exception {
        // S1 has one offer and S2 has none, and an empty label list means no filter tabs.
        TestBackend.answer("POST", URL, "{\"totalPages\":1,\"label\":[],\"content\":[{\"code\":\"S1\","
                + "\"businessPreferentialActivitiesResponses\":[{\"describe\":\"满100减20\"}]},{\"code\":\"S2\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FoodActivity.class).putExtra("code", "FOOD");
        FoodActivity activity = Robolectric.buildActivity(FoodActivity.class, intent).setup().get();
        final XRecyclerView list = (XRecyclerView) activity.findViewById(R.id.iRecyclerView);
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() >= 2;
            }
        });
        RecyclerView.Adapter adapter = list.getAdapter();
        // One holder bound first to S1 and then to S2. The second bind must empty group_layout
        // rather than keep S1's offer view.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        ViewGroup offers = (ViewGroup) holder.itemView.findViewById(R.id.group_layout);
        assertEquals(1, offers.getChildCount());
        adapter.bindViewHolder(holder, 1);
        assertEquals(0, offers.getChildCount());
    }
}
