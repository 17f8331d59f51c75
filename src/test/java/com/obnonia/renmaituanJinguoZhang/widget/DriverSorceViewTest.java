/*
 * Draws a new DriverSorceView into a Canvas subclass that records only drawLine calls, then checks
 * the length of each tick on the scale. The view is first measured and laid out at 400 by 400 px,
 * because its drawing depends on its size.
 */
package com.obnonia.renmaituanJinguoZhang.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The driver's service score gauge: its scale, as drawn when the whole arc is lit. */
@RunWith(RobolectricTestRunner.class)
public class DriverSorceViewTest {

    @Test
    public void theLitScaleHasItsLongTicksAtBothEnds() {
        DriverSorceView gauge = new DriverSorceView(RuntimeEnvironment.getApplication(), null);
        int size = View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY);
        gauge.measure(size, size);
        gauge.layout(0, 0, 400, 400);
        final List<Float> ticks = new ArrayList<>();
        // Each line's startY minus stopY is recorded, in drawing order; every other drawing call
        // goes to the base Canvas.
        gauge.draw(new Canvas() {
            @Override
            public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
                ticks.add(startY - stopY);
            }
        });
        // a new gauge is lit over all 240 degrees; ticks 0, 14, 30, 45 and 59 are long (50 px)
        assertEquals(60, ticks.size());
        for (int i = 0; i < 60; i++) {
            boolean scale = i == 0 || i == 14 || i == 30 || i == 45 || i == 59;
            // Ticks at the five listed indices must be 50 px long and all others 30 px, within
            // 0.01.
            assertEquals("tick " + i, scale ? 50f : 30f, ticks.get(i), 0.01f);
        }
    }
}
