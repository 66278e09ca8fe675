/*
 * Checks that every sound pad plays, holds and stops the right sound, and that pad pages give up
 * their sound pools when the pager drops them. It runs MainActivity under Robolectric with
 * ContentSoundPool in place of SoundPool, and that shadow records every load, play, stop and
 * release in static lists. The first test opens all 42 sound assets and maps their bytes to file
 * names. It can then trace each played sound id back through the bytes loaded for it to the asset
 * a pad used. The static lists are shared by every pool and cleared before each test.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.res.AssetManager;
import android.media.SoundPool;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ralnevex.dogwhistle.MainActivity;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSoundPool;

/**
 * The Config line puts ContentSoundPool in place of the SoundPool shadow for every pool made in
 * these tests, including pools the fragments create themselves.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SoundPadTest.ContentSoundPool.class)
public class SoundPadTest {
    /** Robolectric's SoundPool, which also keeps the bytes of each sound loaded from a descriptor. */
    @Implements(SoundPool.class)
    public static class ContentSoundPool extends ShadowSoundPool {
        /**
         * One entry per load, holding the loaded bytes as text; entry i belongs to sound id i + 1,
         * so loaded.get(id - 1) turns an id back into content.
         */
        static final List<String> loaded = new ArrayList<>();
        static final List<Integer> playedSounds = new ArrayList<>();
        static final List<Integer> stoppedStreams = new ArrayList<>();
        static final List<SoundPool> released = new ArrayList<>();
        /**
         * Robolectric injects the SoundPool this shadow sits behind, so release can record which
         * pool was let go and a test can compare pool identity.
         */
        @RealObject SoundPool pool;

        /**
         * Reads length bytes from the descriptor starting at offset and returns the 1-based count
         * of loads as the sound id, so the first load gets id 1; the length is cast to int and
         * must fit in one buffer.
         */
        @Implementation
        protected int _load(FileDescriptor fd, long offset, long length, int priority) throws Exception {
            ByteBuffer bytes = ByteBuffer.allocate((int) length);
            new FileInputStream(fd).getChannel().read(bytes, offset);
            loaded.add(Arrays.toString(bytes.array()));
            return loaded.size();
        }

        /**
         * Returns 1000 plus the number of plays as the stream id, so the first play gets stream
         * 1001; stream ids then never collide with the small sound ids, and a stop can be matched
         * to one play.
         */
        @Implementation
        protected int _play(int soundId, float left, float right, int priority, int loop, float rate, int playerId) {
            playedSounds.add(soundId);
            return 1000 + playedSounds.size();
        }

        /**
         * Stops are only recorded; the tests count them and check which stream each one named.
         */
        @Implementation
        protected void stop(int streamId) {
            stoppedStreams.add(streamId);
        }

        /**
         * Release only records the pool, which is enough for a test to see that a page let its
         * pool go.
         */
        @Implementation
        protected void release() {
            released.add(pool);
        }
    }

    /** A host whose assets hold none of the sounds. */
    public static class NoSoundsActivity extends FragmentActivity {
        /**
         * Each call returns a new AssetManager instead of the application's own, which is what
         * keeps the pad sounds out of the fragment's reach.
         */
        @Override
        public AssetManager getAssets() {
            return new AssetManager();
        }
    }

    /**
     * The fragment class at each pager position: index 0 is the first page, and the test finds a
     * page's view by exact class match.
     */
    static final Class<?>[] PAGES = {SoundPage1Fragment.class, SoundPage2Fragment.class, SoundPadFragmentOne.class,
            SoundPadFragmentTwo.class, SoundPadFragmentThree.class, FirstSoundPadFragment.class, SecondSoundPadFragment.class};
    /**
     * The id of the first of six pads on each page, in page order. The test adds 0 to 5 to it, so
     * each page's six pad ids must be consecutive in R: page 2, pad 3 is R.id.sound_button_1 + 3.
     */
    static final int[] FIRST_PADS = {R.id.pad_01, R.id.pad_07, R.id.sound_button_1, R.id.sound_button_7,
            R.id.sound_button_13, R.id.pad_31, R.id.pad_37};

    /**
     * The recording lists are static, so without this each test would see the loads and plays of
     * the tests before it.
     */
    @Before
    public void forgetEarlierSounds() {
        ContentSoundPool.loaded.clear();
        ContentSoundPool.playedSounds.clear();
        ContentSoundPool.stoppedStreams.clear();
        ContentSoundPool.released.clear();
    }

    /**
     * Builds an event at time 0 and point (0, 0) and dispatches it to the pad itself, so the pad's
     * own touch handling runs without any hit testing.
     */
    static void touch(View pad, int action) {
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    /**
     * Relies on all 42 assets having distinct bytes; two equal files would share a map key and one
     * name would be lost.
     */
    @Test
    public void eachPadPlaysItsOwnSoundWhileHeld() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Map<String, String> assetNames = new HashMap<>();
        for (int n = 1; n <= 42; n++) {
            String name = String.format("sound%02d.ogg", n);
            try (InputStream in = context.getAssets().open(name)) {
                assetNames.put(Arrays.toString(in.readAllBytes()), name);
            }
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int page = 0; page < 7; page++) {
            // Switches pages without animation, and idling the main looper lets the pager's
            // fragment transactions run so the page's view exists.
            activity.getViewPager().setCurrentItem(page, false);
            shadowOf(Looper.getMainLooper()).idle();
            View view = null;
            // If no fragment of the expected class is attached, view stays null and the lookup
            // below fails with a NullPointerException.
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment.getClass() == PAGES[page]) {
                    view = fragment.getView();
                }
            }
            for (int pad = 0; pad < 6; pad++) {
                View button = view.findViewById(FIRST_PADS[page] + pad);
                touch(button, MotionEvent.ACTION_DOWN);
                // Takes the sound id of the latest play, which the down event of this pad must
                // have caused.
                int sound = ContentSoundPool.playedSounds.get(ContentSoundPool.playedSounds.size() - 1);
                // The expected file number is page * 6 + pad + 1, so page 2, pad 3 expects
                // sound16.ogg.
                String expected = String.format("sound%02d.ogg", page * 6 + pad + 1);
                assertEquals(PAGES[page].getSimpleName() + " pad " + (pad + 1), expected,
                        assetNames.get(ContentSoundPool.loaded.get(sound - 1)));
                // A move must not stop the sound. The stop count still equals the number of pads
                // already released: page 1, pad 2 expects 6 + 2 = 8 stops.
                touch(button, MotionEvent.ACTION_MOVE);
                assertEquals(page * 6 + pad, ContentSoundPool.stoppedStreams.size());
                touch(button, MotionEvent.ACTION_UP);
                // Lifting the finger must stop the stream of the latest play, which is 1000 plus
                // the number of plays so far: after 9 plays, stream 1009.
                assertEquals(Integer.valueOf(1000 + ContentSoundPool.playedSounds.size()),
                        ContentSoundPool.stoppedStreams.get(ContentSoundPool.stoppedStreams.size() - 1));
            }
        }
    }

    /**
     * Expects SoundPage2Fragment to exist right after setup; the test fails with a
     * NullPointerException if the pager has not created it.
     */
    @Test
    public void aPageOutOfReachReleasesItsSounds() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SoundPage2Fragment page = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SoundPage2Fragment) {
                page = (SoundPage2Fragment) fragment;
            }
        }
        SoundPool firstPool = page.soundPool;
        // Jumping to position 3 leaves position 1 out of the pager's kept range, and the page must
        // then have released the pool it held.
        activity.getViewPager().setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ContentSoundPool.released.contains(firstPool));
        activity.getViewPager().setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        // The same fragment object is reused on return, so it must build a new pool rather than
        // keep the released one.
        assertNotSame(firstPool, page.soundPool);
    }

    @Test
    public void padsOfAPageWithoutItsSoundsStaySilent() {
        FragmentActivity host = Robolectric.buildActivity(NoSoundsActivity.class).setup().get();
        SoundPadFragmentOne page = new SoundPadFragmentOne();
        // Adding with commitNow creates the fragment's view at once, so its pads can be touched
        // without idling the looper.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        for (int pad = 0; pad < 6; pad++) {
            touch(page.getView().findViewById(R.id.sound_button_1 + pad), MotionEvent.ACTION_DOWN);
            touch(page.getView().findViewById(R.id.sound_button_1 + pad), MotionEvent.ACTION_UP);
        }
        // No sound could be opened, so nothing reached the pool's load.
        assertEquals(0, ContentSoundPool.loaded.size());
        // Pins the sound ids the page passes to play when it has loaded nothing: 0 for the first
        // five pads and -1 for the sixth.
        assertEquals(List.of(0, 0, 0, 0, 0, -1), ContentSoundPool.playedSounds);
    }
}
