/*
 * Shows the signed-in user's profile tab: avatar, nickname and phone, plus rows that forward to
 * other activities. On creation the profile comes from the shared `ConstantUtil.meUserEntity`,
 * from the disk cache under key "meUser", or from a network fetch. Which one depends on the login
 * flag, the token-refresh flag and connectivity. `getUserData` stores each non-null response both
 * in that shared field and in the cache. `initViewData` then renders it and copies its fields into
 * `ConstantUtil` statics. A pull-to-refresh or the EventBus string "MeFragmentRefresh" triggers a
 * refetch. Clicks need connectivity and login, and the driver row first asks the server for an
 * audit state before choosing a screen.
 */
package com.obnonia.renmaituanJinguoZhang.me.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obnonia.renmaituanJinguoZhang.LoginBeginActivity;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseFragment;
import com.obnonia.renmaituanJinguoZhang.base.Operation;
import com.obnonia.renmaituanJinguoZhang.car.entity.DriverDetailEntity;
import com.obnonia.renmaituanJinguoZhang.car.ui.DriverAuthAuditActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.DriverJoinActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.DriverRefuseActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.DriverAccountActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.model.DriverModel;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.model.impl.DriverModelImpl;
import com.obnonia.renmaituanJinguoZhang.car.ui.user.accout.UserTripActivity;
import com.obnonia.renmaituanJinguoZhang.car.util.JsonAnalysis;
import com.obnonia.renmaituanJinguoZhang.car.util.net.NetCallback;
import com.obnonia.renmaituanJinguoZhang.common.CommonUrl;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.lepin.order.LePinOrderActivity;
import com.obnonia.renmaituanJinguoZhang.login.entity.MeUserEntity;
import com.obnonia.renmaituanJinguoZhang.me.entity.BusinessInfoBean;
import com.obnonia.renmaituanJinguoZhang.util.ToolFastJson;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;
import com.obnonia.renmaituanJinguoZhang.util.ToolNetwork;
import com.obnonia.renmaituanJinguoZhang.util.ToolProgressBar;
import com.obnonia.renmaituanJinguoZhang.util.ToolSweetDialog;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.util.cache.ACache;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.util.immersion.ImmersionBar;
import com.obnonia.renmaituanJinguoZhang.widget.loadingview.ToolLoadView;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.container.DefaultHeader;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.widget.SpringView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registered with EventBus in `initView` and unregistered in `onDestroy`, so `helloEvent` only
 * fires between those two calls, on the posting thread.
 */
public class MeFragment extends BaseFragment implements View.OnClickListener, SpringView.OnFreshListener {
    private SimpleDraweeView me_user_img;
    private TextView userNike;
    private TextView userPhone;
    private RelativeLayout getAddressFl;
    private RelativeLayout meQbFl;
    private RelativeLayout mUserInfo;
    private RelativeLayout meOrderFl;
    private RelativeLayout me_share_fl;
    private SpringView springView;
    private ToolLoadView helper;
    private RelativeLayout meMyJf;
    private RelativeLayout meMyDp;
    private RelativeLayout meLuckyFl;
    private RelativeLayout meDjjFl;
    private RelativeLayout meKbTitle;
    private TextView loginWei;
    private RelativeLayout meKbFl;
    private TextView tvMe;
    private ArrayList<Integer> items ;
    private RelativeLayout meShopFl;
    private RelativeLayout meMyDriver;
    private RelativeLayout meTripOrder;
    private MeUserEntity meUserEntity;
    /**
     * Written by the success callback of `getDriverCarInfo` and read by `doDriverIntent`; it holds
     * the last parsed value, which may be null, until the next driver-row tap.
     */
    private DriverDetailEntity.DriverBean driverInfoEntity;
    private  View header;
    private LinearLayout userPhoneLl;
    private Context mContext;
    private ACache mCache;

    /**
     * The title argument is ignored; each call returns a new fragment with no arguments bundle.
     */
    public static MeFragment getInstance(String title) {
        return new MeFragment();
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_me;
    }

    @Override
    public void initParams(Bundle params) {
    }

