/*
 * Receives the Google Mobile Ads initialization-complete callback and ignores the status it is
 * passed.
 */
package app.ui;

public final class PermissionResultCallback implements com.google.android.gms.ads.initialization.OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initStatus) {
    }
}
