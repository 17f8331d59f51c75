/*
 * Feeds a grid of FootListEntity names in which at most one cell, tracked by position in mSelect,
 * is drawn with the pressed background and white text while all others get the normal background
 * and black text. SelectListAdapter owns one instance per row view and drives the highlight
 * through changeSelectedBackground, which redraws only when the position changes.
 */
package com.obnonia.renmaituanJinguoZhang.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.shop.entity.FootListEntity;

import java.util.List;

public class SelectGridViewAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater layoutInflater;
    private List<FootListEntity> result;
    /**
     * -1 means no cell is selected, since no grid position equals it.
     */
    private int mSelect = -1;   //选中项

    public SelectGridViewAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Passing -1 clears the highlight; passing the value already held does nothing and skips the
     * redraw.
     */
    public void changeSelectedBackground(int positon) {
        if (positon != mSelect) {
            mSelect = positon;
            SelectGridViewAdapter.this.notifyDataSetChanged();
        }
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
        UserHolder userHolder;
        if (convertView == null) {
            userHolder = new UserHolder();
            convertView = layoutInflater.inflate(R.layout.activity_food_grid_item, null);
            userHolder.foodName = (TextView) convertView.findViewById(R.id.food_name);
            convertView.setTag(userHolder);
        } else {
            userHolder = (UserHolder) convertView.getTag();
        }
        userHolder.foodName.setText(result.get(position).getName());
        // Background and text color are both set in each branch because a recycled cell keeps its
        // last look.
        if (mSelect == position) {
            userHolder.foodName.setBackgroundResource(R.drawable.food_press_btn);
            userHolder.foodName.setTextColor(context.getResources().getColor(R.color.white_color));
        }else{
            userHolder.foodName.setBackgroundResource(R.drawable.food_normal_btn);
            userHolder.foodName.setTextColor(context.getResources().getColor(R.color.black_color));
        }

        return convertView;
    }


    class UserHolder {
        private TextView foodName;
    }
}
