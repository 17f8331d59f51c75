/*
 * Builds banner slides for HomeAdsListEntity items on BaseIndicaorBanner. The entity's content
 * string serves two roles: the title hook shows it as text, and the item-view hook treats it as
 * the image path. That path is used as is when it contains "http" and is otherwise prefixed with
 * CommonUrl.BASEIMGURL. Each slide is the full screen width at a 640:300 proportion and is loaded
 * through Glide at that size.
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
import com.obnonia.renmaituanJinguoZhang.lepin.entity.HomeAdsListEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.widget.banner.base.BaseIndicaorBanner;
import com.obnonia.renmaituanJinguoZhang.widget.bottomtab.utils.ViewFindUtils;

public class LepinDigitalBanner extends BaseIndicaorBanner<HomeAdsListEntity, LepinDigitalBanner> {

    private ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#555555"));

    public LepinDigitalBanner(Context context) {
        this(context, null, 0);
    }

    public LepinDigitalBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LepinDigitalBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onTitleSlect(TextView tv, int position) {
        final HomeAdsListEntity item = list.get(position);
        // Shows the same content string that onCreateItemView uses as the image path.
        tv.setText(item.getContent());
    }

    @Override
    public View onCreateItemView(int position) {
        View inflate = View.inflate(context, R.layout.adapter_simple_image, null);
        ImageView iv = (ImageView) ViewFindUtils.find(inflate, R.id.iv);

        int itemWidth = dm.widthPixels;
        // Integer width times 300, then float division by 640, truncated: 1080 gives 506.25, so
        // 506; 720 gives 337.5, so 337.
        int itemHeight = (int) (itemWidth * 300 * 1.0f / 640);

        // FIT_XY together with the fixed pixel params keeps each slide at the exact computed size
        // regardless of the source image.
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        iv.setLayoutParams(new LinearLayout.LayoutParams(
                itemWidth, itemHeight));

        final HomeAdsListEntity item = list.get(position);

        String pathth = "";
        // When isNotEmpty rejects the content, pathth stays empty and is still handed to Glide.
        if (ToolValidate.isNotEmpty(item.getContent())) {
            if (item.getContent().contains("http")) {
                pathth = item.getContent();
            } else {
                pathth = CommonUrl.BASEIMGURL + item.getContent();
            }
        }

        // override decodes to the slide's size, centerCrop fills it, and default_img appears while
        // loading and on failure.
        Glide.with(context)
                .load(pathth)
                .override(itemWidth, itemHeight)
                .centerCrop()
                .error(R.mipmap.default_img)
                .placeholder(R.mipmap.default_img)
                .into(iv);
        return inflate;
    }
}
