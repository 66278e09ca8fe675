/*
 * Backs a six-pad sound board: onCreateView builds a SoundPool, loads sound25.ogg to sound30.ogg
 * into it and gives the six pad buttons SoundTouchListenerThree instances with indexes 0 to 5.
 * Each touch goes through the listener back into this fragment's public soundPool, soundIdN and
 * streamIdN fields. onDestroyView releases the pool, and a new one is built with the next view.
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

public final class SoundPadFragmentThree extends BaseFragment {
    /**
     * Created per view and released with it; the listeners look it up on every touch rather than
     * keeping their own reference.
     */
    public SoundPool soundPool;
    /**
     * Filled by load for pads one to six, in the same order the assets are opened.
     */
    public int soundId1;
    public int soundId2;
    public int soundId3;
    public int soundId4;
    public int soundId5;
    public int soundId6 = -1;
    /**
     * Holds the stream started by the latest press of the matching pad, so the release can stop
     * exactly that playback.
     */
    public int streamId1;
    public int streamId2;
    public int streamId3;
    public int streamId4;
    public int streamId5;
    public int streamId6;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.fragment_sound_pad_three, viewGroup, false);
        // maxStreams 6 gives each pad its own stream slot; stream type 3 is
        // AudioManager.STREAM_MUSIC.
        this.soundPool = new SoundPool(6, 3, 0);
        try {
            AssetManager assets = requireContext().getAssets();
            // Opening all six before loading means a failure on any one open skips every load.
            AssetFileDescriptor openFd = assets.openFd("sound25.ogg");
            AssetFileDescriptor openFd2 = assets.openFd("sound26.ogg");
            AssetFileDescriptor openFd3 = assets.openFd("sound27.ogg");
            AssetFileDescriptor openFd4 = assets.openFd("sound28.ogg");
            AssetFileDescriptor openFd5 = assets.openFd("sound29.ogg");
            AssetFileDescriptor openFd6 = assets.openFd("sound30.ogg");
            SoundPool soundPool2 = this.soundPool;
            // Loading is asynchronous, so play returns 0 for a pad pressed before its sample has
            // finished decoding.
            this.soundId1 = soundPool2.load(openFd, 1);
            SoundPool soundPool3 = this.soundPool;
            this.soundId2 = soundPool3.load(openFd2, 1);
            SoundPool soundPool4 = this.soundPool;
            this.soundId3 = soundPool4.load(openFd3, 1);
            SoundPool soundPool5 = this.soundPool;
            this.soundId4 = soundPool5.load(openFd4, 1);
            SoundPool soundPool6 = this.soundPool;
            this.soundId5 = soundPool6.load(openFd5, 1);
            SoundPool soundPool7 = this.soundPool;
            this.soundId6 = soundPool7.load(openFd6, 1);
            // SoundPool keeps its own copy of each descriptor, so they are closed once loaded.
            openFd.close();
            // The descriptors are closed only after all six loads have been queued; an IOException
            // from a close reaches the catch below with the samples already loaded.
            openFd2.close();
            openFd3.close();
            openFd4.close();
            openFd5.close();
            openFd6.close();
        } catch (IOException ignored) {
            // Missing assets are silently skipped.
        }
        ((ImageButton) view.findViewById(R.id.sound_button_13)).setOnTouchListener(new SoundTouchListenerThree(this, 0));
        ((ImageButton) view.findViewById(R.id.sound_button_14)).setOnTouchListener(new SoundTouchListenerThree(this, 1));
        ((ImageButton) view.findViewById(R.id.sound_button_15)).setOnTouchListener(new SoundTouchListenerThree(this, 2));
        ((ImageButton) view.findViewById(R.id.sound_button_16)).setOnTouchListener(new SoundTouchListenerThree(this, 3));
        ((ImageButton) view.findViewById(R.id.sound_button_17)).setOnTouchListener(new SoundTouchListenerThree(this, 4));
        ((ImageButton) view.findViewById(R.id.sound_button_18)).setOnTouchListener(new SoundTouchListenerThree(this, 5));
        // sound_button_13 to sound_button_18 receive indexes 0 to 5, so sound_button_13 plays
        // sound25.ogg and sound_button_18 plays sound30.ogg.
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // After release the pool must not be played or stopped again; onCreateView replaces it
        // with a fresh one.
        this.soundPool.release();
    }
}
