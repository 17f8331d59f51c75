/*
 * Feeds a grid with a store's supporting service names, one string per cell. It keeps the caller's
 * list by reference and reads it on every call, so a change to that list shows only after
 * notifyDataSetChanged. Each cell reuses a recycled view when one is passed in and otherwise
 * inflates item_base_store.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;

import java.util.List;

/**
 * Grid of a store's supporting services, one name a cell.
 */
public class ApBaseStore extends BaseAdapter {

    private Context context;
    /**
     * Stored by reference. A null list is shown as empty.
     */
    private List<String> mData;

    public ApBaseStore(Context context, List<String> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows no cells and getItem and getView are
        // never asked for a position.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        // Not guarded against null, since it is reached only for positions below getCount.
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated only when no recycled view is passed in; a recycled cell is just given new
            // text below.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_base_store, null);
        }
        TextView serviceName = (TextView) convertView.findViewById(R.id.tv_service_name);
        // The view is looked up on every call, and the text is set again each time because
        // recycled cells keep old text.
        serviceName.setText(mData.get(position));
        return convertView;
    }
}
