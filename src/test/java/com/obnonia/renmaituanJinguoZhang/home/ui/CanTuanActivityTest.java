/*
 * Robolectric tests for the group-join screen, run against canned TestBackend answers. setUp signs
 * in as user U2 with token t1 and stubs the list, share, product and join endpoints. Each test
 * first calls group() to stub the group lookup for one case and then calls open(), which starts
 * the screen for product P1 and group G1 and waits until the product name is shown. The tests
 * cover a newcomer joining through the product page, the button label for each group state, and a
 * countdown too large for an int.
 */
package com.obnonia.renmaituanJinguoZhang.home.ui;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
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

/** An open group: its state and members load, and a newcomer joins it through the product page. */
@RunWith(RobolectricTestRunner.class)
public class CanTuanActivityTest {

    /**
     * answer() is given this path without its leading slash (hence substring(1) below), while
     * last() is looked up with the slash.
     */
    private static final String JOIN = "/pingtuan/api/group-orders-detaileds/join";

    @Before
    public void setUp() throws Exception {
        // Clears the stubs and recorded calls left by the previous test, so each case starts from
        // nothing.
        TestBackend.reset();
        ConstantUtil.ISLOGIN = true;
        ConstantUtil.TOKEN = "t1";
        // U2 is the signed-in user, so a group whose creator is "U2" belongs to this user and one
        // created by "U1" does not.
        ConstantUtil.USERID = "U2";
        // An empty list keeps the screen's list request answered, so the backend can go idle.
        TestBackend.answer("POST", "pingtuan/api/group-orders-detaileds/list", "{\"content\":[]}");
        TestBackend.answer("GET", "pingtuan/api/shares/get-share", "{}");
        TestBackend.answer("GET", "pingtuan/api/commodity-infos/commodity-info-detail",
                "{\"commodityCode\":\"P1\",\"commodityName\":\"双人套餐\",\"groupPurchasePrice\":\"59\",\"groupRequire\":3,"
                        + "\"commodityInventory\":10,\"commoditySalesVolume\":12,\"commodityInfoDescImageList\":[]}");
        // The join answer carries ordersCode O7, which the first test expects to be passed on to
        // the pay screen.
        TestBackend.answer("POST", JOIN.substring(1), "{\"commodityCode\":\"P1\",\"groupCoding\":\"G1\",\"ordersCode\":\"O7\"}");
    }

    /**
     * member sets both userGroupStatus and payStatus, and code sets codeState. Each call replaces
     * the previous stub, so a test can call it again before the next open().
     */
    private static void group(long countdown, int quantity, int success, String creator, boolean member, boolean code)
            throws Exception {
        // countdown is a long joined into the JSON text, so a value past int range reaches the
        // screen unchanged.
        TestBackend.answer("GET", "pingtuan/api/get-by-group-coding", "{\"codeState\":" + code + ",\"userGroupStatus\":"
                + member + ",\"payStatus\":" + member + ",\"commodityInfo\":{\"commodityName\":\"双人套餐\",\"groupPurchasePrice\":\"59\"},"
                + "\"groupCenter\":{\"groupCoding\":\"G1\",\"countdown\":" + countdown + ",\"buyQuantity\":" + quantity
                + ",\"buySuccess\":" + success + ",\"createdUserId\":\"" + creator + "\"},"
                + "\"groupOrdersDetaileds\":[{\"nike\":\"小明\",\"captainState\":true}]}");
    }

