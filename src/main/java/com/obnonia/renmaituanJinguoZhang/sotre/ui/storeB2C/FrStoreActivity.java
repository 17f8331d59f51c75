/*
 * Fragment that pages a store's activity entries into a list. init reads the store code from the
 * hosting StoreB2CActivity, attaches an adapter over a shared list and asks the presenter for the
 * first page. The presenter answers through findAllGoodsList, which merges the page into the list,
 * refreshes the adapter and advances pageNum. A scroll listener requests the next page when the
 * view nears its bottom, and flag keeps it from firing again until the next answer arrives. The
 * host must be a StoreB2CActivity, or the casts in init throw.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.ui.storeB2C;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.MvpFragment;
import com.obnonia.renmaituanJinguoZhang.base.MvpPresenter;
import com.obnonia.renmaituanJinguoZhang.base.MvpView;
import com.obnonia.renmaituanJinguoZhang.di.component.MvpComponent;
import com.obnonia.renmaituanJinguoZhang.sotre.adapter.ApStoreActivity;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.ActivityInitDtosEntity;
import com.obnonia.renmaituanJinguoZhang.sotre.persenter.FrGoodsStorePresenter;
import com.obnonia.renmaituanJinguoZhang.sotre.view.FrGoodsStoreView;
import com.obnonia.renmaituanJinguoZhang.widget.listview.ListNestedScrollView;
import com.obnonia.renmaituanJinguoZhang.widget.listview.MyListView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FrStoreActivity extends MvpFragment implements FrGoodsStoreView<ActivityInitDtosEntity> {
    /**
     * Backing list shared with the adapter: cleared when page 1 arrives, appended to on later
     * pages.
     */
    private List<ActivityInitDtosEntity> commodityNewEntityList = new ArrayList<>();
    /**
     * Page number sent with the next request; init resets it to 1 and each response increments it.
     */
    public int pageNum = 1;
    private String size = "10";
    private ApStoreActivity apStoreActivity;
    /**
     * Scroll-load gate: set false once a scroll request is sent or the last page arrives, and true
     * again when a page arrives that is not the last.
     */
    private boolean flag = true;
    @BindView(R.id.nesteScrollView)
    ListNestedScrollView nesteScrollView;
    @BindView(R.id.goods_List)
    MyListView goodsList;
    @BindView(R.id.load_more)
    TextView loadMore;
    private StoreB2CActivity activity;
    private String storeCode = "";//店铺ID

    @Inject
    FrGoodsStorePresenter storePresenter;

    @Override
    public int bindLayout() {
        return R.layout.fragment_store_new_goods;
    }

    @Override
    public void initParams(Bundle bundle) {
    }

    @Override
    public void init() {

        storeCode = ((StoreB2CActivity) getActivity()).storeCode;
        pageNum = 1;
        activity = (StoreB2CActivity) getActivity();
        nesteScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //滚动距离大于自身高度
                if (flag && scrollY + 20 >= ((NestedScrollView) v).getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    findGoodsListByPage(storeCode);
                    flag = false;
                }
            }
        });

        // The adapter holds this same list instance, so the later clear/addAll calls become
        // visible after notifyDataSetChanged.
        apStoreActivity = new ApStoreActivity(getContext(), commodityNewEntityList);
        goodsList.setAdapter(apStoreActivity);
        findGoodsListByPage(storeCode);

    }

    public void findGoodsListByPage(String storeCode) {
        storePresenter.findStoreActivityListByPager(storeCode, pageNum, size);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public MvpView getMvpView() {
        return this;
    }

    @Override
    public MvpPresenter setPresenter() {
        return storePresenter;
    }

    @Override
    public void injectActiviy(MvpComponent mvpComponent) {
        mvpComponent.inject(this);
    }

    @Override
    public void findAllGoodsList(List<ActivityInitDtosEntity> activityInitDtosEntityList, int isLastPager) {

        // A page counts as final when the server flags it or when it is null or empty; then the
        // footer hides and scrolling stops requesting more.
        if (isLastPager == 1 || activityInitDtosEntityList == null || activityInitDtosEntityList.size() < 1) {
            loadMore.setVisibility(View.GONE);
            flag = false;
        } else {
            flag = true;
            loadMore.setVisibility(View.VISIBLE);
        }
        // Page 1 means a fresh load, so old entries are dropped before appending.
        if (pageNum == 1) {
            commodityNewEntityList.clear();
        }
        if (activityInitDtosEntityList != null && activityInitDtosEntityList.size() > 0) {
            commodityNewEntityList.addAll(activityInitDtosEntityList);
        }
        apStoreActivity.notifyDataSetChanged();
        // Incremented after every response, empty ones included, so the next request asks for the
        // following page.
        pageNum++;
    }

}
