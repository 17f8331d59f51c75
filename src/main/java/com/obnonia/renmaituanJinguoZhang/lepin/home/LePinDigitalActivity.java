/*
 * Shows a screen with an ad banner above tabs and a ViewPager whose pages are product-list
 * fragments, one per category. The caller passes a mall code, title and advertisement code as
 * Intent extras through start, and initParms reads them back. doBusiness asks the injected
 * presenter for the categories, answered through onSuccess or onFail because this class is the
 * NetCallback, and for the ads, answered through the BannerView callbacks. Once categories arrive,
 * menus and mFragments are filled in the same order, so one index means the same category in both
 * lists, in the tabs and in the pager; choosing a tab points the scroll layout at that fragment
 * and tells it to load its category.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseLepinActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.WebViewActivity;
import com.obnonia.renmaituanJinguoZhang.car.util.net.NetCallback;
import com.obnonia.renmaituanJinguoZhang.di.component.ActivityComponent;
import com.obnonia.renmaituanJinguoZhang.home.entity.MfthTypeEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.HomeAdsListEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.HomeAdsResult;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.LinkAnalysisTypeEnum;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.MenuTypeEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.home.presenter.LePinPrestener;
import com.obnonia.renmaituanJinguoZhang.lepin.view.BannerView;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeB2C.StoreB2CActivity;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;
import com.obnonia.renmaituanJinguoZhang.widget.banner.LepinDigitalBanner;
import com.obnonia.renmaituanJinguoZhang.widget.banner.base.BaseBanner;
import com.obnonia.renmaituanJinguoZhang.widget.viewpagert.ScrollableHelper;
import com.obnonia.renmaituanJinguoZhang.widget.viewpagert.ScrollableLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 数码仓
 */
public class LePinDigitalActivity extends BaseLepinActivity implements NetCallback<List<MenuTypeEntity>>, BannerView {

    @BindView(R.id.digital_tabs)
    TabLayout digitalTabs;
    @BindView(R.id.digital_vp)
    ViewPager digitalVp;
    @BindView(R.id.digital_banner)
    LepinDigitalBanner digitalBanner;
    @BindView(R.id.scrollable_layout)
    ScrollableLayout scrollableLayout;
    @BindView(R.id.swipe_refresh_layout)
    RelativeLayout swipeRefreshLayout;
    /**
     * One LePinDigitalFragment per entry of menus, at the same index; the adapter and the page
     * listener read both lists by position, so they must keep the same length and order.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Replaced wholesale by the list from onSuccess; each item's name becomes a tab title and its
     * code is passed to the matching fragment.
     */
    private List<MenuTypeEntity> menus = new ArrayList<>();
    private String mallCode = "";
    private String title = "";
    /**
     * Set only by onHomeAdsSuccess; the banner click handler looks up the clicked position in it.
     */
    private List<HomeAdsListEntity> banneritems;
    private List<MfthTypeEntity> categoryEntitys;
    /**
     * Holds the advertisement code passed to start under this extra key; doBusiness hands it to
     * getHomeAds.
     */
    private String categoryAdvertisementImgUrl = "";

