/*
 * Draws a four-step progress header and colors it to show how far the process has got. initView
 * inflates the header once and keeps its step circles, step captions and connector segments.
 * setProcess(n) then paints steps 1 to n and the segments between them green. setProcess never
 * restores the layout's first colors, so a lower value after a higher one leaves the higher steps
 * green.
 */
package com.obnonia.renmaituanJinguoZhang.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.App;
import com.obnonia.renmaituanJinguoZhang.R;

public class TaxiRegisterProcessView extends LinearLayout {

    /**
     * Circles of steps one to four; a reached step gets the bg_circle_grenn background and white
     * text.
     */
    private TextView step_one_circie;
    private TextView step_two_circie;
    private TextView step_three_circie;
    private TextView step_four_circie;
    /**
     * Captions of each step; a reached step's caption turns taxi_green_color.
     */
    private TextView step_one_msg;
    private TextView step_two_msg;
    private TextView step_three_msg;
    private TextView step_four_msg;
    /**
     * Connector segments, two per step. setProcess treats vLineN2 and vLine(N+1)1 as the two
     * halves of the link between step N and step N+1, turning both green once step N+1 is reached.
     * vLine11 and vLine42 are never recolored and keep the layout's color.
     */
    private View vLine11;
    private View vLine12;
    private View vLine21;
    private View vLine22;
    private View vLine31;
    private View vLine32;
    private View vLine41;
    private View vLine42;

    public TaxiRegisterProcessView(Context context) {
        super(context);
        initView();
    }

    public TaxiRegisterProcessView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TaxiRegisterProcessView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Called from every constructor; the header is inflated without a parent and added as a child
     * with default LinearLayout params, so all references are resolved before any setProcess call.
     */
    private void initView() {
        View activity_taxi_step_top = LayoutInflater.from(getContext()).inflate(R.layout.activity_taxi_step_top, null, false);
        step_one_circie = ((TextView)  activity_taxi_step_top.findViewById(R.id.step_one_circie));
        step_two_circie = ((TextView) activity_taxi_step_top.findViewById(R.id.step_two_circie));
        step_three_circie = ((TextView)  activity_taxi_step_top.findViewById(R.id.step_three_circie));
        step_four_circie = ((TextView)  activity_taxi_step_top.findViewById(R.id.step_four_circie));
        step_one_msg = ((TextView)  activity_taxi_step_top.findViewById(R.id.step_one_msg));
        step_two_msg = ((TextView)  activity_taxi_step_top.findViewById(R.id.step_two_msg));
        step_three_msg = ((TextView)  activity_taxi_step_top.findViewById(R.id.step_three_msg));
        step_four_msg = ((TextView)  activity_taxi_step_top.findViewById(R.id.step_four_msg));
        vLine11 = activity_taxi_step_top.findViewById(R.id.vLine11);
        vLine12 = activity_taxi_step_top.findViewById(R.id.vLine12);
        vLine21 = activity_taxi_step_top.findViewById(R.id.vLine21);
        vLine22 = activity_taxi_step_top.findViewById(R.id.vLine22);
        vLine31 = activity_taxi_step_top.findViewById(R.id.vLine31);
        vLine32 = activity_taxi_step_top.findViewById(R.id.vLine32);
        vLine41 = activity_taxi_step_top.findViewById(R.id.vLine41);
        vLine42 = activity_taxi_step_top.findViewById(R.id.vLine42);
        addView(activity_taxi_step_top);
    }

