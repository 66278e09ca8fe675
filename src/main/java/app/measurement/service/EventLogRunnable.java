/*
 * Holds every argument of one EventRecorder.logEvent call so that the call can run later, on
 * whichever thread executes this Runnable.
 */
package app.measurement.service;

import android.os.Bundle;

public final class EventLogRunnable implements Runnable {
    public final boolean isCallerAnonymous;
    public final boolean isInternal;
    public final boolean isRealtime;
    public final String name;
    public final String origin;
    public final Bundle params;
    public final EventRecorder recorder;
    public final long timestamp;

    /**
     * Each argument is stored as given, with no copy and no null check, so the caller's Bundle is
     * shared and any change to it before run() shows in the logged event.
     */
    public EventLogRunnable(EventRecorder recorder, String eventName, String eventOrigin, long eventTimestamp, Bundle eventParams, boolean internal, boolean realtime, boolean callerAnonymous) {
        this.name = eventName;
        this.origin = eventOrigin;
        this.timestamp = eventTimestamp;
        this.params = eventParams;
        this.isInternal = internal;
        this.isRealtime = realtime;
        this.isCallerAnonymous = callerAnonymous;
        this.recorder = recorder;
    }

    @Override
    public final void run() {
        recorder.logEvent(name, origin, timestamp, params, isInternal, isRealtime, isCallerAnonymous);
    }
}
