/*
 * Stores the outcome of an interstitial ad request in MainActivity's interstitialAd field, or null
 * on failure.
 */
package app.ui;

import android.os.RemoteException;

import com.ralnevex.dogwhistle.MainActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final MainActivity activity;

    public InterstitialLoadCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Any ad kept from before is dropped too, so the field is null whenever the last request
        // failed.
        this.activity.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        MainActivity mainActivity = this.activity;
        mainActivity.interstitialAd = interstitialAd;
        EmptyFullScreenCallback fullScreenCallback = new EmptyFullScreenCallback();
        // The attached callback ignores dismissal, so nothing reacts when this ad closes.
        interstitialAd.setFullScreenContentCallback(fullScreenCallback);
    }
}
