/*
 * Shows a category-tabbed screen: it reads a category code and an optional preselected category id
 * from its launch bundle, then asynchronously fetches the category list for that code and builds
 * one MFTHOneFragment per entry, paged in a non-swipeable pager driven by a sliding tab strip.
 * Whenever a page becomes current, first at build time and later on each tab tap, it writes that
 * category's id into the shared ConstantUtil.MFTH_ID and then calls refreshMFTH on that page's
 * fragment, which reads the id to load its list. A second, independent request fetches an
 * explanatory entity whose HTML content showShuoMingDialog displays in a dialog.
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
import retrofit2.Callback;
import retrofit2.Response;

/**
 *
 * 民服体惠
 */

public class MFTHActivity extends BaseMapActivity implements View.OnClickListener {
    private SlidingTabLayout health_tabs;
    private NoScrollViewPager health_vp;
    private ColorArcProgressBar bar1;

    /**
     * Category code from the launch bundle; it is sent to getMfthTypeList and forwarded to
     * HomeFindActivity as commodityTypeCode.
     */
    private String code;
    /**
     * Optional id, as a string, of the category to open first; initPagers parses it and compares
     * it with each entity's getId.
     */
    private String currentItem;
    /**
     * One fragment per category, in the same order as categoryEntitys, so the adapter and the tab
     * handlers can index both lists with the same position.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    private Context mContext;

    /**
     * Stays null until getMfthList receives a non-null body; it is replaced wholesale by each
     * response.
     */
    private List<MfthTypeEntity> categoryEntitys;

    private RegisterDialog dialog_shuomng;
    private TextView smContent;
    private ImageView smClose;
    private ImageView imgNo;
    /**
     * Stays null until shuoming gets a non-null body, and the dialog shows empty text until then.
     */
    private YHCJShuoMingEntity yHCJShuoMingEntity;

    @Override
    public int bindLayout() {
        return R.layout.activity_home_mfth;
    }

