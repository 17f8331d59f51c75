/*
 * Base activity that sets up dependency injection, the presenter and optional paged list loading
 * for its subclasses. initView runs a fixed order: it stores the context, binds views, builds an
 * MvpComponent around getView() and hands it to injectActiviy, takes the presenter from
 * setPresenter, then calls init. Either an XRecyclerView or a SpringView can be attached through
 * initRefresh. Both send pull-down to onRefresh and pull-up to onLoadMore, which move mPager and
 * call httpData. finishRefreshAndLoadMoer then closes whichever widgets are attached.
 */
package com.obnonia.renmaituanJinguoZhang.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.di.component.DaggerMvpComponent;
import com.obnonia.renmaituanJinguoZhang.di.component.MvpComponent;
import com.obnonia.renmaituanJinguoZhang.di.module.MvpModule;
import com.obnonia.renmaituanJinguoZhang.util.ToolSweetDialog;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.container.DefaultFooter;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.container.DefaultHeader;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.widget.SpringView;

/**
 * MvpActivity
 */

public abstract class MvpActivity extends BaseActivity implements XRecyclerView.LoadingListener,
        SpringView.OnFreshListener {

    /**
     * Set from setPresenter during initView, so it is null until then.
     */
    public MvpPresenter mvpPresenter; // 交给子类去初始化

    private MvpComponent mvpComponent;


    @Override
    public void initView(View view, Bundle savedInstanceState) {

        // Assigned first so that showLoading, which reads mContext, already works inside init.
        mContext = this;
        ButterKnife.bind(this);

        // Injection runs before setPresenter, so a presenter field filled by injectActiviy is
        // already set when setPresenter is called.
        injectComponent();

        mvpPresenter = setPresenter();

        init();
    }

    protected void injectComponent() {
        // getView() is called here, before init, so it must not depend on anything init prepares.
        mvpComponent = DaggerMvpComponent.builder()
                .mvpModule(new MvpModule(getView()))
                .build();
        injectActiviy(mvpComponent);
    }




    public abstract void injectActiviy(MvpComponent mvpComponent); // 实现类去注入

    protected abstract MvpPresenter setPresenter(); // presenter

    public abstract MvpView getView(); // 视图

    public abstract void init(); // 初始化


    @Override
    public void doBusiness(Context mContext) {

    }

    public Context mContext;

    //------------------工具类-------------------------
    public void initRefresh(LinearLayoutManager layoutManager, XRecyclerView iRecyclerView) {


        // Kept so finishRefreshAndLoadMoer can end this list's refresh and load-more states later.
        this.iRecyclerView = iRecyclerView;

        iRecyclerView.setLayoutManager(layoutManager);
        iRecyclerView.setRefreshProgressStyle(22);
        iRecyclerView.setLoadingMoreProgressStyle(7);
        iRecyclerView.setArrowImageView(R.mipmap.iconfont_downgrey);
        // Pull-down and pull-up on the list call back into onRefresh and onLoadMore below.
        iRecyclerView.setLoadingListener(this);
    }

    /**
     * With no argument nothing is shown, unlike the fragment version, which falls back to a
     * default loading text.
     */
    public void showLoading(String... title) {
        if (title != null && title.length > 0) {
            ToolSweetDialog.showProgressDG(mContext, title[0]);
        }
    }

    public void dismissfxLoading() {
        ToolSweetDialog.dismissProgressDG();
    }

    @Override
    protected void onDestroy() {
        // Closes any progress dialog still open before the activity is torn down.
        ToolSweetDialog.dismissProgressDG();

        super.onDestroy();
    }

    public void requestError(String msg) {

    }

    //---------下拉刷新--------------
    public XRecyclerView iRecyclerView;
    public SpringView springView;
    /**
     * Page counter used by httpData; it starts at 1 and onRefresh resets it to 1.
     */
    public int mPager = 1;


    public void initRefresh(SpringView springView) {


        this.springView = springView;

        // Registers this activity, so the SpringView's refresh and load-more callbacks reach
        // onSpringRefresh and onSpringLoadmore.
        springView.setListener(this);

        springView.setHeader(new DefaultHeader(this));
        springView.setFooter(new DefaultFooter(this));

        springView.setType(SpringView.Type.FOLLOW);
        springView.setGive(SpringView.Give.BOTH);
    }

    @Override
    public void onSpringRefresh() {
        onRefresh();
    }


    @Override
    public void onSpringLoadmore() {
        onLoadMore();
    }

    @Override
    public void onRefresh() {

        // Refresh always reloads from page 1, for example after pages 1 to 3 have been shown.
        mPager = 1;
        httpData();
    }

    @Override
    public void onLoadMore() {
        // mPager is only incremented when the delayed task runs, one second later. So from page 1,
        // httpData sees page 2 after the delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mPager++;
                httpData();
            }
        }, 1000);
    }


    /**
     * @param isLastPager 1:最后一页，0：不是最后一页
     */
    public void finishRefreshAndLoadMoer(int isLastPager) {
        // isLastPager 1 turns further loading off on each attached widget, and any other value
        // turns it back on. A widget that was never attached stays null and is skipped.
        if (iRecyclerView != null) {
            iRecyclerView.refreshComplete();
            iRecyclerView.loadMoreComplete();
            if (isLastPager == 1) {
                iRecyclerView.setNoMore(true);
            } else {
                iRecyclerView.setNoMore(false);
            }
        }

        if (springView != null) {
            springView.onFinishFreshAndLoad();
            if (isLastPager == 1) {
                springView.setMore(false);
            } else {
                springView.setMore(true);
            }
        }
    }


    /**
     * Empty hook that onRefresh and onLoadMore call to load page mPager.
     */
    public void httpData() {

    }

    //--------------------------------

}
