/*
 * BaseAdapter over a list of SortingTowEntity rows, each showing the entry's type name. The public
 * type field chooses the mode. With any value other than 3, a row is a single-select item: a tap
 * clears every entry's select flag, sets the tapped one and reports it with the current type to an
 * optional CateScreeningLayout.ClickListener. With type 3, each row instead shows a grey title and
 * a nested GridView driven by LableAdapter, whose sub-items select within their own group and mark
 * the parent entry as selected. The flags live on the entity objects, so the caller sees the
 * selections through getList.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.SortingThreeEntity;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.SortingTowEntity;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O.view.CateScreeningLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类适配器
 */
public class ApCate extends BaseAdapter {
    private Context context;
    /**
     * Starts empty, but bindData may replace it with null; getCount copes with that, while getItem
     * and getView do not.
     */
    private List<SortingTowEntity> DT_list = new ArrayList<SortingTowEntity>();

    public ApCate(Context context) {
        this.context = context;
    }

    /**
     * Stores the caller's list reference without calling notifyDataSetChanged, so the caller must
     * refresh the attached view.
     */
    public void bindData(List<SortingTowEntity> list) {
        this.DT_list = list;
    }

    @Override
    public int getCount() {
        return DT_list == null ? 0 : DT_list.size();
    }

    @Override
    public Object getItem(int position) {
        return DT_list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Read on every getView and passed to clickBack; 3 selects the nested label-grid mode, and any
     * other value selects the single-select list mode.
     */
    public int type = 1;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is ignored, so each row's listener
        // and colours are rebuilt from the entity flags.
        View view = LayoutInflater.from(context).inflate(R.layout.item_cate, null);
        SortingTowEntity info = DT_list.get(position);

        TextView mText = (TextView) view.findViewById(R.id.textView);

        GridView lable_group = (GridView) view.findViewById(R.id.lable_group);
        mText.setText(info.getTypeName());
        if (type != 3) {
            if (info.isSelect()) {
                mText.setTextColor(context.getResources().getColor(R.color.app_color));
            } else {
                mText.setTextColor(context.getResources().getColor(R.color.base_home_lottery_black));
            }
            lable_group.setVisibility(View.GONE);
            // The entity travels on the view's tag, so the click handler reads whichever entry
            // this row was last bound to.
            mText.setTag(info);
            mText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SortingTowEntity mAtype = (SortingTowEntity) v.getTag();
                    // Clearing all flags before setting the tapped one keeps at most one entry
                    // selected in this list.
                    for (SortingTowEntity info : DT_list) {
                        info.setSelect(false);

                    }
                    mAtype.setSelect(true);
                    ((TextView) v).setTextColor(context.getResources().getColor(R.color.app_color));
                    // A full redraw is needed to repaint the previously selected row in the
                    // unselected colour.
                    ApCate.this.notifyDataSetChanged();
                    if (clickListener != null) {
                        clickListener.clickBack(mAtype, type);
                    }
                }
            });
        } else {
            // In this mode the title has no click listener; selection happens only through the
            // nested grid's items.
            lable_group.setVisibility(View.VISIBLE);
            LableAdapter lableAdapter = new LableAdapter(info);
            lable_group.setAdapter(lableAdapter);
            mText.setTextColor(context.getResources().getColor(R.color.gray_an_color));
        }
        return view;
    }

    /**
     * Inner adapter for one entry's sub-items, taken from getTypeList; it uses the outer adapter's
     * context and holds the parent entry so it can flag it.
     */
    public class LableAdapter extends BaseAdapter {
        List<SortingThreeEntity> baseList;
        SortingTowEntity info1;

        public LableAdapter(SortingTowEntity info) {
            this.info1 = info;
            baseList = info.getTypeList();
        }

        @Override
        public int getCount() {
            return baseList == null ? 0 : baseList.size();
        }

        @Override
        public Object getItem(int i) {
            return baseList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            View vClass = LayoutInflater.from(context).inflate(R.layout.lepin_right_tv, null);
            TextView tv_text = (TextView) vClass.findViewById(R.id.tv_text);
            SortingThreeEntity baseInfo2 = baseList.get(position);
            tv_text.setText(baseInfo2.getSubName());
            if (baseInfo2.isSelect()) {
                tv_text.setTextColor(context.getResources().getColor(R.color.app_color));
            } else {
                tv_text.setTextColor(context.getResources().getColor(R.color.black_color));
            }
            tv_text.setTag(baseInfo2);
            tv_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SortingThreeEntity baseInfo = (SortingThreeEntity) view.getTag();
                    // Only this group's sub-items are cleared, so selections and parent flags in
                    // other groups' grids stay as they were.
                    for (SortingThreeEntity info : baseList) {
                        info.setSelect(false);

                    }
                    // Selecting any sub-item also flags its parent SortingTowEntity. This adapter
                    // then redraws only itself and calls no listener.
                    info1.setSelect(true);
                    baseInfo.setSelect(true);
                    ((TextView) view).setTextColor(context.getResources().getColor(R.color.app_color));
                    LableAdapter.this.notifyDataSetChanged();
                }
            });
            return vClass;
        }
    }

    /**
     * Returns the bound list itself, including the select flags changed by clicks.
     */
    public List<SortingTowEntity> getList() {
        return DT_list;
    }

    /**
     * Optional; clicks only update flags and colours when it is null.
     */
    private CateScreeningLayout.ClickListener clickListener;

    public void setClickListener(CateScreeningLayout.ClickListener clickListener) {
        this.clickListener = clickListener;
    }

}
