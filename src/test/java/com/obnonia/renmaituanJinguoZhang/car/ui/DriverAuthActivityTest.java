/*
 * Walks the driver sign-up through three screens: DriverAuthActivity for car and licence facts,
 * UpCredentialsActivity for two photos, and UpCarInfosActivity, which sends everything to
 * add-driver-v2. setUp scripts the identity answer and waits until the name shows, so every test
 * starts with the identity loaded unless it resets the backend. Results of screens the form opens
 * are fed back through shadows or the EventBus. Only the image grid is actually built, against a
 * temporary picture folder.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.TestBackend;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.eventEntity.CarChooseEvent;

import de.greenrobot.event.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The driver sign-up: car and licence facts, the two document photos, then sending it all. */
@RunWith(RobolectricTestRunner.class)
public class DriverAuthActivityTest {

    /**
     * The first screen, built in setUp. One test rebuilds it after a reset.
     */
    private DriverAuthActivity auth;

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        ConstantUtil.TOKEN = "tok";
        ConstantUtil.USERID = "u42";
        // The identity answer supplies the name shown on the first screen and the identity code
        // expected on the last.
        TestBackend.answer("GET", "uaa/api/authentications/info", "{\"name\":\"王五\",\"identity\":\"110101199001011234\"}");
        auth = Robolectric.buildActivity(DriverAuthActivity.class).setup().get();
        // Waiting on the name means the identity answer has been applied before any test step
        // runs.
        TestBackend.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return text(auth, R.id.tvDriverName).equals("王五");
            }
        });
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Fills the first step as the city screen, the car screens and the date picker would. */
    private void fillFirstStep(String plate) {
        // The city row starts a screen for result. Its intent is answered with code 200 and the
        // chosen city, as the city screen would answer.
        auth.findViewById(R.id.lyCity).performClick();
        Intent city = new Intent();
        city.putExtra("cityName", "广东省深圳市");
        city.putExtra("cityCode", "0755");
        shadowOf(auth).receiveResult(shadowOf(auth).getNextStartedActivityForResult().intent, 200, city);
        // Drops the next plain started activity, so later checks see only what Next starts.
        shadowOf(auth).getNextStartedActivity();
        // The car choice arrives as an event carrying brand, model and colour. The last screen
        // shows them joined by commas.
        EventBus.getDefault().post(new CarChooseEvent("大众", "朗逸", "白色"));
        ((TextView) auth.findViewById(R.id.tvFirstDrivingLicenceDate)).setText("2010-05-06");
        ((EditText) auth.findViewById(R.id.etCarPlateNumber)).setText(plate);
        ((EditText) auth.findViewById(R.id.etCarOwnerName)).setText("王五");
        // Next checks the form and either toasts or starts the credentials screen.
        auth.findViewById(R.id.btnNext).performClick();
    }

    @Test
    public void missingOrWrongFactsStayOnTheFirstStep() {
        auth.findViewById(R.id.btnNext).performClick();
        // An empty form gives please_input_all_info.
        assertEquals(auth.getString(R.string.please_input_all_info), ShadowToast.getTextOfLatestToast());
        // Unlike the accepted 京A12345 below, this plate has no letter after its first character,
        // and it is rejected with please_input_car_num.
        fillFirstStep("京12345");
        assertEquals(auth.getString(R.string.please_input_car_num), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(auth).getNextStartedActivity());
    }

    @Test
    public void withoutTheDriversIdentityNextDoesNotGoOn() throws Exception {
        // After the reset the identity request finds no answer, and even a complete first step
        // then starts nothing.
        TestBackend.reset();
        auth = Robolectric.buildActivity(DriverAuthActivity.class).setup().get();
        fillFirstStep("京A12345");
        assertNull(shadowOf(auth).getNextStartedActivity());
    }

    @Test
    public void signUpSendsTheDriverWithBothPhotos() throws Exception {
        fillFirstStep("京A12345");
        Intent next = shadowOf(auth).getNextStartedActivity();
        // Built with the intent the first screen started, which carries its facts forward.
        final UpCredentialsActivity credentials = Robolectric.buildActivity(UpCredentialsActivity.class, next).setup().get();
        // Next with no photo yet is refused.
        credentials.findViewById(R.id.btnNext).performClick();
        assertEquals(credentials.getString(R.string.please_upload_need_photo), ShadowToast.getTextOfLatestToast());

        File pictures = Files.createTempDirectory("pictures").toFile();
        // A plain 40×30 PNG. The image grid is pointed at this folder through DIR_PROPERTY, so
        // card.png is what it returns.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", new File(pictures, "card.png"));
        System.setProperty(ImageGridActivity.DIR_PROPERTY, pictures.getAbsolutePath());
        for (int id : new int[]{R.id.ivDriverCardFrontPic, R.id.ivTravelCardFrontPic}) {
            credentials.findViewById(id).performClick();
            // Each photo view opens the gallery for result. The gallery's own result code and
            // intent are passed back unchanged.
            ShadowActivity.IntentForResult pick = shadowOf(credentials).getNextStartedActivityForResult();
            Activity gallery = Robolectric.buildActivity(ImageGridActivity.class, pick.intent).setup().get();
            shadowOf(credentials).receiveResult(pick.intent, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
            // A photo's handling is taken as done once the latest dialog is no longer showing.
            TestBackend.idleUntil(new Callable<Boolean>() {
                public Boolean call() {
                    return !ShadowDialog.getLatestDialog().isShowing();
                }
            });
        }
        // Cleared so later tests do not find the folder.
        System.clearProperty(ImageGridActivity.DIR_PROPERTY);
        credentials.findViewById(R.id.btnNext).performClick();
        Intent last = shadowOf(credentials).getNextStartedActivity();
        final UpCarInfosActivity infos = Robolectric.buildActivity(UpCarInfosActivity.class, last).setup().get();
        // The car choice, and the identity code loaded in setUp, carry through to the last screen.
        assertEquals("大众,朗逸,白色", text(infos, R.id.tvCarType));
        assertEquals("110101199001011234", text(infos, R.id.tvIdCode));

        // The add route answers with the plain text "ok".
        TestBackend.answer("POST", "taxi/api/drivers/add-driver-v2", "ok");
        infos.findViewById(R.id.btnNext).performClick();
        TestBackend.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return infos.isFinishing();
            }
        });
        // The sent body is parsed as JSON. phone is expected to hold the USERID value u42.
        JSONObject sent = JSONObject.parseObject(TestBackend.last("/taxi/api/drivers/add-driver-v2").body);
        assertEquals("0755", sent.getString("areaCode"));
        assertEquals("京A12345", sent.getString("carPlateNumber"));
        assertEquals("朗逸", sent.getString("carType"));
        assertEquals("u42", sent.getString("phone"));
        // Both photos came from the same file, so both paths end in card.png. The first check
        // shows the actual path if it fails.
        assertTrue(sent.getString("driverCardImageFront"), sent.getString("driverCardImageFront").endsWith("card.png"));
        assertTrue(sent.getString("travelCardImageFront").endsWith("card.png"));
        assertEquals(DriverAuthAuditActivity.class.getName(),
                shadowOf(infos).getNextStartedActivity().getComponent().getClassName());
        // the earlier steps close with it
        assertTrue(auth.isFinishing());
        // Along with the first screen, the credentials screen is expected to finish once the
        // sign-up succeeds.
        assertTrue(credentials.isFinishing());
    }
}
