/*
 * Hosts a tabbed pager of CZDPOneFragment pages, one per category returned for the commodity type
 * code passed in. initView starts two independent requests. getMfthList, when its result is
 * non-empty, drives setViewData and then initPagers. shuoming caches rule text for
 * showShuoMingDialog. The initial selection and each tab change publish the chosen category id in
 * the static ConstantUtil.CZDP_ID before calling that page's refreshCZSP, because the fragment
 * reads its category from there. The title bar's search icon forwards the same code to
 * HomeFindActivity.
 */
package com.obnonia.renmaituanJinguoZhang.home.ui;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.base.Operation;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.home.entity.MfthTypeEntity;
import com.obnonia.renmaituanJinguoZhang.home.entity.YHCJShuoMingEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.bottomtab.library.SlidingTabLayout;
import com.obnonia.renmaituanJinguoZhang.widget.bottomtab.library.listener.OnTabSelectListener;
import com.obnonia.renmaituanJinguoZhang.widget.bottomtab.utils.ViewFindUtils;
import com.obnonia.renmaituanJinguoZhang.widget.dialog.RegisterDialog;
import com.obnonia.renmaituanJinguoZhang.widget.progressBar.ColorArcProgressBar;
import com.obnonia.renmaituanJinguoZhang.widget.statusbarutil.StatusBarUtil;
import com.obnonia.renmaituanJinguoZhang.widget.viewpager.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class CZSPActivity extends BaseMapActivity implements View.OnClickListener {

    private Context mContext;
    /**
     * currentItem is an optional category id, as text, naming the tab to open on; code selects
     * which category list is fetched.
     */
    private String currentItem, code;
    /**
     * Filled by getMfthList. Fragments are added in the same order, so one index addresses both a
     * category and its page.
     */
    private List<MfthTypeEntity> categoryEntitys;


    private NoScrollViewPager health_vp;
    private SlidingTabLayout health_tabs;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private RegisterDialog dialog_shuomng;
    private YHCJShuoMingEntity yHCJShuoMingEntity;
    private TextView smContent;
    private ImageView smClose;
    private ColorArcProgressBar bar1;
    private ImageView imgNo;

    @Override
    public int bindLayout() {
        return R.layout.activity_home_czdp;
    }

    @Override
    public void initParms(Bundle parms) {
        // If currentItem fails ToolValidate.isNotEmpty, initPagers opens the first tab instead.
        currentItem = parms.getString("currentItem");
        code = parms.getString("code");
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        initTitleBar(getString(R.string.tit_digital_electric), R.mipmap.find, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Operation op = new Operation(CZSPActivity.this);
                op.addParameter("commodityTypeCode", code);
                op.forward(HomeFindActivity.class);
            }
        });
		StatusBarUtil.setColor(this, getResources().getColor(R.color.yellow_title_color), 0);

        // Both requests are asynchronous and independent, so the dialog may be opened before the
        // rule text has arrived.
        getMfthList();
        shuoming();
    }

    private void setViewData() {
        for (int i = 0; i < categoryEntitys.size(); i++) {
            MfthTypeEntity mfthTypeEntity = categoryEntitys.get(i);
            // One fragment per category, in response order; each page learns its id later through
            // ConstantUtil.CZDP_ID, not from this call.
            mFragments.add(CZDPOneFragment.getInstance(mfthTypeEntity.getName(), "" + mfthTypeEntity.getId()));
        }
        // The pager is built only after the fragments exist, because the adapter's count reads
        // mFragments.
        initPagers();
    }

    /**
     * 查询规则
     */
    private void shuoming() {
        // Fetches the rule text for type SALES_GROUP. On failure or an empty body the field stays
        // null and the dialog shows empty text.
        Call<YHCJShuoMingEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).getYhcjShuoMingByType("SALES_GROUP");
        call.enqueue(new retrofit2.Callback<YHCJShuoMingEntity>() {
            @Override
            public void onResponse(Call<YHCJShuoMingEntity> call, Response<YHCJShuoMingEntity> response) {
                if (response.body() != null) {
                    yHCJShuoMingEntity = response.body();
                }
            }

            @Override
            public void onFailure(Call<YHCJShuoMingEntity> call, Throwable t) {
            }
        });
    }

    /**
     * @Description: 说明弹出框
     */
    public void showShuoMingDialog() {
        // Built on the first call and only shown again later. The content view and the child
        // lookups come after show(), and smContent and smClose are only assigned in this branch.
        if (dialog_shuomng == null) {
            dialog_shuomng = new RegisterDialog(this);
            dialog_shuomng.setCanceledOnTouchOutside(true);
            dialog_shuomng.setCancelable(false);
            dialog_shuomng.show();
            Window window = dialog_shuomng.getWindow();
            window.setWindowAnimations(R.style.window_anim_style2);
            window.setContentView(R.layout.dialog_shuoming);
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new BitmapDrawable());
            // Clearing these flags lets the dialog window take focus and interact with the input
            // method.
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            smContent = (TextView)window.findViewById(R.id.sm_content);
            smClose = (ImageView)window.findViewById(R.id.sm_close);
            smClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The close icon is the dialog's own way to dismiss it.
                    dialog_shuomng.dismiss();
                }
            });
        } else {
            dialog_shuomng.show();
        }
        // Set on every call, so rule text fetched after the first opening appears next time; the
        // content is parsed as HTML.
        smContent.setText(yHCJShuoMingEntity != null ? Html.fromHtml(yHCJShuoMingEntity.getContent()) : "");
    }

    @Override
    public void doBusiness(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onClick(View v) {
    }

    private void initPagers() {

        health_vp = (NoScrollViewPager) ViewFindUtils.find(getWindow().getDecorView(), R.id.health_vp);
        health_vp.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        health_tabs = (SlidingTabLayout) findViewById(R.id.health_tabs);
        health_tabs.setViewPager(health_vp);
        // Swiping is turned off, so pages change only through the tabs.
        health_vp.setNoScroll(true);
        // Opens the tab whose category id equals currentItem, which must parse as a decimal
        // integer or parseInt throws. For example, currentItem "7" with ids [3, 7] selects index
        // 1. If no id matches, no tab is selected explicitly and no page is refreshed.
        if (ToolValidate.isNotEmpty(currentItem)) {
            if (categoryEntitys != null && categoryEntitys.size() > 0) {
                for (int i = 0; i < categoryEntitys.size(); i++) {
                    MfthTypeEntity mfthTypeEntity = categoryEntitys.get(i);
                    if (mfthTypeEntity.getId() == Integer.parseInt(currentItem)) {
                        health_vp.setCurrentItem(i);
                        // Set before refreshCZSP because the fragment reads its category from this
                        // static.
                        ConstantUtil.CZDP_ID = "" + mfthTypeEntity.getId();
                        CZDPOneFragment fragment = (CZDPOneFragment) mFragments.get(i);
                        fragment.refreshCZSP();
                        break;
                    }
                }
            }
        } else {
            health_vp.setCurrentItem(0);
            if (categoryEntitys != null && categoryEntitys.size() > 0) {
                MfthTypeEntity mfthTypeEntity = categoryEntitys.get(0);
                ConstantUtil.CZDP_ID = "" + mfthTypeEntity.getId();
                CZDPOneFragment fragment = (CZDPOneFragment) mFragments.get(0);
                fragment.refreshCZSP();
            }
        }

        // Each tab selection re-publishes the id and reloads that page from page 1; reselecting
        // the current tab does nothing.
        health_tabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                health_vp.setCurrentItem(position);
                if (categoryEntitys != null && categoryEntitys.size() > 0) {
                    MfthTypeEntity mfthTypeEntity = categoryEntitys.get(position);
                    ConstantUtil.CZDP_ID = "" + mfthTypeEntity.getId();
                    CZDPOneFragment fragment = (CZDPOneFragment) mFragments.get(position);
                    fragment.refreshCZSP();
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    public void getMfthList() {
        Call<List<MfthTypeEntity>> call = DataEngine.getServiceApiByClass(NetWorkService.class).getMfthTypeList(code);
        call.enqueue(new retrofit2.Callback<List<MfthTypeEntity>>() {
            @Override
            public void onResponse(Call<List<MfthTypeEntity>> call, Response<List<MfthTypeEntity>> response) {
                if (response.body() != null) {
                    // An empty list skips setViewData, leaving the screen without pager, tabs or
                    // pages.
                    categoryEntitys = response.body();
                    if (categoryEntitys.size() > 0) {
                        setViewData();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<MfthTypeEntity>> call, Throwable t) {
            }
        });
    }

    /**
     * Serves the prebuilt fragments, with titles taken from categoryEntitys at the same index.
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
            MfthTypeEntity mfthTypeEntity = categoryEntitys.get(position);
            // A null entry in the category list gets an empty tab title.
            return mfthTypeEntity != null ? mfthTypeEntity.getName() : "";
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
