/*
 * Home-screen image banner. The indicator banner base asks onCreateItemView for each page and
 * onTitleSlect for its caption, and both read the entry at that index of the inherited list. Each
 * page inflates the simple image layout, sizes the image to the full screen width at a 640:300
 * ratio, and loads the entry's icon through Glide, with the default image as placeholder and error
 * image.
 */
package com.obnonia.renmaituanJinguoZhang.widget.banner.loopviewpager;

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
import com.obnonia.renmaituanJinguoZhang.home.entity.HomeBannerItem;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.widget.bottomtab.utils.ViewFindUtils;
import com.obnonia.renmaituanJinguoZhang.widget.banner.base.BaseIndicaorBanner;

/**
 * 首页轮播图
 */

public class HomeImageBanner extends BaseIndicaorBanner<HomeBannerItem, HomeImageBanner> {


    private ColorDrawable colorDrawable;

    public HomeImageBanner(Context context) {
        this(context, null, 0);
    }


    public HomeImageBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeImageBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        colorDrawable = new ColorDrawable(Color.parseColor("#555555"));
    }

    @Override
    public void onTitleSlect(TextView tv, int position) {
        HomeBannerItem item = list.get(position);
        tv.setText(item.getName());
    }

    @Override
    public View onCreateItemView(int position) {
        View inflate = View.inflate(context, R.layout.adapter_simple_image, null);
        ImageView iv = ViewFindUtils.find(inflate, R.id.iv);
        int mwidth = dm.widthPixels;
        // Height is 300/640 of the width and is truncated to int: a 1080-pixel-wide screen gives
        // 300 * 1080 / 640 = 506.25, so 506.
        int mheight = (int) (300 * mwidth * 1.0f / 640);
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        iv.setLayoutParams(new LinearLayout.LayoutParams(mwidth, mheight));
        HomeBannerItem item = list.get(position);
        // pth stays empty when the icon is empty, so no base URL is prepended to nothing.
        String pth="";
        if (ToolValidate.isNotEmpty(item.getIcon())){
            // An icon containing "http" anywhere is used unchanged; any other icon is treated as a
            // path and prefixed with CommonUrl.BASEIMGURL.
            if (item.getIcon().contains("http")) {
                pth=item.getIcon();
            } else {
                pth= CommonUrl.BASEIMGURL + item.getIcon();
            }
        }
        // override decodes at the same width and height given to the layout params.
        Glide.with(context)
                .load(pth)
                .override(mwidth, mheight)
                .centerCrop()
                .error(R.mipmap.default_img)
                .placeholder(R.mipmap.default_img)
                .into(iv);
        return inflate;
    }
}
