/*
 * Runs one of two activity actions as a Kotlin Function1, picked by index, and returns Unit. Index
 * 0 takes a video File and turns it into a content URI through FileProvider. It then opens a share
 * chooser with a SEND intent that grants read access to that URI. Any other index takes an
 * AppUpdateInfo and, when an immediate update is available, starts the Play in-app update flow.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.ralnevex.dogwhistle.MainActivity;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ShareOrUpdateAction implements Function1<Object, Object> {
    public final int index;
    public final MainActivity activity;

    public ShareOrUpdateAction(MainActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object object) {

        Unit unit = Unit.INSTANCE;

        switch (this.index) {

            case 0:
                // A non-File argument throws ClassCastException, and null fails the check below.
                File file = (File) object;
                Intrinsics.checkNotNullParameter(file, "selectedVideo");
                Context context = this.activity;
                // The authority must match a FileProvider declared for this package, and the file
                // must lie under one of its configured paths, or getUriForFile throws
                // IllegalArgumentException.
                Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("video/*");
                intent.putExtra("android.intent.extra.STREAM", uri);
                intent.putExtra("android.intent.extra.TEXT", "Check out this dog video! https://play.google.com/store/apps/details?id=com.example.dogwhistle");
                // Lets the app picked in the chooser read the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.startActivity(Intent.createChooser(intent, "Share Video"));
                return unit;
            default:
                AppUpdateInfo updateInfo = (AppUpdateInfo) object;
                // The update flow starts only when an update is available (2) and an immediate
                // update is allowed.
                if (updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    if (updateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                        // Throws if appUpdateManager was never set on the activity.
                        if (this.activity.appUpdateManager == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                            throw null;
                        }
                        try {
                            // The result returns to the activity's onActivityResult with
                            // activity.updateRequestCode.
                            this.activity.appUpdateManager.startUpdateFlowForResult(updateInfo, AppUpdateType.IMMEDIATE, this.activity, this.activity.updateRequestCode);
                        } catch (IntentSender.SendIntentException e) {
                            // rethrowUnchecked always throws first; the throw here only satisfies
                            // the compiler.
                            throw rethrowUnchecked(e);
                        }
                    }
                }
                return unit;
        }
    }

    // Lets a checked exception propagate unchanged through a method that cannot declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is erased at runtime, so the cast checks nothing and the original SendIntentException
        // leaves unchanged; the RuntimeException return type lets callers write throw before the
        // call.
        throw (T) thrown;
    }
}
