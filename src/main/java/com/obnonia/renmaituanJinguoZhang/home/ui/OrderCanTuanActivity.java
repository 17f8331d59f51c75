/*
 * Shows one group-buy order, identified by the group code it was launched with, and lets the user
 * act on it. doBusiness starts three independent async Retrofit requests: share data, the paged
 * member list and the group detail. Their callbacks fill fields that later clicks read. The detail
 * response paints the product, the member avatars and the status views, and it supplies
 * groupCenterBean, so the action button does nothing until that response arrives. The same status
 * tree is evaluated twice. setPingTuanDetail uses it to choose the button label, and cantuanBtn
 * uses it to choose what a click does, so the two must be changed together.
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
 * 参与拼团
 */
public class OrderCanTuanActivity extends BaseMapActivity implements View.OnClickListener, SpringView.OnFreshListener {
    /**
     * Assigned in doBusiness.
     */
    private Context mContext;
    /**
     * Both come from the launch bundle in initParms. groupCoding keys every request here, while
     * businessCode is only forwarded to CanTuanDetailActivity when the user goes to join.
     */
    private String businessCode, groupCoding;
    private SpringView springView;
    private ToolLoadView helper;
    private ImageView payImg;
    private TextView payName;
    private TextView payMoney;
    private TextView payCount;
    private RecyclerView recycler_view;
    private RecyclerView.LayoutManager layoutManager;
    private DataAdapter adapter;
    private ListView tuan_list;
    private TuanListAdapter tuanListAdapter;
    private ImageView payOkImg;
    private TextView payShuoming;
    private TextView payTuan;
    private LinearLayout dateLl;
    private CountdownView xmCountdown;
    private MyListView tuanList;
    private LinearLayout lookMoreTuan, moreTuanBtn;
    private TextView chaTuanBtn;

    /**
     * Member list shared by both list callbacks. refreshList clears and refills it, while
     * loadMoreList appends to it. tuanListAdapter is rebound to this same list each time.
     */
    private List<PingTuanUserEntity.ContentBean> contents_all = new ArrayList<>();
    /**
     * Current page of the member list. onSpringRefresh resets it to 1, and onSpringLoadmore adds 1
     * before requesting. A failed load-more can roll it back. Every request uses pagesize 10.
     */
    private int page = 1;
    private int pagesize = 10;
    /**
     * Flipped together with tuan_list's visibility by the look_more_tuan click.
     */
    private boolean islook = false;
    /**
     * Last non-null detail response, or null before the first one. Its code-state, joined and paid
     * flags drive both setPingTuanDetail and cantuanBtn.
     */
    private PingTuanDetailEntity pingTuanDetailEntity;
    /**
     * Group section of the same response. The cha_tuan_btn click checks it for null before calling
     * cantuanBtn.
     */
    private PingTuanDetailEntity.GroupCenterBean groupCenterBean;
    /**
     * Filled by shareData. Every share branch in cantuanBtn does nothing while this is still null.
     */
    private ShareHomeEntity shareEntity;
    /**
     * Built lazily on the first share tap from the shareEntity of that moment. Later taps reuse
     * it, so a newer shareEntity is not picked up.
     */
    private ToolShareDialog toolShareDialog;
    /**
     * Created on the first tiDialog call and reused afterwards.
     */
    private RegisterDialog dialog_ti;
    private TextView chongLogin, chongQuit;

    @Override
    public int bindLayout() {
        return R.layout.activity_can_tuan;
    }

    /**
     * Bundle.getString returns null for a missing key, so either code can end up null and is then
     * sent as is in the requests.
     */
    @Override
    public void initParms(Bundle parms) {
        groupCoding = parms.getString("groupCoding");
        businessCode = parms.getString("businessCode");
    }

    /**
     * The title and status bar are set before initview binds the content views.
     */
    @Override
    public void initView(final View view, Bundle savedInstanceState) {

        initTitleBar(getString(R.string.tit_in_group));
        StatusBarUtil.setColor(this, getResources().getColor(R.color.yellow_title_color), 0);
        initview();
    }

