/*
 * Opens the category page of mall store ST1 against one canned category reply. It checks that each
 * second-level category gets its own child view, and that a category without sub-categories hides
 * its grid. It then checks that picking a sub-category starts a product search scoped to the store
 * with that entry's path and name.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.ui.storeB2C;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.TestBackend;
import com.obnonia.renmaituanJinguoZhang.lepin.home.LePinSearchProductActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A mall store's categories: they load with their sub-categories, and a sub-category searches the store. */
@RunWith(RobolectricTestRunner.class)
public class StoreCategoryActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        // Two second-level categories: 手机 with one third-level entry (path "1/2/3") and 配件 with an
        // empty list.
        TestBackend.answer("POST", "mall/api/store/findCategoryInfoByStoreCode", "{\"twoTypes\":["
                + "{\"value\":\"手机\",\"commodityTypeThreeInfosResponses\":[{\"value\":\"5G手机\",\"path\":\"1/2/3\"}]},"
                + "{\"value\":\"配件\",\"commodityTypeThreeInfosResponses\":[]}]}");
    }

    @Test
    public void categoriesLoadAndASubCategorySearchesTheStore() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreCategoryActivity.class).putExtra("storeCode", "ST1");
        final StoreCategoryActivity activity = Robolectric.buildActivity(StoreCategoryActivity.class, intent).setup().get();
        final LinearLayout categories = (LinearLayout) activity.findViewById(R.id.category_layout);
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // One child view per second-level category, in reply order.
                return categories.getChildCount() == 2;
            }
        });
        // The store code from the intent is sent as the only query parameter.
        assertEquals("storeCode=ST1", TestBackend.last("/mall/api/store/findCategoryInfoByStoreCode").query);
        assertEquals("配件", ((TextView) categories.getChildAt(1).findViewById(R.id.categoryOne)).getText().toString());
        // A category whose sub-category list is empty hides its grid.
        assertEquals(View.GONE, categories.getChildAt(1).findViewById(R.id.categoryList).getVisibility());

        GridView phones = (GridView) categories.getChildAt(0).findViewById(R.id.categoryList);
        // Clicking item 0 of the first grid picks 5G手机. The search receives the store code plus
        // that entry's path as catePath and its value as cateStr.
        shadowOf(phones).performItemClick(0);
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(LePinSearchProductActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("ST1", search.getStringExtra("storeCode"));
        assertEquals("1/2/3", search.getStringExtra("catePath"));
        assertEquals("5G手机", search.getStringExtra("cateStr"));
    }
}
