/*
 * Turns event and session calls into debug lines on the host's logger, and writes session state
 * into the host's public fields, where ComponentHost.ServiceClient.request later reads the
 * timeout.
 */
package app.measurement.service;

import android.os.Bundle;

import component.BaseComponent;

/**
 * Records events through the host's logger and keeps the current session in the host.
 */
public final class EventRecorder extends BaseComponent {
    public EventRecorder(ComponentHost host) {
        super(host);
    }

    public void logEvent(String name, String origin, long timestamp, Bundle params, boolean internal, boolean realtime, boolean callerAnonymous) {
        getLogger().debug.log(params, "Event " + name + " from " + origin + " at " + timestamp
                + " (internal " + internal + ", realtime " + realtime + ", anonymous " + callerAnonymous + ")");
    }

    /**
     * Only the in-memory fields change, not the stored session_timeout preference; the logged line
     * reads, for example, "Session updated, active true, timeout: 90000".
     */
    public void updateSession(boolean active, long timeoutMillis) {
        host.sessionActive = active;
        host.sessionTimeoutMillis = timeoutMillis;
        getLogger().debug.log(timeoutMillis, "Session updated, active " + active + ", timeout");
    }
}
