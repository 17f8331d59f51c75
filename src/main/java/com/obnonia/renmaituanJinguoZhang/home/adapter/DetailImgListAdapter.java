/*
 * Shows a list of product description images, each sized to the full screen width with a height
 * scaled from the image's own width and height. getView reads the screen width from DisplayMetrics
 * captured in the constructor and computes the height. It then sets LinearLayout params and loads
 * the URL through ToolFresco, or loads the default image when the height is not positive. bindData
 * must supply the list before the adapter is asked for rows.
 */
package com.obnonia.renmaituanJinguoZhang.home.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.home.entity.ProductDetailEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;

import java.util.List;

public class DetailImgListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater layoutInflater;
    private List<ProductDetailEntity.CommodityInfoDescImageListBean> result;
    /**
     * Captured once at construction, so the row width follows the screen width at that time.
     */
    protected DisplayMetrics dm;


    public DetailImgListAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.dm = context.getResources().getDisplayMetrics();
    }

    public void bindData(List<ProductDetailEntity.CommodityInfoDescImageListBean> result) {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        UserHolder userHolder = null;
        if (convertView == null) {
            userHolder = new UserHolder();
            convertView = layoutInflater.inflate(R.layout.adapter_detail_image, null);
            userHolder.iv = (ImageView) convertView.findViewById(R.id.iv);//图片


            convertView.setTag(userHolder);
        } else {
            userHolder = (UserHolder) convertView.getTag();
        }

        final ProductDetailEntity.CommodityInfoDescImageListBean item = result.get(position);
        //网络获取图片高宽比
        //根据屏幕算出应有高度
        int itemWidth = dm.widthPixels;//返回以像素为单位的屏幕绝对宽度
        // Example: an image 750 wide and 1000 high on a 1080-pixel screen gives 1000 × 1080 / 750
        // = 1440. The 1.0f forces float division, and a width of 0 or less yields 0 instead of
        // dividing by zero.
        int itemHeight = item.getWidth() > 0
                ? (int) (item.getHeight() * itemWidth * 1.0f / item.getWidth()) : 0;//获取合适高度

        if (itemHeight > 0) {
            userHolder.iv.setScaleType(ImageView.ScaleType.FIT_XY);
            // The explicit width and height set the image's box, and FIT_XY stretches the picture
            // to fill exactly that box.
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(itemWidth, itemHeight);
            userHolder.iv.setLayoutParams(param);
            //初始化图片设置
            ToolFresco.glideDetailBigImg(context, item.getUrl(), userHolder.iv, itemWidth, itemHeight);

        } else {
            // A height of zero or less, such as one coming from a zero image height or width,
            // loads the default image instead of the URL.
            userHolder.iv.setScaleType(ImageView.ScaleType.FIT_XY);
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(itemWidth, itemHeight);
            userHolder.iv.setLayoutParams(param);
            //初始化图片设置
            ToolFresco.glideDetailBigDefalutImg(context, userHolder.iv);

        }
        return convertView;
    }

    /**
     * Holder for the single image view, stored in the row's tag.
     */
    class UserHolder {
        private ImageView iv;
    }
}
