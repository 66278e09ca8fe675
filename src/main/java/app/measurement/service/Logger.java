package app.measurement.service;

import android.util.Log;

/**
 * The measurement service's log; its debug channel writes to the Android log.
 */
public final class Logger {
    public final Channel debug;

    public Logger(String tag) {
        this.debug = new Channel(tag);
    }

    public static final class Channel {
        public final String tag;

        public Channel(String tag) {
            this.tag = tag;
        }

        public void log(Object value, String message) {
            Log.d(tag, message + ": " + value);
        }
    }
}
