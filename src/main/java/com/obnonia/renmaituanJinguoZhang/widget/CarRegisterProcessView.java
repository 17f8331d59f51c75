/*
 * Step indicator for car registration that inflates its own layout and turns completed steps
 * green. setProcess relies on switch fall-through, so a higher step also colours every lower one.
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

public class CarRegisterProcessView extends LinearLayout {
    private TextView step_one_circie, step_two_circie, step_four_circie;
    private TextView step_one_msg, step_two_msg, step_four_msg;
    private View vLine11, vLine12, vLine21, vLine22, vLine32, vLine41, vLine42;

    public CarRegisterProcessView(Context context) {
        super(context);
        initView();
    }

    public CarRegisterProcessView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CarRegisterProcessView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflated with a null root and then added, so the layout's root becomes a child of this
     * LinearLayout; all three constructors call this, and setProcess needs these views to be set.
     */
    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.activity_car_step_top, null, false);
        step_one_circie = view.findViewById(R.id.step_one_circie);
        step_two_circie = view.findViewById(R.id.step_two_circie);
        step_four_circie = view.findViewById(R.id.step_four_circie);
        step_one_msg = view.findViewById(R.id.step_one_msg);
        step_two_msg = view.findViewById(R.id.step_two_msg);
        step_four_msg = view.findViewById(R.id.step_four_msg);
        vLine11 = view.findViewById(R.id.vLine11);
        vLine12 = view.findViewById(R.id.vLine12);
        vLine21 = view.findViewById(R.id.vLine21);
        vLine22 = view.findViewById(R.id.vLine22);
        vLine41 = view.findViewById(R.id.vLine41);
        vLine42 = view.findViewById(R.id.vLine42);
        addView(view);
    }

    /**
     * Example: process 3 turns step four and vLine41 green, falls into case 2 for step two and
     * lines vLine12 and vLine21, then into case 1 for step one. Any other value changes nothing,
     * and nothing here restores a step's earlier look, so lowering the value leaves earlier greens
     * in place.
     */
    public void setProcess(int process) {
        switch (process) {
            case 3:
                step_four_circie.setBackgroundResource(R.drawable.bg_circle_grenn);
                // Colours come from App.app's resources, not from this view's context.
                step_four_circie.setTextColor(App.app.getResources().getColor(R.color.white_color));
                step_four_msg.setTextColor(App.app.getResources().getColor(R.color.taxi_green_color));
                vLine41.setBackgroundColor(App.app.getResources().getColor(R.color.taxi_green_color));
            case 2:
                step_two_circie.setBackgroundResource(R.drawable.bg_circle_grenn);
                step_two_circie.setTextColor(App.app.getResources().getColor(R.color.white_color));
                step_two_msg.setTextColor(App.app.getResources().getColor(R.color.taxi_green_color));
                vLine12.setBackgroundColor(App.app.getResources().getColor(R.color.taxi_green_color));
                vLine21.setBackgroundColor(App.app.getResources().getColor(R.color.taxi_green_color));
            case 1:
                step_one_circie.setBackgroundResource(R.drawable.bg_circle_grenn);
                step_one_circie.setTextColor(App.app.getResources().getColor(R.color.white_color));
                step_one_msg.setTextColor(App.app.getResources().getColor(R.color.taxi_green_color));
                break;
        }
    }
}
