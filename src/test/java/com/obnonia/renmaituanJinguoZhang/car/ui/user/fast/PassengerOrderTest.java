/*
 * Drives the passenger's map screen in two ride states using one fixed order. While waiting for a
 * driver, cancelling asks for the fee first, then cancels and opens payment. After the ride,
 * rating the driver needs a star and a label before anything is sent. open builds MainActivity
 * with Car_Status and the order as orderStr. Requests are checked through TestBackend.last, and
 * toasts and dialogs through Robolectric's shadows.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.user.fast;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.TestBackend;
import com.obnonia.renmaituanJinguoZhang.car.ui.CarTypeActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.user.main.MainActivity;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import static com.obnonia.renmaituanJinguoZhang.lepin.Screen.click;
import static com.obnonia.renmaituanJinguoZhang.lepin.Screen.sent;
import static com.obnonia.renmaituanJinguoZhang.lepin.Screen.sorted;
import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.text;
import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The passenger's booked ride: cancelling with a fee once a driver took it, and rating the driver after it. */
@RunWith(RobolectricTestRunner.class)
public class PassengerOrderTest {

    /**
     * The order as it arrives in orderStr; the driver name, the plate and the code T500 are what
     * the tests expect back.
     */
    private static final String ORDER = "{\"orderCode\":\"T500\",\"startPoint\":\"116.397428,39.90923\","
            + "\"endPoint\":\"116.43,39.93\",\"nickname\":\"王师傅\",\"licensePlate\":\"京A12345\","
            + "\"telephoneNumbe\":\"13800000000\",\"ratingInfo\":\"4.8\"}";

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        ConstantUtil.TOKEN = "tok";
    }

    /** The map screen in a ride's state, as the car tab and the trip list open it. */
    private static MainActivity open(int status) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        // Car_Status picks the ride state the screen opens in.
        intent.putExtra("Car_Status", status);
        intent.putExtra("orderStr", ORDER);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void cancellingAfterTheDriverCameShowsTheFeeAndOpensItsPayment() throws Exception {
        TestBackend.answer("POST", "taxi/api/TradeOrder/cancel-Order-Fee", "{\"payCancelFee\":true,\"cancelOrderFee\":5.0}");
        TestBackend.answer("POST", "taxi/api/TradeOrder/cancel-order", "{}");
        // In WAIT_DRIVER_STATUS the driver's name and plate come straight from ORDER.
        final MainActivity screen = open(ConstantUtil.WAIT_DRIVER_STATUS);
        assertEquals("王师傅", text(screen, R.id.car_siji_uname));
        assertEquals("京A12345", text(screen, R.id.car_siji_cpai));

        screen.findViewById(R.id.car_order_cancle).performClick();
        // Polls until a dialog with tv_prices exists, because the fee dialog appears only after
        // the fee answer.
        TestBackend.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_prices) != null;
            }
        });
        // The fee is asked for with PASSENGER as the one cancelling.
        assertEquals("cancelPeople=PASSENGER&orderCode=T500",
                sorted(TestBackend.last("/taxi/api/TradeOrder/cancel-Order-Fee").query));
        Dialog fee = ShadowDialog.getLatestDialog();
        TextView prices = (TextView) fee.findViewById(R.id.tv_prices);
        assertEquals("需支付5.0元取消费", prices.getText().toString());
        Spanned shown = (Spanned) prices.getText();
        // The first colour span must cover exactly the amount, 5.0, inside the fee text.
        ForegroundColorSpan price = shown.getSpans(0, shown.length(), ForegroundColorSpan.class)[0];
        assertEquals("5.0", shown.subSequence(shown.getSpanStart(price), shown.getSpanEnd(price)).toString());
        // Showing the fee sends no cancel yet; only the dialog button does that.
        assertNull(TestBackend.last("/taxi/api/TradeOrder/cancel-order"));

        fee.findViewById(R.id.btn_canncel).performClick();
        TestBackend.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                // peek leaves the intent in place, so getNextStartedActivity below still returns
                // it.
                return shadowOf(screen).peekNextStartedActivity() != null;
            }
        });
        assertEquals("cancelPeople=PASSENGER&orderCode=T500", sorted(TestBackend.last("/taxi/api/TradeOrder/cancel-order").query));
        Intent payment = shadowOf(screen).getNextStartedActivity();
        assertEquals(CarTypeActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals("T500", payment.getStringExtra("orderCode"));
        // The payment screen gets orderType 1 and the order code.
        assertEquals(1, payment.getIntExtra("orderType", 0));
    }

    @Test
    public void ratingTheDriverNeedsAStarAndALabel() throws Exception {
        // Two labels have grade 1 and one has grade 0; at the top score only the grade 1 labels
        // show.
        TestBackend.answer("GET", "taxi/api/EvaluationLable/lables-by-lableType", "{\"evaluationLables\":["
                + "{\"grade\":1,\"lableCode\":\"G1\",\"lableContent\":\"准时\"},{\"grade\":1,\"lableCode\":\"G2\",\"lableContent\":\"干净\"},"
                + "{\"grade\":0,\"lableCode\":\"B1\",\"lableContent\":\"绕路\"}]}");
        // The amount 26.5 from this answer is how the test knows the order info has loaded.
        TestBackend.answer("POST", "taxi/api/TradeOrder/orderInfo-And-EvaluationLable", "{\"tradeOrder\":{\"driverName\":\"王师傅\","
                + "\"amount\":\"26.5\",\"paid\":true,\"initiatePayment\":true,\"carPlateNumber\":\"京A12345\"}}");
        TestBackend.answer("POST", "taxi/api/evaluates/commit-evaluate", "{}");
        final MainActivity screen = open(ConstantUtil.TRIPED_STATUS);
        TestBackend.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return text(screen, R.id.car_order_money).equals("26.5");
            }
        });
        // Labels are fetched for the DRIVER label type.
        assertEquals("lableType=DRIVER", TestBackend.last("/taxi/api/EvaluationLable/lables-by-lableType").query);

        click(screen.findViewById(R.id.car_order_pingjia));
        Dialog rating = ShadowDialog.getLatestDialog();
        View submit = rating.findViewById(R.id.submit_button);
        // A submit with no star only shows the please_select_star toast.
        click(submit);
        assertEquals(screen.getString(R.string.please_select_star), toast());
        View stars = rating.findViewById(R.id.rating);
        long now = SystemClock.uptimeMillis();
        // A touch at the bar's right edge gives the top score, which is later sent as "5".
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, stars.getWidth() - 1, 1, 0));
        ViewGroup labels = (ViewGroup) rating.findViewById(R.id.bq_flowlayout);
        // The two labels are G1 and G2, the grade 1 ones; B1 is not shown.
        assertEquals(2, labels.getChildCount());
        click(submit);
        // A star without a label is still refused, and no request goes out.
        assertEquals(screen.getString(R.string.select_evaluate_label), toast());
        assertNull(TestBackend.last("/taxi/api/evaluates/commit-evaluate"));

        // Child 1 is G2, the only code sent.
        click(labels.getChildAt(1));
        ((TextView) rating.findViewById(R.id.comment_et_value)).setText("很好");
        click(submit);
        TestBackend.idleUntil(sent("/taxi/api/evaluates/commit-evaluate"));
        JSONObject sent = JSONObject.parseObject(TestBackend.last("/taxi/api/evaluates/commit-evaluate").body);
        // evaluationObject is sent as "DIVER".
        assertEquals("DIVER", sent.getString("evaluationObject"));
        // Each chosen code is followed by a comma, so one label gives "G2,".
        assertEquals("G2,", sent.getString("lableCodes"));
        assertEquals("5", sent.getString("score"));
        assertEquals("很好", sent.getString("textExcerpt"));
        assertEquals("T500", sent.getString("orderCode"));
        // The success toast comes after the answer to commit-evaluate.
        TestBackend.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return screen.getString(R.string.evaluate_success).equals(toast());
            }
        });
    }
}
