/*
 * Builds banner slides for BannerListEntity items. Each slide inflates banner_item, finds its
 * SimpleDraweeView and passes ToolFresco a URL made of CommonUrl.BASEIMGURL, a slash and the
 * entity's ad image path. The title hook sets no text.
 */
package com.obnonia.renmaituanJinguoZhang.widget.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.common.CommonUrl;
import com.obnonia.renmaituanJinguoZhang.shop.entity.BannerListEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;
import com.obnonia.renmaituanJinguoZhang.widget.banner.base.BaseIndicaorBanner;

public class GameImageBanner extends BaseIndicaorBanner<BannerListEntity, GameImageBanner> {

    /**
     * Set by every constructor. The one- and two-argument forms chain to the three-argument one,
     * which already assigns it, so their own assignments store the same context again.
     */
    private Context mContext;
    private ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#555555"));

    public GameImageBanner(Context context) {
        this(context, null, 0);
        this.mContext=context;
    }

    public GameImageBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.mContext=context;
    }

    public GameImageBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext=context;
    }

    @Override
    public void onTitleSlect(TextView tv, int position) {
        // Reads the entity but writes nothing, so the title view keeps its existing text.
        final BannerListEntity entity = list.get(position);
    }

    @Override
    public View onCreateItemView(int position) {
        View inflate = View.inflate(context, R.layout.banner_item, null);
        SimpleDraweeView iv = (SimpleDraweeView) inflate.findViewById(R.id.iv);
        BannerListEntity item = list.get(position);
        String imgUrl = item.getAdImg();
        // Unlike the inflation above, which uses the inherited context, this call uses mContext.
        // An ad image of "a.jpg" yields BASEIMGURL + "/a.jpg".
        ToolFresco.glideDisplayLocalImage(mContext, CommonUrl.BASEIMGURL+"/"+imgUrl,iv);
        return inflate;
    }
}
