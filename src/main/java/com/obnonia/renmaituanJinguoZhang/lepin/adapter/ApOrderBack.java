/*
 * Turns a list of refund progress steps into a vertical timeline, one row per step with a status
 * title and an HTML line of details and time. Row 0 is drawn as the current step, with its own
 * icon and a green title, and all later rows are grey. The connector views view_1 and view_2 are
 * toggled so that the first row hides view_1 and the last row hides view_2.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.adapter;

import android.graphics.BitmapFactory;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseActivity;
import com.obnonia.renmaituanJinguoZhang.base.BaseViewHolder;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.OrderBackProcessesEntity;

import java.util.List;

/**
 * 订单退款状态适配器
 **/
public class ApOrderBack extends BaseAdapter {

    private BaseActivity mContext;
    private List<OrderBackProcessesEntity> mData;


    // 获取上下文和退款进度数据
    public ApOrderBack(BaseActivity activity, List<OrderBackProcessesEntity> logisitcses) {
        this.mContext = activity;
        this.mData = logisitcses;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so getView is never asked for one.
        return mData == null ? 0 : mData.size();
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
    public View getView(int position, View view, ViewGroup viewGroup) {
        OrderBackProcessesEntity item = mData.get(position);
        // Each call inflates a fresh item_logisitcs row through BaseViewHolder. The view argument
        // is not used.
        BaseViewHolder viewHolder = new BaseViewHolder(mContext, R.layout.item_logisitcs);
        ImageView image = (ImageView) viewHolder.getView(R.id.image);
        View view2 = viewHolder.getView(R.id.view_2);
        View view1 = viewHolder.getView(R.id.view_1);
        TextView title = (TextView) viewHolder.getView(R.id.title);
        // Both branches below overwrite this colour.
        title.setTextColor(mContext.getResources().getColor(R.color.taxi_green_color));
        TextView tv_time = (TextView) viewHolder.getView(R.id.tv_time);
        title.setText(item.getRefundStatus());
        // The order_back string is formatted with the details first and then the time, and the
        // result is parsed as HTML, so the resource may carry markup.
        tv_time.setText(Html.fromHtml(mContext.getString(R.string.order_back, item.getDetails(), item.getTime())));
        // With a single step only this branch runs, so view_1 is hidden and view_2 is shown.
        if (position == 0) {
            view1.setVisibility(View.GONE);
            view2.setVisibility(View.VISIBLE);
            image.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.order_back));
            title.setTextColor(mContext.getResources().getColor(R.color.taxi_green_color));
            tv_time.setTextColor(mContext.getResources().getColor(R.color.gray_dark_color));
        } else {
            // For 3 steps: row 0 hides view_1, row 1 shows both views, and row 2 hides view_2.
            if (position >= mData.size() - 1) {
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.GONE);
            } else {
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.VISIBLE);
            }
            image.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.grey_circle));
            title.setTextColor(mContext.getResources().getColor(R.color.base_home_lottery_gray));
            tv_time.setTextColor(mContext.getResources().getColor(R.color.base_home_lottery_gray));
        }
        return viewHolder.getConvertView();
    }
}
