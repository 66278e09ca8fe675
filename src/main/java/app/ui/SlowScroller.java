/*
 * Scroller that keeps each requested start point and distance but replaces the duration passed to
 * the five-argument startScroll.
 */
package app.ui;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public final class SlowScroller extends Scroller {

    public SlowScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    /**
     * Example: a request for 100 ms or for 600 ms takes 350 ms either way.
     */
    @Override // android.widget.Scroller
    public final void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // every scroll runs for a fixed 350 ms
        super.startScroll(startX, startY, dx, dy, 350);
    }
}
