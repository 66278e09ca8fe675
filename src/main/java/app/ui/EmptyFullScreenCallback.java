/*
 * Full-screen ad callback whose dismissal handler does nothing.
 */
package app.ui;

public final class EmptyFullScreenCallback extends com.google.android.gms.ads.FullScreenContentCallback {
    @Override
    public final void onAdDismissedFullScreenContent() {
    }
}
