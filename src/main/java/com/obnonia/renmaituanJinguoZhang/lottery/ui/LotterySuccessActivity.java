/*
 * Shows the result screen after a reservation order is placed, using the order number and issue
 * count passed in the parameters. The detail button opens a multi-issue order screen or the single
 * order detail, depending on that count. Every exit calls lotterySuccess on the application and
 * finishes this screen. That covers the back button, the detail button and the continue button.
 */
package com.obnonia.renmaituanJinguoZhang.lottery.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.MyApplication;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.base.Operation;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;

public class LotterySuccessActivity extends BaseMapActivity implements View.OnClickListener {
    private TextView detailBtn, jxydBtn;

    private String orderNo;
    private String allqi;

    @Override
    public int bindLayout() {
        return R.layout.activity_lottery_yuyue_success;

    }

    @Override
    public void initParms(Bundle parms) {
        // Both values come from the parameters. allqi is read as a decimal issue count when the
        // detail button is pressed.
        orderNo = parms.getString("orderNo");
        allqi = parms.getString("allqi");
    }

    @Override
    public void doBusiness(Context mContext) {
    }

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle = TitleBar.THEME_STYLE.WHITE_STYLE;
    }


    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Backing out runs the same cleanup as the buttons: finish plus lotterySuccess.
        initBackTitleBar("预约订单发布", Gravity.CENTER, R.color.base_home_lottery_black, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                ((MyApplication) getApplication()).lotterySuccess();
            }
        });
        setButtomLine(0);
        detailBtn = (TextView) findViewById(R.id.detail_btn);
        detailBtn.setOnClickListener(this);
        jxydBtn = (TextView) findViewById(R.id.jxyd_btn);
        jxydBtn.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.detail_btn:
                Operation op = new Operation(this);
                op.addParameter("orderNo", orderNo);
                if (ToolValidate.isNotEmpty(allqi)) {
                    // For example, "3" opens LotteryZhuiHaoOrderActivity, while "1" or an empty
                    // value opens LotteryOrderDetail. A non-numeric value throws
                    // NumberFormatException.
                    if (Integer.parseInt(allqi) > 1) {
                        op.forward(LotteryZhuiHaoOrderActivity.class);
                    } else {
                        op.forward(LotteryOrderDetail.class);
                    }
                } else {
                    op.forward(LotteryOrderDetail.class);
                }
                // Finishes after forwarding so that going back from the detail screen does not
                // return here.
                finish();
                ((MyApplication) getApplication()).lotterySuccess();
                break;
            case R.id.jxyd_btn:
                ((MyApplication) getApplication()).lotterySuccess();
                finish();
                break;
        }
    }
}
