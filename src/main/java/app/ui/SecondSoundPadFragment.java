/*
 * Builds a second screen of six pads, each playing one bundled sound while held. onCreateView
 * inflates the layout, creates a six-stream SoundPool, opens and loads six ogg assets, and stores
 * the sound ids. Each pad gets a SecondSoundPadTouchListener holding this fragment and an index
 * from 0 to 5. Those listeners read the pool and sound ids and write the streamId fields, all
 * public fields of this class. onDestroyView releases the pool, and each new view gets a new pool
 * and reloads the sounds.
 */
package app.ui;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.SoundPool;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import java.io.IOException;

import base.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SecondSoundPadFragment extends BaseFragment {
    /**
     * Replaced in every onCreateView and released, though not cleared, in onDestroyView.
     */
    public SoundPool soundPool;
    /**
     * Sound ids for sound37 to sound42 in load order; they keep their initial values, 0 or -1 for
     * sound6Id, when loading is skipped.
     */
    public int sound1Id;
    public int sound2Id;
    public int sound3Id;
    public int sound4Id;
    public int sound5Id;
    public int sound6Id = -1;

    /**
     * Stream ids, one per pad, that SecondSoundPadTouchListener stores from play on a down event
     * and passes to stop on the up event.
     */
    public int streamId1;
    public int streamId2;
    public int streamId3;
    public int streamId4;
    public int streamId5;
    public int streamId6;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        int soundPoolMaxStreams;
        int soundPoolStreamType;
        int soundPoolSrcQuality;
        int priority;

        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View view = layoutInflater.inflate(R.layout.fragment_second_sound_pad, viewGroup, false);

        // Arguments for the SoundPool(maxStreams, streamType, srcQuality) constructor; six streams
        // let all pads sound together.
        soundPoolMaxStreams = 6;
        soundPoolStreamType = 3;
        soundPoolSrcQuality = 0;

        this.soundPool = new SoundPool(soundPoolMaxStreams, soundPoolStreamType, soundPoolSrcQuality);
        try {
            // requireContext throws IllegalStateException when the fragment is not attached.
            AssetManager assets = requireContext().getAssets();

            // Every open happens before any load, so an IOException from one of them skips all six
            // loads.
            AssetFileDescriptor openFd = assets.openFd("sound37.ogg");
            Intrinsics.checkNotNullExpressionValue(openFd, "openFd(...)");
            AssetFileDescriptor openFd2 = assets.openFd("sound38.ogg");
            Intrinsics.checkNotNullExpressionValue(openFd2, "openFd(...)");
            AssetFileDescriptor openFd3 = assets.openFd("sound39.ogg");
            Intrinsics.checkNotNullExpressionValue(openFd3, "openFd(...)");
            AssetFileDescriptor openFd4 = assets.openFd("sound40.ogg");
            Intrinsics.checkNotNullExpressionValue(openFd4, "openFd(...)");
            AssetFileDescriptor openFd5 = assets.openFd("sound41.ogg");
            Intrinsics.checkNotNullExpressionValue(openFd5, "openFd(...)");
            AssetFileDescriptor openFd6 = assets.openFd("sound42.ogg");
            Intrinsics.checkNotNullExpressionValue(openFd6, "openFd(...)");

            priority = 1;

            SoundPool soundPool = this.soundPool;
            Intrinsics.checkNotNull(soundPool);
            // load returns an id right away and decodes in the background; a pad touched before
            // decoding ends can get a failed play.
            this.sound1Id = soundPool.load(openFd, priority);

            SoundPool soundPool2 = this.soundPool;
            Intrinsics.checkNotNull(soundPool2);
            this.sound2Id = soundPool2.load(openFd2, priority);

            SoundPool soundPool3 = this.soundPool;
            Intrinsics.checkNotNull(soundPool3);
            this.sound3Id = soundPool3.load(openFd3, priority);

            SoundPool soundPool4 = this.soundPool;
            Intrinsics.checkNotNull(soundPool4);
            this.sound4Id = soundPool4.load(openFd4, priority);

            SoundPool soundPool5 = this.soundPool;
            Intrinsics.checkNotNull(soundPool5);
            this.sound5Id = soundPool5.load(openFd5, priority);

            SoundPool soundPool6 = this.soundPool;
            Intrinsics.checkNotNull(soundPool6);
            this.sound6Id = soundPool6.load(openFd6, priority);
            // SoundPool keeps its own copy of each descriptor, so they are closed once loaded.
            openFd.close();
            openFd2.close();
            openFd3.close();
            openFd4.close();
            openFd5.close();
            openFd6.close();

        } catch (IOException ignored) {
            // Sounds that fail to load are simply left unplayable.
        }

        // Pads pad_37 to pad_42 get indexes 0 to 5, which the listener maps to sound1Id through
        // sound6Id, that is sound37 to sound42.
        View padView = view.findViewById(R.id.pad_37);
        ImageButton pad = (ImageButton) padView;
        pad.setOnTouchListener(new SecondSoundPadTouchListener(this, 0));

        View padView2 = view.findViewById(R.id.pad_38);
        ImageButton pad2 = (ImageButton) padView2;
        pad2.setOnTouchListener(new SecondSoundPadTouchListener(this, 1));

        View padView3 = view.findViewById(R.id.pad_39);
        ImageButton pad3 = (ImageButton) padView3;
        pad3.setOnTouchListener(new SecondSoundPadTouchListener(this, 2));

        View padView4 = view.findViewById(R.id.pad_40);
        ImageButton pad4 = (ImageButton) padView4;
        pad4.setOnTouchListener(new SecondSoundPadTouchListener(this, 3));

        View padView5 = view.findViewById(R.id.pad_41);
        ImageButton pad5 = (ImageButton) padView5;
        pad5.setOnTouchListener(new SecondSoundPadTouchListener(this, 4));

        View padView6 = view.findViewById(R.id.pad_42);
        ImageButton pad6 = (ImageButton) padView6;
        pad6.setOnTouchListener(new SecondSoundPadTouchListener(this, 5));

        return view;
    }

    @Override
    public final void onDestroyView() {
        // After release, the ids held in this fragment refer to nothing until the next
        // onCreateView.
        super.onDestroyView();
        this.soundPool.release();
    }
}
