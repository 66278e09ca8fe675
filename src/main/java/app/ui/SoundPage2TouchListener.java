/*
 * Touch handler for one of SoundPage2Fragment's six pads: a press starts that pad's sound and
 * records the stream, and a release stops it. Pool and ids are read from the fragment on each
 * event, so the handler follows the pool of the current view.
 */
package app.ui;

import android.media.SoundPool;
import android.view.MotionEvent;
import android.view.View;

public final class SoundPage2TouchListener implements View.OnTouchListener {
    /**
     * 0 to 4 pick the first five sound and stream fields; the fragment passes 5 for pad_12, which
     * takes the default branch.
     */
    public final int buttonIndex;
    public final SoundPage2Fragment page;

    public SoundPage2TouchListener(SoundPage2Fragment soundPage2Fragment, int i) {
        this.buttonIndex = i;
        this.page = soundPage2Fragment;
    }

    // plays the button's sound on press and stops it on release
    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // All six branches run the same steps on different fields, so any change has to be
        // repeated in each one.
        switch (this.buttonIndex) {
            case 0:
                // Action 0 is ACTION_DOWN and 1 is ACTION_UP; moves and other actions fall through
                // with no effect.
                int action = motionEvent.getAction();
                SoundPage2Fragment soundPage2Fragment = this.page;
                if (action == 0) {
                    SoundPool soundPool = soundPage2Fragment.soundPool;
                    // Both channels at 1.0, priority 0, no repeat (loop 0) and normal speed; the
                    // stream ends by itself if the pad is held longer than the sound.
                    soundPage2Fragment.stream1Id = soundPool.play(soundPage2Fragment.sound1Id, 1.0f, 1.0f, 0, 0, 1.0f);
                } else if (motionEvent.getAction() == 1) {
                    SoundPool soundPool2 = soundPage2Fragment.soundPool;
                    soundPool2.stop(soundPage2Fragment.stream1Id);
                }
                // false lets the ImageButton's own touch handling run, and later events such as
                // the release reach this listener only if that handling consumes the press.
                return false;
            // Example: pad_08 gets index 1, so it plays sound2Id, loaded from sound08.ogg, and
            // tracks stream2Id.
            case 1:
                int action2 = motionEvent.getAction();
                SoundPage2Fragment soundPage2Fragment2 = this.page;
                if (action2 == 0) {
                    SoundPool soundPool3 = soundPage2Fragment2.soundPool;
                    soundPage2Fragment2.stream2Id = soundPool3.play(soundPage2Fragment2.sound2Id, 1.0f, 1.0f, 0, 0, 1.0f);
                } else if (motionEvent.getAction() == 1) {
                    SoundPool soundPool4 = soundPage2Fragment2.soundPool;
                    soundPool4.stop(soundPage2Fragment2.stream2Id);
                }
                return false;
            case 2:
                int action3 = motionEvent.getAction();
                SoundPage2Fragment soundPage2Fragment3 = this.page;
                if (action3 == 0) {
                    SoundPool soundPool5 = soundPage2Fragment3.soundPool;
                    soundPage2Fragment3.stream3Id = soundPool5.play(soundPage2Fragment3.sound3Id, 1.0f, 1.0f, 0, 0, 1.0f);
                } else if (motionEvent.getAction() == 1) {
                    SoundPool soundPool6 = soundPage2Fragment3.soundPool;
                    soundPool6.stop(soundPage2Fragment3.stream3Id);
                }
                return false;
            case 3:
                int action4 = motionEvent.getAction();
                SoundPage2Fragment soundPage2Fragment4 = this.page;
                if (action4 == 0) {
                    SoundPool soundPool7 = soundPage2Fragment4.soundPool;
                    soundPage2Fragment4.stream4Id = soundPool7.play(soundPage2Fragment4.sound4Id, 1.0f, 1.0f, 0, 0, 1.0f);
                } else if (motionEvent.getAction() == 1) {
                    SoundPool soundPool8 = soundPage2Fragment4.soundPool;
                    soundPool8.stop(soundPage2Fragment4.stream4Id);
                }
                return false;
            case 4:
                int action5 = motionEvent.getAction();
                SoundPage2Fragment soundPage2Fragment5 = this.page;
                if (action5 == 0) {
                    SoundPool soundPool9 = soundPage2Fragment5.soundPool;
                    soundPage2Fragment5.stream5Id = soundPool9.play(soundPage2Fragment5.sound5Id, 1.0f, 1.0f, 0, 0, 1.0f);
                } else if (motionEvent.getAction() == 1) {
                    SoundPool soundPool10 = soundPage2Fragment5.soundPool;
                    soundPool10.stop(soundPage2Fragment5.stream5Id);
                }
                return false;
            // Used for index 5, pad_12, and for any value not matched above.
            default:
                int action6 = motionEvent.getAction();
                SoundPage2Fragment soundPage2Fragment6 = this.page;
                if (action6 == 0) {
                    SoundPool soundPool11 = soundPage2Fragment6.soundPool;
                    soundPage2Fragment6.stream6Id = soundPool11.play(soundPage2Fragment6.sound6Id, 1.0f, 1.0f, 0, 0, 1.0f);
                } else if (motionEvent.getAction() == 1) {
                    SoundPool soundPool12 = soundPage2Fragment6.soundPool;
                    soundPool12.stop(soundPage2Fragment6.stream6Id);
                }
                return false;
        }
    }
}
