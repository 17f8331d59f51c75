/*
 * Shows one group-buy group: the product header, a row of member avatars, a countdown, a paged
 * list in tuan_list, and one action button whose label and tap behaviour depend on the group's
 * state. doBusiness queues three Retrofit requests (the paged list, the group detail and the share
 * data), and each callback writes only its own fields and views, so they may finish in any order.
 * The detail response sets pingTuanDetailEntity and groupCenterBean. setPingTuanDetail then labels
 * the button from them, and cantuanBtn later uses them to decide what a tap does. Both walk the
 * same tree of login state, time left, fullness, leader check and membership or payment flags.
 * Pull-down resets page to 1 and reloads the list and the detail; pull-up appends the next page.
 */
package com.obnonia.renmaituanJinguoZhang.home.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.MyApplication;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.home.adapter.DataAdapter;
import com.obnonia.renmaituanJinguoZhang.home.adapter.ImageData;
import com.obnonia.renmaituanJinguoZhang.home.adapter.TuanListAdapter;
import com.obnonia.renmaituanJinguoZhang.home.entity.PingTuanDetailEntity;
import com.obnonia.renmaituanJinguoZhang.home.entity.PingTuanUserEntity;
import com.obnonia.renmaituanJinguoZhang.home.entity.ShareHomeEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;
import com.obnonia.renmaituanJinguoZhang.util.ToolNetwork;
import com.obnonia.renmaituanJinguoZhang.util.ToolShareDialog;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.countdownview.CountdownView;
import com.obnonia.renmaituanJinguoZhang.widget.dialog.RegisterDialog;
import com.obnonia.renmaituanJinguoZhang.widget.listview.MyListView;
import com.obnonia.renmaituanJinguoZhang.widget.loadingview.ToolLoadView;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.container.DefaultFooter;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.container.DefaultHeader;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.widget.SpringView;
import com.obnonia.renmaituanJinguoZhang.widget.statusbarutil.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 参团 页
 */
public class CanTuanActivity extends BaseMapActivity implements View.OnClickListener , SpringView.OnFreshListener {

    /**
     * Set from the argument passed to doBusiness.
     */
    private Context mContext; //上下文.
    private ImageView payImg, payOkImg;
    private TextView payName, payMoney, payCount,payShuoming,payTuan,chaTuanBtn;
    //参团成员头像列表
    private RecyclerView recycler_view;
    //单列横向的瀑布流
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Fills the horizontal avatar row; it is created in initview but only attached to
     * recycler_view once the first detail response brings members.
     */
    private DataAdapter adapter;
    /**
     * Backs tuan_list; it is rebound to contents_all after every page load.
     */
    private TuanListAdapter tuanListAdapter;
    private LinearLayout lookMoreTuan,moreTuanBtn,dateLl;
    private ListView tuan_list;
    private MyListView tuanList;
    private CountdownView xmCountdown;
    /**
     * Rows shown in tuan_list. refreshList clears it and fills it with one page, loadMoreList
     * appends later pages, and the adapter is always rebound to this same list.
     */
    private List<PingTuanUserEntity.ContentBean> contents_all = new ArrayList<>();
    //data
    private String businessCode,groupCoding;
    /**
     * Whole detail response. It is assigned before setPingTuanDetail runs because that method,
     * like cantuanBtn, reads its code, membership and payment flags.
     */
    private PingTuanDetailEntity pingTuanDetailEntity;
    /**
     * Group counts, countdown, creator id and group code from the same response. It stays null
     * until the first detail arrives, and while null the action button ignores taps.
     */
    private PingTuanDetailEntity.GroupCenterBean groupCenterBean;
    //提示dialog
    private RegisterDialog dialog_ti;
    private TextView chongLogin,chongQuit;
    //顶部刷新listview
    private SpringView springView;
    //加载等待
    private ToolLoadView helper;
    //当前页数
    private int page = 1;
    //每页条目
    private int pagesize = 10;
    /**
     * Share payload from shareData. It is null until that request succeeds, and while null every
     * share branch in cantuanBtn does nothing.
     */
    private ShareHomeEntity shareEntity;
    //分享dialog
    private ToolShareDialog toolShareDialog;
    /**
     * Tracks whether tuan_list is expanded; it starts collapsed and flips on each tap of
     * look_more_tuan.
     */
    private boolean islook = false;
    private String aa;
    @Override
    public int bindLayout() {
        return R.layout.activity_can_tuan;
    }

