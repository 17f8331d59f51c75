/*
 * ViewHolder for BaseRvAdapter rows that caches child views by id in a SparseArray, so a found id
 * is searched in the row only once per holder. The typed getters cast the cached view to the
 * caller's expected type. Most setters fetch a view through getView, set one property, and return
 * this, so calls can be chained inside convert.
 */
package com.obnonia.renmaituanJinguoZhang.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.widget.gridview.MyGridView;
import com.obnonia.renmaituanJinguoZhang.widget.listview.MyListView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class BaseRvViewHolder extends RecyclerView.ViewHolder {

    private Context mContext;
    /**
     * Id-to-view cache. A lookup that finds nothing stores null, so the next call for that id
     * searches the row again.
     */
    private SparseArray<View> mViews;
    private View mConvertView;

    public BaseRvViewHolder(Context context, View itemView, ViewGroup parent) {
        super(itemView);
        mContext = context;
        mConvertView = itemView;
        mViews = new SparseArray<View>();
    }

    /**
     * Inflates with attachToRoot false, so the RecyclerView attaches the row itself; the parent
     * only supplies layout params.
     */
    public static BaseRvViewHolder get(Context context, ViewGroup parent, int layoutId) {
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new BaseRvViewHolder(context, itemView, parent);
    }

    /**
     * The cast to T is unchecked, so asking for the wrong type fails with ClassCastException at
     * the caller's assignment, not here.
     */
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * Uses the same cache as getView, but casts to EditText inside, so an id of another type fails
     * in this method.
     */
    public <T extends EditText> T getEditView(int viewId) {
        EditText view = (EditText) mViews.get(viewId);
        if (view == null) {
            view = (EditText) mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * Accepts any RecyclerView or subclass; the final cast to T is unchecked.
     */
    public <T extends RecyclerView> T getXRecyclerView(int viewId) {
        RecyclerView view = (RecyclerView) mViews.get(viewId);
        if (view == null) {
            view = (RecyclerView) mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * Lookup for Fresco SimpleDraweeView ids, cached like the other getters.
     */
    public <T extends SimpleDraweeView> T getSimpleDraweeView(int viewId) {
        SimpleDraweeView view = (SimpleDraweeView) mViews.get(viewId);
        if (view == null) {
            view = (SimpleDraweeView) mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * Button and EditText ids also pass this cast because they extend TextView.
     */
    public <T extends TextView> T getTextView(int viewId) {
        TextView view = (TextView) mViews.get(viewId);
        if (view == null) {
            view = (TextView) mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * The return type drives getView's cast, so the id must refer to a MyListView.
     */
    public MyListView getMyListView(int viewId) {
        return getView(viewId);
    }

    public MyGridView getMyGridView(int viewId) {
        return getView(viewId);
    }

    public BaseRvViewHolder setTvText(int viewId, String text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    /**
     * TextView.setText(int) treats the value as a string resource id. For example, passing 5 looks
     * up resource 5 instead of showing "5".
     */
    public BaseRvViewHolder setTvText(int viewId, int text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    /**
     * The text is styled by ToolValidate.setCoinStyle using the small and big font sizes.
     */
    public BaseRvViewHolder setTvTextSpan(int viewId, String text, int smallFont, int bigFont) {
        TextView tv = getView(viewId);
        tv.setText(ToolValidate.setCoinStyle(text, smallFont, bigFont));
        return this;
    }

    public BaseRvViewHolder setGvData(int viewId) {
        MyGridView view = getView(viewId);
        return this;
    }

    public BaseRvViewHolder setButtonText(int viewId, String text) {
        Button edit = getView(viewId);
        edit.setText(text);
        return this;
    }

    public BaseRvViewHolder setEditText(int viewId, String text) {
        EditText edit = getView(viewId);
        edit.setText(text);
        return this;
    }

    public BaseRvViewHolder setImgResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public TagFlowLayout getTagFlowLayout(int viewId) {
        return getView(viewId);
    }

    /**
     * Loads through ToolFresco's glide helper, using the holder's context, into any ImageView.
     */
    public BaseRvViewHolder setGlideImgResource(int viewId, String path) {
        ImageView view = getView(viewId);
        ToolFresco.glideDisplayImage(mContext, path, view);
        return this;
    }

    public BaseRvViewHolder setGlideLocalImgResource(int viewId, String path) {
        ImageView view = getView(viewId);
        ToolFresco.glideDisplayLocalImage(mContext, path, view);
        return this;
    }

    /**
     * The Fresco variants need the id to be a SimpleDraweeView, unlike the glide ones.
     */
    public BaseRvViewHolder setFrescoImgResource(int viewId, String path) {
        SimpleDraweeView view = getView(viewId);
        ToolFresco.frescoDisplayImage(view, path);
        return this;
    }

    public BaseRvViewHolder setFrescoLocalImgResource(int viewId, String path) {
        SimpleDraweeView view = getView(viewId);
        ToolFresco.frescoDisplayLocalImage(view, path);
        return this;
    }

    public BaseRvViewHolder setViewBgColor(int viewId, int color) {
        View view = getView(viewId);
        view.setBackgroundColor(color);
        return this;
    }

    /**
     * type takes a View visibility constant such as View.VISIBLE, INVISIBLE or GONE.
     */
    public BaseRvViewHolder setIsVisible(int viewId, int type) {
        View view = getView(viewId);
        view.setVisibility(type);
        return this;
    }

    public BaseRvViewHolder setTvColor(int viewId, int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
        return this;
    }

    /**
     * va is unboxed for setRating, so a null Float throws NullPointerException.
     */
    public BaseRvViewHolder setRatingbar(int viewId, Float va) {
        RatingBar view = getView(viewId);
        view.setRating(va);
        return this;
    }

    /**
     * Targets the app's own widget RatingBar, not android.widget.RatingBar, so the id must point
     * at that class.
     */
    public BaseRvViewHolder setWeightRatingbar(int viewId, Float va) {
        com.obnonia.renmaituanJinguoZhang.widget.ratingBar.RatingBar view = getView(viewId);
        view.setStar(va);
        return this;
    }

    public BaseRvViewHolder setChecked(int viewId, boolean isselect) {
        CheckBox view = getView(viewId);
        view.setChecked(isselect);
        return this;
    }

    /**
     * Sets a listener on a child view; the row-level click that BaseRvAdapter puts on itemView is
     * unaffected.
     */
    public BaseRvViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        view.setOnClickListener(listener);
        return this;
    }

    public BaseRvViewHolder setOnLongListener(int viewId, View.OnLongClickListener listener) {
        View view = getView(viewId);
        view.setOnLongClickListener(listener);
        return this;
    }

    /**
     * The id must be a CheckBox because of the cast.
     */
    public BaseRvViewHolder setOnCheckedChangeListener(int viewId, CompoundButton.OnCheckedChangeListener listener) {
        CheckBox view = getView(viewId);
        view.setOnCheckedChangeListener(listener);
        return this;
    }


}
