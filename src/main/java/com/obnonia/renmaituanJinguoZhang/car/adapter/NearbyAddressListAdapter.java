/*
 * Shows nearby points of interest from AMap search results, one row per PoiItem with its title and
 * its snippet. The list comes from bindData. A selected index is kept in mSelect, and
 * changeSelectedBackground updates it and triggers a redraw.
 */
package com.obnonia.renmaituanJinguoZhang.car.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.obnonia.renmaituanJinguoZhang.R;

import java.util.List;

public class NearbyAddressListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater layoutInflater;
    private List<PoiItem> result;

    /**
     * Starts at 0 and is written only by changeSelectedBackground.
     */
    private int mSelect = 0; // 选中项
    public NearbyAddressListAdapter(final Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Stores the list without calling notifyDataSetChanged, so the caller refreshes the list view
     * itself. It must run before getCount, which reads the list with no null check.
     */
    public void bindData(List<PoiItem> result) {
        this.result = result;
    }

    public void changeSelectedBackground(int positon) {
        // 刷新界面
        if (positon!=mSelect){
            mSelect = positon;
            notifyDataSetChanged();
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
        UserHolder userHolder = null;
        // Recycled rows reuse the holder from their tag; both texts are rewritten on every bind so
        // no stale text stays.
        if (convertView == null) {
            userHolder = new UserHolder();
            convertView = layoutInflater.inflate(R.layout.activity_near_address_item, null);
            userHolder.mNearSimap = ((TextView) convertView.findViewById(R.id.near_simap));
            userHolder.mNearDetail = ((TextView) convertView.findViewById(R.id.near_detail));

            convertView.setTag(userHolder);
        } else {
            userHolder = (UserHolder) convertView.getTag();
        }

        userHolder.mNearSimap.setText(result.get(position).getTitle());
        userHolder.mNearDetail.setText(result.get(position).getSnippet());


        return convertView;
    }

    class UserHolder {
        private TextView mNearSimap;
        private TextView mNearDetail;
    }
}
