/*
 * Shows the details of one lucky-draw order identified by the ordersCode intent extra. initView
 * binds the views and calls refresh, which fetches a MyLuckyDetailBean with the token and order
 * code. When a body arrives, setData fills the goods image, name, type, prices, quantity, the
 * lucky or unlucky icon, and the user list shown through LuckyPersonAdapter. Pull-down refresh
 * waits two seconds and then repeats the request. A failed request leaves the screen unchanged.
 */
package com.obnonia.renmaituanJinguoZhang.me.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.common.CommonUrl;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.me.adapter.LuckyPersonAdapter;
import com.obnonia.renmaituanJinguoZhang.me.entity.MyLuckyDetailBean;
import com.obnonia.renmaituanJinguoZhang.me.entity.MyShopOrderEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;
import com.obnonia.renmaituanJinguoZhang.util.ToolNetwork;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;
import com.obnonia.renmaituanJinguoZhang.widget.loadingview.ToolLoadView;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.container.DefaultFooter;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.container.DefaultHeader;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.widget.SpringView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LuckyDetailActivity extends BaseMapActivity implements SpringView.OnFreshListener {

    private SimpleDraweeView mGoodsIcon;
    private TextView mGoodsName, mGoodsType, mGoodsMoney, mGoodsNum,mButton,mCommodityNum,mPayValue;
    private ImageView mLuckyIcon;
    private SpringView springView;
    private ToolLoadView helper;
    /**
     * page is reset to 1 on pull-down and increased on load-more; refresh sends only the order
     * code, not the page.
     */
    private int page = 1, pagesize = 10;

    @Override
    public int bindLayout() {
        return R.layout.activity_luckydetail;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle = TitleBar.THEME_STYLE.WHITE_STYLE;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        setTitleBgColor(getResources().getColor(R.color.white_color));
        initBackTitleBar("中奖详情", Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, R.color.black_color, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Must be read before refresh() is called at the end of initView, because the request
        // sends it; it is null when the extra is absent.
        mOrdersCode=getIntent().getStringExtra("ordersCode");
        springView = (SpringView) findViewById(R.id.home_sv);
        springView.setListener(this);
        springView.setHeader(new DefaultHeader(this));
        springView.setFooter(new DefaultFooter(this));
        springView.setType(SpringView.Type.FOLLOW);
        helper = new ToolLoadView(springView);

        mGoodsIcon = (SimpleDraweeView) findViewById(R.id.dv_goods_icon);
        mGoodsName = (TextView) findViewById(R.id.tv_goods_name);
        mGoodsType = (TextView) findViewById(R.id.tv_goods_type);
        mGoodsMoney = (TextView) findViewById(R.id.tv_goods_money);
        mGoodsNum = (TextView) findViewById(R.id.tv_goods_num);
        mButton = (TextView) findViewById(R.id.tv_underbutton);
        mLuckyIcon = (ImageView) findViewById(R.id.iv_luckyicon);
        mCommodityNum = (TextView) findViewById(R.id.tv_commodity_num);
        mPayValue = (TextView) findViewById(R.id.tv_pay_value);
        mLuckyPerson = (ListView) findViewById(R.id.lv_lucky_person);
        mLuckyPerson.setFocusable(false);
        // The adapter is created here but attached to the list only in setData, so the list stays
        // empty until the first successful response.
        mAdapter=new LuckyPersonAdapter(this);
        refresh();
    }

    private ListView mLuckyPerson;
    private LuckyPersonAdapter mAdapter;
    private MyLuckyDetailBean mMyLuckyDetailBean;
    private String mOrdersCode;
    /**
     * Requires mMyLuckyDetailBean to be set. The image URL is CommonUrl.BASEIMGURL followed by the
     * bean's commodity image path. Quantity and item count are fixed at one, and both prices are
     * shown with a ￥ prefix.
     */
    private void setData(){
        ToolFresco.frescoDisplayImage(mGoodsIcon, CommonUrl.BASEIMGURL+mMyLuckyDetailBean.getCommodityImage());
        mGoodsName.setText(mMyLuckyDetailBean.getCommodityName());
        mGoodsType.setText(mMyLuckyDetailBean.getCiaName());
        mGoodsMoney.setText("￥"+mMyLuckyDetailBean.getMarketPrice());
        mGoodsNum.setText("x1");
        mCommodityNum.setText("共1件商品");
        mPayValue.setText("实付: ￥"+mMyLuckyDetailBean.getGroupPurchasePrice());
        // isUpLuck picks img_lucky when true and img_unlucky otherwise.
        if(mMyLuckyDetailBean.isUpLuck()){
            mLuckyIcon.setImageResource(R.mipmap.img_lucky);
        }else{
            mLuckyIcon.setImageResource(R.mipmap.img_unlucky);
        }
        // The adapter is attached again on every refresh and then given the bean's luck user list.
        mLuckyPerson.setAdapter(mAdapter);
        mAdapter.bindData(mMyLuckyDetailBean.getLuckUserList());
        mAdapter.notifyDataSetChanged();
    }
    /**
     * 获取中奖详情
     */
    private void refresh() {
        // Sends the token prefixed with "Bearer " and the order code. On Android, Retrofit
        // delivers the callback on the main thread, so setData can update views directly; a null
        // body or a failure changes nothing on screen.
        Call<MyLuckyDetailBean> call = DataEngine.getServiceApiByClass(NetWorkService.class).
                getMyLuckyDetail("Bearer " + ConstantUtil.TOKEN,mOrdersCode);
        call.enqueue(new Callback<MyLuckyDetailBean>() {
            @Override
            public void onResponse(Call<MyLuckyDetailBean> call, Response<MyLuckyDetailBean> response) {
                if (response.body() != null) {
                    mMyLuckyDetailBean=response.body();
                    if(mMyLuckyDetailBean!=null){
                        setData();
                    }
                }
            }

            @Override
            public void onFailure(Call<MyLuckyDetailBean> call, Throwable t) {

            }
        });
    }

    /**
     * 获取数据
     *
     * @param pageindex
     * @param pageSize
     */
    private void refreshList(final int pageindex, int pageSize) {
        Call<MyShopOrderEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).getAllShopOrder("Bearer " + ConstantUtil.TOKEN, pageindex, pageSize);
        call.enqueue(new Callback<MyShopOrderEntity>() {
            @Override
            public void onResponse(Call<MyShopOrderEntity> call, Response<MyShopOrderEntity> response) {
                if (response.body() != null) {
                    MyShopOrderEntity shopOrderEntity = response.body();

                }
            }

            @Override
            public void onFailure(Call<MyShopOrderEntity> call, Throwable t) {

            }
        });
    }

    /**
     * 加载更多
     *
     * @param pageindex 当前页数
     * @param pageSize
     */
    private void loadMoreList(int pageindex, int pageSize) {
        Call<MyShopOrderEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).getAllShopOrder("Bearer " + ConstantUtil.TOKEN, pageindex, pageSize);
        call.enqueue(new Callback<MyShopOrderEntity>() {
            @Override
            public void onResponse(Call<MyShopOrderEntity> call, Response<MyShopOrderEntity> response) {
                if (response.body() != null) {
                    MyShopOrderEntity shopOrderEntity = response.body();
                }
            }

            @Override
            public void onFailure(Call<MyShopOrderEntity> call, Throwable t) {

            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void onSpringRefresh() {
        // The two-second delay runs on the main thread's Handler; after it, the spring animation
        // is finished right after the request is queued, not when its response arrives.
        if (ToolNetwork.checkNetwork()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    page = 1;
                    refresh();
                    springView.onFinishFreshAndLoad();
                }
            }, 2000);
        } else {
            // Offline, the header is retracted at once without waiting or sending a request.
            springView.onFinishFreshAndLoad();
        }
    }

    @Override
    public void onSpringLoadmore() {
        if (ToolNetwork.checkNetwork()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    page++;
                    springView.onFinishFreshAndLoad();
                }
            }, 2000);
        } else {
            // Offline, the footer is retracted at once without changing page.
            springView.onFinishFreshAndLoad();
        }
    }
}
