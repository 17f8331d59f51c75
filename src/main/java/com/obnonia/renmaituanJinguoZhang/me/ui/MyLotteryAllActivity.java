/*
 * Menu screen with two rows that open the user's lottery orders or prizes. Every row tap goes
 * through onClick, which does nothing without a network connection. When the user is not logged
 * in, it shows a toast, opens the login screen and closes this one; otherwise the view id picks
 * the target activity.
 */
package com.obnonia.renmaituanJinguoZhang.me.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import com.obnonia.renmaituanJinguoZhang.LoginBeginActivity;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.lottery.ui.LotteryMyJiangPinActivity;
import com.obnonia.renmaituanJinguoZhang.lottery.ui.LotteryOrderActivity;
import com.obnonia.renmaituanJinguoZhang.util.ToolNetwork;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;

public class MyLotteryAllActivity extends BaseMapActivity implements View.OnClickListener{


    /**
     * Assigned in doBusiness from the context the base class passes in, and null until then.
     */
    private Context mContext;
    private RelativeLayout meLuckyFl;
    private RelativeLayout meMyJiangpin;

    @Override
    public int bindLayout() {
        return R.layout.activity_me_lottery_all;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle = TitleBar.THEME_STYLE.WHITE_STYLE;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {

        initBackTitleBar("我的购彩", Gravity.CENTER, R.color.black_color, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setTitleBgColor(getResources().getColor(R.color.white_color));
        //我的奖品
        meMyJiangpin= (RelativeLayout) findViewById(R.id.me_my_jiangpin);

        meMyJiangpin.setOnClickListener(this);

        meLuckyFl= (RelativeLayout) findViewById(R.id.me_my_lucky);
        meLuckyFl.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onClick(View view) {
        // Without a network connection the tap is dropped and no toast is shown.
        if (ToolNetwork.checkNetwork()) {
            if(!ConstantUtil.ISLOGIN){
                ToolToast.showShort(MyLotteryAllActivity.this, "请先登录！");
                getOperation().forward(LoginBeginActivity.class);
                // Finishing here removes this screen from the back stack, so leaving the login
                // screen does not return to it.
                finish();
            }else{
                // Only the two row ids are handled, and any other id reaching this switch leads to
                // no action.
                switch (view.getId()){
                    case R.id.me_my_lucky:
                        getOperation().forward(LotteryOrderActivity.class);
                        break;
                    case R.id.me_my_jiangpin:
                        getOperation().forward(LotteryMyJiangPinActivity.class);
                        break;
                }
            }
        }

    }
}
