/*
 * Builds the slides of an image banner over a list of AdvBean items by overriding two hooks of
 * BaseIndicaorBanner, which supplies the inherited list, context and dm fields. Each slide
 * inflates a simple image layout and fixes its image view to the full screen width at a 640:340
 * proportion. It then loads the item's url, prefixed with CommonUrl.BASEIMGURL, through Glide. The
 * title hook writes the item's name into the given TextView.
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
import com.obnonia.renmaituanJinguoZhang.shop.entity.AdvBean;
import com.obnonia.renmaituanJinguoZhang.widget.banner.base.BaseIndicaorBanner;
import com.obnonia.renmaituanJinguoZhang.widget.bottomtab.utils.ViewFindUtils;

/**
 * Description:商品详情页顶部banner
 */
public class CommodityDetailBanner extends BaseIndicaorBanner<AdvBean, CommodityDetailBanner> {

    private ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#555555"));

    public CommodityDetailBanner(Context context) {
        this(context, null, 0);
    }

    public CommodityDetailBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommodityDetailBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onTitleSlect(TextView tv, int position) {
        // position must be a valid index into the inherited list.
        final AdvBean item = list.get(position);
        tv.setText(item.getName());
    }

    @Override
    public View onCreateItemView(int position) {
        View inflate = View.inflate(context, R.layout.adapter_simple_image, null);
        ImageView iv = (ImageView) ViewFindUtils.find(inflate, R.id.iv);

        int itemWidth = dm.widthPixels;
        // Width times 340 is computed in int, then scaled as a float by 1/640 and truncated, so a
        // 1080-pixel width gives 573.75, which becomes 573.
        int itemHeight = (int) (itemWidth * 340 * 1.0f / 640);

        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        // Pinning the view to these exact pixels keeps every slide the same height whatever the
        // source image size.
        iv.setLayoutParams(new LinearLayout.LayoutParams(
                itemWidth, itemHeight));

        AdvBean item = list.get(position);

        // The url is appended to the base URL with no separator. override decodes at the slide
        // size, centerCrop fills it, and default_img shows while loading and on failure.
        Glide.with(context)
                .load(CommonUrl.BASEIMGURL + item.getUrl())
                .override(itemWidth, itemHeight)
                .centerCrop()
                .error(R.mipmap.default_img)
                .placeholder(R.mipmap.default_img)
                .into(iv);
        return inflate;
    }
}
