package retry;

import android.util.Log;

import app.ui.AdReadyListener;

/**
 * Hears the reload that follows an ad that failed to show.
 */
public final class FailedShowReloadListener implements AdReadyListener {
    public final int kind;

    public FailedShowReloadListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onAdReady() {
        Log.d("AppOpenAdManager", "Ad loaded again after a failed show.");
    }
}
