/*
 * Shows the tracking status, carrier and waybill number of one order, with its nodes in a list.
 * start passes the order code as an extra that initParms reads back. init then wires the
 * empty-text view and the adapter before asking the injected presenter to load. The presenter
 * calls back getLogisticsInfo and getLogisticsProgress, and the latter refills the list the
 * adapter already holds.
 */
package com.obnonia.renmaituanJinguoZhang.logistics.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.MvpActivity;
import com.obnonia.renmaituanJinguoZhang.base.MvpPresenter;
import com.obnonia.renmaituanJinguoZhang.base.MvpView;
import com.obnonia.renmaituanJinguoZhang.di.component.MvpComponent;
import com.obnonia.renmaituanJinguoZhang.logistics.adapter.ApLogistics;
import com.obnonia.renmaituanJinguoZhang.logistics.entity.BeLogisitcs;
import com.obnonia.renmaituanJinguoZhang.logistics.persenter.LogisticsPresenter;
import com.obnonia.renmaituanJinguoZhang.logistics.view.LogisticsView;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 物流
 */
public class LogisticsActivity extends MvpActivity implements LogisticsView {
    @Inject
    LogisticsPresenter presenter;
    @BindView(R.id.goods_ico)
    ImageView goodsIco;
    @BindView(R.id.lgs_status)
    TextView lgsStatus;
    @BindView(R.id.lgs_name)
    TextView lgsName;
    @BindView(R.id.lgs_num)
    TextView lgsNum;
    @BindView(R.id.logistics_listview)
    ListView logisticsListview;

    private String orderCode;
    /**
     * This one list instance is shared with the adapter; it is cleared and refilled in place,
     * never replaced, so notifyDataSetChanged sees the new data.
     */
    private List<BeLogisitcs> logisitcses = new ArrayList<>();
    private ApLogistics apLogistics;

    @Override
    public int bindLayout() {
        return R.layout.activity_logistics;
    }

    @Override
    public void initParms(Bundle parms) {
        // Reads the same "orderCode" key that start writes.
        orderCode = parms.getString("orderCode");
    }

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle = TitleBar.THEME_STYLE.WHITE_STYLE;
    }

    @Override
    public void init() {
        initTitleBar(getString(R.string.tit_logistics));
        TextView tv_null = (TextView) findViewById(R.id.tv_null);
        tv_null.setText(R.string.null_no_logistics);
        // While the adapter reports zero rows, the list shows tv_null with the no-logistics
        // message instead.
        logisticsListview.setEmptyView(tv_null);
        apLogistics = new ApLogistics(this, logisitcses);
        logisticsListview.setAdapter(apLogistics);
        // The request goes out last, after the adapter exists, because its callback ends in
        // notifyDataSetChanged on apLogistics.
        presenter.findLogistics(orderCode);
    }

    @Override
    protected MvpPresenter setPresenter() {
        return presenter;
    }

    @Override
    public MvpView getView() {
        return this;
    }

    @Override
    public void injectActiviy(MvpComponent activityComponent) {
        // Fills the presenter field, which must be set before init uses it.
        activityComponent.inject(this);
    }

    public static void start(FragmentActivity activity, String orderCode) {
        Intent intent = new Intent(activity, LogisticsActivity.class);
        intent.putExtra("orderCode", orderCode);
        activity.startActivity(intent);
    }

    @Override
    public void getLogisticsInfo(String logisticsStatus, String logisticsCompany, String logisticsNumber) {
        // Only the status goes through Html.fromHtml, so its template may carry markup; the other
        // two are plain formatted strings.
        lgsStatus.setText(Html.fromHtml(getString(R.string.html_logistics_status, logisticsStatus)));
        lgsName.setText(getString(R.string.logistics_company, logisticsCompany));
        lgsNum.setText(getString(R.string.logistics_number, logisticsNumber));
    }

    @Override
    public void getLogisticsProgress(List<BeLogisitcs> list) {
        logisitcses.clear();
        // A null or empty node list leaves the list cleared, so the empty view shows.
        if (list != null && list.size() > 0) {
            logisitcses.addAll(list);
        }
        apLogistics.notifyDataSetChanged();
    }
}
