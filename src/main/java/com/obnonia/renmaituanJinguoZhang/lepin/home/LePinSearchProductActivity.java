/*
 * Shows search results as a two-column product grid, fetched page by page through the injected
 * presenter, with a right-hand drawer for filters. The launch extras read in initParms (storeCode,
 * catePath, content, kindType, cateStr) decide what is sent and whether the filter tab or the
 * share area is shown. The fields page, totalPage, sortField, sortselect and lableJson carry state
 * between sort taps, refresh, load-more and the onSuccess/onFail callbacks. A response that
 * arrives while page is 1 replaces the list, and later pages are appended to it. In the drawer, a
 * main filter fragment sits at the root; category and brand fragments are pushed over it on the
 * back stack and unwound by the back key.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseLepinActivity;
import com.obnonia.renmaituanJinguoZhang.base.BaseRvAdapter;
import com.obnonia.renmaituanJinguoZhang.base.BaseRvViewHolder;
import com.obnonia.renmaituanJinguoZhang.car.util.net.NetCallback;
import com.obnonia.renmaituanJinguoZhang.di.component.ActivityComponent;
import com.obnonia.renmaituanJinguoZhang.eventEntity.NotifBrankEvent;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.BaseChildrenDtoEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.CommodityQueryInitEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.CommodityTypeThreeInfosEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.HomeModeCommodityEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.LepinSearchRequestEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.ScreeningEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.SearchResultEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.SortFiledEnum;
import com.obnonia.renmaituanJinguoZhang.lepin.home.fr.RightAllCateFragment;
import com.obnonia.renmaituanJinguoZhang.lepin.home.fr.RightBrandFragment;
import com.obnonia.renmaituanJinguoZhang.lepin.home.fr.RightMainFragment;
import com.obnonia.renmaituanJinguoZhang.lepin.home.presenter.LePinPrestener;
import com.obnonia.renmaituanJinguoZhang.lepin.view.LePinSearchView;
import com.obnonia.renmaituanJinguoZhang.util.StringUtils;
import com.obnonia.renmaituanJinguoZhang.util.ToolFastJson;
import com.obnonia.renmaituanJinguoZhang.util.ToolNetwork;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * @Description 搜索商品列表
 */
public class LePinSearchProductActivity extends BaseLepinActivity implements NetCallback, XRecyclerView.LoadingListener, LePinSearchView {
    private boolean issearch = false;
    @BindView(R.id.search_rv)
    XRecyclerView searchRv;
    @BindView(R.id.find_edit)
    EditText findEdit;
    @BindView(R.id.iv_back_find)
    ImageView ivBackFind;
    @BindView(R.id.find_share_ll)
    LinearLayout findShareLl;
    @BindView(R.id.find_left_ll)
    LinearLayout findLeftLl;
    @BindView(R.id.iv_back_ll)
    LinearLayout ivBackLl;
    @BindView(R.id.find_top)
    LinearLayout findTop;
    /**
     * Filled by activityComponent.inject(this) in injectActiviy. Every list and filter request
     * goes through it.
     */
    @Inject
    public LePinPrestener lepinPrestener;
    @BindView(R.id.sort_synthesize)
    TextView sortSynthesize;
    @BindView(R.id.sort_sales)
    TextView sortSales;
    @BindView(R.id.sort_new)
    TextView sortNew;
    @BindView(R.id.sort_price)
    TextView sortPrice;
    @BindView(R.id.sort_price_ll)
    LinearLayout sortPriceLl;
    @BindView(R.id.sort_filter)
    TextView sortFilter;
    @BindView(R.id.sort_ll)
    LinearLayout sortLl;
    @BindView(R.id.sort_li)
    View sortLi;
    @BindView(R.id.sort_line)
    View sortLine;

