/*
 * Turns touches on the pads of SoundPadFragmentThree into press-and-hold playback: ACTION_DOWN
 * plays the pad's sample on the fragment's SoundPool and stores the returned stream ID, and
 * ACTION_UP stops that stream. The pad is fixed by buttonIndex at construction. The pool and all
 * IDs live in the fragment and are fetched on every event, so this listener keeps no state of its
 * own beyond the index and fragment reference.
 */
package app.ui;

import android.media.SoundPool;
import android.view.MotionEvent;
import android.view.View;

public final class SoundTouchListenerThree implements View.OnTouchListener {
    /**
     * Indexes 0 to 4 choose pads one to five; 5, and any value not in 0 to 4, reaches the default
     * branch for pad six.
     */
    public final int buttonIndex;
    /**
     * The fragment whose soundPool, soundIdN and streamIdN fields are used on every touch.
     */
    public final SoundPadFragmentThree fragment;

    public SoundTouchListenerThree(SoundPadFragmentThree fragment, int buttonIndex) {
        this.buttonIndex = buttonIndex;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.buttonIndex) {
            case 0:
                // Action 0 is MotionEvent.ACTION_DOWN; the play arguments are full left and right
                // volume, priority 0, no looping and normal rate 1.0.
                if (motionEvent.getAction() == 0) {
                    SoundPool soundPool = fragment.soundPool;
                    int soundId1 = fragment.soundId1;
                    // Saved for the matching release; if the sample is not loaded yet play returns
                    // 0, and the later stop of ID 0 does nothing.
                    fragment.streamId1 = soundPool.play(soundId1, 1.0f, 1.0f, 0, 0, 1.0f);
                } else if (motionEvent.getAction() == 1) {
                    SoundPool soundPool2 = fragment.soundPool;
                    // Action 1 is ACTION_UP; moves and every other action pass both tests
                    // untouched.
                    soundPool2.stop(fragment.streamId1);
                }
                // false lets the event continue to the button's own handling instead of ending it
                // here.
                return false;
            // Cases 1 to 4 mirror case 0 with their own soundId and streamId fields, so pads play
            // independently.
            case 1:
                if (motionEvent.getAction() == 0) {
                    SoundPool soundPool3 = fragment.soundPool;
                    int soundId2 = fragment.soundId2;
                    fragment.streamId2 = soundPool3.play(soundId2, 1.0f, 1.0f, 0, 0, 1.0f);
                } else if (motionEvent.getAction() == 1) {
                    SoundPool soundPool4 = fragment.soundPool;
                    soundPool4.stop(fragment.streamId2);
                }
                return false;
            case 2:
                if (motionEvent.getAction() == 0) {
                    SoundPool soundPool5 = fragment.soundPool;
                    int soundId3 = fragment.soundId3;
                    fragment.streamId3 = soundPool5.play(soundId3, 1.0f, 1.0f, 0, 0, 1.0f);
                } else if (motionEvent.getAction() == 1) {
                    SoundPool soundPool6 = fragment.soundPool;
                    soundPool6.stop(fragment.streamId3);
                }
                return false;
            case 3:
                if (motionEvent.getAction() == 0) {
                    SoundPool soundPool7 = fragment.soundPool;
                    int soundId4 = fragment.soundId4;
                    fragment.streamId4 = soundPool7.play(soundId4, 1.0f, 1.0f, 0, 0, 1.0f);
                } else if (motionEvent.getAction() == 1) {
                    SoundPool soundPool8 = fragment.soundPool;
                    soundPool8.stop(fragment.streamId4);
                }
                return false;
            case 4:
                if (motionEvent.getAction() == 0) {
                    SoundPool soundPool9 = fragment.soundPool;
                    int soundId5 = fragment.soundId5;
                    fragment.streamId5 = soundPool9.play(soundId5, 1.0f, 1.0f, 0, 0, 1.0f);
                } else if (motionEvent.getAction() == 1) {
                    SoundPool soundPool10 = fragment.soundPool;
                    soundPool10.stop(fragment.streamId5);
                }
                return false;
            // Catches index 5 and any unexpected index, both of which play soundId6.
            default:
                if (motionEvent.getAction() == 0) {
                    SoundPool soundPool11 = fragment.soundPool;
                    int soundId6 = fragment.soundId6;
                    fragment.streamId6 = soundPool11.play(soundId6, 1.0f, 1.0f, 0, 0, 1.0f);
                } else if (motionEvent.getAction() == 1) {
                    SoundPool soundPool12 = fragment.soundPool;
                    soundPool12.stop(fragment.streamId6);
                }
                return false;
        }
    }
}
