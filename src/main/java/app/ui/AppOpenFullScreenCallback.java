/*
 * Reacts to the end of an app open ad's display by resetting the manager's shared fields,
 * notifying the caller's listener and starting the next load; the showing event only logs.
 */
package app.ui;

import android.app.Activity;
import android.util.Log;

public final class AppOpenFullScreenCallback extends com.google.android.gms.ads.FullScreenContentCallback {

    public final AppOpenAdManager manager;

    public final AdCompleteListener listener;

    public final Activity activity;

    public AppOpenFullScreenCallback(AppOpenAdManager appOpenAdManager, AdCompleteListener adCompleteListener, Activity activity) {
        this.manager = appOpenAdManager;
        this.listener = adCompleteListener;
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        AppOpenAdManager appOpenAdManager = this.manager;
        // Each ad is shown once, and clearing it is also what lets loadAd below request a new one,
        // since loadAd does nothing while a fresh ad is held.
        appOpenAdManager.appOpenAd = null;
        // Cleared before the listener runs, so a showAd called from it is not refused as already
        // showing.
        appOpenAdManager.isShowing = false;
        Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
        this.listener.onAdComplete();
        appOpenAdManager.loadAd(this.activity, new reload.DismissedReloadListener());
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
        AppOpenAdManager appOpenAdManager = this.manager;
        // Same reset as on dismissal; an ad that failed to show is dropped rather than shown
        // again.
        appOpenAdManager.appOpenAd = null;
        appOpenAdManager.isShowing = false;
        Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
        this.listener.onAdComplete();
        appOpenAdManager.loadAd(this.activity, new retry.FailedShowReloadListener(9));
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
    }
}
