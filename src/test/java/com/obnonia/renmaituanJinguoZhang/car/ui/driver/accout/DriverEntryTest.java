/*
 * Walks the driver entry of MeFragment using shared helpers from Screen and MeScreens, where
 * follow turns the last started intent into the next screen. Each test registers its backend
 * answers up front. With taxiUserType 1 the entry leads through five join steps whose inputs all
 * end up in one add-driver-taxi request. With 2 it opens the account screen, whose car list shows
 * and switches the car in use. Photo slots are filled by answering the gallery with the file from
 * setUp and waiting for the upload dialog to close.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.TestBackend;
import com.obnonia.renmaituanJinguoZhang.car.ui.DriverAuthAuditActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.DriverJoinActivity;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.me.ui.MeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.concurrent.Callable;

import static com.obnonia.renmaituanJinguoZhang.lepin.Screen.click;
import static com.obnonia.renmaituanJinguoZhang.lepin.Screen.sorted;
import static com.obnonia.renmaituanJinguoZhang.lepin.Screen.started;
import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.follow;
import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.forResult;
import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.meTab;
import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.pickImages;
import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.pictures;
import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.text;
import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The driver entry of the "我的" tab: joining as a taxi driver, and an approved driver's account and cars. */
@RunWith(RobolectricTestRunner.class)
public class DriverEntryTest {

