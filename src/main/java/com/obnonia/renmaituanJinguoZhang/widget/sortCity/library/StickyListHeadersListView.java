/*
 * setAdapter wraps a StickyListHeadersAdapter in SectionAdapter. Each of its rows is a vertical
 * SectionRow that holds the delegate's item view, with the delegate's header view above it when
 * startsSection says the position begins a section. After the children are drawn, dispatchDraw
 * draws one more header, for the first visible row's section, over the top edge, and pushes it up
 * as the next section arrives. Any other adapter goes to ListView unchanged.
 */
package com.obnonia.renmaituanJinguoZhang.widget.sortCity.library;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView with section headers. Given a StickyListHeadersAdapter, each row that starts a section
 * (its header id differs from the row above) shows the adapter's header view above it, and the
 * header of the topmost section stays drawn at the top while its rows scroll under it. Row
 * positions are those of the adapter.
 */
public class StickyListHeadersListView extends ListView {

    private StickyListHeadersAdapter stickyAdapter;
    /**
     * Header view reused as convertView on every draw of the pinned header. It is never a child of
     * the list.
     */
    private View stickyHeader;

    public StickyListHeadersListView(Context context) {
        super(context);
    }

    public StickyListHeadersListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyListHeadersListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Forgets the old pinned view so that a header from the previous adapter is not handed to
        // the new one as convertView.
        stickyHeader = null;
        if (adapter instanceof StickyListHeadersAdapter) {
            stickyAdapter = (StickyListHeadersAdapter) adapter;
            super.setAdapter(new SectionAdapter(stickyAdapter));
        } else {
            stickyAdapter = null;
            super.setAdapter(adapter);
        }
    }

    private boolean startsSection(int position) {
        if (position == 0) {
            return true;
        }
        String id = stickyAdapter.getHeaderId(position);
        String above = stickyAdapter.getHeaderId(position - 1);
        // Ids are compared with equals. Two null ids count as the same section, and a change
        // between null and non-null starts a new one.
        return id == null ? above != null : !id.equals(above);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Adapter position of the top row. Views added with addHeaderView come first, so while one
        // of them is at the top, first is negative and nothing is pinned.
        int first = getFirstVisiblePosition() - getHeaderViewsCount();
        if (stickyAdapter == null || getChildCount() == 0 || first < 0 || first >= stickyAdapter.getCount()) {
            return;
        }
        stickyHeader = stickyAdapter.getHeaderView(first, stickyHeader, this);
        if (stickyHeader.getLayoutParams() == null) {
            stickyHeader.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        stickyHeader.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int headerHeight = stickyHeader.getMeasuredHeight();
        stickyHeader.layout(0, 0, width, headerHeight);
        int offset = 0;
        // Push-up: when the second visible row starts the next section and its top has reached the
        // pinned header, the header moves up by the overlap. Example: paddingTop 0, a 40 px header
        // and a next-row top at 25 give offset -15, so the header's bottom meets that row's top.
        if (getChildCount() > 1 && first + 1 < stickyAdapter.getCount() && startsSection(first + 1)) {
            int nextTop = getChildAt(1).getTop();
            if (nextTop < getPaddingTop() + headerHeight) {
                offset = nextTop - getPaddingTop() - headerHeight;
            }
        }
        canvas.save();
        // The header was laid out at (0, 0), so the canvas is moved to the list's padded corner.
        // save and restore keep this move out of later drawing.
        canvas.translate(getPaddingLeft(), getPaddingTop() + offset);
        stickyHeader.draw(canvas);
        canvas.restore();
    }

    /** Wraps each row with the header of its section when the row starts one. */
    private class SectionAdapter implements ListAdapter {
        private final StickyListHeadersAdapter delegate;

        SectionAdapter(StickyListHeadersAdapter delegate) {
            this.delegate = delegate;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SectionRow row;
            View oldHeader = null;
            View oldItem = null;
            // A recycled SectionRow hands back the item and header views it held, as convertViews
            // for the delegate.
            if (convertView instanceof SectionRow) {
                row = (SectionRow) convertView;
                oldHeader = row.header;
                oldItem = row.item;
            } else {
                row = new SectionRow(getContext());
            }
            View item = delegate.getView(position, oldItem, row);
            View header = null;
            if (startsSection(position)) {
                header = delegate.getHeaderView(position, oldHeader, row);
            }
            // Children are cleared only after the delegate has had the old views, and are then
            // re-added. A view still inside another parent is detached first, since
            // ViewGroup.addView throws for a view that already has a parent.
            row.removeAllViews();
            if (header != null) {
                detach(header);
                row.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            detach(item);
            row.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // The old header is kept even when this row shows none, so the row can recycle it
            // later when it starts a section.
            row.header = header != null ? header : oldHeader;
            row.item = item;
            return row;
        }

        private void detach(View view) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }

        @Override
        public boolean areAllItemsEnabled() {
            return delegate.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return delegate.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            delegate.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            delegate.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return delegate.getCount();
        }

        @Override
        public Object getItem(int position) {
            return delegate.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return delegate.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return delegate.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return delegate.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return delegate.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return delegate.isEmpty();
        }
    }

    private static class SectionRow extends LinearLayout {
        View header;
        View item;

        SectionRow(Context context) {
            super(context);
            setOrientation(VERTICAL);
        }
    }
}
