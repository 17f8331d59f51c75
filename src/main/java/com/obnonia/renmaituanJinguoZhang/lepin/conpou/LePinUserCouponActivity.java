/*
 * Shows the user's coupons as three swipeable pages under a tab strip, with one
 * LepinUserCouponFragment per page. initView finds both widgets in the window's decor view, builds
 * the fragments and attaches the pager adapter, then calls initTab. initTab creates one tab entry
 * per title and links tabs and pager both ways: picking a tab moves the pager, and a page change
 * moves the tab highlight. The titles array feeds the tab labels, the page titles and the number
 * of fragments.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.conpou;

import android.content.Context;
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
import com.obnonia.renmaituanJinguoZhang.lepin.comment.presenter.LePinCommentPrestener;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;
import com.obnonia.renmaituanJinguoZhang.widget.bottomtab.entity.TabEntity;
import com.obnonia.renmaituanJinguoZhang.widget.bottomtab.library.CommonTabLayout;
import com.obnonia.renmaituanJinguoZhang.widget.bottomtab.library.listener.CustomTabEntity;
import com.obnonia.renmaituanJinguoZhang.widget.bottomtab.library.listener.OnTabSelectListener;
import com.obnonia.renmaituanJinguoZhang.widget.bottomtab.utils.ViewFindUtils;
import com.obnonia.renmaituanJinguoZhang.widget.viewpager.NoScrollViewPager;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 用户优惠券页面
 */

public class LePinUserCouponActivity extends BaseLepinActivity {

    CommonTabLayout topTabs;
    NoScrollViewPager noScrollViewPager;

    private View mDecorView;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private MyPagerAdapter mViewPager;
    /**
     * Fixed labels whose order sets tab, page and fragment positions 0 to 2.
     */
    private final String[] titles = {"未使用(12)", "使用记录(23)", "已过期(23)"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    @Inject
    LePinCommentPrestener prestener;


    /**
     * Starts this screen with an explicit intent that carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LePinUserCouponActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void injectActiviy(ActivityComponent activityComponent) {
        super.injectActiviy(activityComponent);
        // The superclass injection runs first, then the component fills this activity's @Inject
        // field.
        activityComponent.inject(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_lepin_order_coupon;
    }

    @Override
    public void doBusiness() {
    }

    @Override
    public void config(Bundle savedInstanceState) {
        // Picks the white title-bar theme for this screen through the field inherited from the
        // base activity.
        themeStyle = TitleBar.THEME_STYLE.WHITE_STYLE;
    }

    @Override
    public String setBannerTitle() {
        return getString(R.string.tit_coupon);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        mDecorView = getWindow().getDecorView();
        // Both views are looked up from the decor view, so the bound layout must already hold them
        // when initView runs.
        noScrollViewPager = ViewFindUtils.find(mDecorView, R.id.lepin_order);
        topTabs = ViewFindUtils.find(mDecorView, R.id.bottomTabLayout);

        // Fragments are created in title order, and MyPagerAdapter serves them by index, so this
        // list and titles must stay the same length.
        mFragments.add(LepinUserCouponFragment.getInstance(titles[0]));
        mFragments.add(LepinUserCouponFragment.getInstance(titles[1]));
        mFragments.add(LepinUserCouponFragment.getInstance(titles[2]));

        noScrollViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // An offscreen limit of 1 keeps one page on each side of the current one alive, so with
        // three pages the middle position holds all of them.
        noScrollViewPager.setOffscreenPageLimit(1);
        initTab();
    }

    private void initTab() {

        // One tab entry per title in the same order as the fragments, so tab index i maps to page
        // i.
        for (int i = 0; i < titles.length; i++) {
            mTabEntities.add(new TabEntity(titles[i], 0,
                    0));
        }
        topTabs.setTabData(mTabEntities);
        topTabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab click drives the pager, and reselecting the current tab does nothing.
                noScrollViewPager.setCurrentItem(position);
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

            @Override
            public void onPageSelected(int position) {
                // When the page changes, the tab strip is moved to match, and the pager is set
                // again to the position it just selected.
                noScrollViewPager.setCurrentItem(position);
                topTabs.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Returns the fragments already stored in mFragments by position, so getItem never builds a
     * new one.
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
            // Reads titles with the same index, so a position past the end of the titles array
            // would throw.
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

}
