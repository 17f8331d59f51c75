/*
 * Stands in for Ping++'s payment screen (com.pingplusplus.android.PaymentActivity), which no
 * registry serves. Plain stand-in for a billing service: it shows nothing and at once finishes
 * with RESULT_OK and the extra "pay_result" = "cancel", so no order is ever paid. The answer can be
 * changed only by a test's own call to setTestPayResult(...) (e.g. "success"); the app never calls
 * it.
 */
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PaymentActivity extends Activity {

    public static final String EXTRA_CHARGE = "com.pingplusplus.android.PaymentActivity.CHARGE";
    public static final String EXTRA_PAY_RESULT = "pay_result";
    public static final String RESULT_CANCEL = "cancel";

    private static volatile String sTestPayResult;

    /** Test hook only: the pay_result the next payments answer; null restores "cancel". */
    public static void setTestPayResult(String payResult) {
        sTestPayResult = payResult;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String answer = sTestPayResult != null ? sTestPayResult : RESULT_CANCEL;
        Intent result = new Intent();
        result.putExtra(EXTRA_PAY_RESULT, answer);
        setResult(RESULT_OK, result);
        finish();
    }
}
