/*
 * Shows the fare breakdown of a trip still in progress. It uses a FeeTripingDetailEntity passed in
 * the bundle under "mFeeInfoEntity" and the same layout as the order payment screen. No detail
 * request is made: doBusiness gives the entity straight to the presenter's getFeeOrderList and
 * then shows its total. The pay button is hidden in init and never shown again, and its click case
 * does nothing. The presenter is injected and bound in injectActiviy and must be in place before
 * doBusiness.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.car.adapter.UserNormalPricesAdapter;
import com.obnonia.renmaituanJinguoZhang.car.entity.FeeInfoEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.FeeTripingDetailEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.UserNormalPricesEntity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.BaseDriverActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.WebViewActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip.presenter.DriverChargeDetailsPrestener;
import com.obnonia.renmaituanJinguoZhang.car.ui.user.view.CarOrderPayView;
import com.obnonia.renmaituanJinguoZhang.di.component.ActivityComponent;
import com.obnonia.renmaituanJinguoZhang.util.DialogUtil;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;
import com.obnonia.renmaituanJinguoZhang.widget.listview.MyListView;

import java.util.List;

import javax.inject.Inject;

/**
 * 行程中详单页面
 */

public class CarTripingFeeActivity extends BaseDriverActivity implements View.OnClickListener, CarOrderPayView {
    private TextView mTvAmount;
    private MyListView mMyListView = null;
    /**
     * Comes only from the bundle in initParms; doBusiness and initViewData both dereference it.
     */
    private FeeTripingDetailEntity mFeeInfoEntity= null;
    private UserNormalPricesAdapter<UserNormalPricesEntity> mUserNormalPricesAdapter = null;
    private TextView mBtnPay;

    private String orderCode;
    private int type;
    @Inject
    DriverChargeDetailsPrestener driverChargeDetailsPrestener;
    @Override
    public int bindLayout() {
        return R.layout.activity_car_order_pay;
    }

    @Override
    public void initParms(Bundle parms) {
        // The extra must hold a FeeTripingDetailEntity, or the cast throws ClassCastException. If
        // the key is absent the value is null, and initViewData then fails on getTotal.
        mFeeInfoEntity = (FeeTripingDetailEntity) parms.getSerializable("mFeeInfoEntity");
    }

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle= TitleBar.THEME_STYLE.BLACK_STYLE;
    }

    @Override
    public void init() {
        super.init();
        mContext = this;
        mTvAmount = (TextView)findViewById(R.id.tv_total_prices);
        mMyListView = (MyListView)findViewById(R.id.list_surcharge);
        mBtnPay = (TextView)findViewById(R.id.btn_pay);
        // Stays hidden, because no method here makes it visible.
        mBtnPay.setVisibility(View.GONE);
        mBtnPay.setOnClickListener(this);

        titleBar.addRightTextView(getString(R.string.valuation_rules), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //查看计费规则
                DialogUtil.getInstallce().showValuationRule(mContext, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //特殊说明
                        WebViewActivity.start(mContext, getString(R.string.transfer_price_rules),"SPECIAL_DESCRIPTION_OF_FARE_VALUATION_RULES","");
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //快车
                        WebViewActivity.start(mContext, getString(R.string.express_price_rules),"EXPRESS_BUS_DESCRIPTION_OF_FARE_VALUATION_RULES","");
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //出租车辅助计费规则
                        WebViewActivity.start(mContext, getString(R.string.taxi_price_rules),"TAXI_DESCRIPTION_OF_FARE_VALUATION_RULES","");
                    }
                });
            }
        });
    }

    @Override
    public void injectActiviy(ActivityComponent activityComponent) {
        // inject must run before setPresenter so that the presenter passed in is not null.
        super.injectActiviy(activityComponent);
        activityComponent.inject(this);
        setPresenter(driverChargeDetailsPrestener,this);
    }

    private void initViewData(){
        //商品总额
        mTvAmount.setText(""+mFeeInfoEntity.getTotal());

    }

    @Override
    public void doBusiness() {
        // The list request goes out before the total is drawn, and the adapter arrives later
        // through getDriverNormal.
        driverChargeDetailsPrestener.getFeeOrderList(mFeeInfoEntity);
        initViewData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_pay:
                // The pay case does nothing on this screen.
                break;
        }
    }

    @Override
    public String setBannerTitle() {
        return getString(R.string.trip_detail);
    }

    @Override
    public void getDriverNormal(List<UserNormalPricesEntity> list) {
        // Replaces any previous adapter with one built from the new list.
        mUserNormalPricesAdapter = new UserNormalPricesAdapter<>(this,list);
        mMyListView.setAdapter(mUserNormalPricesAdapter);
    }

    /**
     * This class never calls getFeeOrderDetail, so the callback is left empty.
     */
    @Override
    public void getFeeOrderDetailSuccful(FeeInfoEntity data) {
    }

    @Override
    public void getFeeOrderDetailFail(String s) {
        dismiss();
        Toast.makeText(mContext, ToolValidate.isNotEmpty(s)?getString(R.string.get_data_fail_again):s,Toast.LENGTH_SHORT).show();
    }
}
