/*
 * Lists a store's new goods in a MyListView, paging through
 * FrGoodsStorePresenter.findNewGoodsListByPager with the store code taken from StoreB2CActivity. A
 * request is sent once from init and again when scrolling nears the bottom. The flag field allows
 * one request at a time and is re-armed by each response, and pageNum advances per response.
 * Compared with FrAllGoods, this class shows no loading indicator and no empty view. Its footer is
 * visible only while more pages remain.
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
import com.obnonia.renmaituanJinguoZhang.sotre.adapter.ApNewGoods;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.CommodityNewEntity;
import com.obnonia.renmaituanJinguoZhang.sotre.persenter.FrGoodsStorePresenter;
import com.obnonia.renmaituanJinguoZhang.sotre.view.FrGoodsStoreView;
import com.obnonia.renmaituanJinguoZhang.widget.listview.ListNestedScrollView;
import com.obnonia.renmaituanJinguoZhang.widget.listview.MyListView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FrNewGoodsStore extends MvpFragment implements FrGoodsStoreView<CommodityNewEntity> {

    @BindView(R.id.goods_List)
    MyListView goodsList;
    @BindView(R.id.nesteScrollView)
    ListNestedScrollView nesteScrollView;
    @BindView(R.id.load_more)
    TextView loadMore;

    /**
     * Backing list handed to ApNewGoods. It is cleared and appended in place so the adapter keeps
     * the same reference.
     */
    private List<CommodityNewEntity> commodityNewEntityList = new ArrayList<>();
    private ApNewGoods apNewGoods;
    @Inject
    FrGoodsStorePresenter storePresenter;
    public int pageNum = 1;
    private String size = "10";
    /**
     * True while a scroll may request the next page. It is cleared when a request is sent and set
     * again only by a response with more pages.
     */
    private boolean flag = true;
    private StoreB2CActivity activity;
    private String storeCode = "";

    @Override
    public int bindLayout() {
        return R.layout.fragment_store_new_goods;
    }

    @Override
    public void init() {
        storeCode = ((StoreB2CActivity) getActivity()).storeCode;
        // Resetting to 1 here means a repeated init starts over, and its first response clears the
        // old list.
        pageNum = 1;
        activity = (StoreB2CActivity) getActivity();
        nesteScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // load the next page when scrolled to within 20px of the bottom
                if (flag && scrollY + 20 >= ((NestedScrollView) v).getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    // Example: a 2000px child in an 800px viewport can scroll at most 1200px, so a
                    // request fires from scrollY 1180 on.
                    findGoodsListByPage(storeCode);
                    flag = false;
                }
            }
        });
        // The adapter is attached before the first request, so the response always has an adapter
        // to notify.
        apNewGoods = new ApNewGoods(getContext(), commodityNewEntityList);
        goodsList.setAdapter(apNewGoods);
        findGoodsListByPage(storeCode);
    }

    public void findGoodsListByPage(String code) {
        storePresenter.findNewGoodsListByPager(code, pageNum, size);
    }


    @Override
    public void initParams(Bundle params) {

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
    public void injectActiviy(MvpComponent component) {
        component.inject(this);
    }


    @Override
    public void findAllGoodsList(List<CommodityNewEntity> goodsListEntities, int isLastPager) {
        // Example: isLastPager 0 with 10 items shows the footer and re-arms flag. isLastPager 1,
        // or a null or empty page, hides the footer and stops further scroll requests.
        if (isLastPager != 1 && goodsListEntities != null && goodsListEntities.size() >= 1) {
            flag = true;
            loadMore.setVisibility(View.VISIBLE);

        } else {
            loadMore.setVisibility(View.GONE);
            flag = false;
        }
        // Only a page-one response discards previous entries; later pages are appended.
        if (pageNum == 1) {
            commodityNewEntityList.clear();
        }
        if (goodsListEntities != null && goodsListEntities.size() > 0) {
            commodityNewEntityList.addAll(goodsListEntities);
        }
        apNewGoods.notifyDataSetChanged();
        // Incremented on every response, empty or not, so the next request asks for the following
        // page.
        pageNum++;
    }
}
