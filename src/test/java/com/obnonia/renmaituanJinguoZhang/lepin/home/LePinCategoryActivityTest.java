/*
 * Opens the category screen against canned answers for the top categories and their children. It
 * checks that the first top category's children are fetched at once, that a tap on another top
 * category fetches its own, and that a tap on a leaf opens the product search with the leaf's path
 * as its type. The started intent then builds the search screen itself, so the hand-over of path
 * and name is checked from both ends.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.home;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.TestBackend;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.lepin.Screen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The categories: the first is opened at once, another on a tap, and a leaf searches its path. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class LePinCategoryActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        ConstantUtil.ISLOGIN = true;
        ConstantUtil.TOKEN = "category-token";
    }

    /**
     * Climbs from a text view to the nearest ancestor with a click listener, since the listener
     * may sit on a row rather than on the text; such an ancestor must exist.
     */
    private static View clickable(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void categoriesOpenTheirChildrenAndALeafSearchesItsPath() throws Exception {
        TestBackend.answer("POST", "mall/api/store/findCommodityTypeInfosResponse",
                "[{\"code\":\"K1\",\"value\":\"茶饮\"},{\"code\":\"K2\",\"value\":\"数码\"}]");
        // The same children answer serves every father code, so the leaf stays on screen after
        // switching.
        TestBackend.answer("POST", "mall/api/store/findTypeInfosByFatherCode", "{\"twoTypes\":[{\"value\":\"绿茶\","
                + "\"commodityTypeThreeInfosResponses\":[{\"value\":\"龙井\",\"path\":\"K1/L1/T1\"}]}]}");
        final LePinCategoryActivity activity = Robolectric.buildActivity(LePinCategoryActivity.class).setup().get();
        TestBackend.idleUntil(Screen.shows(activity, "龙井"));
        // K1, the first top category, is fetched without any tap.
        assertEquals("fatherCode=K1", TestBackend.last("/mall/api/store/findTypeInfosByFatherCode").query);

        clickable(Screen.withText(activity.getWindow().getDecorView(), "数码")).performClick();
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "fatherCode=K2".equals(TestBackend.last("/mall/api/store/findTypeInfosByFatherCode").query);
            }
        });

        clickable(Screen.withText(activity.getWindow().getDecorView(), "龙井")).performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(LePinSearchProductActivity.class.getName(), search.getComponent().getClassName());

        TestBackend.answer("POST", "mall/api/store/findCommodityInfoInStore",
                "{\"totalPage\":1,\"commodityInfoResponses\":[{\"commodityCode\":\"T1\",\"commodityName\":\"明前龙井\"}]}");
        final LePinSearchProductActivity results = Robolectric.buildActivity(LePinSearchProductActivity.class, search).setup().get();
        TestBackend.idleUntil(Screen.shows(results, "明前龙井"));
        String body = TestBackend.last("/mall/api/store/findCommodityInfoInStore").body;
        // A leaf search sends the path as type and no free-text query.
        assertTrue(body, body.contains("\"type\":\"K1/L1/T1\"") && !body.contains("queryContent"));
        // The leaf's name is shown in the search box.
        assertEquals("龙井", ((EditText) results.findViewById(R.id.find_edit)).getText().toString());
    }
}
