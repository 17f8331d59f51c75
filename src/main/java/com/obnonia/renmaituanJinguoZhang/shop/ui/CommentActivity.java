/*
 * Shows a store's rating and a paged list of its customer comments. initView reads the business
 * code and score from the launching Intent, shows the score as stars and as a one-decimal number,
 * then requests page 1. Every non-empty reply is appended to COMMENTLIST, which the CommentAdapter
 * displays. Pull-down refresh resets page to 1 and clears that list before asking again, while
 * pull-up load more advances page and appends the next batch. initCommentList must run first,
 * because it is the only path that attaches the adapter to the list view; loadMoreCommentList only
 * notifies it.
 */
package com.obnonia.renmaituanJinguoZhang.shop.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.shop.adapter.CommentAdapter;
import com.obnonia.renmaituanJinguoZhang.shop.entity.MerchantCommentBean;
import com.obnonia.renmaituanJinguoZhang.util.ToolNetwork;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.listview.MyListView;
import com.obnonia.renmaituanJinguoZhang.widget.loadingview.ToolLoadView;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.container.DefaultFooter;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.container.DefaultHeader;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.widget.SpringView;
import com.obnonia.renmaituanJinguoZhang.widget.statusbarutil.StatusBarUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommentActivity extends BaseMapActivity implements SpringView.OnFreshListener{

    private String mBusinessCode;
    private String storeScore;
    private DecimalFormat decimalFormat;
    private RatingBar mStoreStar;
    private TextView mStoreScore;
    private CommentAdapter mCommentAdapter;
    private MyListView mCommentList;
    /**
     * One-based number of the last requested page; refresh sets it back to 1 and each load more
     * raises it by one.
     */
    private int page = 1;
    /**
     * Batch size sent with every request; page and size are sent as strings, so page 2 with size
     * 10 goes out as "2" and "10".
     */
    private int pagesize = 10;
    /**
     * Accumulates the comments of every page fetched since the last refresh, in arrival order.
     */
    private List<MerchantCommentBean.ListEntity> COMMENTLIST = new ArrayList<>();

    //下拉刷新
    private SpringView springView;
    /**
     * Load-state helper wrapped around the refresh container; the shown code only creates it.
     */
    private ToolLoadView helper;

    @Override
    public int bindLayout() {
        return R.layout.activity_comment;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        initBackTitleBar("评价", Gravity.CENTER, R.color.white_color, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setTitleBgColor(getResources().getColor(R.color.yellow_title_color));
        StatusBarUtil.setColor(this, getResources().getColor(R.color.yellow_title_color), 0);

        springView = (SpringView) findViewById(R.id.comment_ptrefresh);
        springView.setListener(this);
        springView.setHeader(new DefaultHeader(this));
        springView.setFooter(new DefaultFooter(this));
        springView.setType(SpringView.Type.FOLLOW);
        helper = new ToolLoadView(springView);

        //接收值
        Intent intent = getIntent();
        // Either extra may be absent; a missing businessCode is passed on as null to every comment
        // request.
        mBusinessCode = intent.getStringExtra("businessCode");
        storeScore = intent.getStringExtra("storeScore");
        //根据分数获得星级评价
        mStoreStar = (RatingBar) findViewById(R.id.rb_store_star);
        mStoreScore = (TextView) findViewById(R.id.tv_store_score);
        // Only a non-null, non-empty score is parsed into the rating bar; a non-numeric string
        // would make parseFloat throw here.
        if (storeScore != null && !"".equals(storeScore)) {
            mStoreStar.setRating(Float.parseFloat(storeScore));
        }
        mStoreScore.setText(storeScore);
        // The "0.0" pattern always shows one decimal, so "4" is shown as "4.0" and "3.67" as
        // "3.7"; without a score the text falls back to "0.0".
        decimalFormat = new DecimalFormat("0.0");
        if (storeScore != null && !"".equals(storeScore)) {
            mStoreScore.setText(decimalFormat.format(Float.parseFloat(storeScore)));
        } else {
            mStoreScore.setText("0.0");
        }
        mCommentList = (MyListView) findViewById(R.id.lv_comment_list);
        // Keeps the nested list from taking focus when the screen opens.
        mCommentList.setFocusable(false);
        mCommentAdapter = new CommentAdapter(this);
        //获取商家评论
        initCommentList(page, pagesize);
    }


    /**
     * Asynchronously fetches one page for mBusinessCode; its callback runs after initView has
     * already returned.
     */
    private void initCommentList(int page, int pagesize) {
        Call<MerchantCommentBean> call = DataEngine.getServiceApiByClass(NetWorkService.class).getMerchantComment(mBusinessCode,page+"", pagesize+"");
        call.enqueue(new Callback<MerchantCommentBean>() {
            @Override
            public void onResponse(Call<MerchantCommentBean> call, Response<MerchantCommentBean> response) {
                Log.e("返回商家评论成功:", response.code() + "");
                MerchantCommentBean merchantCommentBean = response.body();
                // A null body or an empty page adds nothing, so earlier comments stay as they are;
                // if the first page comes back empty, the adapter is not attached.
                if(merchantCommentBean != null && merchantCommentBean.getList().size() > 0) {
                    COMMENTLIST.addAll(merchantCommentBean.getList());
                    mCommentAdapter.bindData(COMMENTLIST);
                    // Attaching the adapter here, on a non-empty first-page reply, is what makes
                    // the list show anything; later pages depend on it.
                    mCommentList.setAdapter(mCommentAdapter);
                    mCommentAdapter.notifyDataSetChanged();
                }
            }
            @Override
            public void onFailure(Call<MerchantCommentBean> call, Throwable t) {
                Log.e("返回商家评论失败:", t.getMessage());
            }
        });

    }

    /**
     * Sends the same request as initCommentList but only appends and notifies, so it depends on an
     * earlier first-page load having attached the adapter.
     */
    private void loadMoreCommentList(int page, int pagesize) {
        Call<MerchantCommentBean> call = DataEngine.getServiceApiByClass(NetWorkService.class).getMerchantComment(mBusinessCode,page+"", pagesize+"");
        call.enqueue(new Callback<MerchantCommentBean>() {
            @Override
            public void onResponse(Call<MerchantCommentBean> call, Response<MerchantCommentBean> response) {
                Log.e("返回商家评论成功:", response.code() + "");
                MerchantCommentBean merchantCommentBean = response.body();
                if(merchantCommentBean != null && merchantCommentBean.getList().size() > 0) {
                    COMMENTLIST.addAll(merchantCommentBean.getList());
                    mCommentAdapter.notifyDataSetChanged();
                }
            }
            @Override
            public void onFailure(Call<MerchantCommentBean> call, Throwable t) {
                Log.e("返回商家评论失败:", t.getMessage());
            }
        });

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void onSpringRefresh() {
        // Without network nothing is requested and the header or footer is closed at once.
        if (ToolNetwork.checkNetwork()){
            //加载延迟
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Page and list are reset before the request so the reply fills an empty list
                    // starting at page 1; notifying first clears the visible rows while the reply
                    // is pending.
                    page = 1;
                    COMMENTLIST.clear();
                    mCommentAdapter.notifyDataSetChanged();
                    initCommentList(page, pagesize);
                    //刷新完成关闭header和fooder
                    springView.onFinishFreshAndLoad();
                }
            }, 2000);

        } else {
            springView.onFinishFreshAndLoad();
        }

    }

    @Override
    public void onSpringLoadmore() {
        if (ToolNetwork.checkNetwork()){
            //加载延迟
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // page rises before the request even if that reply turns out empty, so the
                    // next load more asks for the page after it.
                    page ++;
                    loadMoreCommentList(page, pagesize);
                    //刷新完成关闭header和fooder
                    springView.onFinishFreshAndLoad();
                }
            }, 2000);
        } else {
            springView.onFinishFreshAndLoad();
        }
    }
}
