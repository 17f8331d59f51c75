/*
 * Shows a two-pane category browser: a left list of top-level categories, and a right list of
 * second-level groups that each hold a three-column grid of third-level items. The presenter
 * injected in injectActiviy drives the data. doBusiness asks for all top-level types, and
 * onAllCommodityTypeSuccess binds them, marks the first one selected and asks for its children.
 * Each later tap on a left item does the same for that item. onFindTypeInfosByFatherCodeSuccess
 * fills the header banner and the right list. Tapping a grid item opens LePinSearchProductActivity
 * with that item's path, and the search bar opens BeforeSearchActivity.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseLepinActivity;
import com.obnonia.renmaituanJinguoZhang.base.BaseRvAdapter;
import com.obnonia.renmaituanJinguoZhang.base.BaseRvViewHolder;
import com.obnonia.renmaituanJinguoZhang.di.component.ActivityComponent;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.CatelogyChildEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.CatelogyChildListEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.CatelogyChildResult;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.CatelogyListEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.home.presenter.LePinPrestener;
import com.obnonia.renmaituanJinguoZhang.lepin.view.CategoryView;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;

import java.util.List;

import javax.inject.Inject;

/**
 * Describe:乐品分类
 */
public class LePinCategoryActivity extends BaseLepinActivity implements CategoryView {
    @Inject
    LePinPrestener lepinPrestener;

    @Override
    public void initParms(Bundle parms) {
        super.initParms(parms);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, LePinCategoryActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle = TitleBar.THEME_STYLE.WHITE_STYLE;
    }

    @Override
    public void injectActiviy(ActivityComponent activityComponent) {
        // Injection must come before setPresenter, or lepinPrestener would still be null when it
        // is handed to the base class.
        super.injectActiviy(activityComponent);
        activityComponent.inject(this);
        setPresenter(lepinPrestener, this);
    }

    @Override
    public String setBannerTitle() {
        return "";
    }


    @Override
    public void init() {
        super.init();
        hiddeTitleBar();
        // The search bar here is only a tap target that opens BeforeSearchActivity, so the text
        // field and cancel button are hidden.
        findEdit.setVisibility(View.GONE);
        findCancle.setVisibility(View.GONE);
        // The header must be inflated before initChildRecycleView adds it to the right list.
        // categoryImg is kept so the banner can be set on each child result.
        view = LayoutInflater.from(this).inflate(R.layout.rvitem_category_child_header, null);
        categoryImg = (ImageView) view.findViewById(R.id.category_img);
        parentRecycle.setLayoutManager(new LinearLayoutManager(this));
        initParentRecycleView();
        childRecycle.setLayoutManager(new LinearLayoutManager(this));
        initChildRecycleView();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_lepin_category;
    }

    @Override
    public void doBusiness() {
        // The matching dismissfxLoading runs in both the success and the fail callback.
        showLoading();
        lepinPrestener.findAllCommodityType();
    }

    @BindView(R.id.find_back)
    LinearLayout findBack;
    @BindView(R.id.find_cancle)
    LinearLayout findCancle;
    @BindView(R.id.find_edit)
    EditText findEdit;
    @BindView(R.id.find_search)
    LinearLayout findSearch;
    @BindView(R.id.parent_recycle)
    XRecyclerView parentRecycle;
    @BindView(R.id.child_recycle)
    XRecyclerView childRecycle;
    @BindView(R.id.find_search_center)
    RelativeLayout findSearchCenter;

    private BaseRvAdapter parment_baseRvAdapter;
    private BaseRvAdapter child_baseRvAdapter;
    private View view;

    public void initParentRecycleView() {
        // Paging and pull-to-refresh are off; each presenter result replaces the whole list.
        parentRecycle.setLoadingMoreEnabled(false);
        parentRecycle.setPullRefreshEnabled(false);
        initParentRvItemData();
        parentRecycle.setAdapter(parment_baseRvAdapter);
    }

    /**
     * Holds the top-level list from the last successful load. The left row click handler walks it
     * to clear the selection; rows exist only after it is set, so it is not null there.
     */
    private List<CatelogyListEntity> data;

    public void initChildRecycleView() {
        childRecycle.setLoadingMoreEnabled(false);
        childRecycle.setPullRefreshEnabled(false);
        childRecycle.addHeaderView(view);
        initChildRvItemData();
        childRecycle.setAdapter(child_baseRvAdapter);
    }


