/*
 * Notified when an app open ad closes, fails, or isn't ready.
 */
package app.ui;

public interface AdCompleteListener {
    void onAdComplete();
}
