/*
 * Feeds a grid of picked comment images that ends with an add-picture cell until the image limit
 * is reached. setData stores the caller's list, and getCount computes the cell count and sets
 * isLast together. getView calls getCount itself to find the last position, so the flag is fresh
 * when it is read. Each image cell loads its path through ToolFresco, choosing between a local and
 * a remote loader.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.adapter;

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
 * 描述：添加评价适配器
 **/
@SuppressLint("SimpleDateFormat")
public class AddCommentAdapter extends BaseAdapter {
    private Activity activity;
    /**
     * True when the list is full, so the last cell shows an image instead of the add button. Only
     * getCount updates it.
     */
    private boolean isLast = false;
    private Context mContext;
    /**
     * Must be set through setData before the grid asks for a count, because getCount reads its
     * size.
     */
    private List<ImageItem> items;
    private GridView gridView;

    public AddCommentAdapter(Activity activity, Context context, GridView gridView) {
        this.activity = activity;
        this.mContext = context;
        this.gridView = gridView;
    }
    public void setData(List<ImageItem> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // Below the limit, one extra cell is added for the add button: 3 images give 4 cells, the
        // last being the button. Exactly ConstantUtil.IMAGE_COUNT images give that many cells and
        // no button.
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
        // Valid only for image positions, since the add-button position lies past the end of
        // items.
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
            convertView = View.inflate(mContext,R.layout.item_comment_upload, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.imageView);
            holder.imgAddPicture = (ImageView) convertView.findViewById(R.id.img_add);
            holder.comment_close = (ImageView) convertView.findViewById(R.id.comment_close);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The defaults are reset on each call because recycled views move between image cells and
        // button cells.
        holder.imageView.setImageResource(R.mipmap.default_image);
        holder.imgAddPicture.setImageResource(R.mipmap.add_image);

        // The last cell is the add button unless the list is full, in which case it is an ordinary
        // image cell.
        if (position == getCount() - 1) {
            if (isLast) {
                holder.imgAddPicture.setVisibility(View.GONE);
                holder.imageView.setVisibility(View.VISIBLE);
                holder.comment_close.setVisibility(View.VISIBLE);
                ImageItem image = items.get(position);
                String path = image.getPath();
                // A non-empty local path selects the local loader. Either way, the path passed to
                // the loader is getPath().
                if (!TextUtils.isEmpty(image.getLocalPath())) {
                    ToolFresco.glideDisplayLocalImage(activity, path, holder.imageView);
                } else {
                    ToolFresco.glideDisplayImage(activity,path,holder.imageView);
                }

            } else {
                holder.imgAddPicture.setVisibility(View.VISIBLE);
                holder.imageView.setVisibility(View.GONE);
                holder.comment_close.setVisibility(View.GONE);
            }
        } else {
            holder.imgAddPicture.setVisibility(View.GONE);
            holder.imageView.setVisibility(View.VISIBLE);
            holder.comment_close.setVisibility(View.VISIBLE);
            ImageItem image = items.get(position);
            String path = image.getPath();
            if (!TextUtils.isEmpty(image.getLocalPath())) {
                ToolFresco.glideDisplayLocalImage(activity, path, holder.imageView);
            } else {
                ToolFresco.glideDisplayImage(activity,path,holder.imageView);
            }
        }
        return convertView;
    }

    private static class ViewHolder {
        private ImageView imgAddPicture,imageView,comment_close;
    }

}
