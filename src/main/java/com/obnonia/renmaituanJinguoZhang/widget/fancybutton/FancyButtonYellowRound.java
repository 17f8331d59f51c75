/*
 * Sets up a yellow FancyButton in initView, with btn_yellow_nor and btn_yellow_pre for the normal
 * and pressed states, the btn_unable disabled color used by every class here, white medium text,
 * and radius 0.
 */
package com.obnonia.renmaituanJinguoZhang.widget.fancybutton;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.util.PxUtil;

public class FancyButtonYellowRound extends FancyButton {
    
    public FancyButtonYellowRound(Context context) {
        // No styling is done in either constructor; each only forwards to FancyButton.
        super(context);
    }
    
    public FancyButtonYellowRound(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    @Override
    protected void initView() {
        Resources res = getResources();
        this.setBackgroundColor(res.getColor(R.color.btn_yellow_nor ));
        this.setFocusBackgroundColor(res.getColor(R.color.btn_yellow_pre));
        this.setUnableBackgroundColor(res.getColor(R.color.btn_unable));
        this.setTextColor(res.getColor(R.color.white_color));
        this.setTextSize(res.getDimensionPixelSize(R.dimen.com_textsize_medium));
        // Passing 0 skips the dip2px conversion that the Cicle classes use for a radius of 30.
        this.setRadius(0);
        int py = (int) PxUtil.dip2px(getContext(), 6.0f);
        int px = res.getDimensionPixelSize(R.dimen.com_padding_medium_small);
        // px fills left and right and py fills top and bottom, where py is dip2px of 6 truncated
        // by the int cast.
        this.setPadding(px, py, px, py);
    }
    
}