    /**
     * Page being requested, counted from 1. Refresh, sort taps and findQuery reset it to 1,
     * load-more increments it, and onFail steps it back.
     */
    private int page = 1;
    /**
     * Sent only on the request built from fields. A labelled query resends whatever its stored
     * JSON carries.
     */
    private int pageSize = 20;
    /**
     * Rows bound to the adapter. They are cleared only when a response arrives while page is 1.
     */
    private List<HomeModeCommodityEntity> mallinfos = new ArrayList<>();
    private List<ScreeningEntity> screeningEntities = new ArrayList<>();
    private BaseRvAdapter lepin_baseRvAdapter;
    private GridLayoutManager lepin_lmg;
    /**
     * Taken from the last successful response and 0 before any. So a load-more before the first
     * result moves page from 1 to 2, finds 2 > 0 and marks the list as having no more.
     */
    private int totalPage;
    @BindView(R.id.empty_view)
    View emptyView;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.drawer_fragment)
    FrameLayout drawerFragment;
    private RightMainFragment rightMainFragment;
    /**
     * Filter data set by findCateList and null until then. addAllCate checks for null, while
     * addBrand and selectCateSearch expect it to be set already.
     */
    private CommodityQueryInitEntity commodityQueryInitEntity;
    private RightAllCateFragment rightAllCateFragment;
    private FragmentManager fragmentManager;
    private RightBrandFragment rightBrandFragment;
    //门店大类
    private String storeCode = "";
    //二级类型
    private String catePath = "";
    //搜索内容
    private String content = "";
    //区分是否跳转到线下购物大类
    private String kindType = "2";
    /**
     * Text shown in the search box when content is empty.
     */
    public String cateStr;


    /**
     * Sent as the string sortFlag. It is 2 for the comprehensive, sales and newest tabs; each
     * price tap flips it between 2 and 1.
     */
    private int sortselect = 2;
    private String sortField = SortFiledEnum.comprehensive.toString();
    /**
     * JSON snapshot of commodityQueryInitEntity, rewritten on each findCateList.
     */
    public String commodityCaher;
    /**
     * Same view as emptyView, looked up again in init so a tap on it can trigger a refresh.
     */
    private View emptyLl;
    /**
     * Rebuilt from scratch on every request that has no labelled JSON.
     */
    private LepinSearchRequestEntity lepinSearchRequestEntity;
    /**
     * 商品列表item间隔
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        /**
         * Worked example with space 10: position 0 gets outRect (10, 10, 10, 10), and every other
         * position gets (10, 0, 10, 10), so rows are separated only by the upper row's bottom
         * padding.
         */
        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            outRect.right = space;
            outRect.bottom = space;
            if (parent.getChildLayoutPosition(view) == 0) {
                outRect.top = space;
            } else {
                outRect.top = 0;
            }
        }
    }

    /**
     * Puts all five values under the keys that initParms reads back, so the names must stay in
     * step.
     */
    public static void start(Context context, String content, String storeCode, String catePath, String kindType,String cateStr) {
        Intent intent = new Intent(context, LePinSearchProductActivity.class);
        intent.putExtra("storeCode", storeCode);
        intent.putExtra("catePath", catePath);
        intent.putExtra("content", content);
        intent.putExtra("kindType", kindType);
        intent.putExtra("cateStr", cateStr);
        context.startActivity(intent);
    }

    @Override
    public void initParms(Bundle parms) {
        super.initParms(parms);
        storeCode = (String) parms.get("storeCode");
        catePath = (String) parms.get("catePath");
        content = parms.getString("content", "");
        kindType = (String) parms.get("kindType");
        cateStr=parms.getString("cateStr", "");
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
        return null;
    }

    /**
     * Runs on the main thread for the event bus. It toasts the number of selected brands and
     * forwards the selection to the main drawer fragment created in init.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void notifBrank(NotifBrankEvent selectList) {
        ToolToast.showShort(this, "" + selectList.getSelectList().size());
        rightMainFragment.notifBrank(selectList);
    }

    /**
     * Forwards a chosen category to the main drawer fragment on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void notifCategory(CommodityTypeThreeInfosEntity selectCate) {
        rightMainFragment.notifCategory(selectCate);
    }

    @Override
    public void init() {
        super.init();
        hiddeTitleBar();
        // The box shows the search text, or cateStr when no text was given. Requests still send
        // content, not the box.
        if(StringUtils.isEmptyString(content)){
            findEdit.setText(cateStr);
        }else{
            findEdit.setText(content);
        }
        emptyLl = findViewById(R.id.empty_view);
        // Tapping the empty view reruns the search through onRefresh, after its one-second delay.
        emptyLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });


        // Two columns per row. SpacesItemDecoration adds 10 px around the cells.
        lepin_lmg = new GridLayoutManager(this, 2);
        searchRv.setLayoutManager(lepin_lmg);
        searchRv.addItemDecoration(new SpacesItemDecoration(10));

        searchRv.setEmptyView(emptyLl);
        searchRv.setRefreshProgressStyle(22);
        searchRv.setLoadingMoreProgressStyle(7);
        searchRv.setArrowImageView(R.mipmap.iconfont_downgrey);
        searchRv.setLoadingListener(this);
        // Binds the presenter to this view, so results come back through findCateList and
        // selectCateSearch.
        setPresenter(lepinPrestener, this);

        //搜索后右边寸层布局
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        rightMainFragment = new RightMainFragment();
        rightAllCateFragment = new RightAllCateFragment();
        rightBrandFragment = new RightBrandFragment();

        // The main drawer fragment offers its category entry only when the search was not opened
        // for a category path.
        if (StringUtils.isEmptyString(catePath)) {
            rightMainFragment.isShowCate = true;
        } else {
            rightMainFragment.isShowCate = false;
        }


        // The adapter must exist before setAdapter two lines below. resetFragment needs
        // rightMainFragment created just above.
        initRvItemData();
        resetFragment();
        searchRv.setAdapter(lepin_baseRvAdapter);
        // Store searches hide the filter tab and show the share area; other searches do the
        // reverse.
        if(ToolValidate.isNotEmpty(storeCode)){
            sortFilter.setVisibility(View.GONE);
            findShareLl.setVisibility(View.VISIBLE);
        }else{
            sortFilter.setVisibility(View.VISIBLE);
            findShareLl.setVisibility(View.GONE);
        }
    }
    String lableJson = null;
    /**
     * The JSON is kept so that refresh, sort taps and load-more go on repeating this same labelled
     * query, with their own sort and page; its first page replaces the list.
     */
    public void findQuery(String json){
        lableJson = json;
        page = 1;
        requestQuery(null, sortField, sortselect);
    }
    /**
     * Does nothing until filter data with second-level types has arrived. Otherwise it slides the
     * all-categories page over the main drawer fragment and adds it to the back stack, so back
     * returns to the main fragment.
     */
    public void addAllCate() {
        if (commodityQueryInitEntity != null && commodityQueryInitEntity.getTwoTypes() != null) {
            rightAllCateFragment.initData(commodityQueryInitEntity.getTwoTypes());
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.setCustomAnimations(R.anim.push_left_in, R.anim.push_left_in, R.anim.back_left_in,
                    R.anim.back_right_out);
            ft.replace(R.id.drawer_fragment, rightAllCateFragment);
            ft.addToBackStack(null);
            ft.commit();
        }
    }

    /**
     * Loads brands and their index letters from the stored filter data. A non-null selectBrand is
     * shown as already chosen; null leaves the fragment's earlier selection. The page goes on the
     * back stack like the category page.
     */
    public void addBrand(List<BaseChildrenDtoEntity> selectBrand) {
        rightBrandFragment.setBrankDto(commodityQueryInitEntity.getBrankDto());
        rightBrandFragment.setBrankLetters(commodityQueryInitEntity.getBrankLetters());
        if (selectBrand != null) {
            rightBrandFragment.setSelect(selectBrand);
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.setCustomAnimations(R.anim.push_left_in, R.anim.push_left_in, R.anim.back_left_in,
                R.anim.back_right_out);
        ft.replace(R.id.drawer_fragment, rightBrandFragment);
        ft.addToBackStack(null);
        ft.commit();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (fragmentManager.getBackStackEntryCount() == 0) {
                if (drawerLayout.isDrawerVisible(drawerFragment)) {
                    drawerLayout.closeDrawers();
                } else {
                    onBackPressed();
                }
            } else {
                fragmentManager.popBackStack();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    /**
     * 重置所有子Fragment—>在MainFragment中显示
     */
    public void resetFragment() {
        //弹出所有的Fragment
        for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
            // popBackStack only queues the pop, so the count does not shrink inside the loop and
            // one pop is queued per entry.
            fragmentManager.popBackStack();
        }
        //显示主Fragment

        FragmentTransaction ft = fragmentManager.beginTransaction();
        // The guard keeps init and later findCateList calls from adding the main fragment twice.
        if (!rightMainFragment.isAdded()) {
            ft.add(R.id.drawer_fragment, rightMainFragment)
                    .commit();
        }

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_lepin_search_product;
    }


    @Override
    public void doBusiness() {
        // The spinner stays up until onSuccess or onFail dismisses it.
        showLoading(getString(R.string.loading_please_wait));
        requestQuery(content, sortField, sortselect);
        // Filter data is fetched only for searches outside a store, matching the filter tab being
        // hidden for store searches.
        if (StringUtils.isEmptyString(storeCode)) {
            lepinPrestener.queryCate(content,storeCode, catePath);
        }
    }


    @OnClick({2131690459, 2131690460, 2131690461, 2131690462, 2131690464, 2131690456, 2131689825, 2131690457,
            2131689822, 2131689824})
    public void onViewClicked(View view) {
        // Each sort tab paints itself red and the others grey, resets the price arrow unless price
        // was tapped, sets sortField, and restarts from page 1 through onRefresh.
        switch (view.getId()) {
            case R.id.iv_back_ll:
                finish();
                break;
            case R.id.find_edit:
                // Opens BeforeSearchActivity for a new query, passing on the same store, kind and
                // category path.
                BeforeSearchActivity.start(this, storeCode, kindType, catePath);
                break;
            case R.id.find_left_ll:
                onRefresh();
                break;

            case R.id.sort_synthesize://综合
                sortSynthesize.setTextColor(getResources().getColor(R.color.lp_font_red));
                sortSales.setTextColor(getResources().getColor(R.color.gray_light_color));
                sortNew.setTextColor(getResources().getColor(R.color.gray_light_color));
                sortPrice.setTextColor(getResources().getColor(R.color.gray_light_color));
                Drawable rightDrawable = getResources().getDrawable(R.mipmap.price_nor);
                rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                sortPrice.setCompoundDrawables(null, null, rightDrawable, null);
                sortField = SortFiledEnum.comprehensive.toString();
                sortselect = 2;
                onRefresh();
                break;
            case R.id.sort_sales://销量
                sortSynthesize.setTextColor(getResources().getColor(R.color.gray_light_color));
                sortSales.setTextColor(getResources().getColor(R.color.lp_font_red));
                sortNew.setTextColor(getResources().getColor(R.color.gray_light_color));
                sortPrice.setTextColor(getResources().getColor(R.color.gray_light_color));
                rightDrawable = getResources().getDrawable(R.mipmap.price_nor);
                rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                sortPrice.setCompoundDrawables(null, null, rightDrawable, null);
                sortField = SortFiledEnum.commoditySaleNum.toString();
                sortselect = 2;
                onRefresh();
                break;
            case R.id.sort_new://最新
                sortSynthesize.setTextColor(getResources().getColor(R.color.gray_light_color));
                sortSales.setTextColor(getResources().getColor(R.color.gray_light_color));
                sortNew.setTextColor(getResources().getColor(R.color.lp_font_red));
                sortPrice.setTextColor(getResources().getColor(R.color.gray_light_color));
                rightDrawable = getResources().getDrawable(R.mipmap.price_nor);
                rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                sortPrice.setCompoundDrawables(null, null, rightDrawable, null);
                sortField = SortFiledEnum.createdTime.toString();
                sortselect = 2;
                onRefresh();
                break;
            case R.id.sort_price_ll://价格排序
                sortSynthesize.setTextColor(getResources().getColor(R.color.gray_light_color));
                sortSales.setTextColor(getResources().getColor(R.color.gray_light_color));
                sortNew.setTextColor(getResources().getColor(R.color.gray_light_color));
                sortPrice.setTextColor(getResources().getColor(R.color.lp_font_red));
                sortField = SortFiledEnum.commoditySalePrice.toString();

                // Price taps alternate the flag. From 2 it becomes 1 with the down arrow; from 1
                // it becomes 2 with the up arrow. Each tap reloads.
                if (sortselect == 2) {
                    sortselect = 1;
                    rightDrawable = getResources().getDrawable(R.mipmap.price_down_a);
                    rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                    sortPrice.setCompoundDrawables(null, null, rightDrawable, null);
                } else {
                    rightDrawable = getResources().getDrawable(R.mipmap.price_up_a);
                    rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                    sortPrice.setCompoundDrawables(null, null, rightDrawable, null);
                    sortselect = 2;
                }
                onRefresh();
                break;
            // Opens the drawer and repaints the tabs as comprehensive, but leaves sortField and
            // sortselect as they were and sends no request.
            case R.id.sort_filter://筛选
                drawerLayout.openDrawer(drawerFragment);
                sortSynthesize.setTextColor(getResources().getColor(R.color.lp_font_red));
                sortSales.setTextColor(getResources().getColor(R.color.gray_light_color));
                sortNew.setTextColor(getResources().getColor(R.color.gray_light_color));
                sortPrice.setTextColor(getResources().getColor(R.color.gray_light_color));
                rightDrawable = getResources().getDrawable(R.mipmap.price_nor);
                rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                sortPrice.setCompoundDrawables(null, null, rightDrawable, null);
                break;
        }
    }

    /**
     * Returns the launch text, which can differ from what the box shows.
     */
    public String getSearchContent() {
        return content;
    }

    /**
     * Once findQuery has stored lableJson, every later request resends that JSON with the current
     * sortField, sortselect and page, and ignores queryContent. Only the other branch builds a
     * request from the current screen state.
     */
    private void requestQuery(String queryContent, String sortField, int sortselect) {
        if(lableJson!=null){
            // Parses the stored JSON afresh on each call, so only page, sortField and sortFlag are
            // overwritten. Other keys pass through as stored.
            JSONObject labelQuery = ToolFastJson.stringToObject(lableJson, JSONObject.class);
            labelQuery.put("page", "" + page);
            labelQuery.put("sortField", sortField);
            labelQuery.put("sortFlag", "" + sortselect);
            lepinPrestener.findQuery(ToolFastJson.objectToString(labelQuery), this, this);
        }else {
            lepinSearchRequestEntity = new LepinSearchRequestEntity();
            lepinSearchRequestEntity.setPage(page);
            lepinSearchRequestEntity.setPageSize(pageSize);
            // Without a store, catePath is sent as type.
            if (!StringUtils.isEmptyString(catePath)) {
                lepinSearchRequestEntity.setType(catePath);
            }
            // In a store, catePath is sent as kind instead and type is blanked. For example,
            // catePath "a" with a store sends kind "a" and type "".
            if (!StringUtils.isEmptyString(storeCode)) {
                lepinSearchRequestEntity.setStoreCode(storeCode);
                lepinSearchRequestEntity.setKindType(kindType);
                lepinSearchRequestEntity.setKind(catePath);
                lepinSearchRequestEntity.setType("");
            }
            // Empty text is left unset rather than sent as "".
            if (!StringUtils.isEmptyString(queryContent)) {
                lepinSearchRequestEntity.setQueryContent(queryContent);
            }
            lepinSearchRequestEntity.setSortField(sortField);
            lepinSearchRequestEntity.setSortFlag("" + sortselect);
            if(ToolValidate.isNotEmpty(storeCode)){
                lepinSearchRequestEntity.setStoreCode(storeCode);
            }
            // The result comes back through onSuccess or onFail on this activity.
            lepinPrestener.getFuzzyQueryPages(lepinSearchRequestEntity, this);
        }

    }

    /**
     * 初始化商品bean和布局
     */
    private void initRvItemData() {
        // Each cell shows photo, name, the sold count formatted into yet_group_part, and the price
        // prefixed with ¥. A tap opens the product detail for that commodity code.
        lepin_baseRvAdapter = new BaseRvAdapter<HomeModeCommodityEntity>(this, R.layout.fragment_lepin_item) {
            @Override
            public void convert(BaseRvViewHolder holder, final HomeModeCommodityEntity homeModeCommodityEntity, int position) {
                holder.setGlideImgResource(R.id.optimization_img, homeModeCommodityEntity.getCommodityPhoto());
                holder.setTvText(R.id.optimization_name, homeModeCommodityEntity.getCommodityName());
                holder.setTvText(R.id.optimization_sales, LePinSearchProductActivity.this.getString(R.string.yet_group_part, String.valueOf(homeModeCommodityEntity.getCommoditySaleNum())));
                holder.setTvText(R.id.optimization_money, "¥" + homeModeCommodityEntity.getCommoditySalePrice());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LePinProductDetailActivity.start(LePinSearchProductActivity.this, homeModeCommodityEntity.getCommodityCode());
                    }
                });
            }
        };
    }

    /**
     * 简单实现下刷新和加载，分页使用
     */
    @Override
    public void onRefresh() {
        // page is reset at once, but the request waits one second. A load-more result arriving in
        // between would clear the list.
        page = 1;
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (ToolNetwork.checkNetwork()) {
                    // Refresh and load-more send content, not the edit box, which may hold
                    // cateStr when content was empty.
                    requestQuery(content, sortField, sortselect);
                    // The refresh spinner stops as soon as the request is sent, not when the
                    // response arrives.
                    searchRv.refreshComplete();
                } else {
                    searchRv.refreshComplete();
                }
            }
        }, 1000);
    }

    @Override
    public void onLoadMore() {
        // page is raised before the check. With totalPage 3 and page 3, it becomes 4, which
        // exceeds 3, so the list is marked as having no more and page stays 4 until the next
        // refresh.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (ToolNetwork.checkNetwork()) {
                    page++;
                    if (page <= totalPage) {
                        requestQuery(content, sortField, sortselect);
                        searchRv.loadMoreComplete();
                    } else {
                        searchRv.setNoMore(true);
                        lepin_baseRvAdapter.notifyDataSetChanged();
                    }
                } else {
                    searchRv.loadMoreComplete();
                }

            }
        }, 1000);
    }

    @Override
    public void onSuccess(Object o) {
        // Each response on this callback is cast to SearchResultEntity, both from
        // getFuzzyQueryPages and from the labelled findQuery.
        dismissfxLoading();
        SearchResultEntity searchResultEntity = (SearchResultEntity) o;
        doSuccess(searchResultEntity);
    }

    private void doSuccess(SearchResultEntity searchResultEntity) {
        // Refresh, sort taps and findQuery all set page to 1 before requesting, so their results
        // replace the list instead of extending it.
        if (page == 1) {
            mallinfos.clear();
        }
        mallinfos.addAll(searchResultEntity.getCommodityInfoResponses());
        // Later load-more calls compare page against this value.
        totalPage = searchResultEntity.getTotalPage();
        lepin_baseRvAdapter.bindData(mallinfos);
        lepin_baseRvAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFail(String msg) {
        dismissfxLoading();
        if (page > 1) {
            page--;
        }
    }


    @Override
    public void findCateList(CommodityQueryInitEntity obj) {
        // A null result is replaced by an empty entity, so the getters below and later drawer
        // actions have an object to read.
        if (obj != null) {
            commodityQueryInitEntity = obj;
        } else {
            commodityQueryInitEntity = new CommodityQueryInitEntity();
        }
        commodityCaher = ToolFastJson.objectToString(commodityQueryInitEntity);
        rightMainFragment.initData(commodityQueryInitEntity.getStoreServerInfos(),
                commodityQueryInitEntity.getBrankDto(), commodityQueryInitEntity.getScreen());
        // Returns the drawer to the main fragment so it shows the new filter data.
        resetFragment();
    }

    @Override
    public void selectCateSearch(CommodityQueryInitEntity commodityQueryInitEntity) {
        // Only brands, brand letters and screen options are copied in. The store service list from
        // findCateList is kept, so that call must have run first.
        this.commodityQueryInitEntity.setBrankDto(commodityQueryInitEntity.getBrankDto());
        this.commodityQueryInitEntity.setBrankLetters(commodityQueryInitEntity.getBrankLetters());
        this.commodityQueryInitEntity.setScreen(commodityQueryInitEntity.getScreen());
        rightMainFragment.initData(this.commodityQueryInitEntity.getStoreServerInfos(),
                this.commodityQueryInitEntity.getBrankDto(), this.commodityQueryInitEntity.getScreen());
        rightMainFragment.refresh();
    }
}
