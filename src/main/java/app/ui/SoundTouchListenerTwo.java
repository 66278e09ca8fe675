/*
 * Gives each pad of SoundPadFragmentTwo press-and-hold playback: on ACTION_DOWN it starts the
 * pad's sample on the fragment's SoundPool and records the stream ID in the fragment, and on
 * ACTION_UP it stops that stream. buttonIndex, chosen by the fragment when the listener is
 * attached, decides which sample and stream fields are touched. The pool and IDs are read from the
 * fragment on each event, never cached, and the event is always passed on unconsumed.
 */
package app.ui;

import android.media.SoundPool;
import android.view.MotionEvent;
import android.view.View;

public final class SoundTouchListenerTwo implements View.OnTouchListener {
    /**
     * 0 to 4 select pads one to five; 5 and any other value end up in the default branch for pad
     * six.
     */
    public final int buttonIndex;
    /**
     * Back-reference used to reach the fragment's pool and ID fields on each touch.
     */
    public final SoundPadFragmentTwo fragment;

    public SoundTouchListenerTwo(SoundPadFragmentTwo fragment, int buttonIndex) {
        this.buttonIndex = buttonIndex;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.buttonIndex) {
            case 0:
                // Action 0 is ACTION_DOWN; play uses volume 1.0 on both channels, priority 0, loop
                // 0 and rate 1.0.
                if (motionEvent.getAction() == 0) {
                    SoundPool soundPool = fragment.soundPool;
                    int soundId1 = fragment.soundId1;
                    // Overwrites the previous stream ID of this pad, so a release stops only the
                    // most recent press's stream.
                    fragment.streamId1 = soundPool.play(soundId1, 1.0f, 1.0f, 0, 0, 1.0f);
                } else if (motionEvent.getAction() == 1) {
                    SoundPool soundPool2 = fragment.soundPool;
                    // Action 1 is ACTION_UP; stop on a finished stream or on ID 0 from a failed
                    // play changes nothing.
                    soundPool2.stop(fragment.streamId1);
                }
                // Returning false keeps the ImageButton's own touch handling running after
                // playback starts or stops.
                return false;
            // Cases 1 to 4 repeat case 0 with soundId2 to soundId5 and streamId2 to streamId5, one
            // pair per pad.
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
            // Index 5 and any out-of-range index land here and use soundId6 with streamId6.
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
