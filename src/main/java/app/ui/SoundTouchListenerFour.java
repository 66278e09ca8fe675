/*
 * Gives one pad press-and-hold playback: on ACTION_DOWN it plays that pad's sample on the
 * FirstSoundPadFragment's SoundPool and records the stream ID, and on ACTION_UP it stops that
 * stream. buttonIndex, fixed at construction, picks which sample and stream-ID fields are used.
 * The pool and IDs are read from the fragment at each event rather than cached, and the event is
 * never consumed.
 */
package app.ui;

import android.media.SoundPool;
import android.view.MotionEvent;
import android.view.View;

public final class SoundTouchListenerFour implements View.OnTouchListener {
    /**
     * Values 0 to 4 select pads one to five; 5 and any other value go to the default branch and
     * drive pad six.
     */
    public final int buttonIndex;
    /**
     * Back-reference through which the pool, sample IDs and stream IDs are looked up on each
     * event.
     */
    public final FirstSoundPadFragment fragment;

    public SoundTouchListenerFour(FirstSoundPadFragment fragment, int buttonIndex) {
        this.buttonIndex = buttonIndex;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.buttonIndex) {
            case 0:
                // Action 0 is MotionEvent.ACTION_DOWN; play runs at full volume on both channels,
                // priority 0, no loop and rate 1.0.
                if (motionEvent.getAction() == 0) {
                    SoundPool soundPool = fragment.soundPool;
                    int sound1Id = fragment.sound1Id;
                    // Stored so the later release stops exactly this playback; play returns 0 when
                    // it fails, and stopping ID 0 does nothing.
                    fragment.streamId1 = soundPool.play(sound1Id, 1.0f, 1.0f, 0, 0, 1.0f);
                } else if (motionEvent.getAction() == 1) {
                    SoundPool soundPool2 = fragment.soundPool;
                    // Action 1 is ACTION_UP; a move or any other action matches neither test and
                    // changes nothing.
                    soundPool2.stop(fragment.streamId1);
                }
                // Returning false leaves the event unconsumed, so the button's own touch handling
                // still runs after this listener.
                return false;
            // Cases 1 to 4 repeat case 0, each with its own sample and stream-ID pair, so several
            // pads can sound at once.
            case 1:
                if (motionEvent.getAction() == 0) {
                    SoundPool soundPool3 = fragment.soundPool;
                    int sound2Id = fragment.sound2Id;
                    fragment.streamId2 = soundPool3.play(sound2Id, 1.0f, 1.0f, 0, 0, 1.0f);
                } else if (motionEvent.getAction() == 1) {
                    SoundPool soundPool4 = fragment.soundPool;
                    soundPool4.stop(fragment.streamId2);
                }
                return false;
            case 2:
                if (motionEvent.getAction() == 0) {
                    SoundPool soundPool5 = fragment.soundPool;
                    int sound3Id = fragment.sound3Id;
                    fragment.streamId3 = soundPool5.play(sound3Id, 1.0f, 1.0f, 0, 0, 1.0f);
                } else if (motionEvent.getAction() == 1) {
                    SoundPool soundPool6 = fragment.soundPool;
                    soundPool6.stop(fragment.streamId3);
                }
                return false;
            case 3:
                if (motionEvent.getAction() == 0) {
                    SoundPool soundPool7 = fragment.soundPool;
                    int sound4Id = fragment.sound4Id;
                    fragment.streamId4 = soundPool7.play(sound4Id, 1.0f, 1.0f, 0, 0, 1.0f);
                } else if (motionEvent.getAction() == 1) {
                    SoundPool soundPool8 = fragment.soundPool;
                    soundPool8.stop(fragment.streamId4);
                }
                return false;
            case 4:
                if (motionEvent.getAction() == 0) {
                    SoundPool soundPool9 = fragment.soundPool;
                    int sound5Id = fragment.sound5Id;
                    fragment.streamId5 = soundPool9.play(sound5Id, 1.0f, 1.0f, 0, 0, 1.0f);
                } else if (motionEvent.getAction() == 1) {
                    SoundPool soundPool10 = fragment.soundPool;
                    soundPool10.stop(fragment.streamId5);
                }
                return false;
            // Also catches any out-of-range index, which then drives pad six's fields.
            default:
                if (motionEvent.getAction() == 0) {
                    SoundPool soundPool11 = fragment.soundPool;
                    int sound6Id = fragment.sound6Id;
                    fragment.streamId6 = soundPool11.play(sound6Id, 1.0f, 1.0f, 0, 0, 1.0f);
                } else if (motionEvent.getAction() == 1) {
                    SoundPool soundPool12 = fragment.soundPool;
                    soundPool12.stop(fragment.streamId6);
                }
                return false;
        }
    }
}
