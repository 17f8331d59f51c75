/*
 * Shows a shopping home screen: a two-column product grid with pull-to-refresh and load-more,
 * whose scrolling header holds an ad carousel, a paged icon menu, a horizontal limited-time list
 * with a countdown, and a paged recommendation strip. doBusiness requests menus, the first product
 * page and the ads, and the results arrive through the HomeView and BannerView callbacks. Each
 * success callback stores its payload in ACache, then hands it to a shared render method. initView
 * replays those cached payloads 500 ms after setup through the same render methods, so the screen
 * can fill before the network answers. The fields page and totalPage are shared by onRefresh,
 * onLoadMore and the page callbacks, and the header views must be looked up in initView before any
 * render method runs.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.home;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obnonia.renmaituanJinguoZhang.LoginBeginActivity;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseRvAdapter;
import com.obnonia.renmaituanJinguoZhang.base.BaseRvViewHolder;
import com.obnonia.renmaituanJinguoZhang.base.CompatBaseFragment;
import com.obnonia.renmaituanJinguoZhang.base.decoration.SpacesItemDecoration;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.WebViewActivity;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.di.component.FragmentComponent;
import com.obnonia.renmaituanJinguoZhang.eventEntity.ToHomeEvent;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.CommidityTypeEnum;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.HomeAdsListEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.HomeAdsResult;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.HomeMallResultEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.HomeMenuEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.HomeModeCommodityEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.HomeModeEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.HomePageResultEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.LinkAnalysisTypeEnum;
import com.obnonia.renmaituanJinguoZhang.lepin.home.presenter.LePinPrestener;
import com.obnonia.renmaituanJinguoZhang.lepin.view.BannerView;
import com.obnonia.renmaituanJinguoZhang.lepin.view.HomeView;
import com.obnonia.renmaituanJinguoZhang.msg.ui.MsgManagerActivity;
import com.obnonia.renmaituanJinguoZhang.shop.entity.ShopBannerItem;
import com.obnonia.renmaituanJinguoZhang.shop.ui.StoreInsideActivity;
import com.obnonia.renmaituanJinguoZhang.shop.ui.ZxingActivity;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeB2C.StoreB2CActivity;
import com.obnonia.renmaituanJinguoZhang.util.ToolFastJson;
import com.obnonia.renmaituanJinguoZhang.util.ToolNetwork;
import com.obnonia.renmaituanJinguoZhang.util.ToolSweetDialog;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.util.cache.ACache;
import com.obnonia.renmaituanJinguoZhang.widget.LePinSoldView;
import com.obnonia.renmaituanJinguoZhang.widget.banner.LepinImageBanner;
import com.obnonia.renmaituanJinguoZhang.widget.banner.base.BaseBanner;
import com.obnonia.renmaituanJinguoZhang.widget.scrollView.ScrollUtils;
import com.obnonia.renmaituanJinguoZhang.widget.viewpager.NoScrollViewPager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 乐拼首页的fragment
 */
public class LePinFragment extends CompatBaseFragment implements HomeView, BannerView, XRecyclerView.LoadingListener {
    @BindView(R.id.tv_searchbox)
    TextView tvSearchbox;
    @BindView(R.id.lepin_search_rl)
    RelativeLayout lepinSearchRl;
    @BindView(R.id.shop_sao_btn_one)
    LinearLayout shopSaoBtnOne;
    @BindView(R.id.msg_ll)
    LinearLayout msgLl;
    @BindView(R.id.titleLayout)
    RelativeLayout titleLayout;
    /**
     * Header inflated separately in initView and added to the grid. Every header field below is
     * found by findViewById on this view rather than bound by ButterKnife.
     */
    private View listView_header;
    @BindView(R.id.lepin_recycle)
    XRecyclerView lepinRecycle;
    /**
     * Title labels for the limited-time section, the recommendation section and the product grid,
     * filled from the titles of their respective modes.
     */
    private TextView mXsmsMsg;
    private TextView mBqtjMsg;
    private TextView mGoodProductMsg;
    /**
     * 最新生活轮播
     */
    LepinImageBanner lepinBanner;
    /**
     * 页卡
     */
    NoScrollViewPager lepinSold;
    /**
     * Page indicators: the first follows the recommendation pager, the second follows the icon
     * pager. Both are given the page count and a 1-based current page.
     */
    private LePinSoldView mLepinSoldSelect;
    private LePinSoldView lepinTypeiconSelect;

