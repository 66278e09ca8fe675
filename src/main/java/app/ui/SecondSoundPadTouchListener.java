/*
 * Plays a pad's sound while the finger is held on it and stops it on release. Each instance serves
 * one pad of SecondSoundPadFragment, chosen by index. Indexes 0 to 4 use sound1Id to sound5Id with
 * streamId1 to streamId5, and any other index uses sound6Id with streamId6. On a down event it
 * plays the sound once and stores the new stream id in the fragment; on the up event it stops that
 * stored stream.
 */
package app.ui;

import android.media.SoundPool;
import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class SecondSoundPadTouchListener implements View.OnTouchListener {
    // Selects which of the six pads this listener plays and stops.
    public final int index;
    /**
     * Owner of the pool and of the sound and stream id fields read and written here.
     */
    public final SecondSoundPadFragment fragment;

    public SecondSoundPadTouchListener(SecondSoundPadFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The six branches differ only in which pair of ids they use.
        switch (index) {
            case 0:
                Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");

                // getAction values 0 and 1 are down and up; move, cancel and every other action
                // return without touching the stream.
                int motionEventAction = motionEvent.getAction();
                if (motionEventAction == 0) {
                    SoundPool soundPool2 = fragment.soundPool;
                    Intrinsics.checkNotNull(soundPool2);
                    // Plays at full volume on both channels with priority 0, no loop and normal
                    // rate; play returns 0 if it fails, for example while the sound is still
                    // decoding.
                    fragment.streamId1 = soundPool2.play(fragment.sound1Id, 1.0f, 1.0f, 0, 0, 1.0f);
                    // Returning false leaves every event to the button's own touch handling as
                    // well.
                    return false;
                }
                if (motionEvent.getAction() != 1) {
                    return false;
                }
                SoundPool soundPool3 = fragment.soundPool;
                Intrinsics.checkNotNull(soundPool3);
                // Stops the stream saved on the latest down; for example, a down that got stream
                // id 7 leads here to stop(7).
                soundPool3.stop(fragment.streamId1);
                return false;

            case 1:
                Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");

                int motionEventAction1 = motionEvent.getAction();
                if (motionEventAction1 == 0) {
                    SoundPool soundPool4 = fragment.soundPool;
                    Intrinsics.checkNotNull(soundPool4);
                    fragment.streamId2 = soundPool4.play(fragment.sound2Id, 1.0f, 1.0f, 0, 0, 1.0f);
                    return false;
                }
                if (motionEvent.getAction() != 1) {
                    return false;
                }
                SoundPool soundPool5 = fragment.soundPool;
                Intrinsics.checkNotNull(soundPool5);
                soundPool5.stop(fragment.streamId2);
                return false;

            // Case 2 stores into and stops streamId3, keeping the index one below the field number
            // as every case does.
            case 2:
                Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");

                int motionEventAction2 = motionEvent.getAction();
                if (motionEventAction2 == 0) {
                    SoundPool soundPool6 = fragment.soundPool;
                    Intrinsics.checkNotNull(soundPool6);
                    fragment.streamId3 = soundPool6.play(fragment.sound3Id, 1.0f, 1.0f, 0, 0, 1.0f);
                    return false;
                }
                if (motionEvent.getAction() != 1) {
                    return false;
                }
                SoundPool soundPool7 = fragment.soundPool;
                Intrinsics.checkNotNull(soundPool7);
                soundPool7.stop(fragment.streamId3);
                return false;

            case 3:
                Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
                int motionEventAction3 = motionEvent.getAction();
                if (motionEventAction3 == 0) {
                    SoundPool soundPool8 = fragment.soundPool;
                    Intrinsics.checkNotNull(soundPool8);
                    fragment.streamId4 = soundPool8.play(fragment.sound4Id, 1.0f, 1.0f, 0, 0, 1.0f);
                    return false;
                }
                if (motionEvent.getAction() != 1) {
                    return false;
                }
                SoundPool soundPool9 = fragment.soundPool;
                Intrinsics.checkNotNull(soundPool9);
                soundPool9.stop(fragment.streamId4);
                return false;

            case 4:
                Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
                int motionEventAction4 = motionEvent.getAction();
                if (motionEventAction4 == 0) {
                    SoundPool soundPool10 = fragment.soundPool;
                    Intrinsics.checkNotNull(soundPool10);
                    fragment.streamId5 = soundPool10.play(fragment.sound5Id, 1.0f, 1.0f, 0, 0, 1.0f);
                    return false;
                }
                if (motionEvent.getAction() != 1) {
                    return false;
                }
                SoundPool soundPool11 = fragment.soundPool;
                Intrinsics.checkNotNull(soundPool11);
                soundPool11.stop(fragment.streamId5);
                return false;

            // Index 5 and any value outside 0 to 4 land here and use the sixth pad's ids.
            default:
                Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
                int motionEventAction5 = motionEvent.getAction();
                if (motionEventAction5 == 0) {
                    SoundPool soundPool12 = fragment.soundPool;
                    Intrinsics.checkNotNull(soundPool12);
                    // sound6Id starts at -1 in the fragment, so if loading was skipped this play
                    // is given -1 rather than 0.
                    fragment.streamId6 = soundPool12.play(fragment.sound6Id, 1.0f, 1.0f, 0, 0, 1.0f);
                    return false;
                }
                if (motionEvent.getAction() != 1) {
                    return false;
                }
                SoundPool soundPool13 = fragment.soundPool;
                Intrinsics.checkNotNull(soundPool13);
                soundPool13.stop(fragment.streamId6);
                return false;
        }
    }
}
