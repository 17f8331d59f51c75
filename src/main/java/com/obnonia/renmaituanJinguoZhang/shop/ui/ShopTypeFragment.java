/*
 * Shows a paged list of shop items for the shop in ConstantUtil.SHOP_ID and the business code held
 * in a static field. Pull-to-refresh returns to page 1 and clears the items, and pull-to-load-more
 * advances the page and appends. Both build the same getShopContentList request from page, page
 * size, SHOP_ID as the class-info id, and businessCode, and every response is appended to
 * contents_all, the list the adapter is bound to. Nothing loads until refreshMFTH or a pull
 * gesture, and all three return early while SHOP_ID is null or empty.
 */
package com.obnonia.renmaituanJinguoZhang.shop.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseFragment;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.me.adapter.ShopTypeListAdapter;
import com.obnonia.renmaituanJinguoZhang.shop.entity.ShopRequestEntity;
import com.obnonia.renmaituanJinguoZhang.shop.entity.ShopTypeResultEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolNetwork;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.loadingview.ToolLoadView;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.container.DefaultFooter;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.container.DefaultHeader;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShopTypeFragment extends BaseFragment implements SpringView.OnFreshListener {
    private Context mContext;
    private List<ShopTypeResultEntity.ListBean> contents_all = new ArrayList<ShopTypeResultEntity.ListBean>();
    /**
     * Static, so shared by every instance: each getInstance call overwrites the values the others
     * see.
     */
    public static String selecttitle = "";
    public static String businessCode;
    private SpringView springView;
    private ToolLoadView helper;
    private ListView list;
    private ShopTypeListAdapter shopTypeListAdapter;
    /**
     * Last page requested; starts at 1, and each request asks for pagesize (10) items.
     */
    private int page = 1;
    private int pagesize = 10;

    public ShopTypeFragment() {
    }

    /**
     * Stores title and business code in the static fields before returning a new instance.
     */
    public static ShopTypeFragment getInstance(String title, String id, String businessCode) {
        selecttitle = title;
        ShopTypeFragment.businessCode = businessCode;
        return new ShopTypeFragment();

    }

    public int bindLayout() {
        return R.layout.fragment_mfth_one;
    }

    public void initParams(Bundle params) {
    }


    public void initView(View view, Bundle savedInstanceState) {
        mContext = getActivity();
        initView();
    }

    public void doBusiness(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Entry point for a new business code: it replaces the static code, returns to page 1 and
     * clears the old items before fetching.
     */
    public void refreshMFTH(String businessCode) {
        if (ConstantUtil.SHOP_ID == null || "".equals(ConstantUtil.SHOP_ID)) {
            return;
        }
        ShopTypeFragment.businessCode = businessCode;
        page = 1;
        contents_all.clear();
        refreshList(page, pagesize, ShopTypeFragment.businessCode, ConstantUtil.SHOP_ID);
    }

    public void loadDataOnce() {

    }

    /**
     * The adapter is created here but is attached to the list only on the first successful
     * refreshList response.
     */
    public void initView() {

        springView = (SpringView) findViewById(R.id.home_sv);
        springView.setListener(this);
        springView.setHeader(new DefaultHeader(getActivity()));
        springView.setFooter(new DefaultFooter(getActivity()));
        springView.setType(SpringView.Type.FOLLOW);

        helper = new ToolLoadView(springView);
        list = (ListView) findViewById(R.id.jifen_list);
        shopTypeListAdapter = new ShopTypeListAdapter(getActivity());
    }

    private void refreshList(int page, int pagesize, String businessCode, String commodityClassInfoId) {
        ShopRequestEntity body = new ShopRequestEntity();
        body.setPage(page);
        body.setPageSize(pagesize);
        body.setCommodityClassInfoId(commodityClassInfoId);
        body.setBusinessCode(businessCode);
        Call<ShopTypeResultEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).getShopContentList(body);
        call.enqueue(new Callback<ShopTypeResultEntity>() {
            @Override
            public void onResponse(Call<ShopTypeResultEntity> call, Response<ShopTypeResultEntity> response) {
                // A response without a body is dropped, and failures are dropped too, so the list
                // stays as it was.
                if (response.body() != null) {
                    ShopTypeResultEntity shopTypeResultEntity = response.body();
                    if (shopTypeResultEntity != null) {
                        List<ShopTypeResultEntity.ListBean> listBeans = shopTypeResultEntity.getList();
                        // Appends rather than replaces, so callers clear contents_all first;
                        // setting the adapter on each response attaches it even if the list had
                        // none yet.
                        contents_all.addAll(listBeans);
                        if (shopTypeListAdapter != null) {
                            shopTypeListAdapter.bindData(contents_all);
                            list.setAdapter(shopTypeListAdapter);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ShopTypeResultEntity> call, Throwable t) {
            }
        });
    }

    private void loadMoreList(final int page, int pagesize, String businessCode, String commodityClassInfoId) {
        ShopRequestEntity body = new ShopRequestEntity();
        body.setPage(page);
        body.setPageSize(pagesize);
        body.setCommodityClassInfoId(commodityClassInfoId);
        body.setBusinessCode(businessCode);
        Call<ShopTypeResultEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).getShopContentList(body);
        call.enqueue(new Callback<ShopTypeResultEntity>() {
            @Override
            public void onResponse(Call<ShopTypeResultEntity> call, Response<ShopTypeResultEntity> response) {
                if (response.body() != null) {
                    ShopTypeResultEntity shopTypeResultEntity = response.body();
                    if (shopTypeResultEntity != null) {
                        List<ShopTypeResultEntity.ListBean> listBeans = shopTypeResultEntity.getList();
                        // The adapter is only notified here, not attached, so new rows show only
                        // if refreshList has already attached it.
                        contents_all.addAll(listBeans);
                        shopTypeListAdapter.bindData(contents_all);
                        shopTypeListAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<ShopTypeResultEntity> call, Throwable t) {
                // Rolls the counter back so the next load-more asks for the same page, but only if
                // no later request moved it. A failed page 3 with the counter still at 3 resets it
                // to 2; a refresh that already reset it to 1 is left alone.
                if (ShopTypeFragment.this.page == page) {
                    ShopTypeFragment.this.page = page - 1;
                }
            }
        });
    }

    @Override
    public void onSpringRefresh() {
        if (ConstantUtil.SHOP_ID == null || "".equals(ConstantUtil.SHOP_ID)) {
            return;
        }
        if (ToolNetwork.checkNetwork()) {
            // After a 2000 ms delay, resets and refetches; the refresh indicator closes right
            // after the request is queued, not when the response arrives.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    page = 1;
                    contents_all.clear();
                    shopTypeListAdapter.notifyDataSetChanged();
                    refreshList(page, pagesize, businessCode, ConstantUtil.SHOP_ID);
                    springView.onFinishFreshAndLoad();
                }
            }, 2000);
        } else {
            // Without network the indicator closes at once and the list is left unchanged.
            springView.onFinishFreshAndLoad();
        }
    }

    @Override
    public void onSpringLoadmore() {
        if (ConstantUtil.SHOP_ID == null || "".equals(ConstantUtil.SHOP_ID)) {
            return;
        }
        if (ToolNetwork.checkNetwork()) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    // The page advances before the request is sent, and loadMoreList rolls it back
                    // on failure.
                    page++;
                    loadMoreList(page, pagesize, businessCode, ConstantUtil.SHOP_ID);
                    springView.onFinishFreshAndLoad();
                }
            }, 2000);
        } else {
            springView.onFinishFreshAndLoad();
        }
    }
}
