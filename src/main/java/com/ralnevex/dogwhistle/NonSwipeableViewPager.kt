package com.ralnevex.dogwhistle

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator

import androidx.viewpager.widget.ViewPager

import app.ui.SlowScroller

/**
 * A ViewPager that ignores swipes, so only the tabs change pages; those changes scroll through
 * SlowScroller.
 */
class NonSwipeableViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
    init {
        // ViewPager keeps its scroller private; this is the only way to hand it another one.
        val scrollerField = ViewPager::class.java.getDeclaredField("mScroller")
        scrollerField.isAccessible = true
        scrollerField.set(this, SlowScroller(context, DecelerateInterpolator()))
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean = false

    override fun onTouchEvent(event: MotionEvent): Boolean = false
}
