/*
 * Builds rows for store search results from MerchartListEntity.ListBean items, showing logo,
 * shortened name and address, distance, rating as text and stars, and a nested activity list, with
 * views recycled through a UserHolder in the view tag. Its rows match the physical-store list,
 * except that distance text is not rounded and is never hidden, and a tap opens
 * CommodityDetailActivity for the store's businessCode with no login check and no server call.
 * bindData must run before display because getCount reads datas directly.
 */
package com.obnonia.renmaituanJinguoZhang.shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.common.CommonUrl;
import com.obnonia.renmaituanJinguoZhang.me.entity.MerchartListEntity;
import com.obnonia.renmaituanJinguoZhang.shop.ui.CommodityDetailActivity;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;
import com.obnonia.renmaituanJinguoZhang.widget.listview.MyListView;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 搜索店铺列表
 */
public class SearchStoreAdapter extends BaseAdapter {
    private LayoutInflater inflater = null;
    private Context mContext;
    private List<MerchartListEntity.ListBean> datas;
    private DecimalFormat decimalFormat;//格式化对象

    public SearchStoreAdapter(Context context) {
        this.mContext = context;
        // Used only for the rating label here; distance text is built from the raw double.
        decimalFormat = new DecimalFormat("0.0");
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void bindData(List<MerchartListEntity.ListBean> data) {
        this.datas = data;
    }

    @Override
    public int getCount() {
        return datas.size();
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
        UserHolder userHolder;
        if (convertView == null) {
            userHolder = new UserHolder();
            convertView = inflater.inflate(R.layout.activity_item, null);

            userHolder.foodIcon = (SimpleDraweeView) convertView.findViewById(R.id.food_icon);
            userHolder.foodName = (TextView) convertView.findViewById(R.id.food_name);
            userHolder.foodDistance = (TextView) convertView.findViewById(R.id.food_distance);
            userHolder.foodLocation = (TextView) convertView.findViewById(R.id.food_location);
            userHolder.activeList = (MyListView) convertView.findViewById(R.id.active_list);
            userHolder.ratingbarValue = (TextView) convertView.findViewById(R.id.ratingbar_value);
            userHolder.ratingbar = (RatingBar) convertView.findViewById(R.id.ratingbar);
            convertView.setTag(userHolder);
        } else {
            userHolder = (UserHolder) convertView.getTag();
        }

        final MerchartListEntity.ListBean merchartListEntity = datas.get(position);

        //店铺头部图片
        ToolFresco.frescoDisplayImage(userHolder.foodIcon, CommonUrl.BASEIMGURL + merchartListEntity.getLogo());

        //店铺名字
        if (merchartListEntity.getName() != null && !merchartListEntity.getName().equals("")) {
            // Names over 12 characters are cut to their first 10 plus "...", while names of 11 or
            // 12 characters stay whole.
            if (merchartListEntity.getName().length() > 12) {
                userHolder.foodName.setText(merchartListEntity.getName().substring(0, 10) + "...");
            } else {
                userHolder.foodName.setText(merchartListEntity.getName());
            }
        } else {
            userHolder.foodName.setText("");
        }

        //距离
        if (merchartListEntity.getDistance() != null && !merchartListEntity.getDistance().equals("")) {
            // Read as meters; a non-numeric string throws NumberFormatException while the row is
            // drawn.
            double distance = Double.parseDouble(merchartListEntity.getDistance());
            // Plain double concatenation does no rounding: 850 shows "850.0m", 2360 shows "2.36km"
            // and 1234567 shows "1234.567km". Visibility is never changed, so no distance is
            // hidden however large.
            if (distance > 1000) {
                userHolder.foodDistance.setText(Double.parseDouble(merchartListEntity.getDistance()) / 1000 + "km");
            } else {
                userHolder.foodDistance.setText(distance + "m");
            }
        } else {
            // A missing distance is shown as "0m".
            userHolder.foodDistance.setText("0m");
        }

        //店铺位置
        if (merchartListEntity.getAddress() != null && !merchartListEntity.getAddress().equals("")) {
            // Addresses over 15 characters keep their first 14 characters plus "...".
            if (merchartListEntity.getAddress().length() > 15) {
                userHolder.foodLocation.setText(merchartListEntity.getAddress().substring(0, 14) + "...");
            } else {
                userHolder.foodLocation.setText(merchartListEntity.getAddress());
            }
        } else {
            userHolder.foodLocation.setText("");
        }

        //评分
        if (merchartListEntity.getAvgRating() != null && !"".equals(merchartListEntity.getAvgRating())) {
            // One-decimal label with the "分" suffix, e.g. "4.37" gives "4.4分", while the stars get
            // the unrounded value.
            userHolder.ratingbarValue.setText(decimalFormat.format(Float.parseFloat(merchartListEntity.getAvgRating())) + "分");
            userHolder.ratingbar.setRating(Float.parseFloat(merchartListEntity.getAvgRating()));
        } else {
            userHolder.ratingbarValue.setText("0.0分");
            userHolder.ratingbar.setRating(0);
        }

        //活动列表
        List<MerchartListEntity.ListBean.ActivityListBean> merchantActivityListResponses = merchartListEntity.getActivityList();
        // A new activity adapter per bind keeps a recycled row from showing another store's
        // activities.
        ShopActiveListAdapter shopActiveListAdapter = new ShopActiveListAdapter(mContext);
        shopActiveListAdapter.bindData(merchantActivityListResponses);
        userHolder.activeList.setAdapter(shopActiveListAdapter);

        // Set on every bind so the listener always refers to the store now in this row; it goes
        // straight to the detail page with businessCode as the only extra.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CommodityDetailActivity.class);
                intent.putExtra("businessCode", merchartListEntity.getBusinessCode());
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }


    /**
     * Caches the row's child views so recycled rows skip the findViewById lookups.
     */
    class UserHolder {
        private SimpleDraweeView foodIcon;
        private TextView foodName;
        private TextView foodDistance;
        private TextView foodLocation;
        private TextView ratingbarValue;
        private RatingBar ratingbar;
        private MyListView activeList;
    }
}