    @Override
    public void onOptionsMenuClosed(Menu menu) {
        super.onOptionsMenuClosed(menu);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {

        meKbTitle = (RelativeLayout) findViewById(R.id.me_kb_title);
        springView = (SpringView) findViewById(R.id.home_sv);
        springView.setListener(this);
        springView.setHeader(new DefaultHeader(getActivity()));
        springView.setType(SpringView.Type.FOLLOW);
        helper = new ToolLoadView(springView);
        LinearLayout me_right_btns = (LinearLayout) findViewById(R.id.me_right_btns);
        me_right_btns.setOnClickListener(this);
        mUserInfo = (RelativeLayout) findViewById(R.id.me_user_fl);
        mUserInfo.setOnClickListener(this);
        meQbFl = (RelativeLayout) findViewById(R.id.me_qb_fl);
        meQbFl.setOnClickListener(this);
        meMyJf = (RelativeLayout) findViewById(R.id.me_my_jf);
        meMyJf.setOnClickListener(this);
        meMyDp = (RelativeLayout) findViewById(R.id.me_my_dp);
        meLuckyFl = (RelativeLayout) findViewById(R.id.me_my_lucky);
        meLuckyFl.setOnClickListener(this);
        meShopFl = (RelativeLayout) findViewById(R.id.me_shop_fl);
        meShopFl.setOnClickListener(this);
        me_share_fl = (RelativeLayout) findViewById(R.id.me_share_fl);
        me_share_fl.setOnClickListener(this);
        meTripOrder= (RelativeLayout) findViewById(R.id.me_trip_order_jf);
        meTripOrder.setOnClickListener(this);
        meMyDriver = (RelativeLayout) findViewById(R.id.me_driver_jf);
        meMyDriver.setOnClickListener(this);
        loginWei = (TextView) findViewById(R.id.login_wei);
        loginWei.setOnClickListener(this);
        userPhoneLl = (LinearLayout) findViewById(R.id.user_phone_ll);
        me_user_img = (SimpleDraweeView) findViewById(R.id.me_user_img);
        userNike = (TextView) findViewById(R.id.user_nike);
        userPhone= (TextView) findViewById(R.id.user_phone);
        me_user_img.setOnClickListener(this);
        tvMe= (TextView) findViewById(R.id.tvMe);
        tvMe.setOnClickListener(this);
        // The cache must be obtained before the login branch below, because `setCacheData` reads
        // from it.
        mCache = ACache.get(getActivity());

        // Logged out: only the login prompt is shown and no data is loaded. Logged in: with
        // `ISREFRESHTOKEN` false the cached profile is used without any request. With it true and
        // online, an existing in-memory entity is reused, otherwise one is fetched. Offline, the
        // cache is the fallback.
        if (!ConstantUtil.ISLOGIN) {
                loginWei.setVisibility(View.VISIBLE);
                userPhoneLl.setVisibility(View.GONE);
        } else {
            loginWei.setVisibility(View.GONE);
            userPhoneLl.setVisibility(View.VISIBLE);
            if(!ConstantUtil.ISREFRESHTOKEN){
                setCacheData();
            }else {
                if(ToolNetwork.checkNetwork()){
                    if(ConstantUtil.meUserEntity!=null){
                        initViewData(ConstantUtil.meUserEntity);
                    }else {
                        getUserData();
                    }
                }else {
                    setCacheData();
                }
            }

        }
        // Paired with unregister in `onDestroy`; a "MeFragmentRefresh" string posted before this
        // line is not delivered to this fragment.
        EventBus.getDefault().register(this);
        //设置沉浸式标题栏
        ImmersionBar.setTitleBar(getActivity(), meKbTitle);
    }

    /**
     * Restores the profile that `getUserData` serialized under "meUser". If it parses, it is
     * published to `ConstantUtil.meUserEntity` and rendered. A missing or empty entry, or a failed
     * parse, leaves the shared field and the views untouched.
     */
    private void setCacheData(){
        JSONObject meUserCache = mCache.getAsJSONObject("meUser");
        if(meUserCache!=null&&meUserCache.toString()!=null&&!meUserCache.toString().isEmpty()){
            ConstantUtil.meUserEntity = ToolFastJson.stringToObject(meUserCache.toString(), MeUserEntity.class);
            if(ConstantUtil.meUserEntity!=null){
                initViewData(ConstantUtil.meUserEntity);
            }
        }
    }

    /**
     * 收到 "MeFragmentRefresh" 事件时重新加载用户信息
     *
     * @param str 事件内容
     */
    @Subscribe(threadMode = ThreadMode.PostThread)
    public void helloEvent(String str) {
        if ("MeFragmentRefresh".equals(str)) {
            getUserData();
        }
    }

    private void getUserData() {
        // The stored token is sent with a "Bearer " prefix; `enqueue` runs the request
        // asynchronously, and on Android Retrofit delivers the callbacks on the main thread, so
        // views are updated directly.
        Call<MeUserEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).getUser("Bearer " + ConstantUtil.TOKEN);
        call.enqueue(new Callback<MeUserEntity>() {
            @Override
            public void onResponse(Call<MeUserEntity> call, Response<MeUserEntity> response) {
                ToolProgressBar.closeProgressBar();
                // Retrofit gives a null body for a non-2xx status. In that case the shared entity
                // becomes null while the cache and the views keep their old contents.
                ConstantUtil.meUserEntity = response.body();
                if (ConstantUtil.meUserEntity != null) {
                    // Writing the serialized entity here is what lets `setCacheData` rebuild the
                    // header later, offline or when no token refresh is pending.
                    mCache.put("meUser",ToolFastJson.objectToString(ConstantUtil.meUserEntity));
                    initViewData(ConstantUtil.meUserEntity);
                }
            }

            @Override
            public void onFailure(Call<MeUserEntity> call, Throwable t) {
                ToolProgressBar.closeProgressBar();
                // A failure only shows a toast, and only while the tab is still attached; the
                // shared entity and the cache keep their previous values.
                if (isAdded()) {
                    ToolToast.showFailShort(getActivity(),getString(R.string.servers_in_charge));
                }
            }
        });
    }

