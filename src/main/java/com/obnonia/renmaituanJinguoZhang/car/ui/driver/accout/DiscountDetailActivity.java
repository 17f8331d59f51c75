/*
 * Shows one discount record handed over by the caller: bank name, bank account, the discount
 * amount without its sign and the cost type. start stores the record in the intent under
 * "discountDetail", and init reads it back with the same key; no request is made.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.car.entity.DiscountBean;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.BaseDriverActivity;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;

/**
 * 折扣明细(司机端)
 */

public class DiscountDetailActivity extends BaseDriverActivity {
    @BindView(R.id.textView_bankName) TextView textView_bankName;
    @BindView(R.id.textView_bankcardNum) TextView textView_bankcardNum;
    @BindView(R.id.textView_discountAmount) TextView textView_discountAmount;
    @BindView(R.id.textView_costType) TextView textView_costType;
    DiscountBean bean;

    /**
     * The record travels as an extra that init reads with getSerializableExtra, so the key here
     * and there must match.
     */
    public static void start(Context context,DiscountBean balance){
        Intent intent =new Intent(context,DiscountDetailActivity.class);
        intent.putExtra("discountDetail",balance);
        context.startActivity(intent);
    }

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle = TitleBar.THEME_STYLE.BLACK_STYLE;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_discount_detail;
    }

    @Override
    public void init() {
        super.init();
        bean= (DiscountBean) getIntent().getSerializableExtra("discountDetail");
        // Without the extra, the views keep whatever text the layout gives them.
        if (bean!=null){
            textView_bankName.setText(bean.getBankName());
            textView_bankcardNum.setText(bean.getBankAccount());

            //折扣金额，RMB
            double money = Math.abs(Double.valueOf(bean.getReceiptsAmount()));
            // money is the amount string parsed by Double.valueOf with its sign dropped, so -25.5
            // shows as 25.5; a null or non-numeric string makes the parse throw.
            textView_discountAmount.setText(money+"");

            textView_costType.setText(bean.getCostType());
        }
    }

    /**
     * Nothing to load; everything comes from the intent.
     */
    @Override
    public void doBusiness() {

    }

    @Override
    public String setBannerTitle() {
        return getResources().getString(R.string.discountHistory);
    }
}
