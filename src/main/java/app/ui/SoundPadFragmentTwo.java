/*
 * Builds a six-pad sound board: onCreateView creates a SoundPool, loads sound19.ogg to sound24.ogg
 * and attaches a SoundTouchListenerTwo with an index from 0 to 5 to each pad button. The listeners
 * start and stop playback through this fragment's public soundPool, soundIdN and streamIdN fields,
 * which are the only state the two classes share. onDestroyView releases the pool, and the next
 * onCreateView builds a new one.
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

public final class SoundPadFragmentTwo extends BaseFragment {
    /**
     * Rebuilt in each onCreateView; because the listeners read it on every event, they always
     * reach the pool of the current view.
     */
    public SoundPool soundPool;
    /**
     * Sample IDs from load; pad index 0 uses soundId1 and index 5 uses soundId6.
     */
    public int soundId1;
    public int soundId2;
    public int soundId3;
    public int soundId4;
    public int soundId5;
    public int soundId6 = -1;
    /**
     * Written by the listener with play's result on press and passed to stop on release; a new
     * press of the same pad overwrites it.
     */
    public int streamId1;
    public int streamId2;
    public int streamId3;
    public int streamId4;
    public int streamId5;
    public int streamId6;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.fragment_sound_pad_two, viewGroup, false);
        // Six simultaneous streams, one per pad; stream type 3 is AudioManager.STREAM_MUSIC.
        this.soundPool = new SoundPool(6, 3, 0);
        try {
            AssetManager assets = requireContext().getAssets();
            // Every asset is opened before the first load, so an exception from any openFd leaves
            // all six IDs at their initial values.
            AssetFileDescriptor openFd = assets.openFd("sound19.ogg");
            AssetFileDescriptor openFd2 = assets.openFd("sound20.ogg");
            AssetFileDescriptor openFd3 = assets.openFd("sound21.ogg");
            AssetFileDescriptor openFd4 = assets.openFd("sound22.ogg");
            AssetFileDescriptor openFd5 = assets.openFd("sound23.ogg");
            AssetFileDescriptor openFd6 = assets.openFd("sound24.ogg");
            SoundPool soundPool2 = this.soundPool;
            // load hands back an ID at once while decoding continues in the background; play on a
            // sample that is not ready yet returns 0.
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
            // The view is still returned and its listeners are still attached after a failure
            // here, so the pads remain but have no loaded samples.
            e.printStackTrace();
        }
        // The index handed to the listener selects soundId(n+1): sound_button_7 with index 0 plays
        // sound19.ogg.
        View padView = view.findViewById(R.id.sound_button_7);
        ((ImageButton) padView).setOnTouchListener(new SoundTouchListenerTwo(this, 0));
        View padView2 = view.findViewById(R.id.sound_button_8);
        ((ImageButton) padView2).setOnTouchListener(new SoundTouchListenerTwo(this, 1));
        View padView3 = view.findViewById(R.id.sound_button_9);
        ((ImageButton) padView3).setOnTouchListener(new SoundTouchListenerTwo(this, 2));
        View padView4 = view.findViewById(R.id.sound_button_10);
        ((ImageButton) padView4).setOnTouchListener(new SoundTouchListenerTwo(this, 3));
        View padView5 = view.findViewById(R.id.sound_button_11);
        ((ImageButton) padView5).setOnTouchListener(new SoundTouchListenerTwo(this, 4));
        // The last pad, sound_button_12 with index 5, reaches the listener's default branch and
        // plays sound24.ogg.
        View padView6 = view.findViewById(R.id.sound_button_12);
        ((ImageButton) padView6).setOnTouchListener(new SoundTouchListenerTwo(this, 5));
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Frees the pool's native resources; onCreateView makes a new pool before any listener of
        // the next view can use one.
        this.soundPool.release();
    }
}
