/*
 * Backs a GridView of up to BANNER_IMAGE_COUNT banner images followed by an add cell, with the
 * images coming from a List<ImageItem> set through setData. getCount computes the cell count and
 * flags isLast when the limit is reached, and getView calls getCount before reading that flag.
 * Each newly inflated cell's image view is sized to a square as wide as the screen, using
 * DisplayMetrics read from the activity in the constructor. Every image path is prefixed with
 * CommonUrl.BASEIMGURL before it is loaded through ToolFresco.glideDisplayImage with the context.
 */
package com.obnonia.renmaituanJinguoZhang.me.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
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
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;

import java.util.List;

/**
 * 类描述：
 * 添加照片适配器
 */
@SuppressLint("SimpleDateFormat")
public class ProductBannerAdapter extends BaseAdapter {
    /**
     * Set by getCount as a side effect: true only when the item count equals BANNER_IMAGE_COUNT,
     * so the last cell shows an image instead of the add icon.
     */
    private boolean isLast = false;

    private List<ImageItem> items;
    private Context mContext;
    private GridView gridView;
    private Activity activity;
    protected DisplayMetrics dm;// 屏幕高度宽度工具
    /**
     * Maximum number of banner images; once the list holds this many, the add cell is dropped from
     * the grid.
     */
    private int BANNER_IMAGE_COUNT = 6;


    public ProductBannerAdapter(Activity activity, Context context, GridView gridView) {
        this.activity = activity;
        mContext = context;
        this.gridView = gridView;
        dm = activity.getResources().getDisplayMetrics();
    }

    /**
     * Stores the list reference; getCount reads its size, so this must be called before the grid
     * asks for cells.
     */
    public void setData(List<ImageItem> items) {
        this.items = items;
    }

    /**
     * With 3 items the count is 4: cells 0 to 2 show images and cell 3 shows the add icon. With 6
     * items the count is 6 and isLast is true, so cell 5 shows the sixth image.
     */
    @Override
    public int getCount() {
        int count = 1;
        if (items.size() == 0) {
            count = 1;
            isLast = false;
        } else if ((items.size() > 0) && (items.size() < BANNER_IMAGE_COUNT)) {
            count = items.size() + 1;
            isLast = false;
        } else if (items.size() == BANNER_IMAGE_COUNT) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_upload_ad, null);

            // 得到屏幕的宽度
            int itemWidth = dm.widthPixels;
            // 设置为正方形
            int itemHeight = (int) (itemWidth * 1 * 1.0f / 1.0f);

            // The square size is applied only when a view is first inflated, and recycled views
            // keep it. itemHeight works out equal to itemWidth, so a screen 1080 pixels wide gives
            // a 1080 by 1080 image.
            holder.imageView = (ImageView) convertView.findViewById(R.id.imageView);
            // 设置ImageView的填充方式
            holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // 设置ImageView的宽高
            holder.imageView.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, itemHeight));

            holder.imgAddPicture = (ImageView) convertView.findViewById(R.id.img_add);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Placeholder and add icons are reset on every bind so a recycled cell does not keep its
        // previous image while the new one loads.
        holder.imageView.setImageResource(R.mipmap.default_image);
        holder.imgAddPicture.setImageResource(R.mipmap.img_add_big);


        // getCount is called here to refresh isLast, and its result decides whether this position
        // is the trailing cell.
        if (position == getCount() - 1) {
            if (isLast) {
                holder.imgAddPicture.setVisibility(View.GONE);
                holder.imageView.setVisibility(View.VISIBLE);
                ImageItem image = items.get(position);
                String path = image.getPath();
                // Paths are treated as relative to CommonUrl.BASEIMGURL, so every item's path is
                // joined onto that base before loading.
                ToolFresco.glideDisplayImage(mContext, CommonUrl.BASEIMGURL + path, holder.imageView);
            } else {
                holder.imgAddPicture.setVisibility(View.VISIBLE);
                holder.imageView.setVisibility(View.GONE);
            }

        } else {
            holder.imgAddPicture.setVisibility(View.GONE);
            holder.imageView.setVisibility(View.VISIBLE);
            ImageItem image = items.get(position);
            String path = image.getPath();
            ToolFresco.glideDisplayImage(mContext, CommonUrl.BASEIMGURL + path, holder.imageView);
        }

        return convertView;
    }

    private static class ViewHolder {
        private ImageView imageView, imgAddPicture;
    }

}
