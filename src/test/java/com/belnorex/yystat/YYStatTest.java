/*
 * Records one event before the app-start call, then lets the main looper run for five seconds so
 * the delayed upload can fire. It then waits until BackendStandIn's latest stats upload contains
 * that event, and checks that the upload carries the event's JSON fields and the app key.
 */
package com.belnorex.yystat;

import android.os.Looper;

import com.lormevio.fund.trade.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stub.server.BackendStandIn;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's own statistics: what is recorded is uploaded shortly after the app starts. */
public class YYStatTest extends AppTestBase {

    @Test
    public void eventsRecordedAreUploadedAfterTheAppStarts() {
        YYStat.onEvent(RuntimeEnvironment.getApplication(), "yystat_test", "{\"fundCode\":\"000001\"}");
        YYStat.onAppStart(RuntimeEnvironment.getApplication());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The supplier yields null until the upload holding the event arrives, because an earlier
        // upload without it may be the latest one.
        String body = waitFor(() -> {
            String upload = BackendStandIn.lastStatUpload();
            return upload != null && upload.contains("yystat_test") ? upload : null;
        });
        assertNotNull("nothing uploaded", body);
        assertTrue(body, body.contains("fundCode") && body.contains("000001") && body.contains("\"appKey\":\"yy_jj\""));
    }
}
