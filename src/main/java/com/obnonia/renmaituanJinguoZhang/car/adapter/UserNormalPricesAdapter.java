/*
 * Renders a price breakdown: one row per UserNormalPricesEntity, showing a name and a price with 元
 * appended, styled by the entity's type. The class is generic in T, but getView casts each element
 * to UserNormalPricesEntity, so the bound list must hold only that type or a ClassCastException is
 * thrown. Data comes from the constructor or bindData. setContent applies style and text, and
 * setTextColor and setTextSize change both views of a row together.
 */
package com.obnonia.renmaituanJinguoZhang.car.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.car.entity.UserNormalPricesEntity;

import java.util.List;

public class UserNormalPricesAdapter<T> extends BaseAdapter {
    private Context context;
    private LayoutInflater layoutInflater;
    private List<T> result;

    public UserNormalPricesAdapter(final Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    public UserNormalPricesAdapter(final Context context, List<T> result) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.result = result;
    }


    /**
     * Keeps the caller's list reference and redraws; getData returns that same reference.
     */
    public void bindData(List<T> result) {
        this.result = result;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return result;
    }


    @Override
    public int getCount() {
        // A null list reads as empty, so the adapter can be attached before data is bound.
        return result == null ? 0 : result.size();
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
        UserHolder userHolder = null;
        if (convertView == null) {
            userHolder = new UserHolder();
            convertView = layoutInflater.inflate(R.layout.adapter_driver_order_normal, null);
            userHolder.mTextItemName = (TextView) convertView.findViewById(R.id.tv_name);
            userHolder.mTextPrices = (TextView) convertView.findViewById(R.id.tv_payables);
            convertView.setTag(userHolder);
        } else {
            userHolder = (UserHolder) convertView.getTag();
        }
        // This unchecked cast is where the element type is enforced.
        UserNormalPricesEntity userNormalPricesEntity = (UserNormalPricesEntity) result.get(position);
        setContent(userNormalPricesEntity, userHolder);
        return convertView;
    }

    private void setContent(UserNormalPricesEntity entity, UserHolder userHolder) {
        // Types 0 and 1 use the platform black and type 2 uses the app's own black resource; all
        // three use size 18, which setTextSize(float) reads as scaled pixels. Any other type skips
        // styling and keeps the colour and size the views already have.
        switch (entity.getType()) {
            case 0:
                setTextColor(userHolder, context.getResources().getColor(android.R.color.black));
                setTextSize(userHolder, 18);
                break;
            case 1:
                setTextColor(userHolder, context.getResources().getColor(android.R.color.black));
                setTextSize(userHolder, 18);
                break;
            case 2:
                setTextColor(userHolder, context.getResources().getColor(R.color.black));
                setTextSize(userHolder, 18);
                break;
        }
        userHolder.mTextItemName.setText(entity.getName());
        // The price is concatenated as it is, so its string form decides the digits shown.
        userHolder.mTextPrices.setText(entity.getPrices() + "元");
    }

    private void setTextColor(UserHolder userHolder, int color) {
        userHolder.mTextItemName.setTextColor(color);
        userHolder.mTextPrices.setTextColor(color);
    }

    private void setTextSize(UserHolder userHolder, float size) {
        userHolder.mTextItemName.setTextSize(size);
        userHolder.mTextPrices.setTextSize(size);
    }

    /**
     * Row view cache kept in the row's tag so recycled rows skip findViewById.
     */
    class UserHolder {
        private TextView mTextItemName;
        private TextView mTextPrices;
    }
}
