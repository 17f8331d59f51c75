/*
 * Shows a store's goods in a grid and loads them page by page through the injected
 * FrGoodsStorePresenter. findAllGoodsList appends each page as it arrives. Store code, type and
 * sort flag are read from the host StoreB2CActivity, so the fragment only works inside that
 * activity. A request goes out once from init and again whenever the scroll view nears its bottom.
 * The flag field allows one request at a time and is re-armed by the response, and pageNum
 * advances after every response.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.ui.storeB2C;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.MvpFragment;
import com.obnonia.renmaituanJinguoZhang.base.MvpPresenter;
import com.obnonia.renmaituanJinguoZhang.base.MvpView;
import com.obnonia.renmaituanJinguoZhang.di.component.MvpComponent;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.HomeModeCommodityEntity;
import com.obnonia.renmaituanJinguoZhang.sotre.adapter.ApGoods;
import com.obnonia.renmaituanJinguoZhang.sotre.persenter.FrGoodsStorePresenter;
import com.obnonia.renmaituanJinguoZhang.sotre.view.FrGoodsStoreView;
import com.obnonia.renmaituanJinguoZhang.widget.listview.ListNestedScrollView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FrAllGoods extends MvpFragment implements FrGoodsStoreView<HomeModeCommodityEntity> {
    @BindView(R.id.goods_List)
    GridView goodsListGrid;
    @BindView(R.id.nesteScrollView)
    ListNestedScrollView nesteScrollView;
    @BindView(R.id.load_more)
    TextView loadMore;
    @BindView(R.id.empty_view)
    View empty_view;

    @Inject
    FrGoodsStorePresenter storePresenter;
    private StoreB2CActivity activity;
    /**
     * Page size sent to the presenter. The page-one check in findAllGoodsList compares against 10,
     * so that check assumes this value.
     */
    private String size = "10";
    private ApGoods apGoods;
    private GridLayoutManager lepin_lmg;
    /**
     * Next page to request. It starts at 1 and grows by one per response, so only the first
     * response clears goodsList.
     */
    public int pageNum = 1;

    /**
     * Backing list shared with ApGoods. It is changed in place and then notified, never replaced,
     * so the adapter keeps reading the same list.
     */
    List<HomeModeCommodityEntity> goodsList = new ArrayList<>();

    @Override
    public int bindLayout() {
        return R.layout.fragment_store_b2c;
    }

    /**
     * True while a scroll may start a request. It is cleared when a request is sent and set again
     * only by a response that takes the "more pages" branch.
     */
    private boolean flag = true;
    private String storeCode = "";

    @Override
    public void init() {
        storeCode = ((StoreB2CActivity) getActivity()).storeCode;
        apGoods = new ApGoods(mActivity, goodsList);
        goodsListGrid.setAdapter(apGoods);
        nesteScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // load the next page when scrolled to within 20px of the bottom
                if (flag && scrollY + 20 >= ((NestedScrollView) v).getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    // Example: a 2000px child in an 800px viewport can scroll at most 1200px, so a
                    // request fires once scrollY reaches 1180.
                    findGoodsListByPage("", activity.type, activity.sortFlag + "", storeCode);
                    flag = false;
                }
            }
        });

        // The first request below reads type and sortFlag from this activity reference.
        activity = (StoreB2CActivity) getActivity();
        showLoading();
        findGoodsListByPage("", activity.type, activity.sortFlag + "", storeCode);
    }

    /**
     * query is passed through unchanged; both callers in this class pass an empty string.
     */
    public void findGoodsListByPage(String query, String type, String sortFlag, String storeCode) {
        storePresenter.findGoodsListByPage(query, type, sortFlag, storeCode, pageNum, size);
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
    public void findAllGoodsList(List<HomeModeCommodityEntity> goodsListes, int isLastPager) {
        loadMore.setVisibility(View.VISIBLE);
        // Example: isLastPager 3, pageNum 3 and 10 items stops paging and shows the "no more"
        // text. A null or empty page takes the else branch, which re-arms flag and shows the
        // loading text.
        if (isLastPager <= pageNum && goodsListes != null && goodsListes.size() > 0) {
            flag = false;
            loadMore.setText(R.string.nomore_loading);

        } else {
            flag = true;
            loadMore.setText(R.string.listview_loading);
        }
        // A page-one response replaces any earlier results. If it has fewer than 10 items, the
        // footer is hidden, since everything fit in one page.
        if (pageNum == 1) {
            goodsList.clear();
            if (goodsListes == null || goodsListes.size() < 10) {
                loadMore.setVisibility(View.GONE);
            }

        }
        // The empty view appears only when nothing has been collected at all. A later empty page
        // leaves earlier goods on screen.
        if (goodsListes != null && goodsListes.size() > 0) {
            goodsList.addAll(goodsListes);
            empty_view.setVisibility(View.GONE);
        } else if (goodsList.size() < 1) {
            empty_view.setVisibility(View.VISIBLE);
        }
        apGoods.notifyDataSetChanged();
        // Incremented on every response, including empty ones, so the next scroll asks for the
        // following page.
        pageNum++;
    }
}
