/*
 * Feeds a right-hand list of FootListEntity items, showing each item's name and its count as text
 * in a recycled row view. Unlike the left-hand list it keeps no selection, so every row is drawn
 * the same way; bindData must be called before the list is shown, since getCount reads the list
 * directly.
 */
package com.obnonia.renmaituanJinguoZhang.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.shop.entity.FootListEntity;

import java.util.List;

/**
 * 右边list列表的适配器
 */
public class FoodRightListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater layoutInflater;
    private List<FootListEntity> result;

    public FoodRightListAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    public void bindData(List<FootListEntity> result) {
        this.result = result;
    }

    @Override
    public int getCount() {
        return result.size();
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
        // The holder is created once per inflated view and kept in its tag, so a recycled view
        // only needs its two texts rewritten.
        UserHolder userHolder;
        if (convertView == null) {
            userHolder = new UserHolder();
            convertView = layoutInflater.inflate(R.layout.activity_foot_right_item, null);
            userHolder.footRightBg = (RelativeLayout) convertView.findViewById(R.id.foot_right_bg);
            userHolder.footRightName = (TextView) convertView.findViewById(R.id.foot_right_name);
            userHolder.footRightCount = (TextView) convertView.findViewById(R.id.foot_right_count);
            convertView.setTag(userHolder);
        } else {
            userHolder = (UserHolder) convertView.getTag();
        }
        userHolder.footRightName.setText(result.get(position).getName());
        // The count goes through String.valueOf so setText receives text; an int passed directly
        // would be taken as a string resource id.
        userHolder.footRightCount.setText(String.valueOf(result.get(position).getCount()));

        return convertView;
    }


    class UserHolder {
        private RelativeLayout footRightBg;
        private TextView footRightName;
        private TextView footRightCount;
    }
}
