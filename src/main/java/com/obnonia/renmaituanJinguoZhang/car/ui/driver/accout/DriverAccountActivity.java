/*
 * Shows the driver's account centre: an avatar and name filled from a driver-info request, and a
 * set of rows that each open another screen. init adds the title-bar bind action, injects the
 * presenter, attaches the click listeners and sets up the pull-to-refresh header, and doBusiness
 * sends the first request through getData. The presenter answers through initInfo or onError, and
 * both end the SpringView refresh. A pull gesture or a posted "DriverAccountRefresh" string sends
 * the request again. The entity kept from the latest reply is handed to the info and car screens.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.car.entity.DriverDetailEntity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.BaseDriverActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.presenter.DriverPrestener;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.view.DriverAccoutView;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.di.component.DaggerActivityComponent;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;
import com.obnonia.renmaituanJinguoZhang.util.ToolNetwork;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;
import com.obnonia.renmaituanJinguoZhang.widget.loadingview.ToolLoadView;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.container.DefaultHeader;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.widget.SpringView;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import javax.inject.Inject;

/**
 * 司机用户信息界面
 **/
public class DriverAccountActivity extends BaseDriverActivity implements DriverAccoutView, View.OnClickListener, SpringView.OnFreshListener {
    @BindView(R.id.springView)
    SpringView springView;        //依赖于第三方下拉刷新和加载的组建

    @BindView(R.id.textName)
    TextView textName;        //用户昵称
    @BindView(R.id.relativeLayout_Accout)
    RelativeLayout relativeLayout_Accout;       //司机个人信息界面
    @BindView(R.id.linearMyTrip)
    LinearLayout linearMyTrip;        //司机行程界面
    @BindView(R.id.linearLayout_myCar)
    LinearLayout linearLayout_myCar;        //司机车辆信息界面
    @BindView(R.id.linearLayout_driverSetting)
    LinearLayout linearLayout_driverSetting;        //司机设置按钮
    @Inject
    DriverPrestener driverPrestener;      //司机信息Presenter
    @BindView(R.id.driverAvator)
    SimpleDraweeView driverAvator;      //用户头像
    /**
     * Stays null until the first initInfo, so tapping the account or car row before a reply passes
     * null to those screens.
     */
    private DriverDetailEntity driverDetailEntity;      //驾驶信息实体类
    @BindView(R.id.linearLayout_serviceScore)
    LinearLayout linearLayout_serviceScore;     //服务评分
    @BindView(R.id.linearLayout_driverPurse)
    LinearLayout linearLayout_driverPurse;     //钱包
    /**
     * Created in init around the SpringView; nothing else in this class reads it.
     */
    private ToolLoadView helper;      //加载界面管理


