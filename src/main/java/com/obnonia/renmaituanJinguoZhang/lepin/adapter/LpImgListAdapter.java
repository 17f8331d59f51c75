/*
 * Lists a product's detail photos top to bottom, each scaled to nearly full screen width with its
 * height kept in proportion from the photo's stored size. bindData must supply a list before the
 * adapter is attached, since getCount reads its size directly.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.MallDetailPhotoEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;

import java.util.List;

public class LpImgListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater layoutInflater;
    private List<MallDetailPhotoEntity> result;
    /**
     * Screen metrics read once in the constructor, giving the width every image is fitted to.
     */
    protected DisplayMetrics dm;

    public LpImgListAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        dm = context.getResources().getDisplayMetrics();
    }

    /**
     * 绑定数据
     */
    public void bindData(List<MallDetailPhotoEntity> result) {
        // Stores the reference only; a later redraw needs notifyDataSetChanged.
        this.result = result;
    }

    @Override
    public int getCount() {
        return result.size();
    }

    @Override
    public Object getItem(int position) {
        return result.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        UserHolder holder = null;
        if (view == null) {
            holder = new UserHolder();
            view = this.layoutInflater.inflate(R.layout.adapter_detail_image, null);
            holder.iv = (ImageView) view.findViewById(R.id.iv);
            view.setTag(holder);
        } else {
            holder = (UserHolder) view.getTag();
        }
        MallDetailPhotoEntity entity = result.get(position);
        // Example: a 1080-pixel screen gives width 1060, and an 800x600 photo then scales to 600 *
        // 1060 / 800 = 795 pixels high.
        int displayWidth = dm.widthPixels - 20;
        //图片宽度是屏幕宽度-20的margin,按照宽拉伸图片
        int displayHeight = (int) (entity.getPhotoHeight() * displayWidth * 1.0f / entity.getPhotoWidth());
        // A non-positive height, such as one from missing photo sizes, falls back to the overload
        // without explicit dimensions.
        if (displayHeight > 0) {
            ToolFresco.glideLepinBigImg(context, entity.getPhotoUrl(), R.mipmap.default_square, holder.iv,displayWidth, displayHeight);
        } else {
            ToolFresco.glideLepinBigImg(context, entity.getPhotoUrl(), R.mipmap.default_square, holder.iv);
        }
        return view;
    }

    class UserHolder {
        private ImageView iv;
    }

}
