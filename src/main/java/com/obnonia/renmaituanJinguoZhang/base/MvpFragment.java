/*
 * Base fragment with the same injection, presenter and paged-loading scaffolding as MvpActivity.
 * Here initView takes the presenter from setPresenter before it builds the MvpComponent around
 * getMvpView() and calls injectActiviy, and init comes last. The refresh flow matches the
 * activity. Pull gestures on an attached XRecyclerView or SpringView reset or advance mPager and
 * call httpData. finishRefreshAndLoadMoer closes the loading states.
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

public abstract class MvpFragment extends BaseFragment implements XRecyclerView.LoadingListener,
        SpringView.OnFreshListener{
    /**
     * Filled by setPresenter in initView and null before that.
     */
    public MvpPresenter mvpPresenter=null;
    protected View contentView;
    private MvpComponent fragmentComponent;


    @Override
    public void initView(View view, Bundle savedInstanceState) {

        ButterKnife.bind(this, view);
        // Unlike the activity, the presenter is taken before injection, so setPresenter cannot
        // return a presenter that injectActiviy fills in.
        mvpPresenter=setPresenter();
        // The component wraps getMvpView(), which is called before init.
        fragmentComponent = DaggerMvpComponent.builder()
                .mvpModule(new MvpModule(getMvpView()))
                .build();
        injectActiviy(fragmentComponent);
        init();
    }

    public abstract void injectActiviy(MvpComponent fragmentComponent); // 实现类去注入

    public abstract MvpPresenter setPresenter(); // presenter

    public abstract MvpView getMvpView(); // 视图

    public abstract void init(); // 初始化

    @Override
    public void onDestroyView() {
        // Dismisses any progress dialog when the fragment's view goes away, before the superclass
        // handles the teardown.
        ToolSweetDialog.dismissProgressDG();
        super.onDestroyView();
    }

    public Context mContext;
    //------------------工具类-------------------------
    public void initRefresh(LinearLayoutManager layoutManager, XRecyclerView iRecyclerView) {
        // Kept so finishRefreshAndLoadMoer can complete this list's refresh and load-more states.
        this.iRecyclerView = iRecyclerView;

        iRecyclerView.setLayoutManager(layoutManager);
        iRecyclerView.setRefreshProgressStyle(22);
        iRecyclerView.setLoadingMoreProgressStyle(7);
        iRecyclerView.setArrowImageView(R.mipmap.iconfont_downgrey);
        iRecyclerView.setLoadingListener(this);
    }
    //---------下拉刷新--------------
    public XRecyclerView iRecyclerView;
    public SpringView springView;
    /**
     * Page counter passed implicitly to httpData; it starts at 1 and onRefresh resets it to 1.
     */
    public int mPager = 1;
    public int size=15;
    public void initRefresh(SpringView springView) {


        this.springView = springView;


        springView.setListener(this);

        // Header and footer are built with getActivity(), so this must be called while the
        // fragment is attached.
        springView.setHeader(new DefaultHeader(getActivity()));
        springView.setFooter(new DefaultFooter(getActivity()));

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

        // Pull-down always goes back to page 1.
        mPager = 1;
        httpData();
    }


    @Override
    public void onLoadMore() {
        // The increment happens inside the delayed task, one second after the pull. From page 2,
        // httpData then runs for page 3.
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
        // A value of 1 marks the last page and disables more loading on each attached widget, and
        // any other value re-enables it. Null widgets are skipped.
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
     * Empty hook called by onRefresh and onLoadMore to load page mPager.
     */
    public void httpData() {

    }



    public void showLoading(String... title) {
        if (title != null && title.length > 0) {
            // Shows the first given title and ignores any further ones.
            ToolSweetDialog.showProgressDG(mActivity, title[0]);
        } else {
            // Called with no title, it shows the app's loading string.
            ToolSweetDialog.showProgressDG(mActivity, getString(R.string.loading));
        }
    }

    public void dismissfxLoading() {
        ToolSweetDialog.dismissProgressDG();
    }

    public void requestError(String msg) {

    }



}
