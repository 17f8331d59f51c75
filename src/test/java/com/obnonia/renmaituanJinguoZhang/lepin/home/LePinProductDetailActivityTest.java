/*
 * Robolectric tests for the product detail screen, run with a 3000dp-tall configuration so that
 * views far down the page get laid out. setUp signs in and stubs a default spec list with two
 * values. open(type) stubs the detail with the given commodityType and waits until the name is
 * shown, the specs have been requested and the backend is quiet. choose() drives the spec dialog:
 * it picks a value, raises the quantity once and confirms. The tests cover detail display, the
 * review label, the spec buttons waiting for specs, cart adding, group buying, SKU-based greying
 * of spec values, and paging of the comment list.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.home;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.MainActivity;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.TestBackend;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.lepin.Screen;
import com.obnonia.renmaituanJinguoZhang.lepin.comment.LePinCommentActivity;
import com.obnonia.renmaituanJinguoZhang.shopCart.LePinConfirmOrderActivity;
import com.obnonia.renmaituanJinguoZhang.widget.dialog.NormalSelectDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.follow;
import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.start;
import static org.robolectric.Shadows.shadowOf;

/** The product detail: loading, adding to the cart, buying a group product at once. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class LePinProductDetailActivityTest {

    /**
     * Only commodityType changes between calls. Prices are 66 sale, 99 normal, 88 bought alone and
     * 66 in a group; the product has stock 50 and sells from store S7.
     */
    private static String detail(String type) {
        return "{\"commodityCode\":\"P9\",\"commodityType\":\"" + type + "\",\"commodityProduce\":\"高山绿茶\","
                + "\"commoditySalePrice\":66.0,\"commodityNormalSalePrice\":99.0,\"commodityBuySeparatelyPrice\":88.0,"
                + "\"commodityGroupPrice\":66.0,\"groupPersonNum\":3,\"commodityStock\":50,\"storeCode\":\"S7\",\"storeName\":\"茶庄\","
                + "\"commodityHeartProduces\":[\"明前\",\"手工\"],\"commodityEnsures\":[\"包邮\"],\"commoditySaleNum\":12,"
                + "\"commentInfoAndSumResponse\":{\"commentSum\":5,\"commentInfos\":[]},"
                + "\"groupInfoResponses\":[],\"commodityPhotoInfo\":[{\"photoUrl\":\"a.jpg\",\"photoTypeEnum\":\"INTRODUCE\"}]}";
    }

    /**
     * One spec, "规格", with codes G1 and G2. Each price/stock row ties a SKU to a value code
     * through paraValue1: G1 costs 66 with stock 10, and G2 costs 120 with stock 5.
     */
    private static final String STANDARDS = "{\"paramentInfoDtos\":[{\"paraName\":\"规格\",\"paraValues\":["
            + "{\"code\":\"G1\",\"value\":\"一斤装\"},{\"code\":\"G2\",\"value\":\"两斤装\"}]}],"
            + "\"priceStockInfoDtos\":[{\"paraValue1\":\"G1\",\"price\":66,\"stock\":10},{\"paraValue1\":\"G2\",\"price\":120,\"stock\":5}]}";

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        ConstantUtil.ISLOGIN = true;
        ConstantUtil.TOKEN = "detail-token";
        // This is the default spec answer; a test can replace it before calling open().
        TestBackend.answer("POST", "mall/api/findCommodityParaInfo", STANDARDS);
    }

    private LePinProductDetailActivity open(String type) throws Exception {
        TestBackend.answer("POST", "mall/api/findCommodityDetailsInfo", detail(type));
        // The intent has no component; buildActivity fills it in. mallCode P9 is sent on as
        // commodityCode=P9.
        Intent intent = new Intent().putExtra("mallCode", "P9");
        final LePinProductDetailActivity activity = Robolectric.buildActivity(LePinProductDetailActivity.class, intent).setup().get();
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Screen.waitMs(600);
                // All three conditions must hold: the name is visible, the spec request was
                // recorded, and no call is pending. Only then can the spec buttons be used.
                return Screen.texts(activity.getWindow().getDecorView()).contains("高山绿茶")
                        && TestBackend.last("/mall/api/findCommodityParaInfo") != null && TestBackend.quiet();
            }
        });
        Screen.waitMs(100);
        return activity;
    }

    /** Opens the spec dialog with button, picks the value and confirms. */
    private Dialog choose(LePinProductDetailActivity activity, int button, String value) {
        // The dialog opened by this click is read back through ShadowDialog.getLatestDialog.
        Screen.click(activity.findViewById(button));
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        ((View) Screen.withText(root, value).getParent()).performClick();   // the tag around the text
        Screen.waitMs(50);
        // One tap on dialog_add takes the quantity to 2, which the tests later expect as goodsNum
        // or commodityNum 2.
        root.findViewById(R.id.dialog_add).performClick();
        root.findViewById(R.id.dialog_btn).performClick();
        return dialog;
    }

    @Test
    public void detailShowsAGroupProductWithBothPrices() throws Exception {
        LePinProductDetailActivity activity = open("GROUP");
        String texts = Screen.texts(activity.getWindow().getDecorView());
        // Both prices show for a group product, ￥88.0 alone and ￥66.0 in a group. The heart
        // features are joined by two spaces.
        assertTrue(texts, texts.contains("茶庄") && texts.contains("明前  手工") && texts.contains("￥88.0") && texts.contains("￥66.0"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.group_buy).getVisibility());
        // A group product hides the add-to-cart button and shows group_buy instead.
        assertEquals(View.GONE, activity.findViewById(R.id.add_cart_tv).getVisibility());
        assertEquals("commodityCode=P9", TestBackend.last("/mall//api/findCommodityDetailsInfo").query);
    }

    @Test
    public void theReviewLabelCountsTheReviews() throws Exception {
        LePinProductDetailActivity activity = open("NORMAL");
        // The label is goods_comment formatted with commentSum 5.
        assertEquals(activity.getString(R.string.goods_comment, 5),
                ((TextView) activity.findViewById(R.id.evaluate_count_tv)).getText().toString());
    }

    @Test
    public void theSpecButtonsWaitForTheSpecifications() throws Exception {
        // An empty spec answer still counts as sent, so open() returns, but the spec dialog must
        // not open.
        TestBackend.answer("POST", "mall/api/findCommodityParaInfo", "");
        LePinProductDetailActivity activity = open("NORMAL");
        Screen.click(activity.findViewById(R.id.one_link));
        assertFalse(ShadowDialog.getLatestDialog() instanceof NormalSelectDialog);
    }

    @Test
    public void addingToTheCartSendsTheChoiceAndRefreshesTheCart() throws Exception {
        TestBackend.answer("GET", "mall/api/ShopCarts/query-ShopCarts-Commodity", "{\"totalPage\":1,\"shopCarts\":[]}");
        // MainActivity is started first. Its cart loads are counted once the detail is open, so
        // the final wait only counts loads that happen after the add.
        Robolectric.buildActivity(MainActivity.class).setup();
        Screen.waitMs(600);
        LePinProductDetailActivity activity = open("NORMAL");
        final int cartLoads = Screen.count("/mall/api/ShopCarts/query-ShopCarts-Commodity");

        // status false is a refusal, and the test expects the dialog to stay open.
        TestBackend.answer("POST", "mall/api/ShopCarts/add-Commodity", "{\"status\":false}");
        final Dialog dialog = choose(activity, R.id.one_link, "两斤装");
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return TestBackend.last("/mall/api/ShopCarts/add-Commodity") != null && TestBackend.quiet();
            }
        });
        Screen.waitMs(50);
        assertTrue("a refused add keeps the dialog open", dialog.isShowing());
        String body = TestBackend.last("/mall/api/ShopCarts/add-Commodity").body;
        // G2 is the code of 两斤装, and quantity 2 comes from the single dialog_add tap in choose().
        assertTrue(body, body.contains("\"parament1\":\"G2\"") && body.contains("\"goodsNum\":2") && body.contains("\"commodityCode\":\"P9\""));

        // Confirming again on the same dialog, with the choices it still holds, now succeeds and
        // the dialog closes.
        TestBackend.answer("POST", "mall/api/ShopCarts/add-Commodity", "{\"status\":true}");
        dialog.getWindow().getDecorView().findViewById(R.id.dialog_btn).performClick();
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !dialog.isShowing();
            }
        });
        assertEquals(activity.getString(R.string.toast_add_cart_succeed), ShadowToast.getTextOfLatestToast());
        // The cart reload is expected some time after the toast, so the test waits before polling
        // for a higher count.
        Screen.waitMs(1100);
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Screen.count("/mall/api/ShopCarts/query-ShopCarts-Commodity") > cartLoads;
            }
        });
    }

    @Test
    public void joiningAGroupSettlesAnImmediateGroupOrder() throws Exception {
        final LePinProductDetailActivity activity = open("GROUP");
        TestBackend.answer("POST", "mall/api/v2/shop-carts/current-order",
                "{\"totalAmount\":132,\"commodityCount\":2,\"storeCommoditiesInfos\":[],\"additionalCouponInfos\":[],\"chargeInfos\":[]}");
        // two_link is the group-buy path, so no cart entry is made and an order is settled at
        // once.
        choose(activity, R.id.two_link, "一斤装");
        TestBackend.idleUntil(Screen.started(activity));
        assertEquals(LePinConfirmOrderActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        String body = TestBackend.last("/mall/api/v2/shop-carts/current-order").body;
        // groupBuyStatus true and currentOrderType immediatelyBuy mark an immediate group order.
        // G1 is 一斤装, and storeCode S7 comes from the detail.
        assertTrue(body, body.contains("\"currentOrderType\":\"immediatelyBuy\"") && body.contains("\"groupBuyStatus\":true")
                && body.contains("\"paraValueCodes\":\"G1\"") && body.contains("\"commodityNum\":2") && body.contains("\"storeCode\":\"S7\""));
        // An immediate order carries no shopCartCodes value.
        assertFalse(body.contains("shopCartCodes\":\""));
    }

    /**
     * Tags are tapped through the text's parent, which is the clickable tag view.
     */
    private static void tapTag(View root, String value) {
        ((View) Screen.withText(root, value).getParent()).performClick();
        Screen.waitMs(50);
    }

    @Test
    public void aValueNoSkuHasWithTheOtherTwoChoicesCannotBePicked() throws Exception {
        // Three specs with only three SKUs: C1-S1-P1, C2-S2-P1 and C1-S2-P2. After red (C1) and
        // large (S2) are picked, the only remaining SKU is C1-S2-P2, so P1 cannot be chosen.
        TestBackend.answer("POST", "mall/api/findCommodityParaInfo", "{\"paramentInfoDtos\":["
                + "{\"paraName\":\"颜色\",\"paraValues\":[{\"code\":\"C1\",\"value\":\"红色\"},{\"code\":\"C2\",\"value\":\"蓝色\"}]},"
                + "{\"paraName\":\"尺寸\",\"paraValues\":[{\"code\":\"S1\",\"value\":\"小号\"},{\"code\":\"S2\",\"value\":\"大号\"}]},"
                + "{\"paraName\":\"包装\",\"paraValues\":[{\"code\":\"P1\",\"value\":\"盒装\"},{\"code\":\"P2\",\"value\":\"袋装\"}]}],"
                + "\"priceStockInfoDtos\":[{\"paraValue1\":\"C1\",\"paraValue2\":\"S1\",\"paraValue3\":\"P1\",\"price\":66,\"stock\":10},"
                + "{\"paraValue1\":\"C2\",\"paraValue2\":\"S2\",\"paraValue3\":\"P1\",\"price\":70,\"stock\":10},"
                + "{\"paraValue1\":\"C1\",\"paraValue2\":\"S2\",\"paraValue3\":\"P2\",\"price\":80,\"stock\":10}]}");
        LePinProductDetailActivity activity = open("NORMAL");
        TestBackend.answer("POST", "mall/api/ShopCarts/add-Commodity", "{\"status\":true}");
        Screen.click(activity.findViewById(R.id.one_link));
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tapTag(root, "红色");
        tapTag(root, "大号");
        root.findViewById(R.id.dialog_recycle).scrollBy(0, 1000);   // the third spec lies below the first two
        Screen.waitMs(50);
        tapTag(root, "盒装");   // comes only in red and small or in blue and large, so it stays grey
        tapTag(root, "袋装");
        // Quantity is left at its start value here; only the three spec codes are checked.
        root.findViewById(R.id.dialog_btn).performClick();
        TestBackend.idleUntil(Screen.sent("/mall/api/ShopCarts/add-Commodity"));
        String body = TestBackend.last("/mall/api/ShopCarts/add-Commodity").body;
        assertTrue(body, body.contains("\"parament1\":\"C1\"") && body.contains("\"parament2\":\"S2\"")
                && body.contains("\"parament3\":\"P2\""));
    }

    /**
     * Builds one comment page of count rows named 买家0 upward, with totalPage 2, so a full first
     * page of 10 leaves one more page to load.
     */
    private static String comments(int count) {
        StringBuilder out = new StringBuilder("{\"totalPage\":2,\"commentInfos\":[");
        for (int i = 0; i < count; i++) {
            out.append(i > 0 ? "," : "").append("{\"userName\":\"买家").append(i).append("\",\"content\":\"好茶\"}");
        }
        return out.append("]}").toString();
    }

    @Test
    public void theCommentListLoadsItsSecondPage() throws Exception {
        LePinProductDetailActivity activity = open("NORMAL");
        TestBackend.answer("GET", "ordercenter/api/commentInfo/findCommentInfo-ByCommodity", comments(10));
        Screen.click(activity.findViewById(R.id.evaluate_more_tv));
        LePinCommentActivity list = follow(activity, LePinCommentActivity.class);
        final ListView rows = (ListView) list.findViewById(R.id.lv_comment_list);
        // With 10 rows, 买家9 is the last row of page one.
        TestBackend.idleUntil(Screen.shows(rows, "买家9"));

        TestBackend.answer("GET", "ordercenter/api/commentInfo/findCommentInfo-ByCommodity", comments(2));
        // The second page returns 2 rows, and they are appended to the first ten: 10 + 2 = 12.
        list.onSpringLoadmore();
        Screen.waitMs(1000);
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows.getAdapter().getCount() == 12;
            }
        });
        // The query is sorted before comparing, so parameter order does not matter; page 2 with
        // size 10 follows the first page.
        assertEquals("commodityCode=P9&page=2&size=10",
                Screen.sorted(TestBackend.last("/ordercenter/api/commentInfo/findCommentInfo-ByCommodity").query));
    }

    @Test
    public void theCommentListStopsAtItsLastPage() throws Exception {
        // With totalPage 1, loading more after page one must send nothing.
        TestBackend.answer("GET", "ordercenter/api/commentInfo/findCommentInfo-ByCommodity",
                comments(10).replace("\"totalPage\":2", "\"totalPage\":1"));
        LePinCommentActivity list = start(LePinCommentActivity.class, new Intent().putExtra("commodityCode", "P9"));
        TestBackend.idleUntil(Screen.shows(list.findViewById(R.id.lv_comment_list), "买家9"));
        list.onSpringLoadmore();
        Screen.waitMs(1000);
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return TestBackend.quiet();
            }
        });
        // Only the first page's request was sent.
        assertEquals(1, Screen.count("/ordercenter/api/commentInfo/findCommentInfo-ByCommodity"));
    }
}
