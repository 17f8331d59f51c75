/*
 * Supplies a grid with one item_category_sto cell for each CommodityTypeThreeInfosEntity, with the
 * cell's text set from getValue. The list given to the constructor is read directly on every count
 * and bind. getCount reports zero for a null list, so no cell is requested then.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.CommodityTypeThreeInfosEntity;

import java.util.List;

/**
 * Grid of a store category's child categories, one name a cell. The grid's owner handles taps.
 */
public class ApCategorySto extends BaseAdapter {

    private Context context;
    /**
     * Stored by reference. A null list is shown as empty.
     */
    private List<CommodityTypeThreeInfosEntity> mData;

    public ApCategorySto(Context context, List<CommodityTypeThreeInfosEntity> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when entries are inserted or removed ahead
        // of a cell.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled cell is reused as it is, and the name is set again below for every
            // position, so an old name never stays.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_category_sto, null);
        }
        TextView categoryName = (TextView) convertView.findViewById(R.id.tv_category_name);
        categoryName.setText(mData.get(position).getValue());
        return convertView;
    }
}
