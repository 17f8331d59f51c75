/*
 * Turns the owner's list of ActivityInitDtosEntity into item_store_activity rows, each holding one
 * ImageView whose picture comes from the entity's photo through ToolFresco.glideDisplayImage.
 * Binding reads the list on each call, so it sees whatever the owner holds at that moment.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.ActivityInitDtosEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;

import java.util.List;

/**
 * A store's activities, one picture a row.
 */
public class ApStoreActivity extends BaseAdapter {

    private Context context;
    /**
     * Stored by reference, so the owner's later changes show after notifyDataSetChanged. A null
     * list is shown as empty.
     */
    private List<ActivityInitDtosEntity> mData;

    public ApStoreActivity(Context context, List<ActivityInitDtosEntity> mData) {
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
        // The id is the position, not anything taken from the activity entity.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_store_activity, null);
        }
        ImageView activityImg = (ImageView) convertView.findViewById(R.id.activity_img);
        // The image view is looked up again on each bind and handed this position's photo together
        // with the context.
        ToolFresco.glideDisplayImage(context, mData.get(position).getPhoto(), activityImg);
        return convertView;
    }
}
