/*
 * Completes a request started by AppOpenAdManager.loadAd and writes the outcome into the manager's
 * shared fields.
 */
package app.ui;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

    public final AppOpenAdManager manager;

    public final AdReadyListener listener;

    public AppOpenLoadCallback(AppOpenAdManager appOpenAdManager, AdReadyListener adReadyListener) {
        this.manager = appOpenAdManager;
        this.listener = adReadyListener;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        AppOpenAdManager appOpenAdManager = this.manager;
        // Clearing the flag lets the next loadAd try again; the ready listener is not called, and
        // any older ad stays as it was.
        appOpenAdManager.isLoading = false;
        Log.d("AppOpenAdManager", "onAdFailedToLoad: " + loadAdError.getMessage());
    }

    @Override
    public final void onAdLoaded(AppOpenAd ad) {
        AppOpenAdManager appOpenAdManager = this.manager;
        // All fields are set before onAdReady, so a listener that calls showAd finds the ad ready;
        // the age check counts from arrival, not from the request.
        appOpenAdManager.appOpenAd = ad;
        appOpenAdManager.isLoading = false;
        appOpenAdManager.loadTimeMillis = new Date().getTime();
        Log.d("AppOpenAdManager", "onAdLoaded.");
        this.listener.onAdReady();
    }
}
