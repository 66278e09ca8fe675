/*
 * Answers every ViewPager page-change callback with a no-op, so registering it adds no behaviour.
 */
package app.ui;

public final class EmptyPagerListener implements androidx.viewpager.widget.ViewPager.OnPageChangeListener {
    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageSelected(int position) {
    }

    @Override
    public final void onPageScrolled(int position, float offset, int offsetPixels) {
    }
}
