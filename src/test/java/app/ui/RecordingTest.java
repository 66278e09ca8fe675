/*
 * Exercises the record and stop flow of the activity's floating button on Robolectric: the
 * permission request and its denial, a start with no camera that must leave nothing behind, and a
 * full start and stop against a fake back camera. CameraX starts on background threads and posts
 * to the main looper, so the tests poll with runUntil, and every test ends by shutting CameraX
 * down.
 */
package app.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Looper;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.camera.lifecycle.ProcessCameraProvider;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralnevex.dogwhistle.MainActivity;

import java.util.concurrent.Future;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

@RunWith(RobolectricTestRunner.class)
public class RecordingTest {
    final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    /**
     * fab_add_photo is the button that both starts and stops recording.
     */
    final FloatingActionButton record = activity.findViewById(R.id.fab_add_photo);

    /** Runs the main looper, while CameraX works in the background, until done (15 s at most). */
    static void runUntil(BooleanSupplier done) throws InterruptedException {
        // Stops as soon as done holds; after 750 rounds of 20 ms it returns quietly and leaves the
        // caller's assertions to fail.
        for (int tries = 0; tries < 750 && !done.getAsBoolean(); tries++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    static int previews(ViewGroup screen) {
        int count = 0;
        for (int i = 0; i < screen.getChildCount(); i++) {
            // Counts only direct children of the screen, since the preview is expected straight in
            // the button's parent.
            count += screen.getChildAt(i) instanceof FullSizeTextureView ? 1 : 0;
        }
        return count;
    }

    @Test
    public void previewTakesTheWholeSizeItIsOffered() {
        FullSizeTextureView preview = new FullSizeTextureView(activity, null, 0);
        // Width is EXACTLY 1080 and height AT_MOST 1920; the view must take the full 1920 rather
        // than shrink to a content size.
        preview.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        assertEquals(1080, preview.getMeasuredWidth());
        assertEquals(1920, preview.getMeasuredHeight());
    }

    @Test
    public void withoutPermissionsAsksForThemAndADenialSaysSo() {
        record.performClick();
        // 10 is the request code the activity uses for its recording permissions.
        assertEquals(10, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertArrayEquals(MainActivity.requiredPermissions, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // -1 is PackageManager.PERMISSION_DENIED, so both results are refusals.
        activity.onRequestPermissionsResult(10, MainActivity.requiredPermissions, new int[] {-1, -1});
        assertEquals("Permissions not granted by the user.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withPermissionsAndNoCameraToBindNothingIsLeftStarted() throws Exception {
        // External storage and granted permissions leave the missing camera as the only thing
        // absent.
        ShadowEnvironment.addExternalDir("external");
        shadowOf(activity.getApplication()).grantPermissions(MainActivity.requiredPermissions);
        record.performClick();
        // CameraX reports its failure asynchronously, so the test waits for a toast instead of
        // asserting at once.
        runUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Failed to initialize camera", ShadowToast.getTextOfLatestToast());
        // A failed start must undo everything: no active flag, no preview view, no video capture
        // and no preview left in the layout.
        assertFalse(activity.recordingActive);
        assertNull(activity.previewView);
        assertNull(activity.videoCapture);
        assertEquals(0, previews((ViewGroup) record.getParent()));
    }

    /**
     * A back camera and a video encoder, through Robolectric's own shadows; CameraX must meet
     * them at its first start in the test.
     */
    static void giveTheDeviceABackCamera(Context context) {
        // An H.264 encoder that accepts 1920x1080 frames from a surface, at High profile and level
        // 4.1.
        MediaFormat video = new MediaFormat();
        video.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_VIDEO_AVC);
        video.setInteger(MediaFormat.KEY_WIDTH, 1920);
        video.setInteger(MediaFormat.KEY_HEIGHT, 1080);
        MediaCodecInfo.CodecProfileLevel avc = new MediaCodecInfo.CodecProfileLevel();
        avc.profile = MediaCodecInfo.CodecProfileLevel.AVCProfileHigh;
        avc.level = MediaCodecInfo.CodecProfileLevel.AVCLevel41;
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("avc.encoder").setIsEncoder(true)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(video).setIsEncoder(true)
                        .setProfileLevels(new MediaCodecInfo.CodecProfileLevel[] {avc})
                        .setColorFormats(new int[] {MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface}).build())
                .build());
        CameraCharacteristics camera = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = shadowOf(camera);
        // A back-facing camera at LIMITED hardware level, with its sensor turned 90 degrees and
        // frames stamped on the realtime clock.
        shadow.set(CameraCharacteristics.LENS_FACING, CameraMetadata.LENS_FACING_BACK);
        shadow.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED);
        shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        shadow.set(CameraCharacteristics.SENSOR_INFO_TIMESTAMP_SOURCE, CameraMetadata.SENSOR_INFO_TIMESTAMP_SOURCE_REALTIME);
        // 0x22 is the private format; 320x240 fits Robolectric's small display for the preview.
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(ImageFormat.PRIVATE, new Size(1920, 1080))
                .addOutputSize(ImageFormat.PRIVATE, new Size(320, 240)).build());
        // Registers the characteristics under camera id "0" with the shadow CameraManager.
        shadowOf(context.getSystemService(CameraManager.class)).addCamera("0", camera);
    }

    /** CameraX keeps one provider per process: shut it down so the next test meets the cameras it sets. */
    @After
    public void shutDownCameraX() throws Exception {
        // getInstance may still be initialising, so the provider is awaited before shutdownAsync
        // is called, and its future is awaited too.
        Future<ProcessCameraProvider> provider = ProcessCameraProvider.getInstance(activity);
        runUntil(provider::isDone);
        runUntil(provider.get().shutdownAsync()::isDone);
    }

    @Test
    public void withACameraTheButtonRecordsAndPressingAgainStops() throws Exception {
        ShadowEnvironment.addExternalDir("external");
        shadowOf(activity.getApplication()).grantPermissions(MainActivity.requiredPermissions);
        giveTheDeviceABackCamera(activity);
        record.performClick();
        // Recording starts asynchronously, so the test polls for the flag.
        runUntil(() -> activity.recordingActive);
        FrameLayout screen = (FrameLayout) record.getParent();
        assertNotNull(activity.recording);
        // The preview view sits in the same FrameLayout as the button.
        assertSame(screen, activity.previewView.getParent());
        assertNotNull(activity.videoCapture);

        // Swapping in another drawable lets the last assertion prove that stopping puts ic_record
        // back.
        record.setImageResource(R.drawable.pad);
        record.performClick();
        // Stopping is checked without polling: the flag, the recording, the preview and its view
        // are all cleared by the time performClick returns.
        assertFalse(activity.recordingActive);
        assertNull(activity.recording);
        assertNull(activity.previewView);
        assertEquals(0, previews(screen));
        assertEquals(R.drawable.ic_record, shadowOf(record.getDrawable()).getCreatedFromResId());
    }
}
