/*
 * Drives the shop tab: a pull-to-refresh merchant list whose header holds a banner, a category
 * grid and four recommended-store images, under a title bar with a city picker, search and scan.
 * doBusiness fills it from four Retrofit calls or, offline, from ACache; each call that succeeds
 * writes the same cache key that setCacheData reads. page, totalPage and list are shared by the
 * first-page load, onLoadMore and loadMore, and are reset to page 1 by refresh, city picks and
 * SwitchCityEvent. Store taps query a commodity count to pick between two screens; scan results go
 * to a payment or a group-buy check.
 */
package com.obnonia.renmaituanJinguoZhang.shop.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obnonia.renmaituanJinguoZhang.LoginBeginActivity;
import com.obnonia.renmaituanJinguoZhang.MyApplication;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseFragment;
import com.obnonia.renmaituanJinguoZhang.base.BaseRvAdapter;
import com.obnonia.renmaituanJinguoZhang.base.BaseRvViewHolder;
import com.obnonia.renmaituanJinguoZhang.common.CommonUrl;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.eventEntity.SwitchCityEvent;
import com.obnonia.renmaituanJinguoZhang.home.entity.PingTuanDetailEntity;
import com.obnonia.renmaituanJinguoZhang.home.ui.PingTuanQueRenActivity;
import com.obnonia.renmaituanJinguoZhang.me.entity.CategoryEntity;
import com.obnonia.renmaituanJinguoZhang.me.entity.MerchartListEntity;
import com.obnonia.renmaituanJinguoZhang.shop.adapter.ShopActiveListAdapter;
import com.obnonia.renmaituanJinguoZhang.shop.adapter.TypeAdapter;
import com.obnonia.renmaituanJinguoZhang.shop.entity.CommodityCountBean;
import com.obnonia.renmaituanJinguoZhang.shop.entity.MerchartListResultEntity;
import com.obnonia.renmaituanJinguoZhang.shop.entity.ShopBannerItem;
import com.obnonia.renmaituanJinguoZhang.shop.entity.ShopCenterEntity;
import com.obnonia.renmaituanJinguoZhang.shop.entity.TradeEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolFastJson;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;
import com.obnonia.renmaituanJinguoZhang.util.ToolNetwork;
import com.obnonia.renmaituanJinguoZhang.util.ToolSp;
import com.obnonia.renmaituanJinguoZhang.util.ToolStatusBar;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.cache.ACache;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.banner.SimpleImageBanner;
import com.obnonia.renmaituanJinguoZhang.widget.gridview.MyGridView;
import com.obnonia.renmaituanJinguoZhang.widget.scrollView.ScrollUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles clicks for the header and title views and the XRecyclerView refresh and load-more
 * callbacks. It registers with EventBus in initView and unregisters in onDestroy, so
 * switchCityEvent is delivered only between those two points.
 */
public class ShopFragment extends BaseFragment implements View.OnClickListener, XRecyclerView.LoadingListener {

    /**
     * Request code for the scan screen; onActivityResult uses it to tell scan results apart from
     * the location picker, which is started with request code 0.
     */
    private static final int SCAN_REQUEST_CODE = 100;
    /**
     * Recommended-store entries; indexes 0 to 3 feed the left, right-top, right-bottom-one and
     * right-bottom-two images, and checkStoreCount reads the same index when one is tapped. The
     * whole list is replaced by cache reads and by getCenterImages.
     */
    private List<ShopCenterEntity> shopCenterEntitys = new ArrayList<>();
    private MyGridView gridView;
    private LinearLayout serarchboxLayout ,locationLayout;
    private TextView tv_city;
    /**
     * Sum of every dy seen by the scroll listener, so it tracks how far the list has scrolled down
     * in pixels; it is reset to 0 on refresh and on city changes so the title fade starts over.
     */
    private int mDistanceY;
    /**
     * Pixel height from R.dimen.parallax_image_height, used as the span over which the title
     * background fades in.
     */
    private int mParallaxImageHeight;
    private RelativeLayout titleLayout;
    private LinearLayout shopSaoBtnOne;
    private View split_line;

    /**
     * Backing list for the merchant adapter; initNearbyMerchantList and setCacheData clear it and
     * refill it with the first page, and loadMore appends later pages to it.
     */
    private List<MerchartListEntity.ListBean> list = new ArrayList<>();
    private BaseRvAdapter baseRvAdapter;
    /**
     * location and areaId hold the city name and id returned by the location picker; both are
     * cleared when the user picks the local city.
     */
    private String location = "";
    private String areaId = "";
    /**
     * 1-based number of the merchant page to request; onLoadMore increments it before comparing it
     * with totalPage.
     */
    private int page = 1;
    private int pagesize = 10;
    /**
     * Page count from the last merchant response or cached list; while it is still 0, every
     * onLoadMore finds page above it and reports no more data.
     */
    private int totalPage;
    private View listView_header;//头布局
    private XRecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private TypeAdapter typeAdapter;
    private SimpleImageBanner banner;
    private List<ShopBannerItem> bannerList;
    private ImageView shopLeftImg;
    private ImageView shopRightTopImg;
    private ImageView shopRightBottomOneImg;
    private ImageView shopRightBottomTwoImg;
    private Context mContext;
    private ACache mCache;
    private boolean isFirst = true;   //true为首次加载，false为非首次
    /**
     * Built in initView with the pattern 0.0, so distances and ratings always show exactly one
     * decimal place, e.g. 4 becomes "4.0" and 3.87 becomes "3.9".
     */
    private DecimalFormat decimalFormat;

