/*
 * RecyclerView version of the merchant list. bindData stores MerchartListEntity.ListBean items.
 * onCreateViewHolder inflates R.layout.activity_item into a MyViewHolder that looks up its child
 * views once. onBindViewHolder fills in the logo, the truncated name and address, the distance,
 * the rating and a nested activity list. Rows always use the full layout. Taps pass the row's item
 * to an OnItemClickLitener set through setOnItemClickLitener, which leaves navigation to the
 * caller.
 */
package com.obnonia.renmaituanJinguoZhang.shop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.common.CommonUrl;
import com.obnonia.renmaituanJinguoZhang.me.entity.MerchartListEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;
import com.obnonia.renmaituanJinguoZhang.widget.listview.MyListView;

import java.text.DecimalFormat;
import java.util.List;

public class ActivityListAdapter extends RecyclerView.Adapter<ActivityListAdapter.MyViewHolder> {

    /**
     * Null until bindData runs; until then getItemCount reports 0 rather than reading it.
     */
    private List<MerchartListEntity.ListBean> datas;
    private LayoutInflater inflater=null;

    private Context mContext;
    private DecimalFormat decimalFormat;

    public ActivityListAdapter(Context mContext){
        this.mContext=mContext;
        decimalFormat = new DecimalFormat("0.0");
        inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Only stores the reference; RecyclerView shows the change after a notify call such as
     * notifyDataSetChanged.
     */
    public void bindData(List<MerchartListEntity.ListBean> datas){
        this.datas = datas;
    }

    @Override
    public int getItemCount() {
        return datas==null?0:datas.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder viewHolder,
                                 int position) {
        // Unlike ActivityAdapter there is no islast switch: every row shows all_ll and hides
        // all_tv.
        viewHolder.all_tv.setVisibility(View.GONE);
        viewHolder.all_ll.setVisibility(View.VISIBLE);

        final MerchartListEntity.ListBean merchartListEntity = datas.get(position);

        ToolFresco.frescoDisplayImage(viewHolder.foodIcon, CommonUrl.BASEIMGURL + merchartListEntity.getLogo());
        if(merchartListEntity.getName()!=null && !merchartListEntity.getName().equals("") ) {
            // Names over 12 chars keep their first 10 plus "...", so "ABCDEFGHIJKLM" (13 chars)
            // becomes "ABCDEFGHIJ...".
            if (merchartListEntity.getName().length() > 12) {
                viewHolder.foodName.setText(merchartListEntity.getName().substring(0, 10) + "...");
            } else {
                viewHolder.foodName.setText(merchartListEntity.getName());
            }
        }else{
            viewHolder.foodName.setText("");
        }

        if(merchartListEntity.getDistance()!=null && !merchartListEntity.getDistance().equals("")) {
            double distanceValue = Double.parseDouble(merchartListEntity.getDistance());
            // Shows metres up to 1000 ("850.0m") and kilometres above that (2360 gives "2.4km"),
            // and hides the view from 10,000,000 up; a non-numeric string makes parseDouble throw.
            if (distanceValue > 1000) {
                if (distanceValue >= 10000000) {
                    viewHolder.foodDistance.setVisibility(View.GONE);
                } else {
                    viewHolder.foodDistance.setVisibility(View.VISIBLE);
                    viewHolder.foodDistance.setText(decimalFormat.format(Double.parseDouble(merchartListEntity.getDistance()) / 1000) + "km");
                }

            } else {
                viewHolder.foodDistance.setVisibility(View.VISIBLE);
                viewHolder.foodDistance.setText(decimalFormat.format(distanceValue) + "m");
            }
        }else{
            // Visibility is reset here as well, since a reused holder may have been hidden by an
            // earlier item.
            viewHolder.foodDistance.setVisibility(View.VISIBLE);
            viewHolder.foodDistance.setText("0m");
        }

        if(merchartListEntity.getAddress()!=null && !merchartListEntity.getAddress().equals("")) {
            // Addresses over 15 chars keep their first 14 plus "...".
            if (merchartListEntity.getAddress().length() > 15) {
                viewHolder.foodLocation.setText(merchartListEntity.getAddress().substring(0, 14) + "...");
            } else {
                viewHolder.foodLocation.setText(merchartListEntity.getAddress());
            }
        }else{
            viewHolder.foodLocation.setText("");
        }

        // The rating string must parse as a float. The label keeps one decimal, so "4" shows
        // "4.0分".
        if(merchartListEntity.getAvgRating()!=null && !"".equals(merchartListEntity.getAvgRating())) {
            viewHolder.ratingbarValue.setText(decimalFormat.format(Float.parseFloat(merchartListEntity.getAvgRating())) + "分");
            viewHolder.ratingbar.setRating(Float.parseFloat(merchartListEntity.getAvgRating()));
        }else{
            viewHolder.ratingbarValue.setText("0.0分");
            viewHolder.ratingbar.setRating(0);
        }

        List<MerchartListEntity.ListBean.ActivityListBean> merchantActivityListResponses = merchartListEntity.getActivityList();
        // A fresh nested adapter is built per bind, so a recycled holder's inner list shows only
        // this item's activities.
        ShopActiveListAdapter shopActiveListAdapter = new ShopActiveListAdapter(mContext);
        shopActiveListAdapter.bindData(merchantActivityListResponses);

        viewHolder.activeList.setAdapter(shopActiveListAdapter);

        //如果设置了回调，则设置点击事件
        if (mOnItemClickLitener != null)
        {
            // The listener is attached at bind time only when a callback exists.
            // setOnItemClickLitener therefore has to be called before rows are bound; rows bound
            // earlier get no listener until they are rebound.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Passes the captured item rather than a position, so the caller needs no
                    // index lookup.
                    mOnItemClickLitener.onItemClick(merchartListEntity);
                }
            });
        }

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = null;
        // Inflating against parent with attachToRoot false applies the parent's layout params and
        // leaves attaching the view to RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.activity_item, parent, false);
        holder = new MyViewHolder(view);

        return holder;
    }


    /**
     * Optional. It is read in onBindViewHolder, so replacing it affects only rows bound
     * afterwards.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener)
    {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public interface OnItemClickLitener
    {
        /**
         * Receives the merchant item bound to the tapped row.
         */
        void onItemClick(MerchartListEntity.ListBean item);

    }

    /**
     * Looks up the nine child views once per inflated row; the enclosing adapter reads its fields
     * directly.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView foodIcon;
        private TextView foodName;
        private TextView foodDistance;
        private TextView foodLocation;
        private MyListView activeList;
        private TextView ratingbarValue;
        private RatingBar ratingbar;
        private LinearLayout all_ll;
        private TextView all_tv;

        public MyViewHolder (View view) {
            super(view);
            foodIcon = (SimpleDraweeView) view.findViewById(R.id.food_icon);
            foodName = (TextView) view.findViewById(R.id.food_name);
            foodDistance = (TextView) view.findViewById(R.id.food_distance);
            foodLocation = (TextView) view.findViewById(R.id.food_location);
            activeList = (MyListView) view.findViewById(R.id.active_list);
            ratingbarValue = (TextView) view.findViewById(R.id.ratingbar_value);
            ratingbar = (RatingBar) view.findViewById(R.id.ratingbar);
            all_ll = (LinearLayout) view.findViewById(R.id.all_ll);
            all_tv = (TextView) view.findViewById(R.id.all_tv);

        }
    }

}
