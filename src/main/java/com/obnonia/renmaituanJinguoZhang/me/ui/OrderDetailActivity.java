/*
 * Shows one order fetched by its order code and lets the user pay, cancel, delete, remind the
 * seller, share a group purchase or contact the merchant from it. initView reads the intent extras
 * and starts getDetailByOrdersCode. When the order arrives, setData fills the labels from the
 * order status, purchase mode and puzzle state, then the share data and merchant info are fetched
 * into fields that later clicks read. Paying stores a channel in payType and then either hands a
 * server charge string to Pingpp or, for balance and integral, checks a six-digit password first.
 * After a successful payment, isLunck reopens this screen or the lucky screen with extras that
 * make the new instance query game currency and ring.
 */
package com.obnonia.renmaituanJinguoZhang.me.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pingplusplus.android.Pingpp;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.eventEntity.JinDialogShowEvent;
import com.obnonia.renmaituanJinguoZhang.home.entity.PayAddressEntity;
import com.obnonia.renmaituanJinguoZhang.home.entity.ShareHomeEntity;
import com.obnonia.renmaituanJinguoZhang.home.entity.YouXiBiCountEntity;
import com.obnonia.renmaituanJinguoZhang.home.ui.OrderCanTuanActivity;
import com.obnonia.renmaituanJinguoZhang.home.ui.PingTuanQrCodeActivity;
import com.obnonia.renmaituanJinguoZhang.home.ui.ProductDetailActivity;
import com.obnonia.renmaituanJinguoZhang.me.entity.CheckPaymentPasswordResultBean;
import com.obnonia.renmaituanJinguoZhang.me.entity.DeleteOrderResultBean;
import com.obnonia.renmaituanJinguoZhang.me.entity.GetAddressResultBean;
import com.obnonia.renmaituanJinguoZhang.me.entity.MyLuckyDetailBean;
import com.obnonia.renmaituanJinguoZhang.me.entity.MyOrderBean;
import com.obnonia.renmaituanJinguoZhang.shop.entity.CommodityCountBean;
import com.obnonia.renmaituanJinguoZhang.shop.entity.MerchantInfoBean;
import com.obnonia.renmaituanJinguoZhang.shop.ui.NewCommodityDetailActivity;
import com.obnonia.renmaituanJinguoZhang.shop.ui.StoreInsideActivity;
import com.obnonia.renmaituanJinguoZhang.util.ToolDate;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;
import com.obnonia.renmaituanJinguoZhang.util.ToolNetwork;
import com.obnonia.renmaituanJinguoZhang.util.ToolProgressBar;
import com.obnonia.renmaituanJinguoZhang.util.ToolShareDialog;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;
import com.obnonia.renmaituanJinguoZhang.widget.dialog.RegisterDialog;
import com.obnonia.renmaituanJinguoZhang.widget.pswkeyboard.OnPasswordInputFinish;
import com.obnonia.renmaituanJinguoZhang.widget.pswkeyboard.PasswordView;

import de.greenrobot.event.EventBus;