    private File pictures;

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        ConstantUtil.TOKEN = "tok";
        // One image file reused for every photo slot, which is why every uploaded photo value ends
        // with card.png.
        pictures = pictures("card.png");
    }

    /** Taps a photo slot, answers the gallery with the picture and waits for its upload. */
    private void photo(Activity step, int slot) throws Exception {
        click(step.findViewById(slot));
        pickImages(step, pictures);
        // getLatestDialog must not be null here, so the slot is expected to have shown the dialog
        // that the upload closes.
        TestBackend.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return !ShadowDialog.getLatestDialog().isShowing();
            }
        });
    }

    /**
     * Sets the text directly, bypassing any picker the field may open on a tap.
     */
    private static void type(Activity step, int id, String text) {
        ((TextView) step.findViewById(id)).setText(text);
    }

    @Test
    public void joiningAsATaxiDriverSendsIdentityCompanyCarAndWorkLicence() throws Exception {
        TestBackend.answer("GET", "uaa/api/authentications/info", "{\"name\":\"王五\",\"identity\":\"110101199001011234\"}");
        TestBackend.answer("GET", "taxi/api/TaxiCompanyInfos-by-AreaCode", "{\"taxiCompanyInfos\":[{\"companyCode\":\"C7\",\"companyName\":\"首汽\"}]}");
        TestBackend.answer("POST", "taxi/api/drivers/add-driver-taxi", "{\"success\":true}");
        // taxiUserType 1 makes the driver entry open DriverJoinActivity.
        MeFragment me = meTab("{\"userAuthentication\":true,\"taxiUserType\":\"1\",\"userId\":\"u42\"}");
        me.findViewById(R.id.me_driver_jf).performClick();
        DriverJoinActivity join = follow(me.getActivity(), DriverJoinActivity.class);
        // The taxi option is chosen before btn_join, which then opens TaxiCarIntoActivity.
        join.findViewById(R.id.lyTaxi).performClick();
        join.findViewById(R.id.btn_join).performClick();
        TaxiCarIntoActivity into = follow(join, TaxiCarIntoActivity.class);
        click(into.findViewById(R.id.taxi_btnNext));

        final TaxiIntoIdentityActivity identity = follow(into, TaxiIntoIdentityActivity.class);
        // The identity step fills the name and id code from the uaa info answer, asynchronously.
        TestBackend.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return text(identity, R.id.tvIdCode).equals("110101199001011234");
            }
        });
        assertEquals("王五", text(identity, R.id.tvDriverName));
        photo(identity, R.id.identity_photo_rl);
        type(identity, R.id.tvFirstDate, "2010-05-06");
        click(identity.findViewById(R.id.taxi_btnNext));

        TaxiIntoCompanyActivity company = follow(identity, TaxiIntoCompanyActivity.class);
        click(company.findViewById(R.id.lyCity));
        Intent city = new Intent().putExtra("cityName", "北京市").putExtra("cityCode", "010");
        // Answers the city picker's request with result code 200 and cityCode 010, which the
        // company list then queries by.
        shadowOf(company).receiveResult(forResult(company).intent, 200, city);
        click(company.findViewById(R.id.lyCompany));
        final TaxiCompanyListActivity companies = follow(company, TaxiCompanyListActivity.class);
        TestBackend.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return ((ListView) companies.findViewById(R.id.find_list)).getChildCount() == 1;
            }
        });
        assertTrue(TestBackend.last("/taxi/api/TaxiCompanyInfos-by-AreaCode").query.contains("010"));
        ((ListView) companies.findViewById(R.id.find_list)).getChildAt(0).performClick();
        assertEquals("首汽", text(company, R.id.tvCompany));
        click(company.findViewById(R.id.taxi_btnNext));

        TaxiIntoCarInfoActivity car = follow(company, TaxiIntoCarInfoActivity.class);
        type(car, R.id.tv_carNum_begin, "京B");
        type(car, R.id.tv_carNum_end, "12345");
        type(car, R.id.tvRegisterDate, "2015-03-04");
        type(car, R.id.etOwner, "王五");
        photo(car, R.id.ivDriverSelect);
        photo(car, R.id.ivPhotoSelect);
        click(car.findViewById(R.id.taxi_btnNext));

        TaxiIntoJobActivity job = follow(car, TaxiIntoJobActivity.class);
        type(job, R.id.jobnum, "J2018");
        photo(job, R.id.ivJobSelect);
        click(job.findViewById(R.id.taxi_btnNext));
        // The last step sends add-driver-taxi and starts the audit screen only after its answer.
        TestBackend.idleUntil(started(job));
        assertEquals(DriverAuthAuditActivity.class.getName(), shadowOf(job).getNextStartedActivity().getComponent().getClassName());
        JSONObject sent = JSONObject.parseObject(TestBackend.last("/taxi/api/drivers/add-driver-taxi").body);
        assertEquals("Bearer tok", TestBackend.last("/taxi/api/drivers/add-driver-taxi").authorization);
        assertEquals("王五", sent.getString("name"));
        assertEquals("110101199001011234", sent.getString("idCode"));
        assertEquals("010", sent.getString("areaCode"));
        assertEquals("C7", sent.getString("companyCode"));
        // The two plate fields are joined, 京B plus 12345.
        assertEquals("京B12345", sent.getString("carPlateNumber"));
        assertEquals("J2018", sent.getString("workLicenseNumber"));
        assertEquals("TAXI", sent.getString("driverType"));
        // Each of the four photo fields holds an uploaded name ending with the picture's file
        // name.
        for (String photo : new String[]{"driverPhoto", "travelCardImageFront", "carPhotoFront", "workLicensePhoto"}) {
            assertTrue(photo, sent.getString(photo).endsWith("card.png"));
        }
        // the earlier steps close with it
        assertTrue(job.isFinishing() && car.isFinishing() && company.isFinishing() && identity.isFinishing() && into.isFinishing());
    }

    /**
     * Builds one car of the authentication list; its code is compared with the driver's useCarCode
     * to choose the marked row.
     */
    private static String car(String code, String plate) {
        return "{\"carCode\":\"" + code + "\",\"carBrand\":\"大众\",\"carType\":\"朗逸\",\"carColor\":\"白色\","
                + "\"carPlateNumber\":\"" + plate + "\",\"vehicleType\":\"TAXI\"}";
    }

    /** The row of the car list that shows plate, with the switch mark it shows. */
    private static String row(ListView cars, int position) {
        // A fresh view from the adapter with no convertView, so the row shows the adapter's
        // current data rather than a recycled view.
        View row = cars.getAdapter().getView(position, null, cars);
        ImageView mark = (ImageView) row.findViewById(R.id.imageView_switchCar);
        // The mark must have a drawable; only one created from R.mipmap.checked counts as in use.
        return ((TextView) row.findViewById(R.id.textView_carCertificate)).getText() + (shadowOf(mark.getDrawable()).getCreatedFromResId() == R.mipmap.checked ? " 在用" : "");
    }

    @Test
    public void approvedDriverSeesTheCarsSwitchesOneAndCannotAddAnEmptyCar() throws Exception {
        // auditState 1 with useCarCode C1 makes C1 the car in use.
        TestBackend.answer("GET", "taxi/api/drivers/query-driver-info", "{\"driver\":{\"auditState\":1,\"name\":\"王五\",\"useCarCode\":\"C1\"}}");
        TestBackend.answer("POST", "taxi/api/driver-authentications/query-Authentication-Info",
                "[" + car("C1", "京B11111") + "," + car("C2", "京B22222") + "]");
        TestBackend.answer("GET", "taxi/api/admin/drivers/switch-Vehicle", "{}");
        MeFragment me = meTab("{\"userAuthentication\":true,\"taxiUserType\":\"2\",\"userId\":\"u42\",\"mobiles\":\"13800138000\"}");
        me.findViewById(R.id.me_driver_jf).performClick();
        // The account screen is started only after the driver info answers, so this waits for the
        // start before following it.
        TestBackend.idleUntil(started(me.getActivity()));
        final DriverAccountActivity account = follow(me.getActivity(), DriverAccountActivity.class);
        TestBackend.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return text(account, R.id.textName).equals("王五");
            }
        });

        account.findViewById(R.id.linearLayout_myCar).performClick();
        MyCarActivity cars = follow(account, MyCarActivity.class);
        final ListView list = (ListView) cars.findViewById(R.id.listView_myCar);
        TestBackend.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getCount() == 2;
            }
        });
        // The car list is queried by userId u42, taken from the me answer.
        assertEquals("userId=u42", TestBackend.last("/taxi/api/driver-authentications/query-Authentication-Info").query);
        assertEquals("京B11111 在用", row(list, 0));
        assertEquals("京B22222", row(list, 1));

        // Clicking row 1 asks to switch to C2; the list reloads and the mark moves to that row.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        TestBackend.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getCount() == 2 && row(list, 1).endsWith("在用");
            }
        });
        // sorted makes the order of the query parameters irrelevant; userId here carries the
        // mobiles value from the me answer, not u42.
        assertEquals("carCode=C2&userId=13800138000", sorted(TestBackend.last("/taxi/api/admin/drivers/switch-Vehicle").query));
        assertEquals("京B11111", row(list, 0));

        click(cars.findViewById(R.id.button_addCar));
        AddCarActivity add = follow(cars, AddCarActivity.class);
        // With no field filled, btnNext only toasts: no Add-Authentications request is sent and
        // the screen stays open.
        click(add.findViewById(R.id.btnNext));
        assertEquals(add.getString(R.string.sure_submit_info), toast());
        assertNull(TestBackend.last("/taxi/api/driver-authentications/Add-Authentications"));
        assertFalse(add.isFinishing());
    }
}
