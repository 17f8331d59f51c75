/*
 * Shop-detail image banner. The indicator banner base calls onCreateItemView for each page and
 * onTitleSlect for its caption, and both look up the inherited list at that position. Pages
 * inflate the simple image layout. When itemHeight is positive, the entry's url is resolved and
 * loaded through Glide, centre-cropped, with the default image as placeholder and error image.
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
import com.obnonia.renmaituanJinguoZhang.home.entity.ProductDetailEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.widget.bottomtab.utils.ViewFindUtils;
import com.obnonia.renmaituanJinguoZhang.widget.banner.base.BaseIndicaorBanner;

public class ShopDetailBanner extends BaseIndicaorBanner<ProductDetailEntity.CommodityInfoImageListBean, ShopDetailBanner> {


    private ColorDrawable colorDrawable;

    public ShopDetailBanner(Context context) {
        this(context, null,0);
    }

    public ShopDetailBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopDetailBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        colorDrawable=new ColorDrawable(Color.parseColor("#555555"));
    }

    @Override
    public void onTitleSlect(TextView tv, int position) {
        ProductDetailEntity.CommodityInfoImageListBean item = list.get(position);
        tv.setText(item.getName());
    }

    @Override
    public View onCreateItemView(int position) {
        View inflate = View.inflate(context, R.layout.adapter_simple_image, null);
        ProductDetailEntity.CommodityInfoImageListBean item = list.get(position);
        ImageView iv = ViewFindUtils.find(inflate, R.id.iv);
        int mwidth=dm.widthPixels;
        // With itemHeight zero or below, no image request is made and the view comes back as
        // inflated.
        if (itemHeight > 0) {
            String pth="";
            // An empty url leaves pth empty, so no prefix is added.
            if (ToolValidate.isNotEmpty(item.getUrl())){
                // A url containing "http" is used directly. Otherwise BASEIMGURL is prepended, so
                // "img/a.jpg" becomes BASEIMGURL + "img/a.jpg".
                if (item.getUrl().contains("http")) {
                    pth=item.getUrl();
                } else {
                    pth= CommonUrl.BASEIMGURL + item.getUrl();
                }
            }
            Glide.with(context)
                    .load(pth)
                    .centerCrop()
                    .error(R.mipmap.default_img)
                    .placeholder(R.mipmap.default_img)
                    .into(iv);
        }
        return inflate;
    }
}
