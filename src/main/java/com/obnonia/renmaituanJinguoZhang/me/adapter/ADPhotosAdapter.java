/*
 * Shows a grid of ad photos with an "add" tile after them, for up to ConstantUtil.IMAGE_COUNT
 * pictures. setData supplies the list and getCount derives the number of cells from it. getCount
 * also sets isLast, which getView reads to decide whether the final cell is the add tile or the
 * last photo. Each photo loads from its local path when one is set, or else from
 * CommonUrl.BASEIMGURL plus its server path.
 */
package com.obnonia.renmaituanJinguoZhang.me.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lzy.imagepicker.bean.ImageItem;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.common.CommonUrl;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;

import java.util.List;

@SuppressLint("SimpleDateFormat")
public class ADPhotosAdapter extends BaseAdapter {
    private Activity activity;
    private GridView gridView;
    private List<ImageItem> items;
    private Context mContext;
    protected DisplayMetrics dm;
    /**
     * True only when the list is exactly full. It is written by getCount and read by getView in
     * the same pass.
     */
    private boolean isLast = false;

    public ADPhotosAdapter(Activity activity, Context mContext, GridView gridView) {
        this.activity = activity;
        this.mContext = mContext;
        this.gridView = gridView;
        dm = activity.getResources().getDisplayMetrics();
    }

    /**
     * Must be called before the grid first asks for its count, because getCount reads items.size()
     * with no null check.
     */
    public void setData(List<ImageItem> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // With IMAGE_COUNT 6: an empty list gives 1 (the add tile only), 3 items give 4, and 6
        // items give 6 with no add tile. A list longer than IMAGE_COUNT matches no branch, so
        // count stays 1 and isLast keeps its previous value.
        int count = 1;
        if (items.size() == 0) {
            count = 1;
            isLast = false;
        } else if (items.size() > 0 && items.size() < ConstantUtil.IMAGE_COUNT) {
            count = items.size() + 1;
            isLast = false;
        } else if (items.size() == ConstantUtil.IMAGE_COUNT) {
            count = items.size();
            isLast = true;
        }

        return count;
    }

    @Override
    public ImageItem getItem(int position) {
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
            convertView = View.inflate(mContext, R.layout.item_upload_ad, null);
            // Each cell spans the full screen width at a 640:300 ratio, e.g. 1080 px wide gives
            // (int)(1080 * 300 / 640) = 506 px high.
            int itemWidth = dm.widthPixels;
            int itemHeight = (int) (itemWidth * 300 * 1.0f / 640);
            holder.imageView = (ImageView) convertView.findViewById(R.id.imageView);
            holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.imageView.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, itemHeight));
            holder.imgAddPicture = (ImageView) convertView.findViewById(R.id.img_add);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Resetting to the placeholders first means a recycled row never shows the previous row's
        // picture while the new one loads.
        holder.imageView.setImageResource(R.mipmap.default_image);
        holder.imgAddPicture.setImageResource(R.mipmap.img_add_big);
        // Calling getCount here refreshes isLast, so the check that follows reflects the current
        // list.
        if (position == getCount() - 1) {
            // When the list is full, the last cell is a real photo at index position, so it is
            // drawn like any other photo.
            if (isLast) {
                holder.imgAddPicture.setVisibility(View.GONE);
                holder.imageView.setVisibility(View.VISIBLE);
                ImageItem image = items.get(position);
                String path = image.getPath();
                if (!TextUtils.isEmpty(image.getLocalPath())) {
                    ToolFresco.glideDisplayLocalImage(mContext, image.getLocalPath(), holder.imageView);
                } else {
                    ToolFresco.glideDisplayImage(mContext, CommonUrl.BASEIMGURL + path, holder.imageView);
                }
            } else {
                // Otherwise the last cell sits one index past the list and has no item, so only
                // the add icon is shown.
                holder.imgAddPicture.setVisibility(View.VISIBLE);
                holder.imageView.setVisibility(View.GONE);
            }
        } else {
            holder.imgAddPicture.setVisibility(View.GONE);
            holder.imageView.setVisibility(View.VISIBLE);
            ImageItem image = items.get(position);
            String path = image.getPath();
            if (!TextUtils.isEmpty(image.getLocalPath())) {
                ToolFresco.glideDisplayLocalImage(mContext, image.getLocalPath(), holder.imageView);
            } else {
                ToolFresco.glideDisplayImage(mContext, CommonUrl.BASEIMGURL + path, holder.imageView);
            }
        }
        return convertView;
    }

    private static class ViewHolder {
        private ImageView imageView;
        private ImageView imgAddPicture;
    }
}
