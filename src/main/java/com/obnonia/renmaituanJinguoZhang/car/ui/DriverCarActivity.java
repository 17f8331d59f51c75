/*
 * Runs the driver's screen for waiting for orders. It binds views, wires clicks and
 * pull-to-refresh, and hands every business action to an injected DriverCarPresenter. The
 * presenter answers through the DriverCarContract.View methods here: it switches between the
 * online and offline button sets, shows loading, fills in today's score, order count and total,
 * and replaces the message list. Online status lives in the OrderReceptionManager singleton rather
 * than in this activity, so the start button, the back key and doBusiness all act on that shared
 * value. EventBus events refresh today's figures when an order finishes and add pushed messages.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.obnonia.renmaituanJinguoZhang.LoginBeginActivity;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseRvAdapter;
import com.obnonia.renmaituanJinguoZhang.base.BaseRvViewHolder;
import com.obnonia.renmaituanJinguoZhang.car.entity.DriverMsg;
import com.obnonia.renmaituanJinguoZhang.car.entity.DriverSameDayOrderInfoEntity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.BaseDriverActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.DriverAccountActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.DriverPurseActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.MyTripActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.ServiceScoreActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.WebViewActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip.contract.DriverCarContract;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip.presenter.DriverCarPresenter;
import com.obnonia.renmaituanJinguoZhang.car.ui.user.OrderReceptionManager;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.di.component.ActivityComponent;
import com.obnonia.renmaituanJinguoZhang.eventEntity.DriverMsgPushEvent;
import com.obnonia.renmaituanJinguoZhang.eventEntity.MainRefreshTabSelectEvent;
import com.obnonia.renmaituanJinguoZhang.eventEntity.TradeOrderEvent;
import com.obnonia.renmaituanJinguoZhang.util.AMapUtil;
import com.obnonia.renmaituanJinguoZhang.util.DateUtil;
import com.obnonia.renmaituanJinguoZhang.util.StringUtils;
import com.obnonia.renmaituanJinguoZhang.util.ToolNetwork;
import com.obnonia.renmaituanJinguoZhang.util.ToolSweetDialog;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;
import com.obnonia.renmaituanJinguoZhang.widget.citypicker.ScreenUtils;
import com.obnonia.renmaituanJinguoZhang.widget.fancybutton.FancyButtonOrangeRound;
import com.skyfishjy.library.RippleBackground;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.LinkedList;

import javax.inject.Inject;

/**
 * 用于司机等候接单
 */
