/*
 * Tests video sharing. The share button and the view menu item each open a picker listing the .mp4
 * files in the first external media folder, and a tap sends the picked file through a chooser as a
 * content URI. Mp4FileFilter is also checked on its own.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnevex.dogwhistle.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareVideoTest {
    /** The device's media folder, empty; Android keeps the first one it saw for the process. */
    @Before
    public void giveTheDeviceAnEmptyMediaFolder() {
        ShadowEnvironment.addExternalDir("external");
        File media = RuntimeEnvironment.getApplication().getExternalMediaDirs()[0];
        // Files written by an earlier test stay in that folder, so they are removed and each test
        // starts empty.
        for (File old : media.listFiles()) {
            old.delete();
        }
    }

    static File write(File dir, String name) throws Exception {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Each file holds its own name as UTF-8, so reading it back through a URI shows which
            // file the URI reached.
            out.write(name.getBytes(StandardCharsets.UTF_8));
        }
        return file;
    }

    /** Opens the picker, taps its first row, and returns the SEND intent inside the chooser. */
    static Intent pickFirst(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.video_list);
        // Two rows: both .mp4 files, whatever the case of the extension, while notes.txt is left
        // out.
        assertEquals(2, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The tap starts a chooser that wraps the SEND intent in EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void recordedVideosAreListedAndSharedThroughTheFileProvider() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        File media = activity.getExternalMediaDirs()[0];
        write(media, "1700000000000.mp4");
        write(media, "1700000000001.MP4");
        write(media, "notes.txt");

        activity.findViewById(R.id.fab_share).performClick();
        Intent send = pickFirst(activity);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/*", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Check out this dog video!"));
        // The read grant lets the receiving app open the content URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // The URI comes from the app's FileProvider rather than from a file path.
        assertEquals("com.ralnevex.dogwhistle.fileprovider", uri.getAuthority());
        String name = uri.getLastPathSegment();
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            // Reading through the content resolver must return the named file's own bytes, which
            // proves the URI resolves to that file.
            assertEquals(name, new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }

        shadowOf(activity).clickMenuItem(R.id.action_view);
        // The view menu item opens the same picker, which still holds both files.
        assertTrue(pickFirst(activity).hasExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void noVideosSaysSo() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.fab_share).performClick();
        // The empty-folder result is reported once the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("No videos found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onlyFilesEndingInMp4InAnyCasePass() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        Mp4FileFilter filter = new Mp4FileFilter();
        // A file passes only when it exists, is not a folder and its name ends in .mp4 in any
        // case: "c.mp4.txt", the bare name "mp4", a folder named "d.mp4" and a file never written
        // all fail.
        assertTrue(filter.accept(write(dir, "a.mp4")));
        assertTrue(filter.accept(write(dir, "b.Mp4")));
        assertFalse(filter.accept(write(dir, "c.mp4.txt")));
        assertFalse(filter.accept(write(dir, "mp4")));
        File folder = new File(dir, "d.mp4");
        folder.mkdirs();
        assertFalse(filter.accept(folder));
        assertFalse(filter.accept(new File(dir, "missing.mp4")));
    }
}
