/*
 * Shows the photos of a MallDetailPhotoEntity list as banner slides built on BaseBanner, with no
 * indicator: the indicator hook returns null and the selection hook does nothing. Each slide
 * inflates a simple image layout. Only when the inherited itemHeight is positive does it load the
 * photo through Glide, with centerCrop and with default_img as placeholder and error image. No
 * layout size or decode override is set here.
 */
package com.obnonia.renmaituanJinguoZhang.widget.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.common.CommonUrl;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.MallDetailPhotoEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.widget.banner.base.BaseBanner;
import com.obnonia.renmaituanJinguoZhang.widget.bottomtab.utils.ViewFindUtils;

/**
 * Description:乐拼详情页顶部banner
 */
public class LePinDetailBanner extends BaseBanner<MallDetailPhotoEntity, LePinDetailBanner> {

    private ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#555555"));

    public LePinDetailBanner(Context context) {
        this(context, null, 0);
    }

    public LePinDetailBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LePinDetailBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onTitleSlect(TextView tv, int position) {
        // Reads the entity but writes nothing, so the title view keeps its existing text.
        final MallDetailPhotoEntity entity = list.get(position);
    }

    @Override
    public View onCreateItemView(int position) {
        View inflate = View.inflate(context, R.layout.adapter_simple_image, null);
        MallDetailPhotoEntity item = list.get(position);
        ImageView iv = (ImageView) ViewFindUtils.find(inflate, R.id.iv);

        // When itemHeight is zero or negative, no request is made and the slide shows only what
        // the inflated layout itself holds.
        if (itemHeight > 0) {
            String pathth = "";
            if (ToolValidate.isNotEmpty(item.getPhotoUrl())) {
                // Any path containing "http", including https, is used unchanged. A relative path
                // such as "img/p.jpg" becomes BASEIMGURL + "img/p.jpg". When isNotEmpty rejects
                // the photo URL, pathth stays empty.
                if (item.getPhotoUrl().contains("http")) {
                    pathth = item.getPhotoUrl();
                } else {
                    pathth = CommonUrl.BASEIMGURL + item.getPhotoUrl();
                }
            }
            Glide.with(context)
                    .load(pathth)
                    .centerCrop()
                    .error(R.mipmap.default_img)
                    .placeholder(R.mipmap.default_img)
                    .into(iv);
        }
        return inflate;
    }

    @Override
    public View onCreateIndicator() {
        // Returning null means this banner supplies no indicator view.
        return null;
    }

    @Override
    public void setCurrentIndicator(int position) {

    }
}