    private static CanTuanActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CanTuanActivity.class)
                .putExtra("businessCode", "P1").putExtra("groupCoding", "G1");
        // setup() runs the lifecycle through resume. The lookup is answered asynchronously, so the
        // poll below waits for pay_name to show the stubbed product name.
        final CanTuanActivity activity = Robolectric.buildActivity(CanTuanActivity.class, intent).setup().get();
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "双人套餐".equals(((TextView) activity.findViewById(R.id.pay_name)).getText().toString());
            }
        });
        return activity;
    }

    private static String button(CanTuanActivity activity) {
        return ((TextView) activity.findViewById(R.id.cha_tuan_btn)).getText().toString();
    }

    @Test
    public void aNewcomerJoinsTheGroup() throws Exception {
        // A 3-person group with 1 buyer, created by U1, that the user has not joined: the newcomer
        // case.
        group(3600, 3, 1, "U1", false, false);
        final CanTuanActivity activity = open();
        // The request carries TOKEN as a Bearer header.
        assertEquals("Bearer t1", TestBackend.last("/pingtuan/api/get-by-group-coding").authorization);
        assertEquals("3人团", ((TextView) activity.findViewById(R.id.pay_tuan)).getText().toString());
        assertEquals("立即参团", button(activity));
        // The list holds three rows, equal to buyQuantity 3, although groupOrdersDetaileds has
        // only one entry.
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        // Tapping join closes this screen and starts the product detail screen.
        activity.findViewById(R.id.cha_tuan_btn).performClick();
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CanTuanDetailActivity.class.getName(), next.getComponent().getClassName());

        // The detail screen is built from the captured intent, so it gets whatever extras the
        // group screen put into it.
        final CanTuanDetailActivity detail = Robolectric.buildActivity(CanTuanDetailActivity.class, next).setup().get();
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "双人套餐".equals(((TextView) detail.findViewById(R.id.pd_name)).getText().toString());
            }
        });
        // 12 comes from commoditySalesVolume in the product stub.
        assertEquals("总销量12件", ((TextView) detail.findViewById(R.id.pd_top_count)).getText().toString());
        detail.findViewById(R.id.duogou_ll).performClick();
        // The join request is sent asynchronously, so the test waits until the detail screen has
        // started its next screen.
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(detail).peekNextStartedActivity() != null;
            }
        });
        // The join body is checked as text for groupCoding=G1, and the body is the failure message
        // so a mismatch prints it.
        assertTrue(TestBackend.last(JOIN).body, TestBackend.last(JOIN).body.contains("groupCoding=G1"));
        Intent pay = shadowOf(detail).getNextStartedActivity();
        assertEquals(ProductPayActivity.class.getName(), pay.getComponent().getClassName());
        // O7 comes from the join answer stubbed in setUp.
        assertEquals("O7", pay.getStringExtra("ordersCode"));
    }

    @Test
    public void theButtonFollowsTheGroupState() throws Exception {
        // All 3 have bought, the creator is the signed-in U2, and the user is a member with
        // codeState true, so the button offers the QR code.
        group(3600, 3, 3, "U2", true, true);
        CanTuanActivity leader = open();
        assertEquals("拼团二维码", button(leader));
        leader.findViewById(R.id.cha_tuan_btn).performClick();
        assertEquals(PingTuanQrCodeActivity.class.getName(),
                shadowOf(leader).getNextStartedActivity().getComponent().getClassName());

        // A countdown of 0 with only 1 of 3 bought means the group has failed.
        group(0, 3, 1, "U1", true, false);
        assertEquals("拼团失败", button(open()));

        // 5 needed and 2 bought gives 5 - 2 = 3 missing, shown as "还差3人拼团成功".
        group(3600, 5, 2, "U2", true, false);
        assertEquals("还差3人拼团成功", button(open()));

        // 3 of 3 bought and the user is neither a member nor the creator, so the group shows as
        // full.
        group(3600, 3, 3, "U1", false, false);
        assertEquals("拼团人数已满", button(open()));
    }

    @Test
    public void aCountdownBeyondIntRangeStillLoadsTheGroup() throws Exception {
        // 1503585390672 is far above Integer.MAX_VALUE (2147483647), so the countdown must be read
        // as a long for the group to load.
        group(1503585390672L, 3, 1, "U1", false, false);
        assertEquals("立即参团", button(open()));
    }
}
