package com.ralnevex.dogwhistle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.menu.MenuBuilder;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsTabsBannerButtonsAndMenu() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(7, tabs.getTabCount());
        assertEquals(7, activity.getViewPager().getAdapter().getCount());
        FrameLayout container = activity.findViewById(R.id.ad_view_container);
        assertTrue(container.getChildAt(0) instanceof AdView);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fab_add_photo).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fab_share).getVisibility());
        assertNotNull(activity.getSupportActionBar());
        Menu menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        assertNotNull(menu.findItem(R.id.action_view));
        assertNotNull(menu.findItem(R.id.action_update));
    }
}
