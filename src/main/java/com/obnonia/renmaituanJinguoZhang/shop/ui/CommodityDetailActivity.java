/*
 * Shows one merchant's detail page and also acts as an entry point for scanning a QR code to pay
 * or join a group order. The merchant key, mBusinessCode, is read from the launching intent in
 * initView, and five independent Retrofit requests (banner, info, notice, one comment, activities)
 * are then started with it; each callback fills its own part of the layout. The merchant info
 * response is kept in mMerchantInfoBean, and the click handlers for comments, phone and address do
 * nothing until it has arrived. A scan result comes back through onActivityResult, which sends it
 * to either valudateCOde or getPayDetail depending on how many colon-separated fields its Base64
 * text holds.
 */
package com.obnonia.renmaituanJinguoZhang.shop.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obnonia.renmaituanJinguoZhang.LoginBeginActivity;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.common.CommonUrl;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.home.entity.PingTuanDetailEntity;
import com.obnonia.renmaituanJinguoZhang.home.ui.PingTuanQueRenActivity;
import com.obnonia.renmaituanJinguoZhang.me.entity.MerchartListEntity;
import com.obnonia.renmaituanJinguoZhang.me.ui.ShowBigImageActivity;
import com.obnonia.renmaituanJinguoZhang.shop.adapter.ActListAdapter;
import com.obnonia.renmaituanJinguoZhang.shop.adapter.ShopPicAdapter;
import com.obnonia.renmaituanJinguoZhang.shop.entity.AdvBean;
import com.obnonia.renmaituanJinguoZhang.shop.entity.MerchantActiveBean;
import com.obnonia.renmaituanJinguoZhang.shop.entity.MerchantCommentBean;
import com.obnonia.renmaituanJinguoZhang.shop.entity.MerchantInfoBean;
import com.obnonia.renmaituanJinguoZhang.shop.entity.MerchantNoticeBean;
import com.obnonia.renmaituanJinguoZhang.shop.entity.TradeEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolDate;
import com.obnonia.renmaituanJinguoZhang.util.ToolFastJson;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.banner.CommodityDetailBanner;
import com.obnonia.renmaituanJinguoZhang.widget.banner.base.BaseBanner;
import com.obnonia.renmaituanJinguoZhang.widget.dialog.RegisterDialog;
import com.obnonia.renmaituanJinguoZhang.widget.listview.MyListView;
import com.obnonia.renmaituanJinguoZhang.widget.statusbarutil.StatusBarUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnItemClickListener for image taps and OnClickListener for the more-comments row,
 * phone and address; the licence rows are also given this listener, but onClick has no case for
 * them, so taps on them do nothing.
 */
