/*
 * Robolectric tests open LePinJoinStateActivity on a group-detail answer whose groupStatus varies,
 * and wait until the receive address is drawn. A pending group must show the waiting message and a
 * member list with a seat for every member the group needs. A failed group turns the join button
 * into a route to LePinProductDetailActivity. Both screens are opened inside the single test, each
 * after open() has registered its own answer.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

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

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The state of my group: a seat for every member the group needs, a failed group leads back to the product. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class LePinJoinStateActivityTest {

    @Before
    public void setUp() throws Exception {
        // Reset comes before the login globals and before open() registers its answer, so no stub
        // from another test class is left in place.
        TestBackend.reset();
        ConstantUtil.ISLOGIN = true;
        ConstantUtil.TOKEN = "state-token";
    }

    private LePinJoinStateActivity open(String status) throws Exception {
        // The answer names 4 members needed, 2 still short and two member icons. It also carries
        // the buyer and address lines that the wait below looks for.
        TestBackend.answer("POST", "ordercenter/api/find/group-center/group-detailed-info", "{\"commodityName\":\"高山绿茶\","
                + "\"userName\":\"张三\",\"userPhone\":\"13800000000\",\"receiveAddress\":\"西湖路1号\",\"groupStatus\":\"" + status + "\","
                + "\"groupPersonNum\":4,\"shortPersonNum\":2,\"timing\":3600000,\"groupMainPersonIcons\":[\"u1.jpg\",\"u2.jpg\"]}");
        // Unlike the join screen, no storeCode is passed; the detail query is built from the
        // commodity and group codes alone.
        Intent intent = new Intent().putExtra("commodityCode", "P9").putExtra("groupCode", "GR1");
        LePinJoinStateActivity activity = Robolectric.buildActivity(LePinJoinStateActivity.class, intent).setup().get();
        // The address comes only from the answer, so seeing it on screen shows the response has
        // been bound to the views.
        TestBackend.idleUntil(Screen.shows(activity, "西湖路1号"));
        return activity;
    }

    @Test
    public void aPendingGroupShowsASeatForEveryMemberAndAFailedOneLeadsToTheProduct() throws Exception {
        LePinJoinStateActivity pending = open("GROUP_START");
        assertEquals("commodityCode=P9&groupCode=GR1",
                Screen.sorted(TestBackend.last("/ordercenter/api/find/group-center/group-detailed-info").query));
        // For GROUP_START the status line holds the wait_group string.
        assertEquals(pending.getString(R.string.wait_group), ((android.widget.TextView) pending.findViewById(R.id.lepin_status_msg)).getText().toString());
        // Two icons plus shortPersonNum 2 empty seats give 4 items, equal to groupPersonNum.
        assertEquals("2 members and 2 empty seats", 4,
                ((RecyclerView) pending.findViewById(R.id.join_recycle)).getAdapter().getItemCount());

        // open() registers the answer again with GROUP_FAIL before building, so this second screen
        // sees the failed status.
        LePinJoinStateActivity failed = open("GROUP_FAIL");
        Screen.click(failed.findViewById(R.id.join_group_btn));
        Intent next = shadowOf(failed).getNextStartedActivity();
        assertEquals(LePinProductDetailActivity.class.getName(), next.getComponent().getClassName());
        // The product is passed on under the extra name mallCode, carrying the commodity code P9.
        assertEquals("P9", next.getStringExtra("mallCode"));
    }
}
