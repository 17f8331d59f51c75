/*
 * Feeds a GridView of picked images followed by a trailing add-picture cell. getCount both
 * computes the cell count and sets isLast, and getView calls getCount for the last position, so
 * isLast is current whenever getView reads it. While fewer than ConstantUtil.IMAGE_COUNT images
 * are held, the grid has one extra cell that shows only the add icon. Once the count equals
 * IMAGE_COUNT, the add cell disappears and every cell shows an image. Images with a local path
 * load through ToolFresco's local loader and others through its remote loader, both given
 * getPath().
 */
package com.obnonia.renmaituanJinguoZhang.me.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.lzy.imagepicker.bean.ImageItem;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;

import java.util.List;

/**
 * 类描述：
 * 添加照片适配器
 */
@SuppressLint("SimpleDateFormat")
public class PhotosAdapter extends BaseAdapter {
    /**
     * True only when the item count equals the limit, meaning the last cell holds an image rather
     * than the add button.
     */
    private boolean isLast = false;

    private List<ImageItem> items;
    private Context mContext;
    private GridView gridView;
    private Activity activity;

    public PhotosAdapter(Activity activity, Context context, GridView gridView) {
        this.activity = activity;
        mContext = context;
        this.gridView = gridView;
    }

    public void setData(List<ImageItem> items) {
        this.items = items;
    }

    /**
     * With an empty list the single cell is the add button. With 2 items below the limit the count
     * is 3: cells 0 and 1 show images and cell 2 shows the add button.
     */
    @Override
    public int getCount() {
        int count = 1;
        if (items.size() == 0) {
            count = 1;
            isLast = false;
        } else if ((items.size() > 0) && (items.size() < ConstantUtil.IMAGE_COUNT)) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_upload, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.imageView);
            holder.imgAddPicture = (ImageView) convertView.findViewById(R.id.img_add);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both images are reset first, so a recycled cell starts from the placeholder and add
        // icons instead of the picture it showed before.
        holder.imageView.setImageResource(R.mipmap.default_image);
        holder.imgAddPicture.setImageResource(R.mipmap.add_image);

        // The last cell is either the add button or, once the limit is reached, the final image.
        if (position == getCount() - 1) {
            if (isLast) {
                holder.imgAddPicture.setVisibility(View.GONE);
                holder.imageView.setVisibility(View.VISIBLE);
                ImageItem image = items.get(position);
                String path = image.getPath();
                // A non-empty local path selects the local loader, but the value passed to it is
                // still getPath(), not the local path.
                if (!TextUtils.isEmpty(image.getLocalPath())) {
                    ToolFresco.glideDisplayLocalImage(activity, path, holder.imageView);
                } else {
                    ToolFresco.glideDisplayImage(activity, path, holder.imageView);
                }
            } else {
                holder.imgAddPicture.setVisibility(View.VISIBLE);
                holder.imageView.setVisibility(View.GONE);
            }
        } else {
            holder.imgAddPicture.setVisibility(View.GONE);
            holder.imageView.setVisibility(View.VISIBLE);
            ImageItem image = items.get(position);
            String path = image.getPath();
            if (!TextUtils.isEmpty(image.getLocalPath())) {
                ToolFresco.glideDisplayLocalImage(activity, path, holder.imageView);
            } else {
                ToolFresco.glideDisplayImage(activity, path, holder.imageView);
            }
        }

        return convertView;
    }

    private static class ViewHolder {
        private ImageView imageView, imgAddPicture;
    }

}