public class CommodityDetailActivity extends BaseMapActivity implements
        View.OnClickListener, AdapterView.OnItemClickListener {


    /**
     * 轮播广告
     */
    private CommodityDetailBanner mBanner;
    private TextView mStoreScore;
    private TextView mMoreThan;
    private TextView mStoreName;
    private TextView mStoreType;
    private TextView mMoreCommentText;
    private ImageView mCommentArrow;
    private LinearLayout mOneComment;
    private TextView mNotice;
    private ActListAdapter mActListAdapter;
    private MyListView mActAndServer;
    private TextView mCommentNum;
    private SimpleDraweeView mCommentIcon;
    private TextView mCommentName;
    private RatingBar mCommentStar;
    private TextView mCommentScore;
    private TextView mCommentDate;
    private RelativeLayout mMoreComment;
    private TextView mStorePhone;
    private TextView mStoreAddress;
    private RelativeLayout mZhizhao;
    private RelativeLayout mXukezheng;
    /**
     * Merchant key sent with every merchant request in this page; it stays "" when the intent has
     * no usable "businessCode" extra, and the requests are then sent with an empty key.
     */
    private String mBusinessCode = "";
    private TextView mBusinessTime;
    /**
     * Created on the first phone tap and reused for later taps, so its window is rebuilt on each
     * show rather than re-created.
     */
    private RegisterDialog dialog_callphone;
    /**
     * Null until the merchant info request succeeds with a body; onClick checks it before using
     * phone, address or rating, so early taps are ignored.
     */
    private MerchantInfoBean mMerchantInfoBean;
    private TextView mTopName;
    private LinearLayout mAllActivity;
    /**
     * Replaced on every info response; the "0.0" pattern keeps exactly one decimal digit for the
     * store score.
     */
    private DecimalFormat decimalFormat;
    private ShopPicAdapter mShopPicAdapter;
    private MerchartListEntity merchartListEntity;

    @Override
    public int bindLayout() {
        return R.layout.activity_commoditydetail;
    }

    @Override
    public void initParms(Bundle parms) {
        // The merchant list entry arrives as a JSON string and is turned back into an object with
        // ToolFastJson; a missing key passes null to the parser.
        String str = parms.getString("merchartListEntity");
        merchartListEntity = ToolFastJson.stringToObject(str, MerchartListEntity.class);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {


        // The title bar's right icon starts the scanner; only a logged-in user may scan, anyone
        // else gets a toast, is sent to the login page and this page is closed.
        initTitleBar("商店详情", R.mipmap.shop_sao_white, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ConstantUtil.ISLOGIN) {
                    ToolToast.showShort(CommodityDetailActivity.this, "请先登录！");
                    getOperation().forward(LoginBeginActivity.class);
                    finish();
                } else {
                    Intent intent = new Intent(CommodityDetailActivity.this, ZxingActivity.class);

                    // The result comes back in onActivityResult under SCAN_REQUEST_CODE (100),
                    // which is the only request code that method acts on.
                    startActivityForResult(intent, SCAN_REQUEST_CODE);

                }
            }
        });
        StatusBarUtil.setColor(this, getResources().getColor(R.color.yellow_title_color), 0);

        mBanner = (CommodityDetailBanner) findViewById(R.id.banner_commodity);
        mBanner.setOnItemClickL(new BaseBanner.OnItemClickL() {
            @Override
            public void onItemClick(int position) {
                // Banner taps are only logged; no navigation follows.
                Log.e("position--->", position + "");
            }
        });


        Intent intent = getIntent();
        // The empty-string test comes first but is still safe on null, because "".equals(null) is
        // false; only a non-null, non-empty extra replaces the default "".
        if (!"".equals(intent.getStringExtra("businessCode")) && intent.getStringExtra("businessCode") != null) {
            mBusinessCode = intent.getStringExtra("businessCode");
        }
        mTopName = ((TextView) findViewById(R.id.tv_top_name));
        /**
         * 商店信息
         */
        mStoreScore = ((TextView) findViewById(R.id.tv_score));
        mMoreThan = ((TextView) findViewById(R.id.tv_morethan));
        /**
         * 用户评论
         */
        mCommentNum = ((TextView) findViewById(R.id.tv_comment_num));
        mCommentIcon = (SimpleDraweeView) findViewById(R.id.dv_comment_icon);
        mCommentName = ((TextView) findViewById(R.id.tv_comment_username));
        mCommentStar = (RatingBar) findViewById(R.id.rb_comment_star);
        mCommentScore = ((TextView) findViewById(R.id.tv_comment_score));
        mCommentDate = ((TextView) findViewById(R.id.tv_comment_date));
        mOneComment = (LinearLayout) findViewById(R.id.ll_comment_one);
        mMoreCommentText = ((TextView) findViewById(R.id.tv_more_comment));
        mCommentArrow = (ImageView) findViewById(R.id.iv_comment_arrow);
        mMoreComment = ((RelativeLayout) findViewById(R.id.rl_more_comment));
        mMoreComment.setOnClickListener(this);
        /**
         * 商家公告
         */
        mNotice = ((TextView) findViewById(R.id.tv_store_notice));

        /**
         * 优惠活动
         */

        mAllActivity = (LinearLayout) findViewById(R.id.ll_all_activity);
        mActAndServer = (MyListView) findViewById(R.id.lv_activity);
        /**
         * 商家相关
         */
        mStoreName = ((TextView) findViewById(R.id.tv_store_name));
        mStoreType = ((TextView) findViewById(R.id.tv_store_type));
        mStorePhone = ((TextView) findViewById(R.id.tv_store_phone));
        mStorePhone.setOnClickListener(this);
        mStoreAddress = ((TextView) findViewById(R.id.tv_store_address));
        mStoreAddress.setOnClickListener(this);
        mBusinessTime = ((TextView) findViewById(R.id.tv_store_business_time));
        mZhizhao = (RelativeLayout) findViewById(R.id.rl_zhizhao);
        mZhizhao.setOnClickListener(this);
        mXukezheng = (RelativeLayout) findViewById(R.id.rl_xukezheng);
        mXukezheng.setOnClickListener(this);

        // All views are looked up and mBusinessCode is set before this point, because every
        // request below reads mBusinessCode when it is built and the callbacks write straight into
        // these views.
        setBaseData();

        //获取广告轮播图
        initBanner();
        //加载商家数据
        initMerchantInfo();
        //商家公告
        initNotice();
        //商家评论列表
        initCommentList();
        //商家服务
        initActAndServer();
    }


    /**
     * Asks for page "1" with a page size of "1", so at most the newest single comment is shown
     * here, while getTotalCount still reports the full number.
     */
    private void initCommentList() {
        Call<MerchantCommentBean> call = DataEngine.getServiceApiByClass(NetWorkService.class)
                .getMerchantComment(mBusinessCode, "1", "1");
        call.enqueue(new Callback<MerchantCommentBean>() {
            @Override
            public void onResponse(Call<MerchantCommentBean> call, Response<MerchantCommentBean> response) {
                Log.e("返回商家评论成功:", response.code() + "");
                MerchantCommentBean merchantCommentBean = response.body();
                if (merchantCommentBean != null) {
                    // The list is read without a null check, so the body must always carry a list,
                    // even an empty one.
                    if (merchantCommentBean.getList().size() > 0) {
                        mOneComment.setVisibility(View.VISIBLE);
                        mMoreCommentText.setText("查看全部评论");
                        mCommentArrow.setVisibility(View.VISIBLE);
                        // The more-comments row is clickable only when at least one comment
                        // exists; onClick still needs mMerchantInfoBean before it opens the
                        // comment page.
                        mMoreComment.setClickable(true);

                        ToolFresco.frescoDisplayImage(mCommentIcon, CommonUrl.BASEIMGURL + merchantCommentBean.getList().get(0).getUserLogo());
                        // The rating comes as text and is parsed for the star bar while the same
                        // text is shown as the score, e.g. "4.5" gives four and a half stars and
                        // the label "4.5".
                        mCommentStar.setRating(Float.parseFloat(merchantCommentBean.getList().get(0).getReviewRating()));
                        // With getTotalCount of 12 the label reads "12条评价".
                        mCommentNum.setText(merchantCommentBean.getTotalCount() + "条评价");
                        mCommentName.setText(merchantCommentBean.getList().get(0).getUserNickname());
                        mCommentScore.setText(merchantCommentBean.getList().get(0).getReviewRating());
                        mCommentDate.setText(ToolDate.zoneToYYYYMMDDHHMM(merchantCommentBean.getList().get(0).getCreatedTime()));
                    } else {
                        mCommentArrow.setVisibility(View.GONE);
                        mCommentNum.setText("暂无评价");
                        mOneComment.setVisibility(View.GONE);
                        mMoreCommentText.setText("没有评论信息");
                        // With no comments the row shows a placeholder and stops taking clicks, so
                        // the comment page cannot be opened for an empty merchant.
                        mMoreComment.setClickable(false);
                    }
                }
            }

            @Override
            public void onFailure(Call<MerchantCommentBean> call, Throwable t) {
                Log.e("返回商家评论失败:", t.getMessage());
            }
        });
    }


    private void setBaseData() {
    }


    /**
     * Fills the header, name, category, phone, address, score and business hours, and stores the
     * bean that the click handlers and the call dialog later read.
     */
    private void initMerchantInfo() {
        Call<MerchantInfoBean> call = DataEngine.getServiceApiByClass(NetWorkService.class)
                .getMerchantInfo(mBusinessCode);
        call.enqueue(new Callback<MerchantInfoBean>() {
            @Override
            public void onResponse(Call<MerchantInfoBean> call, Response<MerchantInfoBean> response) {
                Log.e("返回商家信息成功:", response.code() + "");
                mMerchantInfoBean = response.body();
                if (mMerchantInfoBean != null) {
                    mTopName.setText(mMerchantInfoBean.getName());
                    mStoreName.setText(mMerchantInfoBean.getName());
                    mStoreType.setText("品类: " + mMerchantInfoBean.getCategoriesName());
                    mStorePhone.setText("电话: " + mMerchantInfoBean.getTelephone());
                    mStoreAddress.setText("地址: " + mMerchantInfoBean.getAddress());
                    decimalFormat = new DecimalFormat("0.0");
                    // A null or empty average rating shows "0.0"; otherwise the text is parsed and
                    // formatted, e.g. "4.36" shows "4.4".
                    if (mMerchantInfoBean.getAvgRating() == null || "".equals(mMerchantInfoBean.getAvgRating())) {
                        mStoreScore.setText("0.0");
                    } else {
                        mStoreScore.setText(decimalFormat.format(Float.parseFloat(mMerchantInfoBean.getAvgRating())));
                    }
                    String starTime;
                    String endTime;
                    // Each end of the business hours becomes "" when null, so a missing start with
                    // an end of 22:00 reads "营业时间: -22:00".
                    if (mMerchantInfoBean.getBusinessTimeStart() == null) {
                        starTime = "";
                    } else {
                        starTime = mMerchantInfoBean.getBusinessTimeStart() + "";
                    }
                    if (mMerchantInfoBean.getBusinessTimeEnd() == null) {
                        endTime = "";
                    } else {
                        endTime = mMerchantInfoBean.getBusinessTimeEnd() + "";
                    }
                    mBusinessTime.setText("营业时间: " + starTime + "-" + endTime);

                }
            }

            @Override
            public void onFailure(Call<MerchantInfoBean> call, Throwable t) {
                Log.e("返回商家信息错误:", t.getMessage());
            }
        });
    }

    private void initNotice() {
        Call<MerchantNoticeBean> call = DataEngine.getServiceApiByClass(NetWorkService.class)
                .getMerchantNotice(mBusinessCode);
        call.enqueue(new Callback<MerchantNoticeBean>() {
            @Override
            public void onResponse(Call<MerchantNoticeBean> call, Response<MerchantNoticeBean> response) {
                Log.e("返回商家公告成功:", response.code() + "");
                MerchantNoticeBean merchantNoticeBean = response.body();
                if (merchantNoticeBean != null) {
                    // Only a null content shows the placeholder "暂无"; an empty string is shown as
                    // an empty notice.
                    if (merchantNoticeBean.getContent() == null) {
                        mNotice.setText("暂无");
                    } else {
                        mNotice.setText(merchantNoticeBean.getContent());
                    }

                }
            }

            @Override
            public void onFailure(Call<MerchantNoticeBean> call, Throwable t) {
                Log.e("返回商家公告错误:", t.getMessage());
            }
        });
    }


    /**
     * The whole activities block is hidden when the list is null or empty, and shown with a fresh
     * adapter otherwise.
     */
    private void initActAndServer() {
        Call<List<MerchantActiveBean>> call = DataEngine.getServiceApiByClass(NetWorkService.class)
                .getMerchantActive(mBusinessCode);
        call.enqueue(new Callback<List<MerchantActiveBean>>() {
            @Override
            public void onResponse(Call<List<MerchantActiveBean>> call, Response<List<MerchantActiveBean>> response) {

                List<MerchantActiveBean> list = response.body();
                if (list != null && list.size() > 0) {
                    mAllActivity.setVisibility(View.VISIBLE);

                    // A new adapter is made per response, so the list always holds just the latest
                    // data.
                    mActListAdapter = new ActListAdapter(CommodityDetailActivity.this);
                    mActAndServer.setAdapter(mActListAdapter);
                    mActListAdapter.bindData(list);
                    mActListAdapter.notifyDataSetChanged();
                } else {
                    mAllActivity.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<MerchantActiveBean>> call, Throwable t) {
                Log.e("返回活动列表错误:", t.getMessage());
            }
        });
    }

    public void initBanner() {
        Call<List<AdvBean>> call = DataEngine.getServiceApiByClass(NetWorkService.class)
                .getAdvertise(mBusinessCode);
        call.enqueue(new Callback<List<AdvBean>>() {
            @Override
            public void onResponse(Call<List<AdvBean>> call, Response<List<AdvBean>> response) {
                List<AdvBean> list = response.body();
                // The banner gets its source and starts scrolling only when there is at least one
                // advertisement; otherwise it is left as the layout declared it.
                if (list != null && list.size() > 0) {
                    mBanner.setSource(list).startScroll();
                }
            }

            @Override
            public void onFailure(Call<List<AdvBean>> call, Throwable t) {
                Log.e("返回轮播广告错误:", t.getMessage());
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {

    }


    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            //更多评论
            case R.id.rl_more_comment:
                // The comment page gets the merchant key and the average rating as its header
                // score, so it opens only after the info request has stored mMerchantInfoBean.
                if (mMerchantInfoBean != null) {
                    intent = new Intent(CommodityDetailActivity.this, CommentActivity.class);
                    intent.putExtra("businessCode", mBusinessCode);
                    intent.putExtra("storeScore", mMerchantInfoBean.getAvgRating());
                    startActivity(intent);
                }
                break;
            //拨打电话
            case R.id.tv_store_phone:
                if (mMerchantInfoBean != null) {
                    callDialog();
                }

                break;
            //地址
            case R.id.tv_store_address:
                if (mMerchantInfoBean != null) {
                    // The map page receives the coordinates and address straight from the info
                    // bean.
                    intent = new Intent(CommodityDetailActivity.this, ShopDetailActivity.class);
                    intent.putExtra("latitude", mMerchantInfoBean.getLatitude());
                    intent.putExtra("longitude", mMerchantInfoBean.getLongitude());
                    intent.putExtra("address", mMerchantInfoBean.getAddress());

                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * 拨打电话弹框
     */

    private void callDialog() {
        if (dialog_callphone == null) {
            dialog_callphone = new RegisterDialog(this);
        }
        // Because setCanceledOnTouchOutside(true) runs after this, the platform turns cancelable
        // back on, so the back key and outside taps both close the dialog.
        dialog_callphone.setCancelable(false);
        // show() comes before the window changes below, so the layout and listeners are set on the
        // window of the dialog as it is shown, replacing any from earlier taps.
        dialog_callphone.show();
        dialog_callphone.setCanceledOnTouchOutside(true);

        Window window = dialog_callphone.getWindow();
        //设置弹出动画
        window.setWindowAnimations(R.style.window_anim_style2);
        //设置对话框布局
        window.setContentView(R.layout.dialog_normal_oneline);
        //对话框居中
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new BitmapDrawable());

        // Clearing these flags lets the dialog window take focus and use the input method.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);


        TextView callNumber = (TextView) window.findViewById(R.id.tv_text);
        TextView cancle = (TextView) window.findViewById(R.id.cancle);
        TextView sure = (TextView) window.findViewById(R.id.srue);

        // The number is read again from mMerchantInfoBean each time the dialog opens, so it
        // matches the latest info response.
        callNumber.setText("拨打 " + mMerchantInfoBean.getTelephone());

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_callphone.dismiss();
            }
        });

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_callphone.dismiss();
                callPhone();
            }
        });

    }

    /**
     * ACTION_CALL places the call right away with no dialer step, which needs the CALL_PHONE
     * permission; the dialog above is the only confirmation.
     */
    private void callPhone() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + mMerchantInfoBean.getTelephone()));
        startActivity(intent);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, ShowBigImageActivity.class);
        String urls = "http://www.baidu.com/img/bd_logo1.png";
        ArrayList<String> urlLists = new ArrayList<String>();
        for (int j = 0; j < 6; j++) {
            urlLists.add(urls);
        }
        intent.putExtra("urls", urlLists);
        intent.putExtra("position", position);
        intent.putExtra("isdelete", 1);
        startActivityForResult(intent, 200);
    }


    /**
     * Request code for the scanner opened from the title bar; onActivityResult handles no other
     * request code.
     */
    private static final int SCAN_REQUEST_CODE = 100;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a scanner result code of 2 is handled; any other result, such as a cancelled scan,
        // is ignored.
        if (requestCode == SCAN_REQUEST_CODE && resultCode == 2) {
            final String codeRes = data.getStringExtra("ID");


            if (!TextUtils.isEmpty(codeRes)) {

                String str;
                try {
                    // A string that is not valid Base64 throws IllegalArgumentException and
                    // becomes "", so it takes the payment path below.
                    str = new String(Base64.decode(codeRes.getBytes(), Base64.DEFAULT));
                } catch (IllegalArgumentException e) {
                    str = "";
                }
                // The decoded text is split on colons and count is the number of fields minus one;
                // split drops trailing empty fields, so "a:b:c:d" gives count 3, while "a:b:c:"
                // gives only 2.
                String[] len = str.split(":");
                int count = 0;
                if (len.length > 0) {
                    count = len.length - 1;
                }
                // Three or more separators go to group-order validation; anything else, including
                // undecodable input (one empty field, count 0), is treated as a shop payment code.
                // Both paths send the raw scanned text, not the decoded one.
                if (count >= 3) {
                    valudateCOde(codeRes);
                } else {
                    // Only the latitude is checked; when it is missing both coordinates are sent
                    // as "0".
                    if (ConstantUtil.MAP_LATITUDE == null || "".equals(ConstantUtil.MAP_LATITUDE)) {
                        getPayDetail(codeRes, "0", "0");
                    } else {
                        getPayDetail(codeRes, ConstantUtil.MAP_LATITUDE, ConstantUtil.MAP_LONGITUDE);
                    }
                }
            }


        }
    }

    /**
     * Validates a group-order code with the user's token and, on any non-null body, opens the
     * group confirmation page with the merchant key and group code from getGroupCenter plus the
     * raw scan text; failures and empty bodies do nothing.
     */
    public void valudateCOde(String codeRes) {

        Call<PingTuanDetailEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).
                yanPingQRCODE("Bearer " + ConstantUtil.TOKEN, codeRes);
        call.enqueue(new Callback<PingTuanDetailEntity>() {
            @Override
            public void onResponse(Call<PingTuanDetailEntity> call, Response<PingTuanDetailEntity> response) {
                if (response.body() != null) {
                    PingTuanDetailEntity pingTuanDetailEntity = response.body();
                    Intent intentpay = new Intent(CommodityDetailActivity.this,
                            PingTuanQueRenActivity.class);
                    intentpay.putExtra("businessCode", pingTuanDetailEntity.getGroupCenter().getBusinessCode());
                    intentpay.putExtra("groupCoding", pingTuanDetailEntity.getGroupCenter().getGroupCoding());
                    intentpay.putExtra("codeRes", codeRes);
                    startActivity(intentpay);
                }
            }

            @Override
            public void onFailure(Call<PingTuanDetailEntity> call, Throwable t) {


            }
        });

    }

    /**
     * Sends the scanned code and location with the user's token; a non-null trade is serialised to
     * JSON and passed to the payment page, while failures and empty bodies leave the user here
     * with no message.
     */
    public void getPayDetail(String qrcode, String latitude, String longitude) {
        Call<TradeEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class)
                .payShopDetail("Bearer " + ConstantUtil.TOKEN, qrcode, latitude, longitude);
        call.enqueue(new Callback<TradeEntity>() {
            @Override
            public void onResponse(Call<TradeEntity> call, Response<TradeEntity> response) {
                if (response.body() != null) {
                    TradeEntity tradeEntity = response.body();

                    Intent intent = new Intent(CommodityDetailActivity.this, PaymentActivity.class);
                    intent.putExtra("tradeEntity", ToolFastJson.objectToString(tradeEntity));
                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(Call<TradeEntity> call, Throwable t) {

            }
        });
    }
}
