/*
 * Shows store search results for the keyword passed in through start. init builds a header view
 * holding its own list of matching stores and an empty-result placeholder, and adds it above the
 * main list of recommended stores. doBusiness sends the first request, which initRequestData
 * builds from the keyword, the selected city and coordinates, the page values and the chosen
 * labels. onSuccess fills both lists, and only the first response loads the label menu. Label
 * choices from the menu and pull-to-refresh resend the request with the current labels.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.offlineStore;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseLepinActivity;
import com.obnonia.renmaituanJinguoZhang.base.BaseRvAdapter;
import com.obnonia.renmaituanJinguoZhang.car.util.net.NetCallback;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.di.component.ActivityComponent;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.OfflineCommitObjEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.OfflineSearchStoreEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.home.presenter.LePinPrestener;
import com.obnonia.renmaituanJinguoZhang.sotre.adapter.ApStore;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.LableSearchEntity;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.PreferentialInfo;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O.view.CateScreeningLayout;
import com.obnonia.renmaituanJinguoZhang.util.ToolNetwork;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Receives search responses through NetCallback, label selections through CateListener, and
 * pull-to-refresh through LoadingListener.
 */
public class OfflineSearchStoreActivity extends BaseLepinActivity implements NetCallback<OfflineSearchStoreEntity> , CateScreeningLayout.CateListener, XRecyclerView.LoadingListener {

    @BindView(R.id.find_back)
    LinearLayout findBack;
    @BindView(R.id.find_search)
    LinearLayout findSearch;
    @BindView(R.id.search_menu)
    CateScreeningLayout searchMenu;
    @BindView(R.id.result_rv)
    XRecyclerView resultRv;
    @BindView(R.id.find_edit)
    EditText findEdit;
    @BindView(R.id.find_cancle)
    LinearLayout findCancle;
    /**
     * Set once in initParms and sent unchanged in every request; the screen has no way to edit it.
     */
    private String keyword;
    /**
     * The header adapter holds the stores that match the search; baseRvAdapter below holds the
     * recommended stores.
     */
    BaseRvAdapter baseHeadRvAdapter;
    BaseRvAdapter baseRvAdapter;
    @Inject
    LePinPrestener lepinPrestener;
    /**
     * Both go into each request as strings; nothing here changes them, so every request asks for
     * page "1" with size "100".
     */
    private int page = 1;
    private int pagesize = 100;
    /**
     * Labels chosen in the menu. Empty for the first request; lableData refills it for later ones.
     */
    List<LableSearchEntity> searchParams = new ArrayList<>();
    private LinearLayout headMsg;
    private XRecyclerView headRv;
    private LinearLayout empty_search;
    private LinearLayoutManager layoutManager;
    View headview;
    /**
     * Lets the label menu be built from the first successful response only, so later responses do
     * not reset what the user picked.
     */
    private boolean isFirstRefresh = true;
    private LinearLayoutManager headlayoutManager;

    public static void start(Context context, String keyword) {
        Intent intent = new Intent(context, OfflineSearchStoreActivity.class);
        intent.putExtra("keyword", keyword);
        context.startActivity(intent);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_search_storeo2o;
    }

