/*
 * Generic RecyclerView adapter that inflates one layout for every row and leaves binding to the
 * subclass's convert. One shared click listener sits on each row's itemView. It reads the row
 * position from the view's tag and reports it to an optional OnItemClickListener.
 */
package com.obnonia.renmaituanJinguoZhang.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseRvAdapter<T> extends RecyclerView.Adapter<BaseRvViewHolder> {

    protected Context mContext;//上下文
    protected int mLayoutId;   //条目布局id
    protected List<T> mDatas;  //数据
    protected LayoutInflater mInflater;
    protected OnItemClickListener listener;  //外部传进来的点击接口


    public BaseRvAdapter(final Context context, final int layoutId) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mLayoutId = layoutId;
    }

    /**
     * Keeps the list by reference and sends no change notification.
     */
    public void bindData(List<T> mDatas) {
        this.mDatas = mDatas;
    }


    @Override
    public BaseRvViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        return BaseRvViewHolder.get(mContext, parent, mLayoutId);
    }

    public void setOnItemClickListener(OnItemClickListener listene) {
        this.listener = listene;
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener != null) {
                // The tag holds the position written in onBindViewHolder; the cast assumes nothing
                // replaced it with a non-Integer.
                int position = (int) v.getTag();
                listener.onItemClick(v, position);
            }
        }
    };


    @Override
    public void onBindViewHolder(BaseRvViewHolder holder, int position) {
        // Set before convert, so a row's own click handler set in convert takes precedence.
        holder.itemView.setOnClickListener(clickListener);
        convert(holder, mDatas.get(position), position);
        // The tag is set after convert on every bind, so a recycled holder's click reports its
        // newest position.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // Zero rows until bindData supplies a non-null list.
        return mDatas != null ? mDatas.size() : 0;
    }

    public abstract void convert(BaseRvViewHolder holder, T item, int position);

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
}
