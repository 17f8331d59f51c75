/*
 * Backs a popup grid of play groups. Each cell shows the group name, a points reward taken from
 * the group's first played entry, and a selected or normal marker. selectint defaults to 0, so the
 * first cell is marked until setSelect says otherwise. The list must be provided through setData
 * before the grid renders.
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
import com.obnonia.renmaituanJinguoZhang.lottery.entity.SSCPlayedGroupEntity;

import java.util.List;

public class PopGridViewAdapter extends BaseAdapter {

    private List<SSCPlayedGroupEntity> items;
    private Context mContext;
    /**
     * Index of the marked cell, compared with position in getView; a value outside the list marks
     * no cell.
     */
    private int selectint;

    public void setData(List<SSCPlayedGroupEntity> items) {
        this.items = items;
    }

    public PopGridViewAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Takes effect on the next bind; the adapter does not refresh itself.
     */
    public void setSelect(int i) {
        this.selectint = i;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public SSCPlayedGroupEntity getItem(int position) {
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
            convertView = View.inflate(mContext, R.layout.gvitem_popone_shishicai_title, null);
            holder.gvVaName = (TextView) convertView.findViewById(R.id.gv_va_name);
            holder.gvVaValue = (TextView) convertView.findViewById(R.id.gv_va_value);
            holder.popOneImg = (ImageView) convertView.findViewById(R.id.pop_one_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SSCPlayedGroupEntity groupEntity = items.get(position);
        holder.gvVaName.setText(groupEntity.getName());

        // A null or empty played list shows a zero reward instead of failing; otherwise only the
        // first entry's reward is shown, e.g. a first entry with reward 20 puts 20 between the
        // label and the points unit.
        if (groupEntity.getPlayedResponseList() != null) {
            if (groupEntity.getPlayedResponseList().size() > 0) {
                SSCPlayedEntity playedEntity = groupEntity.getPlayedResponseList().get(0);
                holder.gvVaValue.setText("奖励" + playedEntity.getReward() + "积分");
            } else {
                holder.gvVaValue.setText("奖励0积分");
            }
        } else {
            holder.gvVaValue.setText("奖励0积分");
        }

        //判断是否为选择的那个
        if (position == selectint) {
            holder.popOneImg.setImageResource(R.drawable.menu_selected);
        } else {
            holder.popOneImg.setImageResource(R.drawable.menu_normal);
        }

        return convertView;
    }

    private static class ViewHolder {
        private TextView gvVaName;
        private TextView gvVaValue;
        private ImageView popOneImg;
    }
}
