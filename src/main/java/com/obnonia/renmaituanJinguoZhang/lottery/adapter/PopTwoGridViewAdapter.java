/*
 * Backs a second popup grid listing individual played entries, each with its name, a reward in
 * yuan and a selection marker. Unlike the group grid, selectint starts at -1, so no cell is marked
 * until setSelect is called. Rows reuse a tagged holder, and the list from setData must be set
 * before rendering.
 */
package com.obnonia.renmaituanJinguoZhang.lottery.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.lottery.entity.SSCPlayedEntity;

import java.util.List;

public class PopTwoGridViewAdapter extends BaseAdapter {

    private List<SSCPlayedEntity> items;
    private Context mContext;
    /**
     * -1 matches no position, so nothing is marked.
     */
    private int selectint = -1;

    public PopTwoGridViewAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Only read during getView, so the caller must redraw the grid for the new mark to appear.
     */
    public void setSelect(int i) {
        this.selectint = i;
    }

    public void setData(List<SSCPlayedEntity> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public SSCPlayedEntity getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.gvitem_poptwo_shishicai_title, null);
            holder.gvVaName = (TextView) convertView.findViewById(R.id.gv_va_name);
            holder.gvVaValue = (TextView) convertView.findViewById(R.id.gv_va_value);
            holder.popTwoImg = (ImageView) convertView.findViewById(R.id.pop_two_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SSCPlayedEntity playedEntity = items.get(position);
        holder.gvVaName.setText(playedEntity.getName());
        // The reward is concatenated as it is, e.g. a reward of 10 shows the label, 10 and the
        // yuan unit.
        holder.gvVaValue.setText("奖励" + playedEntity.getReward() + "元");

        //判断是否为选择的那个
        if (position == selectint) {
            holder.popTwoImg.setImageResource(R.drawable.menu_selected);
        } else {
            holder.popTwoImg.setImageResource(R.drawable.menu_normal);
        }

        return convertView;
    }

    private static class ViewHolder {
        private TextView gvVaName;
        private TextView gvVaValue;
        private ImageView popTwoImg;
    }
}