    /**
     * Paints steps 1 through process cumulatively; each case repeats the work of the one below it
     * instead of falling through. Example: 3 greens circles and captions one to three plus
     * vLine12, vLine21, vLine22 and vLine31, while step four, vLine32 and vLine41 keep their prior
     * look. Values outside 1 to 4 match no case and change nothing. Nothing is reset first, so
     * setProcess(1) after setProcess(3) still shows three green steps.
     */
    public void setProcess(int process) {
        switch (process) {
            case 1:
                step_one_circie.setBackgroundResource(R.drawable.bg_circle_grenn);
                // Colors are read from App.app's resources on every call rather than from this
                // view's context, so that object must be set before setProcess runs.
                step_one_circie.setTextColor(App.app.getResources().getColor(R.color.white_color));
                step_one_msg.setTextColor(App.app.getResources().getColor(R.color.taxi_green_color));
                break;
            case 2:
                step_one_circie.setBackgroundResource(R.drawable.bg_circle_grenn);
                step_one_circie.setTextColor(App.app.getResources().getColor(R.color.white_color));
                step_two_circie.setBackgroundResource(R.drawable.bg_circle_grenn);
                step_two_circie.setTextColor(App.app.getResources().getColor(R.color.white_color));
                step_one_msg.setTextColor(App.app.getResources().getColor(R.color.taxi_green_color));
                step_two_msg.setTextColor(App.app.getResources().getColor(R.color.taxi_green_color));
                // Reaching step two links it to step one through both halves of that segment.
                vLine12.setBackgroundColor(App.app.getResources().getColor(R.color.taxi_green_color));
                vLine21.setBackgroundColor(App.app.getResources().getColor(R.color.taxi_green_color));
                break;
            case 3:
                step_one_circie.setBackgroundResource(R.drawable.bg_circle_grenn);
                step_one_circie.setTextColor(App.app.getResources().getColor(R.color.white_color));
                step_two_circie.setBackgroundResource(R.drawable.bg_circle_grenn);
                step_two_circie.setTextColor(App.app.getResources().getColor(R.color.white_color));
                step_three_circie.setBackgroundResource(R.drawable.bg_circle_grenn);
                step_three_circie.setTextColor(App.app.getResources().getColor(R.color.white_color));
                step_one_msg.setTextColor(App.app.getResources().getColor(R.color.taxi_green_color));
                step_two_msg.setTextColor(App.app.getResources().getColor(R.color.taxi_green_color));
                step_three_msg.setTextColor(App.app.getResources().getColor(R.color.taxi_green_color));
                vLine12.setBackgroundColor(App.app.getResources().getColor(R.color.taxi_green_color));
                vLine21.setBackgroundColor(App.app.getResources().getColor(R.color.taxi_green_color));
                vLine22.setBackgroundColor(App.app.getResources().getColor(R.color.taxi_green_color));
                // vLine22 and vLine31 together make the link from step two to step three.
                vLine31.setBackgroundColor(App.app.getResources().getColor(R.color.taxi_green_color));
                break;
            case 4:
                step_one_circie.setBackgroundResource(R.drawable.bg_circle_grenn);
                step_one_circie.setTextColor(App.app.getResources().getColor(R.color.white_color));
                step_two_circie.setBackgroundResource(R.drawable.bg_circle_grenn);
                step_two_circie.setTextColor(App.app.getResources().getColor(R.color.white_color));
                step_three_circie.setBackgroundResource(R.drawable.bg_circle_grenn);
                step_three_circie.setTextColor(App.app.getResources().getColor(R.color.white_color));
                step_four_circie.setBackgroundResource(R.drawable.bg_circle_grenn);
                step_four_circie.setTextColor(App.app.getResources().getColor(R.color.white_color));
                step_one_msg.setTextColor(App.app.getResources().getColor(R.color.taxi_green_color));
                step_two_msg.setTextColor(App.app.getResources().getColor(R.color.taxi_green_color));
                step_three_msg.setTextColor(App.app.getResources().getColor(R.color.taxi_green_color));
                step_four_msg.setTextColor(App.app.getResources().getColor(R.color.taxi_green_color));
                vLine12.setBackgroundColor(App.app.getResources().getColor(R.color.taxi_green_color));
                vLine21.setBackgroundColor(App.app.getResources().getColor(R.color.taxi_green_color));
                vLine22.setBackgroundColor(App.app.getResources().getColor(R.color.taxi_green_color));
                vLine31.setBackgroundColor(App.app.getResources().getColor(R.color.taxi_green_color));
                // The last case adds vLine32 and vLine41, the link into step four; vLine42 after
                // step four stays as laid out.
                vLine32.setBackgroundColor(App.app.getResources().getColor(R.color.taxi_green_color));
                vLine41.setBackgroundColor(App.app.getResources().getColor(R.color.taxi_green_color));
                break;
        }
    }
}
