/*
 * Starts MainActivity under Robolectric and checks what a user meets first: seven tabs over a
 * seven-page pager, a banner, two buttons, the music volume stream and an options menu. It also
 * checks that the pager ignores swipes but moves when a tab is picked. Two tests follow the
 * privacy prompt across two starts in one test. Shared preferences persist between those starts,
 * so the second activity sees what the first one stored.
 */
package com.ralnevex.dogwhistle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.media.AudioManager;
import android.os.Looper;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Every test builds its own activity with setup, which runs create, start and resume before any
 * assertion.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsTabsBannerButtonsAndMenu() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling runs work posted to the main thread during setup, such as the banner's load
        // callback.
        shadowOf(Looper.getMainLooper()).idle();

        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(7, tabs.getTabCount());
        assertEquals(7, activity.getViewPager().getAdapter().getCount());
        FrameLayout container = activity.findViewById(R.id.ad_view_container);
        assertTrue(container.getChildAt(0) instanceof AdView);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fab_add_photo).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fab_share).getVisibility());
        assertEquals(AudioManager.STREAM_MUSIC, activity.getVolumeControlStream());
        assertNotNull(activity.getSupportActionBar());
        // A bare MenuBuilder lets the test call onCreateOptionsMenu directly and check the
        // inflated items without a toolbar.
        Menu menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        assertNotNull(menu.findItem(R.id.action_view));
        assertNotNull(menu.findItem(R.id.action_update));
    }

    @Test
    public void swipesDoNothingAndTabsScrollInAFixedTime() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        NonSwipeableViewPager pager = activity.getViewPager();
        // A drag from x 300 to x 10 is a swipe toward the next page, and the pager must still show
        // position 0 afterwards.
        pager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 200, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 20, 200, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(0, 60, MotionEvent.ACTION_UP, 10, 200, 0));
        assertEquals(0, pager.getCurrentItem());

        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(3).select();
        assertEquals(3, pager.getCurrentItem());
        // ViewPager keeps its Scroller in a private field, so reflection reads it. After the jump
        // to tab 3 its duration must be 350 ms.
        Field scroller = ViewPager.class.getDeclaredField("mScroller");
        scroller.setAccessible(true);
        assertEquals(350, ((Scroller) scroller.get(pager)).getDuration());
    }

    @Test
    public void firstStartAsksForThePrivacyPolicyOnce() {
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The privacy prompt is the last dialog shown during setup, and it must not be cancelable,
        // so back or an outside tap cannot close it.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertFalse(shadowOf(prompt).isCancelable());
        assertEquals("Privacy Policy", ((TextView) prompt.findViewById(R.id.dialog_title)).getText().toString());
        prompt.findViewById(R.id.dialog_ok_button).performClick();
        assertFalse(prompt.isShowing());
        // The preference file name and key here must match what the activity writes on OK, or the
        // second start would prompt again.
        assertTrue(first.getSharedPreferences("MyPrefsFile", 0).getBoolean("privacyPolicyAccepted", false));

        // Resetting forgets the dialog already seen, so a null afterwards proves the second start
        // showed no new one.
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void decliningThePrivacyPolicyClosesTheAppAndAsksAgainNextStart() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Cancel stores nothing and finishes the activity, so the next start in this test must
        // show the prompt again.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancel_button).performClick();
        assertTrue(activity.isFinishing());

        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
