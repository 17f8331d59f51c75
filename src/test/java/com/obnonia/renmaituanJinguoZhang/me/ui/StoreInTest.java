/*
 * Exercises the store application form. Each tap on submit is checked against the toast for the
 * first missing or bad field, then four pictures are uploaded and the application is sent. setUp
 * gives each test a temporary DB_FILE directory and seeds one province, city and area, so the city
 * picker offers a single choice. It also points the OSS client's storage at a temporary directory
 * through a system property and answers the register request, and tearDown clears the property and
 * the province list. The map and category pickers are answered by feeding results back to the
 * screen. Uploads are confirmed by counting the files in the OSS directory, and the second test
 * reads the contract URL the screen hands to StoreInHeTongActivity.
 */
package com.obnonia.renmaituanJinguoZhang.me.ui;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alibaba.sdk.android.oss.OSSClient;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.TestBackend;
import com.obnonia.renmaituanJinguoZhang.car.entity.Area;
import com.obnonia.renmaituanJinguoZhang.car.entity.City;
import com.obnonia.renmaituanJinguoZhang.car.entity.Province;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.concurrent.Callable;

import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.findText;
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

/** Applying for a store: the form's checks in order, four licence pictures uploaded, the application sent. */
@RunWith(RobolectricTestRunner.class)
public class StoreInTest {

