/*
 * Keeps recorded events in a shared in-memory list and drives saving and uploading through the
 * handler of a single DelayedTaskScheduler. onEvent appends a timestamped record and reschedules
 * that handler's runnables. takeEvents lets the flushing side drain the list. init must run first,
 * since onAppStart and onEvent return at once while the scheduler is null.
 */
package com.belnorex.yystat;

import android.content.Context;
import android.os.Handler;

import com.belnorex.yystat.data.BaseData;
import com.belnorex.yystat.data.EventRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Records events in memory. Each event (re)starts a short delay after which the recorded events
 * are saved to the app's files; every UPLOAD_COUNT events, and shortly after the app starts, the
 * saved events are uploaded. Nothing is recorded before init.
 */
public final class YYStat {
	static final String UPLOAD_URL = "http://stat.service.example/yystat/upload";
	private static final int UPLOAD_COUNT = 20;
	private static final long SAVE_DELAY = 10 * 1000;
	private static final long START_UPLOAD_DELAY = 5 * 1000;

	static BaseData baseData;
	private static DelayedTaskScheduler scheduler;
	private static final List<EventRecord> events = new ArrayList<EventRecord>();

	private YYStat() {
	}

	public static void init(Context context, BaseData data) {
		baseData = data;
		// Only the first init creates a scheduler. A later init replaces baseData but keeps the
		// scheduler built from the first context.
		if (scheduler == null) {
			scheduler = new DelayedTaskScheduler(context);
		}
	}

	public static void onAppStart(Context context) {
		if (scheduler == null) {
			return;
		}
		// Removing before posting leaves one pending upload, moved to five seconds after the
		// latest call.
		scheduler.handler.removeCallbacks(scheduler.delayUploadRunnable);
		scheduler.handler.postDelayed(scheduler.delayUploadRunnable, START_UPLOAD_DELAY);
	}

	public static void onEvent(Context context, String eventId, String extra) {
		if (scheduler == null) {
			return;
		}
		synchronized (events) {
			events.add(new EventRecord(eventId, System.currentTimeMillis(), extra));
		}
		Handler handler = scheduler.handler;
		// The pending save is always cancelled first, so a burst of events gives one save ten
		// seconds after the last of them.
		handler.removeCallbacks(scheduler.delaySaveRunnable);
		// With eventCount starting at 0, the 19th event still schedules a save, while the 20th
		// posts delayUploadRunnable for the next handler turn.
		if (++scheduler.eventCount >= UPLOAD_COUNT) {
			handler.removeCallbacks(scheduler.delayUploadRunnable);
			handler.post(scheduler.delayUploadRunnable);
		} else {
			handler.postDelayed(scheduler.delaySaveRunnable, SAVE_DELAY);
		}
	}

	/**
	 * Hands over the events recorded so far and forgets them.
	 */
	static List<EventRecord> takeEvents() {
		synchronized (events) {
			// Copying and clearing under the same lock as onEvent's add puts each event in exactly
			// one batch: this one or the next.
			List<EventRecord> taken = new ArrayList<EventRecord>(events);
			events.clear();
			return taken;
		}
	}
}
