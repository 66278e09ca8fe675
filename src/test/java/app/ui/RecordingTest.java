package app.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralnevex.dogwhistle.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RecordingTest {
    final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    final FloatingActionButton record = activity.findViewById(R.id.fab_add_photo);

    /** Runs the main looper until CameraX's background work has answered with a toast. */
    static String awaitToast() throws InterruptedException {
        for (int tries = 0; tries < 750 && ShadowToast.getTextOfLatestToast() == null; tries++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return ShadowToast.getTextOfLatestToast();
    }

    static int previews(ViewGroup screen) {
        int count = 0;
        for (int i = 0; i < screen.getChildCount(); i++) {
            count += screen.getChildAt(i) instanceof FullSizeTextureView ? 1 : 0;
        }
        return count;
    }

    @Test
    public void previewTakesTheWholeSizeItIsOffered() {
        FullSizeTextureView preview = new FullSizeTextureView(activity, null, 0);
        preview.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        assertEquals(1080, preview.getMeasuredWidth());
        assertEquals(1920, preview.getMeasuredHeight());
    }

    @Test
    public void withoutPermissionsAsksForThemAndADenialSaysSo() {
        record.performClick();
        assertEquals(10, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertArrayEquals(MainActivity.requiredPermissions, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        activity.onRequestPermissionsResult(10, MainActivity.requiredPermissions, new int[] {-1, -1});
        assertEquals("Permissions not granted by the user.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withPermissionsAndNoCameraToBindNothingIsLeftStarted() throws Exception {
        ShadowEnvironment.addExternalDir("external");
        shadowOf(activity.getApplication()).grantPermissions(MainActivity.requiredPermissions);
        record.performClick();
        assertEquals("Failed to initialize camera", awaitToast());
        assertFalse(activity.recordingActive);
        assertNull(activity.recorderHolder);
        assertNull(activity.videoCapture);
        assertEquals(0, previews((ViewGroup) record.getParent()));
    }

    @Test
    public void pressingWhileRecordingStopsAndRemovesThePreview() {
        FrameLayout screen = (FrameLayout) record.getParent();
        activity.recorderHolder = new FullSizeTextureView(activity, null, 0);
        screen.addView(activity.recorderHolder);
        activity.recordingActive = true;
        record.setImageResource(R.drawable.pad);
        record.performClick();
        assertFalse(activity.recordingActive);
        assertNull(activity.cameraXHelper);
        assertNull(activity.recorderHolder);
        assertEquals(0, previews(screen));
        assertEquals(R.drawable.ic_record, shadowOf(record.getDrawable()).getCreatedFromResId());
    }
}
