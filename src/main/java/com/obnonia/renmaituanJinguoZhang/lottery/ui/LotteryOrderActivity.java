/*
 * Presents the user's lottery orders in five tabs. Each tab is a LotteryOrderFragment held in a
 * NoScrollViewPager that is linked to a SlidingTabLayout. The starting tab index comes from the
 * "lotteyType" launch extra and defaults to "0". Selecting a page asks that page's fragment to
 * refresh with the matching LotteryOrderEnum filter. titles, mFragments and the positions in
 * onPageSelected must stay in the same order, because all three are indexed by the same page
 * position. The title bar icon opens LotteryShiShiCaictivity and closes this screen.
 */
package com.obnonia.renmaituanJinguoZhang.lottery.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.lottery.entity.LotteryOrderEnum;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;
import com.obnonia.renmaituanJinguoZhang.widget.bottomtab.library.SlidingTabLayout;
import com.obnonia.renmaituanJinguoZhang.widget.bottomtab.library.listener.OnTabSelectListener;
import com.obnonia.renmaituanJinguoZhang.widget.bottomtab.utils.ViewFindUtils;
import com.obnonia.renmaituanJinguoZhang.widget.viewpager.NoScrollViewPager;

import java.util.ArrayList;

public class LotteryOrderActivity extends BaseMapActivity {


    /**
     * 购彩订单分页
     */
    private NoScrollViewPager health_vp;
    /**
     * tab 导航
     */
    private SlidingTabLayout health_tabs;
    /**
     * 上下文
     */
    private Context mContext;
    /**
     * Filled in initPagers in the same order as titles. The adapter hands these exact instances to
     * the pager.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * tab导航显示的内容
     */
    private final String[] titles = {"全部", "待开奖", "已开奖", "已中奖", "追号"};
    /**
     * Starting tab index as a decimal string. It is parsed with Integer.parseInt, so a non-numeric
     * value throws NumberFormatException.
     */
    private String lotteyType = "0";

    @Override
    public int bindLayout() {
        return R.layout.activity_lottery_order;
    }

    @Override
    public void config(Bundle t) {
        themeStyle = TitleBar.THEME_STYLE.WHITE_STYLE;
    }

    @Override
    public void initParms(Bundle parms) {
        lotteyType = parms.getString("lotteyType");
        // A missing or empty extra falls back to "0", the "全部" tab.
        if (!ToolValidate.isNotEmpty(lotteyType)) {
            lotteyType = "0";
        }
    }

    @Override
    public void doBusiness(Context mContext) {
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        inflater = LayoutInflater.from(this);
        initTitleBar("我的购彩", R.mipmap.lottery_buy, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title icon switches to the purchase screen and finishes this one, so going
                // back does not return here.
                Intent intent = new Intent(LotteryOrderActivity.this, LotteryShiShiCaictivity.class);
                startActivity(intent);
                finish();
            }
        });
        setButtomLine(0);
        initPagers();
    }


    private void initPagers() {
        mFragments.add(LotteryOrderFragment.getInstance(titles[0]));
        mFragments.add(LotteryOrderFragment.getInstance(titles[1]));
        mFragments.add(LotteryOrderFragment.getInstance(titles[2]));
        mFragments.add(LotteryOrderFragment.getInstance(titles[3]));
        mFragments.add(LotteryOrderFragment.getInstance(titles[4]));
        /**
         * 订单界面左右滑动
         */
        health_vp = (NoScrollViewPager) ViewFindUtils.find(getWindow().getDecorView(), R.id.vp_order);
        /*
         * 设置数据
         */
        health_vp.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        /**
         * tab 导航
         */
        health_tabs = (SlidingTabLayout) findViewById(R.id.top_tabs);

        health_tabs.setViewPager(health_vp);
        health_tabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Registered before setCurrentItem below, so a non-zero starting tab also triggers its own
        // refresh through onPageSelected.
        health_vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every entry in mFragments is a LotteryOrderFragment, so this cast holds for
                // positions 0 to 4.
                final LotteryOrderFragment fragment = (LotteryOrderFragment) mFragments.get(position);
                if (position == 0) {
                    fragment.refreshOrder(LotteryOrderEnum.ALL.toString());
                } else if (position == 1) {
                    fragment.refreshOrder(LotteryOrderEnum.STAY_LOTTERY.toString());
                } else if (position == 2) {
                    fragment.refreshOrder(LotteryOrderEnum.ALREADY_LOTTERY.toString());
                } else if (position == 3) {
                    fragment.refreshOrder(LotteryOrderEnum.ALREADY_WINNING.toString());
                } else if (position == 4) {
                    fragment.refreshOrder(LotteryOrderEnum.CHASE_NUMBER.toString());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The same index drives both the pager and the tab strip so they start in agreement.
        health_vp.setCurrentItem(Integer.parseInt(lotteyType));
        health_tabs.setCurrentTab(Integer.parseInt(lotteyType));
        // With a start index of 0 the pager does not change page, so no onPageSelected fires. This
        // call loads the "全部" tab in that case, and it runs for non-zero starts as well.
        LotteryOrderFragment fragment = (LotteryOrderFragment) mFragments.get(0);
        fragment.refreshOrder(LotteryOrderEnum.ALL.toString());
    }

    /**
     * viewpager适配器设置视图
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
            // Titles are looked up by the same position as mFragments. Both hold five entries, so
            // the lookup stays in range.
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
