/*
 * Shows the result screen after a group-buy payment: the product card, the group's status with its
 * countdown, a row of member avatars, a pageable member list and one action button whose meaning
 * depends on the group's state. The launch bundle supplies the group code, order code and coin
 * flag. doBusiness then fires three independent async requests: member list, group detail and
 * share info. The detail response is stored in fields that both the status display and the button
 * handler read. When the coin flag is set, it also triggers a coin-gift lookup that may play a
 * tone and post a dialog event. Pull-to-refresh reloads page 1 and the detail, and load-more
 * appends further pages.
 */
package com.obnonia.renmaituanJinguoZhang.home.ui;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.MyApplication;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.eventEntity.JinDialogShowEvent;
import com.obnonia.renmaituanJinguoZhang.home.adapter.DataAdapter;
import com.obnonia.renmaituanJinguoZhang.home.adapter.ImageData;
import com.obnonia.renmaituanJinguoZhang.home.adapter.TuanListAdapter;
import com.obnonia.renmaituanJinguoZhang.home.entity.PingTuanDetailEntity;
import com.obnonia.renmaituanJinguoZhang.home.entity.PingTuanUserEntity;
import com.obnonia.renmaituanJinguoZhang.home.entity.ShareHomeEntity;
import com.obnonia.renmaituanJinguoZhang.home.entity.YouXiBiCountEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;
import com.obnonia.renmaituanJinguoZhang.util.ToolNetwork;
import com.obnonia.renmaituanJinguoZhang.util.ToolShareDialog;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.countdownview.CountdownView;
import com.obnonia.renmaituanJinguoZhang.widget.listview.MyListView;
import com.obnonia.renmaituanJinguoZhang.widget.loadingview.ToolLoadView;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.container.DefaultFooter;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.container.DefaultHeader;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.widget.SpringView;
import com.obnonia.renmaituanJinguoZhang.widget.statusbarutil.StatusBarUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the click listener for its own controls and as the SpringView listener, so refresh and
 * paging callbacks land in onSpringRefresh and onSpringLoadmore below.
 */
public class ProductPaySuccessActivity extends BaseMapActivity implements View.OnClickListener, SpringView.OnFreshListener {

    private String commodityCode;
    private ToolLoadView helper;
    private LinearLayout moreTuanBtn;
    private TextView chaTuanBtn;
    private Context mContext;
    private CountdownView xmCountdown;
    private LinearLayout dateLl;
    private TextView payTuan;
    private ImageView payOkImg;
    private TextView payShuoming;
    private TextView payCount;
    private TextView payMoney;
    private TextView payName;
    private ImageView payImg;
    /**
     * Rows gathered across member-list pages. refreshList empties and refills it, and loadMoreList
     * appends to it. The list adapter is always rebound to this same list object.
     */
    private List<PingTuanUserEntity.ContentBean> contents_all = new ArrayList<>();
    private TuanListAdapter tuanListAdapter;
    private ListView tuan_list;

    /**
     * Key for all three requests: member list, group detail and share info.
     */
    private String groupCoding;
    private MyListView tuanList;
    private LinearLayout lookMoreTuan;
    /**
     * Latest detail response. setPingTuanDetail and cantuanBtn read codeState, userGroupStatus and
     * payStatus from it, so they rely on the detail callback having stored it first.
     */
    private PingTuanDetailEntity pingTuanDetailEntity;
    /**
     * Sent as the order key of the coin-gift request.
     */
    private String ordersCode;
    private String aa;
    /**
     * Avatar slots, rebuilt from scratch on every detail response that carries members.
     */
    private List<ImageData> list;

    private RecyclerView recycler_view;
    private RecyclerView.LayoutManager layoutManager;
    private DataAdapter adapter;
    private SpringView springView;
    /**
     * One-based page of the member list. A refresh sets it to 1, load-more raises it before
     * requesting, and a failed load-more may roll it back by one.
     */
    private int page = 1;
    private int pagesize = 10;
    private ToolShareDialog toolShareDialog;
    private ShareHomeEntity shareEntity;
    private Ringtone mRingtone;
    /**
     * Whether the member list is currently shown. It starts false, so the first tap on the toggle
     * reveals the list.
     */
    private boolean islook = false;
    /**
     * Only emptiness matters here: a non-empty value makes setViewData request the coin gift.
     */
    private String yxbType;
    /**
     * Stays null until the first detail response, so taps on the status button do nothing before
     * then.
     */
    private PingTuanDetailEntity.GroupCenterBean groupCenterBean;