    @BindView(R.id.linearLayout_driverClass)
    LinearLayout linearLayoutDriverClass;     //司机课堂
    /**
     * Callers open this screen only through this method; no extras are put in the intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, DriverAccountActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_driver_center;
    }

    @Override
    public void config(Bundle savedInstanceState) {
        //设置标题栏样式
        themeStyle = TitleBar.THEME_STYLE.BLACK_STYLE;
    }

    @Override
    public void init() {
        super.init();
        // The right-hand title text opens a WebViewActivity with the WITHDRAWALS_BIND_WECHAT key
        // and an empty final argument, labelled with the same string as the button.
        titleBar.addRightTextView(getString(R.string.carsh_bind), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.start(DriverAccountActivity.this, getString(R.string.carsh_bind), ConstantUtil.WITHDRAWALS_BIND_WECHAT, "");

            }
        });
        //通过dagger注入Presenter
        (DaggerActivityComponent.builder()).build().inject(this);
        //隐藏司机设置按钮
        linearLayout_driverSetting.setVisibility(View.GONE);
        //司机行程按钮监听
        linearMyTrip.setOnClickListener(this);

        //司机个人信息按钮监听
        relativeLayout_Accout.setOnClickListener(this);

        //司机车辆信息按钮监听
        linearLayout_myCar.setOnClickListener(this);

        //司机设置信息按钮监听
        linearLayout_driverSetting.setOnClickListener(this);

        //司机服务评分按钮监听
        linearLayout_serviceScore.setOnClickListener(this);

        //司机钱包按钮监听
        linearLayout_driverPurse.setOnClickListener(this);
        // The class row has no comment of its own; its case in onClick opens a web page rather
        // than a native screen.
        linearLayoutDriverClass.setOnClickListener(this);
        // This is looked up again by the same id that @BindView uses, so it resolves to the
        // SpringView in the current layout before the listener and header are attached to it.
        springView = (SpringView) findViewById(R.id.springView);
        //设置监听
        springView.setListener(this);

        //下拉刷新SpringView样式
        DefaultHeader header = new DefaultHeader(this);
        header.setHeaderBackground(R.color.blue_title_color);
        springView.setHeader(header);
        // With FOLLOW, the header moves together with the pulled content.
        springView.setType(SpringView.Type.FOLLOW);

        //加载等待对话框
        helper = new ToolLoadView(springView);
    }

    @Override
    public void doBusiness() {
        //初始化用户信息
        getData();
    }

    @Override
    public String setBannerTitle() {
        return getResources().getString(R.string.driver);
    }

    //请求司机信息响应
    @Override
    public void initInfo(DriverDetailEntity entity) {
        // The indicator is stopped first, so a reply without a driver section still ends the pull
        // animation.
        springView.onFinishFreshAndLoad();
        driverDetailEntity = entity;
        // When getDriver returns null, the avatar and name keep their previous values, but
        // driverDetailEntity is still replaced by the new reply.
        DriverDetailEntity.DriverBean entity1 = entity.getDriver();
        if (entity1 != null) {
            setData(entity1);
        }
    }

    @Override
    public void onError(String str) {
        // On error only the refresh is ended; any data already shown stays on screen.
        springView.onFinishFreshAndLoad();
    }

    /**
     * 接收刷新事件
     *
     * @param s 事件内容
     */
    @Subscribe(threadMode = ThreadMode.PostThread)
    public void helloEvent(String s) {
        // Only the exact string "DriverAccountRefresh" triggers a reload; every other String event
        // is ignored. PostThread runs this on the thread that posted the event.
        if ("DriverAccountRefresh".equals(s)) {
            getData();
        }
    }

    /**
     * 请求司机信息
     */
    private void getData() {
        //请求司机信息
        driverPrestener.getDriverInfo(this);
    }

    /**
     * 在界面中填入司机信息
     *
     * @param entity1 司机信息
     */
    private void setData(DriverDetailEntity.DriverBean entity1) {
        // The image load is skipped when there is no portrait value, but the name is set in any
        // case.
        if (entity1.getHeadPortrait() != null) {
            ToolFresco.frescoDisplayImage(driverAvator, (entity1.getHeadPortrait()));
        }
        textName.setText(entity1.getName());
    }

    @Override
    public void onClick(View view) {
        // The driver-setting case is only reached if that row is visible again, because init sets
        // it to GONE.
        switch (view.getId()) {
            case R.id.relativeLayout_Accout:
                //从个人信息进入个人信息界面
                DriverInfoActivity.start(this, driverDetailEntity);
                break;
            case R.id.linearLayout_serviceScore:
                //进入司机服务评分界面
                ServiceScoreActivity.start(this);
                break;
            case R.id.linearMyTrip:
                //进入司机行程列表界面
                MyTripActivity.start(this);
                break;
            case R.id.linearLayout_myCar:
                //进入司机车辆信息界面
                MyCarActivity.start(this, driverDetailEntity);
                break;
            case R.id.linearLayout_driverPurse:
                //进入钱包信息界面
                DriverPurseActivity.start(this);
                break;
            case R.id.linearLayout_driverClass:
                // A literal key is passed here instead of a ConstantUtil value.
                WebViewActivity.start(mContext,getString(R.string.driver_class),"DRIVER_ONLINE_CLASSROOM","");
                break;
            case R.id.linearLayout_driverSetting:
                SetActivity.start(this);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * 下拉响应
     */
    @Override
    public void onSpringRefresh() {
        // With a network connection the reload waits 2000 ms. The indicator is then ended after
        // the delay, and again when initInfo or onError arrives. Without a connection it is ended
        // at once.
        if (ToolNetwork.checkNetwork()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The request is skipped when the user is not logged in, so the pull then only
                    // ends the animation.
                    if (ConstantUtil.ISLOGIN) {
                        //加载司机信息
                        getData();
                    }
                    springView.onFinishFreshAndLoad();
                }
            }, 2000);
        } else {
            springView.onFinishFreshAndLoad();
        }
    }

    /**
     * Load-more is left empty, so only pull-down refreshing has any effect on this screen.
     */
    @Override
    public void onSpringLoadmore() {

    }
}
