/*
 * Product-detail image banner. The indicator banner base calls onCreateItemView per page and
 * onTitleSlect for the caption, and both index the inherited list by position. A page inflates the
 * simple image layout. Only when itemHeight is positive does it load CommonUrl.BASEIMGURL plus the
 * entry's url through Glide, centre-cropped, with the default image as placeholder and error
 * image.
 */
package com.obnonia.renmaituanJinguoZhang.widget.banner.loopviewpager;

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
import com.obnonia.renmaituanJinguoZhang.me.entity.AddCommodityInfoBean;
import com.obnonia.renmaituanJinguoZhang.widget.bottomtab.utils.ViewFindUtils;
import com.obnonia.renmaituanJinguoZhang.widget.banner.base.BaseIndicaorBanner;

public class ProductDetailBanner extends BaseIndicaorBanner<AddCommodityInfoBean.CommodityInfoImageListEntity, ProductDetailBanner> {


    private ColorDrawable colorDrawable;

    public ProductDetailBanner(Context context) {
        this(context, null, 0);
    }

    public ProductDetailBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductDetailBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        colorDrawable = new ColorDrawable(Color.parseColor("#555555"));
    }

    @Override
    public void onTitleSlect(TextView tv, int position) {
        AddCommodityInfoBean.CommodityInfoImageListEntity item = list.get(position);
        tv.setText(item.getName());
    }

    @Override
    public View onCreateItemView(int position) {
        View inflate = View.inflate(context, R.layout.adapter_simple_image, null);
        AddCommodityInfoBean.CommodityInfoImageListEntity item = list.get(position);
        ImageView iv = ViewFindUtils.find(inflate, R.id.iv);
        // When itemHeight is zero or less, the inflated view is returned with no load request, so
        // it shows only what the layout itself provides.
        if (itemHeight > 0) {
            // The url is always prefixed with BASEIMGURL; unlike ShopDetailBanner, an absolute
            // http url is not kept as it is.
            Glide.with(context)
                    .load(CommonUrl.BASEIMGURL + item.getUrl())
                    .centerCrop()
                    .error(R.mipmap.default_img)
                    .placeholder(R.mipmap.default_img)
                    .into(iv);
        }
        return inflate;
    }
}
