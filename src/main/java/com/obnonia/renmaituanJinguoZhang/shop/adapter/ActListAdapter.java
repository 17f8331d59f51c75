/*
 * Lists merchant activities by name, one row each. bindData only stores the list reference, so
 * rows change when the caller tells the list view to refresh.
 */
package com.obnonia.renmaituanJinguoZhang.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.shop.entity.MerchantActiveBean;

import java.util.List;

/**
 * A merchant's activities, one name a row.
 */
public class ActListAdapter extends BaseAdapter {

    private List<MerchantActiveBean> result;
    private LayoutInflater layoutInflater;

    public ActListAdapter(Context context) {
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list; the caller refreshes the list view afterwards.
     */
    public void bindData(List<MerchantActiveBean> result) {
        this.result = result;
    }

    @Override
    public int getCount() {
        // Before bindData, or after binding null, the count is 0, so the list shows no rows and
        // getItem and getView are not called.
        return result == null ? 0 : result.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the bound element itself, without copying it.
        return result.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A new row is inflated only when there is no view to reuse; a recycled view keeps its
            // layout and only its text changes.
            convertView = layoutInflater.inflate(R.layout.activity_shop_item_item, null);
        }
        // The text view is looked up on every bind, since no holder is kept.
        TextView activeName = (TextView) convertView.findViewById(R.id.food_zhe);
        // A null name shows as empty text.
        activeName.setText(result.get(position).getName());
        return convertView;
    }
}
