/*
 * Plays one of six asset sounds per pad through a SoundPool that lives with this fragment's view.
 * onCreateView builds the pool, loads the files and gives pad n a SoundPage1TouchListener with
 * index n − 1; the listener reads the pool and ids from the public fields at touch time and stores
 * stream ids back.
 */
package app.ui;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.SoundPool;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import base.BaseFragment;

import java.io.IOException;

public final class SoundPage1Fragment extends BaseFragment {

    public SoundPool soundPool;

    public int sound1Id;

    public int sound2Id;

    public int sound3Id;

    public int sound4Id;

    /**
     * Starts at -1 while the other ids start at 0; each load call below replaces it.
     */
    public int sound6Id = -1;

    public int sound5Id;

    /**
     * Latest stream for each pad; a new press overwrites it, so stop reaches only the newest
     * stream.
     */
    public int stream1Id;

    public int stream2Id;

    public int stream3Id;

    public int stream4Id;

    public int stream5Id;

    public int stream6Id;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.fragment_sound_page_1, viewGroup, false);
        // Up to six streams at once, one per pad; 3 is AudioManager.STREAM_MUSIC, and quality is
        // 0.
        this.soundPool = new SoundPool(6, 3, 0);
        try {
            AssetManager assets = requireContext().getAssets();
            // All six descriptors are opened before any load, so one file that can't be opened
            // skips every load and all ids keep their initial values.
            AssetFileDescriptor openFd = assets.openFd("sound01.ogg");
            AssetFileDescriptor openFd2 = assets.openFd("sound02.ogg");
            AssetFileDescriptor openFd3 = assets.openFd("sound03.ogg");
            AssetFileDescriptor openFd4 = assets.openFd("sound04.ogg");
            AssetFileDescriptor openFd5 = assets.openFd("sound05.ogg");
            AssetFileDescriptor openFd6 = assets.openFd("sound06.ogg");
            SoundPool soundPool = this.soundPool;
            // load returns an id at once and decodes in the background, so a press before decoding
            // ends may play nothing.
            this.sound1Id = soundPool.load(openFd, 1);
            SoundPool soundPool2 = this.soundPool;
            this.sound2Id = soundPool2.load(openFd2, 1);
            SoundPool soundPool3 = this.soundPool;
            this.sound3Id = soundPool3.load(openFd3, 1);
            SoundPool soundPool4 = this.soundPool;
            this.sound4Id = soundPool4.load(openFd4, 1);
            SoundPool soundPool5 = this.soundPool;
            this.sound5Id = soundPool5.load(openFd5, 1);
            SoundPool soundPool6 = this.soundPool;
            this.sound6Id = soundPool6.load(openFd6, 1);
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
        ((ImageButton) view.findViewById(R.id.pad_01)).setOnTouchListener(new SoundPage1TouchListener(this, 0));
        ((ImageButton) view.findViewById(R.id.pad_02)).setOnTouchListener(new SoundPage1TouchListener(this, 1));
        ((ImageButton) view.findViewById(R.id.pad_03)).setOnTouchListener(new SoundPage1TouchListener(this, 2));
        ((ImageButton) view.findViewById(R.id.pad_04)).setOnTouchListener(new SoundPage1TouchListener(this, 3));
        ((ImageButton) view.findViewById(R.id.pad_05)).setOnTouchListener(new SoundPage1TouchListener(this, 4));
        ((ImageButton) view.findViewById(R.id.pad_06)).setOnTouchListener(new SoundPage1TouchListener(this, 5));
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The pool is freed with the view, and a new one is built when the view is created again.
        this.soundPool.release();
    }
}
