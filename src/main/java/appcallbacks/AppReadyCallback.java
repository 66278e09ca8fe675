/*
 * Runs when the first app-open ad has loaded, and shows it in the activity the application last
 * recorded as current.
 */
package appcallbacks;

import android.app.Activity;
import android.util.Log;

import app.ui.AdReadyListener;

import com.ralnevex.dogwhistle.MyApplication;

/**
 * Shows the app's first app-open ad, once loaded, in the activity in front.
 */
public final class AppReadyCallback implements AdReadyListener {
    public final int kind;
    public final MyApplication application;

    public AppReadyCallback(int kind, MyApplication application) {
        this.kind = kind;
        this.application = application;
    }

    @Override
    public final void onAdReady() {
        Activity activity = application.currentActivity;
        // currentActivity is null before any activity is created and after the current one is
        // destroyed; in that case nothing is shown.
        if (activity != null) {
            application.appOpenAdManager.showAd(activity, () -> Log.d("MyApplication", "App open ad done."));
        }
    }
}
