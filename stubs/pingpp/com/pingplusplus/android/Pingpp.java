/*
 * Stands in for Ping++'s payment entry (com.pingplusplus.android.Pingpp), which no registry serves.
 * Plain stand-in for a billing service: createPayment(activity, charge) opens PaymentActivity for
 * the result REQUEST_CODE_PAYMENT; it answers RESULT_OK with the extra "pay_result" = "cancel"
 * (nothing is paid). Only a test may change that answer, through PaymentActivity.setTestPayResult,
 * which nothing in the app calls.
 */
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;

public class Pingpp {

    public static final int REQUEST_CODE_PAYMENT = 1;

    public static void createPayment(Activity activity, String data) {
        Intent intent = new Intent(activity, PaymentActivity.class);
        intent.putExtra(PaymentActivity.EXTRA_CHARGE, data);
        activity.startActivityForResult(intent, REQUEST_CODE_PAYMENT);
    }
}
