/*
 * Hosts a four-tab lottery screen (bet, draw results, ranking, rules) whose bet tab is driven by
 * one network response. doBusiness asks for the "CQSSC" data. onResponse indexes the miss data by
 * number, fills the play-group picker, and picks the first group and its first sub-play. It then
 * hands everything to the bet fragment. The current group and sub-play, their joined code and the
 * merchant are also written to static ConstantUtil fields. Choosing another group in the popup
 * grid repeats that selection path. initView must run before the response, because onResponse uses
 * the popup grid and adapter that initPopView creates.
 */
package com.obnonia.renmaituanJinguoZhang.lottery.ui;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.lottery.adapter.PopGridViewAdapter;
import com.obnonia.renmaituanJinguoZhang.lottery.entity.LotteryJiFenEntity;
import com.obnonia.renmaituanJinguoZhang.lottery.entity.SSCGroupEntity;
import com.obnonia.renmaituanJinguoZhang.lottery.entity.SSCNumInfoEntity;
import com.obnonia.renmaituanJinguoZhang.lottery.entity.SSCPlayedEntity;
import com.obnonia.renmaituanJinguoZhang.lottery.entity.SSCPlayedGroupEntity;
import com.obnonia.renmaituanJinguoZhang.shop.ui.StoreInsideActivity;
import com.obnonia.renmaituanJinguoZhang.util.ToolFastJson;
import com.obnonia.renmaituanJinguoZhang.util.ToolLog;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.widget.bottomtab.utils.ViewFindUtils;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;
import com.obnonia.renmaituanJinguoZhang.widget.bottomtab.library.SlidingTabLayout;
import com.obnonia.renmaituanJinguoZhang.widget.bottomtab.library.listener.OnTabSelectListener;
import com.obnonia.renmaituanJinguoZhang.widget.gridview.MyGridView;
import com.obnonia.renmaituanJinguoZhang.widget.viewpager.NoScrollViewPager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 时时彩
 */
public class LotteryShiShiCaictivity extends BaseMapActivity {
    private LayoutInflater inflater;
    private NoScrollViewPager health_vp;
    private SlidingTabLayout health_tabs;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Index order matches mFragments and the pager positions. For positions 1 to 3 the entry is
     * also shown as the title bar text.
     */
    private final String[] titles = {"投注", "开奖", "排行", "玩法"};
    /**
     * Parsed as the starting tab index, so "0" opens the bet tab. A non-numeric value would throw
     * NumberFormatException in initPagers.
     */
    private String lotteyType = "0";
    private SSCGroupEntity sSCGroupEntity;
    private View pop_select_view;
    private MyGridView popone_gridview;
    private PopGridViewAdapter poponeGridViewAdapter;
    private List<SSCPlayedGroupEntity> playedGrouList;
    /**
     * Index of the chosen play group, or -1 until the first response sets it to 0.
     */
    private int popOneGrad = -1;
    private int popTwoGrade = -1;
    private PopupWindow selectPop;
    private ShiShiCaiTouZhuFragment touzhuFragment;
    private SSCNumInfoEntity maxMissNumEntity;
    /**
     * Keyed by each entry's number string in server order. If a number repeats, the later entry
     * replaces the earlier one.
     */
    private LinkedHashMap<String, SSCNumInfoEntity> missMap;
    private List<SSCNumInfoEntity> misslist;
    private SSCPlayedGroupEntity oneGradePop;
    private SSCPlayedEntity twoGradePop;
    /**
     * Passed to the bet fragment with each refresh. On the first load it stays null when the
     * default sub-play has no award info.
     */
    private List<LotteryJiFenEntity> jifenImg;
    private Context mContext;
    /**
     * Title for the bet tab. Both page-change handlers restore it when position 0 is selected
     * again, so a group choice survives tab switches.
     */
    private String commonTitle = "五星玩法";

    @Override
    public int bindLayout() {
        return R.layout.activity_lottery_shishicai;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void doBusiness(Context mContext) {
        // Until this response arrives, the picker grid has no adapter and the merchant button does
        // nothing. Asked after the pager's first layout has made the bet tab's views, which the
        // answer fills (an answer arriving before them would crash).
        health_vp.post(new Runnable() {
            @Override
            public void run() {
                getLotteryData();
            }
        });
    }

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle = TitleBar.THEME_STYLE.WHITE_STYLE;
    }