public class DriverCarActivity extends BaseDriverActivity implements DriverCarContract.View, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.tvScore)
    TextView tvScore;
    @BindView(R.id.liushui_tv)
    TextView mLiushuiTv;
    @BindView(R.id.jiedan_tv)
    TextView mJiedanTv;
    @BindView(R.id.driver_chu)
    FancyButtonOrangeRound mDriverChu;
    @BindView(R.id.driver_shou)
    TextView mDriverShou;
    @BindView(R.id.rippleBackground)
    RippleBackground rippleBackground;
    @BindView(R.id.tvTingDan)
    TextView tvTingDan;
    @BindView(R.id.home_sv)
    SwipeRefreshLayout mSwipeRefreshView;
    @Inject
    DriverCarPresenter presenter;
    @BindView(R.id.llScore)
    LinearLayout llScore;
    @BindView(R.id.llJiedan)
    LinearLayout llJiedan;
    @BindView(R.id.llLiuShui)
    LinearLayout llLiuShui;
    @BindView(R.id.lvNewMsg)
    RecyclerView lvNewMsg;
    @BindView(R.id.ivNotMsg)
    ImageView ivNotMsg;
    /**
     * Taken from the "tableid" intent extra in doBusiness and handed to the presenter through
     * getTableID. It is reset to an empty string whenever ToolValidate.isNotEmpty rejects the
     * extra.
     */
    private String mTableID = "";
    /**
     * Created in initRvItemData. It must exist before init passes it to lvNewMsg.setAdapter, or
     * the list would get a null adapter.
     */
    private BaseRvAdapter<DriverMsg> newMsgAdapter;
    /**
     * The one backing list shared by the adapter, the row delete handler and showNotMsgView.
     * updataDriverMsgs refills it in place instead of replacing the reference, so all three keep
     * seeing the same data.
     */
    private LinkedList<DriverMsg> driverMsgs = new LinkedList<>();

    @Override
    public int bindLayout() {
        return R.layout.fragment_driver_car;
    }

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle = TitleBar.THEME_STYLE.BLACK_STYLE;
    }

    @Override
    public void init() {
        super.init();
        titleBar.addRightImage(R.mipmap.driver_user_icon, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DriverAccountActivity.start(DriverCarActivity.this);
            }
        });
        ScreenUtils.keepBright(DriverCarActivity.this);
        mDriverChu.setRadius(10);
        // The ripple, start and stop views share onClick below, which checks network and login and
        // then acts by view id. rippleBackground has no case in that switch, so a tap on it only
        // runs the checks.
        rippleBackground.setOnClickListener(this);
        mDriverChu.setOnClickListener(this);
        mDriverShou.setOnClickListener(this);
        mSwipeRefreshView.setOnRefreshListener(this);
        checkGpsEnableDialog(DriverCarActivity.this);

        // The adapter is built here because setAdapter on the next line needs it.
        initRvItemData();
        lvNewMsg.setAdapter(newMsgAdapter);
        lvNewMsg.setLayoutManager(new LinearLayoutManager(this));
        lvNewMsg.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void doBusiness() {
        mTableID = getIntent().getStringExtra("tableid");
        if (!ToolValidate.isNotEmpty(mTableID)) {
            mTableID = "";
        }
        // The presenter is told the car is online again only when the shared status already says
        // so, so a screen reopened while online resumes that state. Today's figures and the
        // message list are requested in every case.
        if (getCarOnlineStatus() == OrderReceptionManager.CAR_STATUS_ONLINE) {
            presenter.carOnline();
        }
        presenter.getDriverWorkListing();
        presenter.getDriverMsgs();
    }

    @Override
    public void injectActiviy(ActivityComponent activityComponent) {
        super.injectActiviy(activityComponent);
        activityComponent.inject(DriverCarActivity.this);
        setPresenter(presenter, this);
    }

    @Override
    public String setBannerTitle() {
        return getString(R.string.driver_list);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * GPS是否开启
     *
     * @param context
     */
    public void checkGpsEnableDialog(Context context) {
        boolean isOpenGPS = AMapUtil.isOPenGPS(context);
        if (!isOpenGPS) {
            new AlertDialog.Builder(context)
                    .setTitle(getString(R.string.prompt))
                    .setMessage(R.string.open_gps)
                    .setPositiveButton(R.string.to_open, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            AMapUtil.openGPS(context);
                            dialog.dismiss();
                        }
                    }).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // When ToolNetwork.checkNetwork fails, the tap is dropped silently. When
        // ConstantUtil.ISLOGIN is false, a toast is shown and the login screen opened instead of
        // acting.
        if (ToolNetwork.checkNetwork()) {
            if (!ConstantUtil.ISLOGIN) {
                showToast(getString(R.string.please_login));
                toLogin();
            } else {
                switch (view.getId()) {
                    case R.id.driver_chu:
                        // Start only requests online while the shared status is offline, so a
                        // repeated tap while already online does nothing.
                        if (getCarOnlineStatus() == OrderReceptionManager.CAR_STATUS_OFFLINE) {
                            presenter.carOnline();
                        }
                        break;
                    case R.id.driver_shou:
                        shoowShouCheDialog();
                        break;
                }
            }
        }
    }

    /**
     * The placeholder image is visible exactly when driverMsgs is empty: for example, size 0 shows
     * it and size 3 hides it.
     */
    private void showNotMsgView() {
        if (driverMsgs.size() > 0) {
            ivNotMsg.setVisibility(View.GONE);
        } else {
            ivNotMsg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示收车dialog
     */
    private void shoowShouCheDialog() {
        // Stopping needs confirmation. The confirm button dismisses the dialog and calls
        // presenter.carOffLine; the cancel button only dismisses it.
        ToolSweetDialog.showAllClickDG(DriverCarActivity.this, getString(R.string.warm_prompt), getString(R.string.is_train), getString(R.string.sure), getString(R.string.cancel), new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
                presenter.carOffLine();
            }
        }, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // While the shared status is online, leaving is refused with a toast, so the driver must
        // stop the car first. Otherwise MainRefreshTabSelectEvent is posted before the normal back
        // handling finishes the activity.
        if (OrderReceptionManager.getInstamnce().getOnlineStatus() == OrderReceptionManager.CAR_STATUS_ONLINE) {
            showToast(getString(R.string.first_train));
        } else {
            EventBus.getDefault().post(new MainRefreshTabSelectEvent());
            super.onBackPressed();
        }

    }

    @Override
    public void onRefresh() {
        presenter.getDriverWorkListing();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void tradeOrderEvent(TradeOrderEvent event) {
        // Only the "IS_FINISHED" state triggers a reload of today's figures; every other order
        // state is ignored.
        if (event.orderState.equals("IS_FINISHED")) {//订单完成刷新一下数据
            presenter.getDriverWorkListing();
        }

    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void tradeOrderEvent(DriverMsgPushEvent event) {
        presenter.addDriverMsg(event.getNewMsg());
        TTSController.getInstance().play(event.getNewMsg().getTitle() + event.getNewMsg().getContent(), true, false);
    }


    @Override
    public int getCarOnlineStatus() {
        return OrderReceptionManager.getInstamnce().getOnlineStatus();
    }

    @Override
    public void setCarOnlineStatus(int status) {
        OrderReceptionManager.getInstamnce().setOnlineStatus(status);
    }

    @Override
    public String getTableID() {
        return mTableID;
    }

    @Override
    public void setCarOnlineUi() {
        mDriverShou.setVisibility(View.VISIBLE);
        mDriverChu.setVisibility(View.GONE);
        tvTingDan.setVisibility(View.VISIBLE);
    }

    @Override
    public void setCarOffLineUi() {
        mDriverShou.setVisibility(View.GONE);
        mDriverChu.setVisibility(View.VISIBLE);
        tvTingDan.setVisibility(View.GONE);
    }

    @Override
    public void carOnline() {
        presenter.carOnline();

    }

    @Override
    public void carOffLine() {
        presenter.carOffLine();
    }

    @Override
    public void toLogin() {
        getOperation().forward(LoginBeginActivity.class);
    }

    @Override
    public void showToast(String msg) {
        ToolToast.showShort(DriverCarActivity.this, msg);
    }

    @Override
    public void updateDriverWorkListing(DriverSameDayOrderInfoEntity entity) {
        tvScore.setText("" + StringUtils.getDigit(entity.getEvaluateGrade(), 2));
        int num = entity.getCancelOrder() + entity.getOrderSum();
        mJiedanTv.setText("" + num);
        mLiushuiTv.setText("" + entity.getTotalAmount());
    }

    @Override
    public void shoewLoading(String msg) {
        ToolSweetDialog.showProgressDG(DriverCarActivity.this, msg);
    }

    @Override
    public void hideLoading() {
        ToolSweetDialog.dismissProgressDG();
    }

    @Override
    public void setDriverOnLineButtonClickable(boolean isClickable) {
        // Start and stop are disabled or enabled together, whichever of them is currently visible.
        mDriverShou.setClickable(isClickable);
        mDriverChu.setClickable(isClickable);
    }

    @Override
    public void startRippleAnimation(boolean isStart) {
        if (isStart) {
            rippleBackground.startRippleAnimation();
        } else {
            rippleBackground.stopRippleAnimation();
        }
    }

    @Override
    public void closeSpringViewRefresh() {
        mSwipeRefreshView.setRefreshing(false);
    }

    @Override
    public void updataDriverMsgs(LinkedList<DriverMsg> newMsgs) {
        // The list is refilled in place rather than reassigned, because the adapter and the delete
        // handler hold driverMsgs. The empty placeholder is updated before the adapter is rebound
        // and redrawn.
        driverMsgs.clear();
        driverMsgs.addAll(newMsgs);
        showNotMsgView();
        newMsgAdapter.bindData(driverMsgs);
        newMsgAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.llScore, R.id.llJiedan, R.id.llLiuShui})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llScore:
                ServiceScoreActivity.start(this);
                break;
            case R.id.llJiedan:
                MyTripActivity.start(this);
                break;
            case R.id.llLiuShui:
                DriverPurseActivity.start(this);
                break;
        }
    }

    private void initRvItemData() {

        newMsgAdapter = new BaseRvAdapter<DriverMsg>(this, R.layout.item_driver_msg) {
            @Override
            public void convert(final BaseRvViewHolder holder, final DriverMsg data, final int position) {
                // The message time is in seconds and is multiplied by 1000L to get milliseconds,
                // so 1,500,000,000 becomes 1,500,000,000,000. The long literal keeps an int
                // seconds value from overflowing.
                holder.setTvText(R.id.tvTime, DateUtil.getFormatedDataMDHMTts(data.getTime() * 1000L));
                holder.setTvText(R.id.tvContent, data.getContent());
                holder.setTvText(R.id.tvTitle, data.getTitle());

                holder.setOnClickListener(R.id.ivDelete, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Calls delete on the message and then removes the row at the position
                        // captured when this row was bound.
                        data.delete();
                        driverMsgs.remove(position);
                        notifyItemRemoved(position);
                        // Rows after the removed one get their bindings refreshed so their
                        // captured positions shift down. With 5 rows, deleting position 2 leaves
                        // size 4 and refreshes 2 rows from position 2; deleting position 4 leaves
                        // size 4, equal to the position, so nothing is refreshed.
                        if (position != driverMsgs.size()) {
                            notifyItemRangeChanged(position, driverMsgs.size() - position);
                        }
                        // The placeholder is rechecked only when the last message is gone.
                        if (driverMsgs.size() == 0) {
                            showNotMsgView();
                        }

                    }
                });
                holder.setOnClickListener(R.id.lyItem, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only messages whose is_click flag is set open WebViewActivity, passing
                        // the title and presentation code; other rows ignore taps.
                        if (data.is_click()) {
                            WebViewActivity.start(DriverCarActivity.this.getContext(),data.getTitle(),data.getPresentation_code(),"");
                        }
                    }
                });
            }
        };
    }

}
