package app.ui;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.internal.ads.M7;
import com.google.android.gms.internal.ads.j6;
import com.google.android.gms.internal.ads.l8;
import com.google.android.gms.internal.ads.t6;

import java.util.Date;

/**
 * Holds at most one app-open ad and tracks whether it is loading or showing.
 */
public final class AppOpenAdManager {
    public j6 appOpenAd;
    public boolean isLoading;
    public boolean isShowing;
    public long loadTimeMillis;

    /**
     * Does nothing if a load is running or a fresh ad is cached; in that case the listener is
     * never called.
     */
    public final void loadAd(Context context, AdReadyListener adReadyListener) {
        if (this.isLoading) {
            return;
        }
        // a loaded ad is reused for up to four hours
        if (!(this.appOpenAd != null) || new Date().getTime() - this.loadTimeMillis >= 14400000) {
            // Set before the request starts, so overlapping calls return early. The load callback
            // clears it.
            this.isLoading = true;
            requests.RequestBuilder requestBuilder = new requests.RequestBuilder(1);
            ads.LoadRequest loadRequest = new ads.LoadRequest(requestBuilder);
            AppOpenLoadCallback appOpenLoadCallback = new AppOpenLoadCallback(this, adReadyListener);
            checks.ThreadCheck.requireMainThread("#008 Must be called on the main UI thread.");
            M7.a(context);
            // Both paths report to the same callback.
            if (((Boolean) l8.d.p()).booleanValue() && ((Boolean) adclient.ClientFlags.instance.store.get(M7.Aa)).booleanValue()) {
                adutil.AdExecutors.background.execute(new tasks.BackgroundLoadTask(context, loadRequest, appOpenLoadCallback, 2));
            } else {
                new t6(context, "ca-app-pub-0000000000000000/0000000000", loadRequest.params, 3, appOpenLoadCallback).a();
            }
        }
    }

    /**
     * Shows a fresh cached ad. Otherwise it reports completion at once so the caller can go on,
     * and starts a reload.
     */
    public final void showAd(Activity activity, AdCompleteListener adCompleteListener) {
        if (this.isShowing) {
            Log.d("AppOpenAdManager", "The app open ad is already showing.");
            return;
        }
        // Same limit as loadAd: 4 × 3,600,000 ms = 14,400,000 ms.
        if (this.appOpenAd == null || new Date().getTime() - this.loadTimeMillis >= 14400000) {
            Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
            adCompleteListener.onAdComplete();
            loadAd(activity, new fallback.NotReadyReloadListener());
            return;
        }
        Log.d("AppOpenAdManager", "Will show ad.");
        j6 ad = this.appOpenAd;
        // The callback is set before showing, so dismissal or a failed show clears the ad and
        // reloads.
        ad.b.X = new AppOpenFullScreenCallback(this, adCompleteListener, activity);
        // Only the full-screen callback resets this flag.
        this.isShowing = true;
        j6 adToShow = this.appOpenAd;
        adToShow.b(activity);
    }
}
