/*
 * Starts the free group-buy screen against canned backend answers for categories, rules and goods.
 * It checks that an asked-for category index matching no category falls back to the first
 * category, whose id then drives the goods query. It also checks that the search button opens the
 * product search with the screen's type code. setUp resets the backend and the static
 * ConstantUtil.MFTH_ID before each test, since the activity writes that field and a value left
 * from another test would hide the fallback. The test waits on the list's row count because the
 * answers arrive asynchronously.
 */
package com.obnonia.renmaituanJinguoZhang.home.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.TestBackend;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;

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

/** The free group-buy screen: an unknown asked-for category falls back to the first, and search opens. */
@RunWith(RobolectricTestRunner.class)
public class MFTHActivityTest {

    /**
     * Kept with its leading slash because last() looks requests up by full path, while answer()
     * takes the path without it, hence the substring(1) in setUp.
     */
    private static final String GOODS = "/pingtuan/api/commodity-infos/list-mission-return";

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        ConstantUtil.MFTH_ID = "";
        TestBackend.answer("POST", "pingtuan/api/commodity-class-infos/list-by-display-state",
                "[{\"id\":5,\"name\":\"美食\"},{\"id\":6,\"name\":\"丽人\"}]");
        TestBackend.answer("GET", "pingtuan/api/instructions/get-by-type", "{\"content\":\"规则\"}");
        TestBackend.answer("GET", GOODS.substring(1), "{\"totalPage\":1,\"list\":[{\"commodityCode\":\"P2\","
                + "\"commodityName\":\"免费试吃\"}]}");
    }

    @Test
    public void anUnknownCategoryFallsBackToTheFirstAndSearchOpens() throws Exception {
        // Index 99 is beyond the two categories answered in setUp, so the screen must fall back to
        // the first one, id 5.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MFTHActivity.class)
                .putExtra("code", "MISSION_RETURN").putExtra("currentItem", "99");
        final MFTHActivity activity = Robolectric.buildActivity(MFTHActivity.class, intent).setup().get();
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                View list = activity.findViewById(R.id.jifen_list);
                return list != null && ((ListView) list).getAdapter() != null && ((ListView) list).getAdapter().getCount() == 1;
            }
        });
        assertEquals("5", ConstantUtil.MFTH_ID);
        // The fallback id is not only stored but also sent as classId with the goods request.
        assertTrue(TestBackend.last(GOODS).query.contains("classId=5"));
        ListView list = (ListView) activity.findViewById(R.id.jifen_list);
        assertEquals("免费试吃", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.cz_name)).getText().toString());

        ViewGroup right = (ViewGroup) activity.findViewById(R.id.lyRightContainer);
        // The search button is taken as the last child of the right-hand container, so a view
        // added after it there would receive this tap instead.
        right.getChildAt(right.getChildCount() - 1).performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeFindActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("MISSION_RETURN", search.getStringExtra("commodityTypeCode"));
    }
}
