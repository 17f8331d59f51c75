/*
 * Searches the products of one business code by keyword and shows the results in a paged list with
 * pull-to-refresh and load-more. A search click resets the page to 1, clears the shared result
 * list and calls refreshList, which appends the first page and attaches the adapter. loadMoreList
 * appends later pages to the same list and only notifies the adapter. findText keeps the keyword
 * of the last search, so refresh and load-more reuse it even if the text box has changed since.
 * Both spring callbacks do nothing unless ConstantUtil.SHOP_ID is non-empty, and each waits two
 * seconds before sending its request.
 */
package com.obnonia.renmaituanJinguoZhang.shop.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.me.adapter.ShopTypeListAdapter;
import com.obnonia.renmaituanJinguoZhang.shop.entity.ShopRequestEntity;
import com.obnonia.renmaituanJinguoZhang.shop.entity.ShopTypeResultEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolNetwork;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.loadingview.ToolLoadView;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.container.DefaultFooter;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.container.DefaultHeader;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.widget.SpringView;
import com.obnonia.renmaituanJinguoZhang.widget.statusbarutil.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 产品列表查询
 */
public class ProductFindActivity extends BaseMapActivity implements View.OnClickListener, SpringView.OnFreshListener {
    private Context mContext;
    private String businessCode;
    private LinearLayout ivBackLayout;
    private ImageView ivBackText;
    private LinearLayout findLeftLl;
    private LinearLayout findRightLl;
    /**
     * Changes only on a search click, so a pull before any search queries with an empty keyword.
     */
    private String findText = "";
    private EditText findEdit;
    private LinearLayout mSearch;
    private SpringView springView;
    private ToolLoadView helper;
    private ListView findList;
    private ShopTypeListAdapter shopTypeListAdapter;
    /**
     * The one list every request appends to. A new search and a refresh clear it, while load-more
     * only adds, so it holds all pages fetched so far.
     */
    private List<ShopTypeResultEntity.ListBean> contents_all = new ArrayList<>();
    /**
     * Pages count from 1; with pagesize 10, page 3 means items 21–30.
     */
    private int page = 1;
    private int pagesize = 10;

    @Override
    public int bindLayout() {
        return R.layout.activity_product_find;
    }

    @Override
    public void initParms(Bundle parms) {
        // Sent as businessCode with every search, refresh and load-more request.
        businessCode = parms.getString("businessCode");
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        hiddeTitleBar();
        StatusBarUtil.setColor(this, getResources().getColor(R.color.yellow_title_color), 0);
        ivBackLayout = (LinearLayout) findViewById(R.id.iv_back_ll);
        ivBackLayout.setOnClickListener(this);
        findLeftLl = (LinearLayout) findViewById(R.id.find_left_ll);
        findLeftLl.setOnClickListener(this);
        findRightLl = (LinearLayout) findViewById(R.id.find_right_ll);
        findRightLl.setOnClickListener(this);
        findEdit = (EditText) findViewById(R.id.find_edit);

        mSearch = (LinearLayout) findViewById(R.id.ll_search_store);
        mSearch.setOnClickListener(this);

        springView = (SpringView) findViewById(R.id.home_sv);
        springView.setListener(this);
        springView.setHeader(new DefaultHeader(this));
        springView.setFooter(new DefaultFooter(this));
        springView.setType(SpringView.Type.FOLLOW);
        helper = new ToolLoadView(springView);

        findList = (ListView) findViewById(R.id.find_list);
        // The adapter is created here but attached to findList only when the first refreshList
        // reply arrives.
        shopTypeListAdapter = new ShopTypeListAdapter(this);

    }

