/*
 * Builds the rows of a physical-store list from MerchartListEntity.ListBean items: each row shows
 * the logo, a shortened name and address, a formatted distance, a rating as text and stars, and a
 * nested list of the store's activities. Row views are recycled through a UserHolder stored in the
 * view tag. Tapping a row sends a logged-out user to the login screen; otherwise checkCommodityNum
 * asks the server for the store's commodity count and opens one of two store pages depending on
 * the answer. bindData must run before the list is displayed, since getCount reads datas directly.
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
import com.obnonia.renmaituanJinguoZhang.LoginBeginActivity;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.common.CommonUrl;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.me.entity.MerchartListEntity;
import com.obnonia.renmaituanJinguoZhang.shop.entity.CommodityCountBean;
import com.obnonia.renmaituanJinguoZhang.shop.ui.NewCommodityDetailActivity;
import com.obnonia.renmaituanJinguoZhang.shop.ui.StoreInsideActivity;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.listview.MyListView;

import java.text.DecimalFormat;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 实体店列表
 */
public class FoodListAdapter extends BaseAdapter{
    private LayoutInflater inflater = null;
    private Context mContext;
    private List<MerchartListEntity.ListBean> datas;
    private DecimalFormat decimalFormat;//格式化对象

    public FoodListAdapter(Context context) {
        this.mContext = context;
        // Pattern "0.0" keeps one decimal digit, e.g. 2.36 becomes "2.4" and 850 becomes "850.0";
        // the distance and rating text share it.
        decimalFormat = new DecimalFormat("0.0");
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void bindData(List<MerchartListEntity.ListBean> datas) {
        this.datas = datas;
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
            convertView = inflater.inflate(R.layout.activity_food_item, null);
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
        if(merchartListEntity.getName()!=null && !merchartListEntity.getName().equals("")){
            // Names longer than 12 characters are cut to their first 10 plus "...", while names of
            // 11 or 12 characters stay whole.
            if(merchartListEntity.getName().length()>12){
                userHolder.foodName.setText(merchartListEntity.getName().substring(0,10)+"...");
            }else{
                userHolder.foodName.setText(merchartListEntity.getName());
            }
        }else{
            userHolder.foodName.setText("");
        }

        //距离
        if(merchartListEntity.getDistance()!=null && !merchartListEntity.getDistance().equals("")){
            // The distance string is read as meters; a value that is not a number throws
            // NumberFormatException while the row is being drawn.
            double distance = Double.parseDouble(merchartListEntity.getDistance());
            // Three cases: up to 1000 is shown in meters (850 gives "850.0m"), above 1000 and
            // below 10000000 is divided by 1000 and shown in kilometers (2360 gives "2.4km"), and
            // 10000000 or more hides the text. Each branch sets visibility again because a
            // recycled row may still be hidden.
            if(distance>1000){
                if(distance>=10000000){
                    userHolder.foodDistance.setVisibility(View.GONE);
                }else{
                    userHolder.foodDistance.setVisibility(View.VISIBLE);
                    userHolder.foodDistance.setText(decimalFormat.format(Double.parseDouble(merchartListEntity.getDistance()) / 1000) + "km");
                }

            }else{
                userHolder.foodDistance.setVisibility(View.VISIBLE);
                userHolder.foodDistance.setText(decimalFormat.format(distance) + "m");
            }
        }else{
            // A missing distance is shown as "0m" rather than hidden.
            userHolder.foodDistance.setVisibility(View.VISIBLE);
            userHolder.foodDistance.setText("0m");
        }

        //店铺位置
        if(merchartListEntity.getAddress()!=null && !merchartListEntity.getAddress().equals("")){
            // Addresses over 15 characters keep their first 14 characters plus "...".
            if(merchartListEntity.getAddress().length()>15){
                userHolder.foodLocation.setText(merchartListEntity.getAddress().substring(0,14)+"...");
            }else{
                userHolder.foodLocation.setText(merchartListEntity.getAddress());
            }
        }else{
            userHolder.foodLocation.setText("");
        }

        //评分
        if(merchartListEntity.getAvgRating()!=null && !"".equals(merchartListEntity.getAvgRating())){
            // The rating string is parsed twice: once for the one-decimal label with the "分"
            // suffix, e.g. "4.37" gives "4.4分", and once unrounded for the stars.
            userHolder.ratingbarValue.setText(decimalFormat.format(Float.parseFloat(merchartListEntity.getAvgRating()))+"分");
            userHolder.ratingbar.setRating(Float.parseFloat(merchartListEntity.getAvgRating()));
        }else{
            userHolder.ratingbarValue.setText("0.0分");
            userHolder.ratingbar.setRating(0);
        }

        //活动列表
        List<MerchartListEntity.ListBean.ActivityListBean> merchantActivityListResponses = merchartListEntity.getActivityList();
        // A fresh activity adapter is built on every bind, so a recycled row never shows the
        // previous store's activities.
        ShopActiveListAdapter shopActiveListAdapter = new ShopActiveListAdapter(mContext);
        shopActiveListAdapter.bindData(merchantActivityListResponses);
        userHolder.activeList.setAdapter(shopActiveListAdapter);

        // The listener is replaced on every bind and captures this row's entity, so a tap always
        // acts on the store currently shown.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否登录
                if (!ConstantUtil.ISLOGIN) {
                    ToolToast.showShort(mContext, "请先登录！");
                    Intent intent = new Intent(mContext, LoginBeginActivity.class);
                    mContext.startActivity(intent);
                } else {
                    //按店铺商品数量跳转到不同页面
                    checkCommodityNum(merchartListEntity.getBusinessCode(), merchartListEntity.getName());
                }
            }
        });
        return convertView;
    }

    /**
     * Requests the store's commodity count with ConstantUtil.TOKEN prefixed by "Bearer " and
     * handles the reply in the Retrofit callback. A count of 0 opens NewCommodityDetailActivity
     * with only businessCode; any other count opens StoreInsideActivity with businessCode and
     * name. A reply without a body starts nothing.
     */
    private void checkCommodityNum(final String businessCode, final String name) {
        Call<CommodityCountBean> call = DataEngine.getServiceApiByClass(NetWorkService.class).getCommodityCount("Bearer "+ ConstantUtil.TOKEN, businessCode);
        call.enqueue(new Callback<CommodityCountBean>() {
            @Override
            public void onResponse(Call<CommodityCountBean> call, Response<CommodityCountBean> response) {
                if (response.body() != null) {
                    CommodityCountBean commodityCountBean = response.body();
                    if(commodityCountBean!=null){
                        if(commodityCountBean.getCount() == 0){
                            Intent intent = new Intent(mContext, NewCommodityDetailActivity.class);
                            intent.putExtra("businessCode", businessCode);
                            mContext.startActivity(intent);
                        }else{
                            Intent intent = new Intent(mContext, StoreInsideActivity.class);
                            intent.putExtra("businessCode", businessCode);
                            intent.putExtra("name", name);
                            mContext.startActivity(intent);
                        }

                    }

                }
            }
            // A failed request starts no activity and shows no message, so the tap has no visible
            // effect.
            @Override
            public void onFailure(Call<CommodityCountBean> call, Throwable t) {

            }
        });
    }


    /**
     * Holds the row's child views so recycled rows skip the findViewById lookups.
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
