/*
 * Shows the user's points: a paged list of point records and an arc bar that compares the locking
 * sum with the thaw sum, both filled from the getJifenList endpoint with filter "ALL". doBusiness
 * loads page 1 on open. Pull-down resets the page to 1 and replaces the list through refreshList,
 * while pull-up increments the page and appends through loadMoreList. Both paths share the
 * contents_all list behind one adapter and the page counter. Each gesture waits 2000 ms before
 * sending its request and then closes the spring animation right after enqueuing, without waiting
 * for the response.
 */
package com.obnonia.renmaituanJinguoZhang.me.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.WebViewActivity;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.home.entity.YHCJShuoMingEntity;
import com.obnonia.renmaituanJinguoZhang.me.adapter.MyJiFenListAdapter;
import com.obnonia.renmaituanJinguoZhang.me.entity.MyJiFenListEnitty;
import com.obnonia.renmaituanJinguoZhang.util.ToolNetwork;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;
import com.obnonia.renmaituanJinguoZhang.widget.dialog.RegisterDialog;
import com.obnonia.renmaituanJinguoZhang.widget.loadingview.ToolLoadView;
import com.obnonia.renmaituanJinguoZhang.widget.progressBar.ColorArcProgressBar;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.container.DefaultFooter;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.container.DefaultHeader;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Description ：积分
 */
public class ShopJiFenActivity extends BaseMapActivity implements SpringView.OnFreshListener{
    /**
     * Assigned only in doBusiness, and the title-bar click handler passes it to WebViewActivity,
     * so a tap relies on doBusiness having already run.
     */
    private Context mContext;

    /**
     * The one list behind the adapter: refreshList clears and refills it, and loadMoreList appends
     * to it.
     */
    private List<MyJiFenListEnitty.ResultBean> contents_all = new ArrayList<>();
    private MyJiFenListAdapter myJiFenListAdapter;
    private ToolLoadView helper;

    private ColorArcProgressBar bar1;
    private RegisterDialog dialog_shuomng;
    private TextView smContent;
    private ListView list;
    private ImageView smClose;
    private LinearLayout imgNo;
    private SpringView springView;
    /**
     * One-based page number shared by both gesture handlers and the load-more failure callback;
     * every request asks for pagesize (10) records.
     */
    private int page = 1;
    private int pagesize = 10;
    private YHCJShuoMingEntity yHCJShuoMingEntity;

