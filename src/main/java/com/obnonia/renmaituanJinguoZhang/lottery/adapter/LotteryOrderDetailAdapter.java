/*
 * Lists the bets of a lottery order, one row per bet. Each row shows the played method name in
 * square brackets and the bet numbers with every comma shown as a spaced vertical bar. setData
 * must supply the list before the list view queries getCount, and rows are recycled through a
 * tagged holder.
 */
package com.obnonia.renmaituanJinguoZhang.lottery.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.lottery.entity.LotteryOrderDetailEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;

import java.util.List;

public class LotteryOrderDetailAdapter extends BaseAdapter {

    private List<LotteryOrderDetailEntity.BetsListBean> items;
    private Context mContext;

    /**
     * Keeps the caller's list reference; call notifyDataSetChanged afterwards to redraw.
     */
    public void setData(List<LotteryOrderDetailEntity.BetsListBean> datas) {
        this.items = datas;
    }

    public LotteryOrderDetailAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public LotteryOrderDetailEntity.BetsListBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Child views are looked up only when a row is first inflated; reused rows read the holder
        // back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.lvitem_order_detail, null);
            holder.detialNumName = (TextView) convertView.findViewById(R.id.detial_num_name);
            holder.detialNumVa = (TextView) convertView.findViewById(R.id.detial_num_va);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        LotteryOrderDetailEntity.BetsListBean lotteryOrderEntity = items.get(position);

        // Both fields are reset to empty text when missing, so a recycled row never keeps the
        // previous bet's text.
        if (ToolValidate.isNotEmpty(lotteryOrderEntity.getPlayedName())) {
            holder.detialNumName.setText("[" + lotteryOrderEntity.getPlayedName() + "]");
        } else {
            holder.detialNumName.setText("");
        }
        if (ToolValidate.isNotEmpty(lotteryOrderEntity.getBetsNumber())) {
            // For example, a betsNumber of "1,2,3" is shown as "1 | 2 | 3".
            holder.detialNumVa.setText("" + lotteryOrderEntity.getBetsNumber().replace(",", " | "));
        } else {
            holder.detialNumVa.setText("");
        }
        return convertView;
    }

    private static class ViewHolder {
        private TextView detialNumName;
        private TextView detialNumVa;
    }
}
