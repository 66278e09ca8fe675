/*
 * Checks MainActivity against the store: an in-app review on the third start and an immediate
 * update flow when one is available. It also checks that the update menu item opens the store or,
 * without a store app, its web page. Shadows of the two Play Core factories hand MainActivity a
 * counting FakeReviewManager and the FakeAppUpdateManager held in updateManager. The
 * instrumentedPackages setting is what lets Robolectric shadow factory classes in those packages.
 * The counters and the update manager are static, so they add up across the several activity
 * starts within one test.
 */
package com.ralnevex.dogwhistle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.review.testing.FakeReviewManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The store's managers are Play's own fakes, handed to MainActivity by its factories. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {StoreTest.FakeReviewFactory.class, StoreTest.FakeUpdateFactory.class},
        instrumentedPackages = {"com.google.android.play.core.review", "com.google.android.play.core.appupdate"})
public class StoreTest {
    // Counts calls over every review manager the factory has made, across all starts in a test;
    // the test that reads them sets them to zero first.
    static int reviewRequests;
    static int reviewLaunches;
    // The one update manager every start receives; a test that inspects its flow assigns a fresh
    // one before starting the activity.
    static FakeAppUpdateManager updateManager;

    @Implements(ReviewManagerFactory.class)
    public static class FakeReviewFactory {
        @Implementation
        protected static ReviewManager create(Context context) {
            // A new manager per call, which counts each request and launch and then lets the Play
            // Core fake complete the task as usual.
            return new FakeReviewManager(context) {
                @Override
                public Task<ReviewInfo> requestReviewFlow() {
                    reviewRequests++;
                    return super.requestReviewFlow();
                }

                @Override
                public Task<Void> launchReviewFlow(Activity activity, ReviewInfo info) {
                    reviewLaunches++;
                    return super.launchReviewFlow(activity, info);
                }
            };
        }
    }

    @Implements(AppUpdateManagerFactory.class)
    public static class FakeUpdateFactory {
        @Implementation
        protected static AppUpdateManager create(Context context) {
            // Returns whatever updateManager holds when the activity asks, so it must be set
            // before the activity is built.
            return updateManager;
        }
    }

    // Creates an update manager only if none is set, then idles the main looper so listeners on
    // the review and update tasks have run before any assertion.
    static MainActivity start() {
        if (updateManager == null) {
            updateManager = new FakeAppUpdateManager(RuntimeEnvironment.getApplication());
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void everyThirdStartRequestsAndLaunchesTheReview() {
        reviewRequests = 0;
        reviewLaunches = 0;
        start();
        start();
        assertEquals(0, reviewRequests);
        start();
        assertEquals(1, reviewRequests);
        assertEquals(1, reviewLaunches);
        start();
        assertEquals(1, reviewRequests);
    }

    @Test
    public void availableUpdateStartsTheImmediateFlow() {
        updateManager = new FakeAppUpdateManager(RuntimeEnvironment.getApplication());
        // Marks an update as available with version code 2; the activity must react by starting
        // the immediate flow, which the fake reports as visible.
        updateManager.setUpdateAvailable(2);
        start();
        assertTrue(updateManager.isImmediateFlowVisible());
    }

    @Test
    public void noUpdateStartsNoFlow() {
        updateManager = new FakeAppUpdateManager(RuntimeEnvironment.getApplication());
        start();
        assertFalse(updateManager.isImmediateFlowVisible());
    }

    @Test
    public void updateMenuOpensTheStoreOrItsWebPage() {
        MainActivity activity = start();
        // Clicking the menu item goes through the activity's menu handling; with no activity check
        // on, the first intent started is the store's market URI.
        shadowOf(activity).clickMenuItem(R.id.action_update);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.ralnevex.dogwhistle", store.getDataString());

        // No store app: only a browser handles the web page.
        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=com.ralnevex.dogwhistle");
        // Registers a single browser that resolves only the http store page.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        // With activity checks on, starting an intent that nothing resolves throws
        // ActivityNotFoundException. The market intent then fails, and the activity must fall back
        // to the web page the browser handles.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(activity).clickMenuItem(R.id.action_update);
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getData());
    }
}
