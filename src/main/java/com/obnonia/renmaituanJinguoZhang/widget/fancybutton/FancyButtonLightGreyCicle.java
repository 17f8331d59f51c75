/*
 * Applies the btn_light_grey colors to a FancyButton with white medium text, btn_unable as the
 * disabled background, and a radius of 30 converted through PxUtil.dip2px, all inside its initView
 * override.
 */
package com.obnonia.renmaituanJinguoZhang.widget.fancybutton;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.util.PxUtil;

public class FancyButtonLightGreyCicle extends FancyButton {
    
    public FancyButtonLightGreyCicle(Context context) {
        // Each constructor forwards to FancyButton with no further setup of its own.
        super(context);
    }
    
    public FancyButtonLightGreyCicle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    @Override
    protected void initView() {
        Resources res = getResources();
        this.setBackgroundColor(res.getColor(R.color.btn_light_grey_normal));
        this.setFocusBackgroundColor(res.getColor(R.color.btn_light_grey_pressed));
        this.setUnableBackgroundColor(res.getColor(R.color.btn_unable));
        this.setTextColor(res.getColor(R.color.white_color));
        this.setTextSize(res.getDimensionPixelSize(R.dimen.com_textsize_medium));
        // The 30 passes through dip2px before the int cast, so the pixel radius depends on the
        // context it converts with, and any fractional part is cut off.
        this.setRadius((int) PxUtil.dip2px(getContext(), 30.0f));
        int py = (int) PxUtil.dip2px(getContext(), 6.0f);
        int px = res.getDimensionPixelSize(R.dimen.com_padding_medium_small);
        // Padding is set last, after the colors, text and radius, using px for left and right and
        // py for top and bottom.
        this.setPadding(px, py, px, py);
    }
    
}
