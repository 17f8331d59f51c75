/*
 * Displays one merchant's details and lets the user scan a QR code from the same screen. On
 * creation it reads a business code from the launching intent and sends four separate asynchronous
 * requests: merchant info, notice, first comment and activity list. Each callback fills its own
 * views in whatever order the responses arrive. The merchant info response is kept in a field that
 * the comment, phone and address click handlers check first, so those taps do nothing until it has
 * arrived. A scan result is Base64-decoded and sent either to group-purchase validation or to a
 * payment lookup, and each opens a follow-up screen when the server returns a body.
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
import com.obnonia.renmaituanJinguoZhang.shop.entity.MerchantActiveBean;
import com.obnonia.renmaituanJinguoZhang.shop.entity.MerchantCommentBean;
import com.obnonia.renmaituanJinguoZhang.shop.entity.MerchantInfoBean;
import com.obnonia.renmaituanJinguoZhang.shop.entity.MerchantNoticeBean;
import com.obnonia.renmaituanJinguoZhang.shop.entity.TradeEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolDate;
import com.obnonia.renmaituanJinguoZhang.util.ToolFastJson;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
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
 * 商店详情
 */
public class NewCommodityDetailActivity extends BaseMapActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private LinearLayout mAllActivity;
    private SimpleDraweeView mCommentIcon;
    private RatingBar mCommentStar;
    private TextView mCommentName, mCommentScore, mCommentDate;
    private TextView mCommentNum, mStoreScore, mStoreName, mStoreType, mStorePhone, mStoreAddress, mBusinessTime, mStoreOpenTime, mMoreThan;
    private TextView mMoreCommentText,mTopStoreName;
    private ImageView mCommentArrow;
    private LinearLayout mOneComment;
    private RelativeLayout mMoreComment;
    private SimpleDraweeView mStoreLogo;
    private MyListView mActAndServer;
    private ActListAdapter mActListAdapter;
    private TextView mNotice;
    /**
     * Null until the merchant info response arrives with a body; every click branch in onClick and
     * the dialog text read from it, which is why those branches check it first.
     */
    private MerchantInfoBean mMerchantInfoBean;
    /**
     * Defaults to "" so the four requests in initView still get a non-null code when the intent
     * carries no usable businessCode extra.
     */
    private String mBusinessCode = "";
    private DecimalFormat decimalFormat;
    /**
     * Created on the first phone tap and reused afterwards; callDialog rebuilds its content and
     * listeners on every show.
     */
    private RegisterDialog dialog_callphone;
    private RelativeLayout mZhizhao, mXukezheng;
    /**
     * Only a scanner result returned under this code, and with result code 2, is handled in
     * onActivityResult.
     */
    private static final int SCAN_REQUEST_CODE = 100; // 二维码请求码

    @Override
    public int bindLayout() {
        return R.layout.activity_newcommoditydetail;
    }

    @Override
    public void initParms(Bundle parms) {
        // The entity arrives as a JSON string under the key merchartListEntity and is turned back
        // into an object with ToolFastJson.
        String str = parms.getString("merchartListEntity");
        merchartListEntity = ToolFastJson.stringToObject(str, MerchartListEntity.class);

    }

    private MerchartListEntity merchartListEntity;

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Guests get a toast, are sent to the login screen and this activity finishes; logged-in
        // users open the scanner, whose answer comes back through onActivityResult.
        initTitleBar("商店详情", R.mipmap.shop_sao_white, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ConstantUtil.ISLOGIN) {
                    ToolToast.showShort(NewCommodityDetailActivity.this, "请先登录！");
                    getOperation().forward(LoginBeginActivity.class);
                    finish();
                }else {
                    Intent intent = new Intent(NewCommodityDetailActivity.this, ZxingActivity.class);
                    startActivityForResult(intent, SCAN_REQUEST_CODE);
                }
            }
        });
        StatusBarUtil.setColor(this, getResources().getColor(R.color.yellow_title_color), 0);
        Intent intent = getIntent();
        // Only a non-null, non-empty extra replaces the "" default, so an intent without
        // businessCode still leaves mBusinessCode usable as a request argument.
        if (!"".equals(intent.getStringExtra("businessCode"))&&intent.getStringExtra("businessCode")!=null){
             mBusinessCode = intent.getStringExtra("businessCode");
        }
        mTopStoreName = (TextView) findViewById(R.id.tv_store_topname);
        mStoreLogo = (SimpleDraweeView) findViewById(R.id.dv_store_logo);
        mStoreScore = (TextView) findViewById(R.id.tv_score);
        mMoreThan = (TextView) findViewById(R.id.tv_morethan);
        mCommentNum = (TextView) findViewById(R.id.tv_comment_num);
        mCommentIcon = (SimpleDraweeView) findViewById(R.id.dv_comment_icon);
        mCommentName = (TextView) findViewById(R.id.tv_comment_username);
        mCommentStar = (RatingBar) findViewById(R.id.rb_comment_star);
        mCommentScore = (TextView) findViewById(R.id.tv_comment_score);
        mCommentDate = (TextView) findViewById(R.id.tv_comment_date);
        mOneComment = (LinearLayout) findViewById(R.id.ll_comment_one);
        mMoreCommentText = (TextView) findViewById(R.id.tv_more_comment);
        mCommentArrow = (ImageView) findViewById(R.id.iv_comment_arrow);
        mMoreComment = (RelativeLayout) findViewById(R.id.rl_more_comment);
        // The more-comments row starts clickable; initCommentList turns clicking off when the
        // merchant has no comments.
        mMoreComment.setOnClickListener(this);
        mNotice = (TextView) findViewById(R.id.tv_store_notice);
        mAllActivity = (LinearLayout) findViewById(R.id.ll_all_activity);
        mActAndServer = (MyListView) findViewById(R.id.lv_activity);
        mStoreName = (TextView) findViewById(R.id.tv_store_name);
        mStoreType = (TextView) findViewById(R.id.tv_store_type);
        mStorePhone = (TextView) findViewById(R.id.tv_store_phone);
        mStorePhone.setOnClickListener(this);
        mStoreAddress = (TextView) findViewById(R.id.tv_store_address);
        mStoreAddress.setOnClickListener(this);
        mBusinessTime = (TextView) findViewById(R.id.tv_store_business_time);
        mZhizhao = (RelativeLayout) findViewById(R.id.rl_zhizhao);
        mZhizhao.setOnClickListener(this);
        mXukezheng = (RelativeLayout) findViewById(R.id.rl_xukezheng);
        mXukezheng.setOnClickListener(this);
        // mBusinessCode must already be set at this point, because each of the following request
        // methods reads it when it builds its call.
        setBaseData();
        initMerchantInfo();
        initNotice();
        initCommentList();
        initActAndServer();
    }

    private void initCommentList() {
        // Asks the comment service with the business code and two fixed "1" arguments; only the
        // first entry of the returned list is shown here, and the full list is left to
        // CommentActivity.
        Call<MerchantCommentBean> call = DataEngine.getServiceApiByClass(NetWorkService.class)
                .getMerchantComment(mBusinessCode, "1", "1");
        call.enqueue(new Callback<MerchantCommentBean>() {
            @Override
            public void onResponse(Call<MerchantCommentBean> call, Response<MerchantCommentBean> response) {
                Log.e("返回商家评论成功:", response.code() + "");
                MerchantCommentBean merchantCommentBean = response.body();
                // A null body, such as an error response, leaves the comment section exactly as
                // the layout defines it.
                if (merchantCommentBean != null) {
                    if (merchantCommentBean.getList().size() > 0) {
                        mOneComment.setVisibility(View.VISIBLE);
                        mMoreCommentText.setText("查看全部评论");
                        mCommentArrow.setVisibility(View.VISIBLE);
                        mMoreComment.setClickable(true);
                        ToolFresco.frescoDisplayImage(mCommentIcon, CommonUrl.BASEIMGURL + merchantCommentBean.getList().get(0).getUserLogo());
                        // The rating arrives as a string; it is parsed to a float for the star bar
                        // and shown unchanged as text, so a value such as "4.5" gives four and a
                        // half stars and the text 4.5.
                        mCommentStar.setRating(Float.parseFloat(merchantCommentBean.getList().get(0).getReviewRating()));
                        mCommentNum.setText(merchantCommentBean.getTotalCount() + "条评价");
                        mCommentName.setText(merchantCommentBean.getList().get(0).getUserNickname());
                        mCommentScore.setText(merchantCommentBean.getList().get(0).getReviewRating());
                        mCommentDate.setText(ToolDate.zoneToYYYYMMDDHHMM(merchantCommentBean.getList().get(0).getCreatedTime()));
                    } else {
                        mCommentArrow.setVisibility(View.GONE);
                        mCommentNum.setText("暂无评价");
                        mOneComment.setVisibility(View.GONE);
                        mMoreCommentText.setText("没有评论信息");
                        mMoreComment.setClickable(false);
                    }
                }
            }

            @Override
            public void onFailure(Call<MerchantCommentBean> call, Throwable t) {

            }
        });
    }

    private void setBaseData() {

    }

    private void initMerchantInfo() {
        // The only request whose result is kept in a field; the click handlers depend on it, not
        // just the views.
        Call<MerchantInfoBean> call = DataEngine.getServiceApiByClass(NetWorkService.class)
                .getMerchantInfo(mBusinessCode);
        call.enqueue(new Callback<MerchantInfoBean>() {
            @Override
            public void onResponse(Call<MerchantInfoBean> call, Response<MerchantInfoBean> response) {
                Log.e("返回商家信息成功:", response.code() + "");
                // Stored before the null check, so a response without a body resets the field to
                // null and the click handlers stay inactive.
                mMerchantInfoBean = response.body();
                if (mMerchantInfoBean != null) {
                    mTopStoreName.setText(mMerchantInfoBean.getName());
                    ToolFresco.frescoDisplayImage(mStoreLogo, CommonUrl.BASEIMGURL + mMerchantInfoBean.getLogo());
                    mStoreName.setText(mMerchantInfoBean.getName());
                    mStoreType.setText("品类: " + mMerchantInfoBean.getCategoriesName());
                    mStorePhone.setText("电话: " + mMerchantInfoBean.getTelephone());
                    mStoreAddress.setText("地址: " + mMerchantInfoBean.getAddress());
                    decimalFormat = new DecimalFormat("0.0");
                   // A missing or empty average shows 0.0; otherwise the string is parsed and
                   // formatted to one decimal, e.g. "3" gives 3.0 and "4.37" gives 4.4.
                   if (mMerchantInfoBean.getAvgRating()!=null&&!"".equals(mMerchantInfoBean.getAvgRating())){
                       mStoreScore.setText(decimalFormat.format(Float.parseFloat(mMerchantInfoBean.getAvgRating())));
                   }else {
                       mStoreScore.setText("0.0");
                   }
                    // Each end of the opening hours becomes "" when null, so the dash is always
                    // shown; a start of "09:00" with a null end displays 营业时间: 09:00-.
                    String starTime = "";
                    String s = "";
                   if (mMerchantInfoBean.getBusinessTimeStart()==null){
                        starTime ="";
                    }else {
                        starTime = starTime + mMerchantInfoBean.getBusinessTimeStart();
                    }
                    if (mMerchantInfoBean.getBusinessTimeEnd()==null){
                        s = "";
                    }else {
                        s = s + mMerchantInfoBean.getBusinessTimeEnd();
                    }
                    mBusinessTime.setText("营业时间: " +starTime + "-" +s);


                }
            }

            @Override
            public void onFailure(Call<MerchantInfoBean> call, Throwable t) {

            }
        });
    }

    private void initNotice() {
        // A null body leaves the notice text unchanged; a body with null content shows 暂无 instead.
        Call<MerchantNoticeBean> call = DataEngine.getServiceApiByClass(NetWorkService.class)
                .getMerchantNotice(mBusinessCode);
        call.enqueue(new Callback<MerchantNoticeBean>() {
            @Override
            public void onResponse(Call<MerchantNoticeBean> call, Response<MerchantNoticeBean> response) {
                MerchantNoticeBean merchantNoticeBean = response.body();
                if (merchantNoticeBean != null) {
                    if (merchantNoticeBean.getContent() == null) {
                        mNotice.setText("暂无");
                    } else {
                        mNotice.setText(merchantNoticeBean.getContent());
                    }
                }
            }

            @Override
            public void onFailure(Call<MerchantNoticeBean> call, Throwable t) {

            }
        });
    }

    private void initActAndServer() {
        // A non-empty list shows the activity section with a fresh adapter for each response; a
        // null or empty list hides the section entirely.
        Call<List<MerchantActiveBean>> call = DataEngine.getServiceApiByClass(NetWorkService.class)
                .getMerchantActive(mBusinessCode);
        call.enqueue(new Callback<List<MerchantActiveBean>>() {
            @Override
            public void onResponse(Call<List<MerchantActiveBean>> call, Response<List<MerchantActiveBean>> response) {
                List<MerchantActiveBean> list = response.body();
                if (list != null && list.size() > 0) {
                    mAllActivity.setVisibility(View.VISIBLE);
                    // The adapter is attached to the list view before its data is bound, and
                    // notifyDataSetChanged then makes the list draw the bound items.
                    mActListAdapter = new ActListAdapter(NewCommodityDetailActivity.this);
                    mActAndServer.setAdapter(mActListAdapter);
                    mActListAdapter.bindData(list);
                    mActListAdapter.notifyDataSetChanged();
                } else {
                    mAllActivity.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<MerchantActiveBean>> call, Throwable t) {
                // This is the only failure callback in the screen that does anything; the others
                // leave the views as they are.
                Log.e("返回活动列表错误:", t.getMessage());
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_more_comment:
                // Passes the business code and the raw average-rating string, not the formatted
                // score shown on this screen.
                if (mMerchantInfoBean != null) {
                    Intent intent = new Intent(this, CommentActivity.class);
                    intent.putExtra("businessCode", mBusinessCode);
                    intent.putExtra("storeScore", mMerchantInfoBean.getAvgRating());
                    startActivity(intent);
                }
                break;
            case R.id.tv_store_phone:
                if (mMerchantInfoBean != null) {
                    // The dialog reads the telephone from mMerchantInfoBean, so it is only opened
                    // once that field holds a value.
                    callDialog();

                }
                break;
            case R.id.tv_store_address:
                // Each extra is always present and holds either the merchant's value or "". Which
                // one is decided by the ToolValidate.isNotEmpty result as written.
                if (mMerchantInfoBean != null) {
                    Intent intent = new Intent(this, ShopDetailActivity.class);
                    if (ToolValidate.isNotEmpty(mMerchantInfoBean.getLatitude())) {
                        intent.putExtra("latitude", mMerchantInfoBean.getLatitude());
                    } else {
                        intent.putExtra("latitude", "");
                    }
                    if (ToolValidate.isNotEmpty(mMerchantInfoBean.getLongitude())) {
                        intent.putExtra("longitude", mMerchantInfoBean.getLongitude());
                    } else {
                        intent.putExtra("longitude", "");
                    }
                    if (ToolValidate.isNotEmpty(mMerchantInfoBean.getAddress())) {
                        intent.putExtra("address", mMerchantInfoBean.getAddress());
                    } else {
                        intent.putExtra("address", "");
                    }
                    startActivity(intent);
                }
                break;
        }
    }

    private void callDialog() {
        // The dialog is shown before its window is set up: content, animation, gravity and
        // background are applied to the window of the dialog that is already visible.
        if (dialog_callphone == null) {
            dialog_callphone = new RegisterDialog(this);
        }
        dialog_callphone.setCancelable(false);
        dialog_callphone.show();
        dialog_callphone.setCanceledOnTouchOutside(true);
        Window window = dialog_callphone.getWindow();
        window.setWindowAnimations(R.style.window_anim_style2);
        // Replacing the window's content with this layout is what makes the tv_text, cancle and
        // srue views below available through window.findViewById.
        window.setContentView(R.layout.dialog_normal_oneline);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new BitmapDrawable());
        // Clearing these two flags lets the dialog window take focus and input-method interaction.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        TextView callNumber = (TextView) window.findViewById(R.id.tv_text);
        TextView cancle = (TextView) window.findViewById(R.id.cancle);
        TextView sure = (TextView) window.findViewById(R.id.srue);

        // The prompt shows the telephone string exactly as the merchant info holds it.
        callNumber.setText("拨打 " + mMerchantInfoBean.getTelephone());

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_callphone.dismiss();
            }
        });

        // Confirming dismisses the dialog first and then starts the call, so the dialog does not
        // stay on screen behind the dialer.
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_callphone.dismiss();
                callPhone();
            }
        });
    }

    private void callPhone() {
        Intent intent = new Intent();
        // ACTION_CALL with a tel: URI starts dialling without a further confirmation screen, and
        // Android only allows it when the app holds the CALL_PHONE permission.
        intent.setAction("android.intent.action.CALL");
        intent.setData(Uri.parse("tel:" + mMerchantInfoBean.getTelephone()));
        startActivity(intent);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Opens the big-image viewer at the tapped position, with a list of six copies of one
        // fixed image address and isdelete set to 1, and expects a result under request code 200.
        Intent intent = new Intent(this, ShowBigImageActivity.class);
        ArrayList<String> urlLists = new ArrayList<>();
        for (int j = 0; j < 6; j++) {
            urlLists.add("http://www.baidu.com/img/bd_logo1.png");
        }
        intent.putExtra("urls", urlLists);
        intent.putExtra("position", position);
        intent.putExtra("isdelete", 1);
        startActivityForResult(intent, 200);
    }
    //解析二维码返回
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,  resultCode,  data);
        //处理扫描结果
        if(requestCode==SCAN_REQUEST_CODE&&resultCode==2){
            // The scanner returns the scanned text under the extra ID; an empty or null value ends
            // handling here.
            String codeRes = data.getStringExtra("ID");
            if(!TextUtils.isEmpty(codeRes)){
                 String str;
                 try {
                     // An input that is not valid Base64 becomes "", which splits into one
                     // element, gives a count of 0 and so follows the payment branch.
                     str = new String(Base64.decode(codeRes.getBytes(), Base64.DEFAULT));
                 } catch (IllegalArgumentException e) {
                     str = "";
                 }
                 // count is the number of colon-separated parts minus one, with trailing empty
                 // parts dropped by split. For example "a:b:c:d" gives 4 parts and a count of 3,
                 // so group validation; "a:b::" gives 2 parts and a count of 1, so payment.
                 String[] len = str.split(":");
                int count=0;
                if (len.length>0){
                     count = len.length -1;
                 }
                if(count>=3){//拼团校验
                   // Both branches send the original scanned string codeRes to the server, not the
                   // decoded text; the decoded text is used only to pick the branch.
                   valudateCOde(codeRes);
                }else {//支付
                    // Only the latitude is checked; when it is set, both stored coordinates are
                    // sent as they are, otherwise both are replaced with "0".
                    if (ConstantUtil.MAP_LATITUDE !=null&&!"".equals(ConstantUtil.MAP_LATITUDE)){
                        getPayDetail(codeRes, ConstantUtil.MAP_LATITUDE, ConstantUtil.MAP_LONGITUDE);
                    }else {
                        getPayDetail(codeRes, "0","0");
                    }
                }
            }
        }
    }

    public void valudateCOde(String codeRes){
        // The stored token is sent with the Bearer prefix together with the raw code; when the
        // response has no body, nothing happens.
        Call<PingTuanDetailEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class)
                .yanPingQRCODE("Bearer " + ConstantUtil.TOKEN,codeRes);
        call.enqueue(new Callback<PingTuanDetailEntity>() {
            @Override
            public void onResponse(Call<PingTuanDetailEntity> call, Response<PingTuanDetailEntity> response) {
                if (response.body()!=null){
                    PingTuanDetailEntity pingTuanDetailEntity = response.body();
                    Intent intentpay = new Intent(NewCommodityDetailActivity.this, PingTuanQueRenActivity.class);
                    // The group's business code and group code come from the server's answer, not
                    // from this screen's mBusinessCode, so the confirmation screen can belong to a
                    // different merchant.
                    intentpay.putExtra("businessCode",pingTuanDetailEntity.getGroupCenter().getBusinessCode());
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
    public void getPayDetail(String qrcode,String latitude,String longitude){
        // Sends the token, the raw code and the coordinates; a response without a body, or a
        // failed call, leaves the user on this screen with no message.
        Call<TradeEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class)
                .payShopDetail("Bearer " + ConstantUtil.TOKEN,qrcode,latitude,longitude);
        call.enqueue(new Callback<TradeEntity>() {
            @Override
            public void onResponse(Call<TradeEntity> call, Response<TradeEntity> response) {
                if (response.body()!=null){
                    TradeEntity tradeEntity = response.body();
                    Intent intent = new Intent(NewCommodityDetailActivity.this, PaymentActivity.class);
                    // The trade is handed over as a JSON string under tradeEntity, so
                    // PaymentActivity has to turn it back into a TradeEntity.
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
