/*
 * Stands in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter (com.chad.library.adapter.base),
 * which no registry serves. Small working replacement: a RecyclerView adapter over the caller's
 * list that inflates one item layout and hands each row to convert(holder, item); item clicks go to
 * the OnItemClickListener with the item's position. Once setOnLoadMoreListener(...) is called and
 * the list holds items, a footer row follows the items: when it is bound (scrolled into view) the
 * listener's onLoadMoreRequested() runs, once, until loadMoreComplete(); loadMoreFail() shows a
 * retry text that loads again on click; loadMoreEnd(gone) stops loading, showing an end text
 * unless gone is true.
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    private static final int TYPE_LOAD_MORE = Integer.MIN_VALUE;
    private static final int STATE_IDLE = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_FAIL = 2;
    private static final int STATE_END = 3;
    private static final int STATE_END_GONE = 4;

    protected Context mContext;
    private final int mLayoutResId;
    private final List<T> mData;

    private OnItemClickListener mOnItemClickListener;
    private RequestLoadMoreListener mRequestLoadMoreListener;
    private int mLoadMoreState = STATE_IDLE;
    private TextView mLoadMoreView;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.mLayoutResId = layoutResId;
        this.mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * The recyclerView argument is ignored here, while the library keeps it for its load-more
     * handling.
     */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        mRequestLoadMoreListener = listener;
        mLoadMoreState = STATE_IDLE;
        notifyDataSetChanged();
    }

    public void loadMoreComplete() {
        setLoadMoreState(STATE_IDLE);
    }

    public void loadMoreFail() {
        setLoadMoreState(STATE_FAIL);
    }

    public void loadMoreEnd(boolean gone) {
        setLoadMoreState(gone ? STATE_END_GONE : STATE_END);
    }

    private void setLoadMoreState(int state) {
        mLoadMoreState = state;
        if (hasLoadMoreRow()) {
            notifyItemChanged(mData.size());
        } else {
            notifyDataSetChanged();
        }
    }

    private boolean hasLoadMoreRow() {
        return mRequestLoadMoreListener != null && !mData.isEmpty() && mLoadMoreState != STATE_END_GONE;
    }

    @Override
    public int getItemCount() {
        return mData.size() + (hasLoadMoreRow() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position >= mData.size() ? TYPE_LOAD_MORE : 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType == TYPE_LOAD_MORE) {
            // A plain TextView with fixed Chinese texts stands in for the library's load-more
            // view. The library's view inflates its own layout with a progress indicator and can
            // be replaced through setLoadMoreView.
            mLoadMoreView = new TextView(mContext);
            mLoadMoreView.setGravity(Gravity.CENTER);
            int padding = (int) (12 * mContext.getResources().getDisplayMetrics().density);
            mLoadMoreView.setPadding(padding, padding, padding, padding);
            mLoadMoreView.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mLoadMoreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mLoadMoreState == STATE_FAIL) {
                        requestLoadMore();
                    }
                }
            });
            return (K) new BaseViewHolder(mLoadMoreView);
        }
        View view = LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false);
        // This is always a plain BaseViewHolder cast to K, where the library creates an instance
        // of the adapter's own holder class K by reflection.
        final K holder = (K) new BaseViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (getItemViewType(position) == TYPE_LOAD_MORE) {
            TextView text = (TextView) holder.itemView;
            if (mLoadMoreState == STATE_FAIL) {
                text.setText("加载失败，点击重试");
            } else if (mLoadMoreState == STATE_END) {
                text.setText("没有更多数据");
            } else {
                text.setText("正在加载...");
                if (mLoadMoreState == STATE_IDLE) {
                    // Asked after this layout pass, so the listener may change the data at once.
                    mLoadMoreState = STATE_LOADING;
                    text.post(new Runnable() {
                        @Override
                        public void run() {
                            mRequestLoadMoreListener.onLoadMoreRequested();
                        }
                    });
                }
            }
            return;
        }
        convert(holder, mData.get(position));
    }

    private void requestLoadMore() {
        mLoadMoreState = STATE_LOADING;
        mLoadMoreView.setText("正在加载...");
        mRequestLoadMoreListener.onLoadMoreRequested();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup original = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == TYPE_LOAD_MORE ? grid.getSpanCount() : original.getSpanSize(position);
                }
            });
        }
    }
}
