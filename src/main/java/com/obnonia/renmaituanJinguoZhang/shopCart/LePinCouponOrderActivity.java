/*
 * Shows the coupons a buyer can apply to an order in two tabs, usable and unusable, and returns
 * the chosen ones to the caller. The request entity from the launching bundle carries the order
 * total, per-sender totals, store codes and any earlier selection. doBusiness asks the presenter
 * for unused coupons, and onUseConpouSuccess sorts them, marks earlier choices, then builds the
 * fragments and tabs. Two listeners keep tabs and pager in step and hand each fragment its list.
 * The title-bar button encodes the selected usable coupons into one string and finishes with it as
 * the result.
 */
package com.obnonia.renmaituanJinguoZhang.shopCart;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseLepinActivity;
import com.obnonia.renmaituanJinguoZhang.di.component.ActivityComponent;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.UseCouponEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.order.presenter.LePinOrderPrestener;
import com.obnonia.renmaituanJinguoZhang.shopCart.entity.UserCouponRequestEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolFastJson;
import com.obnonia.renmaituanJinguoZhang.util.ToolLog;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;
import com.obnonia.renmaituanJinguoZhang.widget.bottomtab.entity.TabEntity;
import com.obnonia.renmaituanJinguoZhang.widget.bottomtab.library.CommonTabLayout;
import com.obnonia.renmaituanJinguoZhang.widget.bottomtab.library.listener.CustomTabEntity;
import com.obnonia.renmaituanJinguoZhang.widget.bottomtab.library.listener.OnTabSelectListener;
import com.obnonia.renmaituanJinguoZhang.widget.bottomtab.utils.ViewFindUtils;
import com.obnonia.renmaituanJinguoZhang.widget.viewpager.NoScrollViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class LePinCouponOrderActivity extends BaseLepinActivity implements UseConpouView {
    NoScrollViewPager noScrollViewPager;
    CommonTabLayout topTabs;
    /**
     * fragment页集合
     **/
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Two tab titles, filled in onUseConpouSuccess with counts; initTab and the adapter read them,
     * so they must be set before either runs.
     */
    private String titles[] = new String[2];
    private MyPagerAdapter mViewPager;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private View mDecorView;
    /**
     * Usable and unusable coupons; onUseConpouSuccess appends to them without clearing.
     */
    private List<UseCouponEntity> useList = new ArrayList<>();
    private List<UseCouponEntity> noUseList = new ArrayList<>();
    UserCouponRequestEntity userCouponRequestEntity;
    /**
     * Sender code to selected coupon codes, rebuilt by the complete button on each tap.
     */
    private Map<String, List<String>> map = new HashMap<>();
    /**
     * Coupon codes chosen earlier, parsed from the request's sign; stays empty when sign is empty.
     */
    List<String> selectCodes = new ArrayList<>();
    @Inject
    LePinOrderPrestener presenter;
    private int page = 1;//初始化页数
    private int pagesize = 1000;//每页数量

    @Override
    public int bindLayout() {
        return R.layout.activity_lepin_order_coupon;
    }

    @Override
    public void initParms(Bundle parms) {
        super.initParms(parms);
        // All later steps read from this entity, so the bundle is expected to carry it.
        userCouponRequestEntity = (UserCouponRequestEntity) parms.getSerializable("userCouponRequestEntity");
        if (ToolValidate.isNotEmpty(userCouponRequestEntity.getSign())) {
            selectCodes = ToolFastJson.stringToList(userCouponRequestEntity.getSign(), String.class);
        }
    }

    @Override
    public void doBusiness() {
        // Asks for the "unused" coupons of the request's store codes as one page of up to 1000;
        // the list is handled in onUseConpouSuccess.
        presenter.useCouponList(userCouponRequestEntity.getStoreCodes(), "unused", page, pagesize);

    }

    @Override
    public void injectActiviy(ActivityComponent activityComponent) {
        super.injectActiviy(activityComponent);
        // Injection must come before setPresenter, otherwise presenter would still be null when it
        // is handed over.
        activityComponent.inject(this);
        setPresenter(presenter, this);
    }

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle = TitleBar.THEME_STYLE.WHITE_STYLE;
    }

    @Override
    public String setBannerTitle() {
        return getString(R.string.clip_coupons);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        titleBar.addRightTextView(getString(R.string.complete), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cleared so a second tap does not add the same codes twice.
                map.clear();
                // Only the usable list is scanned, so nothing from the unusable tab can be
                // returned.
                for (UseCouponEntity useCouponEntity : useList) {
                    if (useCouponEntity.isSelect()) {
                        if (map.containsKey(useCouponEntity.getSenderCode())) {
                            List<String> strs = map.get(useCouponEntity.getSenderCode());
                            strs.add(useCouponEntity.getCode());
                        } else {
                            List<String> strs = new ArrayList<>();
                            strs.add(useCouponEntity.getCode());
                            map.put(useCouponEntity.getSenderCode(), strs);
                        }
                    }
                }
                // Builds "sender_code,code|sender_code": for S1 with A1 and A2 and S2 with B1 the
                // result is "S1_A1,A2|S2_B1", with sender order following HashMap iteration.
                String requestStr = "";
                for (Map.Entry<String, List<String>> entrydata : map.entrySet()) {
                    if (ToolValidate.isNotEmpty(requestStr)) {
                        requestStr = requestStr + "|" + entrydata.getKey() + "_";
                    } else {
                        requestStr = entrydata.getKey() + "_";
                    }
                    for (int i = 0; i < entrydata.getValue().size(); i++) {
                        if (i == 0) {
                            requestStr = requestStr + entrydata.getValue().get(i);
                        } else {
                            requestStr = requestStr + "," + entrydata.getValue().get(i);
                        }
                    }
                }
                ToolLog.e("requestStr===",requestStr);
                // An empty string means nothing was selected, so the screen stays open and shows a
                // prompt instead.
                if (ToolValidate.isNotEmpty(requestStr)) {
                    Intent intent = new Intent();
                    intent.putExtra("conpouMsg", requestStr);
                    // Result code 200 with the string under "conpouMsg" is what the caller
                    // receives.
                    setResult(200, intent);
                    LePinCouponOrderActivity.this.finish();
                } else {
                    ToolToast.showLong(LePinCouponOrderActivity.this, getString(R.string.please_select_conpou));
                }
            }
        });
        mDecorView = getWindow().getDecorView();
        // The pager and tab strip are found through the decor view, not through the view passed
        // in.
        noScrollViewPager = ViewFindUtils.find(mDecorView, R.id.lepin_order);
        topTabs = ViewFindUtils.find(mDecorView, R.id.bottomTabLayout);
    }

    private void initTab() {
        // Appends one tab per title; mTabEntities is not cleared, so each call adds more tabs.
        for (int i = 0; i < titles.length; i++) {
            mTabEntities.add(new TabEntity(titles[i], 0, 0));
        }
        topTabs.setTabData(mTabEntities);
        topTabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                noScrollViewPager.setCurrentItem(position);
                // The fragment at each index is cast to LepinCouponFragment; index 0 gets the
                // usable list and any other index the unusable one, then it redraws.
                LepinCouponFragment fragment = (LepinCouponFragment) mFragments.get(position);
                if (position == 0) {
                    fragment.setList(useList);
                    fragment.refreshDaTa();
                } else {
                    fragment.setList(noUseList);
                    fragment.refreshDaTa();
                }

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        noScrollViewPager.setNoScroll(false);
        noScrollViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Keeps the tab strip in step when the page changes by swipe; the tab listener above
            // does the reverse.
            @Override
            public void onPageSelected(int position) {
                noScrollViewPager.setCurrentItem(position);
                topTabs.setCurrentTab(position);
                LepinCouponFragment fragment = (LepinCouponFragment) mFragments.get(position);
                if (position == 0) {
                    fragment.setList(useList);
                    fragment.refreshDaTa();
                } else {
                    fragment.setList(noUseList);
                    fragment.refreshDaTa();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }


    @Override
    public void onUseConpouSuccess(List<UseCouponEntity> orderBackEntity) {
        for (UseCouponEntity useCouponEntity : orderBackEntity) {
            // Type "1" coupons are measured against the whole order total, others against their
            // sender's total, and a sender absent from the request's map makes the coupon
            // unusable.
            if ("1".equals(useCouponEntity.getDiscountType())) {
                // For example, an order total of 80 with a full price of 100 puts the coupon in
                // noUseList with use type 2; a total of 100 or more would give type 1.
                if (userCouponRequestEntity.getOrderTotal() >= useCouponEntity.getFullPrice()) {
                    useCouponEntity.setDiscountUseType(1);
                    useList.add(useCouponEntity);
                } else {
                    useCouponEntity.setDiscountUseType(2);
                    noUseList.add(useCouponEntity);
                }
            } else {
                if (userCouponRequestEntity.getMap().containsKey(useCouponEntity.getSenderCode())) {
                    double storeTotal = userCouponRequestEntity.getMap().get(useCouponEntity.getSenderCode());
                    if (storeTotal >= useCouponEntity.getFullPrice()) {
                        useCouponEntity.setDiscountUseType(1);
                        useList.add(useCouponEntity);
                    } else {
                        useCouponEntity.setDiscountUseType(2);
                        noUseList.add(useCouponEntity);
                    }
                } else {
                    useCouponEntity.setDiscountUseType(2);
                    noUseList.add(useCouponEntity);
                }
            }
        }
        // Coupons chosen before are selected again, but only among the usable ones.
        for (UseCouponEntity useCouponEntity : useList) {
            if (selectCodes.contains(useCouponEntity.getCode())) {
                useCouponEntity.setSelect(true);
            }
        }
        // Each title is a string resource followed by its list's size and a closing parenthesis.
        titles[0] = getString(R.string.available_conpou) + useList.size() + ")";
        titles[1] = getString(R.string.not_use_coupon) + noUseList.size() + ")";
        mFragments.add(LepinCouponFragment.getInstance(titles[0]));
        mFragments.add(LepinCouponFragment.getInstance(titles[1]));
        noScrollViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // A limit of 1 keeps the other of the two pages alive while one is shown.
        noScrollViewPager.setOffscreenPageLimit(1);
        // The first page is filled here because no tab or page event fires for the initial page.
        LepinCouponFragment fragment = (LepinCouponFragment) mFragments.get(0);
        fragment.setList(useList);
        fragment.refreshDaTa();
        // initTab reads titles and mFragments, so it runs only after both are ready.
        initTab();
    }

    @Override
    public void onUseConpouFail(String msg) {

    }

    /**
     * Pages come straight from mFragments and titles, so it shows as many pages as fragments were
     * added.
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
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
