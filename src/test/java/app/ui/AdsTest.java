/*
 * Drives the ad code on Robolectric. The activity's start-up loads the banner and the interstitial
 * and shows the first app-open ad, and AppOpenAdManager is then checked directly for when it
 * loads, skips, shows, completes and reloads. Ad callbacks arrive only when the main looper is
 * idled, so each step that waits on the ads SDK calls idle() first.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.ralnevex.dogwhistle.MainActivity;
import com.ralnevex.dogwhistle.MyApplication;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * 14,400,000 ms; subtracting it from loadTimeMillis makes a loaded ad old enough for the
     * manager to treat it as stale.
     */
    static final long FOUR_HOURS = 4 * 3600 * 1000L;

    /**
     * setup() brings the activity to resumed, so it is the current activity when the application's
     * app-open ad becomes ready.
     */
    final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    final List<String> events = new ArrayList<>();

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    List<String> appOpenLog() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppOpenAdManager")) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** A manager holding a freshly loaded ad. */
    AppOpenAdManager loadedManager() {
        AppOpenAdManager manager = new AppOpenAdManager();
        manager.loadAd(activity, () -> events.add("ready"));
        idle();
        // Drops the load's own "ready" entry, so each test's event list holds only what that test
        // causes.
        events.clear();
        return manager;
    }

    @Test
    public void startLoadsTheBannerTheInterstitialAndShowsTheAppOpenAd() {
        idle();
        FrameLayout container = activity.findViewById(R.id.ad_view_container);
        assertTrue(container.getChildAt(0) instanceof AdView);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertNotNull(activity.interstitialAd);
        assertTrue(activity.interstitialAd.getFullScreenContentCallback() instanceof EmptyFullScreenCallback);

        AppOpenAdManager manager = ((MyApplication) activity.getApplication()).appOpenAdManager;
        // One full cycle: load, show, dismissal, then a reload whose ready callback is
        // DismissedReloadListener.
        assertEquals(List.of("onAdLoaded.", "Will show ad.", "onAdShowedFullScreenContent.",
                "onAdDismissedFullScreenContent.", "onAdLoaded.", "Next ad loaded after dismissal."), appOpenLog());
        assertNotNull(manager.appOpenAd);
        assertFalse(manager.isShowing);
    }

    @Test
    public void bannerContainerHidesWhenTheBannerFails() {
        BannerAdListener listener = new BannerAdListener(activity);
        listener.onAdFailedToLoad(new LoadAdError("no fill"));
        assertEquals(View.GONE, activity.adContainerView.getVisibility());
        listener.onAdLoaded();
        assertEquals(View.VISIBLE, activity.adContainerView.getVisibility());
    }

    @Test
    public void loadSkipsWhileLoadingOrFreshAndReloadsWhenStale() {
        AppOpenAdManager manager = loadedManager();
        AppOpenAd fresh = manager.appOpenAd;
        manager.loadAd(activity, () -> events.add("fresh reload"));
        idle();
        // A load while a fresh ad is held keeps the same ad.
        assertSame(fresh, manager.appOpenAd);

        manager.loadTimeMillis -= FOUR_HOURS;
        manager.loadAd(activity, () -> events.add("stale reload"));
        assertTrue(manager.isLoading);
        // This load is issued while the stale reload is still in flight, so it is ignored and its
        // callback never runs.
        manager.loadAd(activity, () -> events.add("second load"));
        idle();
        assertEquals(List.of("stale reload"), events);
        assertFalse(manager.isLoading);
        assertTrue(manager.appOpenAd != fresh);
    }

    @Test
    public void showWithoutAFreshAdCompletesAtOnceAndReloads() {
        AppOpenAdManager manager = new AppOpenAdManager();
        manager.showAd(activity, () -> events.add("complete"));
        // With no ad held, the completion runs synchronously, before any idle, and a load is
        // started.
        assertEquals(List.of("complete"), events);
        idle();
        assertNotNull(manager.appOpenAd);

        manager.loadTimeMillis -= FOUR_HOURS;
        AppOpenAd stale = manager.appOpenAd;
        manager.showAd(activity, () -> events.add("stale complete"));
        // A stale ad is never put on screen: isShowing stays false and the completion still runs.
        assertFalse(manager.isShowing);
        idle();
        assertTrue(manager.appOpenAd != stale);
        assertEquals(List.of("complete", "stale complete"), events);
    }

    @Test
    public void showingAdIsNotShownAgainAndIsReplacedAfterDismissal() {
        AppOpenAdManager manager = loadedManager();
        AppOpenAd shown = manager.appOpenAd;
        manager.showAd(activity, () -> events.add("dismissed"));
        assertTrue(manager.isShowing);
        // A second show while one is on screen is ignored, so only the first completion is
        // recorded.
        manager.showAd(activity, () -> events.add("second show"));
        idle();
        assertEquals(List.of("dismissed"), events);
        assertFalse(manager.isShowing);
        assertNotNull(manager.appOpenAd);
        assertTrue(manager.appOpenAd != shown);
    }

    @Test
    public void failedShowClearsTheAdAndReloads() {
        AppOpenAdManager manager = loadedManager();
        // Set by hand to mimic a show in progress, so the test can confirm that the failure
        // callback resets it.
        manager.isShowing = true;
        new AppOpenFullScreenCallback(manager, () -> events.add("complete"), activity)
                .onAdFailedToShowFullScreenContent(new AdError("internal error"));
        assertNull(manager.appOpenAd);
        assertFalse(manager.isShowing);
        assertEquals(List.of("complete"), events);
        idle();
        assertNotNull(manager.appOpenAd);
        // The reload after a failed show reports through FailedShowReloadListener.
        assertTrue(appOpenLog().contains("Ad loaded again after a failed show."));
    }
}
