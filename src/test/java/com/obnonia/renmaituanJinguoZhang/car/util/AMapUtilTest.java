/*
 * Checks AMapUtil's texts for distances in metres, durations in seconds and the HH:MM:SS clock;
 * the default locale is swapped for the distance checks and restored in finally so later tests
 * keep theirs.
 */
package com.obnonia.renmaituanJinguoZhang.car.util;

import org.junit.Test;

import java.util.Locale;

import static org.junit.Assert.assertEquals;

/** The distance and time texts of the ride screens (pin title, grab announcement, waiting time). */
public class AMapUtilTest {

    @Test
    public void distancesAndTimesReadAsTheScreensShowThem() {
        Locale before = Locale.getDefault();
        // The CHINA locale fixes the decimal separator as a dot in the kilometre texts.
        Locale.setDefault(Locale.CHINA);
        try {
            // Metres are cut, not rounded: 999.9 shows 999; from 1000 it switches to kilometres
            // with one decimal, 9940 giving 9.9, and at 12500 with none, 12.
            assertEquals("999米", AMapUtil.getFriendlyLength(999.9));
            assertEquals("1.0公里", AMapUtil.getFriendlyLength(1000));
            assertEquals("9.9公里", AMapUtil.getFriendlyLength(9940));
            assertEquals("12公里", AMapUtil.getFriendlyLength(12500));
        } finally {
            Locale.setDefault(before);
        }

        assertEquals("59秒", AMapUtil.getFriendlyTime(59));
        // 754 s is 12.57 minutes, shown as 12, so minutes are cut as well.
        assertEquals("12分钟", AMapUtil.getFriendlyTime(754));
        assertEquals("1小时", AMapUtil.getFriendlyTime(3600));
        assertEquals("1小时5分钟", AMapUtil.getFriendlyTime(3900));

        assertEquals("00:02:05", AMapUtil.getTimeHHMMSS(125));
        assertEquals("01:00:00", AMapUtil.getTimeHHMMSS(3600));
    }
}
