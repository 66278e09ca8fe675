/*
 * Notified by the load callback once an app open ad arrives.
 */
package app.ui;

public interface AdReadyListener {
    void onAdReady();
}
