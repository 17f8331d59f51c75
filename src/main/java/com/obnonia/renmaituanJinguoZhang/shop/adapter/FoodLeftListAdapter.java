/*
 * Feeds a left-hand category list: each row shows a FootEntity's name and its count as text, and
 * exactly one row, tracked by position in mSelect, is drawn on a white background while every
 * other row gets the gray area color. bindData must be called before the list is shown, because
 * getCount reads the list directly. changeSelectedBackground moves the highlight and asks the list
 * to redraw only when the position differs.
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
import com.obnonia.renmaituanJinguoZhang.shop.entity.FootEntity;

import java.util.List;

/**
 * 左边list列表的适配器
 */
public class FoodLeftListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater layoutInflater;
    private List<FootEntity> result;
    /**
     * Starts at 0, so the first row is highlighted before any selection is made.
     */
    private int mSelect = 0;   //选中项

    public FoodLeftListAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    public void bindData(List<FootEntity> result) {
        this.result = result;
    }

    /**
     * Passing the current position does nothing, so repeated taps on one row cause no redraw; a
     * position outside the list leaves every shown row gray.
     */
    public void changeSelectedBackground(int positon) {
        if (positon != mSelect) {
            mSelect = positon;
            FoodLeftListAdapter.this.notifyDataSetChanged();
        }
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        UserHolder userHolder;

        if (convertView == null) {
            userHolder = new UserHolder();
            convertView = layoutInflater.inflate(R.layout.activity_foot_left_item, null);
            userHolder.footLeftBg = (RelativeLayout) convertView.findViewById(R.id.foot_left_bg);
            userHolder.footLeftName = (TextView) convertView.findViewById(R.id.foot_left_name);
            userHolder.footLeftCount = (TextView) convertView.findViewById(R.id.foot_left_count);
            convertView.setTag(userHolder);
        } else {
            userHolder = (UserHolder) convertView.getTag();
        }
        userHolder.footLeftName.setText(result.get(position).getName());
        userHolder.footLeftCount.setText(String.valueOf(result.get(position).getCount()));

        // Both branches set a color because a recycled row view keeps whatever background it last
        // had.
        if (mSelect == position) {
            userHolder.footLeftBg.setBackgroundColor(context.getResources().getColor(R.color.white_color));
        } else {
            userHolder.footLeftBg.setBackgroundColor(context.getResources().getColor(R.color.gray_area_bg));
        }

        return convertView;
    }

    class UserHolder {
        private RelativeLayout footLeftBg;
        private TextView footLeftName;
        private TextView footLeftCount;
    }
}
