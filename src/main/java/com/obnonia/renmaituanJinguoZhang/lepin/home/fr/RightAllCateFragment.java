/*
 * Shows commodity categories in a two-level expandable list and turns a tap into a selection
 * event. A tap on a third-level entry runs reset to clear every selected flag, then marks that
 * entry, posts it on the default EventBus and sends a back key to the host activity. The "all
 * category" label does the same but posts a new entity with code "-1" instead. initData supplies
 * the category list, which init hands to the adapter.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.home.fr;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseRvAdapter;
import com.obnonia.renmaituanJinguoZhang.base.MvpFragment;
import com.obnonia.renmaituanJinguoZhang.base.MvpPresenter;
import com.obnonia.renmaituanJinguoZhang.base.MvpView;
import com.obnonia.renmaituanJinguoZhang.di.component.MvpComponent;
import com.obnonia.renmaituanJinguoZhang.lepin.adapter.ApCateExpandable;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.CommodityTypeThreeInfosEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.CommodityTypeTwoInfosEntity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class RightAllCateFragment extends MvpFragment {
    @BindView(R.id.cate_list)
    ExpandableListView cateList;
    @BindView(R.id.all_category)
    TextView allCategory;

    /**
     * Second-level categories, each holding the third-level entries whose select flags reset
     * clears. init passes this list object to the adapter, so an initData call after init only
     * swaps the field that reset walks.
     */
    private List<CommodityTypeTwoInfosEntity> categories = new ArrayList<CommodityTypeTwoInfosEntity>();
    private BaseRvAdapter right_baseRvAdapter;
    private boolean isAll = true;
    private ApCateExpandable apCateExpandable;

    @Override
    public int bindLayout() {
        return R.layout.fragment_right_all_cate;
    }

    @Override
    public void initParams(Bundle params) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public MvpView getMvpView() {
        return null;
    }

    @Override
    public MvpPresenter setPresenter() {
        return null;
    }

    @Override
    public void injectActiviy(MvpComponent component) {

    }

    @Override
    public void init() {
        // The listener reads the tapped entity from the view tag, so each clickable child view
        // must carry its CommodityTypeThreeInfosEntity as tag. reset runs before setSelect, so at
        // most one entry stays marked.
        apCateExpandable = new ApCateExpandable(categories, getActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommodityTypeThreeInfosEntity categoryDtl = (CommodityTypeThreeInfosEntity) v.getTag();
                reset();
                categoryDtl.setSelect(true);
                apCateExpandable.notifyDataSetChanged();
                EventBus.getDefault().post(categoryDtl);
                // The back key is sent with a null KeyEvent, so the activity's onKeyDown gets only
                // the key code.
                getActivity().onKeyDown(KeyEvent.KEYCODE_BACK, null);
            }
        });
        cateList.setAdapter(apCateExpandable);
        cateList.setGroupIndicator(null);
    }

    public void reset() {
        for (CommodityTypeTwoInfosEntity fu : categories) {
            List<CommodityTypeThreeInfosEntity> subs = fu.getCommodityTypeThreeInfosResponses();
            for (CommodityTypeThreeInfosEntity su : subs) {
                su.setSelect(false);
            }
        }
        // Restores the default colour of the "all category" label, so picking a single category
        // also unhighlights it.
        allCategory.setTextColor(getResources().getColor(R.color.base_home_lottery_black));
    }

    @OnClick({R.id.drawer_content, R.id.all_category, R.id.empty})
    public void onClick(View view) {
        switch (view.getId()) {
            // Taps on the drawer content are consumed here so they do not reach the default
            // branch, which sends a back key.
            case R.id.drawer_content:
                break;
            case R.id.all_category:
                reset();
                apCateExpandable.notifyDataSetChanged();
                // The highlight is set after reset, because reset turns the label back to black.
                allCategory.setTextColor(getResources().getColor(R.color.app_color));
                CommodityTypeThreeInfosEntity categoryDtl = new CommodityTypeThreeInfosEntity();
                // A bare entity with code "-1" is posted as the marker for all categories, and no
                // entry in the list is marked.
                categoryDtl.setCode("-1");
                EventBus.getDefault().post(categoryDtl);
                getActivity().onKeyDown(KeyEvent.KEYCODE_BACK, null);
                break;
            default:
                // The empty area and any other bound view send a back key to the host activity.
                getActivity().onKeyDown(KeyEvent.KEYCODE_BACK, null);
                break;
        }
    }

    public void initData(List<CommodityTypeTwoInfosEntity> twoTypes) {
        categories = twoTypes;
    }
}
