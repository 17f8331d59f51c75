/*
 * Shows the details of one won prize, identified by a serial number passed in the launch bundle.
 * refreshList sends that number with the bearer token to getZhongJiangDetail. The callback stores
 * the result in resultBean and calls setViewData, which copies each field into the text views and
 * image, with a fallback text for every missing value. Pulling down on the SpringView runs the
 * same request again after a two-second delay, and only when a network is available. setViewData
 * writes straight into the view fields, so initView must have bound them before any response
 * arrives.
 */
package com.obnonia.renmaituanJinguoZhang.lottery.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.lottery.entity.LotteryJiangPinDetailEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolDate;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;
import com.obnonia.renmaituanJinguoZhang.util.ToolNetwork;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;
import com.obnonia.renmaituanJinguoZhang.widget.loadingview.ToolLoadView;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.container.DefaultHeader;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.widget.SpringView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LotteryJiangPinDetail extends BaseMapActivity implements SpringView.OnFreshListener{

    private SpringView springView;
    private ToolLoadView helper;
    /**
     * 店铺名称
     */
    private TextView tvStoreName;
    /**
     * 中奖商品图片
     */
    private SimpleDraweeView dvGoodsIcon;
    /**
     * 中奖商品名称
     */
    private TextView tvGoodsName;
    /**
     * 共几件商品
     */
    private TextView jiangpinCount;
    /**
     * 消耗积分数
     */
    private TextView tvCommodityNum;
    /**
     * 收件人姓名
     */
    private TextView sjrName;
    /**
     * 收件人手机号
     */
    private TextView sjrPhone;
    /**
     * 收件人地址
     */
    private TextView sjrAddress;
    /**
     * 时间
     */
    private TextView detailDate;
    /**
     * 上下文
     */
    private Context mContext;

    /**
     * Key of the record to show, read from the "prizeSerialNumber" extra;
     * LotteryMyJiangPinActivity sends it under the same key.
     */
    private String prizeSerialNumber;

    /**
     * Result of the latest successful response. Each refresh replaces it, and setViewData reads
     * only this field.
     */
    private LotteryJiangPinDetailEntity.ResultBean resultBean;

    @Override
    public int bindLayout() {
        return R.layout.activity_jiangpin_detail;
    }

    @Override
    public void initParms(Bundle parms) {
        // The key must match the one the list screen adds through Operation.addParameter, or the
        // request is sent without a serial number.
        prizeSerialNumber = parms.getString("prizeSerialNumber");
    }

    @Override
    public void doBusiness(Context mContext) {
        // The first load starts here. The response arrives later on the callback, so the screen
        // shows empty views until then.
        refreshList();
    }

    @Override
    public void config(Bundle t) {
        themeStyle = TitleBar.THEME_STYLE.WHITE_STYLE;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        initBackTitleBar("中奖详情", Gravity.CENTER, R.color.base_home_lottery_black, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setButtomLine(0);

        /**
         * 下拉刷新
         */
        springView = (SpringView) findViewById(R.id.home_sv);
        // Registering this activity is what routes a pull gesture to onSpringRefresh.
        springView.setListener(LotteryJiangPinDetail.this);
        springView.setHeader(new DefaultHeader(this));
        springView.setType(SpringView.Type.FOLLOW);
        helper = new ToolLoadView(springView);
        /**
         * 店铺名称
         */
        tvStoreName = (TextView) findViewById(R.id.tv_store_name);
        /**
         * 中奖商品图片
         */
        dvGoodsIcon = (SimpleDraweeView) findViewById(R.id.dv_goods_icon);
        /**
         * 中奖商品名称
         */
        tvGoodsName = (TextView) findViewById(R.id.tv_goods_name);
        /**
         * 共几件商品
         */
        jiangpinCount = (TextView) findViewById(R.id.jiangpin_count);
        /**
         * 消耗积分数
         */
        tvCommodityNum = (TextView) findViewById(R.id.tv_commodity_num);
        /**
         * 收件人姓名
         */
        sjrName = (TextView) findViewById(R.id.sjr_name);
        /**
         * 收件人手机号
         */
        sjrPhone = (TextView) findViewById(R.id.sjr_phone);
        /**
         * 收件人地址
         */
        sjrAddress = (TextView) findViewById(R.id.sjr_address);
        /**
         * 时间
         */
        detailDate = (TextView) findViewById(R.id.detail_date);
    }

    /**
     * 获取中奖详情
     */
    private void refreshList(){
        Call<LotteryJiangPinDetailEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).getZhongJiangDetail("Bearer "+ ConstantUtil.TOKEN,
                prizeSerialNumber);
        // enqueue runs the request asynchronously. Both callbacks come back later, and no code
        // waits for them.
        call.enqueue(new Callback<LotteryJiangPinDetailEntity>() {
            @Override
            public void onResponse(Call<LotteryJiangPinDetailEntity> call, Response<LotteryJiangPinDetailEntity> response) {
                if (response.body() != null) {
                    LotteryJiangPinDetailEntity lotteryJiangPinDetailEntity = response.body();
                    if (lotteryJiangPinDetailEntity != null) {
                        // The view is filled only when a body is present. A response with no body
                        // leaves the previous data on screen.
                        resultBean = lotteryJiangPinDetailEntity.getResult();
                        setViewData();
                    }
                }
            }

            // On failure nothing changes: whatever was last displayed stays, and no message is
            // shown.
            @Override
            public void onFailure(Call<LotteryJiangPinDetailEntity> call, Throwable t) {
            }
        });
    }

    /**
     * 设置页面数据
     */
    private void setViewData(){
        // Each field follows the same pattern: show the value if the ToolValidate check passes,
        // otherwise write a fallback, so stale text from an earlier refresh is always overwritten.
        if (ToolValidate.isNotEmpty(resultBean.getBusinessName())){
            tvStoreName.setText(resultBean.getBusinessName());
        }else {
            tvStoreName.setText("");
        }

        ToolFresco.frescoDisplayImage(dvGoodsIcon,resultBean.getCommodityImage());

        if (ToolValidate.isNotEmpty(resultBean.getCommodityName())){
            tvGoodsName.setText(resultBean.getCommodityName());
        }else {
            tvGoodsName.setText("");
        }

        // A count of 3 renders as "共3件商品". A missing count renders as "共0件商品" rather than a blank.
        if (ToolValidate.isNotEmpty(resultBean.getBuyNumber())){
            jiangpinCount.setText("共"+resultBean.getBuyNumber()+"件商品");
        }else {
            jiangpinCount.setText("共0件商品");
        }

        // The points are shown as a deduction: 50 becomes "-50积分", and a missing value becomes
        // "-0积分".
        if (ToolValidate.isNotEmpty(resultBean.getExchangePrizerequiredPoints())){
            tvCommodityNum.setText("-"+resultBean.getExchangePrizerequiredPoints()+"积分");
        }else {
            tvCommodityNum.setText("-0积分");
        }

        if (ToolValidate.isNotEmpty(resultBean.getConsignee())){
            sjrName.setText(resultBean.getConsignee());
        }else {
            sjrName.setText("");
        }

        if (ToolValidate.isNotEmpty(resultBean.getRecipientPhone())){
            sjrPhone.setText(resultBean.getRecipientPhone());
        }else {
            sjrPhone.setText("");
        }

        if (ToolValidate.isNotEmpty(resultBean.getRecipientAddress())){
            sjrAddress.setText(resultBean.getRecipientAddress());
        }else {
            sjrAddress.setText("");
        }

        if (ToolValidate.isNotEmpty(resultBean.getCreatedTime())){
            // The server timestamp is reformatted by ToolDate before display, not shown raw.
            detailDate.setText(ToolDate.zoneToYYYYMMDDHHMMSS(resultBean.getCreatedTime()));
        }else {
            detailDate.setText("");
        }

    }

    @Override
    public void onSpringRefresh() {
        // With no network the header is closed at once, so the refresh indicator does not keep
        // spinning.
        if (ToolNetwork.checkNetwork()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshList();
                    // This runs right after the request is enqueued, so the header closes before
                    // the new data arrives; the views update whenever the callback fires.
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
