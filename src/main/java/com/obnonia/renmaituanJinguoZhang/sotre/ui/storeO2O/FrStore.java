/*
 * Runs the store home screen: a search bar, a city label, a paged grid of category icons and four
 * sections (quality picks, preferential zone, brand zone and recommended stores), inflated from a
 * content layout and appended under the title. init binds the views, builds every adapter through
 * initUI, asks the presenter for fresh data and then fills each section from an ACache it shares
 * with the presenter through setmCache. Each section method reads its list from the cache under a
 * fixed key and hides its section when the list is missing or empty. The chosen city is kept in
 * static ConstantUtil fields, which the location picker's result and SwitchCityEvent update along
 * with the label.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseLvAdapter;
import com.obnonia.renmaituanJinguoZhang.base.BaseViewHolder;
import com.obnonia.renmaituanJinguoZhang.base.MvpFragment;
import com.obnonia.renmaituanJinguoZhang.base.MvpPresenter;
import com.obnonia.renmaituanJinguoZhang.base.MvpView;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.WebViewActivity;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.di.component.MvpComponent;
import com.obnonia.renmaituanJinguoZhang.eventEntity.SwitchCityEvent;
import com.obnonia.renmaituanJinguoZhang.eventEntity.ToHomeEvent;
import com.obnonia.renmaituanJinguoZhang.lepin.offlineStore.OfflineSearchStoreMsgActivity;
import com.obnonia.renmaituanJinguoZhang.shop.ui.SearchLocationActivity;
import com.obnonia.renmaituanJinguoZhang.sotre.adapter.ApLvStore;
import com.obnonia.renmaituanJinguoZhang.sotre.adapter.CategoryAdpter;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.BrandEntity;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.BusinessTypeEntity;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.CommodityEntity;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.PreferentialEntity;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.PreferentialInfo;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.StoreEntity;
import com.obnonia.renmaituanJinguoZhang.sotre.persenter.StorePersenter;
import com.obnonia.renmaituanJinguoZhang.sotre.view.StoreView;
import com.obnonia.renmaituanJinguoZhang.util.ParseUtil;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;
import com.obnonia.renmaituanJinguoZhang.util.ToolNetwork;
import com.obnonia.renmaituanJinguoZhang.util.ToolSp;
import com.obnonia.renmaituanJinguoZhang.util.cache.ACache;
import com.obnonia.renmaituanJinguoZhang.util.json.HeadJson;
import com.obnonia.renmaituanJinguoZhang.widget.LePinSoldView;
import com.obnonia.renmaituanJinguoZhang.widget.listview.HorizontalListView;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.widget.SpringView;
import com.obnonia.renmaituanJinguoZhang.widget.viewpager.NoScrollViewPager;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 商家Fragment
 */
public class FrStore extends MvpFragment implements StoreView {


