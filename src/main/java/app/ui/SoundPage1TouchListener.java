/*
 * Touch handler for one of SoundPage1Fragment's six pads; the index given at construction picks
 * which sound and stream fields it uses. It reads the fragment's soundPool on each event, so it
 * always acts on the pool of the current view.
 */
package app.ui;

import android.media.SoundPool;
import android.view.MotionEvent;
import android.view.View;

public final class SoundPage1TouchListener implements View.OnTouchListener {

    public final SoundPage1Fragment page;

    /**
     * Set by the fragment per pad, from 0 for pad_01 up to 5 for pad_06.
     */
    public final int buttonIndex;

    public SoundPage1TouchListener(SoundPage1Fragment soundPage1Fragment, int index) {
        this.buttonIndex = index;
        this.page = soundPage1Fragment;
    }

    // plays the button's sound on press and stops it on release
    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Each case repeats the same steps on its own sound and stream fields, so a change to one
        // must be copied to all six.
        switch (this.buttonIndex) {
            case 0:
                // getAction 0 is ACTION_DOWN and 1 is ACTION_UP; any other action, such as a move,
                // does nothing.
                int action = motionEvent.getAction();
                SoundPage1Fragment soundPage1Fragment = this.page;
                if (action == 0) {
                    SoundPool soundPool = soundPage1Fragment.soundPool;
                    // Full volume on both channels, priority 0, loop 0 so the sound plays once,
                    // and normal rate 1.0; if the pad is held past the sound's length, it simply
                    // ends.
                    soundPage1Fragment.stream1Id = soundPool.play(soundPage1Fragment.sound1Id, 1.0f, 1.0f, 0, 0, 1.0f);
                } else if (motionEvent.getAction() == 1) {
                    SoundPool soundPool2 = soundPage1Fragment.soundPool;
                    soundPool2.stop(soundPage1Fragment.stream1Id);
                }
                // Returning false leaves the event unconsumed, so the button's own handling runs;
                // the up event arrives only if that handling takes the press.
                return false;
            // Example: pad_02 has index 1, so it plays sound2Id from sound02.ogg and keeps its
            // stream in stream2Id.
            case 1:
                int action2 = motionEvent.getAction();
                SoundPage1Fragment soundPage1Fragment2 = this.page;
                if (action2 == 0) {
                    SoundPool soundPool3 = soundPage1Fragment2.soundPool;
                    soundPage1Fragment2.stream2Id = soundPool3.play(soundPage1Fragment2.sound2Id, 1.0f, 1.0f, 0, 0, 1.0f);
                } else if (motionEvent.getAction() == 1) {
                    SoundPool soundPool4 = soundPage1Fragment2.soundPool;
                    soundPool4.stop(soundPage1Fragment2.stream2Id);
                }
                return false;
            case 2:
                int action3 = motionEvent.getAction();
                SoundPage1Fragment soundPage1Fragment3 = this.page;
                if (action3 == 0) {
                    SoundPool soundPool5 = soundPage1Fragment3.soundPool;
                    soundPage1Fragment3.stream3Id = soundPool5.play(soundPage1Fragment3.sound3Id, 1.0f, 1.0f, 0, 0, 1.0f);
                } else if (motionEvent.getAction() == 1) {
                    SoundPool soundPool6 = soundPage1Fragment3.soundPool;
                    soundPool6.stop(soundPage1Fragment3.stream3Id);
                }
                return false;
            case 3:
                int action4 = motionEvent.getAction();
                SoundPage1Fragment soundPage1Fragment4 = this.page;
                if (action4 == 0) {
                    SoundPool soundPool7 = soundPage1Fragment4.soundPool;
                    soundPage1Fragment4.stream4Id = soundPool7.play(soundPage1Fragment4.sound4Id, 1.0f, 1.0f, 0, 0, 1.0f);
                } else if (motionEvent.getAction() == 1) {
                    SoundPool soundPool8 = soundPage1Fragment4.soundPool;
                    soundPool8.stop(soundPage1Fragment4.stream4Id);
                }
                return false;
            case 4:
                int action5 = motionEvent.getAction();
                SoundPage1Fragment soundPage1Fragment5 = this.page;
                if (action5 == 0) {
                    SoundPool soundPool9 = soundPage1Fragment5.soundPool;
                    soundPage1Fragment5.stream5Id = soundPool9.play(soundPage1Fragment5.sound5Id, 1.0f, 1.0f, 0, 0, 1.0f);
                } else if (motionEvent.getAction() == 1) {
                    SoundPool soundPool10 = soundPage1Fragment5.soundPool;
                    soundPool10.stop(soundPage1Fragment5.stream5Id);
                }
                return false;
            // Reached for index 5, the sixth pad, and for any index outside 0 to 4.
            default:
                int action6 = motionEvent.getAction();
                SoundPage1Fragment soundPage1Fragment6 = this.page;
                if (action6 == 0) {
                    SoundPool soundPool11 = soundPage1Fragment6.soundPool;
                    soundPage1Fragment6.stream6Id = soundPool11.play(soundPage1Fragment6.sound6Id, 1.0f, 1.0f, 0, 0, 1.0f);
                } else if (motionEvent.getAction() == 1) {
                    SoundPool soundPool12 = soundPage1Fragment6.soundPool;
                    soundPool12.stop(soundPage1Fragment6.stream6Id);
                }
                return false;
        }
    }
}