    public static ShopFragment getInstance(String title) {
        return new ShopFragment();
    }


    @Override
    public int bindLayout() {
        return R.layout.fragment_shop;
    }

    @Override
    public void initParams(Bundle params) {

    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // mContext has to be set before the inner initView runs, because that method inflates the
        // header view with it.
        mContext = getActivity();
        initView();
    }

    @Override
    public void doBusiness(Context mContext) {
        this.mContext = mContext;
        // With ConstantUtil.ISREFRESHTOKEN false the screen is filled from the cache only;
        // otherwise the four requests run when a network is available, and the cache is the
        // fallback. The requests are independent, and their callbacks can finish in any order.
        if (!ConstantUtil.ISREFRESHTOKEN) {
            setCacheData();
        }else{
            if (ToolNetwork.checkNetwork()) {
                getAllTopBannerList();
                getCenterImages();
                getAllMerchantType();
                initNearbyMerchantList();
            }else{
                setCacheData();
            }
        }



    }

    // 读取缓存数据
    private void setCacheData() {
        //banner的数据缓存
        JSONArray shopBannerCache = mCache.getAsJSONArray("shopBanner");
        // Each cached section is used only if its key is present and non-empty; a missing key
        // leaves that part of the screen as it was, so the sections can come from different save
        // times.
        if (shopBannerCache!=null && shopBannerCache.toString()!=null && !shopBannerCache.toString().isEmpty()){
            // The cached JSON array is parsed back into typed items through its string form.
            bannerList = ToolFastJson.stringToList(shopBannerCache.toString(), ShopBannerItem.class);
            if (bannerList.size()>0){
                banner.setSource(bannerList).startScroll();
            }
        }
        //分类的数据缓存
        JSONArray shopTypeCache = mCache.getAsJSONArray("shopType");
        if (shopTypeCache!=null && shopTypeCache.toString()!=null&& !shopTypeCache.toString().isEmpty()){
            List<CategoryEntity> categoryEntitys = ToolFastJson.stringToList(shopTypeCache.toString(), CategoryEntity.class);
            if (categoryEntitys.size()>0){
                typeAdapter.bindData(categoryEntitys);
                gridView.setAdapter(typeAdapter);
                typeAdapter.notifyDataSetChanged();
            }
        }
        //热门市集的数据缓存
        JSONArray shopHotCache = mCache.getAsJSONArray("shopCenter");
        if (shopHotCache!=null && shopHotCache.toString()!=null && !shopHotCache.toString().isEmpty()){
            // The cached entries replace the field so that checkStoreCount also works after an
            // offline load. With fewer than four entries the remaining images keep what they
            // showed before; e.g. two entries fill only the left and right-top images.
            shopCenterEntitys = ToolFastJson.stringToList(shopHotCache.toString(), ShopCenterEntity.class);
            if (shopCenterEntitys.size()>=1) {
                ShopCenterEntity shopCenterEntity = shopCenterEntitys.get(0);
                ToolFresco.glideDisplayImage(MyApplication.getContext(),shopCenterEntity.getIcon() , shopLeftImg);
            }
            if (shopCenterEntitys.size()>=2) {
                ShopCenterEntity shopCenterEntity = shopCenterEntitys.get(1);
                ToolFresco.glideDisplayImage(MyApplication.getContext(),shopCenterEntity.getIcon() , shopRightTopImg);
            }
            if (shopCenterEntitys.size()>=3){
                ShopCenterEntity shopCenterEntity = shopCenterEntitys.get(2);
                ToolFresco.glideDisplayImage(MyApplication.getContext(),shopCenterEntity.getIcon() , shopRightBottomOneImg);
            }
            if (shopCenterEntitys.size()>=4){
                ShopCenterEntity shopCenterEntity = shopCenterEntitys.get(3);
                ToolFresco.glideDisplayImage(MyApplication.getContext(),shopCenterEntity.getIcon() , shopRightBottomTwoImg);
            }
        }
        //店铺列表的数据缓存
        JSONObject shopListCache = mCache.getAsJSONObject("shopList");
        if (shopListCache!=null && shopListCache.toString()!=null && !shopListCache.toString().isEmpty()){
            MerchartListEntity m = ToolFastJson.stringToObject(shopListCache.toString(), MerchartListEntity.class);
            // Only initNearbyMerchantList writes shopList, so this restores the first page and its
            // totalPage. list is cleared first so the cached rows replace, rather than extend,
            // what is shown.
            totalPage = m.getTotalPage();
            List<MerchartListEntity.ListBean> listBeans = m.getList();
            list.clear();
            if (listBeans!=null && listBeans.size()>0){
                list.addAll(m.getList());
                baseRvAdapter.bindData(list);
                baseRvAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void loadDataOnce() {
        // 获取位置，显示城市
        if (isFirst) {
            // The flag is cleared before the post, so later calls post nothing; the event is a
            // plain String that subscribers elsewhere react to.
            isFirst = false;
            EventBus.getDefault().post("RefreshCityLocation");
        }
    }

    public void initView() {
        decimalFormat = new DecimalFormat("0.0");
        mCache = ACache.get(getActivity());
        // Only a result of 0 leads to the black status-bar color; any other value leaves the bar
        // as statusBarLightMode set it.
        int state = ToolStatusBar.statusBarLightMode(getActivity());
        if(state == 0){
            ToolStatusBar.setStatusBarColor(getActivity(),R.color.black);
        }

        // Paired with the unregister in onDestroy; switchCityEvent can only be delivered between
        // the two calls.
        EventBus.getDefault().register(this);
        // Inflated without a parent so it can be passed to the XRecyclerView as a header; the
        // grid, banner and four recommendation images are looked up in this header, not in the
        // fragment layout.
        listView_header = LayoutInflater.from(mContext).inflate(R.layout.fragment_shop_header, null);
        gridView = (MyGridView) listView_header.findViewById(R.id.gridView);//类别
        banner  = (SimpleImageBanner) listView_header.findViewById(R.id.banner);//banner
        recyclerView = (XRecyclerView) findViewById(R.id.iRecyclerView);
        recyclerView.addHeaderView(listView_header);
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        //设置刷新样式
        recyclerView.setRefreshProgressStyle(22);
        //底部样式
        recyclerView.setLoadingMoreProgressStyle(7);
        //刷新箭头图标
        recyclerView.setArrowImageView(R.mipmap.iconfont_downgrey);
        recyclerView.setLoadingListener(this);
        recyclerView.setFootViewText("加载中","没有了");
        // Item填数据
        initRvItemData();
        // baseRvAdapter is only created by initRvItemData, so that call must come before
        // setAdapter.
        recyclerView.setAdapter(baseRvAdapter);
        // If this triggers onRefresh, the network work there is posted 1000 ms later, so the views
        // and listeners assigned further down in this method are in place before those requests
        // run.
        recyclerView.refresh();


        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() { //添加滑动监听
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                mDistanceY += dy;//累加y值
                // titleLayout is assigned later in initView; this callback reads it only when a
                // scroll happens, after initView has returned.
                int toolbarHeight = titleLayout.getBottom();
                if (mDistanceY <= toolbarHeight) {
                    // scale falls from 1 to 0 as the list scrolls through mParallaxImageHeight
                    // pixels, so alpha rises from 0 to 1; e.g. a height of 300 and mDistanceY of
                    // 75 give scale 0.75 and alpha 0.25. This branch runs only while mDistanceY is
                    // at most the bottom edge of the title bar.
                    float scale = (float) Math.max(0, mParallaxImageHeight - mDistanceY) / mParallaxImageHeight;
                    float alpha = (1 - scale);
                    int baseColor = getResources().getColor(R.color.white_color);
                    titleLayout.setBackgroundColor(ScrollUtils.getColorWithAlpha(alpha, baseColor));
                    tv_city.setTextColor(getResources().getColor(R.color.white_color));
                } else {
                    // Past the title bar's bottom edge the background is fully opaque, and the
                    // city text turns gray so it stays visible on white.
                    titleLayout.setBackgroundResource(R.color.white_color);
                    tv_city.setTextColor(getResources().getColor(R.color.gray_light_color));
                }
            }
        });

        typeAdapter = new TypeAdapter(getActivity());

        titleLayout = (RelativeLayout) findViewById(R.id.titleLayout);
        locationLayout= (LinearLayout) findViewById(R.id.locationLayout);
        locationLayout.setOnClickListener(this);
        tv_city= (TextView) findViewById(R.id.tv_city);
        // A missing or empty SELECT_CITY shows a fixed default label. Names longer than 3
        // characters are cut to the first 2 plus "...", so a 4-character name shows 2 characters
        // and the ellipsis, while a 3-character name is shown whole.
        if (ConstantUtil.SELECT_CITY == null || ConstantUtil.SELECT_CITY.isEmpty()){
            tv_city.setText("全国");
        }else {
            if (ConstantUtil.SELECT_CITY.length() <= 3){
                tv_city.setText(ConstantUtil.SELECT_CITY);
            }else {
                tv_city.setText(ConstantUtil.SELECT_CITY.substring(0, 2) + "...");
            }
        }
        serarchboxLayout= (LinearLayout) findViewById(R.id.serarchboxLayout);
        serarchboxLayout.setOnClickListener(this);
        split_line = findViewById(R.id.split_line);
        split_line.setBackgroundResource(R.color.transparent);
        mParallaxImageHeight = getResources().getDimensionPixelSize(R.dimen.parallax_image_height);

        //市集推荐区
        shopLeftImg = (ImageView)  listView_header.findViewById(R.id.shop_left_img);
        shopLeftImg.setOnClickListener(this);
        shopRightTopImg = (ImageView)  listView_header.findViewById(R.id.shop_right_top_img);
        shopRightTopImg.setOnClickListener(this);
        shopRightBottomOneImg = (ImageView)  listView_header.findViewById(R.id.shop_right_bottom_one_img);
        shopRightBottomOneImg.setOnClickListener(this);
        shopRightBottomTwoImg = (ImageView)  listView_header.findViewById(R.id.shop_right_bottom_two_img);
        shopRightBottomTwoImg.setOnClickListener(this);
        shopSaoBtnOne = (LinearLayout) findViewById(R.id.shop_sao_btn_one);
        shopSaoBtnOne.setOnClickListener(this);

    }


    // Item内容绑定设置
    private void initRvItemData() {
        baseRvAdapter = new BaseRvAdapter<MerchartListEntity.ListBean>(getActivity(), R.layout.activity_item){
            @Override
            public void convert(BaseRvViewHolder holder, final MerchartListEntity.ListBean listBean, int position) {
                // Both visibilities are set on every bind, because RecyclerView reuses holders and
                // one could still carry the state it had for another row.
                holder.setIsVisible(R.id.all_tv,View.GONE);
                holder.setIsVisible(R.id.all_ll,View.VISIBLE);
                // The logo value is joined to CommonUrl.BASEIMGURL, so it must be a path relative
                // to that base.
                holder.setFrescoImgResource(R.id.food_icon, CommonUrl.BASEIMGURL + listBean.getLogo());//店图标
                if (listBean.getName() == null || listBean.getName().equals("")) {
                    holder.setTvText(R.id.food_name, "");//店名
                }else{
                    // Names over 12 characters are cut to 10 plus "...", e.g. a 13-character name
                    // shows its first 10; a name of exactly 12 is shown whole.
                    if (listBean.getName().length() > 12) {
                        holder.setTvText(R.id.food_name, listBean.getName().substring(0, 10) + "...");//店名
                    }else {
                        holder.setTvText(R.id.food_name, listBean.getName());//店名
                    }

                }

                // Distance is read as meters. A missing or empty value shows "0m"; up to and
                // including 1000 shows meters, e.g. 850 gives "850.0m"; above 1000 and below
                // 10,000,000 shows kilometers, e.g. 2340 gives "2.3km"; 10,000,000 or more hides
                // the view.
                if (listBean.getDistance() == null || listBean.getDistance().equals("")) {
                    holder.setIsVisible(R.id.food_distance, View.VISIBLE);
                    holder.setTvText(R.id.food_distance,"0m");//距离
                }else{
                    double distance = Double.parseDouble(listBean.getDistance());
                    if (distance > 1000){
                        if (distance >= 10000000){
                            holder.setIsVisible(R.id.food_distance, View.GONE);
                        }else {
                            holder.setIsVisible(R.id.food_distance, View.VISIBLE);
                            holder.setTvText(R.id.food_distance,decimalFormat.format(Double.parseDouble(listBean.getDistance())/1000)+"km");//距离
                        }
                    }else {
                        holder.setIsVisible(R.id.food_distance, View.VISIBLE);
                        holder.setTvText(R.id.food_distance,decimalFormat.format(distance)+"m");//距离
                    }
                }

                if (listBean.getAddress() == null || listBean.getAddress().equals("")) {
                    holder.setTvText(R.id.food_location,"");//店址
                }else{
                    // Addresses over 15 characters are cut to the first 14 plus "..."; an address
                    // of exactly 15 is shown whole.
                    if (listBean.getAddress().length() > 15) {
                        holder.setTvText(R.id.food_location,listBean.getAddress().substring(0, 14) +  "...");//店址
                    }else{
                        holder.setTvText(R.id.food_location,listBean.getAddress());//店址
                    }
                }

                // A missing or empty rating shows 0 in both the text and the bar; otherwise the
                // text gets the value at one decimal with a suffix, and the bar gets the raw
                // parsed float.
                if (listBean.getAvgRating() == null || "".equals(listBean.getAvgRating())){
                    holder.setTvText(R.id.ratingbar_value, "0.0分");
                    holder.setRatingbar(R.id.ratingbar, 0f);
                }else{
                    holder.setTvText(R.id.ratingbar_value, decimalFormat.format((Float.parseFloat(listBean.getAvgRating())))+"分");
                    holder.setRatingbar(R.id.ratingbar, Float.parseFloat(listBean.getAvgRating()));
                }

                //活动列表设置
                List<MerchartListEntity.ListBean.ActivityListBean> merchantActivityListResponses
                        = listBean.getActivityList();
                // A new nested adapter is built on every bind, so a reused holder shows only this
                // row's activity list.
                ShopActiveListAdapter shopActiveListAdapter = new ShopActiveListAdapter(mContext);
                shopActiveListAdapter.bindData(merchantActivityListResponses);
                holder.getMyListView(R.id.active_list).setAdapter(shopActiveListAdapter);

                // The listener is replaced on every bind so that a reused holder opens the row it
                // now shows; listBean is final so the anonymous class can capture it.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemClick(listBean);
                    }
                });
            }
        };
    }

    // 广告banner请求数据
    public void getAllTopBannerList() {
        Call<List<ShopBannerItem>> call = DataEngine.getServiceApiByClass(NetWorkService.class).getAllTopBannerList();
        call.enqueue(new Callback<List<ShopBannerItem>>() {
            @Override
            public void onResponse(Call<List<ShopBannerItem>> call, Response<List<ShopBannerItem>> response) {
                // Only a non-empty body is cached and shown; an empty list or a failure keeps the
                // previous banner and its cached copy.
                if (response.body() != null) {
                    bannerList = response.body();
                    if(bannerList.size()>0){
                        mCache.put("shopBanner", ToolFastJson.objectToString(bannerList));
                        banner.setSource(response.body()).startScroll();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<ShopBannerItem>> call, Throwable t) {
            }
        });
    }

    // 市集推荐区请求数据
    public void getCenterImages() {
        Call<List<ShopCenterEntity>> call = DataEngine.getServiceApiByClass(NetWorkService.class).getCenterImages();
        call.enqueue(new Callback<List<ShopCenterEntity>>() {
            @Override
            public void onResponse(Call<List<ShopCenterEntity>> call, Response<List<ShopCenterEntity>> response) {
                if (response.body() != null) {
                    // Unlike the banner, the body is cached even when it is empty, and it replaces
                    // the list that checkStoreCount reads.
                    shopCenterEntitys = response.body();
                    mCache.put("shopCenter", ToolFastJson.objectToString(shopCenterEntitys));
                    if (shopCenterEntitys.size()>=1) {
                        ShopCenterEntity shopCenterEntity = shopCenterEntitys.get(0);
                        ToolFresco.glideDisplayImage(MyApplication.getContext(),shopCenterEntity.getIcon() , shopLeftImg);
                    }
                    if (shopCenterEntitys.size()>=2) {
                        ShopCenterEntity shopCenterEntity = shopCenterEntitys.get(1);
                        ToolFresco.glideDisplayImage(MyApplication.getContext(),shopCenterEntity.getIcon() , shopRightTopImg);
                    }
                    if (shopCenterEntitys.size()>=3){
                        ShopCenterEntity shopCenterEntity = shopCenterEntitys.get(2);
                        ToolFresco.glideDisplayImage(MyApplication.getContext(),shopCenterEntity.getIcon() , shopRightBottomOneImg);
                    }
                    if (shopCenterEntitys.size()>=4){
                        ShopCenterEntity shopCenterEntity = shopCenterEntitys.get(3);
                        ToolFresco.glideDisplayImage(MyApplication.getContext(),shopCenterEntity.getIcon() , shopRightBottomTwoImg);
                    }
                }
            }

            @Override
            public void onFailure(Call<List<ShopCenterEntity>> call, Throwable t) {
            }
        });
    }

    /**
     * Requests the page held in page, with the same filters as initNearbyMerchantList: the city
     * code only when SELECT_CITYID is set, and the coordinates only when SELECT_LONGITUDE is set.
     * Results are appended to list and are not cached.
     */
    public void loadMore(){
        MerchartListResultEntity merchartMoreList = new MerchartListResultEntity();
        if (ConstantUtil.SELECT_CITYID!=null && !"".equals(ConstantUtil.SELECT_CITYID)) {
            merchartMoreList.setCityCode(ConstantUtil.SELECT_CITYID);
        }
        if(ConstantUtil.SELECT_LONGITUDE!=null && !"".equals(ConstantUtil.SELECT_LONGITUDE)){
            merchartMoreList.setLongitude( ConstantUtil.SELECT_LONGITUDE);
            merchartMoreList.setLatitude(ConstantUtil.SELECT_LATITUDE);
        }

        merchartMoreList.setPage("" + page);
        merchartMoreList.setPageSize("" + pagesize);

        Call<MerchartListEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).getAllNearbyMerchant(merchartMoreList);
        // requestedPage records which page this call asked for. On failure, page steps back by one
        // so the next load-more asks for the same page again, e.g. page 3 fails, page becomes 2
        // and the next onLoadMore requests 3. If a refresh has reset page in the meantime, it is
        // left alone.
        final int requestedPage = page;
        call.enqueue(new Callback<MerchartListEntity>() {
            @Override
            public void onResponse(Call<MerchartListEntity> call, Response<MerchartListEntity> response) {
                if (response.body()!=null) {
                    MerchartListEntity mer = response.body();
                    // totalPage is updated even when the page comes back empty; an empty page
                    // leaves the adapter untouched.
                    totalPage = mer.getTotalPage();
                    if (mer.getList().size()>0){
                        list.addAll(mer.getList());
                        baseRvAdapter.bindData(list);
                        baseRvAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<MerchartListEntity> call, Throwable t) {
                ToolToast.showFailShort(getActivity(),"服务器充电中...");
                if (page == requestedPage) {
                    page = requestedPage - 1;
                }
            }
        });
    }


    // 初始化获取店铺列表
    public void initNearbyMerchantList() {
        // Loads the page held in page (1 after a refresh or city change), replaces the list
        // instead of appending, and caches the whole response under shopList for setCacheData.
        MerchartListResultEntity merchartList = new MerchartListResultEntity();
        if (ConstantUtil.SELECT_CITYID!=null && !"".equals(ConstantUtil.SELECT_CITYID)) {
            merchartList.setCityCode(ConstantUtil.SELECT_CITYID);
        }
        if(ConstantUtil.SELECT_LONGITUDE!=null && !"".equals(ConstantUtil.SELECT_LONGITUDE)){
            merchartList.setLongitude( ConstantUtil.SELECT_LONGITUDE);
            merchartList.setLatitude(ConstantUtil.SELECT_LATITUDE);
        }

        merchartList.setPage("" + page);
        merchartList.setPageSize("" + pagesize);
        Call<MerchartListEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).getAllNearbyMerchant(merchartList);
        call.enqueue(new Callback<MerchartListEntity>() {
            @Override
            public void onResponse(Call<MerchartListEntity> call, Response<MerchartListEntity> response) {
                if (response.body()!=null) {
                    MerchartListEntity m = response.body();
                    mCache.put("shopList", ToolFastJson.objectToString(m));
                    totalPage = m.getTotalPage();
                    List<MerchartListEntity.ListBean> listBeans = m.getList();
                    // list is cleared before the emptiness check and the else branch still
                    // notifies the adapter, so an empty result empties the visible list.
                    list.clear();
                    if (listBeans !=null && listBeans.size()>0){
                        list.addAll(m.getList());
                        baseRvAdapter.bindData(list);
                        baseRvAdapter.notifyDataSetChanged();
                    }else {
                        baseRvAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<MerchartListEntity> call, Throwable t) {
            }
        });
    }


    // 店铺分类数据
    public void getAllMerchantType() {
        Call<List<CategoryEntity>> call = DataEngine.getServiceApiByClass(NetWorkService.class).getAllMerchantType();
        call.enqueue(new Callback<List<CategoryEntity>>() {
            @Override
            public void onResponse(Call<List<CategoryEntity>> call, Response<List<CategoryEntity>> response) {
                if (response.body() != null) {
                    List<CategoryEntity> categoryEntitys = response.body();
                    // Only a non-empty list is cached and bound, and gridView gets the adapter set
                    // again on each successful response.
                    if (categoryEntitys.size()>0){
                        mCache.put("shopType",ToolFastJson.objectToString(categoryEntitys));
                        typeAdapter.bindData(categoryEntitys);
                        gridView.setAdapter(typeAdapter);
                        typeAdapter.notifyDataSetChanged();
                    }

                }
            }

            @Override
            public void onFailure(Call<List<CategoryEntity>> call, Throwable t) {
            }
        });
    }

    @Override
    public void onClick(View V) {
        Intent intent;
        // Every branch does nothing when ToolNetwork.checkNetwork is false. The scan button and
        // the four recommendation images also need ConstantUtil.ISLOGIN; without it a toast is
        // shown and the login screen opened. Each image passes its slot index, 0 to 3, to
        // checkStoreCount.
        switch (V.getId()) {
            case R.id.locationLayout:
                if (ToolNetwork.checkNetwork()) {
                    Intent locationIntent = new Intent(getActivity(), SearchLocationActivity.class);
                    // Request code 0 links the result to the location branch of onActivityResult.
                    startActivityForResult(locationIntent, 0);
                }
                break;
            case R.id.serarchboxLayout:
                if (ToolNetwork.checkNetwork()) {
                    getOperation().forward(FindActivity.class);
                }
                break;
            case R.id.shop_sao_btn_one://底部扫一扫
                if (ToolNetwork.checkNetwork()) {
                    if (!ConstantUtil.ISLOGIN) {
                        ToolToast.showShort(getActivity(), "请先登录！");
                        getOperation().forward(LoginBeginActivity.class);
                    } else {
                        intent = new Intent(getActivity(),ZxingActivity.class);
                        startActivityForResult(intent,SCAN_REQUEST_CODE);
                    }
                }
                break;
            case R.id.shop_left_img:     //第一个图标
                if (ToolNetwork.checkNetwork()) {
                    if (!ConstantUtil.ISLOGIN) {
                        ToolToast.showShort(mContext, "请先登录！");
                        intent = new Intent(mContext, LoginBeginActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        checkStoreCount(0);
                    }
                }
                break;
            case R.id.shop_right_top_img:    //第二个图标
                if (ToolNetwork.checkNetwork()) {
                    if (!ConstantUtil.ISLOGIN) {
                        ToolToast.showShort(mContext, "请先登录！");
                        intent = new Intent(mContext, LoginBeginActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        checkStoreCount(1);
                    }

                }
                break;
            case R.id.shop_right_bottom_one_img:     //第三个图标
                if (ToolNetwork.checkNetwork()) {
                    if (!ConstantUtil.ISLOGIN) {
                        ToolToast.showShort(mContext, "请先登录！");
                        intent = new Intent(mContext, LoginBeginActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        checkStoreCount(2);
                    }
                }
                break;
            case R.id.shop_right_bottom_two_img:    //第四个图标
                if (ToolNetwork.checkNetwork()) {
                    if (!ConstantUtil.ISLOGIN) {
                        ToolToast.showShort(mContext, "请先登录！");
                        intent = new Intent(mContext, LoginBeginActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        checkStoreCount(3);
                    }
                }
                break;
            default:
                break;
        }
    }

    // 判断进入新商品界面还是门店界面, i是指定的图标
    private void checkStoreCount(final int i) {
        // 推荐区数据尚未加载时不处理
        if (shopCenterEntitys.size() <= i) {
            return;
        }
        // The token is sent with a "Bearer " prefix together with the business code of the tapped
        // slot.
        Call<CommodityCountBean> call = DataEngine.getServiceApiByClass(NetWorkService.class).getCommodityCount("Bearer " + ConstantUtil.TOKEN,shopCenterEntitys.get(i).getBusinessCode());
        call.enqueue(new Callback<CommodityCountBean>() {
            @Override
            public void onResponse(Call<CommodityCountBean> call, Response<CommodityCountBean> response) {
                if (response.body() != null) {
                    CommodityCountBean commodityCountBean = response.body();
                    // 这里是商户店铺商品数量，所以都是登录才有的
                    if(commodityCountBean != null) {
                        int count = commodityCountBean.getCount();
                        // A count of 0 opens NewCommodityDetailActivity and any other count opens
                        // StoreInsideActivity; both get the slot's businessCode and name.
                        if (count == 0) {
                            // The size is checked again because getCenterImages or setCacheData
                            // may have replaced shopCenterEntitys, possibly with fewer entries,
                            // while the request was in flight.
                            if (shopCenterEntitys.size()>i){
                                Intent intent = new Intent(mContext, NewCommodityDetailActivity.class);//过去新商品详情界面的动态设置
                                intent.putExtra("businessCode",shopCenterEntitys.get(i).getBusinessCode());
                                intent.putExtra("name",shopCenterEntitys.get(i).getName());
                                mContext.startActivity(intent);
                            }
                        } else {
                            if (shopCenterEntitys.size()>i){
                                Intent intent = new Intent(mContext, StoreInsideActivity.class);
                                intent.putExtra("businessCode",shopCenterEntitys.get(i).getBusinessCode());
                                intent.putExtra("name",shopCenterEntitys.get(i).getName());
                                mContext.startActivity(intent);
                            }
                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<CommodityCountBean> call, Throwable t) {
                ToolToast.showFailShort(getActivity(),"服务器充电中...");
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //扫一扫 支付现付
    public void getPayDetail(String qrcode, String latitude, String longtitude){
        // Sends the scanned code with latitude before longitude; on a non-null body the trade is
        // serialized to a JSON string and passed to PaymentActivity under "tradeEntity".
        Call<TradeEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).payShopDetail("Bearer "+ ConstantUtil.TOKEN, qrcode, latitude, longtitude);
        call.enqueue(new Callback<TradeEntity>() {
            @Override
            public void onResponse(Call<TradeEntity> call, Response<TradeEntity> response) {
                if (response.body()!=null){
                    TradeEntity tradeEntity = response.body();
                    Intent intent = new Intent(getActivity(),PaymentActivity.class);
                    intent.putExtra("tradeEntity", ToolFastJson.objectToString(tradeEntity));
                    startActivity(intent);
                }
            }
            @Override
            public void onFailure(Call<TradeEntity> call, Throwable t) {
            }
        });
    }

    //扫一扫 拼团验证
    public void valudateCOde(final String codeRes){
        // Sends the scanned code for checking; on a non-null body it opens PingTuanQueRenActivity
        // with the group center's businessCode and groupCoding plus the original code, which needs
        // getGroupCenter to be non-null.
        Call<PingTuanDetailEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).yanPingQRCODE("Bearer "+ConstantUtil.TOKEN , codeRes);
        call.enqueue(new Callback<PingTuanDetailEntity>() {
            @Override
            public void onResponse(Call<PingTuanDetailEntity> call, Response<PingTuanDetailEntity> response) {
                if (response.body()!=null){
                    PingTuanDetailEntity pingTuanDetailEntity = response.body();
                    Intent intentpay = new Intent(getActivity(), PingTuanQueRenActivity.class);//跳转到拼团确认界面
                    intentpay.putExtra("businessCode",pingTuanDetailEntity.getGroupCenter().getBusinessCode());
                    intentpay.putExtra("groupCoding",pingTuanDetailEntity.getGroupCenter().getGroupCoding());
                    intentpay.putExtra("codeRes",codeRes);
                    getActivity().startActivity(intentpay);
                }
            }

            @Override
            public void onFailure(Call<PingTuanDetailEntity> call, Throwable t) {

            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 is handled here; any other result from the scan screen is ignored.
        if (requestCode == SCAN_REQUEST_CODE) {
            if(resultCode == 2){    //二维码扫码页面的扫码成功返回码为2
                String codeRes = data.getStringExtra("ID");

                if (!TextUtils.isEmpty(codeRes)) {
                    String decoded;
                    try {
                        // The code is Base64-decoded only to count its ':' separators; the server
                        // still receives the undecoded codeRes. Invalid Base64 becomes an empty
                        // string, which splits into one part and so takes the payment route.
                        decoded = new String(Base64.decode(codeRes.getBytes(), Base64.DEFAULT));
                    } catch (IllegalArgumentException e) {
                        decoded = "";
                    }
                    String[] len = decoded.split(":");
                    int count = 0;
                    if (len.length > 0){
                        // count is the number of parts minus one. "a:b:c:d" gives 4 parts and
                        // count 3, so it goes to the group-buy check, while "a:b" gives count 1
                        // and the payment route. String.split drops trailing empty parts, so
                        // "a:b::" also counts only 1.
                        count = len.length-1;
                    }
                    if (count >= 3){
                        valudateCOde(codeRes);
                    }else{
                        // Without a map latitude the payment request sends "0" for both
                        // coordinates; with one it sends MAP_LATITUDE and MAP_LONGITUDE.
                        if (ConstantUtil.MAP_LATITUDE!=null && !"".equals(ConstantUtil.MAP_LATITUDE)) {
                            getPayDetail(codeRes, ConstantUtil.MAP_LATITUDE, ConstantUtil.MAP_LONGITUDE);
                        }else{
                            getPayDetail(codeRes,"0","0");
                        }
                    }

                }
            }
        }

        if (requestCode == 0 && resultCode == 0 && data != null) {
            location = data.getStringExtra("city");
            areaId = data.getStringExtra("areaId");
            String islocal = data.getStringExtra("islocal");
            // A non-empty islocal means the current location was picked. The map coordinates, city
            // and city id are copied into the SELECT_ values and all four are persisted with
            // ToolSp, while location and areaId are cleared; MAP_CITY must be non-null here.
            if (islocal!= null && !islocal.isEmpty()) {   //点击本地所触发的返回
                areaId = "";
                location = "";
                if (ConstantUtil.MAP_CITY.length() <= 3){
                    tv_city.setText(ConstantUtil.MAP_CITY);
                }else {
                    tv_city.setText(ConstantUtil.MAP_CITY.substring(0, 2) + "...");
                }
                ConstantUtil.SELECT_LATITUDE = ConstantUtil.MAP_LATITUDE;
                ConstantUtil.SELECT_LONGITUDE = ConstantUtil.MAP_LONGITUDE;
                ConstantUtil.SELECT_CITY = ConstantUtil.MAP_CITY;
                ConstantUtil.SELECT_CITYID = ConstantUtil.MAP_CITYID;
                ToolSp.put(getActivity(), "SELECT_LATITUDE", ConstantUtil.SELECT_LATITUDE);
                ToolSp.put(getActivity(), "SELECT_LONGITUDE", ConstantUtil.SELECT_LONGITUDE);
                ToolSp.put(getActivity(), "SELECT_CITY", ConstantUtil.SELECT_CITY);
                ToolSp.put(getActivity(), "SELECT_CITYID", ConstantUtil.SELECT_CITYID);
            } else {
                // Otherwise a non-empty city name replaces SELECT_CITY and SELECT_CITYID, and only
                // those two are persisted. SELECT_LATITUDE and SELECT_LONGITUDE keep their old
                // values, so later list requests still send the earlier coordinates.
                if (!TextUtils.isEmpty(location)) {
                    ConstantUtil.SELECT_CITY = location;
                    ConstantUtil.SELECT_CITYID = areaId;
                    ToolSp.put(getActivity(), "SELECT_CITY", ConstantUtil.SELECT_CITY);
                    ToolSp.put(getActivity(), "SELECT_CITYID", ConstantUtil.SELECT_CITYID);
                    if (location.length() <= 3){
                        tv_city.setText(location);
                    }else {
                        tv_city.setText(location.substring(0, 2) + "...");
                    }

                }
            }
            // With a network, paging and the title fade start over at page 1, scroll distance 0
            // and a transparent title, then the first page is reloaded for the new city. Without a
            // network the label changes but the list stays as it was.
            if (ToolNetwork.checkNetwork()) {
                page = 1;
                mDistanceY = 0;
                int baseColor = getResources().getColor(R.color.white_color);
                titleLayout.setBackgroundColor(ScrollUtils.getColorWithAlpha(0, baseColor));
                initNearbyMerchantList();
                recyclerView.refreshComplete();
            }
        }
    }

    /**
     * Runs on the thread that posted the event. It resets paging and the scroll distance, relabels
     * the city with the same 3-character rule as initView, and reloads page 1; SELECT_CITY must be
     * non-null.
     */
    @Subscribe(threadMode=ThreadMode.PostThread)
    public void switchCityEvent(SwitchCityEvent switchCityEvent){
        page = 1;
        if (ConstantUtil.SELECT_CITY.length() <= 3){
            tv_city.setText(ConstantUtil.SELECT_CITY);
        }else {
            tv_city.setText(ConstantUtil.SELECT_CITY.substring(0, 2) + "...");
        }


        mDistanceY = 0;
        initNearbyMerchantList();

    }

    /**
     * recyclerVIew的item的点击事件
     */
    public void onItemClick(final MerchartListEntity.ListBean merchartListEntity) {
        // A row needs a network and a login; without a login a toast is shown and the login screen
        // opened instead of querying the commodity count.
        if (ToolNetwork.checkNetwork()) {
            if (!ConstantUtil.ISLOGIN) {
                ToolToast.showShort(getActivity(), "请先登录！");
                Intent intent = new Intent(getActivity(),LoginBeginActivity.class);
                getActivity().startActivity(intent);
            } else {
                checkCommodityNum(merchartListEntity.getBusinessCode(), merchartListEntity.getName());
            }

        }
    }

    // 点击recyclerview条目时查询商品数量，确定进入新商品界面还是门店界面
    private void checkCommodityNum(final String businessCode, final String name) {
        // Uses the same count rule as checkStoreCount, but the zero-count route passes only
        // businessCode, while the store route also passes name.
        Call<CommodityCountBean> call = DataEngine.getServiceApiByClass(NetWorkService.class).getCommodityCount("Bearer "
                +ConstantUtil.TOKEN,businessCode);
        call.enqueue(new Callback<CommodityCountBean>() {
            @Override
            public void onResponse(Call<CommodityCountBean> call, Response<CommodityCountBean> response) {
                if (response.body() != null) {
                    CommodityCountBean commodityCountBean = response.body();
                    if(commodityCountBean != null) {
                        int count = commodityCountBean.getCount();
                        if (count == 0) {
                            Intent intent = new Intent(getActivity(), NewCommodityDetailActivity.class);
                            intent.putExtra("businessCode", businessCode);  //传递商家标识，进入新商品界面
                            getActivity().startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), StoreInsideActivity.class);
                            intent.putExtra("businessCode", businessCode);
                            intent.putExtra("name", name);
                            getActivity().startActivity(intent);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CommodityCountBean> call, Throwable t) {

            }
        });
    }

    // 下拉刷新
    @Override
    public void onRefresh() {
        // page and mDistanceY reset at once, while all four requests wait 1000 ms. refreshComplete
        // is called right after they are enqueued, before any response arrives, so the spinner
        // stops whatever the results.
        page = 1;
        mDistanceY = 0;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if (ToolNetwork.checkNetwork()) {
                    getAllTopBannerList();
                    getCenterImages();
                    getAllMerchantType();
                    initNearbyMerchantList();
                    recyclerView.refreshComplete();
                }else{
                    recyclerView.refreshComplete();
                }
            }
        }, 1000);
    }

    // 加载更多
    @Override
    public void onLoadMore() {
        // Work is deferred 1000 ms like onRefresh. page is incremented before the bound check:
        // with totalPage 3 and page 3, page becomes 4 and exceeds it, so setNoMore(true) is called
        // and page stays at 4 until a refresh or city change sets it back to 1. Without a network
        // page is left unchanged.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ToolNetwork.checkNetwork()) {
                    page++;
                    if (page<=totalPage) {
                        loadMore();
                        // loadMoreComplete is called right after loadMore enqueues its request,
                        // not from that request's callback.
                        recyclerView.loadMoreComplete();
                    } else {
                        recyclerView.setNoMore(true);
                        baseRvAdapter.notifyDataSetChanged();
                    }
                }else{
                    recyclerView.loadMoreComplete();
                }
            }
        }, 1000);
    }

}
