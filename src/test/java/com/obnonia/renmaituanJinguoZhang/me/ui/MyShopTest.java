/*
 * Tests the merchant side: MyShopActivity loads the shop by ConstantUtil.businessCode, and a
 * scanned code either goes to verification and opens a group confirmation or is sent to
 * pay/create. A new commodity is built over AddCommodityZero, AddCommodityType, AddCommodityTwo
 * and AddCommodityThree, previewed in ProductYuLanActivity and saved as one JSON body. The draft
 * lives in the static MyApplication.mCommodityInfo, and the save clears it. Each test gets a temp
 * upload directory, and tearDown clears the wallet flags the income test sets.
 */
package com.obnonia.renmaituanJinguoZhang.me.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.widget.EditText;
import android.widget.GridView;

import com.alibaba.sdk.android.oss.OSSClient;
import com.obnonia.renmaituanJinguoZhang.MyApplication;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.TestBackend;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.home.ui.PingTuanQueRenActivity;
import com.obnonia.renmaituanJinguoZhang.me.entity.AddCommodityInfoBean;
import com.obnonia.renmaituanJinguoZhang.shop.ui.PaymentActivity;
import com.obnonia.renmaituanJinguoZhang.shop.ui.ZxingActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.decode;
import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.findText;
import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.follow;
import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.forResult;
import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.next;
import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.pickImages;
import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.pictures;
import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.start;
import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.text;
import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My shop: the shop loads, a scanned code is told apart, and a new commodity is built and saved. */
@RunWith(RobolectricTestRunner.class)
public class MyShopTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        ConstantUtil.TOKEN = "tok-shop";
        ConstantUtil.USERID = "13800138000";
        ConstantUtil.businessCode = "B1";
        // An empty latitude ends up as latitude=0 and longitude=0 in a payment body, as the scan
        // test checks.
        ConstantUtil.MAP_LATITUDE = "";
        TestBackend.answer("GET", "nearby/api/merchant-infos/by-business-code-base",
                "{\"name\":\"小茶馆\",\"businessCode\":\"B1\",\"logo\":\"\"}");
        // Picture uploads in these tests go to a fresh temp directory.
        System.setProperty(OSSClient.DIR_PROPERTY, Files.createTempDirectory("oss").toFile().getAbsolutePath());
    }

    @After
    public void tearDown() {
        System.clearProperty(OSSClient.DIR_PROPERTY);
        // The income test sets both flags; they are cleared so no later test starts with them set.
        ConstantUtil.WHETHERBANKCARD = false;
        ConstantUtil.WHETHERAUTHENTIC = false;
    }

    /**
     * Starts the shop and waits until the merchant reply has drawn its name, which the scan and
     * save flows need first.
     */
    private static MyShopActivity openShop() throws Exception {
        final MyShopActivity shop = start(MyShopActivity.class, null);
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "小茶馆".equals(text(shop, R.id.shop_name));
            }
        });
        return shop;
    }

    private static void scan(MyShopActivity shop, String code) {
        shop.findViewById(R.id.me_shop_sao_ll).performClick();
        ShadowActivity.IntentForResult scanner = forResult(shop);
        assertEquals(ZxingActivity.class.getName(), scanner.intent.getComponent().getClassName());
        // The code is fed back as the scanner's reply: Base64 without line breaks, under the extra
        // "ID", with result code 2.
        String id = Base64.encodeToString(code.getBytes(), Base64.NO_WRAP);
        shadowOf(shop).receiveResult(scanner.intent, 2, new Intent().putExtra("ID", id));
    }

    @Test
    public void shopLoadsAndAScannedCodeIsAGroupCodeOrAPayment() throws Exception {
        // The verification reply names the group coding the confirmation screen must receive.
        TestBackend.answer("POST", "pingtuan/api/verification",
                "{\"groupCenter\":{\"businessCode\":\"B1\",\"groupCoding\":\"4409\"}}");
        TestBackend.answer("POST", "paying/api/pay/create", "{}");
        final MyShopActivity shop = openShop();
        assertEquals("businessCode=B1", TestBackend.last("/nearby/api/merchant-infos/by-business-code-base").query);
        // Loading the shop also copies its business code and name into static fields.
        assertEquals("B1", ConstantUtil.Store_businessCode);
        assertEquals("小茶馆", ConstantUtil.Store_name);

        // A group code is verified and opens PingTuanQueRenActivity with groupCoding 4409 from the
        // reply; no payment is created.
        scan(shop, "G:B1:4409:7");
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(shop).peekNextStartedActivity() != null;
            }
        });
        Intent group = shadowOf(shop).getNextStartedActivity();
        assertEquals(PingTuanQueRenActivity.class.getName(), group.getComponent().getClassName());
        assertEquals("4409", group.getStringExtra("groupCoding"));
        assertNull(TestBackend.last("/paying/api/pay/create"));

        // A code that is not a group code creates a payment and opens PaymentActivity.
        scan(shop, "P:9");
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(shop).peekNextStartedActivity() != null;
            }
        });
        assertEquals(PaymentActivity.class.getName(), next(shop));
        String paid = decode(TestBackend.last("/paying/api/pay/create").body);
        assertTrue(paid, paid.endsWith("&latitude=0&longitude=0"));
    }

    @Test
    public void aScannedCodeThatIsNotBase64IsLookedUpAsAPayment() throws Exception {
        MyShopActivity shop = openShop();
        shop.findViewById(R.id.me_shop_sao_ll).performClick();
        // The raw "12345" is fed back without encoding and still reaches pay/create in the body.
        shadowOf(shop).receiveResult(forResult(shop).intent, 2, new Intent().putExtra("ID", "12345"));
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return TestBackend.last("/paying/api/pay/create") != null;
            }
        });
        assertTrue(decode(TestBackend.last("/paying/api/pay/create").body).contains("12345"));
    }

    @Test
    public void aSaveTheServerRefusedCanBeTappedAgain() throws Exception {
        // A minimal draft, a group requirement and an empty description image list, set as the
        // static draft.
        AddCommodityInfoBean bean = new AddCommodityInfoBean();
        bean.setGroupRequire("2");
        bean.setCommodityInfoDescImageList(new ArrayList<AddCommodityInfoBean.CommodityInfoDescImageListEntity>());
        MyApplication.mCommodityInfo = bean;
        ProductYuLanActivity preview = start(ProductYuLanActivity.class, new Intent().putExtra("status", 1));
        // No save answer is registered yet, so this first save is refused by the backend.
        findText(preview.getWindow().getDecorView(), "保存").performClick();
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return TestBackend.last("/pingtuan/api/commodity-infos/merchant-edit") != null && TestBackend.quiet();
            }
        });
        // Runs the failure callback the refused reply posted, so the failure is handled before the
        // second tap.
        shadowOf(Looper.getMainLooper()).idle();
        TestBackend.answer("POST", "pingtuan/api/commodity-infos/merchant-edit", "{}");
        findText(preview.getWindow().getDecorView(), "保存").performClick();
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The draft is cleared on a successful save, so null here marks the second save's
                // success.
                return MyApplication.mCommodityInfo == null;
            }
        });
    }

    @Test
    public void newCommodityIsBuiltStepByStepAndSaved() throws Exception {
        TestBackend.answer("POST", "pingtuan/api/commodity-infos/merchant-edit", "{}");
        final AddCommodityZero zero = start(AddCommodityZero.class, null);
        ((EditText) zero.findViewById(R.id.et_commodity_name)).setText("龙井");
        ((EditText) zero.findViewById(R.id.et_commodity_summary)).setText("明前");
        ((EditText) zero.findViewById(R.id.et_commodity_left_value)).setText("0");
        ((EditText) zero.findViewById(R.id.et_commodity_sell_value)).setText("0");
        zero.findViewById(R.id.tv_next).performClick();
        // Inventory 0 is refused; at 10 the next refusal is the missing category.
        assertEquals("商品库存必须大于0", toast());
        ((EditText) zero.findViewById(R.id.et_commodity_left_value)).setText("10");
        zero.findViewById(R.id.tv_next).performClick();
        assertEquals("请选择商品分类", toast());
        zero.findViewById(R.id.rl_click_classify).performClick();
        ShadowActivity.IntentForResult classify = forResult(zero);
        // The category screen answers with code 1, a name and an id; the id C7 is what the save
        // sends as commodityClassInfoId.
        shadowOf(zero).receiveResult(classify.intent, 1,
                new Intent().putExtra("classify", "茶叶").putExtra("classifyId", "C7"));
        zero.findViewById(R.id.tv_next).performClick();

        AddCommodityType type = follow(zero, AddCommodityType.class);
        ((EditText) type.findViewById(R.id.et_min_person)).setText("2");
        ((EditText) type.findViewById(R.id.et_limit_time)).setText("49");
        type.findViewById(R.id.tv_next).performClick();
        // The group time limit must be 1 to 48 hours, so 49 is refused; 24 passes and is saved as
        // 86400, that is 24 times 3600 seconds.
        assertEquals("组团限时为1小时-48小时~", toast());
        ((EditText) type.findViewById(R.id.et_limit_time)).setText("24");
        type.findViewById(R.id.tv_next).performClick();
        assertEquals("请添加规格~", toast());
        type.findViewById(R.id.ll_addType).performClick();
        Dialog spec = ShadowDialog.getLatestDialog();
        ((EditText) spec.findViewById(R.id.et_guige)).setText("大杯");
        ((EditText) spec.findViewById(R.id.et_tuan_price)).setText("12.5");
        ((EditText) spec.findViewById(R.id.et_single_price)).setText("10");
        ((EditText) spec.findViewById(R.id.et_market_price)).setText("20");
        spec.findViewById(R.id.gg_srue).performClick();
        // A group price of 12.5 above a single price of 10 is refused.
        assertEquals("团购价不能大于单买价", toast());
        EditText single = (EditText) spec.findViewById(R.id.et_single_price);
        single.setText("15.999");
        // The single-price field keeps at most two decimals as typed, cutting 15.999 to 15.99
        // without rounding.
        assertEquals("15.99", single.getText().toString());
        spec.findViewById(R.id.gg_srue).performClick();
        type.findViewById(R.id.tv_next).performClick();

        final AddCommodityTwo two = follow(type, AddCommodityTwo.class);
        two.findViewById(R.id.tv_next).performClick();
        assertEquals("请添加商品图片", toast());
        GridView banner = (GridView) two.findViewById(R.id.gv_commodity_banner);
        // Tapping the first banner cell opens the picker, which pickImages answers with tea.png.
        banner.performItemClick(null, 0, 0);
        pickImages(two, pictures("tea.png"));
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Next is tapped on every poll because the step moves on only once the picture is
                // in; the wait ends when it starts the next screen.
                two.findViewById(R.id.tv_next).performClick();
                return shadowOf(two).peekNextStartedActivity() != null;
            }
        });
        AddCommodityThree three = follow(two, AddCommodityThree.class);
        three.findViewById(R.id.tv_commit).performClick();
        // Committing step three opens the preview, whose save button is found by its label.
        ProductYuLanActivity preview = follow(three, ProductYuLanActivity.class);
        findText(preview.getWindow().getDecorView(), "保存").performClick();
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return MyApplication.mCommodityInfo == null;
            }
        });
        // A successful save also finishes the first step of the chain.
        assertTrue(zero.isFinishing());

        JSONObject saved = new JSONObject(TestBackend.last("/pingtuan/api/commodity-infos/merchant-edit").body);
        assertEquals("龙井", saved.getString("commodityName"));
        assertEquals("10", saved.getString("commodityInventory"));
        assertEquals("C7", saved.getString("commodityClassInfoId"));
        assertEquals("B1", saved.getString("businessCode"));
        assertEquals("2", saved.getString("groupRequire"));
        assertEquals("86400", saved.getString("groupTimeSpan"));
        assertEquals("15.99", saved.getString("singlePurchasePrice"));
        assertEquals("12.5", saved.getString("groupPurchasePrice"));
        assertEquals("大杯", saved.getJSONArray("commodityInfoAttributeList").getJSONObject(0).getString("name"));
        // The commodity image is the uploaded picture's key, ending in "_tea.png".
        assertTrue(saved.getString("commodityImage").endsWith("_tea.png"));
        // A new commodity is saved with status CREATED.
        assertEquals("CREATED", saved.getString("commodityInfoStatus"));
        assertEquals("Bearer tok-shop", TestBackend.last("/pingtuan/api/commodity-infos/merchant-edit").authorization);
    }

    @Test
    public void withdrawingBeforeTheIncomeLoadedIsRefused() throws Exception {
        ConstantUtil.WHETHERBANKCARD = true;
        ConstantUtil.WHETHERAUTHENTIC = true;
        final MeShopIncomeActivity income = start(MeShopIncomeActivity.class, null);   // no income answered: 404
        // The failed income load shows its toast, which ends the wait.
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "获取店铺收入异常！".equals(toast());
            }
        });
        // With the income never loaded, the withdraw tap is refused as an insufficient balance
        // even though both flags are set, and nothing starts.
        income.findViewById(R.id.btn_tixian).performClick();
        assertEquals("提现余额不足！", toast());
        assertNull(next(income));
    }

    @Test
    public void anEmojiIsTakenOutOfTheCommodityNameAndTheRestKept() {
        AddCommodityZero zero = start(AddCommodityZero.class, null);
        EditText name = (EditText) zero.findViewById(R.id.et_commodity_name);
        // The leading symbol is stripped as the text is set, the rest stays, and a toast explains
        // why.
        name.setText("\u2600红茶");
        assertEquals("红茶", name.getText().toString());
        assertEquals("不能输入表情", toast());
    }
}