    @Override
    public void initParms(Bundle parms) {
        // Both codes come from the launch bundle. groupCoding keys every request here, and both
        // codes are forwarded when CanTuanDetailActivity is opened.
        groupCoding = parms.getString("groupCoding");
        businessCode = parms.getString("businessCode");
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Title and status bar colour are applied before initview binds the views.
        initTitleBar(getString(R.string.tit_in_group));
        StatusBarUtil.setColor(this, getResources().getColor(
                R.color.yellow_title_color), 0);
        initview();
    }

    @Override
    public void doBusiness(Context mContext) {
        this.mContext = mContext;

        // The list starts at page 1; the three calls below return independently, and each callback
        // updates only its own part of the screen.
        refreshList(groupCoding,page,pagesize);
        getPingTuanDetail();
        //share
        shareData("group",groupCoding);
    }

    /**
     * Fetches share data for a type and id pair; here it is called with "group" and groupCoding. A
     * null body or a failure leaves shareEntity unchanged, so an earlier value survives a failed
     * refresh.
     */
    public void shareData(String type,String cid){
        Call<ShareHomeEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).getShareData(type,cid);
        call.enqueue(new Callback<ShareHomeEntity>() {
            @Override
            public void onResponse(Call<ShareHomeEntity> call, Response<ShareHomeEntity> response) {
                if (response.body() != null){
                    shareEntity = response.body();
                }
            }

            @Override
            public void onFailure(Call<ShareHomeEntity> call, Throwable t) {

            }
        });
    }


    public void initview(){
        //下拉刷新
        springView = ((SpringView) findViewById(R.id.home_sv));
        // This activity answers both pull-down through onSpringRefresh and pull-up through
        // onSpringLoadmore.
        springView.setListener(this);
        springView.setHeader(new DefaultHeader(this));
        springView.setFooter(new DefaultFooter(this));
        springView.setType(SpringView.Type.FOLLOW);
        // The loading helper wraps the same SpringView that holds the page content.
        helper = new ToolLoadView(springView);
        payImg = ((ImageView) findViewById(R.id.pay_img));
        payName = ((TextView) findViewById(R.id.pay_name));
        payMoney = ((TextView) findViewById(R.id.pay_money));
        payCount = ((TextView) findViewById(R.id.pay_count));
        // The quantity is always shown as one; nothing in this class changes it afterwards.
        payCount.setText("X 1");

        recycler_view = ((RecyclerView) findViewById(R.id.recycler_view));
        recycler_view.setHasFixedSize(true);
        layoutManager = new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.HORIZONTAL);
        // One span in horizontal orientation gives a single horizontally scrolling row of avatars.
        // No adapter is set here; getPingTuanDetail attaches it later.
        recycler_view.setLayoutManager(layoutManager);
        tuan_list = ((ListView) findViewById(R.id.tuan_list));
        // The list adapter is created now but is only set on tuan_list when a page of results
        // returns.
        tuanListAdapter = new TuanListAdapter(this);
        payImg = ((ImageView) findViewById(R.id.pay_img));
        payName = ((TextView) findViewById(R.id.pay_name));
        payMoney = ((TextView) findViewById(R.id.pay_money));
        payCount = ((TextView) findViewById(R.id.pay_count));
        payShuoming = ((TextView) findViewById(R.id.pay_shuoming));
        // pay_shuoming is registered with this listener, but onClick has no case for its id, so
        // its taps fall to default.
        payShuoming.setOnClickListener(this);
        //拼团
        payOkImg = ((ImageView) findViewById(R.id.pay_ok_img));
        payTuan = ((TextView) findViewById(R.id.pay_tuan));
        dateLl = ((LinearLayout) findViewById(R.id.date_ll));
        xmCountdown = ((CountdownView) findViewById(R.id.xm_countdown));
        //查看更多
        tuanList = ((MyListView) findViewById(R.id.tuan_list));
        lookMoreTuan = ((LinearLayout) findViewById(R.id.look_more_tuan));
        lookMoreTuan.setOnClickListener(this);
        lookMoreTuan.setOnClickListener(this);
        moreTuanBtn = ((LinearLayout) findViewById(R.id.more_tuan_btn));
        moreTuanBtn.setOnClickListener(this);
        //拼团按钮
        chaTuanBtn = ((TextView) findViewById(R.id.cha_tuan_btn));
        // Taps on the action button are resolved by cantuanBtn, through onClick.
        chaTuanBtn.setOnClickListener(this);
        // DataAdapter receives the item layout and the ids of the views inside it that it fills,
        // plus resources.
        adapter = new DataAdapter<>(R.layout.detail_img,R.id.guan,R.id.me_user_img,R.id.tuan_fl,
                R.id.chenyaun_img,getResources());
    }

    /**
     * Fills the product header. The image is replaced only when a non-empty path arrives, so an
     * empty path keeps whatever was already shown. A missing name clears the text, and a missing
     * price shows ￥0.00; otherwise the price string goes through ToolValidate.formatMoney and gets
     * a ￥ prefix.
     */
    private void setViewData(PingTuanDetailEntity.CommodityInfoBean productDetailEntity) {
        //            商品详情/拼团价
        if (productDetailEntity.getCommodityImage() != null && !"".equals(productDetailEntity.getCommodityImage())) {
            ToolFresco.glideFullPathImg(getApplicationContext(), productDetailEntity.getCommodityImage(), payImg);
        }
        if (productDetailEntity.getCommodityName() != null && !"".equals(productDetailEntity.getCommodityName())) {
            payName.setText(productDetailEntity.getCommodityName());
        } else {
            payName.setText("");
        }
        if (productDetailEntity.getGroupPurchasePrice() != null && !"".equals(productDetailEntity.getGroupPurchasePrice())) {
            payMoney.setText("￥" + ToolValidate.formatMoney(productDetailEntity.getGroupPurchasePrice()));
        } else {
            payMoney.setText("￥0.00");
        }
    }


    @Override
    public void onClick(View view) {
        // Dispatches taps by view id; any id not listed here is ignored by the default case.
        switch (view.getId()){
            case R.id.look_more_tuan: //查看更多参团
                // The first tap shows tuan_list and the next hides it, with islook mirroring the
                // current visibility.
                if (islook){
                    islook = false;
                    tuan_list.setVisibility(View.GONE);
                }else {
                    islook = true;
                    tuan_list.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.more_tuan_btn: //更多拼团
                // This screen finishes before the application is asked to return home.
                finish();
                ((MyApplication)this.getApplication()).toHome();
                break;
            case R.id.cha_tuan_btn: //拼团按钮
                // Before the detail response has set groupCenterBean, taps on the action button do
                // nothing.
                if (groupCenterBean != null){
                    cantuanBtn(groupCenterBean);
                }
                break;
            default:
                break;

        }


    }

    //提示Dialog
    @Override
    public void tiDialog() {
        // The dialog is built on first use and reused afterwards; later calls only show it again.
        if (dialog_ti == null) {
            dialog_ti = new RegisterDialog(this);
            dialog_ti.setCanceledOnTouchOutside(true);
            dialog_ti.setCancelable(true);
            // show() runs before the window setup, and the content view must be set on the window
            // before chong_login can be found inside it.
            dialog_ti.show();
            Window window = dialog_ti.getWindow();
            window.setWindowAnimations(R.style.window_anim_style2);
            window.setContentView(R.layout.dialog_tip);
            window.setGravity(Gravity.CENTER);
            // An empty BitmapDrawable replaces the window's default background.
            window.setBackgroundDrawable(new BitmapDrawable());
            chongLogin = (TextView) window.findViewById(R.id.chong_login);
            chongLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The one wired button only closes the dialog, which stays cached for the next
                    // call.
                    dialog_ti.dismiss();

                }
            });

        } else {
            dialog_ti.show();
        }
    }

    //参团按钮操作
    private void cantuanBtn(PingTuanDetailEntity.GroupCenterBean pingTuanDetail) {
        // Decides the tap result from checks taken in this order: login, time left (getCountdown()
        // > 0), whether buySuccess equals buyQuantity, and whether the creator id equals
        // ConstantUtil.USERID. Users who are not the creator are further split by
        // isUserGroupStatus and isPayStatus. setPingTuanDetail walks the same tree to set the
        // label, so the two methods must change together.
        if (ConstantUtil.ISLOGIN) { //是否登录
            if (pingTuanDetail.getCountdown() > 0){//是否拼团未结束
                if (pingTuanDetail.getBuyQuantity() == pingTuanDetail.getBuySuccess()) {//需要拼团人数等于已拼团人数，拼团完成
                    if (pingTuanDetail.getCreatedUserId().equals(ConstantUtil.USERID)) {//判断是不是团长
                        if (pingTuanDetailEntity.getCodeState()) { //判断是否有二维码
                            // The code sent to the QR screen comes from groupCenterBean, not from
                            // the groupCoding this screen was launched with.
                            Intent intentpay = new Intent(this, PingTuanQrCodeActivity.class);
                            intentpay.putExtra("groupCoding", pingTuanDetail.getGroupCoding());
                            startActivity(intentpay);
                        } else {
                            ToolToast.showShort(this, getString(R.string.toast_group_no_code));
                        }
                    } else {
                        // For someone other than the creator in a full, running group: an unpaid
                        // member gets the tip dialog, a paid member gets no reaction, and a user
                        // outside the group gets a toast.
                        if (pingTuanDetailEntity.isUserGroupStatus()) {
                            if (pingTuanDetailEntity.isPayStatus()) {
                            } else {
                                tiDialog();
                            }
                        } else {
                            ToolToast.showShort(this, getString(R.string.toast_open_group_succeed_go_first_page));
                        }
                    }
                } else { //当前拼团人数没满
                    if (pingTuanDetail.getCreatedUserId().equals(ConstantUtil.USERID)) {//判断是不是团长
                        // Both branches open the same share dialog. The buySuccess == 1 split only
                        // matters in setPingTuanDetail, where it picks a different status image.
                        if (pingTuanDetail.getBuySuccess() == 1) {//判断如果只有一个人，点击拼团分享
                            if (shareEntity != null){
                                // The share dialog is built once from the first shareEntity and
                                // then reused, so a shareEntity fetched later does not rebuild it.
                                if (toolShareDialog == null){
                                    toolShareDialog = new ToolShareDialog(this,shareEntity.getShareUrl(),shareEntity.getShareTitle(),shareEntity.getShareImage(),shareEntity.getShareContent());
                                }
                                toolShareDialog.showDialog();
                            }

                        } else {
                            //拼团分享
                            if (shareEntity != null){
                                if (toolShareDialog == null){
                                    toolShareDialog = new ToolShareDialog(this,shareEntity.getShareUrl(),shareEntity.getShareTitle(),shareEntity.getShareImage(),shareEntity.getShareContent());
                                }
                                toolShareDialog.showDialog();
                            }
                        }
                    } else {
                        // For someone other than the creator in an unfilled group: paid members
                        // share, unpaid members see the tip dialog, and users outside the group
                        // are sent to CanTuanDetailActivity to join.
                        if (pingTuanDetailEntity.isUserGroupStatus()) {
                            if (pingTuanDetailEntity.isPayStatus()) {
                                if (shareEntity != null){
                                    if (toolShareDialog == null){
                                        toolShareDialog = new ToolShareDialog(this,shareEntity.getShareUrl(),shareEntity.getShareTitle(),shareEntity.getShareImage(),shareEntity.getShareContent());
                                    }
                                    toolShareDialog.showDialog();
                                }
                            } else {
                                tiDialog();
                            }
                        } else {
//                            判断你有没有参加当前团，没有的话跳转到商详去参团
                            Intent intentpay = new Intent(this, CanTuanDetailActivity.class);
                            intentpay.putExtra("businessCode", businessCode);
                            intentpay.putExtra("groupCoding", groupCoding);
                            // After launching the join screen, the product detail screen is closed
                            // through toFinishProductDetail and this screen finishes as well.
                            startActivity(intentpay);
                            ((MyApplication)this.getApplication()).toFinishProductDetail();
                            finish();
                        }
                    }


                }

            }else { //拼团已结束
                // Once the countdown has ended, a full group is handled exactly as in the running
                // case, while an unfilled group only produces a failure toast.
                if (pingTuanDetail.getBuyQuantity() == pingTuanDetail.getBuySuccess()) {//需要拼团人数等于已拼团人数，拼团完成
                    if (pingTuanDetail.getCreatedUserId().equals(ConstantUtil.USERID)) {//判断是不是团长
                        if (pingTuanDetailEntity.getCodeState()) { //判断是否有二维码
                            Intent intentpay = new Intent(this, PingTuanQrCodeActivity.class);
                            intentpay.putExtra("groupCoding", pingTuanDetail.getGroupCoding());
                            startActivity(intentpay);
                        } else {
                            ToolToast.showShort(this, getString(R.string.toast_group_no_code));
                        }
                    } else {
                        if (pingTuanDetailEntity.isUserGroupStatus()) {
                            if (pingTuanDetailEntity.isPayStatus()) {
                            } else {
                                tiDialog();
                            }
                        } else {
                            ToolToast.showShort(this, getString(R.string.toast_open_group_succeed_go_first_page));
                        }
                    }
                } else {
                    ToolToast.showShort(this, getString(R.string.toast_open_group_fial_go_first_page));
                }
            }
        }else {//当前未登录
            // Logged-out users only get toasts for full or ended groups; a running, unfilled group
            // is the one case that sends them to CanTuanDetailActivity.
            if (pingTuanDetail.getCountdown() > 0){//是否拼团未结束
                if (pingTuanDetail.getBuyQuantity() == pingTuanDetail.getBuySuccess()) {//需要拼团人数等于已拼团人数
                    ToolToast.showShort(this, getString(R.string.toast_group_man_full_go_first_page));
                }else { //拼团人数没满，跳转到商详去参团
                    Intent intentpay = new Intent(this, CanTuanDetailActivity.class);
                    intentpay.putExtra("businessCode", businessCode);
                    intentpay.putExtra("groupCoding", groupCoding);
                    startActivity(intentpay);
                    ((MyApplication)this.getApplication()).toFinishProductDetail();
                    finish();
                }
            }else { //拼团已结束
                if (pingTuanDetail.getBuyQuantity() == pingTuanDetail.getBuySuccess()) {//需要拼团人数等于已拼团人数，拼团完成
                    ToolToast.showShort(this, getString(R.string.toast_group_man_full_go_first_page));
                }else { //拼团人数没满，返回到首页
                    ToolToast.showShort(this, getString(R.string.toast_open_group_fial_go_first_page));
                }
            }
        }
    }

    /*
   *拼团详情
   * */
    public void getPingTuanDetail(){
        // When logged in, the authorised endpoint is used with a "Bearer " token header; otherwise
        // the anonymous one is used. Both are keyed by groupCoding.
        Call<PingTuanDetailEntity> call = null;
        if (ConstantUtil.ISLOGIN){//是否登录
            call =  DataEngine.getServiceApiByClass(NetWorkService.class).pingTuanDetail("Bearer " + ConstantUtil.TOKEN, groupCoding);
        }else {
            call = DataEngine.getServiceApiByClass(NetWorkService.class).pingNoTuanDetail(groupCoding);
        }

        call.enqueue(new Callback<PingTuanDetailEntity>() {
            @Override
            public void onResponse(Call<PingTuanDetailEntity> call, Response<PingTuanDetailEntity> response) {
                if (response.body() != null){
                    // The field is assigned before setPingTuanDetail is called, because that
                    // method reads its code, membership and payment flags.
                    pingTuanDetailEntity = response.body();
                    PingTuanDetailEntity.CommodityInfoBean commodityInfoBean = pingTuanDetailEntity.getCommodityInfo();
                    groupCenterBean = pingTuanDetailEntity.getGroupCenter();
                    List<PingTuanDetailEntity.GroupOrdersDetailedsBean> groupIcons = pingTuanDetailEntity.getGroupOrdersDetaileds();
                    if (commodityInfoBean != null){
                        setViewData(commodityInfoBean);
                    }
                    if (groupCenterBean != null){
                        setPingTuanDetail(groupCenterBean);
                    }
                    // Avatar slots are rebuilt only when at least one member comes back; an empty
                    // or missing list leaves the previous row untouched.
                    if (groupIcons != null && groupIcons.size() > 0){
                        List<ImageData> list = new ArrayList<>();
                        // Builds one slot per required member: a real entry while i is inside the
                        // returned list, and a placeholder after it. With buyQuantity 5 and 3
                        // members the row shows 3 avatars and 2 "未参团" slots. With 6 members and
                        // buyQuantity 5, only the first 5 are shown.
                        for (int i = 0;i < groupCenterBean.getBuyQuantity();i++){
                            if (i + 1 <= groupIcons.size()){ //显示已经参团
                                PingTuanDetailEntity.GroupOrdersDetailedsBean contentBean = groupIcons.get(i);
                                list.add(new ImageData(contentBean.getNike(),contentBean.getAvatar(),contentBean.isCaptainState()));
                            }else { //显示未参团
                                list.add(new ImageData("未参团","",false));
                            }
                        }
                        // The adapter is attached the first time members arrive. After that the
                        // same adapter is only rebound and notified.
                        if (recycler_view.getAdapter() == null) {
                        // bindData receives the slots and the count of real members, which is 3 in
                        // the example above.
                        adapter.bindData(list,groupIcons.size());
                        recycler_view.setAdapter(adapter);
                        }else {
                            adapter.bindData(list,groupIcons.size());
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            // A failed request leaves the previous header, button and avatars as they were.
            @Override
            public void onFailure(Call<PingTuanDetailEntity> call, Throwable t) {

            }
        });
    }


    /*
    *setView
    * */
    public void setPingTuanDetail(PingTuanDetailEntity.GroupCenterBean pingTuanDetail){
        // Sets the member-count label, the status image, the countdown row and the button text,
        // using the same checks as cantuanBtn. pingTuanDetailEntity must already hold the matching
        // response, because its flags are read here.
        if (pingTuanDetail != null){
            // For example, buyQuantity 3 shows "3人团".
            payTuan.setText(pingTuanDetail.getBuyQuantity() + "人团");
            if (ConstantUtil.ISLOGIN){
                if (pingTuanDetail.getCountdown() > 0){
                    if (pingTuanDetail.getBuyQuantity() == pingTuanDetail.getBuySuccess()) {//需要拼团人数等于已拼团人数，拼团成功
                        if (pingTuanDetail.getCreatedUserId().equals(ConstantUtil.USERID)) {//判断是不是团长
                            if (pingTuanDetailEntity.getCodeState()) { //判断是否有二维码
                                payOkImg.setImageResource(R.mipmap.ping_success);
                                dateLl.setVisibility(View.GONE);
                                chaTuanBtn.setText("拼团二维码");
                            } else {
                                payOkImg.setImageResource(R.mipmap.ping_success);
                                dateLl.setVisibility(View.GONE);
                                chaTuanBtn.setText("拼团成功");
                            }
                        } else {
                            if (pingTuanDetailEntity.isUserGroupStatus()) {
                                payOkImg.setImageResource(R.mipmap.ping_success);
                                dateLl.setVisibility(View.GONE);
                                chaTuanBtn.setText("拼团成功");
                            } else {
                                payOkImg.setImageResource(R.mipmap.ping_success);
                                dateLl.setVisibility(View.GONE);
                                chaTuanBtn.setText("拼团人数已满");
                            }
                        }
                    }else { //当前拼团人数没满
                        if (pingTuanDetail.getCreatedUserId().equals(ConstantUtil.USERID)) {//判断是不是团长
                            if (pingTuanDetail.getBuySuccess() == 1) {//判断如果只有一个人，点击拼团分享
                                // When the creator is still the only member the image is
                                // cai_success; with more members it is ping_zhong.
                                payOkImg.setImageResource(R.mipmap.cai_success);
                                dateLl.setVisibility(View.VISIBLE);
                                // getCountdown() is in seconds and the view takes milliseconds, so
                                // 120 becomes 120000, a two-minute timer.
                                xmCountdown.start(pingTuanDetail.getCountdown() * 1000); // 毫秒
                                // Remaining seats: buyQuantity 3 with buySuccess 1 gives cha 2,
                                // shown as "还差2人拼团成功".
                                int cha = pingTuanDetail.getBuyQuantity() - pingTuanDetail.getBuySuccess();
                                chaTuanBtn.setText("还差" + cha + "人拼团成功");
                            } else { //拼团分享
                                payOkImg.setImageResource(R.mipmap.ping_zhong);
                                dateLl.setVisibility(View.VISIBLE);
                                xmCountdown.start(pingTuanDetail.getCountdown() * 1000); // 毫秒
                                int cha = pingTuanDetail.getBuyQuantity() - pingTuanDetail.getBuySuccess();
                                chaTuanBtn.setText("还差" + cha + "人拼团成功");
                            }
                        } else {
                            if (pingTuanDetailEntity.isUserGroupStatus()) {
                                if (pingTuanDetailEntity.isPayStatus()) {
                                    payOkImg.setImageResource(R.mipmap.ping_zhong);
                                    dateLl.setVisibility(View.VISIBLE);
                                    xmCountdown.start(pingTuanDetail.getCountdown() * 1000); // 毫秒
                                    int cha = pingTuanDetail.getBuyQuantity() - pingTuanDetail.getBuySuccess();
                                    chaTuanBtn.setText("还差" + cha + "人拼团成功");
                                } else {
                                    // Unpaid members and users outside the group see the countdown
                                    // and a join label, but no remaining-seat count.
                                    payOkImg.setImageResource(R.mipmap.ping_zhong);
                                    dateLl.setVisibility(View.VISIBLE);
                                    xmCountdown.start(pingTuanDetail.getCountdown() * 1000); // 毫秒
                                    chaTuanBtn.setText("立即参团");
                                }
                            } else {
                                payOkImg.setImageResource(R.mipmap.ping_zhong);
                                dateLl.setVisibility(View.VISIBLE);
                                xmCountdown.start(pingTuanDetail.getCountdown() * 1000); // 毫秒
                                chaTuanBtn.setText("立即参团");
                            }
                        }
                    }
                }else { //拼团已结束
                    if (pingTuanDetail.getBuyQuantity() == pingTuanDetail.getBuySuccess()) {//需要拼团人数等于已拼团人数，拼团完成
                        if (pingTuanDetail.getCreatedUserId().equals(ConstantUtil.USERID)) {//判断是不是团长
                            if (pingTuanDetailEntity.getCodeState()) { //判断是否有二维码
                                payOkImg.setImageResource(R.mipmap.ping_success);
                                dateLl.setVisibility(View.GONE);
                                chaTuanBtn.setText("拼团二维码");
                            } else {
                                payOkImg.setImageResource(R.mipmap.ping_success);
                                dateLl.setVisibility(View.GONE);
                                chaTuanBtn.setText("拼团成功");
                            }
                        } else {
                            if (pingTuanDetailEntity.isUserGroupStatus()) {
                                payOkImg.setImageResource(R.mipmap.ping_success);
                                dateLl.setVisibility(View.GONE);
                                chaTuanBtn.setText("拼团成功");
                            } else {
                                payOkImg.setImageResource(R.mipmap.ping_success);
                                dateLl.setVisibility(View.GONE);
                                chaTuanBtn.setText("拼团人数已满");
                            }
                        }
                    }else { //拼团人数没满，拼团失败
                        // Only the failure states change the button's background and text colour;
                        // every other branch sets the text alone.
                        payOkImg.setImageResource(R.mipmap.ping_fail);
                        dateLl.setVisibility(View.GONE);
                        chaTuanBtn.setBackgroundResource(R.drawable.bg_gray_btn);
                        chaTuanBtn.setText("拼团失败");
                        chaTuanBtn.setTextColor(getResources().getColor(R.color.white_color));
                    }
                }
            }else {
                // When logged out, the label depends only on time left and fullness, with no
                // creator or membership checks.
                if (pingTuanDetail.getCountdown() > 0){
                    if (pingTuanDetail.getBuyQuantity() == pingTuanDetail.getBuySuccess()) {
                        payOkImg.setImageResource(R.mipmap.ping_success);
                        dateLl.setVisibility(View.GONE);
                        chaTuanBtn.setText("拼团人数已满");
                    }else {
                        chaTuanBtn.setText("立即参团");
                        payOkImg.setImageResource(R.mipmap.ping_zhong);
                        dateLl.setVisibility(View.VISIBLE);
                        xmCountdown.start(pingTuanDetail.getCountdown() * 1000); // 毫秒
                    }
                }else {
                    if (pingTuanDetail.getBuyQuantity() == pingTuanDetail.getBuySuccess()) {
                        payOkImg.setImageResource(R.mipmap.ping_success);
                        dateLl.setVisibility(View.GONE);
                        chaTuanBtn.setText("拼团人数已满");
                    }else {
                        payOkImg.setImageResource(R.mipmap.ping_fail);
                        dateLl.setVisibility(View.GONE);
                        chaTuanBtn.setBackgroundResource(R.drawable.bg_gray_btn);
                        chaTuanBtn.setText("拼团失败");
                        chaTuanBtn.setTextColor(getResources().getColor(R.color.white_color));
                    }
                }
            }
        }

    }

    /**
     * 刷新列表
     */
    private void refreshList(String groupCoding,int page,int size) {
        // Loads the requested page into a cleared contents_all, choosing the endpoint by login
        // state in the same way as getPingTuanDetail. It does not touch the page field itself.
        Call<PingTuanUserEntity> call = null;
        if (ConstantUtil.ISLOGIN){//是否登录
            call = DataEngine.getServiceApiByClass(NetWorkService.class).getPingTuanUserList("Bearer " + ConstantUtil.TOKEN, groupCoding,page,size);
        }else {
            call = DataEngine.getServiceApiByClass(NetWorkService.class).getPingTuanNoList(groupCoding,page,size);
        }

        call.enqueue(new Callback<PingTuanUserEntity>() {
            @Override
            public void onResponse(Call<PingTuanUserEntity> call, Response<PingTuanUserEntity> response) {
                if (response.body() != null) {
                    //设置数据和适配器
                    PingTuanUserEntity pingTuanUserEntity = response.body();
                    if (pingTuanUserEntity != null) {
                        //取出数据
                        contents_all.clear();
                        List<PingTuanUserEntity.ContentBean> contents = pingTuanUserEntity.getContent();
                        contents_all.addAll(contents);
                        //初始化适配器
                        tuanListAdapter.bindData(contents_all);
                        // The adapter is set on tuan_list on every refresh and then notified.
                        tuan_list.setAdapter(tuanListAdapter);
                        tuanListAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<PingTuanUserEntity> call, Throwable t) {
            }
        });
    }

    /**
     * 加载更多
     */
    private void loadMoreList(String groupCoding,final int page,int size) {
        // Appends one more page. page is final so that the failure callback can compare it with
        // the current field.
        Call<PingTuanUserEntity> call = null;
        if (ConstantUtil.ISLOGIN){//是否登录
            call = DataEngine.getServiceApiByClass(NetWorkService.class).getPingTuanUserList("Bearer " + ConstantUtil.TOKEN, groupCoding,page,size);
        }else {
            call = DataEngine.getServiceApiByClass(NetWorkService.class).getPingTuanNoList(groupCoding,page,size);
        }
        call.enqueue(new Callback<PingTuanUserEntity>() {
            @Override
            public void onResponse(Call<PingTuanUserEntity> call, Response<PingTuanUserEntity> response) {
                if (response.body() != null) {
                    //设置数据和适配器
                    PingTuanUserEntity pingTuanUserEntity = response.body();
                    if (pingTuanUserEntity != null) {
                        //取出数据
                        List<PingTuanUserEntity.ContentBean> contents = pingTuanUserEntity.getContent();
                        // Nothing is cleared here; the new page follows the existing rows and the
                        // same adapter is notified.
                        contents_all.addAll(contents);
                        tuanListAdapter.bindData(contents_all);
                        tuanListAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<PingTuanUserEntity> call, Throwable t) {
                // On failure the counter steps back so the next pull-up asks for the same page
                // again, but only if the field still holds this request's page. For example, page
                // went from 1 to 2 and loading page 2 failed, so page returns to 1 and the next
                // pull-up requests 2 again.
                if (CanTuanActivity.this.page == page) {
                    CanTuanActivity.this.page = page - 1;
                }
            }
        });
    }

    @Override
    public void onSpringRefresh() {
        //判断网络是否连接
        if (ToolNetwork.checkNetwork()) {
            // After a one-second delay, page goes back to 1 and both the list and the detail are
            // reloaded. The header closes as soon as the requests are queued, not when they
            // answer.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    //刷新数据
                    page = 1;
                    refreshList(groupCoding,page,pagesize);
                    getPingTuanDetail();
                    springView.onFinishFreshAndLoad();
                }
            }, 1000);
        } else {
            // With no network, nothing is requested and the header simply closes.
            springView.onFinishFreshAndLoad();
        }
    }

    @Override
    public void onSpringLoadmore() {
        //判断网络是否连接
        if (ToolNetwork.checkNetwork()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // page is advanced before the request so loadMoreList receives the new number;
                    // its failure callback rolls it back.
                    page++;
                    loadMoreList(groupCoding,page,pagesize);
                    springView.onFinishFreshAndLoad();
                }
            }, 1000);
        } else {
            // With no network, the footer closes and page is left unchanged.
            springView.onFinishFreshAndLoad();
        }
    }
}