    @Override
    public void doBusiness(Context mContext) {
        this.mContext = mContext;

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_ll:
                finish();
                break;
            // Clears only the text box; findText and the list keep the last search.
            case R.id.find_right_ll:
                findEdit.setText("");
                break;
            case R.id.ll_search_store:
                // Only an exactly empty box is rejected; text of spaces still starts a search.
                if (!"".equals(findEdit.getText().toString())) {
                    findText = findEdit.getText().toString();
                    page = 1;
                    // Emptying the list before the request makes the new results replace the old
                    // ones rather than follow them.
                    contents_all.clear();
                    refreshList(page, pagesize, businessCode, findText);
                } else {
                    ToolToast.showShort(this, "请输入搜索内容~");
                }
                break;
        }
    }

    /**
     * 列表初始化数据
     */
    private void refreshList(int page, int pagesize, String businessCode, String keyWord) {
        ShopRequestEntity body = new ShopRequestEntity();
        body.setPage(page);
        body.setPageSize(pagesize);
        body.setBusinessCode(businessCode);
        body.setKeyWord(keyWord);
        Call<ShopTypeResultEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).getShopContentList(body);
        call.enqueue(new Callback<ShopTypeResultEntity>() {
            @Override
            public void onResponse(Call<ShopTypeResultEntity> call, Response<ShopTypeResultEntity> response) {
                if (response.body() != null) {
                    ShopTypeResultEntity shopTypeResultEntity = response.body();
                    if (shopTypeResultEntity != null) {
                        List<ShopTypeResultEntity.ListBean> listBeans = shopTypeResultEntity.getList();
                        // Results are appended, not assigned, so refreshList relies on its caller
                        // having cleared contents_all first.
                        contents_all.addAll(listBeans);
                        shopTypeListAdapter.bindData(contents_all);
                        // Attaching the adapter again on each first-page reply makes the ListView
                        // rebuild from the new data.
                        findList.setAdapter(shopTypeListAdapter);
                    }
                }
            }

            @Override
            public void onFailure(Call<ShopTypeResultEntity> call, Throwable t) {

            }
        });
    }

    private void loadMoreList(final int page, int pagesize, String businessCode, String keyWord) {
        ShopRequestEntity body = new ShopRequestEntity();
        body.setPage(page);
        body.setPageSize(pagesize);
        body.setBusinessCode(businessCode);
        body.setKeyWord(keyWord);
        Call<ShopTypeResultEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).getShopContentList(body);
        call.enqueue(new Callback<ShopTypeResultEntity>() {
            @Override
            public void onResponse(Call<ShopTypeResultEntity> call, Response<ShopTypeResultEntity> response) {
                if (response.body() != null) {
                    ShopTypeResultEntity shopTypeResultEntity = response.body();
                    if (shopTypeResultEntity != null) {
                        List<ShopTypeResultEntity.ListBean> listBeans = shopTypeResultEntity.getList();
                        contents_all.addAll(listBeans);
                        shopTypeListAdapter.bindData(contents_all);
                        shopTypeListAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<ShopTypeResultEntity> call, Throwable t) {
                // Steps the page back only if no later load has moved it on. Example: loading page
                // 3 fails while page is still 3, so page becomes 2 and the next pull asks for page
                // 3 again.
                if (ProductFindActivity.this.page == page) {
                    ProductFindActivity.this.page = page - 1;
                }
            }
        });
    }

    @Override
    public void onSpringRefresh() {
        // Returns before onFinishFreshAndLoad is called, so the refresh gesture gets no finish
        // call in this case.
        if (ConstantUtil.SHOP_ID == null || "".equals(ConstantUtil.SHOP_ID)) {
            return;
        }
        if (ToolNetwork.checkNetwork()) {
            // The Handler is made on the main thread, so the Runnable runs there after 2000 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    page = 1;
                    contents_all.clear();
                    // Telling the adapter right after clearing empties the visible list while the
                    // new request is pending.
                    shopTypeListAdapter.notifyDataSetChanged();
                    refreshList(page, pagesize, businessCode, findText);
                    // The spring animation ends as soon as the request is queued, not when its
                    // reply arrives.
                    springView.onFinishFreshAndLoad();
                }
            }, 2000);
        }else{
            // With no network, the refresh ends at once and the list is kept.
            springView.onFinishFreshAndLoad();
        }
    }

    @Override
    public void onSpringLoadmore() {
        // Same SHOP_ID condition as refresh: load-more is ignored while it is null or empty.
        if (ConstantUtil.SHOP_ID == null || "".equals(ConstantUtil.SHOP_ID)) {
            return;
        }
        if (ToolNetwork.checkNetwork()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The page number advances before the request; a failed call steps it back.
                    // For example, from page 1 the next load asks for page 2, items 11–20.
                    page++;
                    loadMoreList(page, pagesize, businessCode, findText);
                    springView.onFinishFreshAndLoad();
                }
            }, 2000);
        }else{
            // With no network, the load ends at once and page stays unchanged.
            springView.onFinishFreshAndLoad();
        }
    }
}
