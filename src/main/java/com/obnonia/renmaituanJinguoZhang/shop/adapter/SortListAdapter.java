/*
 * Lists the sort popup's entries by name, one row per FootEntity. bindData only stores the list
 * reference, so the popup shows new entries only once its list view redraws or is refreshed. Only
 * the name is shown; id, type, count and children are not used here.
 */
package com.obnonia.renmaituanJinguoZhang.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.shop.entity.FootEntity;

import java.util.List;

/**
 * The entries of the sort popup, one name a row.
 */
public class SortListAdapter extends BaseAdapter {

    private List<FootEntity> result;
    private LayoutInflater layoutInflater;

    public SortListAdapter(Context context) {
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list; it is read when the list view asks for rows.
     */
    public void bindData(List<FootEntity> result) {
        this.result = result;
    }

    @Override
    public int getCount() {
        // A null list counts as 0 rows, so nothing is drawn before bindData.
        return result == null ? 0 : result.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the bound FootEntity itself, not a copy.
        return result.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A row is inflated only when there is no view to reuse.
            convertView = layoutInflater.inflate(R.layout.item_sort_list, null);
        }
        TextView sortName = (TextView) convertView.findViewById(R.id.tv_sort_name);
        // The text view is looked up again on each bind, since no holder is kept.
        sortName.setText(result.get(position).getName());
        return convertView;
    }
}
