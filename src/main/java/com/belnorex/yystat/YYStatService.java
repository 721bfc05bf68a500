/*
 * Merges the events already saved in a file under the app's files dir with the batch just taken
 * from YYStat, writes the merged list back, and can then upload it. flushEvents takes the batch on
 * the caller's thread and hands the file work to a new thread. Holding the class lock there lets
 * only one flush read or rewrite the file at a time.
 */
package com.belnorex.yystat;

import android.content.Context;

import com.belnorex.yystat.data.EventRecord;
import com.belnorex.yystat.data.StatPayload;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Saves recorded events to one file in the app's files and uploads that file. The work runs off
 * the calling thread, one flush at a time; the file is deleted only after an upload the server
 * answered with 200, so failed uploads are retried with the next one.
 */
final class YYStatService {
	private static final String FILE_NAME = "yystat_events.json";

	private YYStatService() {
	}

	static void flushEvents(Context context, final boolean immediately) {
		// The batch is taken before the thread starts, so an event recorded after this call waits
		// for a later flush.
		final List<EventRecord> recorded = YYStat.takeEvents();
		final File file = new File(context.getFilesDir(), FILE_NAME);
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Without this lock, two flush threads could read the same old file and each write
				// back a list missing the other's events.
				synchronized (YYStatService.class) {
					flush(file, recorded, immediately);
				}
			}
		}, "yystat-flush").start();
	}

	private static void flush(File file, List<EventRecord> recorded, boolean immediately) {
		StatPayload payload = new StatPayload();
		payload.baseData = YYStat.baseData;
		payload.events = new ArrayList<EventRecord>();
		try {
			if (file.exists()) {
				// Saved events go first, so the file keeps recording order across flushes.
				List<EventRecord> saved = EventRecord.parseList(new JSONObject(read(file)).optJSONArray("events"));
				if (saved != null) {
					payload.events.addAll(saved);
				}
			}
		} catch (Exception e) {
			// An unreadable file is dropped and rewritten below.
		}
		// For example, 3 saved events and 2 new ones are written back as one list of 5.
		payload.events.addAll(recorded);
		// With nothing saved and nothing new, the file is left untouched and no upload is made.
		if (payload.events.isEmpty()) {
			return;
		}
		try {
			OutputStream out = new FileOutputStream(file);
			out.write(payload.toJson().getBytes("UTF-8"));
			out.close();
			// Without immediately, the events are only saved and go up with the next flush that
			// asks for an upload.
			if (immediately) {
				MultipartUploader uploader = new MultipartUploader(YYStat.UPLOAD_URL, "UTF-8");
				uploader.addFile("file", file);
				uploader.readResponse();
				file.delete();
			}
		} catch (IOException e) {
			// Kept in the file for the next upload.
		}
	}

	private static String read(File file) throws IOException {
		InputStream in = new FileInputStream(file);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		while ((n = in.read(buffer)) != -1) {
			bytes.write(buffer, 0, n);
		}
		in.close();
		// Decoding only after all bytes are gathered keeps a multi-byte character split across two
		// 4096-byte reads intact.
		return bytes.toString("UTF-8");
	}
}
