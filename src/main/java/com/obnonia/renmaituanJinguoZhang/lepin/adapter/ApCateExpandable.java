/*
 * Adapts a list of second-level types to an expandable list: each group row shows one second-level
 * type's value, and each child row shows one of its third-level types. Group and child positions
 * index straight into the given list and its inner lists, so the adapter shows whatever those
 * lists hold when the view redraws. Each child row carries its third-level entity as the view tag,
 * along with the listener passed in, so the listener can get the tapped entity back from the view
 * and change its select mark.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.CommodityTypeThreeInfosEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.CommodityTypeTwoInfosEntity;

import java.util.List;

/**
 * 全部分类：二级分类为组，三级分类为子项。子项的 tag 是它的三级分类，点击交给构造时传入的监听。
 */
public class ApCateExpandable extends BaseExpandableListAdapter {

    /**
     * Held by reference, so changes the caller makes to it show on the next redraw; getGroupCount
     * fails if it is null.
     */
    private List<CommodityTypeTwoInfosEntity> categories;
    private Context context;
    private View.OnClickListener onChildClickListener;

    public ApCateExpandable(List<CommodityTypeTwoInfosEntity> categories, Context context, View.OnClickListener onChildClickListener) {
        this.categories = categories;
        this.context = context;
        this.onChildClickListener = onChildClickListener;
    }

    @Override
    public int getGroupCount() {
        return categories.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Throws if a second-level type has a null third-level list, since size() is called on it
        // directly.
        return categories.get(groupPosition).getCommodityTypeThreeInfosResponses().size();
    }

    @Override
    public CommodityTypeTwoInfosEntity getGroup(int groupPosition) {
        return categories.get(groupPosition);
    }

    @Override
    public CommodityTypeThreeInfosEntity getChild(int groupPosition, int childPosition) {
        return categories.get(groupPosition).getCommodityTypeThreeInfosResponses().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Positions serve as ids; because hasStableIds returns false, the list does not rely on
        // these ids staying with an item.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is given and inflates a new one only when none exists.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_cate_group, parent, false);
        }
        TextView name = (TextView) convertView.findViewById(R.id.cate_group_name);
        name.setText(getGroup(groupPosition).getValue());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_cate_child, parent, false);
        }
        CommodityTypeThreeInfosEntity child = getChild(groupPosition, childPosition);
        TextView name = (TextView) convertView.findViewById(R.id.cate_child_name);
        name.setText(child.getValue());
        // 选中的子项用主题色
        if (child.isSelect()) {
            name.setTextColor(context.getResources().getColor(R.color.app_color));
        } else {
            name.setTextColor(context.getResources().getColor(R.color.base_home_lottery_black));
        }
        // Set on every bind because a recycled row may still carry the tag of the child it showed
        // before.
        convertView.setTag(child);
        convertView.setOnClickListener(onChildClickListener);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
