/*
 * Shows a horizontal bar of up to four tab labels bound to SortingEntity objects, and drops a
 * full-size popup under the bar when a tab is tapped. The popup lists that entity's second-level
 * items in one of three layouts chosen by its classSelectType. A pick either drills into
 * third-level entries or closes the popup. Closing through dismissPopup restyles the open tab,
 * collects the selected codes of all entities into LableSearchEntity objects and hands them to the
 * CateListener. currentView, the shared popup and the entities' open and select flags tie these
 * steps together, so initData and setCateList must run before the first tab tap.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.sotre.MaxView;
import com.obnonia.renmaituanJinguoZhang.sotre.adapter.ApCate;
import com.obnonia.renmaituanJinguoZhang.sotre.adapter.ApCateTow;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.LableSearchEntity;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.SortingEntity;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.SortingThreeEntity;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.SortingTowEntity;
import com.obnonia.renmaituanJinguoZhang.sotre.widget.MaxListView;
import com.obnonia.renmaituanJinguoZhang.util.DisplayUtil;
import com.obnonia.renmaituanJinguoZhang.util.ParseUtil;

import java.util.ArrayList;
import java.util.List;

public class CateScreeningLayout extends LinearLayout {
    /**
     * Tabs in layout order; initData binds the entity at index i to the tab at index i.
     */
    private List<TextView> cates = new ArrayList();
    /**
     * Entities from the latest initData; dismissPopup scans every one of them, not only the open
     * tab's, when collecting selections.
     */
    private List<SortingEntity> list = new ArrayList();
    /**
     * Because inflate is given this layout as parent, the returned view is this layout itself, and
     * it anchors the popup.
     */
    private View inflate;
    /**
     * Both adapters are recreated on every showPopup, so no data or listener carries over between
     * tabs.
     */
    private ApCate apCate;
    private ApCateTow apCateTow;
    private Context context;
    /**
     * Created on the first showPopup and reused for every tab afterwards.
     */
    private MyPopupWindow popupWindow;
    /**
     * Tab whose popup was opened last; null until the first tap and still set after the popup
     * closes, so dismissPopup must not run before a tab has been opened.
     */
    TextView currentView;
    private MaxListView foodListLeft;
    private MaxListView foodListRight;
    /**
     * dismissPopup calls this without a null check, so setCateList must be called before any
     * selection can close a popup.
     */
    private CateListener cateListener;
    private View bottomLayout;
    private TextView bottomLayoutLeft;
    private TextView bottomLayoutRight;

    /**
     * Cleared and refilled on each dismissPopup; the same list object is passed to the listener
     * every time.
     */
    public List<LableSearchEntity> lableSearchEntities=new ArrayList();

    /**
     * Handles the reset and confirm buttons, which are visible only for classSelectType 3.
     */
    View.OnClickListener onclickButtom = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.bottom_layout_left:
                    // 重置所有选中状态，然后继续执行确定（关闭弹窗）
                    SortingEntity tag = (SortingEntity) currentView.getTag();
                    // Deselects every second-level item of the open tab's entity and every
                    // third-level entry under each, so each of those type lists must be non-null.
                    for (int i = 0; i < tag.getClassList().size(); i++) {
                        tag.getClassList().get(i).setSelect(false);
                        for (SortingThreeEntity entity : tag.getClassList().get(i).getTypeList()) {
                            entity.setSelect(false);
                        }
                    }
                    apCate.notifyDataSetChanged();
                // Both buttons end here, so after either one the tab title becomes the filter
                // string resource.
                case R.id.bottom_layout_right:
                    dismissPopup(context.getString(R.string.filtrate));
                    break;
            }
        }

    };
    /**
     * Receives second-level picks from the left list. With type 2 and a non-empty type list the
     * popup stays open and the right list shows that item's third-level entries; otherwise the
     * popup closes and the tab takes the item's name, so a type 1 pick or a type 2 item with no
     * entries closes at once.
     */
    ClickListener clickListener = new ClickListener() {
        @Override
        public void clickBack(SortingTowEntity towEntity, int type) {
            if (type == 2) {
                if (towEntity.getTypeList() != null && towEntity.getTypeList().size() > 0) {
                    apCateTow.bindData(towEntity.getTypeList());
                    // Runs after bindData and deselects whatever entries the right adapter reports
                    // through getList, so a freshly shown third level can start with nothing
                    // selected.
                    clearList();
                    apCateTow.notifyDataSetChanged();
                } else {
                    dismissPopup(towEntity.getTypeName());
                }
            } else {
                dismissPopup(towEntity.getTypeName());
            }

        }
    };
    /**
     * A third-level pick closes the popup and titles the tab with the entry's sub name.
     */
    ThreeClickListener clickThreeListener = new ThreeClickListener() {
        @Override
        public void clickBack(SortingThreeEntity three) {
            dismissPopup(three.getSubName());
        }
    };

    public CateScreeningLayout(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public CateScreeningLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public CateScreeningLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * Registers the CateListener that dismissPopup notifies with the rebuilt selection list.
     */
    public void setCateList(CateListener cateListener) {
        this.cateListener = cateListener;
    }

    public void initView() {
        setOrientation(LinearLayout.HORIZONTAL);
        setBackgroundColor(getResources().getColor(R.color.lp_gray_area_bg));
        // Attaches cate_screening to this layout, which must contain the four cate ids looked up
        // below.
        inflate = LayoutInflater.from(context).inflate(R.layout.cate_screening, this);
        TextView cate1 = (TextView) inflate.findViewById(R.id.cate1);
        TextView cate2 = (TextView) inflate.findViewById(R.id.cate2);
        TextView cate3 = (TextView) inflate.findViewById(R.id.cate3);
        TextView cate4 = (TextView) inflate.findViewById(R.id.cate4);
        cates.add(cate1);
        cates.add(cate2);
        cates.add(cate3);
        cates.add(cate4);
    }

    /**
     * Binds the first min(4, size) entities to tabs; with three entities cate4 keeps its layout
     * text and gets no click listener. The list is kept by reference, so the flags set later live
     * on the caller's entities.
     */
    public void initData(List<SortingEntity> sortingEntityList) {
        list = sortingEntityList;
        for (int i = 0; i < cates.size(); i++) {
            TextView textView = cates.get(i);
            if (list.size() > i) {
                textView.setTag(list.get(i));
                textView.setText(list.get(i).getClassTitle());
                textView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SortingEntity tag = (SortingEntity) v.getTag();
                        // isOpen stays true while this entity's popup shows, because
                        // MyPopupWindow.dismiss resets it; tapping the same tab again closes it
                        // and re-sets the unchanged title.
                        if (tag.isOpen()) {
                            if (currentView != null)
                                dismissPopup(currentView.getText().toString());
                        } else {
                            // Closes the earlier tab's popup without retitling it; since
                            // currentView stays set after any close, this also runs, and notifies
                            // the listener, when no popup is showing.
                            if (currentView != null) dismissPopup(null);
                            tag.setOpen(true);
                            currentView = (TextView) v;
                            currentView.setTextColor(getResources().getColor(R.color.app_color));
                            currentView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.meal_up, 0);
                            showPopup(tag);
                        }
                    }
                });
            }
        }
    }

    /**
     * classSelectType
     * （1：单级列表，2：两级联动列表，3：带重置/确定按钮的筛选列表）
     */
    public void showPopup(SortingEntity entity) {
        if (popupWindow == null) {
            View view = View.inflate(context, R.layout.popup_cate, null);
            // Tapping the popup's root closes it and resets the tab style directly, bypassing
            // dismissPopup, so the title stays and the listener is not told.
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    currentView.setTextColor(getResources().getColor(R.color.base_home_lottery_black));
                    currentView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.meal_down, 0);
                }
            });
            // -1 is MATCH_PARENT for both width and height.
            popupWindow = new MyPopupWindow(view, -1, -1);
            foodListLeft = (MaxListView) view.findViewById(R.id.food_list_left);
            foodListRight = (MaxListView) view.findViewById(R.id.food_list_right);
            MaxView max_line = (MaxView) view.findViewById(R.id.max_line);
            // Both lists and the max_line view are capped at 252dp, converted to pixels for this
            // screen.
            foodListLeft.setListViewHeight(DisplayUtil.dip2px(context, 252));
            foodListRight.setListViewHeight(DisplayUtil.dip2px(context, 252));
            max_line.setListViewHeight(DisplayUtil.dip2px(context, 252));
            bottomLayout = view.findViewById(R.id.bottom_layout);
            bottomLayoutLeft = (TextView) view.findViewById(R.id.bottom_layout_left);
            bottomLayoutRight = (TextView) view.findViewById(R.id.bottom_layout_right);
            bottomLayoutLeft.setOnClickListener(onclickButtom);
            bottomLayoutRight.setOnClickListener(onclickButtom);

            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(false);
        }
        // Must precede any dismiss so MyPopupWindow resets the open flag of the right entity.
        popupWindow.setEntity(entity);
        apCate = new ApCate(context);
        // The adapter gets the select type as an int, while the branches below compare the raw
        // string.
        apCate.type = ParseUtil.parseInt(entity.getClassSelectType());
        apCateTow = new ApCateTow(context);
        foodListLeft.setAdapter(apCate);
        foodListRight.setAdapter(apCateTow);
        Drawable myImage = context.getResources().getDrawable(R.color.lp_line_gray);
        foodListLeft.setDivider(myImage);
        // Type 1: one list whose picks close the popup, with no right list and no buttons.
        if ("1".equals(entity.getClassSelectType())) {
            apCate.bindData(entity.getClassList());
            bottomLayout.setVisibility(View.GONE);
            foodListRight.setVisibility(GONE);
            apCate.notifyDataSetChanged();
            apCate.setClickListener(clickListener);
        } else if ("2".equals(entity.getClassSelectType())) {
            apCate.bindData(entity.getClassList());
            // Preloads the right list with the third-level entries of the selected item; if
            // several are selected the last wins, and with none the right list starts empty.
            for (SortingTowEntity tow : entity.getClassList()) {
                if (tow.isSelect()) {
                    apCateTow.bindData(tow.getTypeList());
                }
            }
            bottomLayout.setVisibility(View.GONE);
            foodListRight.setVisibility(VISIBLE);
            apCate.setClickListener(clickListener);
            apCateTow.setClickListener(clickThreeListener);
            apCate.notifyDataSetChanged();
            apCateTow.notifyDataSetChanged();
        } else if ("3".equals(entity.getClassSelectType())) {
            foodListLeft.setDivider(null);
            apCate.bindData(entity.getClassList());
            foodListRight.setVisibility(GONE);
            apCate.notifyDataSetChanged();
            apCate.setClickListener(null);
            bottomLayout.setVisibility(View.VISIBLE);

        }

        // Drops the popup down from the whole bar; any other type value arrives here with both
        // adapters unbound and the visibility left by the previous open.
        popupWindow.showAsDropDown(inflate, 17, 0, 0);
    }

    /**
     * Deselects every entry the right adapter holds; a null list is skipped.
     */
    public void clearList() {
        if (apCateTow.getList() != null) {
            for (SortingThreeEntity entity : apCateTow.getList()) {
                entity.setSelect(false);
            }
        }

    }

    public void dismissPopup(String title) {
        if (title != null) {
            currentView.setText(title);
        }
        currentView.setTextColor(getResources().getColor(R.color.base_home_lottery_black));
        currentView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.meal_down, 0);
        // MyPopupWindow.dismiss clears the open flag of the entity set in showPopup.
        popupWindow.dismiss();
        lableSearchEntities.clear();
        // Builds one LableSearchEntity per selected second-level item across all entities: class A
        // with item X selected and X's entry Y selected gives A's class code, X's type code and
        // Y's sub code; an item with no selected entry gives no sub code.
        for (SortingEntity en:list){
            for (SortingTowEntity tow :en.getClassList()){
                if (tow.isSelect()){
                    LableSearchEntity lableSearchEntity=new LableSearchEntity();
                    lableSearchEntity.setClassCode(en.getClassCode());
                    lableSearchEntity.setTypeCode(tow.getTypeCode());
                    // If several entries are selected the last sub code is kept; a selected item
                    // must have a non-null type list.
                    for (SortingThreeEntity three:tow.getTypeList()){
                        if (three.isSelect()){
                            lableSearchEntity.setSubCode(three.getSubCode());
                        }
                    }
                    lableSearchEntities.add(lableSearchEntity);
                }
            }
        }
        cateListener.lableData(lableSearchEntities);
    }

    /**
     * Remembers the shown entity so every close path, including the root tap, clears its open
     * flag; setEntity must run before dismiss.
     */
    public class MyPopupWindow extends PopupWindow {
        private SortingEntity entity;

        public MyPopupWindow(View contentView, int width, int height) {
            super(contentView, width, height);
        }

        public void setEntity(SortingEntity entity) {
            this.entity = entity;
        }

        @Override
        public void dismiss() {
            entity.setOpen(false);
            super.dismiss();
        }
    }

    /**
     * clickListener above treats type 2 as a two-level pick that may drill down.
     */
    public interface ClickListener {
        void clickBack(SortingTowEntity towEntity, int type);
    }

    /**
     * Receives the rebuilt selection after each dismissPopup; the list is cleared on the next
     * call, so a copy is needed to keep it.
     */
    public interface CateListener {
        void lableData(List<LableSearchEntity> lableSearchEntities);
    }

    public interface ThreeClickListener {

        void clickBack(SortingThreeEntity three);

    }
}
