/*
 * Base adapter for SlideListView that builds each row as an ItemView frame, with optional back
 * layouts pinned to the left and right edges and the front layout stacked on top. Subclasses give
 * the layout ids per position and write getView themselves, calling createConvertView for new
 * rows. On each press, SlideListView asks getSlideModeInPosition which way that row may move.
 */
package com.obnonia.renmaituanJinguoZhang.widget.slidelistview;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

/**
 * Adapter of a SlideListView. A row made with createConvertView has the front view (layout
 * getFrontViewId) over the back views (getLeftBackViewId shown when the front slides right,
 * getRightBackViewId when it slides left; 0 for none). getSlideModeInPosition says which way a
 * row may slide; by default RIGHT.
 */
public abstract class SlideBaseAdapter extends BaseAdapter {

    protected Context mContext;
    protected LayoutInflater mInflater;

    public SlideBaseAdapter(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    public SlideListView.SlideMode getSlideModeInPosition(int position) {
        // By default every row slides its front to the left to show its right back view.
        return SlideListView.SlideMode.RIGHT;
    }

    public abstract int getFrontViewId(int position);

    public abstract int getLeftBackViewId(int position);

    public abstract int getRightBackViewId(int position);

    /** A new row for position: back views under the front view. */
    protected View createConvertView(int position) {
        SlideListView.ItemView item = new SlideListView.ItemView(mContext);
        int leftId = getLeftBackViewId(position);
        // An id of 0 means there is no back view on that side, so the row cannot open that way.
        if (leftId != 0) {
            item.leftBack = mInflater.inflate(leftId, item, false);
            item.addView(item.leftBack, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, Gravity.LEFT));
        }
        int rightId = getRightBackViewId(position);
        if (rightId != 0) {
            item.rightBack = mInflater.inflate(rightId, item, false);
            item.addView(item.rightBack, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, Gravity.RIGHT));
        }
        // Added last so that the front view is drawn over the back views.
        item.front = mInflater.inflate(getFrontViewId(position), item, false);
        item.addView(item.front, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Both back views stay hidden until the row is slid.
        item.showBack(0);
        return item;
    }
}
