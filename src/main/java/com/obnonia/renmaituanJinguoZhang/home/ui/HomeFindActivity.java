/*
 * Shows a paged, keyword-filtered merchant search list for the commodity type code passed in the
 * launch bundle. initView wires the pull-to-refresh container and click targets, then requests
 * page 1 at once. refreshList replaces the shared mList and attaches the adapter, while
 * loadMoreList appends to mList and notifies the adapter. The page and totalPage fields are shared
 * between the spring callbacks and the network callbacks: load-more advances page before its
 * request and steps it back on failure. Both spring callbacks do nothing unless
 * ConstantUtil.CZDP_ID is non-empty, and they fetch only when the network check passes.
 */
package com.obnonia.renmaituanJinguoZhang.home.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.home.adapter.HomeFindAdapter;
import com.obnonia.renmaituanJinguoZhang.home.entity.MerchantCommodityEntity;
import com.obnonia.renmaituanJinguoZhang.home.entity.MerchantSearchListEntity;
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

public class HomeFindActivity extends BaseMapActivity implements View.OnClickListener, SpringView.OnFreshListener {
    private ToolLoadView helper;
    //是否是刷新
    private boolean isResfresh = true;
    //刷新和加载更多控件
    private SpringView springView;
    //发现页的页数
    private int page = 1;
    //每次加载的数量
    private int pagesize = 10;
    /**
     * Total page count from the latest response that had one; it stays 0 until then, so an early
     * load-more shows the no-more-data toast instead of requesting.
     */
    private int totalPage;
    private Context mContext;
    private LinearLayout ivBackLayout;
    private LinearLayout findLeftLl;
    private LinearLayout findRightLl;
    private LinearLayout mSearch;
    private ListView findList;
    private EditText findEdit;
    /**
     * Read from the launch bundle and sent with every search request; it is null if the extra is
     * absent.
     */
    private String commodityTypeCode;
    /**
     * Single backing list given to the adapter: refresh clears and refills it, load-more appends
     * to it, and the clear button empties it.
     */
    private List<MerchantSearchListEntity.ListBean> mList = new ArrayList<>();
    private HomeFindAdapter mSearchStoreAdapter;

    @Override
    public int bindLayout() {
        return R.layout.activity_home_find;
    }

    @Override
    public void initParms(Bundle parms) {

        // parms is dereferenced directly, so the activity must be started with extras.
        commodityTypeCode = parms.getString("commodityTypeCode");
    }

    @Override
    public void initView(View view, Bundle savedInstanceState){
        hiddeTitleBar();
        StatusBarUtil.setColor(this, getResources().getColor(R.color.yellow_title_color), 0);
        springView = (SpringView) findViewById(R.id.home_sv);
        springView.setListener(this);
        springView.setHeader(new DefaultHeader(this));
        springView.setFooter(new DefaultFooter(this));
        springView.setType(SpringView.Type.FOLLOW);
        helper = new ToolLoadView(springView);
        ivBackLayout = (LinearLayout) findViewById(R.id.iv_back_ll);
        ivBackLayout.setOnClickListener(this);
        findLeftLl = (LinearLayout)findViewById(R.id.find_left_ll);
        findLeftLl.setOnClickListener(this);
        findRightLl =  (LinearLayout)findViewById(R.id.find_right_ll);
        findRightLl.setOnClickListener(this);
        findEdit = (EditText)findViewById(R.id.find_edit);
        mSearch = (LinearLayout)findViewById(R.id.ll_search_store);
        mSearch.setOnClickListener(this);
        findList = (ListView)findViewById(R.id.find_list);
        // The adapter is attached to findList only inside the first successful refresh response.
        mSearchStoreAdapter = new HomeFindAdapter(this);
        // At this point the edit box is still empty, so the first search is sent with an empty
        // keyword and page 1.
        refreshList(page, pagesize);
    }

    public void doBusiness(Context mContext){
        this.mContext = mContext;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_ll:
                finish();
                break;
            case R.id.find_right_ll:
                // Only the text and list are cleared; page and totalPage keep their values, so a
                // later load-more continues from them.
                findEdit.setText("");
                if (mList.size() > 0) {
                    mList.clear();
                    mSearchStoreAdapter.bindData(mList);
                    mSearchStoreAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.ll_search_store:
                // Resetting to page 1 makes the results for the new keyword replace the old list
                // instead of being appended.
                page = 1;
                refreshList(page, pagesize);
                break;
        }
    }

