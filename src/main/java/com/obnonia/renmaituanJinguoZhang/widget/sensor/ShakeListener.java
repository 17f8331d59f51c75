/*
 * Compares each accelerometer reading with the previous one and treats a large summed jump as a
 * shake, calling randomCure at most once per second. The first reading only seeds the previous
 * values. Subclasses supply randomCure and may use the stored context.
 */
package com.obnonia.renmaituanJinguoZhang.widget.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * Accelerometer listener that calls randomCure() when the phone is shaken: a jump in
 * acceleration above the threshold, at most once per second. The caller registers it with the
 * SensorManager.
 */
public abstract class ShakeListener implements SensorEventListener {

    /** Change of acceleration, summed over the three axes in m/s², that counts as a shake. */
    private static final float SHAKE_THRESHOLD = 15f;
    private static final long MIN_INTERVAL = 1000;

    protected Context context;
    private float lastX, lastY, lastZ;
    private boolean hasLast;
    private long lastShakeTime;

    public ShakeListener(Context context) {
        this.context = context;
    }

    /** Called on a shake. */
    public abstract void randomCure();

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Events from other sensors are ignored; an event with no sensor is still handled.
        if (event.sensor != null && event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
            return;
        }
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        if (hasLast) {
            // For example, going from (0, 0, 9.8) to (10, 2, 3) gives 10+2+6.8 = 18.8, which is
            // above 15 and counts as a shake.
            float delta = Math.abs(x - lastX) + Math.abs(y - lastY) + Math.abs(z - lastZ);
            long now = System.currentTimeMillis();
            if (delta > SHAKE_THRESHOLD && now - lastShakeTime > MIN_INTERVAL) {
                lastShakeTime = now;
                randomCure();
            }
        }
        // Stored on every reading, so delta is always the change from the immediately preceding
        // sample.
        lastX = x;
        lastY = y;
        lastZ = z;
        hasLast = true;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
