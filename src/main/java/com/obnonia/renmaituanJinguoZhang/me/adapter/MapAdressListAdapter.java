/*
 * Shows AMap POI search results as a list of titles. bindData stores the PoiItem list, and getView
 * inflates or reuses a row with a single TextView and writes the item's title into it.
 * changeSelectedBackground records a selected index and triggers a redraw.
 */
package com.obnonia.renmaituanJinguoZhang.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.obnonia.renmaituanJinguoZhang.R;

import java.util.List;

public class MapAdressListAdapter extends BaseAdapter {
    private Context context;
    private List<PoiItem> result;
    /**
     * Index of the selected row; it starts at the first item.
     */
    private int mSelect = 0;
    private LayoutInflater layoutInflater;

    public MapAdressListAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Must run before the adapter is attached, since getCount reads result.size() without a null
     * check.
     */
    public void bindData(List<PoiItem> result) {
        this.result = result;
    }

    public void changeSelectedBackground(int positon) {
        // Repeating the current index does nothing; a new index is stored, and
        // notifyDataSetChanged makes the list call getView again for its visible rows.
        if (positon != mSelect) {
            mSelect = positon;
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {

        return result.size();
    }

    @Override
    public PoiItem getItem(int position) {
        return result.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UserHolder userHolder;
        if (convertView == null) {
            userHolder = new UserHolder();
            convertView = layoutInflater.inflate(R.layout.activity_find_list_item_ll, null);
            userHolder.food_name = (TextView) convertView
                    .findViewById(R.id.food_name);
            convertView.setTag(userHolder);

        } else {
            userHolder = (UserHolder) convertView.getTag();
        }

        userHolder.food_name.setText(result.get(position).getTitle());

        return convertView;
    }

    class UserHolder {
        private TextView food_name;
    }
}
