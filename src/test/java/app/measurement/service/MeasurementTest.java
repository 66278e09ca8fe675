/*
 * Checks on Robolectric, with real SharedPreferences and captured log lines, that the event
 * runnable passes its arguments to EventRecorder unchanged, and that the timed-action runnable's
 * kind chooses between storing the timeout and updating the session.
 */
package app.measurement.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MeasurementTest {
    /**
     * JUnit makes a new instance for each test, so each test starts with a fresh host whose
     * session is inactive.
     */
    final ComponentHost host = new ComponentHost(RuntimeEnvironment.getApplication());
    final EventRecorder recorder = new EventRecorder(host);

    static List<String> log() {
        List<String> messages = new ArrayList<>();
        // Keeps only lines under the logger's tag, so the exact-list assertions see measurement
        // output alone.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Measurement")) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void storedEventIsLoggedAsItWasGiven() {
        Bundle params = new Bundle();
        params.putString("pad", "7");
        new EventLogRunnable(recorder, "pad_pressed", "app", 1234L, params, true, false, true).run();
        // Channel.log appends ": " and then the value, here the Bundle's text.
        assertEquals(List.of("Event pad_pressed from app at 1234 (internal true, realtime false, anonymous true): " + params), log());
    }

    @Test
    public void kindZeroStoresTheTimeoutAndOtherKindsUpdateTheSessionAndRequest() {
        new TimedActionRunnable(recorder, 60000L, 0).run();
        assertEquals(60000L, host.getSettings().sessionTimeout.get());
        assertFalse(host.sessionActive);
        assertEquals(List.of("Session timeout duration set: 60000"), log());

        // Kind 1 marks the session active with 90000 but leaves the stored 60000 alone. The
        // service request answers 90000 because it reads the host field that was just updated.
        new TimedActionRunnable(recorder, 90000L, 1).run();
        assertTrue(host.sessionActive);
        assertEquals(90000L, host.sessionTimeoutMillis);
        assertEquals(60000L, host.getSettings().sessionTimeout.get());
        assertEquals(List.of("Session timeout duration set: 60000", "Session updated, active true, timeout: 90000",
                "Service request answered: 90000"), log());
    }
}
