/*
 * Renders a grid of lottery number cells for one digit position, each showing the number and, if
 * enabled, its miss count beneath it. setData must be called before the grid asks for getCount,
 * since items starts null. The selection map decides the pressed or normal look on each bind. When
 * the played entity is active, a tap flips that look locally. The tap is then reported to the
 * listener with index, position and entity, and the listener owns the real selection state.
 */
package com.obnonia.renmaituanJinguoZhang.lottery.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.lottery.entity.SSCNumInfoEntity;
import com.obnonia.renmaituanJinguoZhang.lottery.entity.SSCPlayedNumEntity;

import java.util.LinkedHashMap;
import java.util.List;

public class LotteryGridViewAdapter extends BaseAdapter {

    private List<String> items;
    /**
     * Miss statistics keyed by the trimmed number string; read only when isMissVisible is true.
     */
    private LinkedHashMap<String, SSCNumInfoEntity> missMap;
    private boolean isMissVisible;
    private SSCNumInfoEntity maxMissNumEntity;
    /**
     * Digit position "1" to "5", choosing which per-position miss count getter is shown; any other
     * value sets no miss text.
     */
    private String index;
    /**
     * Chosen cells keyed by their grid position as a string (e.g. "3"), not by the number; null
     * means every cell is drawn with the normal background.
     */
    private LinkedHashMap<String, String> selectZhuMap;
    /**
     * Played-method entity; its activate flag gates the tap highlight and the second
     * dash-separated field of its selectNum is the selection limit.
     */
    private SSCPlayedNumEntity obj;
    private Animation animation;
    private Context mContext;
    private LotteryGvOnclickListener clickListener;

    /**
     * Keeps references to the caller's collections without copying, so later changes to
     * selectZhuMap show on the next bind; nothing here redraws the grid, so the caller must call
     * notifyDataSetChanged.
     */
    public void setData(List<String> items, LinkedHashMap<String, SSCNumInfoEntity> misstMap, boolean isMissVisible, SSCNumInfoEntity maxMissNumEntity, String index, LinkedHashMap<String, String> selectZhuMap, SSCPlayedNumEntity obj) {
        this.items = items;
        this.missMap = misstMap;
        this.isMissVisible = isMissVisible;
        this.maxMissNumEntity = maxMissNumEntity;
        this.index = index;
        this.selectZhuMap = selectZhuMap;
        this.obj = obj;
    }

    public void setClickListener(LotteryGvOnclickListener clickListener) {
        this.clickListener = clickListener;
    }

    public LotteryGridViewAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // The holder is created and tagged once per inflated view, then read back from the tag on
        // reuse, so findViewById runs only on inflate.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.gvitem_touzhu_bottom, null);
            holder.gvVaTv = (TextView) convertView.findViewById(R.id.gv_va_tv);
            holder.gvMsgTv = (TextView) convertView.findViewById(R.id.gv_msg_tv);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final String num = items.get(position);
        holder.gvVaTv.setText(num);
        // The background is set in every branch because a recycled view still carries the previous
        // cell's look.
        if (selectZhuMap != null) {
            //判断是否选择该号码
            if (selectZhuMap.containsKey("" + position)) {
                holder.gvVaTv.setBackgroundResource(R.drawable.lottery_select_pressed);
                holder.gvVaTv.setTextColor(mContext.getResources().getColor(R.color.white_color));
            } else {
                holder.gvVaTv.setBackgroundResource(R.drawable.lottery_select_normal);
                holder.gvVaTv.setTextColor(mContext.getResources().getColor(R.color.black_color));
            }
        } else {
            holder.gvVaTv.setBackgroundResource(R.drawable.lottery_select_normal);
        }

        if (isMissVisible) {//是否显示遗漏值
            holder.gvMsgTv.setVisibility(View.VISIBLE);
            //判断是否有遗漏值
            if (missMap.containsKey(num.trim())) {
                SSCNumInfoEntity numInfoEntity = missMap.get(num.trim());
                if ("1".equals(index)) {//万位 显示遗漏总次数
                    holder.gvMsgTv.setText("" + numInfoEntity.getMissedCount());
                } else if ("2".equals(index)) {//千位 显示遗漏总次数
                    holder.gvMsgTv.setText("" + numInfoEntity.getMissedCountP2());
                } else if ("3".equals(index)) {//百位 显示遗漏总次数
                    holder.gvMsgTv.setText("" + numInfoEntity.getMissedCountP3());
                } else if ("4".equals(index)) {//十位 显示遗漏总次数
                    holder.gvMsgTv.setText("" + numInfoEntity.getMissedCountP4());
                } else if ("5".equals(index)) {//个位 显示遗漏总次数
                    holder.gvMsgTv.setText("" + numInfoEntity.getMissedCountP5());
                }

                //判断该遗漏值是最大遗漏值
                if (maxMissNumEntity.getNumber().trim().equals(num.trim())) {
                    holder.gvMsgTv.setTextColor(mContext.getResources().getColor(R.color.base_home_lottery_red));
                } else {
                    holder.gvMsgTv.setTextColor(mContext.getResources().getColor(R.color.base_home_lottery_gray));
                }
            }
        } else {
            holder.gvMsgTv.setVisibility(View.INVISIBLE);
        }
        final ViewHolder finalHolder = holder;

        holder.gvVaTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an activated play changes the cell look on tap; the listener below is
                // called either way.
                if (obj.getActivate() == 1) {
                    if (selectZhuMap != null) {

                        String selectnum = obj.getSelectNum();
                        String[] strings = selectnum.split("-");

                        // For a selectNum of "1-5", strings[1] is "5", so maxNum is 5.
                        int maxNum = Integer.parseInt(strings[1]);
                        // When the map already holds more than maxNum entries the tap changes no
                        // colors, yet the listener still receives it.
                        if (selectZhuMap.size() > maxNum) {//判断已选择的号码是否超过了号码数的最大限制
                        } else {

                            //判断是否选择该号码
                            if (selectZhuMap.containsKey("" + position)) {
                                finalHolder.gvVaTv.setBackgroundResource(R.drawable.lottery_select_normal);
                                finalHolder.gvVaTv.setTextColor(mContext.getResources().getColor(R.color.black_color));
                            } else {
                                finalHolder.gvVaTv.setBackgroundResource(R.drawable.lottery_select_pressed);
                                finalHolder.gvVaTv.setTextColor(mContext.getResources().getColor(R.color.white_color));
                            }
                        }
                    } else {
                        finalHolder.gvVaTv.setBackgroundResource(R.drawable.lottery_select_pressed);
                        finalHolder.gvVaTv.setTextColor(mContext.getResources().getColor(R.color.white_color));
                    }
                }
                // The position is passed as a string to match the selectZhuMap keys.
                clickListener.onClickZhu(index, "" + position, obj);
            }
        });
        return convertView;
    }


    private static class ViewHolder {
        private TextView gvVaTv;
        private TextView gvMsgTv;
    }


    /**
     * Receives each tap with the digit position index, the cell position as a string and the
     * played entity.
     */
    public interface LotteryGvOnclickListener {
        void onClickZhu(String index, String position, SSCPlayedNumEntity obj);
    }
}
