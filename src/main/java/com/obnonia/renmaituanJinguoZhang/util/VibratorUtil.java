package com.obnonia.renmaituanJinguoZhang.util;

import android.content.Context;
import android.os.Vibrator;

public class VibratorUtil {
    /**
     * @param mContext 上下文
     * @param milliseconds   震动的时长，单位是毫秒
     */
    public static void Vibrate(Context mContext, long milliseconds) {
        Vibrator vib = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        vib.vibrate(milliseconds);
    }
    //pattern           震动频率数组，{} 里边的是通过数组来表示手机震动的效果，会交替重复
    //isRepeat          是否重复，false不重复,true为一直重复
    /**
     * 以固定频率震动，比如音乐的节奏
     *
     * @param mContext 上下文
     * @param pattern  震动数组，{} 里边的是通过数组来表示手机震动的效果，会交替重复
     * @param isRepeat 是否重复
     */
    public static void Vibrate(Context mContext, long[] pattern, boolean isRepeat) {
        Vibrator vib = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        // Repeat index 1 loops from the second entry, so the leading delay runs once. -1 plays the
        // pattern a single time.
        vib.vibrate(pattern, isRepeat ? 1 : -1);
    }
}
