package app.ui;

import A4.u0_2;

import U.M_2;

import android.content.Context;
import android.widget.Toast;

import com.ralnevex.dogwhistle.MainActivity;

import java.io.IOException;
import java.util.concurrent.Executor;

/**
 * Receives whether camera setup succeeded. On success it starts a recording on the activity's
 * video capture and keeps it in cameraXHelper.
 */
public final class StartRecordingAction implements o5.l_2 {
    public final MainActivity activity;
    public final U.n_2 listener;

    public StartRecordingAction(MainActivity activity, U.n_2 outputOptions) {
        this.activity = activity;
        this.listener = outputOptions;
    }

    @Override
    public final Object g(Object object) {
        boolean booleanValue = ((Boolean) object).booleanValue();
        MainActivity activity = this.activity;
        String[] permissions = MainActivity.requiredPermissions;
        U.n_2 outputOptions = listener;

        int errorCode = 0;

        if (!booleanValue) {
            Toast.makeText(activity, "Failed to initialize camera", 0).show();
            return e5.i.a;
        }
        activity.getClass();
        // Without RECORD_AUDIO (0 means granted), this returns quietly and no recording starts.
        if (s0.d_2.a(activity, "android.permission.RECORD_AUDIO") != 0) {
            return e5.i.a;
        }

        M_2 videoCapture = activity.videoCapture;
        if (videoCapture == null) {
            p5.g_2.h("videoCapture");
            throw null;
        }

        U.C_2 recorder = (U.C_2) videoCapture.H();
        Context context = i3.a_2.h(activity);
        if (com.bumptech.glide.c_2.m(context, "android.permission.RECORD_AUDIO") == -1) {
            throw new SecurityException("Attempted to enable audio for recording but application does not have RECORD_AUDIO permission granted.");
        }

        U.e_2 recorderConfig = (U.e_2) U.C_2.l(recorder.B);
        F.h_2.g("The Recorder this recording is associated to doesn't support audio.", recorderConfig.b.e != 0);

        Executor listenerExecutor = s0.d_2.c(activity);
        B.d_2 eventListener = new B.d_2(2, activity);
        F.h_2.f(listenerExecutor, "Listener Executor can't be null.");
        Object recorderLock = recorder.g;

        U.i activeRecording = null;
        IOException error = null;
        long recordingId;

        Object lock = recorderLock;
        synchronized (lock) {
            // Every attempt takes the next id under the lock, even one that is rejected later. For
            // example, n = 4 gives recordingId 5.
            recordingId = recorder.n + 1;
            recorder.n = recordingId;
            int stateOrdinal = recorder.i.ordinal();

            // Ordinals 0, 3, 6, 7 and 8 allow a new recording. Ordinals 4 and 5 report l as
            // active, and 1 and 2 report m.
            if (stateOrdinal == 0 || stateOrdinal == 3 || stateOrdinal == 6 || stateOrdinal == 7 || stateOrdinal == 8) {
                U.B_2 state = recorder.i;

                if (state == U.B_2.IDLING) {
                    boolean idle = false;
                    if (recorder.l == null && recorder.m == null) {
                        idle = true;
                    }
                    F.h_2.g("Expected recorder to be idle but a recording is either pending or in progress.", idle);
                }
                try {
                    U.i pendingRecording = new U.i(outputOptions, listenerExecutor, eventListener, recordingId);

                    pendingRecording.e(context);
                    // The pending recording is kept in m, and the state becomes PENDING_RECORDING
                    // in every branch. An r_2 task is posted to executor d only from IDLING or
                    // ERROR.
                    recorder.m = pendingRecording;
                    U.B_2 currentState = recorder.i;

                    U.B_2 idlingState = U.B_2.IDLING;

                    Executor executor = recorder.d;
                    if (currentState == idlingState) {
                        recorder.B(U.B_2.PENDING_RECORDING);
                        executor.execute(new U.r_2(recorder, 0));
                    } else if (currentState == U.B_2.ERROR) {
                        recorder.B(U.B_2.PENDING_RECORDING);
                        executor.execute(new U.r_2(recorder, 1));
                    } else {
                        recorder.B(U.B_2.PENDING_RECORDING);
                    }
                } catch (IOException e2) {
                    error = e2;
                    errorCode = 5;

                    activeRecording = null;
                }
            } else if (stateOrdinal == 4 || stateOrdinal == 5) {
                activeRecording = recorder.l;
            } else if (stateOrdinal == 1 || stateOrdinal == 2) {
                activeRecording = recorder.m;
                activeRecording.getClass();
            }
        }
        // This is thrown after the synchronized block, so the recorder lock is already released.
        if (activeRecording != null) {
            throw new IllegalStateException("A recording is already in progress. Previous recordings must be stopped before a new recording can be started.");
        }

        U.E_2 recording;
        // A setup IOException still returns a recording object. It is built with the flag true
        // after recorder.j is told error code 5.
        if (errorCode != 0) {
            u0_2.h("Recorder", "Recording was started when the Recorder had encountered error " + error);
            recorder.j(new U.i(outputOptions, listenerExecutor, eventListener, recordingId), errorCode);
            recording = new U.E_2(recorder, recordingId, outputOptions, true);
        } else {
            recording = new U.E_2(recorder, recordingId, outputOptions, false);
        }
        activity.cameraXHelper = recording;
        return e5.i.a;
    }
}
