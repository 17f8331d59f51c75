/*
 * Lists product categories by name and marks one selected row with a red icon. The selected index
 * is kept in mSelect and set through changeSelectedBackground, which refreshes the list; getView
 * compares each position against it.
 */
package com.obnonia.renmaituanJinguoZhang.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.me.entity.CategoryEntity;

import java.util.List;

public class ShopShouTypeAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    private List<CategoryEntity> result;
    /**
     * -1 matches no position, so nothing is highlighted until the first selection.
     */
    private int mSelect = -1;

    public ShopShouTypeAdapter(Context cxt) {
        this.context = cxt;
        layoutInflater = LayoutInflater.from(cxt);
    }

    /**
     * Example: selecting 2 and then 2 again triggers only one refresh, while selecting 3 next
     * moves the red icon from row 2 to row 3.
     */
    public void changeSelectedBackground(int positon) {
        //判断是否重复点击
        if (positon != mSelect) {
            mSelect = positon;
            notifyDataSetChanged();//通知ListView，数据已发生改变
        }
    }

    /**
     * Swaps the list without notifying, so the caller refreshes the list view after rebinding.
     */
    public void bindData(List<CategoryEntity> result) {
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

        final CategoryEntity merchartListEntity;
        final UserHolder userHolder;
        if (convertView == null) {
            userHolder = new UserHolder();
            convertView = layoutInflater.inflate(R.layout.activity_shop_type_item, null);
            userHolder.typeName = (TextView) convertView.findViewById(R.id.type_name);
            userHolder.typeImg = (ImageView) convertView.findViewById(R.id.type_img);

            convertView.setTag(userHolder);
        } else {
            userHolder = (UserHolder) convertView.getTag();
        }
        merchartListEntity = result.get(position);
        // Both branches set the icon, so a recycled row that was highlighted drops the red icon
        // when it shows another position.
        if (mSelect == position) {
            userHolder.typeImg.setImageResource(R.mipmap.shop_type_red);
        } else {
            userHolder.typeImg.setImageResource(R.mipmap.shop_type);
        }

        userHolder.typeName.setText(merchartListEntity.getName());

        return convertView;
    }

    class UserHolder {
        private TextView typeName;
        private ImageView typeImg;
    }
}
