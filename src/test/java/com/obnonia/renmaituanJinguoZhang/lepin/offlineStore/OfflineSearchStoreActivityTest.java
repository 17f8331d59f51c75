/*
 * Drives OfflineSearchStoreActivity under Robolectric against canned backend replies. Each test
 * registers a JSON reply for the store search POST, starts the activity with a "keyword" extra,
 * and waits until an expected text is on screen. It then checks the recorded request body and the
 * views. Login and location live in static ConstantUtil fields, so they are set before every test;
 * the first test looks for the city and latitude in the body. The label test opens the first
 * category popup, clicks entries, and polls the latest request until it carries the chosen type
 * code.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.offlineStore;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Searching stores near by: the keyword and place sent, the stores found, and the empty case. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class OfflineSearchStoreActivityTest {

    @Before
    public void setUp() throws Exception {
        // The backend is reset before the static fields are set, so each test begins from the same
        // state; the ConstantUtil fields are static and outlive any one activity, hence they are
        // assigned again every time.
        TestBackend.reset();
        ConstantUtil.ISLOGIN = true;
        ConstantUtil.TOKEN = "store-token";
        ConstantUtil.SELECT_CITY = "杭州市";
        ConstantUtil.SELECT_LATITUDE = "30.27";
        ConstantUtil.SELECT_LONGITUDE = "120.15";
    }

    /**
     * The reply is registered before the activity is built, because setup() runs the lifecycle
     * through onResume and the first search can go out during it. The helper returns only once
     * shown is visible, so callers can assert on the request and the views straight away.
     */
    private OfflineSearchStoreActivity search(String answer, String shown) throws Exception {
        TestBackend.answer("POST", "life/api/business-types/search-list", answer);
        OfflineSearchStoreActivity activity = Robolectric.buildActivity(OfflineSearchStoreActivity.class,
                new Intent().putExtra("keyword", "火锅")).setup().get();
        TestBackend.idleUntil(Screen.shows(activity, shown));
        return activity;
    }

    @Test
    public void storesFoundForTheKeywordAreListed() throws Exception {
        OfflineSearchStoreActivity activity = search("{\"content\":[{\"code\":\"B1\",\"name\":\"老码头火锅\",\"monthlySales\":\"88\"}],"
                + "\"youLike\":[{\"code\":\"B2\",\"name\":\"小龙坎\"}],\"label\":[]}", "小龙坎");
        String body = TestBackend.last("/life/api/business-types/search-list").body;
        // The body is matched by substrings, so the order of fields in the JSON does not matter;
        // passing it as the message prints the whole body when the check fails.
        assertTrue(body, body.contains("\"keyword\":\"火锅\"") && body.contains("\"city\":\"杭州市\"") && body.contains("\"lat\":\"30.27\"")
                && body.contains("\"page\":\"1\"") && body.contains("\"size\":\"100\""));
        assertTrue(Screen.texts(activity.getWindow().getDecorView()).contains("老码头火锅"));

        // Here content is empty but youLike is not: the empty notice shows, head_rv is gone, and
        // waiting on "小龙坎" proves the reply was handled.
        OfflineSearchStoreActivity none = search("{\"content\":[],\"youLike\":[{\"code\":\"B2\",\"name\":\"小龙坎\"}],\"label\":[]}", "小龙坎");
        assertEquals(View.VISIBLE, none.findViewById(R.id.empty_search).getVisibility());
        assertEquals(View.GONE, none.findViewById(R.id.head_rv).getVisibility());
    }

    /** Opens the first label tab and picks its entry at position; the menu then reports its labels. */
    private void pick(OfflineSearchStoreActivity activity, int position) {
        Screen.click(activity.findViewById(R.id.cate1));
        // The list is taken from the application's latest popup window, so this works only after
        // the click on cate1 has opened it. The row is built fresh through getView rather than
        // taken from the screen, so the click reaches whatever listener the adapter puts on
        // textView.
        ListView left = (ListView) shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.food_list_left);
        Screen.click(left.getAdapter().getView(position, null, left).findViewById(R.id.textView));
    }

    /**
     * Polled by idleUntil, this re-reads only the latest search each time, so an older request
     * carrying typeCode does not satisfy it; it expects a search to have been recorded already,
     * which search() ensures.
     */
    private Callable<Boolean> searchedWith(final String typeCode) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return TestBackend.last("/life/api/business-types/search-list").body.contains(typeCode);
            }
        };
    }

    @Test
    public void everyLabelChoiceNarrowsTheSearchByThatLabel() throws Exception {
        // One label class K1 with two types, T1 at position 0 and T2 at position 1.
        OfflineSearchStoreActivity activity = search("{\"content\":[{\"code\":\"B1\",\"name\":\"老码头火锅\"}],\"youLike\":[],"
                + "\"label\":[{\"classCode\":\"K1\",\"classTitle\":\"口味\",\"classSelectType\":\"1\",\"classList\":["
                + "{\"typeCode\":\"T1\",\"typeName\":\"麻辣\",\"typeList\":[]},{\"typeCode\":\"T2\",\"typeName\":\"清汤\",\"typeList\":[]}]}]}", "老码头火锅");
        pick(activity, 1);
        TestBackend.idleUntil(searchedWith("\"typeCode\":\"T2\""));
        assertTrue(TestBackend.last("/life/api/business-types/search-list").body.contains("\"classCode\":\"K1\""));

        pick(activity, 0);
        TestBackend.idleUntil(searchedWith("\"typeCode\":\"T1\""));
        // After picking T1 the latest body must no longer hold T2, so a new choice replaces the
        // previous one instead of being added to it.
        assertFalse("only the latest choice", TestBackend.last("/life/api/business-types/search-list").body.contains("T2"));
    }
}
