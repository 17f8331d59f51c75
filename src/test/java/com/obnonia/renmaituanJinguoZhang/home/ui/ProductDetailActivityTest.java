/*
 * Opens the group-buy product screen with canned answers for the product detail, its open groups,
 * sharing and group opening. It checks the shown prices and group states, and follows a group-buy
 * tap through the size dialog to the order screen. setUp logs a user in through the static
 * ConstantUtil fields, and the refusal test changes those and the detail answer between three
 * openings of the screen. open() waits until both the product name and the first group's leader
 * are shown, since the two answers come back separately.
 */
package com.obnonia.renmaituanJinguoZhang.home.ui;

import android.content.Intent;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.LoginBeginActivity;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.TestBackend;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A group-buy product: its detail and open groups load, and buying in a group opens a group order. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailActivityTest {

    private static final String DETAIL = "pingtuan/api/commodity-infos/commodity-info-detail";
    /**
     * Kept with a leading slash for last(); answer() is given the path without it.
     */
    private static final String OPEN = "/pingtuan/api/group-centers/open";

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        ConstantUtil.ISLOGIN = true;
        ConstantUtil.TOKEN = "t1";
        TestBackend.answer("GET", DETAIL, detail(10));
        TestBackend.answer("GET", "pingtuan/api/group-centers/list", "{\"content\":["
                + "{\"groupCoding\":\"G1\",\"nick\":\"小明\",\"buyQuantity\":3,\"buySuccess\":1},"
                + "{\"groupCoding\":\"G2\",\"nick\":\"小红\",\"buyQuantity\":2,\"buySuccess\":2},"
                + "{\"groupCoding\":\"G3\",\"nick\":\"小刚\",\"buyQuantity\":5,\"buySuccess\":1}]}");
        TestBackend.answer("GET", "pingtuan/api/shares/get-share", "{}");
        TestBackend.answer("POST", OPEN.substring(1), "{\"commodityCode\":\"P1\",\"groupCoding\":\"G9\",\"ordersCode\":\"O9\"}");
    }

    /**
     * Builds the detail answer with the given stock, where 0 makes the product sold out. The one
     * size, id 11, has its own group price 69, which the dialog and the opened order must use in
     * place of the product's 59.
     */
    private static String detail(int inventory) {
        return "{\"commodityCode\":\"P1\",\"commodityName\":\"双人套餐\",\"singlePurchasePrice\":\"79\","
                + "\"groupPurchasePrice\":\"59\",\"groupRequire\":3,\"commodityInventory\":" + inventory + ","
                + "\"commodityInfoDescImageList\":[],\"commodityInfoAttributeList\":[{\"id\":11,\"name\":\"大份\",\"groupPurchasePrice\":\"69\"}]}";
    }

    /**
     * sellstatus is passed through as given: null leaves the product on sale and "-1" marks the
     * activity as ended, as the refusal test shows.
     */
    private static ProductDetailActivity open(String sellstatus) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class)
                .putExtra("businessCode", "P1").putExtra("sellstatus", sellstatus);
        final ProductDetailActivity activity = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "双人套餐".equals(((TextView) activity.findViewById(R.id.pd_name)).getText().toString())
                        && "小明".equals(((TextView) activity.findViewById(R.id.one_user_name)).getText().toString());
            }
        });
        return activity;
    }

    private static String text(ProductDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void detailAndGroupsLoadAndAGroupOrderIsOpened() throws Exception {
        final ProductDetailActivity activity = open(null);
        assertEquals("commodityCode=P1", TestBackend.last("/" + DETAIL).query);
        // The price strings "59" and "79" are shown with two decimals and a yuan sign.
        assertEquals("￥59.00", text(activity, R.id.duo_money));
        assertEquals("￥79.00", text(activity, R.id.one_money));
        assertEquals("2", text(activity, R.id.shuoming_count));
        // G1 needs 3 and has 1, so 2 are missing; G2 has 2 of 2 and shows as full.
        assertEquals("还差2人", text(activity, R.id.one_user_count));
        assertEquals("已成团", text(activity, R.id.two_user_count));
        assertEquals("小红", text(activity, R.id.two_user_name));

        activity.findViewById(R.id.duogou_ll).performClick();
        // The size dialog is the latest one shown, and its tag layout holds one tag per size.
        TagFlowLayout sizes = (TagFlowLayout) ShadowDialog.getLatestDialog().findViewById(R.id.bq_flowlayout);
        // Confirming before a size is chosen is refused with a toast and sends nothing.
        ShadowDialog.getLatestDialog().findViewById(R.id.bq_btn).performClick();
        assertEquals("请选择商品规格", ShadowToast.getTextOfLatestToast());
        sizes.getChildAt(0).performClick();
        // Choosing the size switches the dialog's price from the product's 59 to the size's 69.
        assertEquals("￥69.00", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.bq_price)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.bq_btn).performClick();

        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(activity).peekNextStartedActivity() != null;
            }
        });
        String sent = TestBackend.last(OPEN).body;
        // The open request is form-encoded; ciaId carries the chosen size's id, and type marks a
        // group purchase.
        assertTrue(sent, sent.contains("commodityCode=P1") && sent.contains("type=group") && sent.contains("ciaId=11"));
        // The token set in setUp goes out as a bearer header.
        assertEquals("Bearer t1", TestBackend.last(OPEN).authorization);
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("group", pay.getStringExtra("buystatus"));
        // The money passed on is the size's group price, not the product's.
        assertEquals("69", pay.getStringExtra("money"));
        assertEquals("O9", pay.getStringExtra("ordersCode"));
    }

    @Test
    public void buyingIsRefusedWhenSoldOutEndedOrLoggedOut() throws Exception {
        // The test relies on a later answer for the same path replacing the one from setUp, so
        // this opening sees no stock.
        TestBackend.answer("GET", DETAIL, detail(0));
        ProductDetailActivity soldOut = open(null);
        soldOut.findViewById(R.id.dangou_ll).performClick();
        assertEquals("该商品已售罄", ShadowToast.getTextOfLatestToast());

        TestBackend.answer("GET", DETAIL, detail(10));
        // Stock is back, so only the ended state can cause this refusal.
        ProductDetailActivity ended = open("-1");
        ended.findViewById(R.id.duogou_ll).performClick();
        assertEquals("活动已结束", ShadowToast.getTextOfLatestToast());

        // The user stayed logged in until now so that the first two refusals come from stock and
        // state alone.
        ConstantUtil.ISLOGIN = false;
        ProductDetailActivity guest = open(null);
        guest.findViewById(R.id.dangou_ll).performClick();
        assertEquals(LoginBeginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guest.isFinishing());
        // None of the three taps reached the open endpoint.
        assertNull(TestBackend.last(OPEN));
    }
}
