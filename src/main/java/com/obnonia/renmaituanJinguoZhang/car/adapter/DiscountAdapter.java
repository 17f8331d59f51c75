/*
 * Fills a ListView with DiscountBean records, one per row. Cost type and amount appear on one
 * line, date and time on another. Taps on a row go to the ClickCallback given at construction as
 * ItemClick("itemClick", position). Row views are recycled through a ViewHolder kept in the tag.
 */
package com.obnonia.renmaituanJinguoZhang.car.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.car.entity.DiscountBean;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.model.ClickCallback;

import java.util.List;

/**
 * 优惠时间适配器
 */
public class DiscountAdapter extends BaseAdapter{
    private Context context;
    private List<DiscountBean> discountList;
    /**
     * This callback must be non-null; it is invoked on every row tap.
     */
    private ClickCallback clickCallback;

    public DiscountAdapter(Context context, List<DiscountBean> discountList, ClickCallback clickCallback) {
        this.context = context;
        this.discountList = discountList;
        this.clickCallback = clickCallback;
    }

    @Override
    public int getCount() {
        // The list is read directly and must be non-null.
        return discountList.size();
    }

    @Override
    public DiscountBean getItem(int i) {
        return discountList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // The layout is inflated without a parent, and its two text views are cached in the
            // holder.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_discount_history, null);
            viewHolder.textView_discountAmount = (TextView) convertView.findViewById(R.id.textView_discountAmount);
            viewHolder.textView_discountTime = (TextView) convertView.findViewById(R.id.textView_discountTime);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        DiscountBean discountBean = getItem(position);
        if (discountBean != null) {
            // Cost type and amount are joined by one space, as are date and time below; "A" and
            // "5" show as "A 5".
            viewHolder.textView_discountAmount.setText(discountBean.getCostType()+" "+ discountBean.getReceiptsAmount());
            viewHolder.textView_discountTime.setText(discountBean.getDate() +" "+discountBean.getTime());
        }
        // A fresh listener replaces the old one on every bind, so a recycled row reports its
        // current position. position is final so the anonymous listener can capture it.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickCallback.ItemClick("itemClick", position);
            }
        });
        return convertView;
    }
    /**
     * Holds the two text views so recycled rows skip findViewById.
     */
    private class ViewHolder {
        private TextView textView_discountAmount, textView_discountTime;
    }
}