    /**
     * Renders the header and mirrors the entity into `ConstantUtil` statics on every call, whether
     * the entity came from cache or network. The daily status flag decides whether the `meMyDp`
     * row appears, and its click listener is attached only when it is shown.
     */
    private void initViewData(MeUserEntity meUserEntity) {
        if (meUserEntity.isToday_grail_status()) {
            meMyDp.setVisibility(View.VISIBLE);
            meMyDp.setOnClickListener(this);
        } else {
            meMyDp.setVisibility(View.GONE);
        }
        // The avatar is loaded only for a non-empty path, prefixed with `CommonUrl.BASEIMGURL`. An
        // empty path leaves whatever image the view already had.
        if(meUserEntity.getHeadPortrait()!=null&&!"".equals(meUserEntity.getHeadPortrait())){
            ToolFresco.frescoDisplayImage(me_user_img,CommonUrl.BASEIMGURL+meUserEntity.getHeadPortrait());
        }

        userPhone.setText(meUserEntity.getMobile());
        userNike.setText(meUserEntity.getNike());
        ConstantUtil.USERID = meUserEntity.getUserId();
        ConstantUtil.USERBINDPHONE = meUserEntity.getMobile();
        ConstantUtil.USERREALPHONE = meUserEntity.getMobiles();
        ConstantUtil.WHETHERBANKCARD = meUserEntity.isWhetherBankCard();
        ConstantUtil.WHETHERAUTHENTIC = meUserEntity.isUserAuthentication();
        ConstantUtil.WHETHERIDPHOTO = meUserEntity.getWhetherIdPhoto();
        ConstantUtil.WHETHERPAYMENTPASSWORD = meUserEntity.isWhetherPaymentPassword();
        ConstantUtil.WHETHERBUSINESS= meUserEntity.getWhetherBusinesses();
        ConstantUtil.USERICON = meUserEntity.getHeadPortrait();
        ConstantUtil.USERNICK = meUserEntity.getNike();
        ConstantUtil.WXNICKNAME = meUserEntity.getWxNickName();
    }
    @Override
    public void doBusiness(Context mContext) {
        // Kept for the avatar click, which builds its `Intent` from this context rather than from
        // `getActivity()`.
        this.mContext = mContext;
    }

    @Override
    public void loadDataOnce(){
    }