    @Override
    public void initParms(Bundle parms) {
        currentItem = parms.getString("currentItem");
        code = parms.getString("code");
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        initTitleBar(getString(R.string.tit_czth),R.mipmap.find,new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Operation op = new Operation(MFTHActivity.this);
                op.addParameter("commodityTypeCode", code);
                op.forward(HomeFindActivity.class);

            }
        });

        StatusBarUtil.setColor(this, getResources().getColor(R.color.yellow_title_color),0);//沉浸状态栏
        // The request is asynchronous, so the pager and fragments are built later in its callback,
        // not before initView returns.
        getMfthList();//获取民服体惠栏目列表 生成不同 fragment

        // Runs alongside the category request, and either response may arrive first.
        shuoming();

    }

    /**
     * Builds fragments in list order and then wires the pager; it is reached only from a response
     * holding at least one category.
     */
    private void setViewData(){
        for (int i = 0; i < categoryEntitys.size(); i++) {
            MfthTypeEntity mfthTypeEntity = categoryEntitys.get(i);
            // The int id is turned into a string by appending it to an empty string, so id 7
            // becomes "7".
            mFragments.add(MFTHOneFragment.getInstance(mfthTypeEntity.getName(),mfthTypeEntity.getId()+""));
        }
        initPagers();
    }

    private void shuoming(){
        // Asks for the "MISSION_RETURN" entry; a failure is ignored, which leaves
        // yHCJShuoMingEntity null.
        Call<YHCJShuoMingEntity> call = DataEngine
                .getServiceApiByClass(NetWorkService.class)
                .getYhcjShuoMingByType("MISSION_RETURN");

        call.enqueue(new Callback<YHCJShuoMingEntity>() {
            @Override
            public void onResponse(Call<YHCJShuoMingEntity> call, Response<YHCJShuoMingEntity> response) {
                if(response.body() != null){
                    yHCJShuoMingEntity = response.body();
                }
            }

            @Override
            public void onFailure(Call<YHCJShuoMingEntity> call, Throwable t) {

            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * The first call creates the dialog, shows it and then sets the window's layout, so the views
     * are looked up from the window afterwards; later calls just show the same dialog again. The
     * text is set on every call, so a response that arrives late still appears the next time the
     * dialog opens.
     */
    public void showShuoMingDialog(){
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
            // Clearing these flags lets the dialog window take focus and interact with the soft
            // keyboard.
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

            smContent = (TextView) window.findViewById(R.id.sm_content);
            smClose = (ImageView) window.findViewById(R.id.sm_close);
            smClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog_shuomng.dismiss();
                }
            });

        } else {
            dialog_shuomng.show();
        }


        // A null entity yields an empty string; otherwise the content is rendered as HTML.
        smContent.setText(yHCJShuoMingEntity != null ? Html.fromHtml(yHCJShuoMingEntity.getContent()) : "");
    }

    /**
     * Attaches the adapter and tab strip, then picks the first page and loads its list, because
     * the fragments load nothing until refreshMFTH is called.
     */
    private void initPagers(){
        health_vp = (NoScrollViewPager) ViewFindUtils.find(getWindow().getDecorView(),
                R.id.health_vp);

        health_vp.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));

        health_tabs = (SlidingTabLayout)  this.findViewById(R.id.health_tabs);
        health_tabs.setViewPager(health_vp);

        // disable swiping between pages
        health_vp.setNoScroll(true);

        // Becomes true only when currentItem matches a category id, and decides whether the
        // first-page fallback runs.
        boolean isSelect = false;

        if(ToolValidate.isNotEmpty(currentItem)){
            if(categoryEntitys != null && categoryEntitys.size()>0){
                for (int i = 0; i < categoryEntitys.size(); i++) {
                    MfthTypeEntity mfthTypeEntity = categoryEntitys.get(i);

                    // For example, currentItem "12" matching the entity with id 12 at index 2
                    // selects page 2, sets MFTH_ID to "12" and refreshes fragment 2.
                    if(mfthTypeEntity.getId() == Integer.parseInt(currentItem)){
                        isSelect = true;
                        health_vp.setCurrentItem(i);
                        ConstantUtil.MFTH_ID = mfthTypeEntity.getId() + "";
                        // The cast holds because setViewData adds only MFTHOneFragment instances
                        // to mFragments.
                        MFTHOneFragment fragment = (MFTHOneFragment) mFragments.get(i);
                        fragment.refreshMFTH();
                        break;
                    }
                }

                // No category matched the requested id, so the first page is used instead.
                if(!isSelect){
                    health_vp.setCurrentItem(0);
                    if(categoryEntitys != null && categoryEntitys.size()>0){
                        MfthTypeEntity mfthTypeEntity = categoryEntitys.get(0);
                        ConstantUtil.MFTH_ID = mfthTypeEntity.getId() + "";
                        MFTHOneFragment fragment = (MFTHOneFragment) mFragments.get(0);
                        fragment.refreshMFTH();
                    }
                }
            }
        }else{
            // With no preselected id, the first category is opened.
            health_vp.setCurrentItem(0);
            if(categoryEntitys != null && categoryEntitys.size()>0){
                MfthTypeEntity mfthTypeEntity = categoryEntitys.get(0);
                ConstantUtil.MFTH_ID = mfthTypeEntity.getId() + "";
                MFTHOneFragment fragment = (MFTHOneFragment) mFragments.get(0);
                fragment.refreshMFTH();
            }
        }


        // MFTH_ID must be written before refreshMFTH, because the fragment reads the shared id
        // rather than its own.
        health_tabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                health_vp.setCurrentItem(position);

                if(categoryEntitys != null && categoryEntitys.size()>0){
                    MfthTypeEntity mfthTypeEntity = categoryEntitys.get(position);
                    ConstantUtil.MFTH_ID = mfthTypeEntity.getId() + "";
                    MFTHOneFragment fragment = (MFTHOneFragment) mFragments.get(position);
                    fragment.refreshMFTH();
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * A null body or an empty list leaves the pager unbuilt, and a failure is ignored, so the
     * screen then shows no tabs.
     */
    public void getMfthList() {
        Call<List<MfthTypeEntity>> call = DataEngine
                .getServiceApiByClass(NetWorkService.class)
                .getMfthTypeList(code);

        call.enqueue(new Callback<List<MfthTypeEntity>>() {
            @Override
            public void onResponse(Call<List<MfthTypeEntity>> call, Response<List<MfthTypeEntity>> response) {
                if (response.body() != null) {
                    categoryEntitys = response.body();
                    if(categoryEntitys.size()>0){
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
     * Serves the prebuilt fragments from mFragments and takes each tab title from categoryEntitys
     * at the same index.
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
            // A null entity at that position gives an empty title.
            return mfthTypeEntity != null ? mfthTypeEntity.getName() : "";
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

    }
}
