package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.ralnevex.dogwhistle.MainActivity;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.Set;

public final class ShareOrUpdateAction implements o5.l_2 {
    public final int index;
    public final MainActivity activity;

    public ShareOrUpdateAction(MainActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object g(Object object) {

        e5.i unit = e5.i.a;

        switch (this.index) {

            case 0:
                File file = (File) object;
                String[] permissions = MainActivity.requiredPermissions;
                p5.g_2.e(file, "selectedVideo");
                Context context = this.activity;
                // Builds the content URI the way FileProvider does, for the authority of the
                // package name plus ".fileprovider".
                t0.a_2 pathStrategy = FileProvider.c(context, context.getPackageName() + ".fileprovider");
                String canonicalPath = null;
                try {
                    canonicalPath = file.getCanonicalPath();
                } catch (IOException unused) {
                    throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
                }
                Map.Entry entry = null;
                // Among the configured roots that contain the canonical path, the longest one
                // wins. For example, roots /x/files and /x/files/videos with the file
                // /x/files/videos/a.mp4 pick the second root and give relative path a.mp4.
                for (Map.Entry candidate : (Set<Map.Entry>) pathStrategy.b.entrySet()) {
                    String path = ((File) candidate.getValue()).getPath();
                    if (t0.a_2.a(canonicalPath, path)) {
                        if (entry == null || path.length() > ((File) entry.getValue()).getPath().length()) {
                            entry = candidate;
                        }
                    }
                }
                if (entry == null) {
                    throw new IllegalArgumentException(t.t_2.d("Failed to find configured root that contains ", canonicalPath));
                }
                String rootPath = ((File) entry.getValue()).getPath();
                // A root ending in "/" has no separator left to skip, so one character fewer is
                // cut.
                String relativePath = rootPath.endsWith("/") ? canonicalPath.substring(rootPath.length()) : canonicalPath.substring(rootPath.length() + 1);
                // The root name and the relative path are encoded separately. "/" is kept in the
                // path, so subfolders stay as path segments.
                String encodedPath = Uri.encode((String) entry.getKey()) + '/' + Uri.encode(relativePath, "/");
                Uri uri = new Uri.Builder().scheme("content").authority(pathStrategy.a).encodedPath(encodedPath).build();
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("video/*");
                intent.putExtra("android.intent.extra.STREAM", uri);
                intent.putExtra("android.intent.extra.TEXT", "Check out this dog video! https://play.google.com/store/apps/details?id=com.example.dogwhistle");
                // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, so the chosen app can read the URI.
                intent.addFlags(1);
                context.startActivity(Intent.createChooser(intent, "Share Video"));
                return unit;
            default:
                c4.a_2 updateInfo = (c4.a_2) object;
                String[] permissions2 = MainActivity.requiredPermissions;
                // The update flow starts only when a == 2 and b is non-null.
                if (updateInfo.a == 2) {
                    c4.l_2.a();

                    if (updateInfo.b != null) {
                        if (this.activity.appUpdateManager == null) {
                            p5.g_2.h("appUpdateManager");
                            throw null;
                        }
                        c4.l_2.a();
                        // c is set before launching, so one info object starts the flow at most
                        // once.
                        if (updateInfo.b != null && !updateInfo.c) {
                            updateInfo.c = true;
                            try {
                                // The result returns to the activity's onActivityResult with
                                // activity.requestCode.
                                this.activity.startIntentSenderForResult(updateInfo.b.getIntentSender(), this.activity.requestCode, null, 0, 0, 0, null);
                            } catch (IntentSender.SendIntentException e) {
                                throw rethrowUnchecked(e);
                            }
                        }
                    }
                }
                return unit;
        }
    }

    // Lets a checked exception propagate unchanged through a method that cannot declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