    @Override
    public void onClick(View v) {

        // With no connectivity every click is ignored without feedback; the per-row `checkNetwork`
        // calls inside repeat the same test.
        if (!ToolNetwork.checkNetwork()) {

        } else {

            // A logged-out tap on any view opens `LoginBeginActivity` and finishes the hosting
            // activity, whichever row was tapped.
            if (!ConstantUtil.ISLOGIN) {
                ToolToast.showShort(getActivity(), getString(R.string.please_login));
                getOperation().forward(LoginBeginActivity.class);
                getActivity().finish();
            } else {
                // Several rows also require a non-null profile entity, so before the first
                // successful load those taps do nothing. The settings, `me_my_jf`, `me_my_dp`,
                // trip and lucky rows forward without that check.
                switch (v.getId()) {
                    case R.id.me_share_fl:
                        if (ToolNetwork.checkNetwork()) {
                            if (ConstantUtil.meUserEntity != null) {
                            getOperation().forward(MyShareAllActivity.class);
                            }
                        }
                        break;
                    case R.id.me_rm_fl:
                        if (ToolNetwork.checkNetwork()) {
                            if (ConstantUtil.meUserEntity != null) {
                            Intent intent = new Intent(getActivity(), MyRenMaiActivity.class);
                                intent.putExtra("parentId", ConstantUtil.meUserEntity.isParentId());
                            startActivity(intent);
                            }
                        }
                        break;
                    case R.id.me_shop_fl:
                        if (ToolNetwork.checkNetwork()) {
                            if (ConstantUtil.meUserEntity!= null) {
                                LePinOrderActivity.start(getActivity());
                            }
                        }
                        break;

                    case R.id.me_user_img://头像
                        if (ToolNetwork.checkNetwork()) {
                            // The viewer receives a one-element URL list holding the raw avatar
                            // path, starting at position 0, and is started with request code 400.
                            if (ConstantUtil.meUserEntity != null&& ToolValidate.isNotEmpty(ConstantUtil.meUserEntity.getHeadPortrait())) {
                                Intent intent = new Intent(mContext, ShowBigImageActivity.class);
                                ArrayList<String> urlLists = new ArrayList<>();
                                urlLists.add(ConstantUtil.meUserEntity.getHeadPortrait());
                                intent.putExtra("urls", urlLists);
                                intent.putExtra("position", 0);
                                intent.putExtra("isdelete", 1);
                                startActivityForResult(intent, 400);
                            }
                        }
                        break;
                    case R.id.me_right_btns://设置
                        if (ToolNetwork.checkNetwork()) {
                            getOperation().forward(SettingActivity.class);
                        }
                        break;
                    case R.id.me_user_fl: //修改昵称
                        if (ToolNetwork.checkNetwork()) {
                            if (ConstantUtil.meUserEntity != null) {
                                Intent intent = new Intent(getActivity(), ChangeInfoActivity.class);
                                intent.putExtra("nike", ConstantUtil.meUserEntity.getNike());
                                intent.putExtra("headPortrait", ConstantUtil.meUserEntity.getHeadPortrait());
                                startActivity(intent);
                            }
                        }
                        break;
                    case R.id.me_qb_fl:  //我的钱包
                        if (ToolNetwork.checkNetwork()) {
                            if (ConstantUtil.meUserEntity != null) {
                                // The entity itself travels to `MyPurseActivity` as the Operation
                                // parameter "meUserEntity".
                                Operation op = getOperation();
                                op.addParameter("meUserEntity", ConstantUtil.meUserEntity);
                                op.forward(MyPurseActivity.class);
                            }
                        }
                        break;
                    case R.id.me_my_jf:
                        getOperation().forward(ShopJiFenActivity.class);
                        break;
                    case R.id.me_my_dp:
                        getOperation().forward(ShopDaPanActivity.class);
                        break;
                    case R.id.me_driver_jf: // 司机加盟
                        //没有实名 去实名
                        if(ConstantUtil.meUserEntity==null){
                            break;
                        }
                        // `WHETHERAUTHENTIC` is set by `initViewData`, so it reflects the most
                        // recently rendered entity.
                        if(!ConstantUtil.WHETHERAUTHENTIC){
                            ToolToast.showShort(getActivity(),getString(R.string.set_real_name_go));
                        }else {
                            if (ToolValidate.isNotEmpty(ConstantUtil.meUserEntity.getTaxiUserType())) {
                                if(ConstantUtil.meUserEntity.getTaxiUserType().equals("1")){
                                    getOperation().forward(DriverJoinActivity.class);
                                }else {
                                    ToolSweetDialog.showProgressDG(getActivity(), getString(R.string.please_wait));
                                    getDriverCarInfo();
                                }


                        } else {
                            getOperation().forward(DriverJoinActivity.class);
                        }
                        }

                        break;

                    case R.id.me_trip_order_jf:
                             getOperation().forward(UserTripActivity.class);
                        break;
                    case R.id.me_my_lucky:
                        getOperation().forward(MyLotteryAllActivity.class);
                        break;


                    default:
                        break;
                }
            }
        }
    }

