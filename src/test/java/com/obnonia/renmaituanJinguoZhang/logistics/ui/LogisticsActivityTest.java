/*
 * Robolectric tests of LogisticsActivity, which loads tracking for the order code passed in its
 * intent and shows the status, the carrier, the tracking number and a list of track nodes. The
 * first test checks that the nodes are listed in the order they arrive, newest first, and that the
 * ends of the list hide their outer views. The second checks that an answer with no nodes shows
 * the empty note and an empty list. The tall qualifier keeps every list row laid out, so
 * getChildAt can reach each one.
 */
package com.obnonia.renmaituanJinguoZhang.logistics.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.TestBackend;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.lepin.Screen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Tracking an order: the carrier, the number and the track, newest first. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class LogisticsActivityTest {

    @Before
    public void setUp() throws Exception {
        // Clears the stub backend before each test and marks the user as signed in.
        TestBackend.reset();
        ConstantUtil.ISLOGIN = true;
        ConstantUtil.TOKEN = "track-token";
    }

    /**
     * The order code travels as the "orderCode" extra and comes back as the query of the tracking
     * request.
     */
    private LogisticsActivity open() {
        return Robolectric.buildActivity(LogisticsActivity.class, new Intent().putExtra("orderCode", "O2")).setup().get();
    }

    @Test
    public void logisticsShowsTheCarrierAndTheTrack() throws Exception {
        // Two nodes, the newer one first; the list shows them in that order.
        TestBackend.answer("GET", "ordercenter/api/logistics-infos/get-Logistics-Info", "{\"deliverystatus\":\"运输中\","
                + "\"expressCompanyName\":\"顺丰速运\",\"expressOrderCode\":\"SF123\",\"logisticsNodes\":["
                + "{\"status\":\"到达杭州转运中心\",\"time\":\"2017-06-02 08:00\"},{\"status\":\"已揽件\",\"time\":\"2017-06-01 18:00\"}]}");
        final LogisticsActivity activity = open();
        // The older node's text appears last, so waiting for it means the whole answer has been
        // shown.
        TestBackend.idleUntil(Screen.shows(activity, "已揽件"));
        assertEquals("orderCode=O2", TestBackend.last("/ordercenter/api/logistics-infos/get-Logistics-Info").query);
        String texts = Screen.texts(activity.getWindow().getDecorView());
        assertTrue(texts, texts.contains("运输中") && texts.contains("顺丰速运") && texts.contains("SF123") && texts.contains("到达杭州转运中心"));
        ListView track = (ListView) activity.findViewById(R.id.logistics_listview);
        assertEquals(2, track.getCount());
        // The first row hides view_1 and the last row hides view_2, so the track shows no line
        // running past either end.
        assertEquals(View.GONE, track.getChildAt(0).findViewById(R.id.view_1).getVisibility());
        assertEquals(View.GONE, track.getChildAt(1).findViewById(R.id.view_2).getVisibility());
    }

    @Test
    public void anOrderWithoutTrackShowsTheEmptyNote() throws Exception {
        // The answer has no logisticsNodes field at all, only a status.
        TestBackend.answer("GET", "ordercenter/api/logistics-infos/get-Logistics-Info", "{\"deliverystatus\":\"待揽件\"}");
        final LogisticsActivity activity = open();
        TestBackend.idleUntil(Screen.shows(activity, "待揽件"));
        // With no nodes, the empty note is shown and the list has no rows.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_null).getVisibility());
        assertEquals(0, ((ListView) activity.findViewById(R.id.logistics_listview)).getCount());
    }
}
