/*
 * BaseAdapter that shows BusinessTypeEntity entries as a round icon with a name, using the
 * fragment_lepin_typeicon_item layout. A tap opens FoodActivity for that entry's code and name. At
 * that moment the location and city values are read from ConstantUtil's SELECT fields and passed
 * along with them.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseViewHolder;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.BusinessTypeEntity;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O.FoodActivity;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;

import java.util.List;

public class CategoryAdpter extends BaseAdapter {


    private List<BusinessTypeEntity> mData;
    private Context context;

    /**
     * The list must not be null, because getCount calls size() on it directly.
     */
    public CategoryAdpter(List<BusinessTypeEntity> data, Context context) {
        this.mData = data;
        this.context = context;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new BaseViewHolder, and therefore a new row, is created on every call and convertView
        // is ignored.
        BaseViewHolder holder = new BaseViewHolder(context, R.layout.fragment_lepin_typeicon_item);
        final BusinessTypeEntity typeInfo = mData.get(position);
        // The entity is stored under the id_object tag key, and the click handler reads it back
        // with the same key.
        holder.getConvertView().setTag(R.id.id_object,typeInfo);
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BusinessTypeEntity info = (BusinessTypeEntity) view.getTag(R.id.id_object);
                // The ConstantUtil SELECT values are read when the tap happens, not when the row
                // is bound, so a later change to them is picked up. The fourth argument is an
                // empty string.
                FoodActivity.start(context, ConstantUtil.SELECT_LONGITUDE,ConstantUtil.SELECT_LATITUDE,ConstantUtil.SELECT_CITY,"",info.getCode(),info.getName());

            }
        });

        ImageView img_view = (ImageView) holder.getView(R.id.lp_type_img);
        TextView textView = (TextView) holder.getView(R.id.lp_type_name);
        textView.setText(typeInfo.getName());
        // The icon is loaded as a round image, with default_bg as the fallback drawable.
        ToolFresco.showRoundImage(context,typeInfo.getIcon(),img_view,R.drawable.default_bg);
        return holder.getConvertView();
    }

}
