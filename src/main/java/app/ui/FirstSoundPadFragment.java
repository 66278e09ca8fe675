/*
 * Builds a screen of six pads that each trigger one bundled sound. onCreateView inflates the
 * layout and creates a six-stream SoundPool. It then opens six ogg assets, loads them into the
 * pool and keeps the returned sound ids in public fields. Each pad gets a SoundTouchListenerFour
 * built with this fragment and an index from 0 to 5. onDestroyView releases the pool, so each new
 * view builds a fresh pool and loads the sounds again.
 */
package app.ui;

import android.content.Context;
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

public final class FirstSoundPadFragment extends BaseFragment {
    /**
     * Replaced in every onCreateView and released, though not cleared, in onDestroyView.
     */
    public SoundPool soundPool;
    /**
     * Sound ids for sound31 to sound36 in load order; when loading is skipped they keep their
     * initial values, 0 here and -1 for sound6Id.
     */
    public int sound1Id;
    public int sound2Id;
    public int sound3Id;
    public int sound4Id;
    public int sound5Id;
    public int sound6Id = -1;

    public int streamId1;
    public int streamId2;
    public int streamId3;
    public int streamId4;
    public int streamId5;
    public int streamId6;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View view = layoutInflater.inflate(R.layout.fragment_first_sound_pad, viewGroup, false);

        // Arguments for the SoundPool(maxStreams, streamType, srcQuality) constructor; a limit of
        // six streams lets every pad sound at the same time.
        int soundPoolMaxStreams = 6;
        int soundPoolStreamType = 3;
        int soundPoolSrcQuality = 0;

        SoundPool soundPool = new SoundPool(soundPoolMaxStreams, soundPoolStreamType, soundPoolSrcQuality);
        this.soundPool = soundPool;

        try {
            // requireContext throws IllegalStateException if the fragment is not attached.
            Context context = requireContext();
            AssetManager assetManager = context.getAssets();
            // All six opens run before any load, so an IOException from any one of them skips
            // every load and no id is assigned.
            AssetFileDescriptor openFd = assetManager.openFd("sound31.ogg");
            Intrinsics.checkNotNullExpressionValue(openFd, "openFd(...)");
            AssetFileDescriptor openFd2 = assetManager.openFd("sound32.ogg");
            Intrinsics.checkNotNullExpressionValue(openFd2, "openFd(...)");
            AssetFileDescriptor openFd3 = assetManager.openFd("sound33.ogg");
            Intrinsics.checkNotNullExpressionValue(openFd3, "openFd(...)");
            AssetFileDescriptor openFd4 = assetManager.openFd("sound34.ogg");
            Intrinsics.checkNotNullExpressionValue(openFd4, "openFd(...)");
            AssetFileDescriptor openFd5 = assetManager.openFd("sound35.ogg");
            Intrinsics.checkNotNullExpressionValue(openFd5, "openFd(...)");
            AssetFileDescriptor openFd6 = assetManager.openFd("sound36.ogg");
            Intrinsics.checkNotNullExpressionValue(openFd6, "openFd(...)");

            int priority = 1;

            SoundPool soundPool2 = this.soundPool;
            // Re-reads the field before each load and throws NullPointerException if it is null.
            Intrinsics.checkNotNull(soundPool2);
            // load hands back an id at once and decodes in the background, so a pad pressed before
            // decoding finishes can stay silent.
            this.sound1Id = soundPool2.load(openFd, priority);

            SoundPool soundPool3 = this.soundPool;
            Intrinsics.checkNotNull(soundPool3);
            this.sound2Id = soundPool3.load(openFd2, priority);

            SoundPool soundPool4 = this.soundPool;
            Intrinsics.checkNotNull(soundPool4);
            this.sound3Id = soundPool4.load(openFd3, priority);

            SoundPool soundPool5 = this.soundPool;
            Intrinsics.checkNotNull(soundPool5);
            this.sound4Id = soundPool5.load(openFd4, priority);

            SoundPool soundPool6 = this.soundPool;
            Intrinsics.checkNotNull(soundPool6);
            this.sound5Id = soundPool6.load(openFd5, priority);

            SoundPool soundPool7 = this.soundPool;
            Intrinsics.checkNotNull(soundPool7);
            this.sound6Id = soundPool7.load(openFd6, priority);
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

        // Pads pad_31 to pad_36 get indexes 0 to 5 in the same order that sound31 to sound36 were
        // loaded; the cast throws if the view is not an ImageButton.
        View padView = view.findViewById(R.id.pad_31);
        ImageButton pad = (ImageButton) padView;
        pad.setOnTouchListener(new SoundTouchListenerFour(this, 0));

        View padView2 = view.findViewById(R.id.pad_32);
        ImageButton pad2 = (ImageButton) padView2;
        pad2.setOnTouchListener(new SoundTouchListenerFour(this, 1));

        View padView3 = view.findViewById(R.id.pad_33);
        ImageButton pad3 = (ImageButton) padView3;
        pad3.setOnTouchListener(new SoundTouchListenerFour(this, 2));

        View padView4 = view.findViewById(R.id.pad_34);
        ImageButton pad4 = (ImageButton) padView4;
        pad4.setOnTouchListener(new SoundTouchListenerFour(this, 3));

        View padView5 = view.findViewById(R.id.pad_35);
        ImageButton pad5 = (ImageButton) padView5;
        pad5.setOnTouchListener(new SoundTouchListenerFour(this, 4));

        View padView6 = view.findViewById(R.id.pad_36);
        ImageButton pad6 = (ImageButton) padView6;
        pad6.setOnTouchListener(new SoundTouchListenerFour(this, 5));

        return view;
    }

    @Override
    public final void onDestroyView() {
        // The base teardown runs first; after release every sound and stream id from this pool is
        // void until the next onCreateView makes a new pool.
        super.onDestroyView();
        this.soundPool.release();
    }
}
