package fallback;

import android.util.Log;

import app.ui.AdReadyListener;

/**
 * Hears the reload that a show of an ad that was not ready started.
 */
public final class NotReadyReloadListener implements AdReadyListener {
    @Override
    public final void onAdReady() {
        Log.d("AppOpenAdManager", "Ad loaded after a show found none ready.");
    }
}