    @Override
    public void initView(View view, Bundle savedInstanceState) {
        inflater = LayoutInflater.from(this);
        // The first listener toggles the play-group popup. The second opens the merchant's store,
        // but only after a response has set sSCGroupEntity.
        initLeftShiShiCaiPopBar(commonTitle, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSelectPop(pop_select_view);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sSCGroupEntity != null) {
                    checkCommodityNum(sSCGroupEntity.getMerchantCode(), sSCGroupEntity.getMerchantName());
                }
            }
        });
        initPagers();
        // Has to run in initView, before the posted request can answer, because onResponse fills
        // popone_gridview and poponeGridViewAdapter.
        initPopView();
    }

    /**
     * Passes the code and name as the "businessCode" and "name" extras of StoreInsideActivity.
     */
    private void checkCommodityNum(String businessCode, String name) {
        Intent intent = new Intent(this, StoreInsideActivity.class);
        intent.putExtra("businessCode", businessCode);
        intent.putExtra("name", name);
        startActivity(intent);
    }

    /**
     * The adapter is created here but attached to the grid only in onResponse, so the popup shows
     * no items until data arrives.
     */
    private void initPopView() {
        pop_select_view = inflater.inflate(R.layout.pop_shishicai_title, null);
        popone_gridview = (MyGridView) pop_select_view.findViewById(R.id.lottery_title_gv);
        poponeGridViewAdapter = new PopGridViewAdapter(this);
        popone_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                popOneGrad = i;
                poponeGridViewAdapter.setSelect(i);
                poponeGridViewAdapter.notifyDataSetChanged();
                // Safe to index because items only exist once onResponse has set playedGrouList to
                // the same list the adapter shows.
                oneGradePop = playedGrouList.get(i);
                ConstantUtil.ONE_GRADE_POP = oneGradePop;
                commonTitle = oneGradePop.getName();
                setShiShiCaiImgAndText(R.mipmap.triangle_black, oneGradePop.getName());
                selectPop.dismiss();
                // 默认取第一个二级玩法
                twoGradePop = oneGradePop.getPlayedResponseList().get(0);
                ConstantUtil.TWO_GRADE_POP = twoGradePop;
                touzhuFragment = (ShiShiCaiTouZhuFragment) mFragments.get(0);
                // jifenImg is filled only when this check passes. Otherwise it is cleared, as on
                // the first load.
                if (ToolValidate.isNotEmpty(twoGradePop.getAwardInfo())) {
                    setJiFenImg(twoGradePop.getAwardInfo());
                } else {
                    jifenImg = new ArrayList<LotteryJiFenEntity>();
                }
                ToolLog.e("sss=", twoGradePop.getAwardInfo());
                // Joins the two codes with an underscore, e.g. group code "A" and sub-play code
                // "B" give "A_B".
                ConstantUtil.WANFA_CODE = oneGradePop.getCode() + "_" + twoGradePop.getCode();
                if (null != twoGradePop) {
                    // Passes the same missMap and maxMissNumEntity from the last response, so only
                    // the play selection and award list change.
                    touzhuFragment.refreshTouZhu(oneGradePop, twoGradePop, missMap, maxMissNumEntity, jifenImg, twoGradePop.getIntegral());
                }
            }
        });

    }

    private void setJiFenImg(String str) {
        // Parses a JSON array string into LotteryJiFenEntity objects and replaces the whole list.
        jifenImg = ToolFastJson.stringToList(str, LotteryJiFenEntity.class);
    }

    private void initPagers() {
        // Position 0 must stay the bet fragment, since onRestart and both selection paths cast
        // mFragments.get(0) to ShiShiCaiTouZhuFragment.
        mFragments.add(ShiShiCaiTouZhuFragment.getInstance(titles[0]));
        mFragments.add(ShiShiCaiKaiJiangFragment.getInstance(titles[1]));
        mFragments.add(ShiShiCaiPaiHangFragment.getInstance(titles[2]));
        mFragments.add(ShiShiCaiWanFaFragment.getInstance(titles[3]));
        health_vp = ViewFindUtils.find(getWindow().getDecorView(), R.id.vp_order);
        health_vp.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        health_tabs = (SlidingTabLayout) findViewById(R.id.top_tabs);
        health_tabs.setViewPager(health_vp);
        // Tab taps and page changes apply the same title rule, so the title matches the page
        // whichever one changes it. The title text is clickable only on the bet tab.
        health_tabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 0) {
                    titleBar.setTitle(commonTitle);
                    titleBar.getTitleTextView().setClickable(true);
                } else {
                    titleBar.setTitle(titles[position]);
                    titleBar.getTitleTextView().setClickable(false);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        health_vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    titleBar.setTitle(commonTitle);
                    titleBar.getTitleTextView().setClickable(true);
                } else {
                    titleBar.setTitle(titles[position]);
                    titleBar.getTitleTextView().setClickable(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        health_vp.setCurrentItem(Integer.parseInt(lotteyType));
        // Pager and tab strip are both set from lotteyType so they start on the same index.
        health_tabs.setCurrentTab(Integer.parseInt(lotteyType));
    }

    private void showSelectPop(View v) {
        // Built once and reused. Focusable with outside touch and a background lets a tap outside
        // close it.
        if (selectPop == null) {
            selectPop = new PopupWindow(pop_select_view, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
            selectPop.setBackgroundDrawable(getResources().getDrawable(R.color.white_color));
            selectPop.setFocusable(true);
            selectPop.setOutsideTouchable(true);
            pop_select_view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // A touch that reaches the popup's root view closes the popup. Returning false
                    // leaves the event unconsumed.
                    selectPop.dismiss();
                    return false;
                }
            });
        }
        if (!selectPop.isShowing()) {
            selectPop.update();
            // Opens full width just below the tab strip. Calling this while it is showing closes
            // it instead.
            selectPop.showAsDropDown(health_tabs);
        } else {
            selectPop.dismiss();
        }
    }


    /**
     * getItem returns the prebuilt instances from mFragments rather than creating new ones, so
     * activity code and the pager refer to the same fragment objects.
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

    @Override
    protected void onRestart() {
        super.onRestart();
        touzhuFragment = (ShiShiCaiTouZhuFragment) mFragments.get(0);
        touzhuFragment.regreshten();
    }


    public void getLotteryData() {
        Call<SSCGroupEntity> call;
        // When ToolValidate.isNotEmpty(TOKEN) holds, the request carries a Bearer header. Otherwise
        // it goes without one.
        if (ToolValidate.isNotEmpty(ConstantUtil.TOKEN)) {
            call = DataEngine.getServiceApiByClass(NetWorkService.class).getLotteryData(
                    "Bearer " + ConstantUtil.TOKEN, "CQSSC");
        } else {
            call = DataEngine.getServiceApiByClass(NetWorkService.class).getLotteryData("CQSSC");
        }
        call.enqueue(new Callback<SSCGroupEntity>() {
            @Override
            public void onResponse(Call<SSCGroupEntity> call, Response<SSCGroupEntity> response) {
                // A null body leaves all earlier state as it was. onFailure is empty, so after a
                // failed call the picker stays empty and the merchant button does nothing.
                if (response.body() != null) {
                    sSCGroupEntity = response.body();
                    maxMissNumEntity = sSCGroupEntity.getMaxMissedNumberInfoResponse();
                    missMap = new LinkedHashMap<String, SSCNumInfoEntity>();

                    // 遗漏连续数据
                    misslist = sSCGroupEntity.getNumberInfoResponseList();
                    for (SSCNumInfoEntity sscNumInfo : misslist) {
                        missMap.put(sscNumInfo.getNumber(), sscNumInfo);
                    }
                    playedGrouList = sSCGroupEntity.getPlayedGroupResponseList();
                    // The data and the first-item highlight are set before the adapter is
                    // attached, so the grid first draws with item 0 selected.
                    poponeGridViewAdapter.setData(playedGrouList);
                    poponeGridViewAdapter.setSelect(0);
                    oneGradePop = playedGrouList.get(0);
                    ConstantUtil.ONE_GRADE_POP = oneGradePop;
                    popone_gridview.setAdapter(poponeGridViewAdapter);
                    popOneGrad = 0;
                    commonTitle = oneGradePop.getName();
                    setShiShiCaiImgAndText(R.mipmap.triangle_black, oneGradePop.getName());

                    // 默认取第一个二级玩法
                    twoGradePop = oneGradePop.getPlayedResponseList().get(0);
                    ConstantUtil.TWO_GRADE_POP = twoGradePop;
                    touzhuFragment = (ShiShiCaiTouZhuFragment) mFragments.get(0);
                    // Unlike the grid click handler, empty award info does not reset jifenImg
                    // here.
                    if (ToolValidate.isNotEmpty(twoGradePop.getAwardInfo())) {
                        setJiFenImg(twoGradePop.getAwardInfo());
                    }

                    ConstantUtil.WANFA_CODE = oneGradePop.getCode() + "_" + twoGradePop.getCode();
                    if (null != twoGradePop) {
                        touzhuFragment.refreshTouZhu(oneGradePop, twoGradePop, missMap, maxMissNumEntity, jifenImg, twoGradePop.getIntegral());
                    }
                    // Keeps the merchant code and name in static fields alongside sSCGroupEntity,
                    // for code that reads ConstantUtil.
                    ConstantUtil.SHOPCODE_JFCZ = sSCGroupEntity.getMerchantCode();
                    ConstantUtil.SHOPNAME_JFCZ = sSCGroupEntity.getMerchantName();
                }
            }

            @Override
            public void onFailure(Call<SSCGroupEntity> call, Throwable t) {

            }
        });
    }


}