    @Override
    public int bindLayout() {
        return R.layout.activity_product_pay_success;
    }

    @Override
    public void initParms(Bundle parms) {
        // A key missing from the bundle leaves the matching field null.
        groupCoding = parms.getString("groupCoding");
        commodityCode = parms.getString("commodityCode");
        ordersCode = parms.getString("ordersCode");
        yxbType = parms.getString("yxbType");
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        initTitleBar("支付成功");
        StatusBarUtil.setColor(this, getResources().getColor(R.color.yellow_title_color), 0);
        initview();
    }

    @Override
    public void doBusiness(Context mContext) {
        // The three requests finish in any order. Only the detail and share responses are kept for
        // later clicks, and the detail response also fills the avatar row.
        this.mContext = mContext;
        refreshList(groupCoding, page, pagesize);
        getPingTuanDetail();
        //请求分享信息
        shareData("group", groupCoding);
    }

    /**
     * Binds all views and click targets. It also builds the avatar adapter, which is attached to
     * the RecyclerView only once members arrive.
     */
    public void initview() {
        springView = (SpringView) findViewById(R.id.home_sv);
        springView.setListener(this);
        springView.setHeader(new DefaultHeader(this));
        springView.setFooter(new DefaultFooter(this));
        // FOLLOW makes the default header and footer move with the content while the user pulls.
        springView.setType(SpringView.Type.FOLLOW);
        helper = new ToolLoadView(springView);
        payImg = (ImageView) findViewById(R.id.pay_img);
        payName = (TextView) findViewById(R.id.pay_name);
        payMoney = (TextView) findViewById(R.id.pay_money);
        payCount = (TextView) findViewById(R.id.pay_count);
        // The quantity label always reads one item.
        payCount.setText("X 1");

        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        recycler_view.setHasFixedSize(true);
        int count = 1;
        // One span in HORIZONTAL orientation puts the avatars in a single row that scrolls
        // sideways.
        layoutManager = new StaggeredGridLayoutManager(count, StaggeredGridLayoutManager.HORIZONTAL);
        recycler_view.setLayoutManager(layoutManager);

        tuan_list = (ListView) findViewById(R.id.tuan_list);
        // Created empty here. refreshList binds rows to it and sets it on the list each time a
        // page arrives.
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
        lookMoreTuan.setOnClickListener(this);
        lookMoreTuan.setOnClickListener(this);
        moreTuanBtn = (LinearLayout) findViewById(R.id.more_tuan_btn);
        moreTuanBtn.setOnClickListener(this);
        chaTuanBtn = (TextView) findViewById(R.id.cha_tuan_btn);
        chaTuanBtn.setOnClickListener(this);

        // The adapter receives the cell layout and the ids of the views inside each avatar cell.
        adapter = new DataAdapter(R.layout.detail_img, R.id.guan, R.id.me_user_img, R.id.tuan_fl, R.id.chenyaun_img, getResources());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a coin tone still sounding so it does not keep playing after the screen closes.
        if (mRingtone != null && mRingtone.isPlaying()) {
            mRingtone.stop();
        }
    }

    /**
     * Each call builds a new Ringtone from an android.resource URI in the app's package and
     * replaces mRingtone. It plays on the alarm stream, so the alarm volume controls how loud it
     * is.
     */
    private void playTone() {
        Uri uri = Uri.parse("android.resource://com.obnonia.renmaituanJinguoZhang/2131165185");
        mRingtone = RingtoneManager.getRingtone(this, uri);
        mRingtone.setStreamType(AudioManager.STREAM_ALARM);
        mRingtone.play();
    }

