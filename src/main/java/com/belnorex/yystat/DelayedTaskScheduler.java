/*
 * Keeps two Runnables that each clear the shared event counter and then ask YYStatService to flush
 * events, the save one passing false and the upload one passing true, together with a Handler
 * bound to the main Looper.
 */
package com.belnorex.yystat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

final class DelayedTaskScheduler {
	private Context context;

	DelayedTaskScheduler(Context context) {
		// Only the application context is kept, so the scheduler does not hold on to a
		// shorter-lived caller context.
		this.context = context.getApplicationContext();
		delaySaveRunnable = new Runnable() {
			@Override
			public void run() {
				new StringBuilder("delaySaveRun run->eventCount=").append(eventCount);
				flush(false);
			}
		};

		delayUploadRunnable = new Runnable() {
			@Override
			public void run() {
				new StringBuilder("delayUploadRun run->eventCount=").append(eventCount);
				flush(true);
			}
		};
	}

	Handler handler = new Handler(Looper.getMainLooper());
	int eventCount = 0;
	Runnable delaySaveRunnable;
	Runnable delayUploadRunnable;

	final void flush(boolean immediately) {
		// The counter is zeroed before the service call, whichever runnable triggered it.
		eventCount = 0;
		YYStatService.flushEvents(context, immediately);
	}
}
