/*
 * Shows a waiting screen for an order and offers two ways out. The order code comes from the
 * intent extra; confirming just closes the screen, while cancelling opens OrdersCanncelActivity
 * with the same code and then closes this one.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.BaseDriverActivity;

public class OrdersWaitingActivity extends BaseDriverActivity implements View.OnClickListener {


    @BindView(R.id.btn_sure)
    Button btn_sure;

    @BindView(R.id.btn_canncel)
    Button btn_canncel;

    /**
     * Same key name as in OrdersCanncelActivity, though each class reads only its own constant.
     */
    private final static String ORDER_CODE = "ORDER_CODE";

    private String orderCode;

    @Override
    public int bindLayout() {
        return R.layout.activity_waiting_order;
    }

    /**
     * Nothing is loaded for this screen; the buttons set up in init are all it does.
     */
    @Override
    public void doBusiness() {
    }

    @Override
    public void init() {
        super.init();
        btn_sure.setOnClickListener(this);
        btn_canncel.setOnClickListener(this);
        // Null when launched without the extra; it is passed on unchanged, and
        // OrdersCanncelActivity finishes when it gets an empty code.
        orderCode = getIntent().getStringExtra(ORDER_CODE);
    }

    public static void launch(Activity context, String orderCode) {
        Intent i = new Intent();
        i.setClass(context, OrdersWaitingActivity.class);
        i.putExtra(ORDER_CODE, orderCode);
        context.startActivity(i);
    }

    @Override
    public String setBannerTitle() {
        return getResources().getString(R.string.driver_order_waiting_title);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                finish();
                break;

            case R.id.btn_canncel:
                // The cancel screen is started before this one finishes, so going back from it
                // skips the waiting screen.
                OrdersCanncelActivity.launch(this, orderCode);
                finish();
                break;

            default:
                break;
        }
    }
}
