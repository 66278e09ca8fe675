package app.measurement.service;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds what the measurement components share: their settings, their logger, the current session
 * and the client of the measurement service.
 */
public final class ComponentHost {
    public final Settings settings;
    public final Logger logger;
    public final ServiceClient serviceClient;
    public boolean sessionActive;
    public long sessionTimeoutMillis;

    public ComponentHost(Context context) {
        this.settings = new Settings(context.getSharedPreferences("measurement", Context.MODE_PRIVATE));
        this.logger = new Logger("Measurement");
        this.serviceClient = new ServiceClient(this);
    }

    public Settings getSettings() {
        return settings;
    }

    public Logger getLogger() {
        return logger;
    }

    public ServiceClient getServiceClient() {
        return serviceClient;
    }

    public static final class Settings {
        /** Milliseconds of inactivity after which a session ends; 30 minutes until set. */
        public final LongPreference sessionTimeout;

        public Settings(SharedPreferences preferences) {
            this.sessionTimeout = new LongPreference(preferences, "session_timeout", 1800000L);
        }
    }

    public static final class ServiceClient {
        public final ComponentHost host;

        public ServiceClient(ComponentHost host) {
            this.host = host;
        }

        /** Answers with the current session's timeout, and wakes any waiter. */
        public void request(AtomicReference<Object> result) {
            synchronized (result) {
                result.set(host.sessionTimeoutMillis);
                result.notifyAll();
            }
            host.logger.debug.log(result.get(), "Service request answered");
        }
    }
}
