package app.ui;

/**
 * Dismissal is ignored; other full-screen events keep the base class behaviour.
 */
public final class EmptyFullScreenCallback extends ads.FullScreenCallback {
    @Override
    public final void onDismissed() {
    }
}
