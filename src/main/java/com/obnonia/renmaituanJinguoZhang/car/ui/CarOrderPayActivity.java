/*
 * Shows the fare breakdown of one order, chosen by the "orderCode" extra, and offers a pay button
 * while the order is unpaid. initParms keeps the order code, init binds the views, and
 * injectActiviy hands the injected presenter this activity as its view. doBusiness, which needs
 * the presenter to be injected already, shows a loading dialog and asks for the fee detail. The
 * presenter answers through getFeeOrderDetailSuccful or getFeeOrderDetailFail, and both close the
 * dialog. On success the entity is stored, the pay button is shown or hidden, the presenter is
 * asked for the itemised list, and the total is displayed; the list reaches the screen through
 * getDriverNormal.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.Operation;
import com.obnonia.renmaituanJinguoZhang.car.adapter.UserNormalPricesAdapter;
import com.obnonia.renmaituanJinguoZhang.car.entity.FeeInfoEntity;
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
 * 订单支付
 */

public class CarOrderPayActivity extends BaseDriverActivity implements View.OnClickListener, CarOrderPayView {
    private TextView mTvAmount;
    private MyListView mMyListView = null;
    /**
     * Null until getFeeOrderDetailSuccful stores the server result, so the pay button does nothing
     * before the data has loaded.
     */
    private FeeInfoEntity mFeeInfoEntity= null;
    private UserNormalPricesAdapter<UserNormalPricesEntity> mUserNormalPricesAdapter = null;
    private TextView mBtnPay;
    /**
     * Used twice: first as the key of the detail request, then passed on to CarTypeActivity when
     * the user pays.
     */
    private String orderCode;
    @Inject
    DriverChargeDetailsPrestener driverChargeDetailsPrestener;
    @Override
    public int bindLayout() {
        return R.layout.activity_car_order_pay;
    }

    @Override
    public void initParms(Bundle parms) {
        // Bundle.getString gives null when the key is absent, and that null is then sent as the
        // order code.
        orderCode = parms.getString("orderCode");
    }

    @Override
    public void init() {
        super.init();
        // Set before the listeners below, which use mContext to open the dialog and the web pages.
        mContext = this;
        mTvAmount = (TextView)findViewById(R.id.tv_total_prices);
        mMyListView = (MyListView)findViewById(R.id.list_surcharge);
        mBtnPay = (TextView)findViewById(R.id.btn_pay);
        // Hidden until the detail shows the order is unpaid.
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
        // Order matters here: setPresenter receives the field that inject has just filled, so
        // swapping the two lines would hand it null.
        super.injectActiviy(activityComponent);
        activityComponent.inject(this);
        setPresenter(driverChargeDetailsPrestener,this);
    }

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle= TitleBar.THEME_STYLE.BLACK_STYLE;
    }

    /**
     * Dereferences mFeeInfoEntity, so it is called only after getFeeOrderDetailSuccful has
     * assigned it. Concatenating with "" turns whatever getTotal returns into text.
     */
    private void initViewData(){
        //商品总额

        mTvAmount.setText(""+mFeeInfoEntity.getTotal());

    }

    @Override
    public void doBusiness() {
        showLoading(getString(R.string.please_wait));
        driverChargeDetailsPrestener.getFeeOrderDetail(orderCode);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_pay:
                // Guards against taps made before the detail has arrived.
                if(mFeeInfoEntity != null){
                    Operation op = getOperation(); // 获取一个操作属性的对象
                    op.addParameter("orderCode",orderCode);
                    // The fixed values 3 and 1 are passed on unchanged.
                    op.addParameter("orderType",3);
                    op.addParameter("userType",1);
                    op.forward(CarTypeActivity.class);
                }
                break;
        }
    }

    @Override
    public String setBannerTitle() {
        return getString(R.string.trip_detail);
    }

    @Override
    public void getDriverNormal(List<UserNormalPricesEntity> list) {
        // Each call builds a new adapter, which replaces any list shown before.
        mUserNormalPricesAdapter = new UserNormalPricesAdapter<>(this,list);
        mMyListView.setAdapter(mUserNormalPricesAdapter);
    }

    @Override
    public void getFeeOrderDetailSuccful(FeeInfoEntity data) {
        dismiss();
        // A paid order hides the button; an unpaid one shows it.
        if(data.isPaid()){
            //已支付
            mBtnPay.setVisibility(View.GONE);
        }else{
            mBtnPay.setVisibility(View.VISIBLE);
        }
        // Stored before initViewData, which reads it. getFeeOrderList gets the same data object
        // directly.
        mFeeInfoEntity = data;
        driverChargeDetailsPrestener.getFeeOrderList(data);
        initViewData();
    }

    @Override
    public void getFeeOrderDetailFail(String s) {
        dismiss();
        // Shows the server's message when it is non-empty; otherwise a generic retry message.
        Toast.makeText(mContext, ToolValidate.isNotEmpty(s)?s:getString(R.string.get_data_fail_again),Toast.LENGTH_SHORT).show();
    }
}
