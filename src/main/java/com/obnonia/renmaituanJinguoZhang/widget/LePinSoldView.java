/*
 * Shows up to five round TextView markers from one inflated layout. setSoldVisible decides how
 * many of them show, counting from the first, and setProcess gives exactly one of them a filled
 * background while the rest keep a bordered one. The two calls change different properties, so
 * they can be made in either order and each keeps the other's effect.
 */
package com.obnonia.renmaituanJinguoZhang.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;

public class LePinSoldView extends LinearLayout {

    /**
     * The five markers in display order; setSoldVisible counts from mOneIv and setProcess numbers
     * them 1 to 5 in this same order.
     */
    private TextView mOneIv;
    private TextView mTwoIv;
    private TextView mThreeIv;
    private TextView mFourIv;
    private TextView mFiveIv;

    public LePinSoldView(Context context) {
        super(context);
        initView();
    }

    public LePinSoldView(Context context,@Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LePinSoldView(Context context,@Nullable AttributeSet attrs,int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Called from every constructor. The layout is inflated without a parent, so the layout params
     * on its root are not applied, and addView attaches it with this LinearLayout's default
     * params; the marker fields are resolved before it is added.
     */
    private void initView() {
        View sold_view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_sold_view, null, false);
        mOneIv = (TextView) sold_view.findViewById(R.id.one_iv);
        mTwoIv = (TextView) sold_view.findViewById(R.id.two_iv);
        mThreeIv = (TextView) sold_view.findViewById(R.id.three_iv);
        mFourIv = (TextView) sold_view.findViewById(R.id.four_iv);
        mFiveIv = (TextView) sold_view.findViewById(R.id.five_iv);
        addView(sold_view);
    }


    /**
     * Shows the first cityNum markers and hides the rest with GONE, so hidden ones take no space;
     * for example 3 leaves one, two and three visible and four and five gone. A value outside 0 to
     * 5 matches no case and leaves every marker as it was.
     */
    public void setSoldVisible(int cityNum){
        switch (cityNum) {
            case 0:
                mOneIv.setVisibility(GONE);
                mTwoIv.setVisibility(GONE);
                mThreeIv.setVisibility(GONE);
                mFourIv.setVisibility(GONE);
                mFiveIv.setVisibility(GONE);
                break;
            case 1:
                mOneIv.setVisibility(VISIBLE);
                mTwoIv.setVisibility(GONE);
                mThreeIv.setVisibility(GONE);
                mFourIv.setVisibility(GONE);
                mFiveIv.setVisibility(GONE);
                break;
            case 2:
                mOneIv.setVisibility(VISIBLE);
                mTwoIv.setVisibility(VISIBLE);
                mThreeIv.setVisibility(GONE);
                mFourIv.setVisibility(GONE);
                mFiveIv.setVisibility(GONE);
                break;
            case 3:
                mOneIv.setVisibility(VISIBLE);
                mTwoIv.setVisibility(VISIBLE);
                mThreeIv.setVisibility(VISIBLE);
                mFourIv.setVisibility(GONE);
                mFiveIv.setVisibility(GONE);
                break;
            case 4:
                mOneIv.setVisibility(VISIBLE);
                mTwoIv.setVisibility(VISIBLE);
                mThreeIv.setVisibility(VISIBLE);
                mFourIv.setVisibility(VISIBLE);
                mFiveIv.setVisibility(GONE);
                break;
            case 5:
                mOneIv.setVisibility(VISIBLE);
                mTwoIv.setVisibility(VISIBLE);
                mThreeIv.setVisibility(VISIBLE);
                mFourIv.setVisibility(VISIBLE);
                mFiveIv.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * Unlike setSoldVisible this is not cumulative: for example 4 fills only the fourth marker and
     * the first three stay bordered. Any value outside 1 to 5, such as 0, leaves all five bordered
     * after the reset.
     */
    public void setProcess(int process) {
        // reset all to the bordered background, then fill only the current step
        mOneIv.setBackgroundResource(R.drawable.bg_circle_gray_border);
        mTwoIv.setBackgroundResource(R.drawable.bg_circle_gray_border);
        mThreeIv.setBackgroundResource(R.drawable.bg_circle_gray_border);
        mFourIv.setBackgroundResource(R.drawable.bg_circle_gray_border);
        mFiveIv.setBackgroundResource(R.drawable.bg_circle_gray_border);
        switch (process){
            case 1:
                mOneIv.setBackgroundResource(R.drawable.bg_circle_gray);
                break;
            case 2:
                mTwoIv.setBackgroundResource(R.drawable.bg_circle_gray);
                break;
            case 3:
                mThreeIv.setBackgroundResource(R.drawable.bg_circle_gray);
                break;
            case 4:
                mFourIv.setBackgroundResource(R.drawable.bg_circle_gray);
                break;
            case 5:
                mFiveIv.setBackgroundResource(R.drawable.bg_circle_gray);
                break;
        }
    }
}