import io.rong.imkit.RongIM;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseMapActivity implements View.OnClickListener {

    /**
     * Receiver name, phone and address labels. They are filled from the order, from the address
     * picker result, or from the default address, and payMethod reads their text back when the
     * order has no stored address.
     */
    private RelativeLayout mClickAddress;
    private TextView mUserName;
    private TextView mUserPhone;
    private TextView mUserAddress;
    /**
     * Payment-method panel. setData makes it visible only for orders in CREATE status.
     */
    private LinearLayout mSelectPay;
    private ImageView mUnionpayCheck;
    private RelativeLayout mClickUnionpay;
    private ImageView mWxpayCheck;
    private RelativeLayout mClickWxpay;
    private ImageView mAlipayCheck;
    private RelativeLayout mClickAlipay;
    private ImageView mBalancepayCheck;
    private RelativeLayout mClickBalancepay;
    /**
     * Row and check mark for the fifth payment choice (payType 5, sent as the "integral" channel).
     */
    private RelativeLayout rlClickJf;
    private ImageView ivJfSelect;
    private LinearLayout orderProductLl;
    private LinearLayout mClickStore;
    private TextView mStoreName;
    private SimpleDraweeView mCommodityIcon;
    private TextView mCommodityName;
    private TextView mCommodityType;
    private TextView mCommodityMoney;
    private TextView mCommodityNum;
    private TextView mCommoditySum;
    private TextView mPayMoney;
    private TextView mSeeTuanDetail;
    private LinearLayout mContextSeller;
    private LinearLayout mPhoneCall;
    private TextView mOrderCode;
    private TextView mPayType;
    private TextView mOrderTime;
    private TextView mCancleOrder;
    private TextView mToPay;
    /**
     * Multi-purpose bottom button. setData sets its text, and onClick picks the action by
     * comparing that text against the same literals, so the two places must change together.
     */
    private TextView mBottomBtn;
    private LinearLayout mZhifu;
    private LinearLayout mPintuan;
    private LinearLayout commentCloseLl;
    /**
     * Order code from the intent extra "ordersCode". It is used for the detail, game-currency,
     * payment and lucky-detail requests.
     */
    private String mOrdersCode;
    /**
     * Order returned by getDetailByOrdersCode. It stays null until that request succeeds, so click
     * handlers that need it check for null first.
     */
    private MyOrderBean mOrderdetail;
    /**
     * Default address loaded by getDefaultAddress and copied into the labels by setAddressData.
     */
    private GetAddressResultBean mAddressBean;
    /**
     * Merchant info loaded after the order. The chat and phone actions do nothing while it is null
     * or has an empty telephone.
     */
    private MerchantInfoBean mInfoBean;
    private ImageView mStatusIcon;
    private TextView mTips;
    /**
     * Value "lucky" switches setData to the lucky-draw status texts. lunckDetail sets it when it
     * reopens this screen.
     */
    private String mComeFrom;
    /**
     * Share content for the group, filled asynchronously by shareData. shareToFriend does nothing
     * until it is set.
     */
    private ShareHomeEntity shareEntity;
    /**
     * Any non-empty value makes initView query game currency. isLunck and lunckDetail pass the
     * literal "yxbType" when they reopen this screen after payment.
     */
    private String yxbType;
    /**
     * Ringtone started by playTone. It is kept so a second play is skipped while the first is
     * still sounding and so onDestroy can stop it.
     */
    private Ringtone mRingtone;
    /**
     * Lucky-draw status from the intent. The default 999 matches neither 0 nor 1, so without the
     * extra the lucky branch of setData leaves the tips unchanged.
     */
    private int mLuckyStatus;
    private String mPuzzleState;
    /**
     * Chosen payment method: 0 none, 1 upacp, 2 wx, 3 alipay, 4 balance, 5 integral. The click*
     * methods set it, and payMethod and the response handlers branch on it.
     */
    private int payType = 0;
    /**
     * Count of reminder taps in this screen instance. 0 shows the success text, and any later
     * value shows the 24-hour notice.
     */
    private int flag = 0;
    /**
     * Last password-check result, kept from uploadToCheck's response.
     */
    private CheckPaymentPasswordResultBean mCheckPaymentPasswordResultBean;
    /**
     * Six-digit password input inside the pay-password dialog. It is created once, together with
     * that dialog.
     */
    private PasswordView pwdView;
    /**
     * Pay-password dialog. pwdDialog builds it lazily and reuses it afterwards.
     */
    private RegisterDialog pingjiaDialog;
    /**
     * The activity itself, used as the Context for intents started from callbacks.
     */
    private Context mContext = this;
    /**
     * Share dialog built once from the first non-null shareEntity and reused on later taps.
     */
    private ToolShareDialog toolShareDialog;
    /**
     * Reminder dialog reused across sendTip calls.
     */
    private RegisterDialog mDialog;

    /**
     * Layout inflated for this screen by the base activity.
     */
    @Override
    public int bindLayout() {
        return R.layout.activity_orderdetail;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    /**
     * Selects the white title-bar theme before the views are set up.
     */
    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle = TitleBar.THEME_STYLE.WHITE_STYLE;
    }

    @Override
    public void initView(final View view,Bundle savedInstanceState) {
        // White title bar with a centered black title. Its back action closes this screen.
        setTitleBgColor(getResources().getColor(R.color.white_color));
        initBackTitleBar("订单详情", Gravity.CENTER, R.color.black_color, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Reads the launch extras. Only ordersCode is needed for the detail request. comeFrom,
        // luckyStatus and puzzleState come from lunckDetail, and yxbType from either relaunch
        // path.
        Intent intent = getIntent();
        mOrdersCode = intent.getStringExtra("ordersCode");
        mComeFrom = intent.getStringExtra("comeFrom");
        mLuckyStatus = intent.getIntExtra("luckyStatus", 999);
        mPuzzleState = intent.getStringExtra("puzzleState");
        yxbType = intent.getStringExtra("yxbType");

        // Binds every view and registers this activity as click listener for the tappable ones.
        // onClick dispatches on the view id.
        mStatusIcon = (ImageView) findViewById(R.id.iv_order_status);
        mTips = (TextView) findViewById(R.id.tv_tips);
        mClickAddress = (RelativeLayout) findViewById(R.id.ll_click_address);
        mClickAddress.setOnClickListener(this);
        mUserName = (TextView) findViewById(R.id.tv_user_name);
        mUserPhone = (TextView) findViewById(R.id.tv_user_phone);
        mUserAddress = (TextView) findViewById(R.id.tv_user_address);
        mSelectPay = (LinearLayout) findViewById(R.id.ll_select_pay);
        mUnionpayCheck = (ImageView) findViewById(R.id.iv_unionpay_select);
        mClickUnionpay = (RelativeLayout) findViewById(R.id.rl_click_unionpay);
        mClickUnionpay.setOnClickListener(this);
        mWxpayCheck = (ImageView) findViewById(R.id.iv_wxpay_select);
        mClickWxpay = (RelativeLayout) findViewById(R.id.rl_click_wxpay);
        mClickWxpay.setOnClickListener(this);
        mAlipayCheck = (ImageView) findViewById(R.id.iv_alipay_select);
        mClickAlipay = (RelativeLayout) findViewById(R.id.rl_click_alipay);
        mClickAlipay.setOnClickListener(this);
        mBalancepayCheck = (ImageView) findViewById(R.id.iv_balancepay_select);
        mClickBalancepay = (RelativeLayout) findViewById(R.id.rl_click_balancepay);
        mClickBalancepay.setOnClickListener(this);

        rlClickJf = (RelativeLayout) findViewById(R.id.rl_click_jf);
        ivJfSelect = (ImageView) findViewById(R.id.iv_jf_select);

        rlClickJf.setOnClickListener(this);


        orderProductLl = (LinearLayout) findViewById(R.id.order_product_ll);
        orderProductLl.setOnClickListener(this);

        mClickStore = (LinearLayout) findViewById(R.id.ll_click_storearea);
        mClickStore.setOnClickListener(this);
        mStoreName = (TextView) findViewById(R.id.tv_store_name);
        mCommodityIcon = (SimpleDraweeView) findViewById(R.id.dv_goods_icon);
        mCommodityName = (TextView) findViewById(R.id.tv_goods_name);
        mCommodityType = (TextView) findViewById(R.id.tv_goods_type);
        mCommodityMoney = (TextView) findViewById(R.id.tv_goods_money);
        mCommodityNum = (TextView) findViewById(R.id.tv_goods_num);
        mCommoditySum = (TextView) findViewById(R.id.tv_commodity_num);
        mPayMoney = (TextView) findViewById(R.id.tv_pay_value);
        mSeeTuanDetail = (TextView) findViewById(R.id.tv_see_tuandetail);
        mSeeTuanDetail.setOnClickListener(this);
        mContextSeller = (LinearLayout) findViewById(R.id.ll_contect_seller);
        mContextSeller.setOnClickListener(this);
        mPhoneCall = (LinearLayout) findViewById(R.id.ll_phone_call);
        mPhoneCall.setOnClickListener(this);
        mOrderCode = (TextView) findViewById(R.id.tv_order_code);
        mPayType = (TextView) findViewById(R.id.tv_pay_type);
        mOrderTime = (TextView) findViewById(R.id.tv_order_time);
        mCancleOrder = (TextView) findViewById(R.id.tv_cancle_order);
        mCancleOrder.setOnClickListener(this);
        mToPay = (TextView) findViewById(R.id.tv_to_pay);
        mToPay.setOnClickListener(this);
        mBottomBtn = (TextView) findViewById(R.id.tv_call_friend);
        mBottomBtn.setOnClickListener(this);
        mZhifu = (LinearLayout) findViewById(R.id.ll_order_pay);
        mPintuan = (LinearLayout) findViewById(R.id.ll_pin_tuan);

        // Starts the asynchronous detail request. Labels stay at their layout defaults until it
        // returns and setData runs.
        getDetailByOrdersCode();
        // A screen reopened after payment carries yxbType, so only that instance asks whether game
        // currency was granted.
        if (ToolValidate.isNotEmpty(yxbType)) {
            youxibiCount();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mRingtone != null && mRingtone.isPlaying()) {
            mRingtone.stop();
        }
    }

    /**
     * Plays a packaged sound resource on the alarm stream. The Ringtone is stored in mRingtone so
     * callers can check isPlaying and onDestroy can stop it.
     */
    private void playTone() {
        Uri uri = Uri.parse("android.resource://com.obnonia.renmaituanJinguoZhang/2131165185");
        mRingtone = RingtoneManager.getRingtone(this, uri);
        mRingtone.setStreamType(AudioManager.STREAM_ALARM);
        mRingtone.play();
    }

    /**
     * Maps the order onto labels, icons and visibilities. It must run only after mOrderdetail is
     * non-null, which getDetailByOrdersCode guarantees. The status block runs first, then the
     * detail-button, address and product blocks, which apply to every status.
     */
    private void setData() {
        // On the lucky path, GROUP_START or luckyStatus 0 means the group is still forming, and 1
        // means it formed and awaits the draw. Other statuses leave the tips as they are.
        if ("lucky".equals(mComeFrom)) {
            if ("GROUP_START".equals(mPuzzleState) || mLuckyStatus == 0) {
                mTips.setText("拼团中...");
                mStatusIcon.setImageResource(R.mipmap.img_pintuanzhong);
            } else if (mLuckyStatus == 1) {
                mTips.setText("已成团，等待系统抽奖");
                mStatusIcon.setImageResource(R.mipmap.img_pintuanzhong);
            }
        } else {
            // Only unpaid orders show the payment panel and the pay/cancel bar, so payment is
            // possible only in this state.
            if ("CREATE".equals(mOrderdetail.getOrdersStatus())) {
                mSelectPay.setVisibility(View.VISIBLE);
                mZhifu.setVisibility(View.VISIBLE);
                mTips.setText("等待买家付款");
                mPayType.setText("订单状态：待支付");
                mStatusIcon.setImageResource(R.mipmap.img_daifukuan);
            } else if ("CANCEL".equals(mOrderdetail.getOrdersStatus())) {
                mTips.setText("订单已取消");
                mPayType.setText("订单状态：已取消");
                mBottomBtn.setText("删除订单");
                mPintuan.setVisibility(View.VISIBLE);
                mStatusIcon.setImageResource(R.mipmap.img_dingdanquxiao);
            } else if ("PAYMENT".equals(mOrderdetail.getOrdersStatus())) {
                mTips.setText("该订单正在支付中,支付结果未返回前请勿重复支付");
                mStatusIcon.setImageResource(R.mipmap.img_pintuanzhong);
                mPayType.setText("订单状态：付款中");
            } else if ("REFUNDED".equals(mOrderdetail.getOrdersStatus())) {
                if ("group".equals(mOrderdetail.getPurchaseStatus())) {//拼团
                    if ("GROUP_FAIL".equals(mOrderdetail.getPuzzleState())) {
                        //订单状态：拼团失败
                        mTips.setText("订单退款中...");
                        mPayType.setText("订单状态：拼团失败 退款中");
                        mStatusIcon.setImageResource(R.mipmap.img_pintuanzhong);
                    } else if ("GROUP_SUCCESS".equals(mOrderdetail.getPuzzleState())) {
                        //订单状态：拼团成功 退款或返现
                        if (mOrderdetail.getMoneyReturnValue() <= 0) {
                            mTips.setText("订单退款中...");
                            mPayType.setText("订单状态：拼团成功 退款中");
                            mStatusIcon.setImageResource(R.mipmap.img_pintuanzhong);
                        } else {
                            if (mOrderdetail.getUserScoreReturnStatus() == 0 || mOrderdetail.getUserScoreReturnStatus() == 1) {
                                mTips.setText("订单返现中...");
                                mPayType.setText("订单状态：拼团成功 返现中");
                                mStatusIcon.setImageResource(R.mipmap.img_pintuanzhong);
                            } else {
                                mTips.setText("订单返现成功");
                                mPayType.setText("订单状态：拼团成功 已返现");
                                mStatusIcon.setImageResource(R.mipmap.img_pintuanzhong);
                            }
                        }
                    }
                } else {//非拼团
                    // Branch for every purchase status other than "group", with the same checks as
                    // above but buy-success/fail wording.
                    if ("GROUP_FAIL".equals(mOrderdetail.getPuzzleState())) {
                        mTips.setText("订单退款中...");
                        mPayType.setText("订单状态：购买失败 退款中");
                        mStatusIcon.setImageResource(R.mipmap.img_pintuanzhong);
                    } else if ("GROUP_SUCCESS".equals(mOrderdetail.getPuzzleState())) {
                        if (mOrderdetail.getMoneyReturnValue() <= 0) {
                            mTips.setText("订单退款中...");
                            mPayType.setText("订单状态：购买成功 退款中");
                            mStatusIcon.setImageResource(R.mipmap.img_pintuanzhong);
                        } else {
                            if (mOrderdetail.getUserScoreReturnStatus() == 0 || mOrderdetail.getUserScoreReturnStatus() == 1) {
                                mTips.setText("订单返现中...");
                                mPayType.setText("订单状态：购买成功 返现中");
                                mStatusIcon.setImageResource(R.mipmap.img_pintuanzhong);
                            } else {
                                mTips.setText("订单返现成功");
                                mPayType.setText("订单状态：购买成功 已返现");
                                mStatusIcon.setImageResource(R.mipmap.img_pintuanzhong);
                            }
                        }
                    }
                }
            } else if ("CLOSE".equals(mOrderdetail.getOrdersStatus())) {
                if ("group".equals(mOrderdetail.getPurchaseStatus())) {//拼团
                    if ("GROUP_FAIL".equals(mOrderdetail.getPuzzleState())) {
                        mTips.setText("订单退款成功");
                        mPayType.setText("订单状态：拼团失败 已退款");
                        mStatusIcon.setImageResource(R.mipmap.img_daifukuan);
                    } else if ("GROUP_SUCCESS".equals(mOrderdetail.getPuzzleState())) {
                        if (mOrderdetail.getMoneyReturnValue() <= 0) {
                            mTips.setText("订单退款成功");
                            mPayType.setText("订单状态：拼团成功 已退款");
                            mStatusIcon.setImageResource(R.mipmap.img_daifukuan);
                        } else {
                            if (mOrderdetail.getUserScoreReturnStatus() == 0 || mOrderdetail.getUserScoreReturnStatus() == 1) {
                                mTips.setText("订单返现中...");
                                mPayType.setText("订单状态：拼团成功 返现中");
                                mStatusIcon.setImageResource(R.mipmap.img_daifukuan);
                            } else {
                                mTips.setText("订单返现成功");
                                mPayType.setText("订单状态：拼团成功 已返现");
                                mStatusIcon.setImageResource(R.mipmap.img_daifukuan);
                            }
                        }
                    }
                } else {//非拼团
                    if ("GROUP_FAIL".equals(mOrderdetail.getPuzzleState())) {
                        mTips.setText("订单退款成功");
                        mPayType.setText("订单状态：购买失败 已退款");
                        mStatusIcon.setImageResource(R.mipmap.img_daifukuan);
                    } else if ("GROUP_SUCCESS".equals(mOrderdetail.getPuzzleState())) {
                        if (mOrderdetail.getMoneyReturnValue() <= 0) {
                            mTips.setText("订单退款成功");
                            mPayType.setText("订单状态：购买成功 已退款");
                            mStatusIcon.setImageResource(R.mipmap.img_daifukuan);
                        } else {
                            if (mOrderdetail.getUserScoreReturnStatus() == 0 || mOrderdetail.getUserScoreReturnStatus() == 1) {
                                mTips.setText("订单返现中...");
                                mPayType.setText("订单状态：购买成功 返现中");
                                mStatusIcon.setImageResource(R.mipmap.img_daifukuan);
                            } else {
                                mTips.setText("订单返现成功");
                                mPayType.setText("订单状态：购买成功 已返现");
                                mStatusIcon.setImageResource(R.mipmap.img_daifukuan);
                            }
                        }
                    }
                }
            } else if ("CLOSE_FAIL".equals(mOrderdetail.getOrdersStatus())) {
                mTips.setText("退款失败");
                mPayType.setText("订单状态：退款失败");
                mStatusIcon.setImageResource(R.mipmap.img_dingdanquxiao);
            } else if ("LOGISTICS".equals(mOrderdetail.getOrdersStatus())) {
                mTips.setText("订单已发货");
                mPayType.setText("订单状态：已发货");
                mStatusIcon.setImageResource(R.mipmap.img_pintuanzhong);
            } else if ("SUCCESS".equals(mOrderdetail.getOrdersStatus())) {
                if ("single".equals(mOrderdetail.getPurchaseStatus())) {
                    mTips.setText("付款成功，等待卖家发货");
                    mBottomBtn.setText("提醒发货");
                    mPintuan.setVisibility(View.VISIBLE);
                    mStatusIcon.setImageResource(R.mipmap.img_daifahuo);
                } else if ("group".equals(mOrderdetail.getPurchaseStatus())) {
                    if ("GROUP_START".equals(mOrderdetail.getPuzzleState())) {
                        mTips.setText("拼团中...");
                        mBottomBtn.setText("邀请好友拼团");
                        mPintuan.setVisibility(View.VISIBLE);
                        mStatusIcon.setImageResource(R.mipmap.img_pintuanzhong);
                    } else if ("GROUP_FAIL".equals(mOrderdetail.getPuzzleState())) {
                        mTips.setText("拼团失败");
                        mStatusIcon.setImageResource(R.mipmap.img_dingdanquxiao);
                    } else if ("GROUP_SUCCESS".equals(mOrderdetail.getPuzzleState())) {
                        mTips.setText("等待卖家发货");
                        mBottomBtn.setText("提醒发货");
                        mPintuan.setVisibility(View.VISIBLE);
                        mStatusIcon.setImageResource(R.mipmap.img_daifahuo);
                    }
                }
                // In SUCCESS, the second label shows the payment channel instead of the status.
                // Known channel codes map to fixed names, and any other code is shown as received.
                if ("upacp".equals(mOrderdetail.getPaymentType())) {
                    mPayType.setText("支付方式: 银联支付");
                } else if ("wx".equals(mOrderdetail.getPaymentType())) {
                    mPayType.setText("支付方式: 微信支付");
                } else if ("wx_pub".equals(mOrderdetail.getPaymentType())) {
                    mPayType.setText("支付方式: 微信支付");
                } else if ("alipay".equals(mOrderdetail.getPaymentType())) {
                    mPayType.setText("支付方式: 支付宝支付");
                } else if ("balance".equals(mOrderdetail.getPaymentType())) {
                    mPayType.setText("支付方式: 余额支付");
                } else if ("integral".equals(mOrderdetail.getPaymentType())) {
                    mPayType.setText("支付方式: 积分支付");
                } else {
                    mPayType.setText("支付方式: " + mOrderdetail.getPaymentType());
                }
            }
        }

        // Group orders show the group-detail button once shipped, or when paid and the group is
        // forming or succeeded. Single orders show the QR-code button only when codeState is true
        // and the order is neither CREATE nor CANCEL.
        if ("group".equals(mOrderdetail.getPurchaseStatus())) {
            if ("LOGISTICS".equals(mOrderdetail.getOrdersStatus())) {
                mSeeTuanDetail.setVisibility(View.VISIBLE);
                mSeeTuanDetail.setText("查看团详情");
            } else if ("SUCCESS".equals(mOrderdetail.getOrdersStatus())) {
                if ("GROUP_START".equals(mOrderdetail.getPuzzleState()) ||
                        "GROUP_SUCCESS".equals(mOrderdetail.getPuzzleState())) {
                    mSeeTuanDetail.setVisibility(View.VISIBLE);
                    mSeeTuanDetail.setText("查看团详情");
                }
            }
        } else if (("single").equals(mOrderdetail.getPurchaseStatus())) {
            if (mOrderdetail.isCodeState()
                    && !("CREATE").equals(mOrderdetail.getOrdersStatus())
                    && !("CANCEL").equals(mOrderdetail.getOrdersStatus())) {
                mSeeTuanDetail.setVisibility(View.VISIBLE);
                mSeeTuanDetail.setText("查看二维码");
            } else {
                mSeeTuanDetail.setVisibility(View.GONE);
            }
        }

        // With no stored recipient address, the address label asks the user to pick one, while the
        // name and phone stay empty. payMethod then relies on the picker filling them.
        if (mOrderdetail.getRecipientAddress() != null) {
            mUserName.setText(mOrderdetail.getConsignee());
            mUserPhone.setText(mOrderdetail.getRecipientPhone());
            mUserAddress.setText(mOrderdetail.getRecipientAddress());
        } else {
            mUserAddress.setText("请选择地址~");
        }

        mStoreName.setText(mOrderdetail.getShopName());
        ToolFresco.frescoDisplayImage(mCommodityIcon, mOrderdetail.getCommodityImage());
        mCommodityName.setText(mOrderdetail.getCommodityName());
        mCommodityType.setText(mOrderdetail.getCiaName());
        // Price, quantity and paid amount are concatenated as received, so their formatting comes
        // from the bean's values.
        mCommodityMoney.setText("￥" + mOrderdetail.getShopPrice());
        mCommodityNum.setText("x" + mOrderdetail.getBuyNumber());
        mCommoditySum.setText("共" + mOrderdetail.getBuyNumber() + "件商品");
        mPayMoney.setText("实付: ￥" + mOrderdetail.getPaymentAmount());
        mOrderCode.setText("订单编号: " + mOrderdetail.getOrdersCode());
        // Converts the server's zoned creation time into the date-and-time form of ToolDate.
        mOrderTime.setText("下单时间: " + ToolDate.zoneToYYYYMMDDHHMM(mOrderdetail.getCreatedTime()));
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_click_address:
                selectAddress();
                break;
            case R.id.rl_click_balancepay:
                clickBalancePay();
                break;
            case R.id.rl_click_unionpay:
                clickUnionpay();
                break;
            case R.id.rl_click_wxpay:
                clickWxpay();
                break;
            case R.id.rl_click_alipay:
                clickAlipay();
                break;
            case R.id.rl_click_jf:
                clickJiFenPay();
                break;
            case R.id.ll_click_storearea:
                checkStoreCount();
                break;
            case R.id.order_product_ll://进入商品详情
                // Opens the product page only when the order is loaded and the network check
                // passes.
                if (mOrderdetail != null && ToolNetwork.checkNetwork()) {
                    Intent intent = new Intent(mContext, ProductDetailActivity.class);
                    intent.putExtra("businessCode", mOrderdetail.getCommodityCode());
                    mContext.startActivity(intent);
                }
                break;
            case R.id.tv_see_tuandetail:
                // The same button means group detail for group orders and a QR code for single
                // orders, matching the text setData gave it.
                if (mOrderdetail != null) {
                    if ("group".equals(mOrderdetail.getPurchaseStatus())) {
                        Intent intentpay = new Intent(this, OrderCanTuanActivity.class);
                        intentpay.putExtra("groupCoding", mOrderdetail.getGroupCoding());
                        intentpay.putExtra("ordersCode", mOrderdetail.getOrdersCode());
                        intentpay.putExtra("commodityCode", mOrderdetail.getCommodityCode());
                        startActivity(intentpay);
                    } else if (("single").equals(mOrderdetail.getPurchaseStatus())) {
                        Intent intentpay = new Intent(this, PingTuanQrCodeActivity.class);
                        intentpay.putExtra("groupCoding", mOrderdetail.getGroupCoding());
                        startActivity(intentpay);
                    }
                }
                break;
            case R.id.ll_contect_seller:
                // Chat also needs a non-empty merchant telephone, not just a user id. Chatting
                // with oneself is refused by comparing the merchant's user id with the logged-in
                // user id.
                if (ToolNetwork.checkNetwork()) {
                    if (mInfoBean != null && ToolValidate.isNotEmpty(mInfoBean.getTelephone())) {
                        if (mInfoBean.getUserId().equals(ConstantUtil.USERID)) {
                            ToolToast.showShort(this, "亲，不能自己与自己聊天奥~");
                        } else {
                            RongIM.getInstance().startPrivateChat(this, mInfoBean.getUserId(), mInfoBean.getName());
                        }
                    }
                }
                break;
            case R.id.ll_phone_call:
                // Shows a confirmation dialog that dials the merchant's number.
                if (mInfoBean != null && ToolValidate.isNotEmpty(mInfoBean.getTelephone())) {
                    callPhone();
                }
                break;
            case R.id.tv_cancle_order:
                cancleOrder("cancle");
                break;
            case R.id.tv_to_pay:
                // payType 0 means no method has been tapped yet, so the user is prompted instead
                // of paying.
                if (payType == 0) {
                    ToolToast.showShort(this, "请选择支付方式");
                } else {
                    payMethod();
                }
                break;
            case R.id.tv_call_friend:
                // Chooses the action from the button's current text, which only setData sets. A
                // text matching none of the three literals does nothing.
                if ("邀请好友拼团".equals(mBottomBtn.getText().toString())) {
                    shareToFriend();
                } else if ("提醒发货".equals(mBottomBtn.getText().toString())) {
                    sendTip();
                } else if ("删除订单".equals(mBottomBtn.getText().toString())) {//删除订单
                    cancleOrder("delete");
                }
                break;
        }
    }

    /**
     * 游戏币查询
     */
    private void youxibiCount() {
        Call<YouXiBiCountEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class)
                .getYouXiBiCount("Bearer " + ConstantUtil.TOKEN, mOrdersCode);
        call.enqueue(new Callback<YouXiBiCountEntity>() {
            @Override
            public void onResponse(Call<YouXiBiCountEntity> call, Response<YouXiBiCountEntity> response) {
                if (response.body() != null) {
                    YouXiBiCountEntity youXiBiCountEntity = response.body();
                    if (youXiBiCountEntity != null) {
                        //查询是否有游戏币下发
                        if (youXiBiCountEntity.getPresenterGameCurrency() == 1) {
                            // A second play is skipped while the earlier tone is still sounding,
                            // so repeated grants do not stack sounds.
                            if(mRingtone == null) {
                                playTone();
                            } else {
                                if(!mRingtone.isPlaying()) {//判断是否正在播放
                                    playTone();
                                }
                            }

                            //有游戏币下发
                            if (ToolValidate.isNotEmpty(youXiBiCountEntity.getPresenterGameCurrencyNumber())) {
                                EventBus.getDefault().post(new JinDialogShowEvent(youXiBiCountEntity.getPresenterGameCurrencyNumber(), ""));
                            } else {
                                EventBus.getDefault().post(new JinDialogShowEvent("0", ""));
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
     * Sends the user to the merchant: a count of 0 opens the commodity detail page, and any other
     * count opens the store page. Both use the order's businessCode. It does nothing if the order
     * has not loaded, and failures are ignored.
     */
    private void checkStoreCount() {
        if (mOrderdetail == null) {
            return;
        }
        Call<CommodityCountBean> call = DataEngine.getServiceApiByClass(NetWorkService.class)
                .getCommodityCount("Bearer " + ConstantUtil.TOKEN, mOrderdetail.getBusinessCode());
        call.enqueue(new Callback<CommodityCountBean>() {
            @Override
            public void onResponse(Call<CommodityCountBean> call, Response<CommodityCountBean> response) {
                if (response.body() != null) {
                    CommodityCountBean commodityCountBean = response.body();
                    if (commodityCountBean != null) {
                        if (commodityCountBean.getCount() == 0) {//去商品详情
                            Intent intent = new Intent(mContext, NewCommodityDetailActivity.class);
                            intent.putExtra("businessCode", mOrderdetail.getBusinessCode());
                            intent.putExtra("name", mOrderdetail.getCommodityName());
                            mContext.startActivity(intent);
                        } else {//去店铺页
                            Intent intent = new Intent(mContext,StoreInsideActivity.class);
                            intent.putExtra("businessCode", mOrderdetail.getBusinessCode());
                            intent.putExtra("name", mOrderdetail.getShopName());
                            mContext.startActivity(intent);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CommodityCountBean> call, Throwable t) {

            }
        });
    }

    /**
     * 提醒发货
     */
    private void sendTip() {
        if (mDialog == null) {
            mDialog = new RegisterDialog(this);
        }
        // Not cancellable by the back key, but closable by touching outside, since the
        // outside-touch flag is set after show.
        mDialog.setCancelable(false);
        mDialog.show();
        mDialog.setCanceledOnTouchOutside(true);
        Window window = mDialog.getWindow();
        // The content view is reset on every show, so the text and listener are rebound each time
        // against the fresh views.
        window.setContentView(R.layout.dialog_tixingfahuo);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new BitmapDrawable());
        // Clearing these window flags lets the dialog take focus and show the soft keyboard.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        TextView title = (TextView) window.findViewById(R.id.tv_title);
        TextView text = (TextView) window.findViewById(R.id.tv_text);
        TextView sure = (TextView) window.findViewById(R.id.tv_click_srue);

        if (flag == 0) {
            title.setText("提醒发货成功");
            text.setText("卖家已经收到提醒了，请耐心等待~");
        } else {
            title.setText("温馨提示");
            text.setText("24小时内不能重复提醒");
        }

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        flag++;
    }

    /**
     * Does nothing until shareData has stored the group's share content. The dialog keeps the URL,
     * title, image and text from its first creation.
     */
    private void shareToFriend() {
        if (shareEntity != null) {
            if (toolShareDialog == null) {
                toolShareDialog = new ToolShareDialog(this, shareEntity.getShareUrl(), shareEntity.getShareTitle(), shareEntity.getShareImage(), shareEntity.getShareContent());
            }
            toolShareDialog.showDialog();
        }
    }

    /**
     * The address can be picked only for unpaid orders that have no stored address. Request code
     * 999 is matched in onActivityResult, which fills the labels.
     */
    private void selectAddress() {
        if (mOrderdetail != null) {
            if ("CREATE".equals(mOrderdetail.getOrdersStatus())) {
                if (mOrderdetail.getRecipientAddress() == null) {
                    Intent intent = new Intent(this, ReceiveAddressActivity.class);
                    intent.putExtra("type", "getAddress");
                    startActivityForResult(intent, 999);
                }
            }
        }
    }

    /**
     * Fetches the order and then, in order, renders it, requests the group share content and
     * requests the merchant info. Clicks that need shareEntity or mInfoBean do nothing until those
     * later requests finish. A null body or a failure leaves the screen unfilled.
     */
    private void getDetailByOrdersCode() {
        Call<MyOrderBean> call = DataEngine.getServiceApiByClass(NetWorkService.class)
                .getOrderDetail("Bearer " + ConstantUtil.TOKEN, mOrdersCode);
        call.enqueue(new Callback<MyOrderBean>() {
            @Override
            public void onResponse(Call<MyOrderBean> call, Response<MyOrderBean> response) {
                if (response.body() != null) {
                    mOrderdetail = response.body();
                    if (mOrderdetail != null) {
                        setData();
                        shareData("group", mOrderdetail.getGroupCoding());
                        getMerchantInfo(mOrderdetail.getBusinessCode());
                    }
                }
            }

            @Override
            public void onFailure(Call<MyOrderBean> call, Throwable t) {

            }
        });
    }

    /**
     * Stores the merchant for the chat and phone actions. A null body or a failure keeps the
     * previous value.
     */
    private void getMerchantInfo(String businessCode) {
        Call<MerchantInfoBean> call = DataEngine.getServiceApiByClass(NetWorkService.class)
                .getMerchantInfo("Bearer " + ConstantUtil.TOKEN, businessCode);
        call.enqueue(new Callback<MerchantInfoBean>() {
            @Override
            public void onResponse(Call<MerchantInfoBean> call, Response<MerchantInfoBean> response) {
                if (response.body() != null) {
                    mInfoBean = response.body();
                }
            }

            @Override
            public void onFailure(Call<MerchantInfoBean> call, Throwable t) {

            }
        });
    }

    /**
     * Starts payment for the chosen method. It uses the order's stored recipient when present,
     * otherwise the labels, and only when the name, phone and address labels are all non-empty.
     * Methods 1 to 3 request a charge directly. Methods 4 and 5 first require that a payment
     * password exists and then open the password dialog, and uploadToCheck makes the actual
     * request.
     */
    private void payMethod() {
        if (mOrderdetail != null) {
            if (mOrderdetail.getRecipientAddress() != null) {
                if (payType == 1) {
                    getPayPingZheng(mOrdersCode, "upacp", mOrderdetail.getConsignee(), mOrderdetail.getRecipientPhone(), mOrderdetail.getRecipientAddress());
                } else if (payType == 2) {
                    getPayPingZheng(mOrdersCode, "wx", mOrderdetail.getConsignee(), mOrderdetail.getRecipientPhone(), mOrderdetail.getRecipientAddress());
                } else if (payType == 3) {
                    getPayPingZheng(mOrdersCode, "alipay", mOrderdetail.getConsignee(), mOrderdetail.getRecipientPhone(), mOrderdetail.getRecipientAddress());
                } else if (payType == 4) {
                    if (ConstantUtil.WHETHERPAYMENTPASSWORD) {
                        pwdDialog();
                    } else {
                        ToolToast.showShort(this, "请到(设置-支付设置)设置支付密码！");
                    }
                } else if (payType == 5) {
                    if (ConstantUtil.WHETHERPAYMENTPASSWORD) {
                        pwdDialog();
                    } else {
                        ToolToast.showShort(this, "请到(设置-支付设置)设置支付密码！");
                    }
                }
            } else if (!"".equals(mUserName.getText().toString()) && !"".equals(mUserPhone.getText().toString()) && !"".equals(mUserAddress.getText().toString())) {
                if (payType == 1) {
                    getPayPingZheng(mOrdersCode, "upacp", mUserName.getText().toString(), mUserPhone.getText().toString(), mUserAddress.getText().toString());
                } else if (payType == 2) {
                    getPayPingZheng(mOrdersCode, "wx", mUserName.getText().toString(), mUserPhone.getText().toString(), mUserAddress.getText().toString());
                } else if (payType == 3) {
                    getPayPingZheng(mOrdersCode, "alipay", mUserName.getText().toString(), mUserPhone.getText().toString(), mUserAddress.getText().toString());
                } else if (payType == 4) {
                    if (ConstantUtil.WHETHERPAYMENTPASSWORD) {
                        pwdDialog();
                    } else {
                        ToolToast.showShort(this, "请到(设置-支付设置)设置支付密码！");
                    }
                } else if (payType == 5) {
                    if (ConstantUtil.WHETHERPAYMENTPASSWORD) {
                        pwdDialog();
                    } else {
                        ToolToast.showShort(this, "请到(设置-支付设置)设置支付密码！");
                    }
                }
            } else {
                ToolToast.showShort(this, "请选择收货地址");
            }
        }
    }

    /**
     * Requests a payment for tradeNo on the given channel, sending the recipient fields. For
     * balance and integral, a non-null body counts as completed payment. Otherwise the body is a
     * charge string that Pingpp turns into a payment flow, whose outcome comes back through
     * onActivityResult.
     */
    public void getPayPingZheng(String tradeNo, String channel, String consignee, String recipientPhone, String recipientAddress) {
        Call<String> call = DataEngine.getServiceApiByClass(NetWorkService.class)
                .getPayPingZheng("Bearer " + ConstantUtil.TOKEN,
                        tradeNo, channel, consignee, recipientPhone, recipientAddress);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.body() != null) {
                    // Branches on the current payType, so changing the selection before the
                    // response arrives changes how the response is handled.
                    if (payType == 4) {//余额支付
                        ToolToast.showShort(OrderDetailActivity.this, "余额支付成功");
                        isLunck();
                    } else if (payType == 5) {//积分支付
                        ToolToast.showShort(OrderDetailActivity.this, "积分支付成功");
                        isLunck();
                    } else {
                        Pingpp.createPayment(OrderDetailActivity.this, response.body().toString());
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    /**
     * Cancels the order by code. The empty-string prefix turns the code into a String for the
     * request.
     */
    private void cancleOrderMethod() {
        Call<MyOrderBean> call = DataEngine.getServiceApiByClass(NetWorkService.class)
                .cancleOrder("Bearer " + ConstantUtil.TOKEN, "" + mOrderdetail.getOrdersCode());
        call.enqueue(new Callback<MyOrderBean>() {
            @Override
            public void onResponse(Call<MyOrderBean> call, Response<MyOrderBean> response) {
                // Only a successful HTTP response goes on. The string event is
                // posted for subscribers of this exact text before the screen closes.
                if (!response.isSuccessful()) {
                    return;
                }
                EventBus.getDefault().post("MyOrderActivityRefresh");
                ToolToast.showShort(OrderDetailActivity.this, "取消订单成功");
                finish();
            }

            @Override
            public void onFailure(Call<MyOrderBean> call, Throwable t) {

            }
        });
    }

    /**
     * Deletes the order by code. On success it posts the same refresh event as cancel.
     */
    private void deleteOrderMethod() {
        Call<DeleteOrderResultBean> call = DataEngine.getServiceApiByClass(NetWorkService.class)
                .deleteOrder("Bearer " + ConstantUtil.TOKEN, "" + mOrderdetail.getOrdersCode());
        call.enqueue(new Callback<DeleteOrderResultBean>() {
            @Override
            public void onResponse(Call<DeleteOrderResultBean> call, Response<DeleteOrderResultBean> response) {
                // Only a successful HTTP response posts the refresh event, shows success and
                // closes the screen.
                if (!response.isSuccessful()) {
                    return;
                }
                EventBus.getDefault().post("MyOrderActivityRefresh");
                ToolToast.showShort(OrderDetailActivity.this, "删除订单成功");
                finish();
            }

            @Override
            public void onFailure(Call<DeleteOrderResultBean> call, Throwable t) {

            }
        });
    }

    /**
     * One confirmation dialog shared by cancel and delete. Each showing rebinds its listeners to
     * the type passed at that time.
     */
    private RegisterDialog mDialog_deleteorder;

    /**
     * type must be "cancle" or "delete". Any other value shows the dialog with its layout text,
     * and confirming only dismisses it.
     */
    private void cancleOrder(final String type) {
        if (mDialog_deleteorder == null) {
            mDialog_deleteorder = new RegisterDialog(this);
        }
        mDialog_deleteorder.setCancelable(false);
        mDialog_deleteorder.show();
        mDialog_deleteorder.setCanceledOnTouchOutside(true);
        Window window = mDialog_deleteorder.getWindow();
        // Setting the content view on each call replaces the previous views, so listeners from an
        // earlier type cannot remain attached.
        window.setContentView(R.layout.dialog_cancleorder);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new BitmapDrawable());
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        TextView text = (TextView) window.findViewById(R.id.tv_text);
        TextView cancle = (TextView) window.findViewById(R.id.tv_cancle);
        TextView sure = (TextView) window.findViewById(R.id.tv_sure);

        if ("cancle".equals(type)) {
            text.setText("确认取消订单?");
        } else if ("delete".equals(type)) {
            text.setText("确认删除订单?");
        }

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog_deleteorder.dismiss();
            }
        });

        // Dismisses first and then sends the request. The result toast and finish come from the
        // request callback.
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog_deleteorder.dismiss();
                if ("cancle".equals(type)) {
                    cancleOrderMethod();
                } else if ("delete".equals(type)) {
                    deleteOrderMethod();
                }
            }
        });
    }

    /**
     * Builds the bottom sheet once, with its animation, full width and close area, and binds the
     * finish-input listener once. Later calls clear any typed digits and show the same dialog
     * again.
     */
    private void pwdDialog() {
        if (pingjiaDialog == null) {
            pingjiaDialog = new RegisterDialog(this);
            pingjiaDialog.setCanceledOnTouchOutside(true);
            pingjiaDialog.setCancelable(true);
            pingjiaDialog.show();
            android.view.Window window = pingjiaDialog.getWindow();
            window.setWindowAnimations(R.style.window_anim_style2);
            window.setContentView(R.layout.dialog_paypwd);
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new BitmapDrawable());

            commentCloseLl = (LinearLayout) window.findViewById(R.id.comment_close_ll);
            commentCloseLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pingjiaDialog.dismiss();
                }
            });
            pwdView = (PasswordView) window.findViewById(R.id.pwd_view);
            pwdView.setText("输入支付密码");
            setPassWord();
        } else {
            pwdView.clearAll();
            pingjiaDialog.show();
        }
    }

    /**
     * Only a six-digit entry is sent for checking. Any other length shows a toast and sends
     * nothing.
     */
    private void setPassWord() {
        pwdView.setOnFinishInput(new OnPasswordInputFinish() {
            @Override
            public void inputFinish(String password) {
                if (password.length() == 6)
                    uploadToCheck(password);
                else
                    Toast.makeText(OrderDetailActivity.this, "输入6位密码", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Checks the payment password with the server. When the check passes, it dismisses the dialog
     * and pays through balance (payType 4) or integral (payType 5) with the recipient labels. A
     * null body clears the input for another try. Failures are ignored.
     */
    private void uploadToCheck(String password) {
        Call<CheckPaymentPasswordResultBean> call = DataEngine.getServiceApiByClass(NetWorkService.class)
                .checkPaymentpassword("Bearer " + ConstantUtil.TOKEN, password);
        call.enqueue(new Callback<CheckPaymentPasswordResultBean>() {
            @Override
            public void onResponse(Call<CheckPaymentPasswordResultBean> call, Response<CheckPaymentPasswordResultBean> response) {
                mCheckPaymentPasswordResultBean = response.body();
                if (mCheckPaymentPasswordResultBean != null) {
                    if (mCheckPaymentPasswordResultBean.isStatus()) {
                        ToolToast.showShort(OrderDetailActivity.this, "支付密码验证成功");
                        if (payType == 4) {//余额支付
                            pingjiaDialog.dismiss();
                            // The labels are used even when the order has a stored address, which
                            // works because setData copied that address into the same labels.
                            getPayPingZheng(mOrdersCode, "balance", mUserName.getText().toString(), mUserPhone.getText().toString(), mUserAddress.getText().toString());
                        } else if (payType == 5) {//积分支付
                            pingjiaDialog.dismiss();
                            getPayPingZheng(mOrdersCode, "integral", mUserName.getText().toString(), mUserPhone.getText().toString(), mUserAddress.getText().toString());
                        }
                    }
                } else {
                    pwdView.clearAll();
                }
            }

            @Override
            public void onFailure(Call<CheckPaymentPasswordResultBean> call, Throwable t) {

            }
        });
    }

    /**
     * Handles two results. Pingpp's payment result arrives under REQUEST_CODE_PAYMENT with a
     * pay_result string, and the address picker answers request 999 with result code 1.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "requestCode=" + requestCode + ",resultCode" + resultCode);
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) {
                // Only "success" continues the flow through isLunck. The other three values show a
                // toast and leave the order unpaid on this screen.
                String result = data.getExtras().getString("pay_result");
                /* 处理返回值
                 * "success" - 支付成功
                 * "fail"    - 支付失败
                 * "cancel"  - 取消支付
                 * "invalid" - 支付插件未安装（一般是微信客户端未安装的情况）
                 */
                if ("success".equals(result)) {
                    isLunck();
                } else if ("fail".equals(result)) {
                    ToolToast.showShort(this, "支付失败");
                } else if ("cancel".equals(result)) {
                    ToolToast.showShort(this, "您已取消支付");
                } else if ("invalid".equals(result)) {
                    ToolToast.showShort(this, "请安装微信客户端完成支付");
                }
            }
        } else if (requestCode == 999) {
            // The picked address fills only the labels and not mOrderdetail, so payMethod later
            // takes its label-based branch.
            if (resultCode == 1) {
                GetAddressResultBean addressBean = (GetAddressResultBean) data.getSerializableExtra("address");
                mUserName.setText(addressBean.getName());
                mUserPhone.setText(addressBean.getMobile());
                mUserAddress.setText(addressBean.getArea() + addressBean.getDetailedAddress());
            }
        }
    }

    /**
     * 根据查询支付结果
     */
    public void isLunck() {
        EventBus.getDefault().post("MyOrderActivityRefresh");
        if ("LUCK_DRAW_GROUP".equals(mOrderdetail.getCommodityTypeCode())) {
            lunckDetail();
        } else {
            Intent orderIntent = new Intent(this, OrderDetailActivity.class);
            orderIntent.putExtra("ordersCode", mOrderdetail.getOrdersCode());
            orderIntent.putExtra("yxbType", "yxbType");
            startActivity(orderIntent);
            finish();
        }
    }

    /**
     * Routes after a lucky-draw payment. Status 2 opens the lucky detail screen. Any other status
     * reopens this screen with comeFrom "lucky", the status and the puzzle state, which drive
     * setData's lucky branch. The current screen finishes whenever a body arrives.
     */
    private void lunckDetail() {
        Call<MyLuckyDetailBean> call = DataEngine.getServiceApiByClass(NetWorkService.class)
                .getMyLuckyDetail("Bearer " + ConstantUtil.TOKEN, mOrdersCode);
        call.enqueue(new Callback<MyLuckyDetailBean>() {
            @Override
            public void onResponse(Call<MyLuckyDetailBean> call, Response<MyLuckyDetailBean> response) {
                if (response.body() != null) {
                    MyLuckyDetailBean mMyLuckyDetailBean = response.body();
                    if (mMyLuckyDetailBean != null) {
                        if (mMyLuckyDetailBean.getStatus() == 2) {
                            Intent intent = new Intent(OrderDetailActivity.this, LuckyDetailActivity.class);
                            intent.putExtra("ordersCode", mMyLuckyDetailBean.getOrdersCode());
                            startActivity(intent);
                        } else {
                            Intent orderIntent = new Intent(OrderDetailActivity.this, OrderDetailActivity.class);
                            orderIntent.putExtra("ordersCode", mMyLuckyDetailBean.getOrdersCode());
                            orderIntent.putExtra("comeFrom", "lucky");
                            orderIntent.putExtra("yxbType", "yxbType");
                            orderIntent.putExtra("luckyStatus", mMyLuckyDetailBean.getStatus());
                            orderIntent.putExtra("puzzleState", mMyLuckyDetailBean.getPuzzleState());
                            startActivity(orderIntent);
                        }
                    }
                    finish();
                }
            }

            @Override
            public void onFailure(Call<MyLuckyDetailBean> call, Throwable t) {

            }
        });
    }

    /**
     * Loads the user's default address into the labels, or a prompt when the response has no
     * address. The progress bar is closed on both success and failure.
     */
    public void getDefaultAddress() {
        Call<PayAddressEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class)
                .getDefaultAddress("Bearer " + ConstantUtil.TOKEN);
        call.enqueue(new Callback<PayAddressEntity>() {
            @Override
            public void onResponse(Call<PayAddressEntity> call, Response<PayAddressEntity> response) {
                ToolProgressBar.closeProgressBar();
                if (response.body() != null) {
                    PayAddressEntity payAddressEntity = response.body();
                    if (payAddressEntity != null) {
                        mAddressBean = payAddressEntity.getAddress();
                        if (mAddressBean != null) {
                            setAddressData();
                        } else {
                            mUserAddress.setText("请点击设置默认地址~");
                        }
                    } else {
                        mUserAddress.setText("请点击设置默认地址~");
                    }
                }
            }

            @Override
            public void onFailure(Call<PayAddressEntity> call, Throwable t) {
                ToolProgressBar.closeProgressBar();
            }
        });
    }

    /**
     * Joins the area and detailed address into one address line.
     */
    private void setAddressData() {
        mUserName.setText(mAddressBean.getName());
        mUserPhone.setText(mAddressBean.getMobile());
        mUserAddress.setText(mAddressBean.getArea() + mAddressBean.getDetailedAddress());
    }

    /**
     * Requests share content of the given type for cid, here the group coding. This request
     * carries no token header.
     */
    public void shareData(String type, String cid) {
        Call<ShareHomeEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class)
                .getShareData(type, cid);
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
     * Builds a new call-confirmation dialog on each tap, showing the merchant's number.
     */
    private void callPhone() {
        final RegisterDialog dialog_callphone = new RegisterDialog(this);
        dialog_callphone.setCancelable(false);
        dialog_callphone.show();
        dialog_callphone.setCanceledOnTouchOutside(true);
        Window window = dialog_callphone.getWindow();
        window.setContentView(R.layout.dialog_normal_oneline);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new BitmapDrawable());
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);


        TextView callNumber = (TextView) window.findViewById(R.id.tv_text);
        TextView cancle = (TextView) window.findViewById(R.id.cancle);
        TextView sure = (TextView) window.findViewById(R.id.srue);

        callNumber.setText("拨打 " + mInfoBean.getTelephone());

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_callphone.dismiss();
            }
        });

        // ACTION_CALL dials directly instead of opening the dialer, which the platform allows only
        // with the CALL_PHONE permission.
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_callphone.dismiss();
                Intent intent = new Intent();
                intent.setAction("android.intent.action.CALL");
                intent.setData(Uri.parse("tel:" + mInfoBean.getTelephone()));
                startActivity(intent);
            }
        });
    }


    /**
     * Each of the five selectors stores its payType code and shows only its own check mark, hiding
     * the other four so that exactly one selection is visible.
     */
    private void clickUnionpay() {
        payType = 1;
        mUnionpayCheck.setVisibility(View.VISIBLE);
        mWxpayCheck.setVisibility(View.GONE);
        mAlipayCheck.setVisibility(View.GONE);
        mBalancepayCheck.setVisibility(View.GONE);
        ivJfSelect.setVisibility(View.GONE);
    }

    private void clickWxpay() {
        payType = 2;
        mUnionpayCheck.setVisibility(View.GONE);
        mWxpayCheck.setVisibility(View.VISIBLE);
        mAlipayCheck.setVisibility(View.GONE);
        mBalancepayCheck.setVisibility(View.GONE);
        ivJfSelect.setVisibility(View.GONE);
    }

    private void clickAlipay() {
        payType = 3;
        mUnionpayCheck.setVisibility(View.GONE);
        mWxpayCheck.setVisibility(View.GONE);
        mAlipayCheck.setVisibility(View.VISIBLE);
        mBalancepayCheck.setVisibility(View.GONE);
        ivJfSelect.setVisibility(View.GONE);
    }

    private void clickBalancePay() {
        payType = 4;
        mUnionpayCheck.setVisibility(View.GONE);
        mWxpayCheck.setVisibility(View.GONE);
        mAlipayCheck.setVisibility(View.GONE);
        mBalancepayCheck.setVisibility(View.VISIBLE);
        ivJfSelect.setVisibility(View.GONE);
    }

    /**
     * Selects integral payment (payType 5), which payMethod routes through the password dialog.
     */
    private void clickJiFenPay() {
        payType = 5;
        mUnionpayCheck.setVisibility(View.GONE);
        mWxpayCheck.setVisibility(View.GONE);
        mAlipayCheck.setVisibility(View.GONE);
        mBalancepayCheck.setVisibility(View.GONE);
        ivJfSelect.setVisibility(View.VISIBLE);
    }

}
