/*
 * Shows the details of a refund: the amount, refund number, payment channel, arrival time and a
 * list of refund process steps. start puts a storeCode extra on the intent, and initParms reads it
 * back. initView attaches an ApOrderBack adapter over orderBackEntities and immediately asks the
 * presenter for the refund with that code. The presenter answers through onOrderDetailSuccess,
 * which fills the text views, refills the list in place and notifies the adapter.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseLepinActivity;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.di.component.ActivityComponent;
import com.obnonia.renmaituanJinguoZhang.lepin.adapter.ApOrderBack;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.OrderBackEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.OrderBackProcessesEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.order.presenter.LePinOrderPrestener;
import com.obnonia.renmaituanJinguoZhang.lepin.view.OrderDetailView;
import com.obnonia.renmaituanJinguoZhang.util.ParseUtil;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LePinBackOrderActivity extends BaseLepinActivity implements OrderDetailView<OrderBackEntity> {
    @BindView(R.id.back_money)
    TextView backMoney;
    @BindView(R.id.back_number)
    TextView backNumber;
    @BindView(R.id.back_methad)
    TextView backMethad;
    @BindView(R.id.time_text)
    TextView timeText;
    @BindView(R.id.logistics_listview)
    ListView logisticsListview;
    @Inject
    LePinOrderPrestener prestener;
    private String storeCode;
    private ApOrderBack apOrderBack;
    /**
     * This same list instance is passed to ApOrderBack in initView and later cleared and refilled
     * before notifyDataSetChanged, so the field is never reassigned.
     */
    private List<OrderBackProcessesEntity> orderBackEntities = new ArrayList<>();


    public static void start(Context context, String storeCode) {
        Intent intent = new Intent(context, LePinBackOrderActivity.class);
        intent.putExtra("storeCode", storeCode);
        context.startActivity(intent);
    }

    @Override
    public void initParms(Bundle parms) {
        super.initParms(parms);
        // Bundle.get returns null when the extra is missing, and that null is then passed on to
        // orderBack in initView.
        storeCode = (String) parms.get("storeCode");
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_lepin_back_order;
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void injectActiviy(ActivityComponent activityComponent) {
        super.injectActiviy(activityComponent);
        activityComponent.inject(this);
        setPresenter(prestener, this);
    }

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle = TitleBar.THEME_STYLE.WHITE_STYLE;
    }


    @Override
    public String setBannerTitle() {
        return getString(R.string.tit_back_order_detail);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);

        apOrderBack=new ApOrderBack(this,orderBackEntities);
        logisticsListview.setAdapter(apOrderBack);
        // The request fires as soon as the view is set up, so prestener must already be injected
        // and storeCode already read by this point.
        prestener.orderBack(storeCode);

    }



    @Override
    public void onOrderDetailSuccess(OrderBackEntity orderBackEntity) {
        // ParseUtil.parseFloat turns the refund amount string into a number for the price format
        // resource. The arrival time goes through ConstantUtil.getPayMethad before display, and
        // the refund number and channel are shown as returned.
        backMoney.setText(getString(R.string.price,ParseUtil.parseFloat(orderBackEntity.getRefundMoney())));
        backNumber.setText(orderBackEntity.getRefundNumber());
        backMethad.setText(orderBackEntity.getPaymentChannel());
        timeText.setText(ConstantUtil.getPayMethad(orderBackEntity.getArrivalTime()));
        // The list is cleared before addAll so that the new steps replace the old ones; a repeated
        // success callback therefore does not duplicate rows.
        orderBackEntities.clear();
        orderBackEntities.addAll(orderBackEntity.getRefundProcesses());
        apOrderBack.notifyDataSetChanged();
    }


    @Override
    public void onOrderDetailFail(String msg) {

    }
}
