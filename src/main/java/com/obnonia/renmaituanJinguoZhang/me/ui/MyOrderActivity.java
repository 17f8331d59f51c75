/*
 * Shows the user's orders in five tabs, each backed by its own fragment. initView builds the
 * titles from string resources and creates one fragment per title in the same order. It hands both
 * to MyPagerAdapter, which the SlidingTabLayout reads through the NoScrollViewPager. helloEvent
 * turns one refresh string from EventBus into five fragment-specific refresh strings, so a single
 * post refreshes every tab.
 */
package com.obnonia.renmaituanJinguoZhang.me.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.Gravity;
import android.view.View;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;
import com.obnonia.renmaituanJinguoZhang.widget.bottomtab.library.SlidingTabLayout;
import com.obnonia.renmaituanJinguoZhang.widget.bottomtab.library.listener.OnTabSelectListener;
import com.obnonia.renmaituanJinguoZhang.widget.viewpager.NoScrollViewPager;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;

/**
 * @description : 我的订单
 */
public class MyOrderActivity extends BaseMapActivity implements OnTabSelectListener {

    private SlidingTabLayout mTopTabs;
    private NoScrollViewPager mViewPager;

    private Context mContext;
    /**
     * Entry i must match titles[i], since the adapter reads both lists by the same position.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String[] titles;
    @Override
    public int bindLayout() {

        return R.layout.activity_myorder;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle = TitleBar.THEME_STYLE.WHITE_STYLE;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {


        setTitleBgColor(getResources().getColor(R.color.white_color));
        initBackTitleBar(getString(R.string.my_order), Gravity.CENTER, R.color.black_color, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // resources are only available once the activity is attached
        titles = new String[]{
                getString(R.string.order_all),
                getString(R.string.order_notpay),
                getString(R.string.order_notgroup),
                getString(R.string.order_notship),
                getString(R.string.order_notreceive)
        };

        // Fragments are created once per activity instance and kept in this list, so each tab
        // keeps the same fragment while the activity lives.
        mFragments.add(AllOrderFragment.getInstance(titles[0]));
        mFragments.add(WaitToPayFragment.getInstance(titles[1]));
        mFragments.add(WaitToTuanFragment.getInstance(titles[2]));
        mFragments.add(WaitToSendFragment.getInstance(titles[3]));
        mFragments.add(WaitToReceiveFragment.getInstance(titles[4]));

        mTopTabs = (SlidingTabLayout) findViewById(R.id.top_tabs);
        mViewPager = (NoScrollViewPager) findViewById(R.id.vp_order);
        mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        mTopTabs.setViewPager(mViewPager);
        mTopTabs.setOnTabSelectListener(this);
        // Starts on position 0, the fragment built from the first title.
        mViewPager.setCurrentItem(0);

    }

    @Override
    public void doBusiness(Context mContext) {
    }

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }

    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The count comes from mFragments, so titles must have at least as many entries for
            // getPageTitle to stay in range.
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance; FragmentPagerAdapter calls this only when the manager
            // has no fragment for the position yet.
            return mFragments.get(position);
        }
    }




    // Forwards the order refresh event to every order tab
    @Subscribe(threadMode = ThreadMode.PostThread)
    public void helloEvent(String str) {


        // The five forwarded values are Strings too, so they reach every String subscriber, this
        // method included if it is registered. The equality check keeps them from being forwarded
        // again.
        if ("MyOrderActivityRefresh".equals(str)) {
            EventBus.getDefault().post("WaitToReceiveFragmentRefresh");
            EventBus.getDefault().post("WaitToSendFragmentRefresh");
            EventBus.getDefault().post("WaitToTuanFragmentRefresh");
            EventBus.getDefault().post("WaitToPayFragmentRefresh");
            EventBus.getDefault().post("AllOrderFragmentRefresh");
        }
    }

}
