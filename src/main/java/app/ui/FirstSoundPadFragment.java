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

/**
 * Holds one shared SoundPool for six pads; each button's listener reads the pool, the sound ids
 * and the per-pad stream ids from this fragment.
 */
public final class FirstSoundPadFragment extends BaseFragment {
    public SoundPool soundPool;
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
        View viewInflate = layoutInflater.inflate(2131427381, viewGroup, false);

        int soundPoolMaxStreams = 6;
        int soundPoolStreamType = 3;
        int soundPoolSrcQuality = 0;

        // Six streams let all six pads sound at once. Stream type 3 is AudioManager.STREAM_MUSIC.
        SoundPool soundPool = new SoundPool(soundPoolMaxStreams, soundPoolStreamType, soundPoolSrcQuality);
        this.soundPool = soundPool;

        try {
            Context context = requireContext();
            AssetManager assetManager = context.getAssets();
            // All six descriptors are opened before any load. One missing asset throws before the
            // first load, so every sound id keeps the value it had before this call.
            AssetFileDescriptor assetFileDescriptorOpenFd = assetManager.openFd("sound31.ogg");
            Intrinsics.checkNotNullExpressionValue(assetFileDescriptorOpenFd, "openFd(...)");
            AssetFileDescriptor assetFileDescriptorOpenFd2 = assetManager.openFd("sound32.ogg");
            Intrinsics.checkNotNullExpressionValue(assetFileDescriptorOpenFd2, "openFd(...)");
            AssetFileDescriptor assetFileDescriptorOpenFd3 = assetManager.openFd("sound33.ogg");
            Intrinsics.checkNotNullExpressionValue(assetFileDescriptorOpenFd3, "openFd(...)");
            AssetFileDescriptor assetFileDescriptorOpenFd4 = assetManager.openFd("sound34.ogg");
            Intrinsics.checkNotNullExpressionValue(assetFileDescriptorOpenFd4, "openFd(...)");
            AssetFileDescriptor assetFileDescriptorOpenFd5 = assetManager.openFd("sound35.ogg");
            Intrinsics.checkNotNullExpressionValue(assetFileDescriptorOpenFd5, "openFd(...)");
            AssetFileDescriptor assetFileDescriptorOpenFd6 = assetManager.openFd("sound36.ogg");
            Intrinsics.checkNotNullExpressionValue(assetFileDescriptorOpenFd6, "openFd(...)");

            int priority = 1;

            SoundPool soundPool2 = this.soundPool;
            Intrinsics.checkNotNull(soundPool2);
            // load decodes in the background. A pad pressed before its sound finishes loading
            // plays nothing.
            this.sound1Id = soundPool2.load(assetFileDescriptorOpenFd, priority);

            SoundPool soundPool3 = this.soundPool;
            Intrinsics.checkNotNull(soundPool3);
            this.sound2Id = soundPool3.load(assetFileDescriptorOpenFd2, priority);

            SoundPool soundPool4 = this.soundPool;
            Intrinsics.checkNotNull(soundPool4);
            this.sound3Id = soundPool4.load(assetFileDescriptorOpenFd3, priority);

            SoundPool soundPool5 = this.soundPool;
            Intrinsics.checkNotNull(soundPool5);
            this.sound4Id = soundPool5.load(assetFileDescriptorOpenFd4, priority);

            SoundPool soundPool6 = this.soundPool;
            Intrinsics.checkNotNull(soundPool6);
            this.sound5Id = soundPool6.load(assetFileDescriptorOpenFd5, priority);

            SoundPool soundPool7 = this.soundPool;
            Intrinsics.checkNotNull(soundPool7);
            this.sound6Id = soundPool7.load(assetFileDescriptorOpenFd6, priority);
            // SoundPool keeps its own copy of each descriptor, so they are closed once loaded.
            assetFileDescriptorOpenFd.close();
            assetFileDescriptorOpenFd2.close();
            assetFileDescriptorOpenFd3.close();
            assetFileDescriptorOpenFd4.close();
            assetFileDescriptorOpenFd5.close();
            assetFileDescriptorOpenFd6.close();

        } catch (IOException iOException) {
            // Sounds that fail to load are simply left unplayable.
        }

        // The listener indices 0 to 5 must follow the order sound1Id to sound6Id. Each of these
        // views must be an ImageButton, or the cast throws.
        Object oFindViewById = viewInflate.findViewById(2131230999);
        ImageButton imageButton = (ImageButton) oFindViewById;
        imageButton.setOnTouchListener(new SoundTouchListenerFour(this, 0));

        Object oFindViewById2 = viewInflate.findViewById(2131231000);
        ImageButton imageButton2 = (ImageButton) oFindViewById2;
        imageButton2.setOnTouchListener(new SoundTouchListenerFour(this, 1));

        Object oFindViewById3 = viewInflate.findViewById(2131231001);
        ImageButton imageButton3 = (ImageButton) oFindViewById3;
        imageButton3.setOnTouchListener(new SoundTouchListenerFour(this, 2));

        Object oFindViewById4 = viewInflate.findViewById(2131231002);
        ImageButton imageButton4 = (ImageButton) oFindViewById4;
        imageButton4.setOnTouchListener(new SoundTouchListenerFour(this, 3));

        Object oFindViewById5 = viewInflate.findViewById(2131231003);
        ImageButton imageButton5 = (ImageButton) oFindViewById5;
        imageButton5.setOnTouchListener(new SoundTouchListenerFour(this, 4));

        Object oFindViewById6 = viewInflate.findViewById(2131231004);
        ImageButton imageButton6 = (ImageButton) oFindViewById6;
        imageButton6.setOnTouchListener(new SoundTouchListenerFour(this, 5));

        return viewInflate;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.soundPool.release();
    }
}