    /**
     * The three extra keys written here are read back by name in initParms, so they must match
     * there.
     */
    public static void start(Context context, String channelCode, String title, String advertisementCode) {
        Intent intent = new Intent(context, LePinDigitalActivity.class);
        intent.putExtra("mallCode", channelCode);
        intent.putExtra("title", title);
        intent.putExtra("categoryAdvertisementImgUrl", advertisementCode);
        context.startActivity(intent);
    }

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle = (TitleBar.THEME_STYLE.WHITE_STYLE);
    }

    @Override
    public void initParms(Bundle parms) {
        super.initParms(parms);
        // Each cast assumes the extra was stored as a String; a missing key yields null.
        mallCode = (String) parms.get("mallCode");
        title = (String) parms.get("title");
        categoryAdvertisementImgUrl = (String) parms.get("categoryAdvertisementImgUrl");
    }

    @Inject
    LePinPrestener lepinPrestener;

    @Override
    public void injectActiviy(ActivityComponent activityComponent) {
        super.injectActiviy(activityComponent);
        activityComponent.inject(this);
        // Passes the injected presenter to setPresenter, so the inject call above must run first
        // or null would be passed.
        setPresenter(lepinPrestener, LePinDigitalActivity.this);
    }

    @Override
    public String setBannerTitle() {
        return title;
    }

    @Override
    public void init() {
        super.init();
        // Each banner click opens a web page, the category screen, a store or a product detail,
        // chosen by the ad's link analysis type; any other type does nothing.
        digitalBanner.setOnItemClickL(new BaseBanner.OnItemClickL() {
            @Override
            public void onItemClick(int position) {
                HomeAdsListEntity homeAdsResult = banneritems.get(position);
                if (LinkAnalysisTypeEnum.HTML5.toString().equals(homeAdsResult.getLinkAnalysisType())) {
                    WebViewActivity.start(LePinDigitalActivity.this,
                            "", "", homeAdsResult.getLink());
                } else if (LinkAnalysisTypeEnum.COMMODITY_TYPE.toString().equals(homeAdsResult.getLinkAnalysisType())) {
                    // Unlike the other branches, the ad's link is not passed on here.
                    LePinCategoryActivity.start(LePinDigitalActivity.this);
                } else if (LinkAnalysisTypeEnum.STORE.toString().equals(homeAdsResult.getLinkAnalysisType())) {
                    StoreB2CActivity.start(LePinDigitalActivity.this, homeAdsResult.getLink());
                } else if (LinkAnalysisTypeEnum.COMMODITY.toString().equals(homeAdsResult.getLinkAnalysisType())) {
                    LePinProductDetailActivity.start(LePinDigitalActivity.this,
                            homeAdsResult.getLink());
                }
            }
        });
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_lepin_digital;
    }

    @Override
    public void doBusiness() {
        // Loading stays visible until the category request ends; the ad callbacks never dismiss
        // it.
        showLoading(getString(R.string.is_upload_img));
        /*** 获取数码仓分类*/
        lepinPrestener.getDigitalType(mallCode, LePinDigitalActivity.this);
        // The ad result comes back through the BannerView callbacks, independently of the category
        // result.
        lepinPrestener.getHomeAds(categoryAdvertisementImgUrl);
    }

    private void setViewData() {
        // For example three menus give fragments at indexes 0, 1 and 2; getInstance ignores the
        // name, so the fragments differ only by the code later given to refreshData.
        for (int i = 0; i < menus.size(); i++) {
            mFragments.add(LePinDigitalFragment.getInstance(menus.get(i).getName()));
        }
        initPagers();
    }

    /**
     * 初始化Pagers
     */
    private void initPagers() {

        // The adapter reads mFragments and menus by position, so it is set only after setViewData
        // has filled them.
        digitalVp.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));

        // Tab titles come from getPageTitle, that is, the menu names.
        digitalTabs.setupWithViewPager(digitalVp);

        digitalVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Points the scroll layout at the newly shown fragment, whose getScrollableView
                // returns its list.
                scrollableLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) mFragments.get(position));
                digitalVp.setCurrentItem(position);
                LePinDigitalFragment fragment = (LePinDigitalFragment) mFragments.get(position);
                // Each tab selection clears that fragment's list and reloads it from page 1, so
                // returning to a tab fetches it again.
                fragment.refreshData(menus.get(position).getCode());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // onPageSelected is not called for the page shown first, so index 0 is wired by hand; this
        // needs at least one menu, which onSuccess checks.
        scrollableLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) mFragments.get(0));
        // The first fragment's data is requested after 500 ms rather than at once; refreshData
        // calls the fragment's presenter, which is set only in injectFragment.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                LePinDigitalFragment fragment = (LePinDigitalFragment) mFragments.get(0);
                fragment.refreshData(menus.get(0).getCode());
            }
        }, 500);
        // Loading is dismissed as soon as the pager is set up, before the first page of products
        // arrives.
        dismissfxLoading();
    }

    @Override
    public void onSuccess(List<MenuTypeEntity> list) {
        menus = list;
        // An empty list builds no pages and only hides the loading view.
        if (menus.size() > 0) {
            setViewData();
        } else {
            dismissfxLoading();
        }
    }

    @Override
    public void onFail(String msg) {
        // A failed category request leaves the screen without tabs.
        dismissfxLoading();
    }

    @Override
    public void onHomeAdsSuccess(HomeAdsResult homeAdsResult) {
        banneritems = homeAdsResult.getContents();
        // The banner is filled and started only when at least one ad exists; a null or empty list
        // leaves it untouched.
        if (banneritems != null && banneritems.size() > 0) {
            digitalBanner.setSource(homeAdsResult.getContents()).
                    startScroll();
        }
    }

    @Override
    public void onHomeAdsFail(String msg) {
    }

    /**
     * Hands the fragments already held in mFragments to the pager by index instead of creating new
     * ones, so the page listener casts and refreshes the very instances shown.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return menus.get(position).getName();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