    /**
     * The three requests are enqueued without ordering, so their callbacks can run in any order.
     * Each one only touches its own fields and views.
     */
    @Override
    public void doBusiness(Context mContext) {
        this.mContext = mContext;

        // page is still 1 here, so this loads the first 10 members.
        refreshList(groupCoding, page, pagesize);
        getPingTuanDetail();

        // The result is only cached in shareEntity. Nothing is shown until a share branch of
        // cantuanBtn uses it.
        shareData("group", groupCoding);

    }

    /**
     * The callback replaces shareEntity only on a non-null body. Failures are ignored, so the
     * previous value, null at first, stays.
     */
    public void shareData(String type, String cid) {
        Call<ShareHomeEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).getShareData(type, cid);
        call.enqueue(new Callback<ShareHomeEntity>() {
            @Override
            public void onResponse(Call<ShareHomeEntity> call, Response<ShareHomeEntity> response) {
                if (response.body() != null) {
                    shareEntity = response.body();
                }
            }

            @Override
            public void onFailure(Call<ShareHomeEntity> call, Throwable t) {
            }
        });
    }

    /**
     * Binds the views and wires the click and refresh listeners. Adapters are created here but
     * attached later by the response callbacks.
     */
    public void initview() {

        springView = (SpringView) findViewById(R.id.home_sv);
        springView.setListener(this);
        springView.setHeader(new DefaultHeader(this));
        springView.setFooter(new DefaultFooter(this));
        // FOLLOW mode, with the default header for refresh and footer for load-more. The callbacks
        // go to onSpringRefresh and onSpringLoadmore.
        springView.setType(SpringView.Type.FOLLOW);

        helper = new ToolLoadView(springView);

        payImg = (ImageView) findViewById(R.id.pay_img);
        payName = (TextView) findViewById(R.id.pay_name);
        payMoney = (TextView) findViewById(R.id.pay_money);
        payCount = (TextView) findViewById(R.id.pay_count);
        // Quantity is fixed at one item. Nothing in this class changes it.
        payCount.setText("X " + 1);

        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        recycler_view.setHasFixedSize(true);
        //流式，行数
        int spanCount = 1;
        // With one span and HORIZONTAL orientation, the staggered grid becomes a single
        // sideways-scrolling row, which holds the member avatars.
        layoutManager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.HORIZONTAL);
        recycler_view.setLayoutManager(layoutManager);

        tuan_list = (ListView) findViewById(R.id.tuan_list);

        // Not attached to tuan_list until the first refreshList response.
        tuanListAdapter = new TuanListAdapter(this);

        payImg = (ImageView) findViewById(R.id.pay_img);
        payName = (TextView) findViewById(R.id.pay_name);
        payMoney = (TextView) findViewById(R.id.pay_money);
        payCount = (TextView) findViewById(R.id.pay_count);
        payShuoming = (TextView) findViewById(R.id.pay_shuoming);
        payShuoming.setOnClickListener(this);
        payOkImg = (ImageView) findViewById(R.id.pay_ok_img);
        payTuan = (TextView) findViewById(R.id.pay_tuan);
        dateLl = (LinearLayout) findViewById(R.id.date_ll);
        xmCountdown = (CountdownView) findViewById(R.id.xm_countdown);

        tuanList = (MyListView) findViewById(R.id.tuan_list);
        lookMoreTuan = (LinearLayout) findViewById(R.id.look_more_tuan);
        // Tapping this toggles the member list in onClick.
        lookMoreTuan.setOnClickListener(this);
        lookMoreTuan.setOnClickListener(this);

        moreTuanBtn = (LinearLayout) findViewById(R.id.more_tuan_btn);
        moreTuanBtn.setOnClickListener(this);
        chaTuanBtn = (TextView) findViewById(R.id.cha_tuan_btn);
        // The main action button. Its label comes from setPingTuanDetail and its action from
        // cantuanBtn.
        chaTuanBtn.setOnClickListener(this);


        // Holds the item layout and view ids for the avatar row. It is attached to recycler_view
        // only when the first member data arrives in getPingTuanDetail.
        adapter = new DataAdapter<>(R.layout.detail_img, R.id.guan, R.id.me_user_img, R.id.tuan_fl, R.id.chenyaun_img, getResources());

    }

    /**
     * Fills the product row from the detail response. A null or empty name shows blank text, and a
     * null or empty price shows ￥0.00. A null or empty image leaves payImg as it was.
     */
    private void setViewData(PingTuanDetailEntity.CommodityInfoBean productDetailEntity) {

        //图片
        if (productDetailEntity.getCommodityImage() != null && !"".equals(productDetailEntity.getCommodityImage())) {
            ToolFresco.glideFullPathImg(getApplicationContext(), productDetailEntity.getCommodityImage(), payImg);
        }

        //商品名称
        if (productDetailEntity.getCommodityName() != null && !"".equals(productDetailEntity.getCommodityName())) {
            payName.setText(productDetailEntity.getCommodityName());
        } else {
            payName.setText("");
        }

        //商品价格
        if (productDetailEntity.getGroupPurchasePrice() != null && !"".equals(productDetailEntity.getGroupPurchasePrice())) {
            // The price string goes through ToolValidate.formatMoney before the currency sign is
            // prepended.
            payMoney.setText("￥" + ToolValidate.formatMoney(productDetailEntity.getGroupPurchasePrice()));
        } else {
            payMoney.setText("￥" + "0.00");
        }

    }

    /**
     * Handles three ids. Any other view that has this listener falls through to default and does
     * nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.look_more_tuan:
                if (islook) {
                    islook = false;
                    tuan_list.setVisibility(View.GONE);
                } else {
                    islook = true;
                    tuan_list.setVisibility(View.VISIBLE);
                }
                break;
            // Closes this screen and then asks the application object to return to home.
            case R.id.more_tuan_btn:
                finish();
                ((MyApplication) getApplication()).toHome();
                break;
            case R.id.cha_tuan_btn:
                // Ignored until the detail response has set groupCenterBean.
                if (groupCenterBean != null) {
                    cantuanBtn(groupCenterBean);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The first call builds the dialog, shows it, and only then sets its window animation, content
     * layout, gravity and background. Later calls just show the same instance again. The
     * chong_login view only dismisses it.
     */
    @Override
    public void tiDialog() {
        if (dialog_ti == null) {
            dialog_ti = new RegisterDialog(this);
            dialog_ti.setCanceledOnTouchOutside(true);
            dialog_ti.setCancelable(true);
            dialog_ti.show();

            Window window = dialog_ti.getWindow();
            window.setWindowAnimations(R.style.window_anim_style2);
            window.setContentView(R.layout.dialog_tip);
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new BitmapDrawable());

            // Looked up from the window after setContentView, because the view exists only once
            // that layout is set.
            chongLogin = (TextView) window.findViewById(R.id.chong_login);

            chongLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog_ti.dismiss();
                }
            });
        } else {
            dialog_ti.show();
        }

    }

    /**
     * Decides what the action button does from login state, remaining countdown, fullness,
     * creator, joined and paid status. For example, a logged-in user who is not the creator and
     * has not joined, with countdown 120, buyQuantity 3 and buySuccess 2, is sent to
     * CanTuanDetailActivity. A guest in the same group goes there too.
     */
    private void cantuanBtn(PingTuanDetailEntity.GroupCenterBean pingTuanDetail) {
        if (ConstantUtil.ISLOGIN) {
            // A positive countdown means the group is still open. Zero or less is treated as
            // ended.
            if (pingTuanDetail.getCountdown() > 0) {//拼团中
                // Full means buyQuantity equals buySuccess exactly. Any other count, including
                // more successes than slots, counts as not full.
                if (pingTuanDetail.getBuyQuantity() == pingTuanDetail.getBuySuccess()) {//人数已满
                    // equals is called on the creator id from the response, so that id must be
                    // non-null here.
                    if (pingTuanDetail.getCreatedUserId().equals(ConstantUtil.USERID)) {
                        // The flags come from pingTuanDetailEntity. That is the same response
                        // groupCenterBean was taken from, so the two stay consistent.
                        if (pingTuanDetailEntity.getCodeState()) {//拼团核销码
                            Intent intentpay = new Intent(this, PingTuanQrCodeActivity.class);
                            intentpay.putExtra("groupCoding", pingTuanDetail.getGroupCoding());
                            startActivity(intentpay);
                        } else {
                            ToolToast.showShort(this, getString(R.string.toast_group_no_code));
                        }
                    } else {
                        if (pingTuanDetailEntity.isUserGroupStatus()) {//已参与
                            // A joined member who has already paid falls through and nothing
                            // happens.
                            if (!pingTuanDetailEntity.isPayStatus()) {//未支付
                                tiDialog();
                            }
                        } else {//未参与
                            //已开团，去首页
                            ToolToast.showShort(this, getString(R.string.toast_open_group_succeed_go_first_page));
                        }
                    }
                } else {//人数未满
                    if (pingTuanDetail.getCreatedUserId().equals(ConstantUtil.USERID)) {

                        // Both branches do the same thing for the creator: show the share dialog.
                        // The count only matters for the image chosen in setPingTuanDetail.
                        if (pingTuanDetail.getBuySuccess() == 1) {
                            //分享
                            if (shareEntity != null) {
                                if (toolShareDialog == null) {
                                    toolShareDialog = new ToolShareDialog(this, shareEntity.getShareUrl(), shareEntity.getShareTitle(), shareEntity.getShareImage(), shareEntity.getShareContent());
                                }
                                toolShareDialog.showDialog();
                            }
                        } else {
                            //分享
                            if (shareEntity != null) {
                                if (toolShareDialog == null) {
                                    toolShareDialog = new ToolShareDialog(this, shareEntity.getShareUrl(), shareEntity.getShareTitle(), shareEntity.getShareImage(), shareEntity.getShareContent());
                                }
                                toolShareDialog.showDialog();
                            }
                        }

                    } else {
                        // A non-creator in an open, unfilled group: paid members share, unpaid
                        // members get the tip dialog, and others go to join.
                        if (pingTuanDetailEntity.isUserGroupStatus()) {//已参与
                            if (pingTuanDetailEntity.isPayStatus()) {//支付成功
                                //还差*人拼团成功，分享
                                if (shareEntity != null) {
                                    if (toolShareDialog == null) {
                                        toolShareDialog = new ToolShareDialog(this, shareEntity.getShareUrl(), shareEntity.getShareTitle(), shareEntity.getShareImage(), shareEntity.getShareContent());
                                    }
                                    toolShareDialog.showDialog();
                                }
                            } else {//未支付
                                tiDialog();
                            }
                        } else {//未参与
                            //未参与，去参与
                            Intent intentpay = new Intent(this, CanTuanDetailActivity.class);
                            intentpay.putExtra("businessCode", businessCode);
                            intentpay.putExtra("groupCoding", groupCoding);
                            startActivity(intentpay);
                            ((MyApplication) getApplication()).toFinishProductDetail();
                            finish();
                        }
                    }
                }
            } else {//已结束
                // After the countdown ends, a full group behaves as in the open case, and an
                // unfilled group only shows the failure toast.
                if (pingTuanDetail.getBuyQuantity() == pingTuanDetail.getBuySuccess()) {//人数已满
                    if (pingTuanDetail.getCreatedUserId().equals(ConstantUtil.USERID)) {
                        if (pingTuanDetailEntity.getCodeState()) {//拼团核销码
                            Intent intentpay = new Intent(this, PingTuanQrCodeActivity.class);
                            intentpay.putExtra("groupCoding", pingTuanDetail.getGroupCoding());
                            startActivity(intentpay);
                        } else {
                            ToolToast.showShort(this, getString(R.string.toast_group_no_code));
                        }
                    } else {

                        if (pingTuanDetailEntity.isUserGroupStatus()) {//已参与
                            if (!pingTuanDetailEntity.isPayStatus()) {//未支付
                                tiDialog();
                            }
                        } else {//未参与
                            //已开团，去首页
                            ToolToast.showShort(this, getString(R.string.toast_open_group_succeed_go_first_page));
                        }
                    }
                } else {//拼团失败。
                    //拼团失败，去首页
                    ToolToast.showShort(this, getString(R.string.toast_open_group_fial_go_first_page));
                }
            }
        } else {
            // Guest branch. Guests can only be sent to join an open, unfilled group. Every other
            // case shows a toast.
            if (pingTuanDetail.getCountdown() > 0) {//拼团中
                if (pingTuanDetail.getBuyQuantity() == pingTuanDetail.getBuySuccess()) {//人数已满

                    //拼团人数已满，去首页
                    ToolToast.showShort(this, getString(R.string.toast_group_man_full_go_first_page));
                } else {//人数未满
                    //去参与
                    Intent intentpay = new Intent(this, CanTuanDetailActivity.class);
                    intentpay.putExtra("businessCode", businessCode);
                    intentpay.putExtra("groupCoding", groupCoding);
                    startActivity(intentpay);
                    ((MyApplication) getApplication()).toFinishProductDetail();
                    finish();
                }
            } else {//已结束
                if (pingTuanDetail.getBuyQuantity() == pingTuanDetail.getBuySuccess()) {//人数已满

                    //拼团人数已满，去首页
                    ToolToast.showShort(this, getString(R.string.toast_group_man_full_go_first_page));
                } else {//拼团失败。
                    //拼团失败，去首页
                    ToolToast.showShort(this, getString(R.string.toast_open_group_fial_go_first_page));
                }
            }
        }

    }


    /**
     * Uses the token endpoint when logged in, sending "Bearer " plus the token, and the anonymous
     * endpoint otherwise. A non-null response replaces the cached entity and repaints the product,
     * status and avatar row. Failures are ignored and the old views stay.
     */
    public void getPingTuanDetail() {
        Call<PingTuanDetailEntity> call;
        if (ConstantUtil.ISLOGIN) {
            call = DataEngine.getServiceApiByClass(NetWorkService.class).pingTuanDetail("Bearer " + ConstantUtil.TOKEN, groupCoding);
        } else {
            call = DataEngine.getServiceApiByClass(NetWorkService.class).pingNoTuanDetail(groupCoding);
        }
        call.enqueue(new Callback<PingTuanDetailEntity>() {
            @Override
            public void onResponse(Call<PingTuanDetailEntity> call, Response<PingTuanDetailEntity> response) {
                if (response.body() != null) {
                    pingTuanDetailEntity = response.body();
                    PingTuanDetailEntity.CommodityInfoBean commodityInfoBean = pingTuanDetailEntity.getCommodityInfo();
                    // Stored in the field so that a later cha_tuan_btn click sees the group from
                    // this response.
                    groupCenterBean = pingTuanDetailEntity.getGroupCenter();
                    List<PingTuanDetailEntity.GroupOrdersDetailedsBean> groupIcons = pingTuanDetailEntity.getGroupOrdersDetaileds();
                    if (commodityInfoBean != null) {
                        setViewData(commodityInfoBean);
                    }
                    if (groupCenterBean != null) {
                        setPingTuanDetail(groupCenterBean);
                    }
                    // The row is only rebuilt when there is at least one member. An empty member
                    // list leaves the old row in place.
                    if (groupIcons != null && groupIcons.size() > 0) {
                        List<ImageData> list = new ArrayList<>();
                        // Builds exactly buyQuantity slots: members first, then placeholders. For
                        // example, with buyQuantity 3 and two members, the list is [member0,
                        // member1, placeholder]. Members beyond buyQuantity are dropped.
                        for (int i = 0; i < groupCenterBean.getBuyQuantity(); i++) {
                            // i + 1 <= size is the same as i < size, so i always indexes a real
                            // member.
                            if (i + 1 <= groupIcons.size()) {
                                PingTuanDetailEntity.GroupOrdersDetailedsBean contentBean = groupIcons.get(i);
                                list.add(new ImageData(contentBean.getNike(), contentBean.getAvatar(), contentBean.isCaptainState()));

                            } else {
                                // The placeholder slot has the "未参团" label, no avatar URL, and
                                // captain state false.
                                list.add(new ImageData("未参团", "", false));
                            }
                        }
                        // The adapter is attached the first time members arrive. After that the
                        // same adapter is only rebound and notified.
                        if (recycler_view.getAdapter() == null) {
                            // The second argument is the real member count, not the padded slot
                            // count.
                            adapter.bindData(list, groupIcons.size());
                            recycler_view.setAdapter(adapter);
                        } else {
                            adapter.bindData(list, groupIcons.size());
                            adapter.notifyDataSetChanged();
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<PingTuanDetailEntity> call, Throwable t) {

            }
        });
    }

    /**
     * Mirrors the cantuanBtn tree and sets the header text "N人团", the status image, countdown
     * visibility and the button label. The countdown value is multiplied by 1000 before start, so
     * the view receives milliseconds: 90 becomes 90000.
     */
    public void setPingTuanDetail(PingTuanDetailEntity.GroupCenterBean pingTuanDetail) {
        if (pingTuanDetail != null) {
            payTuan.setText(pingTuanDetail.getBuyQuantity() + "人团");
            if (ConstantUtil.ISLOGIN) {
                // Only open groups show the date row and start the countdown. Every ended or full
                // branch hides it.
                if (pingTuanDetail.getCountdown() > 0) {//拼团中
                    if (pingTuanDetail.getBuyQuantity() == pingTuanDetail.getBuySuccess()) {//人数已满
                        if (pingTuanDetail.getCreatedUserId().equals(ConstantUtil.USERID)) {
                            // The QR label is shown only when the creator's group has a code. This
                            // matches the click in cantuanBtn, which then opens
                            // PingTuanQrCodeActivity.
                            if (pingTuanDetailEntity.getCodeState()) {//拼团核销码
                                payOkImg.setImageResource(R.mipmap.ping_success);
                                dateLl.setVisibility(View.GONE);
                                chaTuanBtn.setText("拼团二维码");
                            } else {
                                payOkImg.setImageResource(R.mipmap.ping_success);
                                dateLl.setVisibility(View.GONE);
                                chaTuanBtn.setText("拼团成功");
                            }
                        } else {

                            if (pingTuanDetailEntity.isUserGroupStatus()) {//已参与
                                payOkImg.setImageResource(R.mipmap.ping_success);
                                dateLl.setVisibility(View.GONE);
                                chaTuanBtn.setText("拼团成功");
                            } else {//未参与
                                payOkImg.setImageResource(R.mipmap.ping_success);
                                dateLl.setVisibility(View.GONE);
                                chaTuanBtn.setText("拼团人数已满");
                            }
                        }
                    } else {//人数未满
                        if (pingTuanDetail.getCreatedUserId().equals(ConstantUtil.USERID)) {
                            // The two branches differ only in the status image: cai_success when
                            // buySuccess is 1, ping_zhong otherwise.
                            if (pingTuanDetail.getBuySuccess() == 1) {
                                //还差*人拼团成功
                                payOkImg.setImageResource(R.mipmap.cai_success);
                                dateLl.setVisibility(View.VISIBLE);
                                xmCountdown.start(pingTuanDetail.getCountdown() * 1000);
                                // Remaining slots are quantity minus successes. For example, 5 - 2
                                // gives "还差3人拼团成功".
                                int cha = pingTuanDetail.getBuyQuantity() - pingTuanDetail.getBuySuccess();
                                chaTuanBtn.setText("还差" + cha + "人拼团成功");
                            } else {
                                //还差*人拼团成功
                                payOkImg.setImageResource(R.mipmap.ping_zhong);
                                dateLl.setVisibility(View.VISIBLE);
                                xmCountdown.start(pingTuanDetail.getCountdown() * 1000);
                                int cha = pingTuanDetail.getBuyQuantity() - pingTuanDetail.getBuySuccess();
                                chaTuanBtn.setText("还差" + cha + "人拼团成功");
                            }

                        } else {
                            if (pingTuanDetailEntity.isUserGroupStatus()) {//已参与
                                if (pingTuanDetailEntity.isPayStatus()) {//支付成功
                                    //还差*人拼团成功
                                    payOkImg.setImageResource(R.mipmap.ping_zhong);
                                    dateLl.setVisibility(View.VISIBLE);
                                    xmCountdown.start(pingTuanDetail.getCountdown() * 1000);
                                    int cha = pingTuanDetail.getBuyQuantity() - pingTuanDetail.getBuySuccess();
                                    chaTuanBtn.setText("还差" + cha + "人拼团成功");
                                } else {//未支付
                                    // An unpaid member sees the join label. The click path for
                                    // this state in cantuanBtn opens the tip dialog instead.
                                    payOkImg.setImageResource(R.mipmap.ping_zhong);
                                    dateLl.setVisibility(View.VISIBLE);
                                    xmCountdown.start(pingTuanDetail.getCountdown() * 1000);
                                    chaTuanBtn.setText("立即参团");
                                }
                            } else {//未参与
                                payOkImg.setImageResource(R.mipmap.ping_zhong);
                                dateLl.setVisibility(View.VISIBLE);
                                xmCountdown.start(pingTuanDetail.getCountdown() * 1000);
                                chaTuanBtn.setText("立即参团");
                            }
                        }
                    }
                } else {//已结束
                    if (pingTuanDetail.getBuyQuantity() == pingTuanDetail.getBuySuccess()) {//人数已满
                        if (pingTuanDetail.getCreatedUserId().equals(ConstantUtil.USERID)) {
                            if (pingTuanDetailEntity.getCodeState()) {//拼团核销码
                                payOkImg.setImageResource(R.mipmap.ping_success);
                                dateLl.setVisibility(View.GONE);
                                chaTuanBtn.setText("拼团二维码");
                            } else {
                                payOkImg.setImageResource(R.mipmap.ping_success);
                                dateLl.setVisibility(View.GONE);
                                chaTuanBtn.setText("拼团成功");
                            }
                        } else {

                            if (pingTuanDetailEntity.isUserGroupStatus()) {//已参与
                                payOkImg.setImageResource(R.mipmap.ping_success);
                                dateLl.setVisibility(View.GONE);
                                chaTuanBtn.setText("拼团成功");
                            } else {//未参与
                                payOkImg.setImageResource(R.mipmap.ping_success);
                                dateLl.setVisibility(View.GONE);
                                chaTuanBtn.setText("拼团人数已满");
                            }
                        }
                    } else {//拼团失败。
                        // Only the failed state changes the button background and text color. The
                        // other branches set only text and image.
                        payOkImg.setImageResource(R.mipmap.ping_fail);
                        dateLl.setVisibility(View.GONE);
                        chaTuanBtn.setBackgroundResource(R.drawable.bg_gray_btn);
                        chaTuanBtn.setText("拼团失败");
                        chaTuanBtn.setTextColor(getResources().getColor(R.color.white_color));
                    }
                }
            } else {

                // Guests never see the creator, joined or paid variants: only full, open or
                // failed.
                if (pingTuanDetail.getCountdown() > 0) {//拼团中
                    if (pingTuanDetail.getBuyQuantity() == pingTuanDetail.getBuySuccess()) {//人数已满
                        payOkImg.setImageResource(R.mipmap.ping_success);
                        dateLl.setVisibility(View.GONE);
                        chaTuanBtn.setText("拼团人数已满");

                    } else {//人数未满
                        chaTuanBtn.setText("立即参团");
                        payOkImg.setImageResource(R.mipmap.ping_zhong);
                        dateLl.setVisibility(View.VISIBLE);
                        xmCountdown.start(pingTuanDetail.getCountdown() * 1000);
                    }
                } else {//已结束
                    if (pingTuanDetail.getBuyQuantity() == pingTuanDetail.getBuySuccess()) {//人数已满
                        payOkImg.setImageResource(R.mipmap.ping_success);
                        dateLl.setVisibility(View.GONE);
                        chaTuanBtn.setText("拼团人数已满");
                    } else {//拼团失败。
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
     * 获取拼团列表
     */
    private void refreshList(String groupCoding, int page, int size) {
        // Loads a page of members and replaces the shown list with it. Every successful response
        // rebinds and resets the adapter on tuan_list, and failures are ignored.
        Call<PingTuanUserEntity> call;
        if (ConstantUtil.ISLOGIN) {
            call = DataEngine.getServiceApiByClass(NetWorkService.class).getPingTuanUserList("Bearer " + ConstantUtil.TOKEN, groupCoding, page, size);
        } else {
            call = DataEngine.getServiceApiByClass(NetWorkService.class).getPingTuanNoList(groupCoding, page, size);
        }

        call.enqueue(new Callback<PingTuanUserEntity>() {
            @Override
            public void onResponse(Call<PingTuanUserEntity> call, Response<PingTuanUserEntity> response) {
                if (response.body() != null) {
                    PingTuanUserEntity pingTuanUserEntity = response.body();
                    if (pingTuanUserEntity != null) {
                        // Cleared first, so a refresh replaces the list instead of appending to
                        // it.
                        contents_all.clear();
                        List<PingTuanUserEntity.ContentBean> contents = pingTuanUserEntity.getContent();
                        contents_all.addAll(contents);
                        tuanListAdapter.bindData(contents_all);
                        // Setting the adapter on each refresh also covers the first response, when
                        // it was not yet attached.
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
     * 加载更多拼团列表
     */
    private void loadMoreList(String groupCoding, final int page, int size) {
        // Appends the requested page to contents_all. The page is final so the failure callback
        // can compare it with the current field.
        Call<PingTuanUserEntity> call;
        if (ConstantUtil.ISLOGIN) {
            call = DataEngine.getServiceApiByClass(NetWorkService.class).getPingTuanUserList("Bearer " + ConstantUtil.TOKEN, groupCoding, page, size);
        } else {
            call = DataEngine.getServiceApiByClass(NetWorkService.class).getPingTuanNoList(groupCoding, page, size);
        }
        call.enqueue(new Callback<PingTuanUserEntity>() {
            @Override
            public void onResponse(Call<PingTuanUserEntity> call, Response<PingTuanUserEntity> response) {
                if (response.body() != null) {
                    PingTuanUserEntity pingTuanUserEntity = response.body();
                    if (pingTuanUserEntity != null) {
                        List<PingTuanUserEntity.ContentBean> contents = pingTuanUserEntity.getContent();
                        // No clear here, so with pagesize 10 page 2 adds items 11 to 20 after the
                        // first ten.
                        contents_all.addAll(contents);
                        tuanListAdapter.bindData(contents_all);
                        tuanListAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<PingTuanUserEntity> call, Throwable t) {
                // Rolls the page back only if nothing changed it since. For example, if page 3
                // fails while the field is still 3, the field becomes 2 and the next load-more
                // asks for page 3 again. If a refresh reset it to 1 in the meantime, it is left
                // alone.
                if (OrderCanTuanActivity.this.page == page) {
                    OrderCanTuanActivity.this.page = page - 1;
                }
            }
        });
    }

    /**
     * With a network, waits 1000 ms on the main thread and then reloads page 1 and the detail.
     * Without one, it just closes the header.
     */
    @Override
    public void onSpringRefresh() {
        if (ToolNetwork.checkNetwork()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //请求数据
                    page = 1;
                    refreshList(groupCoding, page, pagesize);
                    getPingTuanDetail();
                    // Closes the header as soon as the requests are enqueued, not when their
                    // responses arrive.
                    springView.onFinishFreshAndLoad();
                }
            }, 1000);
        } else {
            springView.onFinishFreshAndLoad();
        }
    }

    /**
     * With a network, waits 1000 ms and then requests the next page. Without one, the footer is
     * closed and page is left unchanged.
     */
    @Override
    public void onSpringLoadmore() {
        if (ToolNetwork.checkNetwork()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //添加数据
                    page = page + 1;
                    loadMoreList(groupCoding, page, pagesize);
                    springView.onFinishFreshAndLoad();
                }
            }, 1000);
        } else {
            springView.onFinishFreshAndLoad();
        }
    }
}
