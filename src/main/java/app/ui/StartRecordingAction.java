/*
 * Turns the camera-setup flag into a running recording or an early exit. A failed setup shows a
 * toast, and missing audio permission returns with nothing shown. Otherwise a recording with audio
 * starts, writing to the given file options. RecordButtonClickListener later reads the recording
 * and recordingActive fields set here to stop it.
 */
package app.ui;

import androidx.core.content.ContextCompat;
import androidx.core.util.Consumer;

import androidx.camera.video.FileOutputOptions;
import androidx.camera.video.Recorder;
import androidx.camera.video.Recording;
import androidx.camera.video.VideoCapture;
import androidx.camera.video.VideoRecordEvent;

import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.ralnevex.dogwhistle.MainActivity;

import java.io.IOException;
import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Receives whether camera setup succeeded. On success it starts a recording on the activity's
 * video capture and keeps it in MainActivity.recording.
 */
public final class StartRecordingAction implements Function1<Object, Object> {
    public final MainActivity activity;
    public final FileOutputOptions outputOptions;

    public StartRecordingAction(MainActivity activity, FileOutputOptions outputOptions) {
        this.activity = activity;
        this.outputOptions = outputOptions;
    }

    @Override
    public final Object invoke(Object object) {
        // The argument must be a non-null Boolean; anything else throws on the cast or unboxing.
        boolean cameraReady = ((Boolean) object).booleanValue();
        MainActivity activity = this.activity;

        if (!cameraReady) {
            Toast.makeText(activity, "Failed to initialize camera", Toast.LENGTH_SHORT).show();
            return Unit.INSTANCE;
        }
        // withAudioEnabled below needs this permission, so the check comes before the recording is
        // prepared.
        if (ContextCompat.checkSelfPermission(activity, "android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED) {
            return Unit.INSTANCE;
        }

        VideoCapture<Recorder> videoCapture = activity.videoCapture;
        if (videoCapture == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videoCapture");
            throw null;
        }

        Executor listenerExecutor = ContextCompat.getMainExecutor(activity);
        Consumer<VideoRecordEvent> eventListener = event -> {
            // Only the finalize event, sent when the recording ends, shows a toast; all other
            // events are ignored.
            if (event instanceof VideoRecordEvent.Finalize) {
                Toast.makeText(activity, ((VideoRecordEvent.Finalize) event).hasError() ? "Video not saved" : "Video saved", Toast.LENGTH_SHORT).show();
            }
        };
        // start returns the Recording at once and sends its events to the listener on the main
        // executor.
        Recording recording = videoCapture.getOutput().prepareRecording(activity, outputOptions).withAudioEnabled().start(listenerExecutor, eventListener);
        activity.recording = recording;
        activity.recordingActive = true;
        return Unit.INSTANCE;
    }
}
