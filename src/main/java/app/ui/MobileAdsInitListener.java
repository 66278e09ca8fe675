/*
 * Once the Mobile Ads SDK reports that it is initialized, creates the application's
 * AppOpenAdManager and starts its first load.
 */
package app.ui;

import android.util.Log;

import com.ralnevex.dogwhistle.MyApplication;

public final class MobileAdsInitListener implements com.google.android.gms.ads.initialization.OnInitializationCompleteListener {

    public final MyApplication application;

    public MobileAdsInitListener(MyApplication myApplication) {
        this.application = myApplication;
    }

    @Override
    public final void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initStatus) {
        Log.d("MyApplication", "MobileAds initialization completed");
        AppOpenAdManager appOpenAdManager = new AppOpenAdManager();
        MyApplication myApplication = this.application;
        // Stored on the application before the first load starts, so the manager is reachable
        // there while the request is pending; each call replaces any earlier manager.
        myApplication.appOpenAdManager = appOpenAdManager;
        appOpenAdManager.loadAd(myApplication, new appcallbacks.AppReadyCallback(9, myApplication));
    }
}
