/*
 * Shows the outcome of one payment trade and lets the user rate the seller. It is launched with
 * "paycode", "tradeNO" and a JSON ShopStatusEntity. setData maps the trade status and channel
 * codes to labels and fills the amount, order number, subject and dates from that entity. Pulling
 * down to refresh waits two seconds, queries the status again through setPayStatus, replaces the
 * shared gameListEntity with the reply and redraws. The rating link opens a bottom dialog that is
 * built once and reused. Its confirm button sends the rating, the comment and the stored user icon
 * and nickname through putUserComment, which hides the link after a non-null reply.
 */
package com.obnonia.renmaituanJinguoZhang.shop.ui;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.shop.entity.CommentEntity;
import com.obnonia.renmaituanJinguoZhang.shop.entity.EvaluationInfoEntity;
import com.obnonia.renmaituanJinguoZhang.shop.entity.ShopStatusEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolDate;
import com.obnonia.renmaituanJinguoZhang.util.ToolFastJson;
import com.obnonia.renmaituanJinguoZhang.util.ToolNetwork;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.dialog.RegisterDialog;
import com.obnonia.renmaituanJinguoZhang.widget.loadingview.ToolLoadView;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.container.DefaultHeader;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.widget.SpringView;
import com.obnonia.renmaituanJinguoZhang.widget.statusbarutil.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentStatusActivity extends BaseMapActivity implements View.OnClickListener,SpringView.OnFreshListener{

    private TextView payStatus;
    private TextView payDate;
    private TextView payMoney;
    private TextView payDetail;
    private TextView payOrderMoney;
    private TextView payJianMoney;
    private TextView payJydate;
    private TextView payPingjia;
    private Context mContext;
    private RatingBar commentRatingbar;
    private TextView commentRatingbarValue;
    private EditText commentEtValue;
    private TextView commentSure;
    private LinearLayout commentCloseLl;
    private String comment;
    /**
     * Created on the first open and reused afterwards. The dialog's child-view fields are set only
     * after that first open, so the close and confirm handlers assume the dialog has been opened
     * once.
     */
    private RegisterDialog pingjiaDialog;
    /**
     * The last rating read from the bar; it is sent with the comment as its string form.
     */
    private float selectfen = 0;
    /**
     * The trade currently on screen. It starts from the launch extra and is replaced by every
     * successful status query.
     */
    private ShopStatusEntity gameListEntity;
    /**
     * Set to 1 when a refresh finds TRADE_SUCCESS or TRADE_FINISHED and to 0 on TRADE_CLOSED;
     * other statuses keep the previous value.
     */
    private int paycode = 0;
    private String tradeNO;

    private SpringView springView;
    private ToolLoadView helper;

    @Override
    public int bindLayout() {
        return R.layout.activity_payment_status;
    }

    @Override
    public void initParms(Bundle parms) {
        // Bundle.getInt returns 0 when the key is absent, so a missing code reads as 0.
        paycode = parms.getInt("paycode");
        tradeNO = parms.getString("tradeNO");
        String shopStatusStr = parms.getString("shopStatusEntity");
        // The status entity arrives as a JSON string and is decoded before setData reads it in
        // initView.
        gameListEntity = ToolFastJson.stringToObject(shopStatusStr,ShopStatusEntity.class);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {

        springView = (SpringView)findViewById(R.id.home_sv);
        springView.setListener(this);
        springView.setHeader(new DefaultHeader(this));
        springView.setType(SpringView.Type.FOLLOW);

        // The loading-view helper is attached to the same refresh container.
        helper = new ToolLoadView(springView);

        payPingjia = (TextView)findViewById(R.id.pay_pingjia);
        initBackTitleBar("付款成功", Gravity.CENTER, R.color.white_color, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setButtomLine(0);
        setTitleBgColor(getResources().getColor(R.color.yellow_title_color));
        StatusBarUtil.setColor(this, getResources().getColor(R.color.yellow_title_color), 0);
        payPingjia.setVisibility(View.VISIBLE);
        payDate = (TextView)findViewById(R.id.pay_date);
        payMoney = (TextView)findViewById(R.id.pay_money);
        payDetail = (TextView)findViewById(R.id.pay_detail);
        payOrderMoney = (TextView)findViewById(R.id.pay_order_money);
        payJianMoney = (TextView)findViewById(R.id.pay_jian_money);
        payJydate = (TextView)findViewById(R.id.pay_jydate);
        payStatus = (TextView)findViewById(R.id.pay_status);
        payPingjia.setOnClickListener(this);
        // The first fill uses the entity from the launch extras; later fills come from
        // setPayStatus.
        setData();


    }


    /**
     * 评价界面
     */
    private void pingjiaDialog(){
        // On first open the dialog is shown, then its window gets the comment layout, so every
        // child view is looked up from that window.
        if (pingjiaDialog == null){
            pingjiaDialog = new RegisterDialog(this);
            pingjiaDialog.setCanceledOnTouchOutside(true);
            pingjiaDialog.setCancelable(true);
            pingjiaDialog.show();

            Window window = pingjiaDialog.getWindow();
            window.setWindowAnimations(R.style.window_anim_style2);
            window.setContentView(R.layout.dialog_commit_comment);
            //--设置显示位置
            window.setGravity(Gravity.BOTTOM);
            //--设置宽高
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            //--设置背景
            window.setBackgroundDrawable(new BitmapDrawable());

            commentCloseLl = (LinearLayout) window.findViewById(R.id.comment_close_ll);
            commentCloseLl.setOnClickListener(this);

            commentRatingbar = (RatingBar)window.findViewById(R.id.comment_ratingbar);
            commentRatingbarValue = (TextView)window.findViewById(R.id.comment_ratingbar_value);
            commentEtValue = (EditText)window.findViewById(R.id.comment_et_value);
            commentSure = (TextView)window.findViewById(R.id.comment_sure);
            commentSure.setOnClickListener(this);

            commentRatingbar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    // The rating is read back from the bar and shown with the score suffix; for
                    // example, 3.5 stars displays "3.5分".
                    selectfen =ratingBar.getRating();
                    commentRatingbarValue.setText(selectfen+"分");
                }
            });
        }else{
            // Reopening resets the bar to 0 and clears the text, so an earlier draft is not
            // resubmitted.
            pingjiaDialog.show();
            commentRatingbar.setRating(0);
            commentEtValue.setText("");
        }

    }

    /**
     * 设置显示数据
     */
    private void setData(){

        // TRADE_SUCCESS and TRADE_FINISHED share one label, and only WAIT_BUYER_PAY is drawn in
        // red. Any other status leaves the label and color unchanged.
        if("WAIT_BUYER_PAY".equals(gameListEntity.getTradeStatus())){
            payStatus.setText("未支付");
            payStatus.setTextColor(getResources().getColor(R.color.red_color));
        }else if("TRADE_CLOSED".equals(gameListEntity.getTradeStatus())){
            payStatus.setText("付款关闭");
            payStatus.setTextColor(getResources().getColor(R.color.black_color));
        }else if("TRADE_SUCCESS".equals(gameListEntity.getTradeStatus())){
            payStatus.setText("付款成功");
            payStatus.setTextColor(getResources().getColor(R.color.black_color));
        }else if("TRADE_FINISHED".equals(gameListEntity.getTradeStatus())){
            payStatus.setText("付款成功");
            payStatus.setTextColor(getResources().getColor(R.color.black_color));
        }
        // Dates are reformatted by ToolDate from the server's zoned time string; a null or empty
        // time clears the field.
        if(gameListEntity.getTradeCreateTime()!=null&&!"".equals(gameListEntity.getTradeCreateTime())){
            payDate.setText(ToolDate.zoneToYYYYMMDDHHMM(gameListEntity.getTradeCreateTime()));
        }else{
            payDate.setText("");
        }

        // The visible figure is the total amount, shown only when a receipt amount is present; for
        // example, a total of 12.5 displays "￥12.5".
        if(gameListEntity.getReceiptAmount()!=null&&!"".equals(gameListEntity.getReceiptAmount())){
            payMoney.setText("￥"+gameListEntity.getTotalAmount());
        }else{
            payMoney.setText("");
        }
        // The trade number is shown as-is in the order field.
        payOrderMoney.setText(gameListEntity.getTradeOn());


        // The known channel codes are wx, alipay, upacp, balance and integral. An unknown channel
        // leaves the field's previous text.
        if("wx".equals(gameListEntity.getChannel())){
            payJianMoney.setText("微信支付");
        }else if("alipay".equals(gameListEntity.getChannel())){
            payJianMoney.setText("支付宝支付");
        }else if("upacp".equals(gameListEntity.getChannel())){
            payJianMoney.setText("银联支付");
        }else if("balance".equals(gameListEntity.getChannel())){
            payJianMoney.setText("余额支付");
        }else if("integral".equals(gameListEntity.getChannel())){
            payJianMoney.setText("积分支付");
        }

        if(gameListEntity.getSubject()!=null&&!"".equals(gameListEntity.getSubject())){
            payDetail.setText(gameListEntity.getSubject());
        }else{
            payDetail.setText("");
        }
        // The same creation time also fills the transaction-date field.
        if(gameListEntity.getTradeCreateTime()!=null&&!"".equals(gameListEntity.getTradeCreateTime())){
            payJydate.setText(ToolDate.zoneToYYYYMMDDHHMM(gameListEntity.getTradeCreateTime()));
        }else{
            payJydate.setText("");
        }

    }

    @Override
    public void doBusiness(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.pay_pingjia:{
                pingjiaDialog();
            }break;
            case R.id.comment_close_ll:{
                pingjiaDialog.dismiss();
            }break;
            case R.id.comment_sure:{
                // The comment is not trimmed, so text made only of spaces is accepted and sent.
                comment = commentEtValue.getText().toString();
                if(comment!=null&&!comment.isEmpty()){
                   putUserComment();
                }else{
                    ToolToast.showShort(PaymentStatusActivity.this,"请输入评价内容！");
                }

            }break;
        }
    }

    /**
     * 提交用户评价
     */

    public void putUserComment(){

        // The business code ties the comment to the trade's seller. The rating goes as a string,
        // such as 4.0 becoming "4.0".
        CommentEntity commentEntity = new CommentEntity();
        commentEntity.setBusinessCode(gameListEntity.getBusinessCode());
        commentEntity.setReviewRating(selectfen+"");
        // The icon and nickname come from values held in ConstantUtil rather than from this
        // screen.
        commentEntity.setUserLogo(ConstantUtil.USERICON);
        commentEntity.setUserNickname(ConstantUtil.USERNICK);
        commentEntity.setTextExcerpt(comment);
        Call<EvaluationInfoEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).putUserComment("Bearer " + ConstantUtil.TOKEN, commentEntity);
        call.enqueue(new Callback<EvaluationInfoEntity>() {
            @Override
            public void onResponse(Call<EvaluationInfoEntity> call, Response<EvaluationInfoEntity> response) {
                if (response.body() != null) {
                    ToolToast.showShort(PaymentStatusActivity.this,"提交用户评价成功！");
                    // Hiding the link after a non-null reply stops a second comment from this
                    // screen.
                    payPingjia.setVisibility(View.GONE);
                }
                // The dialog closes on any response, but a failed request leaves it open with the
                // text kept.
                pingjiaDialog.dismiss();
            }
            @Override
            public void onFailure(Call<EvaluationInfoEntity> call, Throwable t) {
            }
        });

    }

    /**
     * 付款状态查询
     * @param tradeNo
     */
    public void setPayStatus(String tradeNo){
        Map<String, Object> map = new HashMap<>();
        // The query key here is "tradeNO", spelled differently from the payment request's
        // "tradeNo".
        map.put("tradeNO",tradeNo);

        Call<ShopStatusEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).getPayStatus("Bearer " + ConstantUtil.TOKEN, map);
        call.enqueue(new Callback<ShopStatusEntity>() {
            @Override
            public void onResponse(Call<ShopStatusEntity> call, Response<ShopStatusEntity> response) {
                if (response.body() != null) {
                    gameListEntity = response.body();
                    if("TRADE_SUCCESS".equals(gameListEntity.getTradeStatus())){
                        paycode = 1;
                    }else if("TRADE_FINISHED".equals(gameListEntity.getTradeStatus())){
                        paycode = 1;
                    }else if("TRADE_CLOSED".equals(gameListEntity.getTradeStatus())){
                        paycode = 0;
                    }
                    // The screen is redrawn from the re-queried status.
                    setData();
                }
            }
            @Override
            public void onFailure(Call<ShopStatusEntity> call, Throwable t) {
            }
        });
    }

    @Override
    public void onSpringRefresh() {
        // Without a network the refresh indicator closes at once and no request is made.
        if (ToolNetwork.checkNetwork()) {
            // After a 2000 ms delay the query is queued and the indicator closes immediately,
            // before the reply arrives; the screen updates later in onResponse.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The query uses the trade number from the current entity, not the "tradeNO"
                    // launch extra.
                    setPayStatus(gameListEntity.getTradeOn());
                    springView.onFinishFreshAndLoad();
                }
            }, 2000);

        }else{
            springView.onFinishFreshAndLoad();
        }
    }

    @Override
    public void onSpringLoadmore() {

    }
}
