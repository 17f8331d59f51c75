/*
 * Robolectric tests drive LePinJoinActivity against canned TestBackend answers, with only the
 * group's groupStatus changing between tests. open() registers the group-detail answer, starts the
 * activity with store S7, product P9 and group GR1, and blocks until the product name is drawn and
 * the spec lookup has gone out. One test joins an open group through the spec dialog and checks
 * the settle request and the confirm-order screen. The other checks that a full group routes the
 * join button to the product detail. setUp runs before every test and sets the static login fields
 * and the spec answer that both tests rely on.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.home;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.TestBackend;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.lepin.Screen;
import com.obnonia.renmaituanJinguoZhang.shopCart.LePinConfirmOrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Joining someone's group: an open group is joined through the spec dialog, a closed one leads to the product. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class LePinJoinActivityTest {

    /**
     * Builds the group-detail JSON around the given status: 3 members needed, 1 joined, 2 short
     * and 50 in stock. The two serverLabels come back on screen joined as "包邮 · 假一赔十".
     */
    private static String group(String status) {
        return "{\"commodityName\":\"高山绿茶\",\"groupPrice\":66.0,\"savePrice\":33.0,\"stock\":50,\"groupPersonNum\":3,"
                + "\"groupSuccessNum\":1,\"shortPersonNum\":2,\"groupStatus\":\"" + status + "\",\"timing\":3600000,"
                + "\"serverLabels\":[\"包邮\",\"假一赔十\"],\"groupMainPersonIcons\":[\"u1.jpg\"]}";
    }

    @Before
    public void setUp() throws Exception {
        // Reset runs first, so the answers registered after it, here and in open(), are the ones
        // in place for the test.
        TestBackend.reset();
        // These are static globals, so each test sets them again to run as a logged-in user with
        // its own token.
        ConstantUtil.ISLOGIN = true;
        ConstantUtil.TOKEN = "join-token";
        // The spec answer has one parameter with a single value, G1, priced 66 with 10 in stock,
        // so the dialog offers exactly one tag, 一斤装.
        TestBackend.answer("POST", "mall/api/findCommodityParaInfo", "{\"paramentInfoDtos\":[{\"paraName\":\"规格\",\"paraValues\":"
                + "[{\"code\":\"G1\",\"value\":\"一斤装\"}]}],\"priceStockInfoDtos\":[{\"paraValue1\":\"G1\",\"price\":66,\"stock\":10}]}");
    }

    /**
     * The group answer has to be registered before the activity is built, because setup() runs the
     * lifecycle that may start the detail request at once.
     */
    private LePinJoinActivity open(String status) throws Exception {
        TestBackend.answer("POST", "ordercenter/api/find/group-center/group-detailed-info", group(status));
        Intent intent = new Intent().putExtra("storeCode", "S7").putExtra("commodityCode", "P9").putExtra("groupCode", "GR1");
        final LePinJoinActivity activity = Robolectric.buildActivity(LePinJoinActivity.class, intent).setup().get();
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The name comes from the group answer, and the spec request is sent separately,
                // so both must be seen before quiet() is trusted. The 50 ms wait afterwards lets
                // views posted after the last response settle.
                return Screen.texts(activity.getWindow().getDecorView()).contains("高山绿茶")
                        && TestBackend.last("/mall/api/findCommodityParaInfo") != null && TestBackend.quiet();
            }
        });
        Screen.waitMs(50);
        return activity;
    }

    @Test
    public void joiningAnOpenGroupSettlesAGroupOrderForThatGroup() throws Exception {
        final LePinJoinActivity activity = open("GROUP_START");
        // The detail request carries only the commodity and group codes. Its query is sorted
        // first, so parameter order does not matter.
        assertEquals("commodityCode=P9&groupCode=GR1",
                Screen.sorted(TestBackend.last("/ordercenter/api/find/group-center/group-detailed-info").query));
        String texts = Screen.texts(activity.getWindow().getDecorView());
        assertTrue(texts, texts.contains("包邮 · 假一赔十") && texts.contains("\uffe566.0") && texts.contains(activity.getString(R.string.rapid_booking)));

        // The settle answer must exist before the dialog is confirmed, since confirming posts
        // current-order and then finishes this activity.
        TestBackend.answer("POST", "mall/api/v2/shop-carts/current-order",
                "{\"totalAmount\":66,\"commodityCount\":1,\"storeCommoditiesInfos\":[],\"additionalCouponInfos\":[],\"chargeInfos\":[]}");
        Screen.click(activity.findViewById(R.id.join_group_btn));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((View) Screen.withText(dialog.getWindow().getDecorView(), "一斤装").getParent()).performClick();
        dialog.getWindow().getDecorView().findViewById(R.id.dialog_btn).performClick();
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        // Finishing happens once the confirm-order screen has been started, so the next started
        // activity is read only after the wait.
        assertEquals(LePinConfirmOrderActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        String body = TestBackend.last("/mall/api/v2/shop-carts/current-order").body;
        // The body ties the order to group GR1 with groupBuyStatus true, along with product P9,
        // store S7 and the spec code G1 picked in the dialog.
        assertTrue(body, body.contains("\"groupBuyStatus\":true") && body.contains("\"groupCode\":\"GR1\"")
                && body.contains("\"commodityCode\":\"P9\"") && body.contains("\"storeCode\":\"S7\"") && body.contains("\"paraValueCodes\":\"G1\""));
    }

    @Test
    public void aFullGroupLeadsToTheProduct() throws Exception {
        LePinJoinActivity activity = open("GROUP_SUCCESS");
        assertTrue(Screen.texts(activity.getWindow().getDecorView()).contains(activity.getString(R.string.group_full)));
        // With GROUP_SUCCESS the screen shows the group-full text and hides date_ll.
        assertEquals(View.GONE, activity.findViewById(R.id.date_ll).getVisibility());
        Screen.click(activity.findViewById(R.id.join_group_btn));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LePinProductDetailActivity.class.getName(), next.getComponent().getClassName());
        // The product detail screen takes the commodity code under the extra name mallCode.
        assertEquals("P9", next.getStringExtra("mallCode"));
    }
}
