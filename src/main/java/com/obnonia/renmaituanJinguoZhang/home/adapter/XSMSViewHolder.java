/*
 * RecyclerView holder for one time slot. It caches the slot's time and status TextViews, whose ids
 * are passed in by XSMSDataAdapter.
 */
package com.obnonia.renmaituanJinguoZhang.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public class XSMSViewHolder extends RecyclerView.ViewHolder {

    private TextView one_date_name;//场次时间
    private TextView one_date_text;//场次状态

    /**
     * Both ids are resolved against the item view once. An id absent from the layout leaves that
     * field null.
     */
    XSMSViewHolder(View view, int one_date_name, int one_date_text) {
        super(view);
        this.one_date_name=(TextView)view.findViewById(one_date_name);
        this.one_date_text=(TextView)view.findViewById(one_date_text);
    }

    public TextView getOne_date_name() {
        return one_date_name;
    }

    public void setOne_date_name(TextView one_date_name) {
        this.one_date_name = one_date_name;
    }

    public TextView getOne_date_text() {
        return one_date_text;
    }

    public void setOne_date_text(TextView one_date_text) {
        this.one_date_text = one_date_text;
    }
}