    /**
     * The parameters shadow the fields; the keyword is read from the edit box when the request is
     * built.
     */
    private void refreshList(int page, int pagesize) {
        MerchantCommodityEntity merchantCommodityEntity = new MerchantCommodityEntity();
        merchantCommodityEntity.setCommodityTypeCode(commodityTypeCode);
        merchantCommodityEntity.setKeyWord(findEdit.getText().toString());
        merchantCommodityEntity.setPage(page);
        merchantCommodityEntity.setPageSize(pagesize);
        Call<MerchantSearchListEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).getMerchartSearch(merchantCommodityEntity);
        call.enqueue(new Callback<MerchantSearchListEntity>() {
            @Override
            public void onResponse(Call<MerchantSearchListEntity> call, Response<MerchantSearchListEntity> response) {
                if (response.body() != null) {
                    MerchantSearchListEntity mMerchartListEntitys = response.body();
                    // A response with a null list leaves mList and totalPage untouched; otherwise
                    // the list is replaced as a whole.
                    if (mMerchartListEntitys.getList() != null) {
                        mList.clear();
                        totalPage = mMerchartListEntitys.getTotalPage();
                        mList.addAll(mMerchartListEntitys.getList());
                        mSearchStoreAdapter.bindData(mList);
                        findList.setAdapter(mSearchStoreAdapter);
                    }
                }
            }

            // Failures are ignored, so the previous results stay on screen.
            @Override
            public void onFailure(Call<MerchantSearchListEntity> call, Throwable t) {

            }
        });
    }
    /**
     * page is final so the failure callback can compare it with the field.
     */
    private void loadMoreList(final int page, int pagesize) {
        MerchantCommodityEntity merchantCommodityEntity = new MerchantCommodityEntity();
        merchantCommodityEntity.setCommodityTypeCode(commodityTypeCode);
        merchantCommodityEntity.setKeyWord(findEdit.getText().toString());
        merchantCommodityEntity.setPage(page);
        merchantCommodityEntity.setPageSize(pagesize);
        Call<MerchantSearchListEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).getMerchartSearch(merchantCommodityEntity);
        call.enqueue(new Callback<MerchantSearchListEntity>() {
            @Override
            public void onResponse(Call<MerchantSearchListEntity> call, Response<MerchantSearchListEntity> response) {
                if (response.body() != null) {
                    MerchantSearchListEntity merchantSearchListEntity = response.body();
                    if (merchantSearchListEntity != null) {
                        totalPage = merchantSearchListEntity.getTotalPage();
                        List<MerchantSearchListEntity.ListBean> contents = merchantSearchListEntity.getList();
                        if (contents != null) {
                            mList.addAll(contents);
                        }
                        mSearchStoreAdapter.bindData(mList);
                        mSearchStoreAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<MerchantSearchListEntity> call, Throwable t) {
                // Roll back only if the field still holds this request's page. Example: load-more
                // moved the field from 1 to 2 and the request for page 2 fails, so the field
                // returns to 1 and the next load-more asks for page 2 again. If a refresh had
                // reset the field to 1 meanwhile, 1 differs from 2 and nothing changes.
                if (HomeFindActivity.this.page == page) {
                    HomeFindActivity.this.page = page - 1;
                }
            }
        });
    }

    @Override
    public void onSpringRefresh() {
        // When CZDP_ID is null or empty the header is never finished here.
        if (ConstantUtil.CZDP_ID != null && !"".equals(ConstantUtil.CZDP_ID)) {
            if (ToolNetwork.checkNetwork()) {
                // The no-argument Handler posts to the looper of the calling thread; the refresh
                // runs after 1000 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        refreshList(page, pagesize);
                        // The header is finished right after the request is enqueued, not when its
                        // response arrives.
                        springView.onFinishFreshAndLoad();
                    }
                }, 1000);
            } else {
                // Offline: just close the header without requesting.
                springView.onFinishFreshAndLoad();
            }
        }
    }

    @Override
    public void onSpringLoadmore() {
        if (ConstantUtil.CZDP_ID != null && !"".equals(ConstantUtil.CZDP_ID)) {
            if (ToolNetwork.checkNetwork()) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: with totalPage 3, page 2 advances to 3 and loads it; page 3
                        // shows the toast and requests nothing.
                        if (totalPage >page) {
                            page = page + 1;
                            loadMoreList(page, pagesize);
                        }else {
                            ToolToast.showShort(HomeFindActivity.this,getString(R.string.toast_no_more_data));
                        }
                        // The footer is finished in both branches, before any response arrives.
                        springView.onFinishFreshAndLoad();
                    }
                }, 1000);
            } else {
                // Offline: just close the footer; page is not advanced.
                springView.onFinishFreshAndLoad();
            }
        }
    }
}
