/*
 * Shares a single one-second tick among several independent users, each identified by a string
 * key. A key set records who has asked for ticks. The first start creates a Timer that posts an
 * EventTimeTicker on the default EventBus right away and then every 1000 ms. When the last key is
 * stopped, the timer is cancelled.
 */
package com.obnonia.renmaituanJinguoZhang.util;

import com.obnonia.renmaituanJinguoZhang.eventEntity.EventTimeTicker;

import de.greenrobot.event.EventBus;

import java.util.HashSet;
import java.util.Timer;
import java.util.TimerTask;

public class TimeTickerUtil {

	public static final String KEY_ADVERTISEMENT = "KEY_ADVERTISEMENT";
	public static final String KEY_ORDER_TRACK_RECORD = "KEY_ORDER_TRACK_RECORD";

	private static volatile TimeTickerUtil instance = null;
	
	/**
	 * Keys form a set, so calling start twice with one key and then stop once ends ticking for
	 * that key.
	 */
	private  HashSet<String> timerKeys = new HashSet<String>();
	private Timer timer = null;

	private TimeTickerUtil() {
	}

	public static TimeTickerUtil getInstace() {
		synchronized (TimeTickerUtil.class) {
			if (instance == null)
				instance = new TimeTickerUtil();
		}
		return instance;
	}

	public synchronized void startTimer(String key) {
		timerKeys.add(key);
		if (timer == null) {
			timer = new Timer();
			// Events are posted from the Timer's own thread, not the UI thread.
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					EventBus.getDefault().post(new EventTimeTicker());
				}
			}, 0, 1000);
		}
	}

	public synchronized void stopTimer(String key) {
		timerKeys.remove(key);
		// A cancelled Timer cannot be rescheduled, so the field is cleared and the next startTimer
		// builds a new one.
		if (timerKeys.isEmpty() && timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	public synchronized boolean isTick(String key) {
		return timerKeys.contains(key);
	}
}