    @Override
    public void initParms(Bundle parms) {
        super.initParms(parms);
        // Expects the "keyword" extra that start puts in; if it is absent, getString gives null
        // and that null is shown and sent.
        keyword = parms.getString("keyword");
    }

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle = TitleBar.THEME_STYLE.WHITE_STYLE;
    }

    @Override
    public void injectActiviy(ActivityComponent activityComponent) {
        super.injectActiviy(activityComponent);
        activityComponent.inject(this);
    }

    @Override
    public String setBannerTitle() {
        return "";
    }

    @Override
    public void init() {
        super.init();
        hiddeTitleBar();
        // The box only displays the keyword here, and cancel is hidden; tapping find_search closes
        // this screen (see onViewClicked).
        findEdit.setEnabled(false);
        findEdit.setText(keyword);
        findCancle.setVisibility(View.GONE);
        // 头部RV
        headview = LayoutInflater.from(this).inflate(R.layout.rvfoot_search_storeo2o, null);
        headMsg = headview.findViewById(R.id.foot_msg);
        headRv = headview.findViewById(R.id.head_rv);
        empty_search = headview.findViewById(R.id.empty_search);
        headlayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        headlayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        headRv.setLayoutManager(headlayoutManager);
        // Refresh and load-more are turned off on the inner list because the outer resultRv drives
        // refreshing.
        headRv.setPullRefreshEnabled(false);
        headRv.setLoadingMoreEnabled(false);
        headRvAdapter();
        // 发现更多RV
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        resultRv.setLayoutManager(layoutManager);
        resultRv.setRefreshProgressStyle(22);
        // Only pull-to-refresh is enabled on the outer list, and it calls onRefresh.
        resultRv.setLoadingMoreEnabled(false);
        resultRv.setLoadingListener(this);
        resultRv.setArrowImageView(R.mipmap.iconfont_downgrey);
        // The header sits above the recommended stores, so matches appear first.
        resultRv.addHeaderView(headview);
        resultRvAdapter();

    }

    @Override
    public void doBusiness() {
        // The response comes back through onSuccess or onFail on this activity.
        lepinPrestener.findSearchStore(initRequestData(), this);
    }

    /**
     * The ConstantUtil values are read at call time, so a refresh uses whatever city and
     * coordinates are selected then. For example, page 1 and pagesize 100 become "1" and "100".
     */
    private OfflineCommitObjEntity initRequestData() {
        OfflineCommitObjEntity commitObjs = new OfflineCommitObjEntity();
        commitObjs.setCity(ConstantUtil.SELECT_CITY);
        commitObjs.setKeyword(keyword);
        commitObjs.setLat(ConstantUtil.SELECT_LATITUDE);
        commitObjs.setLng(ConstantUtil.SELECT_LONGITUDE);
        commitObjs.setPage("" + page);
        commitObjs.setSize("" + pagesize);
        commitObjs.setSearchParams(searchParams);
        return commitObjs;
    }


    public void headRvAdapter() {
        baseHeadRvAdapter = new ApStore(this);
        headRv.setAdapter(baseHeadRvAdapter);
    }


    public void resultRvAdapter() {
        baseRvAdapter = new ApStore(this);
        resultRv.setAdapter(baseRvAdapter);
    }

    /**
     * Builds one unattached row for a promotion. FULL_REDUCE gets the shopping icon and DISCOUNT
     * the group icon; any other type keeps the layout's default drawable.
     */
    public View factoryText(PreferentialInfo info) {
        View item = LayoutInflater.from(this).inflate(R.layout.item_preferential, null);
        TextView preferentialText = item.findViewById(R.id.preferential_text);
        if ("FULL_REDUCE".equals(info.getActivitiesType())) {
            preferentialText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ico_shopping, 0, 0, 0);
        } else if ("DISCOUNT".equals(info.getActivitiesType())) {
            preferentialText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ico_group, 0, 0, 0);
        }
        preferentialText.setText(info.getDescribe());
        return item;
    }

    /**
     * Back and search both close the screen.
     */
    @OnClick({R.id.find_back, R.id.find_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.find_back:
                finish();
                break;
            case R.id.find_search:
                finish();
                break;
        }
    }

    @Override
    public void onSuccess(OfflineSearchStoreEntity offlineSearchStoreEntity) {
        if (isFirstRefresh) {
            isFirstRefresh = false;
            // Only runs on the first response, when it fills the menu with the response labels and
            // registers this activity to receive selections.
            searchMenu.initData(offlineSearchStoreEntity.getLabel());
            searchMenu.setCateList(this);
        }
        // Recommendations are rebound on every response.
        baseRvAdapter.bindData(offlineSearchStoreEntity.getYouLike());
        baseRvAdapter.notifyDataSetChanged();
        // If at least one store matches, the list is shown. With zero matches, the list is hidden
        // and the placeholder shown, while the older matches stay bound but out of sight.
        if (offlineSearchStoreEntity.getContent().size() > 0) {
            headRv.setVisibility(View.VISIBLE);
            empty_search.setVisibility(View.GONE);
            baseHeadRvAdapter.bindData(offlineSearchStoreEntity.getContent());
            baseHeadRvAdapter.notifyDataSetChanged();
        } else {
            headRv.setVisibility(View.GONE);
            empty_search.setVisibility(View.VISIBLE);
        }


    }

    /**
     * A failed request changes nothing on screen, so both lists keep their last data.
     */
    @Override
    public void onFail(String msg) {

    }

    @Override
    public void lableData(List<LableSearchEntity> list) {
        // Refills this screen's own list with the listener's labels (the menu hands back the same
        // list each time), so the next request sends exactly the labels just chosen.
        searchParams.clear();
        searchParams.addAll(list);
        // The response goes to onSuccess again, but the menu is left as it is because
        // isFirstRefresh is already false.
        lepinPrestener.findSearchStore(initRequestData(), this);
    }

    @Override
    public void onRefresh() {
        // Waits one second and then resends the current request. The refresh indicator is stopped
        // as soon as the request is sent, without waiting for the response; with no network it is
        // simply stopped.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ToolNetwork.checkNetwork()) {
                    lepinPrestener.findSearchStore(initRequestData(), OfflineSearchStoreActivity.this);
                    resultRv.refreshComplete();
                } else {
                    resultRv.refreshComplete();
                }

            }
        }, 1000);
    }

    @Override
    public void onLoadMore() {

    }
}
