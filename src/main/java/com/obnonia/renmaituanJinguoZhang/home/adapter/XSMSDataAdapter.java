/*
 * Drives a RecyclerView of flash-sale time slots. The caller passes in the data list, the item
 * layout, the ids of the time and status TextViews, Resources for colors and the initially
 * selected index. onCreateViewHolder inflates the layout into an XSMSViewHolder. onBindViewHolder
 * writes the hour and the status label, colored red for the selected position and black for the
 * rest. Clicks go to an optional OnClickListener along with the item and its position.
 */
package com.obnonia.renmaituanJinguoZhang.home.adapter;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.home.entity.XsmsDateEntity;

import java.util.List;

public class XSMSDataAdapter<T extends XSMSDataAdapter.XSMSAdapterData>
        extends RecyclerView.Adapter<XSMSViewHolder> {
    /**
     * Position drawn in red; each bound position is compared with it.
     */
    private int selectIndex=0;
    private OnClickListener<T> listener;
    private List<T> dataList;
    private int layoutId;//item的layout
    private int one_date_name;
    private int one_date_text;
    private Resources resources;
    public XSMSDataAdapter(List<T> dataList,int selectint, int layoutId, int one_date_name, int one_date_text, Resources resources) {
        this.dataList = dataList;
        this.layoutId = layoutId;
        this.one_date_name=one_date_name;
        this.one_date_text=one_date_text;
        this.resources=resources;
        this.selectIndex=selectint;
    }
    
    /**
     * Only stores the index. The caller must notify the adapter for rows already on screen to
     * change color.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    public void setOnClickListener(OnClickListener<T> listener) {
        this.listener = listener;
    }

    @Override
    public XSMSViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {//创建一个viewHolder实例
        // Inflated with the parent but not attached to it, so the item keeps the layout params
        // from its XML and RecyclerView attaches it itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new XSMSViewHolder(v,one_date_name,one_date_text);
    }



    @Override
    public void onBindViewHolder(final XSMSViewHolder viewHolder, final int position) {//把内容和viewHolder绑定起来
        final T data = dataList.get(position);
        // The listener field is read at click time, so a listener set after binding still receives
        // clicks. The position passed on is the one captured when the row was bound.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (XSMSDataAdapter.this.listener != null) {
                    XSMSDataAdapter.this.listener.onClick(data, position);
                }
            }
        });


        // Every element must be an XsmsDateEntity, whatever T is declared as; any other
        // XSMSAdapterData implementation throws ClassCastException here.
        XsmsDateEntity xsmsDateEntity=(XsmsDateEntity)dataList.get(position);

        if(selectIndex==position){
            viewHolder.getOne_date_name().setTextColor(resources.getColor(R.color.red_color));
            viewHolder.getOne_date_text().setTextColor(resources.getColor(R.color.red_color));
        }else {
            viewHolder.getOne_date_name().setTextColor(resources.getColor(R.color.black_color));
            viewHolder.getOne_date_text().setTextColor(resources.getColor(R.color.black_color));
        }
        // No zero padding is applied: hour 9 shows as "9:00" and hour 14 as "14:00".
        viewHolder.getOne_date_name().setText(""+xsmsDateEntity.getHour()+":00");

//        -1 已结束       0 抢购中 1 即将开始
        if(xsmsDateEntity.getStatus()==-1){
            viewHolder.getOne_date_text().setText("已结束");
        }else if(xsmsDateEntity.getStatus()==0){
            viewHolder.getOne_date_text().setText("抢购中");
        }else if(xsmsDateEntity.getStatus()==1){
            viewHolder.getOne_date_text().setText("即将开始");
        }

    }


    @Override
    public int getItemCount() {//告知要加载多少资源
        return dataList.size();
    }

    /**
     * Item contract; onBindViewHolder additionally casts each item to XsmsDateEntity.
     */
    public interface XSMSAdapterData {
        int getHour();
        boolean isSeleced();
        int getStatus();//   -1 已结束       0 抢购中 1 即将开始
    }

    public interface OnClickListener<T> {
        void onClick(T data, int position);
    }
}
