/*
 * Builds a six-pad sound board: onCreateView creates a SoundPool, loads six OGG assets into it and
 * gives each pad button a SoundTouchListenerOne with an index from 0 to 5. The listeners read
 * soundPool and the soundIdN fields and write the streamIdN fields on each touch, so these public
 * fields are the state the two classes share. onDestroyView releases the pool, and the next
 * onCreateView makes a new one.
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

public final class SoundPadFragmentOne extends BaseFragment {
    /**
     * Replaced on each onCreateView; the listeners fetch it through the fragment on every touch,
     * so they use whichever pool is current.
     */
    public SoundPool soundPool;
    /**
     * Sample IDs returned by load, one per pad: index 0 plays soundId1 and so on up to index 5
     * with soundId6.
     */
    public int soundId1;
    public int soundId2;
    public int soundId3;
    public int soundId4;
    public int soundId5;
    public int soundId6 = -1;
    /**
     * Set from play on each press and read on release to stop that stream; a second press before
     * release replaces the stored ID.
     */
    public int streamId1;
    public int streamId2;
    public int streamId3;
    public int streamId4;
    public int streamId5;
    public int streamId6;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.fragment_sound_pad_one, viewGroup, false);
        // Six streams let all six pads sound at once; stream type 3 is AudioManager.STREAM_MUSIC.
        this.soundPool = new SoundPool(6, 3, 0);
        try {
            AssetManager assets = requireContext().getAssets();
            // All six descriptors are opened before any load, so one failed openFd means no sample
            // is loaded and every ID keeps its initial value.
            AssetFileDescriptor openFd = assets.openFd("sound13.ogg");
            AssetFileDescriptor openFd2 = assets.openFd("sound14.ogg");
            AssetFileDescriptor openFd3 = assets.openFd("sound15.ogg");
            AssetFileDescriptor openFd4 = assets.openFd("sound16.ogg");
            AssetFileDescriptor openFd5 = assets.openFd("sound17.ogg");
            AssetFileDescriptor openFd6 = assets.openFd("sound18.ogg");
            SoundPool soundPool2 = this.soundPool;
            // load returns the sample ID at once and decodes in the background; a press before
            // decoding ends gets stream ID 0 from play and no sound.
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
            openFd2.close();
            openFd3.close();
            openFd4.close();
            openFd5.close();
            openFd6.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        ((ImageButton) view.findViewById(R.id.sound_button_1)).setOnTouchListener(new SoundTouchListenerOne(this, 0));
        ((ImageButton) view.findViewById(R.id.sound_button_2)).setOnTouchListener(new SoundTouchListenerOne(this, 1));
        ((ImageButton) view.findViewById(R.id.sound_button_3)).setOnTouchListener(new SoundTouchListenerOne(this, 2));
        ((ImageButton) view.findViewById(R.id.sound_button_4)).setOnTouchListener(new SoundTouchListenerOne(this, 3));
        ((ImageButton) view.findViewById(R.id.sound_button_5)).setOnTouchListener(new SoundTouchListenerOne(this, 4));
        ((ImageButton) view.findViewById(R.id.sound_button_6)).setOnTouchListener(new SoundTouchListenerOne(this, 5));
        // The index n given to each listener selects soundId(n+1), so sound_button_1 plays
        // sound13.ogg and sound_button_6 plays sound18.ogg.
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.soundPool.release();
    }
}
