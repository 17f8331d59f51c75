/*
 * Binds each CommodityNewEntity of the owner's list to an item_new_goods row: the date goes to a
 * text view, and the entity's commodity list feeds a new ApGoods set on the row's MyGridView. Rows
 * are recycled through convertView. Every bind replaces both the date and the inner adapter, so a
 * reused row never keeps the previous date's goods.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.CommodityNewEntity;
import com.obnonia.renmaituanJinguoZhang.widget.gridview.MyGridView;

import java.util.List;

/**
 * A store's new goods by date: each row shows one date above a grid (ApGoods) of the commodities
 * listed under it.
 */
public class ApNewGoods extends BaseAdapter {

    private Context context;
    /**
     * Stored by reference, so the owner's later changes show after notifyDataSetChanged. A null
     * list is shown as empty.
     */
    private List<CommodityNewEntity> mData;

    public ApNewGoods(Context context, List<CommodityNewEntity> mData) {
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
        // Ids equal positions and are not tied to any date entry.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_new_goods, null);
        }
        CommodityNewEntity entity = mData.get(position);
        TextView goodsDate = (TextView) convertView.findViewById(R.id.tv_goods_date);
        MyGridView goodsGrid = (MyGridView) convertView.findViewById(R.id.goods_grid);
        goodsDate.setText(entity.getDate());
        // A new ApGoods is made on every bind, so scrolling over ten dates builds ten inner
        // adapters even when rows are reused.
        goodsGrid.setAdapter(new ApGoods(context, entity.getCommodityInfoResponse()));
        return convertView;
    }
}
