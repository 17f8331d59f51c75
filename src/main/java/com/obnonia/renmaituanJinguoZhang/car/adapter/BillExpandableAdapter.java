/*
 * Backs an ExpandableListView with a driver's bill. Each group is one DayTotalAmountsBean showing
 * its date and day total, and its children are that day's CompleteTrackOrdersDetailedsBean
 * entries, showing cost type, time and receipts amount. Counts and items are read straight from
 * the list given to the constructor, so that list and each day's detail list must be non-null, and
 * any change to them shows only after the adapter is notified.
 */
package com.obnonia.renmaituanJinguoZhang.car.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.car.entity.DriverBillEntity;

import java.util.List;

/**
 * 账单
 */
public class BillExpandableAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * The constructor keeps a reference to the caller's list rather than a copy.
     */
    private List<DriverBillEntity.DayTotalAmountsBean> billbean;

    public BillExpandableAdapter(Context context, List<DriverBillEntity.DayTotalAmountsBean> billbean) {
        this.context = context;
        this.billbean = billbean;
    }

    @Override
    public int getGroupCount() {
        return billbean.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // A day whose detail list is null throws NullPointerException here.
        return billbean.get(i).getCompleteTrackOrdersDetaileds().size();
    }

    @Override
    public DriverBillEntity.DayTotalAmountsBean getGroup(int i) {
        return billbean.get(i);
    }

    @Override
    public DriverBillEntity.DayTotalAmountsBean.CompleteTrackOrdersDetailedsBean getChild(int i, int i1) {
        return billbean.get(i).getCompleteTrackOrdersDetaileds().get(i1);
    }

    @Override
    public long getGroupId(int i) {
        // Group ids are simply list positions.
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        // A child id is only its index within its group, so the same id recurs across days;
        // hasStableIds returns false, so the list does not rely on ids.
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
        GroupHolder holder;
        if (view == null) {
            holder = new GroupHolder();
            // Inflating with a null parent drops the layout root's layout_ attributes.
            view = LayoutInflater.from(context).inflate(R.layout.adapter_bill_group, null);
            holder.textView_billDate = (TextView) view.findViewById(R.id.textView_billDate);
            holder.textView_dayTotal = (TextView) view.findViewById(R.id.textView_dayTotal);
            // The holder is stored in the tag so recycled group views skip the findViewById
            // lookups.
            view.setTag(holder);
        } else {
            holder = (GroupHolder) view.getTag();
        }
        DriverBillEntity.DayTotalAmountsBean dayBean = getGroup(i);
        if (dayBean != null) {
            holder.textView_billDate.setText(dayBean.getCreatedTime());
            // The day total is shown with a 元 suffix; a total of 30 is displayed as "30元".
            holder.textView_dayTotal.setText(dayBean.getTotalAmount() + "元");
        }
        return view;
    }

    @Override
    public View getChildView(int i, int i1, boolean b, View view, ViewGroup viewGroup) {
        ChildHolder holder;
        if (view == null) {
            holder = new ChildHolder();
            view = LayoutInflater.from(context).inflate(R.layout.adapter_bill_detail, null);
            holder.textView_costType = ((TextView) view.findViewById(R.id.textView_costType));
            holder.textView_costTime = ((TextView) view.findViewById(R.id.textView_costTime));
            holder.textView_amount = ((TextView) view.findViewById(R.id.textView_amount));
            view.setTag(holder);
        } else {
            holder = (ChildHolder) view.getTag();
        }
        // getChild reads the same nested list as getChildrenCount, so indices passed in by the
        // list are always in range.
        DriverBillEntity.DayTotalAmountsBean.CompleteTrackOrdersDetailedsBean billBean = getChild(i, i1);
        if (billBean != null) {
            holder.textView_costType.setText(billBean.getCostType());
            holder.textView_costTime.setText(billBean.getTime());
            holder.textView_amount.setText(billBean.getReceiptsAmount());
        }
        return view;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Detail rows are display-only; the list treats them as not selectable.
        return false;
    }

    private class GroupHolder {
        TextView textView_billDate, textView_dayTotal;
    }

    private class ChildHolder {
        TextView textView_costType, textView_costTime, textView_amount;
    }
}
