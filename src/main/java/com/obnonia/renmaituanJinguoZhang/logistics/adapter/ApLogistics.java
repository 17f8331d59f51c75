/*
 * Adapts a list of logistics nodes to a ListView as a timeline of rows, each showing a node's
 * status and time. getCount reads the shared list live, so the owner can change that list and call
 * notifyDataSetChanged to refresh the rows. getView picks one of three row styles by position: the
 * first row uses the app colour and its own circle image, later rows are grey, and the last row
 * hides view_2 instead of view_1.
 */
package com.obnonia.renmaituanJinguoZhang.logistics.adapter;

import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseViewHolder;
import com.obnonia.renmaituanJinguoZhang.logistics.entity.BeLogisitcs;
import com.obnonia.renmaituanJinguoZhang.logistics.ui.LogisticsActivity;

import java.util.List;

public class ApLogistics extends BaseAdapter {

    private LogisticsActivity mContext;
    private List<BeLogisitcs> mData;

    public ApLogistics(LogisticsActivity context, List<BeLogisitcs> mData) {
        this.mContext = context;
        this.mData = mData;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows rather than throwing.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they do not follow an item when the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BeLogisitcs beLogisitcs = mData.get(position);
        // A holder is built from item_logisitcs on every call, and its convert view is what this
        // method returns.
        BaseViewHolder holder = new BaseViewHolder(mContext, R.layout.item_logisitcs);
        ImageView imageView = holder.getView(R.id.image);
        View view2 = holder.getView(R.id.view_2);
        View view1 = holder.getView(R.id.view_1);
        TextView title = holder.getView(R.id.title);
        TextView time = holder.getView(R.id.tv_time);
        title.setText(beLogisitcs.getStatus());
        time.setText(beLogisitcs.getTime());

        // Branch order matters: position 0 is tested first, so a one-item list gets the first-row
        // style with view_2 visible. With three items, position 0 is highlighted, 1 takes the
        // middle branch since 1 < 2, and 2 falls to the last branch.
        if (position == 0) {
            view1.setVisibility(View.GONE);
            view2.setVisibility(View.VISIBLE);
            imageView.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.logisitcs_circle));
            title.setTextColor(mContext.getResources().getColor(R.color.app_color));
            time.setTextColor(mContext.getResources().getColor(R.color.app_color));
        } else if (position < mData.size() - 1) {
            view1.setVisibility(View.VISIBLE);
            view2.setVisibility(View.VISIBLE);
            imageView.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.grey_circle));
            title.setTextColor(mContext.getResources().getColor(R.color.base_home_lottery_gray));
            time.setTextColor(mContext.getResources().getColor(R.color.base_home_lottery_gray));
        } else {
            view1.setVisibility(View.VISIBLE);
            view2.setVisibility(View.GONE);
            imageView.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.grey_circle));
            title.setTextColor(mContext.getResources().getColor(R.color.base_home_lottery_gray));
            time.setTextColor(mContext.getResources().getColor(R.color.base_home_lottery_gray));
        }
        return holder.getConvertView();
    }
}