    private void initParentRvItemData() {
        parment_baseRvAdapter = new BaseRvAdapter<CatelogyListEntity>(this, R.layout.rvitem_category_parment) {
            @Override
            public void convert(BaseRvViewHolder holder, final CatelogyListEntity catelogyListEntity, int position) {
                holder.setTvText(R.id.category_name, catelogyListEntity.getValue());
                TextView categoryName = holder.getTextView(R.id.category_name);
                // Selection is kept on the entities rather than in the adapter, so each
                // notifyDataSetChanged restyles the rows from those flags.
                if (catelogyListEntity.isSelect()) {
                    categoryName.setBackgroundResource(R.drawable.bg_category_sel);
                } else {
                    categoryName.setBackgroundResource(R.drawable.bg_category_nor);
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Every flag is cleared first so that exactly one row is highlighted after
                        // the refresh.
                        for (CatelogyListEntity listEntity : data) {
                            listEntity.setSelect(false);
                        }
                        catelogyListEntity.setSelect(true);
                        parment_baseRvAdapter.notifyDataSetChanged();
                        showLoading();
                        // Loads the children of the tapped category. The reply arrives in
                        // onFindTypeInfosByFatherCodeSuccess and replaces the right list.
                        lepinPrestener.findTypeInfosByFatherCode(catelogyListEntity.getCode());
                    }
                });
            }
        };
    }


    private CatelogyChildResult catelogyChildResult;

    private ImageView categoryImg;

    private void initChildRvItemData() {
        child_baseRvAdapter = new BaseRvAdapter<CatelogyChildEntity>(this, R.layout.rvitem_category_child) {
            @Override
            public void convert(BaseRvViewHolder holder, final CatelogyChildEntity catelogyChildEntity, int position) {
                holder.setTvText(R.id.category_name, catelogyChildEntity.getValue());
                // Each second-level row gets a new 3-column grid and adapter on every bind, so a
                // recycled row shows only the current group's items.
                XRecyclerView mOrderRv = (XRecyclerView) holder.getView(R.id.item_recycle);
                GridLayoutManager layoutManager = new GridLayoutManager(LePinCategoryActivity.this, 3);
                mOrderRv.setLayoutManager(layoutManager);
                mOrderRv.setLoadingMoreEnabled(false);
                mOrderRv.setPullRefreshEnabled(false);
                BaseRvAdapter baseProductRvAdapter = new BaseRvAdapter<CatelogyChildListEntity>(LePinCategoryActivity.this, R.layout.rvitem_category_child_img) {
                    @Override
                    public void convert(BaseRvViewHolder twoholder, final CatelogyChildListEntity catelogyChildListEntity, int position) {
                        twoholder.setGlideImgResource(R.id.category_img, catelogyChildListEntity.getIcon());
                        twoholder.setTvText(R.id.category_name, catelogyChildListEntity.getValue());
                        twoholder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Searches by category path with kind "2" and the item's name as
                                // the last argument; the keyword and store code are empty.
                                LePinSearchProductActivity.start(LePinCategoryActivity.this, "", "",
                                        catelogyChildListEntity.getPath(), "2", catelogyChildListEntity.getValue());
                            }
                        });
                    }
                };
                mOrderRv.setAdapter(baseProductRvAdapter);
                baseProductRvAdapter.bindData(catelogyChildEntity.getCommodityTypeThreeInfosResponses());
                baseProductRvAdapter.notifyDataSetChanged();
            }
        };
    }


    @OnClick({R.id.find_back, R.id.find_search_center,R.id.find_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.find_back:
                finish();
                break;
            case R.id.find_search_center:
                // Both the centre box and the search icon open the history screen with an empty
                // store code, so history is shown and saved there.
                BeforeSearchActivity.start(this,"","","");
                break;
            case R.id.find_search:
                BeforeSearchActivity.start(this,"","","");
                break;
        }
    }

    @Override
    public void onAllCommodityTypeSuccess(List<CatelogyListEntity> data) {
        dismissfxLoading();
        this.data = data;
        parment_baseRvAdapter.bindData(data);
        parment_baseRvAdapter.notifyDataSetChanged();
        // An empty result leaves both lists empty and sends no child request. Otherwise the first
        // category is flagged and its children are fetched without showing the loading indicator
        // again.
        if (data.size() > 0) {
            data.get(0).setSelect(true);
            lepinPrestener.findTypeInfosByFatherCode(data.get(0).getCode());
        }
    }

    @Override
    public void onAllCommodityTypeFail(String msg) {
        // On failure both lists keep whatever they showed before.
        dismissfxLoading();
    }

    @Override
    public void onFindTypeInfosByFatherCodeSuccess(CatelogyChildResult catelogyChildResult) {
        dismissfxLoading();
        // The banner sits in the right list's header. It is hidden when the new result has no
        // image, so the previous category's image does not stay on screen.
        if (ToolValidate.isNotEmpty(catelogyChildResult.getAdvertPhoto())) {
            ToolFresco.glideDisplayImage(LePinCategoryActivity.this, catelogyChildResult.getAdvertPhoto(), categoryImg);
            categoryImg.setVisibility(View.VISIBLE);
        } else {
            categoryImg.setVisibility(View.GONE);
        }
        this.catelogyChildResult = catelogyChildResult;
        // getTwoTypes supplies the second-level rows, and their nested grids read
        // getCommodityTypeThreeInfosResponses.
        child_baseRvAdapter.bindData(catelogyChildResult.getTwoTypes());
        child_baseRvAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFindTypeInfosByFatherCodeFail(String msg) {
        dismissfxLoading();
    }
}
