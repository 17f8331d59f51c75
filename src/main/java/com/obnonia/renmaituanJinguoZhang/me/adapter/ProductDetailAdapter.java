/*
 * Shows a list of image items as grid cells that span the screen width, and adds an "add picture"
 * cell at the end while fewer than BANNER_IMAGE_COUNT images are present. setData must run before
 * the grid asks for a count, because getCount reads items directly. getCount also sets isLast, and
 * getView reads that flag when it draws the last position. getView calls getCount itself for that
 * check, so the flag always matches the current list size. Each image cell gets a height scaled
 * from the image's own aspect ratio, and Glide loads the picture from CommonUrl.BASEIMGURL plus
 * the item path.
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

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.bean.ImageItem;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.common.CommonUrl;

import java.util.List;

/**
 * 商品详情
 */
@SuppressLint("SimpleDateFormat")
public class ProductDetailAdapter extends BaseAdapter {

    private List<ImageItem> items;// 图片集合
    /**
     * 添加即将上传的图片按钮和当前选择图片的总数与限制数，当前选择图片的总数小于最大图片操作权限时，最后一格始终是添加图片按钮
     */
    private boolean isLast = false;
    /**
     * Image limit that decides whether the trailing add cell appears: with 3 items there are 4
     * cells and the last one is the add button; with exactly 10 there are 10 cells and the last
     * one shows the tenth image.
     */
    private int BANNER_IMAGE_COUNT = 10;

    private Activity activity;
    private Context mContext;
    private GridView gridView;
    /**
     * Read once in the constructor; widthPixels is the width of every image cell.
     */
    protected DisplayMetrics dm;

    public ProductDetailAdapter(Activity activity, Context mContext, GridView gridView) {
        this.activity = activity;
        this.mContext = mContext;
        this.gridView = gridView;
        dm = activity.getResources().getDisplayMetrics();
    }

    /**
     * 更新数据
     */
    public void setData(List<ImageItem> images) {
        this.items = images;
    }

    @Override
    public int getCount() {

        // Trace: 0 items gives 1 cell (only the add button); 4 items give 5 cells with isLast
        // false; 10 items give 10 cells with isLast true.
        int count = 1;

        /**
         * 当前选择图片的总数
         * 当前选择图片的总数小于最大图片操作权限count为图片总数+1，多出来的一格为添加图片按钮
         * 当前图片总数等于最大图片权限数时，最后一格显示为一张图片，没有添加按钮
         */
        if (items.size() == 0) {
            count = 1;
            isLast = false;
        } else if (items.size() > 0 && items.size() < BANNER_IMAGE_COUNT) {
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
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) { // 如果没有缓存convertView，则初始化holder

            /**
             * 设置每张图片显示的宽高
             */
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_upload_detail, null);
            int itemWidth = dm.widthPixels;
            // Starting height for a newly inflated cell is 400/640 of the screen width, for
            // example 1080 becomes 675. Image cells replace it below with a height based on the
            // image.
            int itemHeight = (int)(400 * itemWidth * 1.0f/640);
            holder.imageView = (ImageView) convertView.findViewById(R.id.imageView);
            holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            holder.imageView.setLayoutParams(new LinearLayout.LayoutParams(itemWidth,
                    itemHeight));
            holder.imgAddPicture = (ImageView) convertView.findViewById(R.id.img_add);
            convertView.setTag(holder);

        } else { // 有缓存，取出holder.
            holder = (ViewHolder) convertView.getTag();
        }

        /**
         * 设置默认显示图片为默认图片，添加图片按钮也为默认图片
         */
        holder.imageView.setImageResource(R.mipmap.default_image);
        // Both views are reset on every bind because convertView may be a recycled cell that still
        // shows another position's picture.
        holder.imgAddPicture.setImageResource(R.mipmap.img_add_big);

        /**
         * 最后一格：未达到最大图片数时显示添加按钮，否则显示图片
         */
        if (position == getCount() - 1) {

            /**
             * 已达到最大图片数，最后一格显示图片
             */
            if (isLast) {
                holder.imgAddPicture.setVisibility(View.GONE);
                holder.imageView.setVisibility(View.VISIBLE);
                // In this branch position equals BANNER_IMAGE_COUNT - 1, so it is a valid index
                // into items.
                ImageItem image = items.get(position);
                String path = image.getPath();
                int itemWidth = dm.widthPixels;
                int itemHeight;
                if (image.getWidth() > 0) {
                    // The height keeps the image's aspect ratio at full screen width. For an
                    // 800x600 image on a 1080-pixel screen, 600 * 1080 / 800 gives 810.
                    itemHeight = (int)(image.getHeight() * itemWidth * 1.0f/ image.getWidth());
                } else {
                    // With no usable width the height falls back to 340/640 of the screen width,
                    // for example 1080 * 340 / 640 = 573.75, truncated to 573.
                    itemHeight = (int)(340 * itemWidth * 1.0f/ 640);
                }
                holder.imageView.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, itemHeight));
                // Glide runs only for a positive height; otherwise the cell keeps the default
                // image set above.
                if (itemHeight > 0) {
                    Glide.with(mContext)
                            .load(CommonUrl.BASEIMGURL + path)
                            .override(itemWidth, itemHeight)
                            .centerCrop()
                            .error(R.mipmap.default_img)
                            .placeholder(R.mipmap.default_img)
                            .into(holder.imageView);
                }
            } else {
                /**
                 * 显示添加按钮，隐藏图片
                 */
                holder.imgAddPicture.setVisibility(View.VISIBLE);
                holder.imageView.setVisibility(View.GONE);
            }

        } else { //选择图片样式可见

            /**
             * 该添加图片的按钮设置为不可见，而图片按钮设置为可见
             */
            holder.imgAddPicture.setVisibility(View.GONE);
            holder.imageView.setVisibility(View.VISIBLE);
            // Positions before the last map straight to items, because the add cell, when it
            // exists, is always the final position.
            ImageItem image = items.get(position);
            String path = image.getPath();
            int itemWidth = dm.widthPixels;
            int itemHeight;
            if (image.getWidth() > 0) {
                itemHeight = (int)(image.getHeight() * itemWidth * 1.0f/ image.getWidth());
            } else {
                itemHeight = (int)(340 * itemWidth * 1.0f/ 640);
            }
            holder.imageView.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, itemHeight));
            if (itemHeight > 0) {
                Glide.with(mContext).load(CommonUrl.BASEIMGURL + path).override(itemWidth, itemHeight).centerCrop()
                        .error(R.mipmap.default_img)
                        .placeholder(R.mipmap.default_img)
                        .into(holder.imageView);
            }
        }


        return convertView;
    }

    /**
     * 封装的ViewHolder
     */
    private static class ViewHolder {

        /**
         * 显示已选图片
         */
        private ImageView imageView;

        /**
         * 添加图片的按钮
         */
        private ImageView imgAddPicture;
    }
}
