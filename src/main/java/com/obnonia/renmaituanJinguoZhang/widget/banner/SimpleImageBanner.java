/*
 * Builds shop banner slides from ShopBannerItem entries on BaseIndicaorBanner. The title hook
 * shows the item's name, while each slide takes the item's icon as its image path. That path is
 * used unchanged when it contains "http" and is otherwise appended to CommonUrl.BASEIMGURL. Slides
 * span the screen width at a 640:300 proportion, and Glide loads them at that size with
 * default_square as placeholder and error image.
 */
package com.obnonia.renmaituanJinguoZhang.widget.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.common.CommonUrl;
import com.obnonia.renmaituanJinguoZhang.shop.entity.ShopBannerItem;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.widget.banner.base.BaseIndicaorBanner;
import com.obnonia.renmaituanJinguoZhang.widget.bottomtab.utils.ViewFindUtils;

/**
 * Description:商铺广告页
 */
public class SimpleImageBanner extends BaseIndicaorBanner<ShopBannerItem, SimpleImageBanner> {

    private ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#555555"));

    public SimpleImageBanner(Context context) {
        this(context, null, 0);
    }

    public SimpleImageBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleImageBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onTitleSlect(TextView tv, int position) {
        // position must be a valid index into the inherited list.
        final ShopBannerItem item = list.get(position);
        tv.setText(item.getName());
    }

    @Override
    public View onCreateItemView(int position) {
        View inflate = View.inflate(context, R.layout.adapter_simple_image, null);
        ImageView iv = (ImageView) ViewFindUtils.find(inflate, R.id.iv);

        int itemWidth = dm.widthPixels;
        // For a 1080-pixel width, 1080 * 300 = 324000 as an int; times 1.0f and divided by 640
        // that gives 506.25, which is cast down to 506.
        int itemHeight = (int) (itemWidth * 300 * 1.0f / 640);

        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        // Pinning the image view to these pixels keeps slide heights equal across items.
        iv.setLayoutParams(new LinearLayout.LayoutParams(
                itemWidth, itemHeight));

        ShopBannerItem item = list.get(position);
        String pathth = "";
        // An icon that isNotEmpty rejects leaves pathth empty, and that empty path still goes to
        // Glide.
        if (ToolValidate.isNotEmpty(item.getIcon())) {
            if (item.getIcon().contains("http")) {
                pathth = item.getIcon();
            } else {
                pathth = CommonUrl.BASEIMGURL + item.getIcon();
            }
        }

        // override sets the decode to the slide size before centerCrop, and default_square covers
        // both loading and failed loads.
        Glide.with(context)
                .load(pathth)
                .override(itemWidth, itemHeight)
                .centerCrop()
                .error(R.mipmap.default_square)
                .placeholder(R.mipmap.default_square)
                .into(iv);
        return inflate;
    }
}