    /**
     * The temporary directory given to the OSS client; upload counts the files that land under it.
     */
    private File oss;

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        ConstantUtil.TOKEN = "tok-store";
        ConstantUtil.USERID = "13800138000";
        // A fresh directory for each run, with a slash appended to the path, so the saved records
        // below start from empty storage.
        ConstantUtil.DB_FILE = Files.createTempDirectory("work").toFile().getAbsolutePath() + "/";
        oss = Files.createTempDirectory("oss").toFile();
        System.setProperty(OSSClient.DIR_PROPERTY, oss.getAbsolutePath());
        // the city database, as the app's city service fills it
        Province province = new Province();
        province.setName("北京");
        // The adcodes link the rows: the city's provAdcode 110000 matches the province and the
        // area's areaAdcode 110100 matches the city; 110000 and 110101 come back as provinceCode
        // and areaCode.
        province.setAdcode(110000);
        province.save();
        City city = new City();
        city.setName("北京市");
        city.setAdcode(110100);
        city.setProvAdcode(110000);
        city.save();
        Area area = new Area();
        area.setName("东城区");
        area.setAdcode(110101);
        area.setAreaAdcode(110100);
        area.save();
        // The only province on offer, so confirming the picker without scrolling takes these
        // seeded rows.
        ConstantUtil.PROVINCE_DATA = Collections.singletonList(province);
        // An empty reply is enough for the screen to finish and start the success screen.
        TestBackend.answer("POST", "nearby/api/merchant-infos/register", "{}");
    }

    @After
    public void tearDown() {
        // Clearing the property and the list stops them leaking into other tests in the same JVM.
        System.clearProperty(OSSClient.DIR_PROPERTY);
        ConstantUtil.PROVINCE_DATA = null;
    }

    /**
     * The form checks its fields in order, so each expected toast names the first field still
     * missing or invalid.
     */
    private static void tapSubmit(StoreInActivity screen, String expectedToast) {
        screen.findViewById(R.id.tv_certification).performClick();
        assertEquals(expectedToast, toast());
    }

    /**
     * Taps a picture view, feeds the file in through pickImages, and waits until the image folder
     * holds one subfolder with `uploaded` files and the latest dialog is closed; the fourth call,
     * for example, waits for 4 files.
     */
    private static void upload(final StoreInActivity screen, int picture, File pictures, final int uploaded) throws Exception {
        screen.findViewById(picture).performClick();
        pickImages(screen, pictures);
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                File[] stored = new File(System.getProperty(OSSClient.DIR_PROPERTY), "image").listFiles();
                // Every upload lands in one subfolder of "image", which is why its file count
                // grows by one per call.
                return stored != null && stored.length == 1 && stored[0].list().length == uploaded
                        && !ShadowDialog.getLatestDialog().isShowing();
            }
        });
    }

    @Test
    public void applicationIsCheckedUploadedAndSent() throws Exception {
        final StoreInActivity screen = start(StoreInActivity.class, null);
        // With nothing filled, the city is checked first.
        tapSubmit(screen, "请选择所在城市！");
        screen.findViewById(R.id.store_city_rl).performClick();
        // Waits until the latest dialog is showing and contains its 确定 button before pressing it.
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog picker = ShadowDialog.getLatestDialog();
                return picker != null && picker.isShowing() && findText(picker.getWindow().getDecorView(), "确定") != null;
            }
        });
        // Confirming picks the only seeded entries, giving "北京 北京市 东城区".
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertEquals("北京 北京市 东城区", text(screen, R.id.et_city_name));

        // Company name, company address and store name are filled together, since the next
        // expected toast moves straight on to the store address.
        tapSubmit(screen, "请输入公司名称");
        ((EditText) screen.findViewById(R.id.et_company_name)).setText("茶业公司");
        ((EditText) screen.findViewById(R.id.et_company_address)).setText("东城区1号");
        ((EditText) screen.findViewById(R.id.et_store_name)).setText("小茶馆");
        tapSubmit(screen, "请选择店铺地址");
        screen.findViewById(R.id.et_store_address).performClick();
        // forResult gives the activity started for a result; the map result is sent back with
        // latitude, longitude and address extras.
        ShadowActivity.IntentForResult map = forResult(screen);
        shadowOf(screen).receiveResult(map.intent, 0, new Intent().putExtra("latitude", "39.9")
                .putExtra("longitude", "116.4").putExtra("address", "东城区2号"));
        ((EditText) screen.findViewById(R.id.et_store_contact)).setText("王五");
        ((EditText) screen.findViewById(R.id.et_contact_phone)).setText("12345");
        // Five digits fail the phone format check, while a landline with an area code and a dash
        // passes.
        tapSubmit(screen, "联系电话格式不正确");
        ((EditText) screen.findViewById(R.id.et_contact_phone)).setText("010-12345678");
        screen.findViewById(R.id.contanttype_rl).performClick();
        ShadowActivity.IntentForResult category = forResult(screen);
        // categoryCode K9 is what the request later carries as categoriesCode.
        shadowOf(screen).receiveResult(category.intent, 0,
                new Intent().putExtra("categoryName", "茶饮").putExtra("categoryCode", "K9"));
        // Every field is now set, so only the licence and ID pictures remain.
        tapSubmit(screen, "请上传资质认证和身份证认证相关资料~");

        // One file is reused for all four views, which is why every sent URL ends in
        // "_licence.png".
        File pictures = pictures("licence.png");
        int[] views = {R.id.iv_zhizhao, R.id.iv_qita, R.id.iv_idcardzheng, R.id.iv_idcardfan};
        for (int i = 0; i < views.length; i++) {
            // Passes i + 1 because each upload adds one more file to the same OSS subfolder.
            upload(screen, views[i], pictures, i + 1);
        }
        // The agreement is checked last, after the pictures, and no register request goes out
        // while it fails.
        tapSubmit(screen, "请阅读与同意商户入驻合同！");
        assertNull(TestBackend.last("/nearby/api/merchant-infos/register"));

        ((CheckBox) screen.findViewById(R.id.cb_readit)).setChecked(true);
        screen.findViewById(R.id.tv_certification).performClick();
        // A successful register reply finishes the screen and starts the success screen.
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.isFinishing();
            }
        });
        assertEquals(StoreInSuccessActivity.class.getName(), next(screen));
        // Unlike the form-encoded settings requests, this body is JSON.
        JSONObject sent = new JSONObject(TestBackend.last("/nearby/api/merchant-infos/register").body);
        assertEquals("小茶馆", sent.getString("name"));
        assertEquals("东城区2号", sent.getString("address"));
        assertEquals("010-12345678", sent.getString("telephone"));
        assertEquals("K9", sent.getString("categoriesCode"));
        assertEquals("39.9", sent.getString("latitude"));
        // Only the suffix after the underscore is checked, so whatever prefix the upload adds is
        // left open.
        assertTrue(sent.getString("businessLicenseUrl").endsWith("_licence.png"));
        assertTrue(sent.getString("identityCardsOppositeUrl").endsWith("_licence.png"));
        assertEquals("110000", sent.getString("provinceCode"));
        assertEquals("110101", sent.getString("areaCode"));
        assertEquals("Bearer tok-store", TestBackend.last("/nearby/api/merchant-infos/register").authorization);
    }

    @Test
    public void contractIsFilledFromTheFormOnceTheAgreementIsTicked() {
        StoreInActivity screen = start(StoreInActivity.class, null);
        ((EditText) screen.findViewById(R.id.et_company_name)).setText("茶业公司");
        ((EditText) screen.findViewById(R.id.et_company_address)).setText("东城区1号");
        screen.findViewById(R.id.et_store_address).performClick();
        ShadowActivity.IntentForResult map = forResult(screen);
        shadowOf(screen).receiveResult(map.intent, 0, new Intent().putExtra("latitude", "39.9")
                .putExtra("longitude", "116.4").putExtra("address", "东城区2号"));
        // Opens the contract screen, whose weburl carries the form values as query parameters.
        screen.findViewById(R.id.tv_hetong).performClick();
        assertTrue(contract(screen).contains("companyName=公司名称&"));   // not agreed yet: the labels

        ((CheckBox) screen.findViewById(R.id.cb_readit)).setChecked(true);
        screen.findViewById(R.id.tv_hetong).performClick();
        String filled = contract(screen);
        assertTrue(filled, filled.contains("companyName=茶业公司&"));
        assertTrue(filled, filled.contains("storeLocation=东城区2号&"));
        assertTrue(filled, filled.contains("companyLocation=东城区1号&"));
        assertTrue(filled, filled.contains("linkMan=联系人&"));   // an empty field falls back to its label

        ((EditText) screen.findViewById(R.id.et_company_address)).setText("");
        screen.findViewById(R.id.tv_hetong).performClick();
        assertTrue(contract(screen).contains("companyLocation=企业地址&"));
    }

    /**
     * Asserts that the next started activity is the contract screen and returns its weburl extra;
     * getNextStartedActivity consumes that intent, so each click is read exactly once.
     */
    private static String contract(StoreInActivity screen) {
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(StoreInHeTongActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("weburl");
    }
}