    /**
     * Asks the server about a coin gift for ordersCode. The response matters only when
     * presenterGameCurrency is 1: then a tone plays and a JinDialogShowEvent is posted. A null
     * body, any other value or a failure leaves the screen unchanged. groupPrice is used only when
     * the server gives no coin count.
     */
    private void youxibiCount(final String groupPrice) {
        Call<YouXiBiCountEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).getYouXiBiCount("Bearer " + ConstantUtil.TOKEN, ordersCode);
        call.enqueue(new Callback<YouXiBiCountEntity>() {
            @Override
            public void onResponse(Call<YouXiBiCountEntity> call, Response<YouXiBiCountEntity> response) {
                if (response.body() != null) {
                    YouXiBiCountEntity youXiBiCountEntity = response.body();
                    if (youXiBiCountEntity != null) {
                        if (youXiBiCountEntity.getPresenterGameCurrency() == 1) {
                            // A new tone starts only if none was made yet or the last one has
                            // finished, so repeated responses never stack tones.
                            if (mRingtone == null) {
                                playTone();
                            } else {
                                if (!mRingtone.isPlaying()) {
                                    playTone();
                                }
                            }
                            // Example: a count of "5" posts the text "5" followed by the wallet
                            // message, with "1" as the event's second argument.
                            if (ToolValidate.isNotEmpty(youXiBiCountEntity.getPresenterGameCurrencyNumber())) {
                                EventBus.getDefault().post(new JinDialogShowEvent(youXiBiCountEntity.getPresenterGameCurrencyNumber() + "游戏币将在拼团成功后自动存入钱包中~", "1"));
                            } else {
                                // Without a coin count the message quotes groupPrice as passed
                                // in: the formatted purchase price, or "0" when it is missing.
                                EventBus.getDefault().post(new JinDialogShowEvent(groupPrice + "游戏币将在拼团成功后自动存入钱包中~", "1"));
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<YouXiBiCountEntity> call, Throwable t) {
            }
        });
    }

    /**
     * Fills the product card from the detail. A missing image leaves the current picture in place,
     * while a missing name blanks the label. Example: a price of "9.9" is shown as "￥" plus
     * formatMoney("9.9"), and the same formatted string is passed to youxibiCount. With no price
     * the label shows ￥0.00 and "0" is passed. The detail request runs again on each refresh, so
     * the coin lookup also repeats whenever yxbType is set.
     */
    private void setViewData(final PingTuanDetailEntity.CommodityInfoBean productDetailEntity) {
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
            if (ToolValidate.isNotEmpty(yxbType)) {
                youxibiCount(ToolValidate.formatMoney(productDetailEntity.getGroupPurchasePrice()));
            }
        } else {
            payMoney.setText("￥0.00");
            if (ToolValidate.isNotEmpty(yxbType)) {
                youxibiCount("0");
            }
        }
    }

    /*拼团详情*/
    public void getPingTuanDetail() {
        Call<PingTuanDetailEntity> call;
        // Logged-in users get the token-authenticated detail. Others get the anonymous endpoint,
        // and both are keyed by groupCoding.
        if (ConstantUtil.ISLOGIN) {
            call = DataEngine.getServiceApiByClass(NetWorkService.class).pingTuanDetail("Bearer " + ConstantUtil.TOKEN, groupCoding);
        } else {
            call = DataEngine.getServiceApiByClass(NetWorkService.class).pingNoTuanDetail(groupCoding);
        }
        // On success it stores the response and updates the product card, the status and the
        // avatar row in that order. Failures are ignored and the previous display stays.
        call.enqueue(new Callback<PingTuanDetailEntity>() {
            @Override
            public void onResponse(Call<PingTuanDetailEntity> call, Response<PingTuanDetailEntity> response) {
                if (response.body() != null) {
                    pingTuanDetailEntity = response.body();
                    PingTuanDetailEntity.CommodityInfoBean commodityInfoBean = pingTuanDetailEntity.getCommodityInfo();
                    groupCenterBean = pingTuanDetailEntity.getGroupCenter();
                    List<PingTuanDetailEntity.GroupOrdersDetailedsBean> groupIcons = pingTuanDetailEntity.getGroupOrdersDetaileds();
                    if (commodityInfoBean != null) {
                        setViewData(commodityInfoBean);
                    }
                    if (groupCenterBean != null) {
                        setPingTuanDetail(groupCenterBean);
                    }
                    // The slot count comes from buyQuantity, not from the order list. Example: a
                    // 3-person group with 2 orders gives two member slots and one "未参团"
                    // placeholder with an empty avatar. Orders beyond buyQuantity are not shown.
                    if (null != groupIcons && groupIcons.size() > 0) {
                        list = new ArrayList<>();
                        for (int i = 0; i < groupCenterBean.getBuyQuantity(); i++) {
                            if (i + 1 <= groupIcons.size()) {
                                PingTuanDetailEntity.GroupOrdersDetailedsBean contentBean = groupIcons.get(i);
                                list.add(new ImageData(contentBean.getNike(), contentBean.getAvatar(), contentBean.isCaptainState()));
                            } else {
                                list.add(new ImageData("未参团", "", false));
                            }
                        }
                        // The adapter is attached the first time members arrive. After that the
                        // same adapter is only rebound and notified.
                        if (recycler_view.getAdapter() == null) {
                            // Passes the real member count separately from the padded slot list.
                            adapter.bindData(list,groupIcons.size());
                            recycler_view.setAdapter(adapter);
                        } else {
                            adapter.bindData(list,groupIcons.size());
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

    /*分享数据请求*/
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
     * Sets the status icon, the countdown row and the button label. While the countdown is
     * running, buySuccess equal to 1 is checked before a full group. After that come a full group,
     * then a partly filled group split by whether the current user created it. Once the countdown
     * reaches zero, the outcome is only full or short.
     */
    public void setPingTuanDetail(PingTuanDetailEntity.GroupCenterBean pingTuanDetail) {
        if (pingTuanDetail != null) {
            payTuan.setText(pingTuanDetail.getBuyQuantity() + "人团");
            if (pingTuanDetail.getCountdown() > 0) {
                if (pingTuanDetail.getBuySuccess() == 1) {
                    payOkImg.setImageResource(R.mipmap.cai_success);
                    dateLl.setVisibility(View.VISIBLE);
                    // Example: a 5-person group with 1 buyer shows "还差4人拼团成功", meaning four more
                    // needed.
                    int cha = pingTuanDetail.getBuyQuantity() - pingTuanDetail.getBuySuccess();
                    chaTuanBtn.setText("还差" + cha + "人拼团成功");
                    // The countdown value is multiplied by 1000 because start takes milliseconds.
                    // Example: 3600 gives 3,600,000.
                    xmCountdown.start(pingTuanDetail.getCountdown() * 1000);
                } else if (pingTuanDetail.getBuyQuantity() == pingTuanDetail.getBuySuccess()) {
                    payOkImg.setImageResource(R.mipmap.ping_success);
                    dateLl.setVisibility(View.GONE);
                    // The QR label appears only for the group's creator, and only when the
                    // detail's codeState is true.
                    if (pingTuanDetail.getCreatedUserId().equals(ConstantUtil.USERID)) {
                        if (pingTuanDetailEntity.getCodeState()) {
                            chaTuanBtn.setText("拼团二维码");
                        } else {
                            chaTuanBtn.setText("拼团成功");
                        }
                    } else {
                        chaTuanBtn.setText("拼团成功");
                    }
                } else {
                    // A partly filled group with time left shows the in-progress icon to its
                    // creator and the joined icon to everyone else. Both see the countdown and the
                    // remaining count.
                    if (pingTuanDetail.getCreatedUserId().equals(ConstantUtil.USERID)) {
                        payOkImg.setImageResource(R.mipmap.ping_zhong);
                        dateLl.setVisibility(View.VISIBLE);
                        int cha = pingTuanDetail.getBuyQuantity() - pingTuanDetail.getBuySuccess();
                        chaTuanBtn.setText("还差" + cha + "人拼团成功");
                        xmCountdown.start(pingTuanDetail.getCountdown() * 1000);
                    } else {
                        payOkImg.setImageResource(R.mipmap.can_success);
                        dateLl.setVisibility(View.VISIBLE);
                        int cha = pingTuanDetail.getBuyQuantity() - pingTuanDetail.getBuySuccess();
                        chaTuanBtn.setText("还差" + cha + "人拼团成功");
                        xmCountdown.start(pingTuanDetail.getCountdown() * 1000);
                    }
                }
            } else {
                // The countdown has run out. A full group counts as success and a short one as
                // failure. In this branch the QR label needs both the creator and codeState.
                if (pingTuanDetail.getBuyQuantity() == pingTuanDetail.getBuySuccess()) {
                    payOkImg.setImageResource(R.mipmap.ping_success);
                    dateLl.setVisibility(View.GONE);
                    if (pingTuanDetail.getCreatedUserId().equals(ConstantUtil.USERID) && pingTuanDetailEntity.getCodeState()) {
                        chaTuanBtn.setText("拼团二维码");
                    } else {
                        chaTuanBtn.setText("拼团成功");
                    }
                } else {
                    // A short group whose time has run out gets a gray button with white text. No
                    // other branch sets the background or text color back.
                    payOkImg.setImageResource(R.mipmap.ping_fail);
                    dateLl.setVisibility(View.GONE);
                    chaTuanBtn.setBackgroundResource(R.drawable.bg_gray_btn);
                    chaTuanBtn.setText("拼团失败");
                    chaTuanBtn.setTextColor(getResources().getColor(R.color.white_color));
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.look_more_tuan:
                // Flips both the flag and the member list's visibility on each tap.
                if (islook) {
                    islook = false;
                    tuan_list.setVisibility(View.GONE);
                } else {
                    islook = true;
                    tuan_list.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.more_tuan_btn:
                // Closes this screen and then asks the application to return to home.
                finish();
                ((MyApplication) getApplication()).toHome();
                break;
            case R.id.cha_tuan_btn:
                // Ignored until the detail response has stored groupCenterBean.
                if (groupCenterBean != null) {
                    cantuanBtn(groupCenterBean);
                }
                break;
        }
    }

    /**
     * Repeats the state checks of setPingTuanDetail so the tap matches the label. For a full
     * group, the creator opens the QR screen when codeState is true and otherwise gets a toast. A
     * non-creator with userGroupStatus true gets tiDialog only while payStatus is false, and
     * nothing once it is true. A non-creator with userGroupStatus false gets a toast pointing to
     * home. A partial group with time left opens the share dialog. A partial group whose time has
     * run out gets a failure toast.
     */
    private void cantuanBtn(PingTuanDetailEntity.GroupCenterBean groupCenterBean) {
        if (groupCenterBean.getCountdown() > 0) {
            if (groupCenterBean.getBuyQuantity() == groupCenterBean.getBuySuccess()) {
                if (groupCenterBean.getCreatedUserId().equals(ConstantUtil.USERID)) {
                    if (pingTuanDetailEntity.getCodeState()) {
                        Intent intentpay = new Intent(ProductPaySuccessActivity.this, PingTuanQrCodeActivity.class);
                        intentpay.putExtra("groupCoding", groupCenterBean.getGroupCoding());
                        startActivity(intentpay);
                    } else {
                        ToolToast.showShort(ProductPaySuccessActivity.this, "拼团成功，该拼团无二维码~");
                    }
                } else {
                    if (pingTuanDetailEntity.isUserGroupStatus()) {
                        if (!pingTuanDetailEntity.isPayStatus()) {
                            tiDialog();
                        }
                    } else {
                        ToolToast.showShort(ProductPaySuccessActivity.this, "该团已拼团成功，请前往首页去开团~");
                    }
                }
            } else {
                // Nothing happens until the share info has arrived.
                if (shareEntity != null) {
                    // The dialog is built once from the share data present at the first tap and
                    // then reused.
                    if (toolShareDialog == null) {
                        toolShareDialog = new ToolShareDialog(ProductPaySuccessActivity.this, shareEntity.getShareUrl(), shareEntity.getShareTitle(), shareEntity.getShareImage(), shareEntity.getShareContent());
                    }
                    toolShareDialog.showDialog();
                }
            }
        } else {
            if (groupCenterBean.getBuyQuantity() == groupCenterBean.getBuySuccess()) {
                if (groupCenterBean.getCreatedUserId().equals(ConstantUtil.USERID)) {
                    if (pingTuanDetailEntity.getCodeState()) {
                        Intent intentpay = new Intent(ProductPaySuccessActivity.this, PingTuanQrCodeActivity.class);
                        intentpay.putExtra("groupCoding", groupCenterBean.getGroupCoding());
                        startActivity(intentpay);
                    } else {
                        ToolToast.showShort(ProductPaySuccessActivity.this, "拼团成功，该拼团无二维码~");
                    }
                } else {
                    if (pingTuanDetailEntity.isUserGroupStatus()) {
                        if (!pingTuanDetailEntity.isPayStatus()) {
                            tiDialog();
                        }
                    } else {
                        ToolToast.showShort(ProductPaySuccessActivity.this, "该团已拼团成功，请前往首页去开团~");
                    }
                }
            } else {
                ToolToast.showShort(ProductPaySuccessActivity.this, "该团已拼团失败，请前往首页去开团~");
            }
        }
    }

    /**
     * Fetches one page with the bearer token whether or not the user is logged in. The page
     * replaces the accumulated rows and the adapter is set on the list again. Failures keep the
     * old rows.
     */
    private void refreshList(String groupCoding, int page, int size) {
        Call<PingTuanUserEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).getPingTuanUserList("Bearer " + ConstantUtil.TOKEN, groupCoding, page, size);
        call.enqueue(new Callback<PingTuanUserEntity>() {
            @Override
            public void onResponse(Call<PingTuanUserEntity> call, Response<PingTuanUserEntity> response) {
                if (response.body() != null) {
                    PingTuanUserEntity pingTuanUserEntity = response.body();
                    if (pingTuanUserEntity != null) {
                        // Clearing first makes a refresh replace the rows instead of duplicating
                        // them.
                        contents_all.clear();
                        List<PingTuanUserEntity.ContentBean> contents = pingTuanUserEntity.getContent();
                        contents_all.addAll(contents);
                        tuanListAdapter.bindData(contents_all);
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
     * Appends one page to the accumulated rows. The requested page is captured so a failure can
     * tell whether the page field has moved on since.
     */
    private void loadMoreList(String groupCoding, final int page, int size) {
        Call<PingTuanUserEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).getPingTuanUserList("Bearer " + ConstantUtil.TOKEN, groupCoding, page, size);
        call.enqueue(new Callback<PingTuanUserEntity>() {
            @Override
            public void onResponse(Call<PingTuanUserEntity> call, Response<PingTuanUserEntity> response) {
                if (response.body() != null) {
                    PingTuanUserEntity pingTuanUserEntity = response.body();
                    if (pingTuanUserEntity != null) {
                        List<PingTuanUserEntity.ContentBean> contents = pingTuanUserEntity.getContent();
                        contents_all.addAll(contents);
                        tuanListAdapter.bindData(contents_all);
                        tuanListAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<PingTuanUserEntity> call, Throwable t) {
                // The rollback happens only if no refresh or later load has changed the field.
                // Example: page 3 fails while the field is still 3, so it drops to 2 and the next
                // load-more requests 3 again.
                if (ProductPaySuccessActivity.this.page == page) {
                    ProductPaySuccessActivity.this.page = page - 1;
                }
            }
        });
    }

    @Override
    public void onSpringRefresh() {
        // Online, it waits one second, resets to page 1, and reloads the member list and the
        // detail. The spinner is finished as soon as the requests are queued, not when they
        // complete. Offline, it only closes the spinner.
        if (ToolNetwork.checkNetwork()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    page = 1;
                    refreshList(groupCoding, page, pagesize);
                    getPingTuanDetail();
                    springView.onFinishFreshAndLoad();
                }
            }, 1000);
        } else {
            springView.onFinishFreshAndLoad();
        }
    }

    @Override
    public void onSpringLoadmore() {
        if (ToolNetwork.checkNetwork()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The page is raised before the request. Example: from 1 it requests page 2
                    // with 10 rows, and a failed load may undo the step inside loadMoreList.
                    page++;
                    loadMoreList(groupCoding, page, pagesize);
                    springView.onFinishFreshAndLoad();
                }
            }, 1000);
        } else {
            springView.onFinishFreshAndLoad();
        }
    }
}
