package reload;

import android.util.Log;

import app.ui.AdReadyListener;

/**
 * Hears the reload that follows a dismissed ad.
 */
public final class DismissedReloadListener implements AdReadyListener {
    @Override
    public final void onAdReady() {
        Log.d("AppOpenAdManager", "Next ad loaded after dismissal.");
    }
}
