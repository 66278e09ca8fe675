/*
 * Serves two callbacks for MainActivity. As a CameraX Preview.SurfaceProvider, it answers a
 * surface request on the main executor with a Surface wrapped around the SurfaceTexture of the
 * activity's previewView. As a listener on a Task<ReviewInfo>, it launches the in-app review flow
 * through the activity's reviewManager when the request for review info succeeded. The previewView
 * it reads is the one RecordButtonClickListener detaches and clears when recording stops.
 */
package app.ui;

import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;

import androidx.core.content.ContextCompat;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;
import android.view.TextureView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.ralnevex.dogwhistle.MainActivity;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewFlowListener implements Preview.SurfaceProvider, OnCompleteListener<ReviewInfo> {
    /**
     * Both branches of onSurfaceRequested run the same steps, and onComplete does not read it.
     */
    public final int index;
    public final MainActivity activity;

    public ReviewFlowListener(MainActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onSurfaceRequested(final SurfaceRequest surface) {
        final SurfaceTexture surfaceTexture;
        switch (index) {
            case 0:
                Intrinsics.checkNotNullParameter(surface, "surface");
                TextureView textureView = activity.previewView;
                if (textureView != null) {
                    surfaceTexture = textureView.getSurfaceTexture();
                } else {
                    surfaceTexture = null;
                }
                // A missing preview view or a texture not yet available leaves the request
                // unanswered; the camera's result goes to an empty callback.
                if (surfaceTexture != null) {
                    surface.provideSurface(new Surface(surfaceTexture), ContextCompat.getMainExecutor(activity), result -> {
                    });
                    return;
                }
                return;
            default:
                // Same steps as index 0.
                Intrinsics.checkNotNullParameter(surface, "surface");
                TextureView textureView2 = activity.previewView;
                if (textureView2 != null) {
                    surfaceTexture = textureView2.getSurfaceTexture();
                } else {
                    surfaceTexture = null;
                }
                if (surfaceTexture != null) {
                    surface.provideSurface(new Surface(surfaceTexture), ContextCompat.getMainExecutor(activity), result -> {
                    });
                    return;
                }
                return;
        }
    }

    @Override
    public void onComplete(Task<ReviewInfo> task) {

        Intrinsics.checkNotNullParameter(task, "task");
        // A failed review info request launches nothing and reports nothing.
        if (task.isSuccessful()) {
            Object result = task.getResult();
            Intrinsics.checkNotNullExpressionValue(result, "getResult(...)");
            ReviewInfo reviewInfo = (ReviewInfo) result;

            MainActivity activity = this.activity;
            ReviewManager reviewManager = activity.reviewManager;
            // Throws if reviewManager was never set on the activity.
            if (reviewManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("reviewManager");
                throw null;
            }
            // The flow's completion does not say whether the user left a review, and the listener
            // attached here does nothing with it.
            Task<Void> flowTask = reviewManager.launchReviewFlow(activity, reviewInfo);
            Intrinsics.checkNotNullExpressionValue(flowTask, "launchReviewFlow(...)");
            flowTask.addOnCompleteListener(flowEnd -> {
            });
        }
    }
}
