/*
 * Fills the category grid with an icon and a name for each CategoryEntity. bindData stores the
 * list without refreshing, so the caller must refresh the grid. getView keeps the looked-up views
 * in a ViewHolder on each row, and on every bind sets the name and loads the icon through
 * ToolFresco.
 */
package com.obnonia.renmaituanJinguoZhang.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.common.CommonUrl;
import com.obnonia.renmaituanJinguoZhang.me.entity.CategoryEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;

import java.util.List;

/**
 * Grid of merchant categories (icon and name).
 */
public class TypeAdapter extends BaseAdapter {

    private List<CategoryEntity> datas;
    private LayoutInflater inflater;
    /**
     * Kept from the constructor, but only the inflater made from it is used here.
     */
    private Context mContext;

    public TypeAdapter(Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list; the caller refreshes the grid afterwards.
     */
    public void bindData(List<CategoryEntity> datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // A null list counts as 0 cells, so the grid stays empty before bindData.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its two views are looked up once; the holder stored in the tag
        // spares those lookups when the row is reused.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.type_item, null);
            holder.type_image = (SimpleDraweeView) convertView.findViewById(R.id.type_image);
            holder.tv_type_name = (TextView) convertView.findViewById(R.id.tv_type_name);
            convertView.setTag(holder);
        } else {
            // A recycled row brings back the holder set when it was inflated, so its tag must not
            // be overwritten elsewhere.
            holder = (ViewHolder) convertView.getTag();
        }
        CategoryEntity categoryEntity = datas.get(position);
        holder.tv_type_name.setText(categoryEntity.getName());
        // The icon is a relative path, so it is prefixed with CommonUrl.BASEIMGURL.
        ToolFresco.frescoDisplayImage(holder.type_image, CommonUrl.BASEIMGURL + categoryEntity.getIcon());
        return convertView;
    }

    /**
     * Only holds the two views of one grid cell so that they are looked up once.
     */
    private class ViewHolder {
        private SimpleDraweeView type_image;
        private TextView tv_type_name;
    }
}
