/*
 * Keeps one app open ad and decides when to request or show it. Its public fields are shared with
 * AppOpenLoadCallback, which fills them on load, and with AppOpenFullScreenCallback, which clears
 * them after display and then reloads.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public final class AppOpenAdManager {
    public AppOpenAd appOpenAd;
    /**
     * Set here and cleared only by the load callback, so it blocks overlapping requests.
     */
    public boolean isLoading;
    public boolean isShowing;
    public long loadTimeMillis;

    public final void loadAd(Context context, AdReadyListener adReadyListener) {
        // The listener hears only from a request started here: if a load is pending or a fresh ad
        // is held, it is never notified.
        if (this.isLoading) {
            return;
        }
        // a loaded ad is reused for up to four hours
        if (!(this.appOpenAd != null) || new Date().getTime() - this.loadTimeMillis >= 14400000) {
            this.isLoading = true;
            AppOpenLoadCallback appOpenLoadCallback = new AppOpenLoadCallback(this, adReadyListener);
            AppOpenAd.load(context, "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(), appOpenLoadCallback);
        }
    }

    public final void showAd(Activity activity, AdCompleteListener adCompleteListener) {
        if (this.isShowing) {
            Log.d("AppOpenAdManager", "The app open ad is already showing.");
            return;
        }
        // Example: an ad loaded exactly 14,400,000 ms (4 × 3,600,000) ago fails this check, so
        // completion is reported at once and a reload starts.
        if (this.appOpenAd == null || new Date().getTime() - this.loadTimeMillis >= 14400000) {
            Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
            adCompleteListener.onAdComplete();
            loadAd(activity, new fallback.NotReadyReloadListener());
            return;
        }
        Log.d("AppOpenAdManager", "Will show ad.");
        AppOpenAd ad = this.appOpenAd;
        ad.setFullScreenContentCallback(new AppOpenFullScreenCallback(this, adCompleteListener, activity));
        // Set before show, so a repeat call returns early until a callback clears it.
        this.isShowing = true;
        AppOpenAd adToShow = this.appOpenAd;
        adToShow.show(activity);
    }
}
