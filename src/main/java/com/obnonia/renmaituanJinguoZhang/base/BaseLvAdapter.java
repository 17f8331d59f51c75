/*
 * Adapter that inflates mLayoutId through BaseViewHolder only when no row view is offered for
 * reuse, and lets subclasses bind each item in convert. The holder travels on the row view's tag,
 * so a recycled convertView brings back its cached child views.
 */
package com.obnonia.renmaituanJinguoZhang.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView/GridView adapter over one item layout. Subclasses fill each row in convert.
 */
public abstract class BaseLvAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected int mLayoutId;
    protected List<T> mDatas;

    public BaseLvAdapter(Context context, int layoutId) {
        this.mContext = context;
        this.mLayoutId = layoutId;
    }

    /** The list is kept by reference; call notifyDataSetChanged afterwards. */
    public void bindData(List<T> datas) {
        this.mDatas = datas;
    }

    @Override
    public int getCount() {
        // Before bindData, or after bindData(null), the list shows no rows.
        return mDatas != null ? mDatas.size() : 0;
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder holder;
        if (convertView == null) {
            holder = new BaseViewHolder(mContext, mLayoutId);
        } else {
            // A convertView here was made by BaseViewHolder, which stores itself as the view's
            // tag.
            holder = (BaseViewHolder) convertView.getTag();
        }
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    public abstract void convert(BaseViewHolder holder, T item, int position);
}
