/*
 * Checks ToolDate and DateUtil conversions between server stamps, milliseconds, seconds and
 * display strings. The default time zone is fixed to Asia/Shanghai, so the expected wall-clock
 * texts hold on any machine. setUp sets the zone and tearDown restores it, because
 * TimeZone.setDefault changes it for the whole JVM and for every later test.
 */
package com.obnonia.renmaituanJinguoZhang.util;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.Calendar;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The time formats of the order, trip and booking screens (in the zone of the phone). */
public class ToolDateTest {

    /**
     * The default zone from before the test, restored in tearDown.
     */
    private TimeZone zone;

    @Before
    public void setUp() {
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void serverTimesAsTheListsShowThem() {
        // order lists: the server's zoned stamps, or milliseconds
        assertEquals("2017-06-01 08:30", ToolDate.zoneToYYYYMMDDHHMM("2017-06-01T00:30:00.000+00:00"));
        // 1496277000000 ms is the same instant as the zoned string above, 00:30 UTC, which reads
        // 08:30 at UTC+8; text that is neither form comes back unchanged.
        assertEquals("2017-06-01 08:30", ToolDate.zoneToYYYYMMDDHHMM("1496277000000"));
        assertEquals("昨天", ToolDate.zoneToYYYYMMDDHHMM("昨天"));
        // trips and comments: milliseconds; points list: seconds
        assertEquals("2017-06-01 08:30", ToolDate.getCarOeder(1496277000000L));
        // The same instant given in seconds, 1496277000, formats the same way.
        assertEquals("2017-06-01 08:30", ToolDate.getLongToYYYYMMDDHHMM(1496277000L));
        assertEquals("2017.06.01", ToolDate.getDateByYYYYMMDD(1496277000000L, "yyyy.MM.dd"));
    }

    @Test
    public void durationsOfTheRideScreens() {
        // waiting time, counted in milliseconds
        assertEquals("00:01:05", ToolDate.gLongToHHMMSS(65000));
        // 90000000 ms is 25 hours, and the hours are not wrapped at 24.
        assertEquals("25:00:00", ToolDate.gLongToHHMMSS(90000000L));
        // navigation's remaining time, in seconds
        assertEquals("1h20min", ToolDate.getFormatedTimeTwoValueEng(4800));
        // 4800 s is 80 minutes, shown as 1h20min, while 61 s shows as 2min, so a started minute
        // counts as a whole one.
        assertEquals("2min", ToolDate.getFormatedTimeTwoValueEng(61));
    }

    @Test
    public void datesTheFormsSendAndTheLotteryCounts() {
        // licence dates are picked as text and sent as milliseconds
        assertEquals("2015-03-09", ToolDate.getDateByYYYYMMDD(ToolDate.strMillsDate("2015-03-09")));
        // a booking is sent as the milliseconds of its "yyyy-MM-dd HH:mm:ss" time
        assertEquals("1496277059000", ToolDate.getTime("2017-06-01 08:30:59", 1));
        // lottery issues run on over the year's end
        assertEquals("20180101", ToolDate.getNextDay("20171231", "1"));
        // maxAndMinDate is true when the first date is later than the second.
        assertTrue(ToolDate.maxAndMinDate("2017-06-02", "2017-06-01"));
        assertEquals("2017-12-01", DateUtil.getNextDate("2017-11-30"));
        // a driver's bill of December ends with the year
        Calendar end = Calendar.getInstance();
        // getStartAndEndByMonth returns start and end milliseconds joined by a comma; the end, at
        // index 1, is read back in the Shanghai zone.
        end.setTimeInMillis(Long.parseLong(DateUtil.getStartAndEndByMonth(2017, 12).split(",")[1]));
        assertEquals(31, end.get(Calendar.DAY_OF_MONTH));
        assertEquals(23, end.get(Calendar.HOUR_OF_DAY));
    }
}
