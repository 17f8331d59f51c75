/*
 * Entry screen for binding a new bank card. The title bar's back action closes it. Tapping
 * band_card opens MyBankAddCardActivity in "bindcard" mode and then finishes this screen.
 */
package com.obnonia.renmaituanJinguoZhang.me.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;

/**
 * 新增银行卡界面
 */
public class MyBankAddActivity extends BaseMapActivity implements View.OnClickListener {
    private Context mContext;
    private TextView bandCard;

    @Override
    public int bindLayout() {
        return R.layout.activity_me_bank_add;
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
        initBackTitleBar(getString(R.string.bind_bank), Gravity.CENTER, R.color.black_color, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setTitleBgColor(getResources().getColor(R.color.white_color));
        bandCard = (TextView) findViewById(R.id.band_card);
        bandCard.setOnClickListener(this);


    }

    @Override
    public void doBusiness(Context mContext) {
        this.mContext = mContext;

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.band_card:
                Intent intent = new Intent(this, MyBankAddCardActivity.class);
                // "bindcard" marks a first binding, while MyBankActivity sends "changecard" plus
                // an id to the same add-card screen.
                intent.putExtra("type", "bindcard");
                startActivity(intent);

                // Finishing after the start removes this screen from the back stack, so leaving
                // the add-card screen returns to the screen that opened this one.
                finish();
                break;
        }

    }
}
