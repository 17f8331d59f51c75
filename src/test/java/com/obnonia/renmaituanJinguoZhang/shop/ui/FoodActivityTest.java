/*
 * Opens the merchant list of one category, passing name and categoryCode extras, and inspects its
 * filter popups. Each check taps a filter-bar entry, takes the newest popup window, and asks the
 * list or grid adapters for row views directly instead of scrolling. No backend answers are
 * registered, so the names and counts asserted are whatever the screen fills in by itself. The
 * last test checks that a recycled select row rebinds its inner grid.
 */
package com.obnonia.renmaituanJinguoZhang.shop.ui;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.TestBackend;
import com.obnonia.renmaituanJinguoZhang.shop.adapter.SelectListAdapter;
import com.obnonia.renmaituanJinguoZhang.shop.entity.FootEntity;
import com.obnonia.renmaituanJinguoZhang.shop.entity.FootListEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The merchants of one category with its filter popups: the menu rows show their names and counts. */
@RunWith(RobolectricTestRunner.class)
public class FoodActivityTest {

    private FoodActivity activity;

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FoodActivity.class)
                .putExtra("name", "美食").putExtra("categoryCode", "FOOD");
        // setup runs create, start and resume, so the filter bar exists before any tap.
        activity = Robolectric.buildActivity(FoodActivity.class, intent).setup().get();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The popup shown after a tap on the filter bar entry with the given id. */
    private View popup(int id) {
        activity.findViewById(id).performClick();
        // The popup is read from the newest PopupWindow the application shadow recorded, so each
        // call must follow its own tap.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void theCategoryPopupShowsEachMenuNameAndCount() {
        View popup = popup(R.id.select_foot_ll);
        ListView left = (ListView) popup.findViewById(R.id.foot_left_list);
        // Row 1 of the left list must read 父菜单1 with count 301, and row 2 of the right list 子菜单2
        // with 102.
        View parent = left.getAdapter().getView(1, null, left);
        assertEquals("父菜单1", text(parent, R.id.foot_left_name));
        assertEquals("301", text(parent, R.id.foot_left_count));
        ListView right = (ListView) popup.findViewById(R.id.foot_right_list);
        View child = right.getAdapter().getView(2, null, right);
        assertEquals("子菜单2", text(child, R.id.foot_right_name));
        assertEquals("102", text(child, R.id.foot_right_count));
    }

    @Test
    public void theSelectPopupShowsEachMenuAndItsFoods() {
        ListView list = (ListView) popup(R.id.select_select_ll).findViewById(R.id.select_list);
        // In the select popup each row holds a menu name and a grid of that menu's foods. Cell 3
        // of row 1 reads 子菜单3.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("父菜单1", text(row, R.id.sort_name));
        GridView grid = (GridView) row.findViewById(R.id.gridView);
        assertEquals("子菜单3", text(grid.getAdapter().getView(3, null, grid), R.id.food_name));
    }

    @Test
    public void aRecycledSelectRowShowsItsOwnFoods() {
        // Adapter built directly with two menus, each holding one food, so no popup is involved.
        SelectListAdapter adapter = new SelectListAdapter(activity);
        adapter.bindData(Arrays.asList(
                new FootEntity(1, "甜品", 0, 1, Collections.singletonList(new FootListEntity(1, "蛋糕", 1))),
                new FootEntity(2, "饮品", 0, 1, Collections.singletonList(new FootListEntity(2, "奶茶", 1)))));
        ListView list = new ListView(activity);
        // Row 0's view is passed back as the convert view for position 1, as a ListView does when
        // recycling. The grid must then show the second menu's food.
        View row = adapter.getView(1, adapter.getView(0, null, list), list);
        GridView grid = (GridView) row.findViewById(R.id.gridView);
        assertEquals("奶茶", text(grid.getAdapter().getView(0, null, grid), R.id.food_name));
    }
}
