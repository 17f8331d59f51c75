/*
 * Lists one store's product categories. start() passes the store code, and init asks the injected
 * presenter for that store's categories. The presenter answers through the cateList callback,
 * which replaces the list and rebuilds the layout with one StCategoryView per entry. The "all"
 * button opens a product search scoped to the same store code. The presenter is injected through
 * injectActiviy and handed to the base class by setPresenter.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.ui.storeB2C;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.MvpActivity;
import com.obnonia.renmaituanJinguoZhang.base.MvpPresenter;
import com.obnonia.renmaituanJinguoZhang.base.MvpView;
import com.obnonia.renmaituanJinguoZhang.di.component.MvpComponent;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.CommodityTypeTwoInfosEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.home.LePinSearchProductActivity;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.BeStoreCategory;
import com.obnonia.renmaituanJinguoZhang.sotre.persenter.StoreCategoryPresenter;
import com.obnonia.renmaituanJinguoZhang.sotre.view.StoreCategoryView;
import com.obnonia.renmaituanJinguoZhang.sotre.widget.StCategoryView;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 实体店全部分类
 */

public class StoreCategoryActivity extends MvpActivity implements StoreCategoryView {

    @BindView(R.id.category_layout)
    LinearLayout categoryLayout;
    @BindView(R.id.category_all)
    TextView categoryAll;
    /**
     * Holds the entries from the most recent non-empty cateList reply; refresh draws only from
     * this list.
     */
    List<CommodityTypeTwoInfosEntity> categories = new ArrayList<>();
    private String storeCode;
    @Inject
    StoreCategoryPresenter storeCategoryPresenter;

    @Override
    public void config(Bundle savedInstanceState) {
        super.config(savedInstanceState);
        themeStyle = TitleBar.THEME_STYLE.WHITE_STYLE;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_store_category;
    }

    @Override
    public void initParms(Bundle parms) {
        // Emptied whenever parameters are read, so the views show only categories delivered later
        // through cateList.
        categories.clear();
        storeCode = parms.getString("storeCode");
    }

    @Override
    public void init() {
        initTitleBar(getString(R.string.tit_store_cate));
        // With entries present it only redraws; otherwise it asks the presenter for this store's
        // categories, and the result comes back through cateList.
        if (categories != null && categories.size() > 0) {
            refresh();
        } else {
            storeCategoryPresenter.goodsCategory(storeCode);
        }

    }

    public void refresh() {
        // Clearing the old rows first keeps repeated refresh calls from adding the same categories
        // twice.
        categoryLayout.removeAllViews();
        for (CommodityTypeTwoInfosEntity item : categories) {
            // Each row gets storeCode as well, so a tap on a row stays inside this store.
            categoryLayout.addView(new StCategoryView(mContext, item,storeCode));
        }
    }

    @OnClick({R.id.category_all})
    public void onClick(View v) {

        // Only storeCode and the literal "2" are non-empty among the positional arguments.
        LePinSearchProductActivity.start(this, "", storeCode, "", "2","");
    }

    @Override
    protected MvpPresenter setPresenter() {
        return storeCategoryPresenter;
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
     * initParms reads back only the storeCode extra, under the same key used here.
     */
    public static void start(StoreB2CActivity storeB2CActivity, String storeCode, ArrayList<BeStoreCategory> storeCategoryList) {
        Intent intent = new Intent(storeB2CActivity, StoreCategoryActivity.class);
        intent.putExtra("cateList", storeCategoryList);
        intent.putExtra("storeCode", storeCode);
        storeB2CActivity.startActivity(intent);
    }

    @Override
    public void cateList(List<CommodityTypeTwoInfosEntity> list) {
        // A null or empty reply leaves the list and views unchanged, so the rows already shown
        // stay on screen.
        if (list != null && list.size() > 0) {
            categories.clear();
            categories.addAll(list);
            refresh();
        }
    }
}
