/*
 * Handles clicks for two buttons on MainActivity, chosen by index. Index 0 toggles video
 * recording. A click while recording closes the Recording, resets the record icon and tears down
 * the preview view. A click when idle either waits for the camera provider and calls
 * startRecording, or asks for the required permissions. Any other index opens the activity's video
 * picker.
 */
package app.ui;

import android.graphics.SurfaceTexture;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.video.Recording;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.ListenableFuture;
import com.ralnevex.dogwhistle.MainActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kotlin.jvm.internal.Intrinsics;

public final class RecordButtonClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int index;

    public RecordButtonClickListener(MainActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        switch (index) {
            case 0:
                // Closing the Recording stops it; clearing both fields sends the next click down
                // the start path.
                if (activity.recordingActive) {
                    Recording recording = activity.recording;
                    if (recording != null) {
                        recording.close();
                    }
                    activity.recording = null;
                    activity.recordingActive = false;

                    FloatingActionButton fabAddPhoto = activity.fabAddPhoto;
                    if (fabAddPhoto != null) {
                        fabAddPhoto.setImageResource(R.drawable.ic_record);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("fabAddPhoto");
                        throw null;
                    }

                    // The preview is removed only from a FrameLayout parent before its texture is
                    // released; with previewView null, a later surface request finds nothing to
                    // draw on.
                    FullSizeTextureView textureView = activity.previewView;
                    if (textureView != null) {
                        ViewParent parent = textureView.getParent();
                        FrameLayout frameLayout = parent instanceof FrameLayout ? (FrameLayout) parent : null;
                        if (frameLayout != null) {
                            frameLayout.removeView(textureView);
                        }
                        SurfaceTexture surfaceTexture = textureView.getSurfaceTexture();
                        if (surfaceTexture != null) {
                            surfaceTexture.release();
                        }
                    }
                    activity.previewView = null;
                    return;
                }
                // startRecording runs on the main thread once the provider future completes; the
                // future's value is not read here.
                if (activity.hasPermissions()) {
                    ListenableFuture<ProcessCameraProvider> providerFuture = ProcessCameraProvider.getInstance(activity);
                    providerFuture.addListener(activity::startRecording, ContextCompat.getMainExecutor(activity));
                    return;
                }
                // Recording does not start on this click; request code 10 identifies the answer in
                // the activity's permission callback.
                ActivityCompat.requestPermissions(activity, MainActivity.requiredPermissions, 10);
                return;
            default:
                activity.showVideoPicker();
                return;
        }
    }
}
