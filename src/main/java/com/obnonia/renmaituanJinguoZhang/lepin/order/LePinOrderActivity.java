/*
 * Shows the user's orders in six tabs, all LepinOrderFragment instances, held in a pager that is
 * linked to a sliding tab strip. Opening the screen first asks the application to close the
 * submit-order and confirm-payment screens. When a page is selected, that fragment gets the
 * matching LepinOrderEnum request code and is told to refresh. The first page gets its code
 * directly in initView, because selecting page 0 on a new pager raises no page-selected event. The
 * fragment list and the titles array are shared with the inner adapter by position.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.obnonia.renmaituanJinguoZhang.MyApplication;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseLepinActivity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.LepinOrderEnum;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;
import com.obnonia.renmaituanJinguoZhang.widget.bottomtab.library.SlidingTabLayout;
import com.obnonia.renmaituanJinguoZhang.widget.bottomtab.library.listener.OnTabSelectListener;
import com.obnonia.renmaituanJinguoZhang.widget.viewpager.NoScrollViewPager;

import java.util.ArrayList;

public class LePinOrderActivity extends BaseLepinActivity implements OnTabSelectListener, ViewPager.OnPageChangeListener {
    @BindView(R.id.top_tabs)
    SlidingTabLayout topTabs;
    @BindView(R.id.lepin_order)
    NoScrollViewPager lepinOrder;

    /**
     * Index means the same thing here, in titles and in onPageSelected's position chain; the
     * adapter also overwrites entries with restored fragments.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private MyPagerAdapter mViewPager;
    /**
     * Read by the adapter's getPageTitle, so it must be filled before the adapter is attached.
     */
    private String[] titles;

    public static void start(Context context) {
        Intent starter = new Intent(context, LePinOrderActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void initParms(Bundle parms) {
        super.initParms(parms);
        //关闭提交订单界面和确认支付方式界面
        ((MyApplication) getApplication()).closeBeforePayClass();
        ((MyApplication) getApplication()).closeConfirmPayClass();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_lepin_order;
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle = TitleBar.THEME_STYLE.WHITE_STYLE;
    }

    @Override
    public String setBannerTitle() {
        return getString(R.string.my_order);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // The order here fixes which tab maps to which enum in onPageSelected, so reordering one
        // without the other mismatches requests.
        titles = new String[]{getString(R.string.order_all), getString(R.string.order_notpay), getString(R.string.order_notship),
                getString(R.string.order_notreceive), getString(R.string.order_notcomment), getString(R.string.order_conpou)};

        // Each fragment receives only its title; the request code is applied later, on selection.
        mFragments.add(LepinOrderFragment.getInstance(titles[0]));
        mFragments.add(LepinOrderFragment.getInstance(titles[1]));
        mFragments.add(LepinOrderFragment.getInstance(titles[2]));
        mFragments.add(LepinOrderFragment.getInstance(titles[3]));
        mFragments.add(LepinOrderFragment.getInstance(titles[4]));
        mFragments.add(LepinOrderFragment.getInstance(titles[5]));
        topTabs = (SlidingTabLayout) findViewById(R.id.top_tabs);
        // The adapter must be attached before setViewPager, because the tab strip builds its tabs
        // from the adapter's count and titles.
        lepinOrder.setAdapter(new LePinOrderActivity.MyPagerAdapter(getSupportFragmentManager()));
        topTabs.setViewPager(lepinOrder);
        topTabs.setOnTabSelectListener(this);
        lepinOrder.addOnPageChangeListener(this);
        // The pager already starts at page 0, so this triggers no onPageSelected and the first
        // fragment's code must be set by hand below.
        lepinOrder.setCurrentItem(0);
        LepinOrderFragment lepinOrderFragment = (LepinOrderFragment) mFragments.get(0);
        // The request code is set here, but onRefreshData is not called for the first page.
        lepinOrderFragment.setRequestCode(LepinOrderEnum.ALL.toString());
    }

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Cast is valid because every list entry is built by LepinOrderFragment.getInstance or
        // restored in its place.
        LepinOrderFragment lepinOrderFragment = (LepinOrderFragment) mFragments.get(position);
        // Example: swiping to page 2 sets WAIT_DELIVER_GOODS on the third fragment and then
        // refreshes it; a position above 5 changes nothing.
        if (position == 0) {
            lepinOrderFragment.setRequestCode(LepinOrderEnum.ALL.toString());
            lepinOrderFragment.onRefreshData();
        } else if (position == 1) {
            lepinOrderFragment.setRequestCode(LepinOrderEnum.WAIT_PAYMENT.toString());
            lepinOrderFragment.onRefreshData();

        } else if (position == 2) {
            lepinOrderFragment.setRequestCode(LepinOrderEnum.WAIT_DELIVER_GOODS.toString());
            lepinOrderFragment.onRefreshData();

        } else if (position == 3) {
            lepinOrderFragment.setRequestCode(LepinOrderEnum.WAIT_GOODS_RECEIPT.toString());
            lepinOrderFragment.onRefreshData();

        } else if (position == 4) {
            lepinOrderFragment.setRequestCode(LepinOrderEnum.WAIT_COMMENT.toString());
            lepinOrderFragment.onRefreshData();

        } else if (position == 5) {
            lepinOrderFragment.setRequestCode(LepinOrderEnum.COUPON.toString());
            lepinOrderFragment.onRefreshData();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Serves fragments straight from the activity's list, so page count and titles follow
     * mFragments and titles.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Returns six once initView has run; titles must be at least this long or getPageTitle
            // goes out of range.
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

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After recreation the manager may hand back its restored fragment, so keep the list in step.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            mFragments.set(position, fragment);
            return fragment;
        }
    }


}
