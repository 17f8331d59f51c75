/*
 * Shows a paged, filterable list of stores for a keyword and location. start packs the search
 * parameters into Intent extras, and initParms reads them back under the same keys. init builds
 * the list and fires the first search through foodPresenter. Results come back through contentList
 * and labelList. Pull-to-refresh and load-more go through httpData, and a filter change goes
 * through the CateScreeningLayout listener; both reuse the last chosen labels.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseRvAdapter;
import com.obnonia.renmaituanJinguoZhang.base.MvpActivity;
import com.obnonia.renmaituanJinguoZhang.base.MvpPresenter;
import com.obnonia.renmaituanJinguoZhang.base.MvpView;
import com.obnonia.renmaituanJinguoZhang.di.component.MvpComponent;
import com.obnonia.renmaituanJinguoZhang.sotre.adapter.ApStore;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.LableSearchEntity;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.SortingEntity;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.StoreEntity;
import com.obnonia.renmaituanJinguoZhang.sotre.persenter.FoodPresenter;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O.view.CateScreeningLayout;
import com.obnonia.renmaituanJinguoZhang.sotre.view.FoodView;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FoodActivity extends MvpActivity implements FoodView, XRecyclerView.LoadingListener{

    @BindView(R.id.iRecyclerView)
    XRecyclerView iRecyclerView;
    private LinearLayoutManager layoutManager;

    @BindView(R.id.cateScreening)
    CateScreeningLayout cateScreening;

    private BaseRvAdapter adapterPreferential;

    /**
     * Backing list handed to the adapter in recommendedStoreList; contentList only edits this
     * object and notifies, so it must stay the same list that was passed to bindData.
     */
    private List<StoreEntity> testStoreList = new ArrayList<>();

    private String lng;
    private String lat;
    private String city;
    private String keyWord;
    private String title;
    private String businessCode;

    /**
     * Filter labels last chosen in cateScreening; null until the listener fires, so searches
     * before any filter choice send no labels.
     */
    private List<LableSearchEntity> currentLable;

    @Inject
    FoodPresenter foodPresenter;

    @Override
    public void config(Bundle savedInstanceState) {
        super.config(savedInstanceState);
        themeStyle= TitleBar.THEME_STYLE.WHITE_STYLE;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_cate;
    }

    @Override
    public void initParms(Bundle parms) {
        Bundle bundle = parms;
        // Keys here must match the extras written in start; the "code" extra becomes businessCode.
        keyWord = (String) bundle.get("keyWord");
        lat = (String) bundle.get("lat");
        lng = (String) bundle.get("lng");
        businessCode = (String) bundle.get("code");
        city = (String) bundle.get("city");
        title = (String) bundle.get("title");
    }

    public static void start(Context context, String lng, String lat,String city, String keyWord,String code,String title) {
        Intent intent = new Intent(context, FoodActivity.class);
        intent.putExtra("keyWord",keyWord);
        intent.putExtra("lat",lat);
        intent.putExtra("lng",lng);
        intent.putExtra("city",city);
        intent.putExtra("code",code);
        intent.putExtra("title",title);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        initTitleBar(title);

        layoutManager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
        initRefresh(layoutManager, iRecyclerView);

        cateScreening.setCateList(listener);
        // The adapter is created before the first search so that contentList has an adapter to
        // notify when results arrive.
        recommendedStoreList();
        // First search passes null labels and true as the last argument, while later searches send
        // currentLable and false; page size is fixed at "20".
        foodPresenter.searchList(city,keyWord,lat,lng,String.valueOf(mPager),"20",businessCode,null,true);
    }

    @Override
    public void httpData() {
        // Reloads with the current mPager and the last chosen labels, so paging keeps the active
        // filter.
        foodPresenter.searchList(city, keyWord, lat, lng, String.valueOf(mPager), "20",businessCode,currentLable,false);
    }

    public void recommendedStoreList(){
        adapterPreferential = new ApStore(this);
        iRecyclerView.setAdapter(adapterPreferential);
        adapterPreferential.bindData(testStoreList);
        adapterPreferential.notifyDataSetChanged();

    }

    @Override
    protected MvpPresenter setPresenter() {
        return foodPresenter;
    }

    @Override
    public MvpView getView() {
        return this;
    }

    @Override
    public void injectActiviy(MvpComponent activityComponent) {
        activityComponent.inject(this);
    }

    /**
     * On page 1 the old rows are dropped before appending; for example, a page-1 response of 20
     * stores replaces the list, and a later page adds its rows after the existing ones.
     */
    @Override
    public void contentList(List<StoreEntity> contentList) {
        if (mPager == 1) {
            testStoreList.clear();
        }
        testStoreList.addAll(contentList);
        adapterPreferential.notifyDataSetChanged();
    }

    @Override
    public void labelList(List<SortingEntity> lables) {
        cateScreening.initData(lables);
    }

    CateScreeningLayout.CateListener listener = new CateScreeningLayout.CateListener() {
        @Override
        public void lableData(List<LableSearchEntity> list) {
            currentLable = list;
            // Resets to page 1 so the next contentList clears the old results instead of appending
            // the filtered ones to them.
            mPager = 1;
            foodPresenter.searchList(city, keyWord, lat, lng, String.valueOf(mPager), "20",businessCode,currentLable,false);
        }
    };

}
