/*
 * Checks OfflineSearchStoreMsgActivity: typed text sends a keyword lookup with the selected
 * coordinates, the returned strings appear as suggestions, and clicking one starts
 * OfflineSearchStoreActivity with that suggestion as its keyword.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.offlineStore;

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

import java.net.URLEncoder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The store search entry: what is typed is looked up near the chosen place, a suggestion starts the search. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class OfflineSearchStoreMsgActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        ConstantUtil.ISLOGIN = true;
        ConstantUtil.TOKEN = "store-token";
        ConstantUtil.SELECT_LATITUDE = "30.27";
        ConstantUtil.SELECT_LONGITUDE = "120.15";
    }

    @Test
    public void typingSuggestsStoresNearThePlaceAndASuggestionIsSearched() throws Exception {
        // The suggestion reply is a plain JSON array of strings, one per suggestion.
        TestBackend.answer("GET", "life/api/business-types/search-keyword-list", "[\"火锅城\",\"火锅小馆\"]");
        OfflineSearchStoreMsgActivity activity = Robolectric.buildActivity(OfflineSearchStoreMsgActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.find_edit)).setText("火锅");
        TestBackend.idleUntil(Screen.shows(activity, "火锅小馆"));
        // The expected query lists its parameters alphabetically to match the sorted form. The
        // keyword is URL-encoded as UTF-8 because the Chinese text travels percent-encoded, and
        // lat and lng come from the static fields set in setUp.
        assertEquals("keyword=" + URLEncoder.encode("火锅", "UTF-8") + "&lat=30.27&lng=120.15&size=100",
                Screen.sorted(TestBackend.last("/life/api/business-types/search-keyword-list").query));

        View item = Screen.withText(activity.getWindow().getDecorView(), "火锅城");
        // Climbs from the matching text to the first ancestor with a click listener, because the
        // listener may sit on the row rather than on the TextView itself.
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
        // The shadow records the started intent without launching it, so its target and extras can
        // be read here.
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(OfflineSearchStoreActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("火锅城", search.getStringExtra("keyword"));
    }
}