    RecyclerView xsmsRecycle;
    /**
     * The countdown shows each of hours, minutes and seconds as two TextViews, with the tens digit
     * in the "One" view and the units digit in the "Two" view.
     */
    private TextView mHourOne;
    private TextView mMinuteOne;
    private TextView mSecondOne;
    private TextView mHourTwo;
    private TextView mMinuteTwo;
    private TextView mSecondTwo;
    private LinearLayout mXsmsTime;
    /**
     * Milliseconds left for the limited-time mode, taken from its entity; the timer sets it to 0
     * on its last tick.
     */
    long remainingTime;
    /**
     * Created at most once, because of the null check where it is built, so a cache replay
     * followed by a network result does not start a second countdown.
     */
    MyCountDownTimer mc;

    /**
     * 首页icon
     */
    NoScrollViewPager lepinTypeicon;
    @Inject
    LePinPrestener presenter;
    private GridLayoutManager lepin_lmg;
    /**
     * One pager fragment per 3 recommended items and per 8 menu entries. The lists only grow, so a
     * reload with fewer items keeps the extra pages.
     */
    private ArrayList<Fragment> soldFragments = new ArrayList();
    private ArrayList<Fragment> iconFragments = new ArrayList();
    private BaseRvAdapter lepin_baseRvAdapter;
    private BaseRvAdapter xsms_baseRvAdapter;
    private ACache mCache;
    private HomeModeEntity xsmsModeEntity;
    private HomeModeEntity bqtjModeEntity;
    private List<ShopBannerItem> banneritems;
    /**
     * Ads currently in the carousel. The click handler indexes this list by banner position, so it
     * must match the list passed to setSource.
     */
    private List<HomeAdsListEntity> contents = new ArrayList<HomeAdsListEntity>();
    /**
     * 1-based page of the product grid being requested; totalPage comes from the latest page
     * response and bounds load-more.
     */
    private int page = 1;
    private int pageSize = 10;
    private int totalPage;
    /**
     * Products shown in the grid, accumulated across pages and cleared when page 1 is rendered.
     */
    private List<HomeModeCommodityEntity> mallinfos = new ArrayList<>();
    private List<HomeMenuEntity> homePageMenu = new ArrayList<>();
    /**
     * Running sum of vertical scroll deltas used to fade the title bar; onRefresh resets it to 0.
     */
    private int mDistanceY;
    /**
     * Scroll distance, read from dimens, over which the title bar goes from transparent to opaque
     * white.
     */
    private int mParallaxImageHeight;

    /**
     * 获取一个当前的fragment
     */
    public static LePinFragment getInstance(String fragment) {
        // The argument is ignored; each call returns a new fragment.
        return new LePinFragment();
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_lepin;
    }

    @Override
    public void initParams(Bundle params) {
    }