    /**
     * On success the "driver" object is parsed out of the JSON string and routed through
     * `doDriverIntent`. Both outcomes close the wait dialog opened by the click, and a failure
     * does nothing else, so the tap shows no further result.
     */
    private void getDriverCarInfo() {
        DriverModel driverModel = new DriverModelImpl();
        driverModel.getDriverInfo(new NetCallback<String>() {
            @Override
            public void onSuccess(String object) {
                ToolSweetDialog.dismissProgressDG();
                 driverInfoEntity =
                        JsonAnalysis.analysisJson(object, DriverDetailEntity.DriverBean.class, "driver");
                doDriverIntent();
            }

            @Override
            public void onFail(String msg) {
                ToolSweetDialog.dismissProgressDG();
            }
        });
    }

    /**
     * Maps the audit state to a screen: 0 opens `DriverAuthAuditActivity`, 2 opens
     * `DriverRefuseActivity` with the explanation, and 1 opens `DriverAccountActivity`. Any other
     * state does nothing. A null parse result shows a retry toast instead.
     */
    private void doDriverIntent() {
        if (driverInfoEntity != null) {
            if (driverInfoEntity.getAuditState() == 0) {
                getOperation().forward(DriverAuthAuditActivity.class);
            } else if (driverInfoEntity.getAuditState() == 2) {
                ToolSweetDialog.dismissProgressDG();
                Operation op = getOperation();
                // "auditExplain" is always supplied; when the server sent no text the refusal
                // screen receives an empty string rather than nothing.
                if (!ToolValidate.isNotEmpty(driverInfoEntity.getAuditExplain())) {
                    op.addParameter("auditExplain", "");
                } else {
                    op.addParameter("auditExplain", driverInfoEntity.getAuditExplain());
                }
                op.forward(DriverRefuseActivity.class);
            } else if (driverInfoEntity.getAuditState() == 1) {
                DriverAccountActivity.start(getActivity());
            }
        } else {
            ToolToast.showShort(getActivity(), getString(R.string.net_bad_reclick));
        }
    }

    private void getBusinessInfo(){

        Call<BusinessInfoBean> call = DataEngine.getServiceApiByClass(NetWorkService.class).getBusinessInfo("Bearer " + ConstantUtil.TOKEN);
        call.enqueue(new Callback<BusinessInfoBean>() {
            @Override
            public void onResponse(Call<BusinessInfoBean> call, Response<BusinessInfoBean> response) {
                BusinessInfoBean infoBean = response.body();
                if (infoBean != null) {
                    ConstantUtil.businessCode = infoBean.getBusinessCode();
                    Intent intents = new Intent(getActivity(),MyShopActivity.class);
                    intents.putExtra("businessCode",infoBean.getBusinessCode());
                    startActivity(intents);
                }
            }
            @Override
            public void onFailure(Call<BusinessInfoBean> call, Throwable t) {
                if (isAdded()) {
                    ToolToast.showFailShort(getActivity(),getString(R.string.servers_in_charge));
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        ToolProgressBar.closeProgressBar();
        // Without this the bus would keep a reference to the destroyed fragment and keep
        // delivering refresh strings to it.
        EventBus.getDefault().unregister(this);  //解订阅
    }


    @Override
    public void onSpringRefresh() {
        // Online: after a fixed 2000 ms delay, the profile is refetched if logged in. The refresh
        // header is closed right away in the same run, without waiting for the response. Offline:
        // the header is closed immediately.
        if (ToolNetwork.checkNetwork()) {
            // A `Handler` made with no arguments binds to the looper of the thread calling
            // `onSpringRefresh`, and the delayed `Runnable` runs there.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    if (ConstantUtil.ISLOGIN) {
                        getUserData();
                    }
                    springView.onFinishFreshAndLoad();
                }
            }, 2000);
        } else {
            springView.onFinishFreshAndLoad();
        }
    }

    @Override
    public void onSpringLoadmore() {

    }
}