    @Override
    public int bindLayout() {
        return R.layout.activity_jifen;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle = TitleBar.THEME_STYLE.YELLOW_STYLE;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        initTitleBar(getString(R.string.me_jifen), R.mipmap.jf_sm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the points description page, passing the key "USER_INTEGRAL_DESCRIBE" and
                // an empty final argument.
                WebViewActivity.start(mContext, getString(R.string.jifen_shuoming), "USER_INTEGRAL_DESCRIBE", "");
            }
        });
        // 设置底部的线不显示
        setButtomLine(View.GONE);
        initview();
    }

    @Override
    public void doBusiness(Context mContext) {
        this.mContext = mContext;
        refreshList(page,pagesize);
    }



    @SuppressLint("SetTextI18n")
    public void initview() {
        springView = (SpringView) findViewById(R.id.home_sv);
        springView.setListener(this);
        springView.setHeader(new DefaultHeader(this));
        springView.setFooter(new DefaultFooter(this));
        // 设置类型
        springView.setType(SpringView.Type.FOLLOW);
        helper = new ToolLoadView(springView);

        bar1 = (ColorArcProgressBar) findViewById(R.id.bar1);
        // Placeholder values shown until refreshList's response replaces them with the real sums.
        bar1.setMaxValues(1);//设置最大的总共的值
        bar1.setWjdValues("0");//设置未解冻的值
        bar1.setCurrentValues(0);//设置已经解冻的值
        imgNo = (LinearLayout) findViewById(R.id.img_no);

        list = (ListView) findViewById(R.id.jifen_list);
        myJiFenListAdapter = new MyJiFenListAdapter(this);

        ScrollView scrollView = (ScrollView) findViewById(R.id.hm_sv);
        scrollView.smoothScrollTo(0, 20);
        list.setFocusable(false);
    }

    /**
     * Requests one page with a Bearer token. A non-empty result replaces contents_all and
     * reattaches the adapter. An empty result hides the list and shows imgNo, leaving contents_all
     * as it was. In both cases the arc is updated from the sums, and a failed call only shows a
     * toast.
     */
    private void refreshList(int page,int pagesize) {
        Call<MyJiFenListEnitty> call = DataEngine.getServiceApiByClass(NetWorkService.class)
                .getJifenList("Bearer " + ConstantUtil.TOKEN, page, pagesize,"ALL");
        call.enqueue(new Callback<MyJiFenListEnitty>() {

            @Override
            public void onResponse(Call<MyJiFenListEnitty> call, Response<MyJiFenListEnitty> response) {
                if (response.body() != null) {
                    MyJiFenListEnitty homeListEntitys = response.body();
                    if (homeListEntitys != null) {
                        final List<MyJiFenListEnitty.ResultBean> result = homeListEntitys.getResult();
                        if (result.size() > 0) {
                            contents_all.clear();
                            list.setVisibility(View.VISIBLE);
                            imgNo.setVisibility(View.GONE);
                            contents_all.addAll(result);
                            myJiFenListAdapter.bindData(contents_all);
                            // The adapter is set again on every refresh, so the list is rebuilt
                            // from the first row.
                            list.setAdapter(myJiFenListAdapter);
                        } else {
                            list.setVisibility(View.GONE);
                            imgNo.setVisibility(View.VISIBLE);
                        }

                        // Each sum defaults to "0" when the response leaves it empty, so the
                        // parseFloat calls below still get a number.
                        String lockingSum = "0";
                        String thawSum = "0";
                        if (ToolValidate.isNotEmpty(homeListEntitys.getLockingSum())) {
                            lockingSum = ToolValidate.formatMoney(homeListEntitys.getLockingSum());
                        }
                        if (ToolValidate.isNotEmpty(homeListEntitys.getThawSum())) {
                            thawSum = ToolValidate.formatMoney(homeListEntitys.getThawSum());
                        }
                        // The maximum is the total of both sums and the filled part is the thaw
                        // sum. For example, a locking sum of "30" and a thaw sum of "70" give a
                        // maximum of 100 and a current value of 70, so the arc is 70% full.
                        bar1.setMaxValues(Float.parseFloat(lockingSum) + Float.parseFloat(thawSum));//设置最大的总共的值
                        bar1.setWjdValues(lockingSum);//设置未解冻的值
                        bar1.setContentValues(thawSum);//设置已经解冻的值
                        bar1.setCurrentValues(Float.parseFloat(thawSum));//设置已经解冻的值
                    }
                }
            }

            @Override
            public void onFailure(Call<MyJiFenListEnitty> call, Throwable t) {
                ToolToast.showFailShort(ShopJiFenActivity.this, getString(R.string.servers_in_charge));
            }
        });
    }

    /**
     * The page parameter is final so the failure callback can compare it with the field. A
     * non-empty result is appended and the adapter notified. An empty result changes neither the
     * list nor page.
     */
    private void loadMoreList(final int page,int pagesize) {
        Call<MyJiFenListEnitty> call = DataEngine.getServiceApiByClass(NetWorkService.class)
                .getJifenList("Bearer " + ConstantUtil.TOKEN, page, pagesize,"ALL");
        call.enqueue(new Callback<MyJiFenListEnitty>() {

            @Override
            public void onResponse(Call<MyJiFenListEnitty> call, Response<MyJiFenListEnitty> response) {
                if (response.body() != null) {
                    MyJiFenListEnitty homeListEntitys = response.body();
                    if (homeListEntitys != null) {
                        final List<MyJiFenListEnitty.ResultBean> result = homeListEntitys.getResult();
                        if (result.size() > 0) {
                            contents_all.addAll(result);
                            myJiFenListAdapter.bindData(contents_all);
                            myJiFenListAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<MyJiFenListEnitty> call, Throwable t) {
                // Rolls back only if no later gesture moved page in the meantime. If a request for
                // page 3 fails while the field is still 3, the field returns to 2 and the next
                // pull-up asks for page 3 again. If a refresh has already set it to 1, the field
                // is left alone.
                if (ShopJiFenActivity.this.page == page) {
                    ShopJiFenActivity.this.page--;
                }
            }
        });
    }

    @Override
   public void onSpringRefresh() {
        if (ToolNetwork.checkNetwork()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    page = 1;
                    refreshList(page, pagesize);
                    springView.onFinishFreshAndLoad();
                }
            }, 2000);
        } else {
            springView.onFinishFreshAndLoad();
        }
    }

    @Override
  public   void onSpringLoadmore() {
        if (ToolNetwork.checkNetwork()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Incremented before the request; loadMoreList's failure callback undoes it.
                    page++;
                    loadMoreList(page, pagesize);
                    springView.onFinishFreshAndLoad();
                }
            }, 2000);
        } else {
            springView.onFinishFreshAndLoad();
        }
    }

}
