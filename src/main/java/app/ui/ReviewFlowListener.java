package app.ui;

import A.W_2;
import A.l0_2;

import A4.u0_2;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;
import android.view.TextureView;

import com.ralnevex.dogwhistle.MainActivity;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

/**
 * Connects the activity's recorder preview to a requested surface and handles the result of the
 * rating request task.
 */
public final class ReviewFlowListener implements W_2, v3.c_2 {
    public final int index;
    public final MainActivity activity;

    public ReviewFlowListener(MainActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void a(final l0_2 surface) {
        final SurfaceTexture surfaceTexture;
        switch (index) {
            case 0:
                String[] permissions = MainActivity.requiredPermissions;
                p5.g_2.e(surface, "surface");
                TextureView textureView = activity.recorderHolder;
                if (textureView != null) {
                    surfaceTexture = textureView.getSurfaceTexture();
                } else {
                    surfaceTexture = null;
                }
                if (surfaceTexture != null) {
                    surface.b(new Surface(surfaceTexture), s0.d_2.c(activity), new B.c_2(3));
                    return;
                }
                return;
            default:
                String[] permissions2 = MainActivity.requiredPermissions;
                p5.g_2.e(surface, "surface");
                TextureView textureView2 = activity.recorderHolder;
                if (textureView2 != null) {
                    surfaceTexture = textureView2.getSurfaceTexture();
                } else {
                    surfaceTexture = null;
                }
                if (surfaceTexture != null) {
                    surface.b(new Surface(surfaceTexture), s0.d_2.c(activity), new B.c_2(3));
                    return;
                }
                return;
        }
    }

    @Override
    public void i(v3.o_2 task) {

        String[] permissions = MainActivity.requiredPermissions;
        p5.g_2.e(task, "task");
        // Only a successful task goes on. A failed one ends here with no message.
        if (task.i()) {
            Object result = task.g();
            p5.g_2.d(result, "getResult(...)");
            g4.a_2 reviewInfo = (g4.a_2) result;

            MainActivity activity = this.activity;
            d4.k_2 reviewManager = activity.reviewManager;
            if (reviewManager == null) {
                p5.g_2.h("reviewManager");
                throw null;
            }
            g4.b_2 b = (g4.b_2) reviewInfo;

            v3.o_2 flowTask;
            // When Y is set, no activity is started and flowTask comes from u0_2.j(null).
            if (b.Y) {
                flowTask = u0_2.j(null);
            } else {
                Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", b.X);
                // Passes the activity's current system UI visibility flags along with the
                // confirmation intent.
                intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                v3.h_2 completionSource = new v3.h_2();
                Handler handler = (Handler) reviewManager.Z;
                // The receiver is tied to completionSource, whose task becomes flowTask.
                intent.putExtra("result_receiver", new g4.c_2(handler, completionSource));
                activity.startActivity(intent);
                flowTask = completionSource.a;
            }

            p5.g_2.d(flowTask, "launchReviewFlow(...)");
            flowTask.a(new B4.a_2(13));
        }
    }
}
