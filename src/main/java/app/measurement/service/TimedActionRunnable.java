/*
 * Defers one of two session actions on an EventRecorder until run() executes, and picks the action
 * from the kind given to the constructor.
 */
package app.measurement.service;

import java.util.concurrent.atomic.AtomicReference;

// Kind 0 stores the session timeout; any other kind updates the session and issues a request.
public final class TimedActionRunnable implements Runnable {
    public final int kind;
    public final EventRecorder owner;
    public final long timeout;

    public TimedActionRunnable(EventRecorder recorder, long timeoutValue, int actionKind) {
        this.kind = actionKind;
        this.timeout = timeoutValue;
        this.owner = recorder;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The timeout is stored in the recorder's settings before it is logged, so the
                // debug line reports a value that is already persisted.
                LongPreference timeoutPreference = owner.getSettings().sessionTimeout;
                long value = this.timeout;
                timeoutPreference.set(value);
                Logger logger = owner.getLogger();
                logger.debug.log(value, "Session timeout duration set");
                return;
            default:
                owner.updateSession(true, this.timeout);
                // A fresh, empty AtomicReference is passed and not kept, so anything the request
                // places in it is never read here.
                owner.host.getServiceClient().request(new AtomicReference<>());
                return;
        }
    }
}