    @Override
    public void injectFragment(FragmentComponent fragmentComponent) {
        super.injectFragment(fragmentComponent);
        // Injection must come first: before it the presenter field is still null when passed to
        // setPresenter.
        fragmentComponent.inject(this);
        setPresenter(presenter, this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initView() {
        // Inflated with no parent, then its child views are looked up one by one below.
        listView_header = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_lepin_header, null);
        xsmsRecycle = (RecyclerView) listView_header.findViewById(R.id.xsms_recycle);
        lepinTypeicon = (NoScrollViewPager) listView_header.findViewById(R.id.lepin_typeicon);
        mLepinSoldSelect = (LePinSoldView) listView_header.findViewById(R.id.lepin_sold_select);
        lepinTypeiconSelect = (LePinSoldView) listView_header.findViewById(R.id.lepin_typeicon_select);
        lepinBanner = (LepinImageBanner) listView_header.findViewById(R.id.lepin_banner);
        // Routes a carousel tap by the ad's linkAnalysisType: a web page, the category screen, a
        // store, a product detail, or a main tab for DISPLAY_WINDOW. Any other type does nothing.
        lepinBanner.setOnItemClickL(new BaseBanner.OnItemClickL() {
            @Override
            public void onItemClick(int position) {
                // Position indexes contents directly, which holds as long as contents is the list
                // last given to the banner.
                HomeAdsListEntity homeAdsListEntity = contents.get(position);
                if (LinkAnalysisTypeEnum.HTML5.toString().equals(homeAdsListEntity.getLinkAnalysisType())) {
                    WebViewActivity.start(getActivity(), "", "", homeAdsListEntity.getLink());
                } else if (LinkAnalysisTypeEnum.COMMODITY_TYPE.toString().equals(homeAdsListEntity.getLinkAnalysisType())) {
                    LePinCategoryActivity.start(getActivity());
                } else if (LinkAnalysisTypeEnum.STORE.toString().equals(homeAdsListEntity.getLinkAnalysisType())) {
                    StoreB2CActivity.start(getActivity(), homeAdsListEntity.getLink());
                } else if (LinkAnalysisTypeEnum.COMMODITY.toString().equals(homeAdsListEntity.getLinkAnalysisType())) {
                    LePinProductDetailActivity.start(getActivity(),homeAdsListEntity.getLink());
                } else if(LinkAnalysisTypeEnum.DISPLAY_WINDOW.toString().equals(homeAdsListEntity.getLinkAnalysisType())){
//                  HOME : 首页  SHOPPING_CAR :购物车  BUSINESS : 商家入驻  DRIVER: “成为司机” USER : 用户
                    if(homeAdsListEntity.getLink().equals("HOME")){

                    }else if(homeAdsListEntity.getLink().equals("SHOPPING_CAR")){
                        EventBus.getDefault().post(new ToHomeEvent(1));
                    }else if(homeAdsListEntity.getLink().equals("BUSINESS")){
                        EventBus.getDefault().post(new ToHomeEvent(2));
                    }else if(homeAdsListEntity.getLink().equals("DRIVER") || homeAdsListEntity.getLink().equals("TAXI")){
                        EventBus.getDefault().post(new ToHomeEvent(3));
                    }else if(homeAdsListEntity.getLink().equals("USER")){
                        EventBus.getDefault().post(new ToHomeEvent(4));
                    }
                }
            }
        });
        // The header is added before the grid is configured, so it scrolls as part of the grid
        // content above the 2-span grid items.
        lepinRecycle.addHeaderView(listView_header);
        lepin_lmg = new GridLayoutManager(getActivity(), 2);
        lepinRecycle.setLayoutManager(lepin_lmg);
        lepinRecycle.addItemDecoration(new SpacesItemDecoration(10, 10, getActivity().getResources().getColor(R.color.lp_gray_area_bg), 1));
        mGoodProductMsg = (TextView) listView_header.findViewById(R.id.good_product_msg);
        mXsmsMsg = (TextView) listView_header.findViewById(R.id.xsms_msg);
        mBqtjMsg = (TextView) listView_header.findViewById(R.id.bqtj_msg);
        mHourOne = (TextView) listView_header.findViewById(R.id.hour_one);
        mMinuteOne = (TextView) listView_header.findViewById(R.id.minute_one);
        mSecondOne = (TextView) listView_header.findViewById(R.id.second_one);
        mHourTwo = (TextView) listView_header.findViewById(R.id.hour_two);
        mMinuteTwo = (TextView) listView_header.findViewById(R.id.minute_two);
        mSecondTwo = (TextView) listView_header.findViewById(R.id.second_two);
        mXsmsTime = (LinearLayout) listView_header.findViewById(R.id.xsms_time);
        //初始化乐品recycleView的视图数据
        initLePinRecycleView();
        //实例化数据存储对象
        mCache = ACache.get(getActivity());
        // Cached content is replayed half a second after setup instead of synchronously inside
        // initView.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doAcache();
            }
        }, 500);
        if (!ToolNetwork.checkNetwork()) {
        }
    }

    /**
     * Works out the icon page count as the ceiling of menu entries / 8, with a minimum of 1.
     * Examples: 17 entries give 2 pages plus 1 for the remainder, so 3; 16 give 2; 5 or 0 give 1.
     */
    public void initLePinTypeIcon() {
        int count = 1;
        if ((homePageMenu.size() / 8) > 0) {
            if ((homePageMenu.size() % 8) > 0) {
                count = (homePageMenu.size() / 8) + 1;
            } else {
                count = (homePageMenu.size() / 8);
            }
        }
        // Only appends fragments for missing indexes, so existing page fragments are reused when
        // the menu is rendered again.
        for (int i = 0; i < count; i++) {
            if (iconFragments.size() <= i) {
                iconFragments.add(TypeIconLePinFragment.getInstance());
            }
        }
        // A fresh adapter is set on every call, using the activity's fragment manager and the
        // shared iconFragments list.
        lepinTypeicon.setAdapter(new TypeIconPagerAdapter(getActivity().getSupportFragmentManager()));
        lepinTypeiconSelect.setSoldVisible(iconFragments.size());
        lepinTypeiconSelect.setProcess(1);
        lepinTypeicon.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                lepinTypeicon.setCurrentItem(position);//选择某一页
                lepinTypeiconSelect.setProcess(position + 1);//选择小黑点
                List<HomeMenuEntity> pagemenu = new ArrayList<>();
                // Takes the slice [position*8, min((position+1)*8, size)). For example, page 2 of
                // 17 entries gets index 16 only.
                for (int i = position * 8; i < (((position + 1) * 8) >= homePageMenu.size() ? homePageMenu.size() : ((position + 1) * 8)); i++) {
                    pagemenu.add(homePageMenu.get(i));
                }
                TypeIconLePinFragment fragment = (TypeIconLePinFragment) iconFragments.get(position);
                fragment.refreshCZSP(pagemenu);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        lepinTypeicon.setCurrentItem(0);
        final List<HomeMenuEntity> pagemenu = new ArrayList<>();
        // First page slice: up to the first 8 entries, or all of them when there are fewer.
        for (int i = 0; i < (8 >= homePageMenu.size() ? homePageMenu.size() : 8); i++) {
            pagemenu.add(homePageMenu.get(i));
        }
        // The first page fragment is filled 500 ms later from the slice built above; later pages
        // are filled only when selected.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                TypeIconLePinFragment fragment = (TypeIconLePinFragment) iconFragments.get(0);
                fragment.refreshCZSP(pagemenu);
            }
        }, 500);
    }

    /**
     * Same paging scheme as the icon menu with 3 items per page. With no recommended items nothing
     * is set up and lepinSold stays unassigned.
     */
    public void initLePinSold() {
        if (bqtjModeEntity.getCommoditys().size() > 0) {
            int count = 1;
            // Page count is the ceiling of items / 3. For example, 7 items give 2 pages plus 1 for
            // the remainder, so 3; 6 give 2; 1 to 3 give 1.
            if ((bqtjModeEntity.getCommoditys().size() / 3) > 0) {
                if ((bqtjModeEntity.getCommoditys().size() % 3) > 0) {
                    count = (bqtjModeEntity.getCommoditys().size() / 3) + 1;
                } else {
                    count = (bqtjModeEntity.getCommoditys().size() / 3);
                }
            }
            for (int i = 0; i < count; i++) {
                if (soldFragments.size() <= i) {
                    soldFragments.add(SoldLePinFragment.getInstance());
                }
            }
            // Unlike the other header views, the pager is looked up here, on first render of the
            // recommendation data.
            lepinSold = (NoScrollViewPager) listView_header.findViewById(R.id.lepin_sold);
            lepinSold.setAdapter(new SoldPagerAdapter(getActivity().getSupportFragmentManager()));
            mLepinSoldSelect.setSoldVisible(soldFragments.size());
            mLepinSoldSelect.setProcess(1);
            lepinSold.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    lepinSold.setCurrentItem(position);//选择某一页
                    mLepinSoldSelect.setProcess(position + 1);//选择小黑点
                    List<HomeModeCommodityEntity> commoditys = new ArrayList<>();
                    // Slice [position*3, min((position+1)*3, size)). For example, page 1 of 5
                    // items gets indexes 3 and 4.
                    for (int i = position * 3; i < (((position + 1) * 3) >= bqtjModeEntity.getCommoditys().size() ? bqtjModeEntity.getCommoditys().size() : ((position + 1) * 3)); i++) {
                        commoditys.add(bqtjModeEntity.getCommoditys().get(i));
                    }
                    SoldLePinFragment fragment = (SoldLePinFragment) soldFragments.get(position);
                    fragment.refreshCZSP(commoditys);

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            lepinSold.setCurrentItem(0);
            final List<HomeModeCommodityEntity> commoditys = new ArrayList<>();
            // First page: up to 3 items, pushed to fragment 0 after 500 ms below.
            for (int i = 0; i < (3 >= bqtjModeEntity.getCommoditys().size() ? bqtjModeEntity.getCommoditys().size() : 3); i++) {
                commoditys.add(bqtjModeEntity.getCommoditys().get(i));
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    SoldLePinFragment fragment = (SoldLePinFragment) soldFragments.get(0);
                    fragment.refreshCZSP(commoditys);
                }
            }, 500);
        }
    }

    /**
     * Builds a new horizontal adapter on every call, then binds the limited-time mode's
     * commodities. xsmsModeEntity must already be set.
     */
    public void initXSMSRecycleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        xsmsRecycle.setLayoutManager(linearLayoutManager);
        initXSMSRvItemData();
        xsmsRecycle.setAdapter(xsms_baseRvAdapter);
        xsms_baseRvAdapter.bindData(xsmsModeEntity.getCommoditys());
        xsms_baseRvAdapter.notifyDataSetChanged();
    }

    /**
     * 初始话recycleview的刷新样式，添加头部及初始化数据
     */
    public void initLePinRecycleView() {
        //刷新和加载更多的进度样式
        lepinRecycle.setRefreshProgressStyle(22);
        lepinRecycle.setLoadingMoreProgressStyle(7);
        lepinRecycle.setArrowImageView(R.mipmap.iconfont_downgrey);
        lepinRecycle.setLoadingListener(this);
        initRvItemData();
        lepinRecycle.setAdapter(lepin_baseRvAdapter);

        // Fades the title bar in as the grid scrolls. With a fade height of 300 px and 150 px
        // scrolled, alpha = 1 - 150/300 = 0.5; at 0 px it is fully transparent.
        lepinRecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                mDistanceY += dy;
                int toolbarHeight = titleLayout.getBottom();
                // The comparison is against the title bar's bottom, not the fade height. Past that
                // bottom the bar is solid white; scrolled beyond the fade height but still within
                // it, alpha clamps to 1.
                if (mDistanceY <= toolbarHeight) {
                    float alpha = 1 - (float) Math.max(0, mParallaxImageHeight - mDistanceY) / mParallaxImageHeight;
                    int baseColor = getResources().getColor(R.color.white_color);
                    titleLayout.setBackgroundColor(ScrollUtils.getColorWithAlpha(alpha, baseColor));
                } else {
                    titleLayout.setBackgroundResource(R.color.white_color);
                }
            }
        });

        // Read after the listener is registered, which is fine because the listener only reads the
        // field when a scroll happens.
        mParallaxImageHeight = getResources().getDimensionPixelSize(R.dimen.parallax_image_height);
    }

    @Override
    public void doBusiness() {
        // Three independent requests; the results come back through onHomeMenuModeSuccess,
        // onHomePageSuccess and onHomeAdsSuccess, in whatever order they finish.
        presenter.getHomeMenus();
        presenter.getHomePages(page, pageSize);
        presenter.getHomeAds("HOME_ADVERTISEMENT_CAROUSEL");
    }

    /**
     * Replays the banner, the first product page and the menu/mode payloads from cache through the
     * same render paths as network results, without writing the cache again.
     */
    private void doAcache() {
        //先加载缓存图片
        JSONArray homeBannerCache = mCache.getAsJSONArray("homeBanner");
        if (homeBannerCache != null && ToolValidate.isNotEmpty(homeBannerCache.toString())) {
            // contents is replaced only when a cached banner exists, keeping it aligned with what
            // setSource shows.
            contents = ToolFastJson.stringToList(homeBannerCache.toString(), HomeAdsListEntity.class);
            if (contents.size() > 0) {
                lepinBanner.setSource(contents).startScroll();
            }
        }
        //将数据再赋值
        JSONObject homeTypeCache = mCache.getAsJSONObject("homePageResultEntity");
        if (homeTypeCache != null && homeTypeCache.toString() != null && !homeTypeCache.toString().isEmpty()) {
            HomePageResultEntity homePageResultEntity = ToolFastJson.stringToObject(homeTypeCache.toString(), HomePageResultEntity.class);
            // Rendered with the current page, which is 1 at start-up, so the grid is cleared
            // before the cached products are added.
            doHomePageSuccess(homePageResultEntity);
        }
        JSONObject homeHotCache = mCache.getAsJSONObject("homeMallResultEntity");
        if (homeHotCache != null && homeHotCache.toString() != null && !homeHotCache.toString().isEmpty()) {
            HomeMallResultEntity homeMallResultEntity = ToolFastJson.stringToObject(homeHotCache.toString(), HomeMallResultEntity.class);
            doHomeMenuModeSuccess(homeMallResultEntity);
        }
    }

    /**
     * 初始话lepinrecycle的item数据
     */
    private void initRvItemData() {
        // Grid cell: image, name, type label and sales text chosen by commodityType (GROUP, PANIC,
        // or any other value), plus the price with a "￥" prefix.
        lepin_baseRvAdapter = new BaseRvAdapter<HomeModeCommodityEntity>(getActivity(), R.layout.fragment_lepin_item) {
            @Override
            public void convert(BaseRvViewHolder holder, final HomeModeCommodityEntity homeModeCommodityEntity, int position) {
                holder.setGlideImgResource(R.id.optimization_img, homeModeCommodityEntity.getCommodityPhoto());
                holder.setTvText(R.id.optimization_name, homeModeCommodityEntity.getCommodityName());

                if(CommidityTypeEnum.GROUP.toString().equals(homeModeCommodityEntity.getCommodityType())) {
                    holder.setTvText(R.id.optimization_type, getString(R.string.go_group));
                    holder.setTvText(R.id.optimization_sales, getString(R.string.html_group, ToolValidate.commoditySaleNumFormat(homeModeCommodityEntity.getCommoditySaleNum())));
                }else if(CommidityTypeEnum.PANIC.toString().equals(homeModeCommodityEntity.getCommodityType())){
                    holder.setTvText(R.id.optimization_type, getString(R.string.go_purchase));
                    holder.setTvText(R.id.optimization_sales, getString(R.string.html_sold, ToolValidate.commoditySaleNumFormat(homeModeCommodityEntity.getCommoditySaleNum())));
                }else{
                    holder.setTvText(R.id.optimization_type, getString(R.string.go_shopping));
                    holder.setTvText(R.id.optimization_sales, getString(R.string.html_sold, ToolValidate.commoditySaleNumFormat(homeModeCommodityEntity.getCommoditySaleNum())));
                }

                holder.setTvTextSpan(R.id.optimization_money, "￥" + homeModeCommodityEntity.getCommoditySalePrice(), 12, 14);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Taps open the product detail only when the network check passes;
                        // otherwise they do nothing.
                        if(ToolNetwork.checkNetwork()){
                            LePinProductDetailActivity.start(getActivity(), homeModeCommodityEntity.getCommodityCode());
                        }
                    }
                });

            }
        };
    }

    /**
     * 初始话xsmsrecycle的item数据
     */
    private void initXSMSRvItemData() {
        // Limited-time cell shows the sale price and the original price, with the original price
        // drawn struck through.
        xsms_baseRvAdapter = new BaseRvAdapter<HomeModeCommodityEntity>(getActivity(), R.layout.fragment_lepin_xsms_item) {
            @Override
            public void convert(BaseRvViewHolder holder, final HomeModeCommodityEntity homeModeCommodityEntity, int position) {
                holder.setGlideImgResource(R.id.xsms_img, homeModeCommodityEntity.getCommodityPhoto());
                holder.setTvText(R.id.xsms_name, homeModeCommodityEntity.getCommodityName());
                holder.setTvTextSpan(R.id.xsms_zhe_price, getString(R.string.price, homeModeCommodityEntity.getCommoditySalePrice()), 12, 15);
                holder.setTvTextSpan(R.id.xsms_yuan_price, getString(R.string.price, homeModeCommodityEntity.getCommodityPrice()), 12, 14);
                holder.getTextView(R.id.xsms_yuan_price).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(ToolNetwork.checkNetwork()){
                            LePinProductDetailActivity.start(getActivity(), homeModeCommodityEntity.getCommodityCode());
                        }
                    }
                });


            }
        };
    }

    /**
     * All three buttons do nothing without network. Scan and messages also require login and
     * otherwise toast and forward to the login screen.
     */
    @OnClick({R.id.shop_sao_btn_one, R.id.lepin_search_rl, R.id.msg_ll})
    public void onViewClicked(View view) {
        if (ToolNetwork.checkNetwork()) {
            switch (view.getId()) {
                // 扫描
                case R.id.shop_sao_btn_one:
                    if (!ConstantUtil.ISLOGIN) {
                        ToolToast.showShort(getActivity(), getString(R.string.first_login_plaese));
                        getOperation().forward(LoginBeginActivity.class);
                        return;
                    }
                    Intent intent = new Intent(getActivity(), ZxingActivity.class);
                    // The scan result comes back through onActivityResult below with this request
                    // code.
                    startActivityForResult(intent, StoreInsideActivity.SCAN_REQUEST_CODE);
                    break;
                // 搜索框
                case R.id.lepin_search_rl:
                    BeforeSearchActivity.start(getActivity(), "", "", "");
                    break;
                case R.id.msg_ll:
                    if (!ConstantUtil.ISLOGIN) {
                        ToolToast.showShort(getActivity(), getString(R.string.first_login_plaese));
                        getOperation().forward(LoginBeginActivity.class);
                        return;
                    }
                    MsgManagerActivity.start(getActivity());
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed to the store scan handler together with its request
        // code.
        StoreInsideActivity.onScanResult(getActivity(), requestCode, resultCode, data);
    }

    /**
     * 更新倒计时
     *
     * @param ms 剩余毫秒数
     */
    public void updateCountDowm(long ms) {

        // Splits ms into hours within a day, minutes and seconds. For example, 3,725,000 ms gives
        // 1 h 2 min 5 s, shown as 01:02:05. Whole days are dropped, so 90,000,000 ms (25 h) shows
        // 01:00:00.
        int hour = (int) ((ms % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60));
        int minute = (int) ((ms % (1000 * 60 * 60)) / (1000 * 60));
        int second = (int) ((ms % (1000 * 60)) / (1000));

        // Hours are at most 23 and minutes and seconds at most 59, so every value fits the
        // two-digit split: a leading "0" below 10, otherwise the first and second characters.
        if (hour < 10) {
            mHourOne.setText("0");
            mHourTwo.setText("" + hour);
        } else {
            mHourOne.setText(("" + hour).substring(0, 1));
            mHourTwo.setText(("" + hour).substring(1, 2));
        }

        if (minute < 10) {
            mMinuteOne.setText("0");
            mMinuteTwo.setText("" + minute);
        } else {
            mMinuteOne.setText(("" + minute).substring(0, 1));
            mMinuteTwo.setText(("" + minute).substring(1, 2));
        }

        if (second < 10) {
            mSecondOne.setText("0");
            mSecondTwo.setText("" + second);
        } else {
            mSecondOne.setText(("" + second).substring(0, 1));
            mSecondTwo.setText(("" + second).substring(1, 2));
        }

    }

    /**
     * Ticks each second and redraws the countdown. Once 1 s or less remains, it shows 00:00:00 and
     * cancels itself through the outer mc field, so onFinish is left empty.
     */
    class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (millisUntilFinished > 1 * 1000) {
                updateCountDowm(millisUntilFinished);
            } else {
                remainingTime = 0;
                updateCountDowm(remainingTime);
                // Cancels through mc, which works because this timer is only created as mc.
                mc.cancel();
            }

        }

        @Override
        public void onFinish() {
        }
    }

    @Override
    public void onHomeMenuModeSuccess(HomeMallResultEntity homeMallResultEntity) {
        //缓存数据
        mCache.put("homeMallResultEntity", ToolFastJson.objectToString(homeMallResultEntity));
        // Cached before rendering, so the next start-up replays the latest menus and modes.
        doHomeMenuModeSuccess(homeMallResultEntity);
    }

    /**
     * Stores the menu and builds the icon pages, then walks the modes. sortLeve 1 drives the
     * limited-time section and sortLeve 2 the recommendation pager; other levels are ignored.
     */
    private void doHomeMenuModeSuccess(HomeMallResultEntity homeMallResultEntity) {
        homePageMenu = homeMallResultEntity.getHomeMenuInfos();
        initLePinTypeIcon();
        List<HomeModeEntity> homePageMode = homeMallResultEntity.getHomeModeInfos();
        for (HomeModeEntity homeModeEntity : homePageMode) {
            if (homeModeEntity.getSortLeve() == 1) {
                xsmsModeEntity = homeModeEntity;
                initXSMSRecycleView();
                mXsmsMsg.setText(xsmsModeEntity.getTitle());
                if (xsmsModeEntity.isTimeLimitState()) {
                    remainingTime = xsmsModeEntity.getRemainingTime();
                    // The countdown is hidden at 4 days or more; 4*24*60*60*1000 = 345,600,000
                    // fits in an int, so the product does not overflow.
                    if (remainingTime >= 4 * 24 * 60 * 60 * 1000) {
                        mXsmsTime.setVisibility(View.GONE);
                    } else {
                        mXsmsTime.setVisibility(View.VISIBLE);
                        //创建计时器
                        if (mc == null) {
                            mc = new MyCountDownTimer(remainingTime, 1000);//总共几秒，没多久调用一次OnTick
                            mc.start();
                        }
                    }
                } else {
                    mXsmsTime.setVisibility(View.GONE);
                }
            } else if (homeModeEntity.getSortLeve() == 2) {
                bqtjModeEntity = homeModeEntity;
                //用数据创建碎片显示到页卡上
                initLePinSold();
                mBqtjMsg.setText(bqtjModeEntity.getTitle());
            }
        }
    }

    @Override
    public void onHomeMenuModeFail(String msg) {
        ToolSweetDialog.dismissProgressDG();
    }

    @Override
    public void onHomePageSuccess(HomePageResultEntity homePageResultEntity) {
        // Only page 1 is cached, so a cache replay shows just the first page of products.
        if (page == 1) {
            mCache.put("homePageResultEntity", ToolFastJson.objectToString(homePageResultEntity));
        }
        doHomePageSuccess(homePageResultEntity);
        ToolSweetDialog.dismissProgressDG();
    }

    private void doHomePageSuccess(HomePageResultEntity homePageResultEntity) {
        // Page 1 replaces the grid contents; later pages append. All pages are rebound to the same
        // adapter and fully redrawn.
        if (page == 1) {
            //清空集合
            mallinfos.clear();
        }
        mallinfos.addAll(homePageResultEntity.getCommodityInfos());
        totalPage = homePageResultEntity.getTotalPage();
        lepin_baseRvAdapter.bindData(mallinfos);
        lepin_baseRvAdapter.notifyDataSetChanged();
        // The grid section title comes from the page response's homePageMode.
        mGoodProductMsg.setText(homePageResultEntity.getHomePageMode().getTitle());
    }

    @Override
    public void onHomePageFail(String msg) {
        ToolSweetDialog.dismissProgressDG();
        // Rolls page back after a failed load-more, so the next attempt asks for the same page
        // again.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void onHomeAdsSuccess(HomeAdsResult homeAdsResult) {
        // contents is replaced before the size check; the banner and the cache are updated only
        // when the response has ads.
        contents = homeAdsResult.getContents();
        if (contents.size() > 0) {
            lepinBanner.setSource(homeAdsResult.getContents()).startScroll();
            mCache.put("homeBanner", ToolFastJson.objectToString(homeAdsResult.getContents()));
        }

    }

    @Override
    public void onHomeAdsFail(String msg) {
    }

    @Override
    public void onRefresh() {
        // Refresh restarts from page 1 and resets the title fade. The request goes out after 1 s,
        // and refreshComplete is called right after it is issued rather than when the response
        // arrives.
        page = 1;
        mDistanceY = 0;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(ToolNetwork.checkNetwork()){
                    presenter.getHomePages(page, pageSize);
                    lepinRecycle.refreshComplete();
                }else{
                    lepinRecycle.refreshComplete();
                }
            }
        }, 1000);
    }

    @Override
    public void onLoadMore() {
        // After 1 s, page advances only when the network is available. For example, with totalPage
        // 3 and page 3, page becomes 4 > 3, so no request is made and the list is marked as having
        // no more items.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(ToolNetwork.checkNetwork()) {
                    page++;
                    if (page <= totalPage) {
                        presenter.getHomePages(page, pageSize);
                        lepinRecycle.loadMoreComplete();
                    } else {
                        lepinRecycle.setNoMore(true);
                        lepin_baseRvAdapter.notifyDataSetChanged();
                    }
                }else{
                    lepinRecycle.loadMoreComplete();
                }
            }
        }, 1000);


    }

    /**
     * 首页icon页卡适配器
     */
    public class TypeIconPagerAdapter extends FragmentPagerAdapter {

        /**
         * Both pager adapters serve the fragment lists held by the outer fragment, so pages
         * appended there appear once a new adapter is set.
         */
        public TypeIconPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return iconFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return iconFragments.get(position);
        }
    }

    /**
     * 版块页卡适配器
     */
    private class SoldPagerAdapter extends FragmentPagerAdapter {

        public SoldPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return soldFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return soldFragments.get(position);
        }
    }

}
