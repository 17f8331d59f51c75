/*
 * Fills a grid with hot city names, one cell per HeatCityBean. Unlike the list adapters beside it,
 * bindData refreshes the grid itself, so a single call is enough to show new data.
 */
package com.obnonia.renmaituanJinguoZhang.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.shop.entity.HeatCityBean;

import java.util.List;

/**
 * Grid of hot cities, one name a cell. The grid's owner handles taps.
 */
public class HeatCityAdapter extends BaseAdapter {

    private List<HeatCityBean> result;
    private LayoutInflater layoutInflater;

    public HeatCityAdapter(Context context) {
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * The city picker binds after setting the adapter, so binding also refreshes the grid.
     */
    public void bindData(List<HeatCityBean> result) {
        this.result = result;
        // Without this call, a grid that already has the adapter would keep showing the old cells
        // until something else refreshed it.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as 0 cells, so the grid is empty until bindData gets a list.
        return result == null ? 0 : result.size();
    }

    @Override
    public Object getItem(int position) {
        return result.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A cell is inflated only when no view can be reused; recycled cells only get new
            // text.
            convertView = layoutInflater.inflate(R.layout.item_heat_city, null);
        }
        TextView cityName = (TextView) convertView.findViewById(R.id.tv_heat_city);
        // Shows only the city name; cityId is not used here.
        cityName.setText(result.get(position).getCity());
        return convertView;
    }
}