    @BindView(R.id.tv_searchbox)
    TextView tvSearchbox;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.locationLayout)
    LinearLayout locationLayout;
    @BindView(R.id.serarchboxLayout)
    LinearLayout serarchboxLayout;
    @BindView(R.id.rootLayout)
    LinearLayout rootLayout;
    @BindView(R.id.titleLayout)
    RelativeLayout titleLayout;
    @BindView(R.id.split_line)
    View splitLine;
    @BindView(R.id.shop_sao_btn_one)
    LinearLayout shopSaoBtnOne;
    /**
     * One prebuilt GridView per page of categories; CategoryPagerAdapter serves these views
     * directly as its pages.
     */
    private List<View> iconView = new ArrayList<>();
    private NoScrollViewPager storeTypeicon;
    private List<BusinessTypeEntity> iconData = new ArrayList<>();
    private HorizontalListView xsmsRecycle;
    /**
     * The click listeners use these lists by position, so each must be the same list that was last
     * bound to its adapter.
     */
    BaseLvAdapter qualityAdapter;
    private GridView preferentialRecycle;
    private ArrayList<PreferentialEntity> preferentialEntities;
    private BaseLvAdapter adapterPreferential;
    private LePinSoldView typeiconSelect;
    private ArrayList<BrandEntity> brand;
    private GridView brandRecycle;
    private BaseLvAdapter adapterBrand;
    private ListView storeListView;
    private BaseLvAdapter adapterRecommended;
    private View yzjxLayout;
    private View thzqLayout;
    private View ppzqLayout;
    private View dptjLayout;
    private ArrayList<CommodityEntity> commodity;
    private ACache mCache;
    /**
     * Number of category icons per pager page, used as the chunk size in findCaetList.
     */
    private int cateCount = 10;
    /**
     * Makes loadDataOnce post its event only once per fragment instance.
     */
    private boolean isFirst = true;

    /**
     * Recommended stores gathered across pages: cleared when mPager is 1, appended to otherwise.
     */
    private List<StoreEntity> storeList = new ArrayList<>();
    @Inject
    StorePersenter storePersenter;


    @Override
    public int bindLayout() {
        return R.layout.fragment_base_store;
    }

    @Override
    public void initParams(Bundle params) {

    }

    @Override
    public void doBusiness(Context mContext) {
    }

    @Override
    public void loadDataOnce() {
        // Posts a plain String event, not a typed one, so only subscribers taking a String receive
        // it.
        if (isFirst) {
            isFirst = false;
            EventBus.getDefault().post("RefreshCityLocation");
        }
    }

    @Override
    public MvpView getMvpView() {
        return this;
    }

    @Override
    public MvpPresenter setPresenter() {
        return storePersenter;
    }

    @Override
    public void injectActiviy(MvpComponent component) {
        component.inject(this);
    }

    @Override
    public void init() {
        // Registered here and unregistered in onDestroy, so switchCityEvent receives events for
        // the whole time in between.
        EventBus.getDefault().register(this);
        // The scrollable content is inflated separately from the fragment's own layout, and its
        // section views are found through this holder.
        BaseViewHolder baseViewHolder = new BaseViewHolder(mActivity, R.layout.fragment_store_content);
        yzjxLayout = baseViewHolder.getView(R.id.yzjx_layout);
        thzqLayout = baseViewHolder.getView(R.id.thzq_layout);
        ppzqLayout = baseViewHolder.getView(R.id.ppzq_layout);
        dptjLayout = baseViewHolder.getView(R.id.dptj_layout);
        storeTypeicon = (NoScrollViewPager) baseViewHolder.getView(R.id.store_typeicon);//类型Icon
        xsmsRecycle = (HorizontalListView) baseViewHolder.getView(R.id.xsms_recycle);
        typeiconSelect = (LePinSoldView) baseViewHolder.getView(R.id.typeicon_select);//选择横线
        preferentialRecycle = (GridView) baseViewHolder.getView(R.id.preferential_list);//特惠专区
        brandRecycle = (GridView) baseViewHolder.getView(R.id.brand_list);//品牌专区
        brandRecycle.setFocusable(false);
        storeListView = (ListView) baseViewHolder.getView(R.id.store_list);
        SpringView springView = (SpringView) baseViewHolder.getView(R.id.refresh);
        initRefresh(springView);
        // Adds the content below the title inside rootLayout.
        rootLayout.addView(baseViewHolder.getConvertView());
        serarchboxLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OfflineSearchStoreMsgActivity.start(mActivity);
            }
        });
        // The cache must exist before the section methods below, which read from it; the presenter
        // gets the same instance.
        mCache = ACache.get(getActivity());
        storePersenter.setmCache(mCache);
        // Must run before the section methods because they call bindData on the adapters created
        // here.
        initUI();
        // Starts network requests; the section calls that follow show whatever the cache already
        // holds.
        httpData();
        findCaetList();
        brandZone();
        qualityList();
        preferentialZone();
        recommendedStoreList();
        // A null or empty city shows the all_state string. Names of up to 3 characters show whole,
        // and longer ones are cut to 3 plus "...": "ABCDE" becomes "ABC...".
        if (ConstantUtil.SELECT_CITY != null && !ConstantUtil.SELECT_CITY.isEmpty()) {
            if (ConstantUtil.SELECT_CITY.length() <= 3) {
                tvCity.setText(ConstantUtil.SELECT_CITY);
            } else {
                tvCity.setText(ConstantUtil.SELECT_CITY.substring(0, 3) + "...");
            }
        } else {
            tvCity.setText(R.string.all_state);
        }
    }

    public void initUI() {
        qualityAdapter = new BaseLvAdapter<CommodityEntity>(getActivity(), R.layout.item_quality) {
            @Override
            public void convert(BaseViewHolder holder, CommodityEntity commodityEntity, int position) {
                ImageView xsmsImg = (ImageView) holder.getView(R.id.xsms_img);
                TextView xsmsName = (TextView) holder.getView(R.id.xsms_name);
                TextView xsmsZhePrice = (TextView) holder.getView(R.id.xsms_zhe_price);
                ToolFresco.glideDisplayImage(mContext, commodityEntity.getIcon(), xsmsImg);
                xsmsName.setText(commodityEntity.getName());
                // The price string is parsed to a float and formatted through the R.string.price
                // template.
                xsmsZhePrice.setText(getString(R.string.price, ParseUtil.parseFloat(commodityEntity.getPrice())));
            }
        };
        xsmsRecycle.setFocusable(false);
        xsmsRecycle.setAdapter(qualityAdapter);
        xsmsRecycle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Opens the item's detail with type 2, the same value the preferential zone uses
                // for GROUP_COMMODITY.
                CommodityEntity commodityEntity = commodity.get(position);
                MealDetailActivity.start(getActivity(), commodityEntity.getCode(), 2);
            }
        });

        preferentialRecycle.setFocusable(false);
        adapterPreferential = new BaseLvAdapter<PreferentialEntity>(getActivity(), R.layout.item_preferential_img) {
            @Override
            public void convert(BaseViewHolder holder, PreferentialEntity preferentialEntity, int position) {
                ImageView view = (ImageView) holder.getView(R.id.iv_zone);
                ToolFresco.glideDisplayImage(mActivity, preferentialEntity.getContent(), view);
            }
        };
        preferentialRecycle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                PreferentialEntity preferentialEntity = preferentialEntities.get(i);
                // Chooses the target by comparing linkAnalysisType with the enum names; a type
                // matching none of them does nothing.
                if (preferentialEntity.getLinkAnalysisType().equals(PREFERENTIAL.LOCAL_COMMODITY.toString())) {// 本地commodity
                    // For a local commodity, the link is JSON: "type" of GROUP_COMMODITY gives
                    // detail type 2, anything else gives 1, and "code" names the item.
                    HeadJson headJson = new HeadJson(preferentialEntity.getLink());
                    int type;
                    if ("GROUP_COMMODITY".equals(headJson.parsingString("type"))) {
                        type = 2;
                    } else {
                        type = 1;
                    }
                    MealDetailActivity.start(getActivity(), headJson.parsingString("code"), type);
                }
                else if (preferentialEntity.getLinkAnalysisType().equals(PREFERENTIAL.LOCAL_STORE.toString())) {// 本地store
                    // The link itself is used as the store code, and the name is left empty.
                    StoreDetailActivity.start(getActivity(),preferentialEntity.getLink(),"");
                }
                else if (preferentialEntity.getLinkAnalysisType().equals(PREFERENTIAL.DISPLAY_WINDOW.toString())) {// 橱窗跳转
                    // For a display window, the link names a tab: HOME, SHOPPING_CAR, DRIVER or
                    // TAXI, and USER post ToHomeEvent 0, 1, 3 and 4, while BUSINESS and unknown
                    // links post nothing.
                    if (preferentialEntity.getLink().equals("HOME")) {
                        EventBus.getDefault().post(new ToHomeEvent(0));
                    }else  if (preferentialEntity.getLink().equals("SHOPPING_CAR")) {
                        EventBus.getDefault().post(new ToHomeEvent(1));
                    }else  if (preferentialEntity.getLink().equals("BUSINESS")) {
                        // 不跳转
                    }else  if (preferentialEntity.getLink().equals("DRIVER") || preferentialEntity.getLink().equals("TAXI")) {
                        EventBus.getDefault().post(new ToHomeEvent(3));
                    }else  if (preferentialEntity.getLink().equals("USER")) {
                        EventBus.getDefault().post(new ToHomeEvent(4));
                    }
                }
                else if (preferentialEntity.getLinkAnalysisType().equals(PREFERENTIAL.LOCAL_COMMODITY_TYPE.toString())) {// 商品分类
                    // For a commodity category, the link becomes the category argument, together
                    // with the current selected coordinates and city.
                    FoodActivity.start(getActivity(),ConstantUtil.SELECT_LONGITUDE,ConstantUtil.SELECT_LATITUDE,ConstantUtil.SELECT_CITY,"",preferentialEntity.getLink(),"美食");
                }
                else if (preferentialEntity.getLinkAnalysisType().equals(PREFERENTIAL.HTML5.toString())) {// html5
                    // For HTML5, the link is passed as the page address.
                    WebViewActivity.start(getActivity(),"","",preferentialEntity.getLink());
                }

            }
        });
        preferentialRecycle.setAdapter(adapterPreferential);

        adapterBrand = new BaseLvAdapter<BrandEntity>(getActivity(), R.layout.item_store_barnd) {
            @Override
            public void convert(BaseViewHolder holder, BrandEntity brandEntity, int position) {
                ImageView lp_type_img = (ImageView) holder.getView(R.id.lp_type_img);
                TextView lp_type_name_tv = (TextView) holder.getView(R.id.lp_type_name_tv);
                TextView store_type_tv = (TextView) holder.getView(R.id.store_type_tv);
                lp_type_name_tv.setText(brandEntity.getName());
                store_type_tv.setText(brandEntity.getBusinessNaturess());
                // Draws the brand icon as a round image, with default_bg as the placeholder.
                ToolFresco.showRoundImage(mActivity, brandEntity.getIcon(), lp_type_img, R.drawable.default_bg);
            }
        };
        brandRecycle.setAdapter(adapterBrand);
        brandRecycle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                BrandEntity brandEntity = brand.get(i);
                // Opens the store detail using the brand's code and name.
                StoreDetailActivity.start(mActivity, brandEntity.getCode(), brandEntity.getName());
            }
        });

        storeListView.setFocusable(false);
        adapterRecommended = new ApLvStore(getActivity());
        storeListView.setAdapter(adapterRecommended);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the brand zone from the cache each time the fragment resumes, so brand data
        // cached since the last visit appears.
        brandZone();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Serves the prebuilt views in iconView as pages. Because each view is its own page key,
     * isViewFromObject compares identity, and destroyItem just detaches the view for a later
     * instantiateItem to reattach.
     */
    public class CategoryPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return iconView.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(iconView.get(position));
            return iconView.get(position);
        }


    }

    public View factoryText(PreferentialInfo preferentialInfo) {
        // Builds one promotion row: FULL_REDUCE and DISCOUNT each pick their own icon, and any
        // other type keeps the layout's default image.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_preferential, null);
        TextView preferential_text = (TextView) view.findViewById(R.id.preferential_text);
        ImageView icon = (ImageView) view.findViewById(R.id.icon);
        if ("FULL_REDUCE".equals(preferentialInfo.getActivitiesType())) {
            icon.setImageResource(R.mipmap.ico_shopping);
        } else if ("DISCOUNT".equals(preferentialInfo.getActivitiesType())) {
            icon.setImageResource(R.mipmap.ico_group);
        }
        preferential_text.setText(preferentialInfo.getDescribe());
        return view;
    }

    //特惠优惠类型
    enum PREFERENTIAL {
        /**
         * The constant names must match the linkAnalysisType strings exactly, since the click
         * handler compares them through toString.
         */
        HTML5,
        LOCAL_COMMODITY_TYPE,
        LOCAL_STORE,
        DISPLAY_WINDOW,
        LOCAL_COMMODITY
    }

    //请求数据
    @Override
    public void httpData() {
        // Store info is requested only for the first page, while the store list is requested on
        // every call, using the inherited mPager and size.
        if (mPager == 1) {
            storePersenter.findStoreInfo(ConstantUtil.SELECT_LONGITUDE, ConstantUtil.SELECT_LATITUDE, ConstantUtil.SELECT_CITY);
        }
        storePersenter.findStoreList(ConstantUtil.SELECT_LONGITUDE, ConstantUtil.SELECT_LATITUDE, ConstantUtil.SELECT_CITY, mPager, size);
    }

    @OnClick({R.id.locationLayout})
    public void onViewClicked() {
        // Opens the location picker only when the network is available; request code 0 is the one
        // onActivityResult checks.
        if (ToolNetwork.checkNetwork()) {
            Intent intent = new Intent(getActivity(), SearchLocationActivity.class);
            startActivityForResult(intent, 0);
        }
    }

    //类型列表，每页 cateCount 个
    @Override
    public void findCaetList() {
        // Splits the cached categories into pages of cateCount. With 23 items and cateCount 10,
        // the ranges are [0,10), [10,20) and [20,23), giving 3 pages. With exactly 20, the second
        // pass reaches size equal to 20 and stops, giving 2 pages. With 0 items, subList(0,0)
        // gives one empty page.
        ArrayList<BusinessTypeEntity> entitiData = (ArrayList<BusinessTypeEntity>) mCache.getAsObject("findCaetList");
        if (entitiData != null) {
            iconData.clear();
            iconData.addAll(entitiData);
            iconView.clear();
            int startId = 0;
            boolean isSize = true;
            int size = cateCount;
            int products = iconData.size();
            do {
                List<BusinessTypeEntity> temp = new ArrayList<BusinessTypeEntity>();
                if (size >= products) {
                    size = products;
                    isSize = false;
                }

                temp.addAll(iconData.subList(startId, size));
                startId = size;
                size = size + cateCount;
                CategoryAdpter indexCategoryAdpter = new CategoryAdpter(temp, mActivity);
                GridView inflate = (GridView) LayoutInflater.from(mActivity).inflate(R.layout.item_gridview, null);
                inflate.setFocusable(false);
                inflate.setAdapter(indexCategoryAdpter);
                iconView.add(inflate);
            } while (isSize);
            // The indicator gets the page count and counts from 1, which is why onPageSelected
            // adds 1 to the zero-based position.
            typeiconSelect.setSoldVisible(iconView.size());
            typeiconSelect.setProcess(1);
            storeTypeicon.setFocusable(false);
            CategoryPagerAdapter pagerAdapter = new CategoryPagerAdapter();
            storeTypeicon.setAdapter(pagerAdapter);
            storeTypeicon.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrollStateChanged(int arg0) {
                }

                @Override
                public void onPageScrolled(int arg0, float arg1, int arg2) {
                }

                @Override
                public void onPageSelected(int postion) {
                    typeiconSelect.setProcess(postion + 1);
                }

            });
        }
    }

    //优质甄选
    @Override
    public void qualityList() {
        // Keeps the list in the field that the item click handler reads, and hides the section
        // when the list is null or empty.
        commodity = (ArrayList<CommodityEntity>) mCache.getAsObject("qualityList");
        if (commodity != null && commodity.size() > 0) {
            yzjxLayout.setVisibility(View.VISIBLE);
            qualityAdapter.bindData(commodity);
            qualityAdapter.notifyDataSetChanged();
        } else {
            yzjxLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Gives two-column spacing: odd layout positions get 10 on the left and even ones 10 on the
     * right, and every item gets 20 below.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildLayoutPosition(view) % 2 != 0) {
                outRect.set(10, 0, 0, 20);

            } else {
                outRect.set(0, 0, 10, 20);

            }
        }
    }

    //特惠专区
    @Override
    public void preferentialZone() {
        // The stored list backs both the images and the link handling in the zone's click
        // listener.
        preferentialEntities = (ArrayList<PreferentialEntity>) mCache.getAsObject("preferentialZone");
        if (preferentialEntities != null && preferentialEntities.size() > 0) {
            thzqLayout.setVisibility(View.VISIBLE);
            adapterPreferential.bindData(preferentialEntities);
            adapterPreferential.notifyDataSetChanged();
        } else {
            thzqLayout.setVisibility(View.GONE);
        }
    }

    //品牌专区
    @Override
    public void brandZone() {
        // Makes the section visible only after its data is bound, and hides it when the cache has
        // no brands.
        brand = (ArrayList<BrandEntity>) mCache.getAsObject("brandZone");
        if (brand != null && brand.size() > 0) {
            adapterBrand.bindData(brand);
            adapterBrand.notifyDataSetChanged();
            ppzqLayout.setVisibility(View.VISIBLE);
        } else {
            ppzqLayout.setVisibility(View.GONE);
        }
    }

    //商家推荐
    @Override
    public void recommendedStoreList() {
        ArrayList<StoreEntity> entities = (ArrayList<StoreEntity>) mCache.getAsObject("recommendedStoreList");
        if (entities != null && entities.size() > 0) {
            dptjLayout.setVisibility(View.VISIBLE);
            // A first-page load replaces the list, and later pages append to it, so the list grows
            // with paging.
            if (mPager == 1) {
                storeList.clear();
            }
            storeList.addAll(entities);
            adapterRecommended.bindData(storeList);
            adapterRecommended.notifyDataSetChanged();
        } else {
            dptjLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the picker's return with request code 0 and result code 0, and ignores a
        // null intent.
        if (requestCode == 0 && resultCode == 0) {
            if (null != data) {
                String cityname = data.getStringExtra("city");
                String areaId = data.getStringExtra("areaId");
                String islocal = data.getStringExtra("islocal");
                // A non-empty islocal means the located city is used: the MAP_* values are copied
                // into SELECT_* and saved through ToolSp. Otherwise, only the returned city name
                // and area id are stored, and the coordinates stay as they were.
                if (islocal != null && !islocal.isEmpty()) {
                    if (ConstantUtil.MAP_CITY.length() <= 3) {
                        tvCity.setText(ConstantUtil.MAP_CITY);
                    } else {
                        // This path cuts long names to 2 characters plus "...": "ABCDE" becomes
                        // "AB...".
                        tvCity.setText(ConstantUtil.MAP_CITY.substring(0, 2) + "...");
                    }
                    ConstantUtil.SELECT_LATITUDE = ConstantUtil.MAP_LATITUDE;
                    ConstantUtil.SELECT_LONGITUDE = ConstantUtil.MAP_LONGITUDE;
                    ConstantUtil.SELECT_CITY = ConstantUtil.MAP_CITY;
                    ConstantUtil.SELECT_CITYID = ConstantUtil.MAP_CITYID;
                    ToolSp.put(getActivity(), "SELECT_LATITUDE", ConstantUtil.SELECT_LATITUDE);
                    ToolSp.put(getActivity(), "SELECT_LONGITUDE", ConstantUtil.SELECT_LONGITUDE);
                    ToolSp.put(getActivity(), "SELECT_CITY", ConstantUtil.SELECT_CITY);
                    ToolSp.put(getActivity(), "SELECT_CITYID", ConstantUtil.SELECT_CITYID);
                } else if (!TextUtils.isEmpty(cityname)) {
                    ConstantUtil.SELECT_CITY = cityname;
                    ConstantUtil.SELECT_CITYID = areaId;
                    ToolSp.put(getActivity(), "SELECT_CITY", ConstantUtil.SELECT_CITY);
                    ToolSp.put(getActivity(), "SELECT_CITYID", ConstantUtil.SELECT_CITYID);
                    if (cityname.length() <= 3) {
                        tvCity.setText(cityname);
                    } else {
                        tvCity.setText(cityname.substring(0, 2) + "...");
                    }

                }
                // After any change the list restarts from page 1, but only when the network is
                // available.
                if (ToolNetwork.checkNetwork()) {
                    mPager =1;
                    httpData();
                }
            }
        }
    }

    //选择城市
    @Subscribe(threadMode = ThreadMode.PostThread)
    public void switchCityEvent(SwitchCityEvent switchCityEvent) {
        // Resets paging and updates the label from the city already in ConstantUtil; no data is
        // requested here, and names longer than 3 characters are cut to 2 plus "...".
        mPager = 1;
        if (ConstantUtil.SELECT_CITY.length() <= 3) {
            tvCity.setText(ConstantUtil.SELECT_CITY);
        } else {
            tvCity.setText(ConstantUtil.SELECT_CITY.substring(0, 2) + "...");
        }
    }

}
