package app.ui;

import android.os.RemoteException;

import com.ralnevex.dogwhistle.MainActivity;
import com.google.android.gms.internal.ads.ia;

/**
 * Stores a loaded interstitial on the activity and clears it when loading fails.
 */
public final class InterstitialLoadCallback extends adload.LoadCallback {

    public final MainActivity activity;

    public InterstitialLoadCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onLoadFailed(ads.LoadFailure loadFailure) {
        // After a failed load the activity holds no ad.
        this.activity.interstitialAd = null;
    }

    @Override
    public final void onLoaded(Object obj) {
        interstitial.Interstitial interstitialAd = (interstitial.Interstitial) obj;
        MainActivity mainActivity = this.activity;
        // The ad is stored before the callback is attached, so it stays stored even if attaching
        // fails.
        mainActivity.interstitialAd = interstitialAd;
        EmptyFullScreenCallback fullScreenCallback = new EmptyFullScreenCallback();
        ia remoteAd = (ia) interstitialAd;
        try {
            // lets the RemoteException handler below compile
            if (false) {
                throw (RemoteException) null;
            }
            // The content callback is attached only when the client is present.
            adclient.RemoteAdClient client = remoteAd.c;
            if (client != null) {
                client.setContentCallback(new adclient.ContentCallbackWrapper(fullScreenCallback));
            }
        } catch (RemoteException e) {
            // A failed remote call is only logged; the ad stays stored.
            adutil.AdLog.warn("#007 Could not call remote method.", e);
        }
    }
}
