/*
 * Builds the home screen: a looping banner, a grid of categories, up to three hot tiles with visit
 * counts, and a paged list, all inside a pull-to-refresh container. initView binds the views and
 * adapters that every later step writes into, so it has to run before doBusiness, the cache reader
 * or any network callback. doBusiness either replays the last saved responses from ACache or fires
 * four Retrofit requests, and their non-empty bodies replace the UI and are written back under the
 * same cache keys. Pulling down resets page to 1 and repeats the requests; pulling up appends the
 * next page while page is below totalPage. Taps on banners and hot tiles open a web view or a
 * screen chosen by level and type code.
 */
package com.obnonia.renmaituanJinguoZhang.home.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.MyApplication;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseFragment;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.WebViewActivity;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.home.adapter.HomeListAdapter;
import com.obnonia.renmaituanJinguoZhang.home.adapter.HomeTypeAdapter;
import com.obnonia.renmaituanJinguoZhang.home.entity.HomeBannerItem;
import com.obnonia.renmaituanJinguoZhang.home.entity.HomeHotEntity;
import com.obnonia.renmaituanJinguoZhang.home.entity.HomeTypeEntity;
import com.obnonia.renmaituanJinguoZhang.home.entity.HomeTypeEnum;
import com.obnonia.renmaituanJinguoZhang.login.entity.HomeListEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolFastJson;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;
import com.obnonia.renmaituanJinguoZhang.util.ToolNetwork;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.util.cache.ACache;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.banner.base.BaseBanner;
import com.obnonia.renmaituanJinguoZhang.widget.banner.loopviewpager.HomeImageBanner;
import com.obnonia.renmaituanJinguoZhang.widget.listview.MyListView;
import com.obnonia.renmaituanJinguoZhang.widget.loadingview.ToolLoadView;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.container.DefaultFooter;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.container.DefaultHeader;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 类描述：应用发现首页
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener, SpringView.OnFreshListener {
    private  MyListView listview;
    private  ImageView imgHotOne;
    private ImageView imgHotTwo;
    private ImageView imgHotThree;
    private GridView gridView;
    private HomeImageBanner banner;
    /**
     * Source for banner taps; null until the cache or a non-empty banner response fills it.
     */
    private List<HomeBannerItem> bannerList ;
    private SpringView springView;
    private HomeListAdapter activityAdapter;
    private HomeTypeAdapter typeAdapter;
    private  ToolLoadView helper;
    private  TextView tvHotOne;
    private  TextView tvHotTwo;
    private  TextView tvHotThree;
    /**
     * Null until a cache read or any non-null hot response arrives, which is why onClick checks
     * it; it can also become an empty list.
     */
    private  List<HomeHotEntity> hotlist ;
    /**
     * Single list the list adapter is bound to. initHomeList replaces its contents, while loadMore
     * and setCacheData append to it.
     */
    private List<HomeListEntity.ListBean> list = new ArrayList<>();
    /**
     * page is the last page requested, starting at 1; pagesize is sent with every list request;
     * totalPage comes from the latest list response and is 0 until one arrives.
     */
    private int page = 1, pagesize = 10,totalPage;
    private Context mContext;
    private ACache mCache;

    public static HomeFragment getInstance(String title) {
        return new HomeFragment();
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_home;
    }
    @Override
    public void initParams(Bundle params) {}

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Activity context used by the adapters created in initView() and for starting screens;
        // doBusiness may later replace it with the context it receives.
        mContext = getActivity();
        initView();
    }

    @Override
    public void doBusiness(Context mContext) {
        this.mContext = mContext;
        // The cache must exist before setCacheData reads it or any callback writes to it.
        mCache = ACache.get(getActivity());
        // When ISREFRESHTOKEN is false the screen shows only cached data and makes no request;
        // otherwise it requests when the network is up and falls back to the cache when it is not.
        if(!ConstantUtil.ISREFRESHTOKEN){
            setCacheData();
        }else{
            if(ToolNetwork.checkNetwork()){
                getBannerList();
                getHomeType();
                getHotList();
                initHomeList();
            }else{
                setCacheData();
            }
        }
    }

    /**
     * Restores each section from its own cache entry, so a missing banner entry does not stop the
     * grid, hot tiles or list from showing. Each entry is parsed back into entities through its
     * string form. A section whose entry is absent, empty or holds no items keeps its current
     * state.
     */
    private void setCacheData() {
        // Keys match those written by the network callbacks: arrays for banner, category and hot,
        // and an object for the list.
        JSONArray homeBannerCache=mCache.getAsJSONArray("homeBanner");
        if(homeBannerCache!=null&&homeBannerCache.toString()!=null&&!homeBannerCache.toString().isEmpty()) {
            bannerList = ToolFastJson.stringToList(homeBannerCache.toString(), HomeBannerItem.class);
            if(bannerList.size()>0) {
                banner.setSource(bannerList).startScroll();
            }
        }
        JSONArray homeTypeCache=mCache.getAsJSONArray("homeType");
        if(homeTypeCache!=null&&homeTypeCache.toString()!=null&&!homeTypeCache.toString().isEmpty()) {
            List<HomeTypeEntity> categoryEntitys = ToolFastJson.stringToList(homeTypeCache.toString(), HomeTypeEntity.class);
            if(categoryEntitys.size()>0) {
                typeAdapter.bindData(categoryEntitys);
                gridView.setAdapter(typeAdapter);
                typeAdapter.notifyDataSetChanged();
            }
        }
        JSONArray homeHotCache=mCache.getAsJSONArray("homeHot");
        if(homeHotCache!=null&&homeHotCache.toString()!=null&&!homeHotCache.toString().isEmpty()) {
            hotlist = ToolFastJson.stringToList(homeHotCache.toString(), HomeHotEntity.class);
            setHot(hotlist);
        }
        // The list entry is the whole response saved by initHomeList, which always requests with
        // page at 1, so it is read as an object and holds only the first page.
        JSONObject homeListCache=mCache.getAsJSONObject("homeList");
        if(homeListCache!=null&&homeListCache.toString()!=null&&!homeListCache.toString().isEmpty()) {
            HomeListEntity mer = ToolFastJson.stringToObject(homeListCache.toString(), HomeListEntity.class);
            List<HomeListEntity.ListBean> listBeans = mer.getList();
            if(listBeans.size()>0) {
                // Appends rather than replaces, so cached rows go after whatever the list already
                // holds.
                list.addAll(listBeans);
                activityAdapter.bindData(list);
                listview.setAdapter(activityAdapter);
                activityAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void loadDataOnce() {

    }
    public void  initView() {
        springView = (SpringView) findViewById(R.id.home_sv);
        springView.setListener(this);
        springView.setHeader(new DefaultHeader(getActivity()));
        springView.setFooter(new DefaultFooter(getActivity()));
        springView.setType(SpringView.Type.FOLLOW);//设置刷新效果
        helper = new ToolLoadView(springView);
         imgHotOne = (ImageView) findViewById(R.id.img_hot_one);
         imgHotOne.setOnClickListener(this);
         imgHotTwo = (ImageView) findViewById(R.id.img_hot_two);
         imgHotTwo.setOnClickListener(this);
         imgHotThree = (ImageView) findViewById(R.id.img_hot_three);
         imgHotThree.setOnClickListener(this);
        tvHotOne= (TextView) findViewById(R.id.tv_hot_one);
        tvHotTwo= (TextView) findViewById(R.id.tv_hot_two);
        tvHotThree= (TextView) findViewById(R.id.tv_hot_three);
        gridView= (GridView) findViewById(R.id.gridView);
        banner = (HomeImageBanner) findViewById(R.id.banner);
        banner.setOnItemClickL(new BaseBanner.OnItemClickL() {
            @Override
            public void onItemClick(int position) {
                // position indexes bannerList, which holds what the last cache read or non-empty
                // network response stored.
                HomeBannerItem homeBannerItem = bannerList.get(position);

                // A banner without a link does nothing on tap; a missing name opens the page with
                // an empty title.
                if (ToolValidate.isNotEmpty(homeBannerItem.getLink())){
                    if (ToolValidate.isNotEmpty(homeBannerItem.getName())) {
                        WebViewActivity.start(mContext,homeBannerItem.getName(),homeBannerItem.getLink(),"");
                    }else{
                        WebViewActivity.start(mContext,"",homeBannerItem.getLink(),"");

                    }

                }

            }
        });

        listview = (MyListView) findViewById(R.id.observableListView);
        // Adapters are built once here and given new data later; they are attached to their views
        // only when data arrives.
        activityAdapter=new HomeListAdapter(mContext);
        typeAdapter = new HomeTypeAdapter(mContext);

    }

    /**
     * Fills up to three tiles, one for each leading entry; a tile beyond the list size keeps its
     * previous image and text. getString needs the fragment attached, which is why getHotList
     * checks isAdded before calling this.
     */
    private void setHot(List<HomeHotEntity> hotlist) {
        HomeHotEntity homeHotEntity;
        if(hotlist.size()>0){
           homeHotEntity=hotlist.get(0);
            ToolFresco.glideHotPathImg(MyApplication.getContext().getApplicationContext(), homeHotEntity.getIcon(),imgHotOne);
            tvHotOne.setVisibility(View.VISIBLE);
            if(homeHotEntity.getVisitCount()>=10000){
                // Counts of 10000 or more are shown in units of ten thousand. The .0 forces
                // floating-point division: 25000 gives 2.5, which is passed as the string "2.5" to
                // formatFormatMoney and then into html_onlookers. Smaller counts go unscaled into
                // html_man_onlookers.
                double count=homeHotEntity.getVisitCount()/10000.0;
                tvHotOne.setText(getString(R.string.html_onlookers, ToolValidate.formatFormatMoney(""+count)));
            }else{
                tvHotOne.setText(getString(R.string.html_man_onlookers,homeHotEntity.getVisitCount()));
            }
        }
        if(hotlist.size()>1){
            homeHotEntity=hotlist.get(1);
            ToolFresco.glideHotPathImg(MyApplication.getContext().getApplicationContext(), homeHotEntity.getIcon(),imgHotTwo);
            tvHotTwo.setVisibility(View.VISIBLE);
            if(homeHotEntity.getVisitCount()>=10000){
                double count=homeHotEntity.getVisitCount()/10000.0;
                tvHotTwo.setText(getString(R.string.html_onlookers, ToolValidate.formatFormatMoney(""+count)));
            }else{
                tvHotTwo.setText(getString(R.string.html_man_onlookers,homeHotEntity.getVisitCount()));
            }
        }
        if(hotlist.size()>2){
            homeHotEntity=hotlist.get(2);
            ToolFresco.glideHotPathImg(MyApplication.getContext().getApplicationContext(), homeHotEntity.getIcon(),imgHotThree);
            tvHotThree.setVisibility(View.VISIBLE);
            if(homeHotEntity.getVisitCount()>=10000){
                double count=homeHotEntity.getVisitCount()/10000.0;
                tvHotThree.setText(getString(R.string.html_onlookers, ToolValidate.formatFormatMoney(""+count)));
            }else{
                tvHotThree.setText(getString(R.string.html_man_onlookers,homeHotEntity.getVisitCount()));
            }
        }
    }

    public void  getBannerList() {

    // The request is asynchronous, so bannerList can still hold cached data when the user taps
    // before the reply arrives.
    Call<List<HomeBannerItem>> call=DataEngine.getServiceApiByClass(NetWorkService.class).getHomeBanner();
    call.enqueue(new Callback<List<HomeBannerItem>>() {
        @Override
        public void onResponse(Call<List<HomeBannerItem>> call, Response<List<HomeBannerItem>> response) {
           if(response.body()!=null){
               // bannerList, the banner source and the cache change only for a non-empty body, so
               // bannerList keeps matching the banners shown.
               if(response.body().size()>0){
                   bannerList = response.body();
                   mCache.put("homeBanner", ToolFastJson.objectToString(bannerList));
                   banner.setSource(response.body()).startScroll();
     }
    }
        }
        @Override
        public void onFailure(Call<List<HomeBannerItem>> call, Throwable t) {
            t.getMessage();
        }
    });
    }
    /**
     * Called by onSpringLoadmore after page has been raised, so it fetches the page after those
     * shown and appends its rows. Unlike initHomeList it neither writes the cache nor sets the
     * adapter on the list view.
     */
    public void loadMore() {
        Call<HomeListEntity> call= DataEngine.getServiceApiByClass(NetWorkService.class).getHomeList(page,pagesize);
        // Records which page this request is for, so a failure can undo the increment.
        final int requestedPage = page;
        call.enqueue(new Callback<HomeListEntity>() {
            @Override
            public void onResponse(Call<HomeListEntity> call, Response<HomeListEntity> response) {
                if(response.body()!=null){
                    HomeListEntity mer = response.body();
                    List<HomeListEntity.ListBean> listBeans = mer.getList();
                    // totalPage is updated from every response, so the next load-more check uses
                    // the latest count.
                    totalPage = mer.getTotalPage();
                    if(listBeans.size()>0){
                        list.addAll(listBeans);
                        activityAdapter.bindData(list);
                        activityAdapter.notifyDataSetChanged();

                    }
                }
            }
            @Override
            public void onFailure(Call<HomeListEntity> call, Throwable t) {
                // Rolls back only if no later refresh or load has changed page in the meantime.
                // Example: page went from 1 to 2 and the request fails, so page returns to 1 and
                // the next pull asks for page 2 again. If a refresh had already set page to 1, the
                // value is left alone.
                if (page == requestedPage) {
                    page = requestedPage - 1;
                }
            }
        });

    }

    /**
     * Loads page 1, since page is 1 on the first load and after every refresh, and replaces the
     * list contents. The whole response is cached even when it has no items, but the rows on
     * screen are cleared only when new items arrive, so an empty reply leaves the old rows
     * visible.
     */
    public void initHomeList() {
        Call<HomeListEntity> call= DataEngine.getServiceApiByClass(NetWorkService.class).getHomeList(page,pagesize);
        call.enqueue(new Callback<HomeListEntity>() {
            @Override
            public void onResponse(Call<HomeListEntity> call, Response<HomeListEntity> response) {
                if(response.body()!=null){
                    HomeListEntity mer = response.body();
                    mCache.put("homeList", ToolFastJson.objectToString(mer));
                    List<HomeListEntity.ListBean> listBeans = mer.getList();
                    totalPage = mer.getTotalPage();
                    if(listBeans.size()>0){
                        list.clear();
                        list.addAll(listBeans);
                        activityAdapter.bindData(list);
                        // On the network path, this is where the adapter gets attached to the list
                        // view.
                        listview.setAdapter(activityAdapter);
                        activityAdapter.notifyDataSetChanged();
                    }
                }
            }
            @Override
            public void onFailure(Call<HomeListEntity> call, Throwable t) {
            }
        });

    }
    /**
     * Only a non-empty category list is cached and shown; an empty or missing body leaves the grid
     * as it is.
     */
    public void  getHomeType() {
        Call<List<HomeTypeEntity>> call=DataEngine.getServiceApiByClass(NetWorkService.class).getHomeType("http://api.shopapp.example/pingtuan/api/home");
        call.enqueue(new Callback<List<HomeTypeEntity>>() {
            @Override
            public void onResponse(Call<List<HomeTypeEntity>> call, Response<List<HomeTypeEntity>> response) {
                if(response.body()!=null){
                    List<HomeTypeEntity> categoryEntitys = response.body();
                    if(categoryEntitys.size()>0){
                        mCache.put("homeType", ToolFastJson.objectToString(categoryEntitys));
                        typeAdapter.bindData(categoryEntitys);
                        gridView.setAdapter(typeAdapter);
                        typeAdapter.notifyDataSetChanged();
                    }
                }
            }
            @Override
            public void onFailure(Call<List<HomeTypeEntity>> call, Throwable t) {
                t.getMessage();
            }
        });
    }
    /**
     * Taps do nothing while hotlist is null or the device is offline. An index past the end of the
     * list leaves homeHotEntity null, and setHotIntent ignores a null entity.
     */
    @Override
    public void onClick(View view) {
        if(null!=hotlist&&ToolNetwork.checkNetwork()){
        HomeHotEntity homeHotEntity=null;
        switch (view.getId()) {

            case R.id.img_hot_one:
            if(hotlist.size()>0){
                homeHotEntity=hotlist.get(0);
            }
                break;
            case R.id.img_hot_two:
                if(hotlist.size()>1){
                    homeHotEntity=hotlist.get(1);
                }
                break;
            case R.id.img_hot_three:
                if(hotlist.size()>2){
                    homeHotEntity=hotlist.get(2);
                }
                break;
            default:
                break;
        }
            setHotIntent(homeHotEntity);
           }

    }

    /**
     * Picks the destination by level. Levels 1 and 2 open a screen chosen by comparing the
     * commodity type code with HomeTypeEnum values as strings, and level 3 opens product detail
     * with the link as businessCode. Other levels, or codes matching none of the four values,
     * start nothing.
     */
    public  void setHotIntent(HomeHotEntity homeHotEntity){
        if(null!=homeHotEntity){
            // At level 1 only the SALES_GROUP and MISSION_RETURN screens get a "code" extra; the
            // other two start with no extras.
            if(homeHotEntity.getLevel()==1){
                if(homeHotEntity.getCommodityTypeCode()!=null){
                if (HomeTypeEnum.TIME_SPIKE.toString().equals(homeHotEntity.getCommodityTypeCode())) {
                    Intent intent = new Intent(mContext, XSMSActivity.class);
                    mContext.startActivity(intent);
                } else if (HomeTypeEnum.LUCK_DRAW_GROUP.toString().equals(homeHotEntity.getCommodityTypeCode())) {
                    Intent intent = new Intent(mContext, YHCJActivity.class);
                    mContext.startActivity(intent);
                } else if (HomeTypeEnum.SALES_GROUP.toString().equals(homeHotEntity.getCommodityTypeCode())) {
                    Intent intent = new Intent(mContext, CZSPActivity.class);
                    intent.putExtra("code", HomeTypeEnum.SALES_GROUP.toString());
                    mContext.startActivity(intent);
                } else if (HomeTypeEnum.MISSION_RETURN.toString().equals(homeHotEntity.getCommodityTypeCode())) {
                    Intent intent = new Intent(mContext, MFTHActivity.class);
                    intent.putExtra("code", HomeTypeEnum.MISSION_RETURN.toString());
                    mContext.startActivity(intent);
                }
            }}else if(homeHotEntity.getLevel()==2){
                if(homeHotEntity.getCommodityTypeCode()!=null){
                    if (HomeTypeEnum.TIME_SPIKE.toString().equals(homeHotEntity.getCommodityTypeCode())) {
                        Intent intent = new Intent(mContext, XSMSActivity.class);
                        mContext.startActivity(intent);
                    } else if (HomeTypeEnum.LUCK_DRAW_GROUP.toString().equals(homeHotEntity.getCommodityTypeCode())) {
                        Intent intent = new Intent(mContext, YHCJActivity.class);
                        mContext.startActivity(intent);
                    } else if (HomeTypeEnum.SALES_GROUP.toString().equals(homeHotEntity.getCommodityTypeCode())) {
                        if (ToolValidate.isNotEmpty(homeHotEntity.getLink())){
                            Intent intent = new Intent(mContext, CZSPActivity.class);
                            intent.putExtra("code", HomeTypeEnum.SALES_GROUP.toString());
                            intent.putExtra("currentItem", homeHotEntity.getLink());
                            mContext.startActivity(intent);
                        }else{
                            Intent intent = new Intent(mContext, CZSPActivity.class);
                            intent.putExtra("code", HomeTypeEnum.SALES_GROUP.toString());
                            mContext.startActivity(intent);
                        }
                    } else if (HomeTypeEnum.MISSION_RETURN.toString().equals(homeHotEntity.getCommodityTypeCode())) {
                        if (ToolValidate.isNotEmpty(homeHotEntity.getLink())){
                            Intent intent = new Intent(mContext, MFTHActivity.class);
                            intent.putExtra("code", HomeTypeEnum.MISSION_RETURN.toString());
                            intent.putExtra("currentItem", homeHotEntity.getLink());
                            mContext.startActivity(intent);
                        }else{
                            Intent intent = new Intent(mContext, MFTHActivity.class);
                            intent.putExtra("code", HomeTypeEnum.MISSION_RETURN.toString());
                            mContext.startActivity(intent);
                        }
                    }
                }
            }else if(homeHotEntity.getLevel()==3){
                // This branch uses getActivity() and the fragment's own startActivity, while the
                // other branches go through mContext.
                Intent intent =new Intent(getActivity(),ProductDetailActivity.class);
                intent.putExtra("businessCode", homeHotEntity.getLink());
                startActivity(intent);
            }
        }
    }

    @Override
    public void onSpringRefresh() {
        // When offline, the header closes at once and nothing is requested.
        if (ToolNetwork.checkNetwork()){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // page is reset before the requests so initHomeList fetches page 1 and
                    // replaces the list. The indicator closes right after the requests are queued,
                    // not when they answer.
                    page = 1;
                    getBannerList();
                    getHomeType();
                    getHotList();
                    initHomeList();
                    springView.onFinishFreshAndLoad();
                }

            }, 1000);

        } else {
            springView.onFinishFreshAndLoad();
        }
    }
    @Override
    public void onSpringLoadmore() {
        // When offline, the footer closes at once and page stays unchanged.
        if (ToolNetwork.checkNetwork()){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Fetch only while pages remain. With totalPage 3: page 1 loads page 2, page 2
                    // loads page 3, and page 3 shows the toast if the fragment is still attached.
                    if (totalPage > page){
                        // page is raised before the request so loadMore asks for the next page;
                        // loadMore's failure handler lowers it again.
                        page++;
                        loadMore();
                    }else if (isAdded()){
                        ToolToast.showShort(getActivity(), getString(R.string.toast_no_more_data));
                    }
                    springView.onFinishFreshAndLoad();
                }

            }, 1000);

        } else {
            springView.onFinishFreshAndLoad();
        }
    }
    /**
     * hotlist takes any non-null body, even an empty one, and then taps find no entity; the cache
     * and tiles change only for a non-empty list.
     */
    public void  getHotList() {

        Call<List<HomeHotEntity>> call=DataEngine.getServiceApiByClass(NetWorkService.class).getHotType();
        call.enqueue(new Callback<List<HomeHotEntity>>() {
            @Override
            public void onResponse(Call<List<HomeHotEntity>> call, Response<List<HomeHotEntity>> response) {
                if(response.body()!=null){
                    hotlist = response.body();
                    if(hotlist.size()>0){
                        mCache.put("homeHot", ToolFastJson.objectToString(hotlist));
                        // A reply that arrives after the fragment is detached still refreshes the
                        // cache but skips setHot, which needs getString.
                        if (isAdded()) {
                            setHot(hotlist);
                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<List<HomeHotEntity>> call, Throwable t) {

            }
        });

    }

}
