/*
 * Gives the pager seven fragment pages and their titles; BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
 * keeps only the visible page resumed while the others stay started.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ralnevex.dogwhistle.MainActivity;

/**
 * The seven pad pages, in sound order: sounds 01-06 on the first, 37-42 on the last.
 */
public final class MainPagerAdapter extends FragmentPagerAdapter {

    public MainPagerAdapter(MainActivity activity, FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        // Builds a new fragment for each position; FragmentPagerAdapter calls this only when it
        // holds no fragment for that position yet. Position 6, and any other value, falls to
        // SecondSoundPadFragment.
        switch (position) {
            case 0:
                return new SoundPage1Fragment();
            case 1:
                return new SoundPage2Fragment();
            case 2:
                return new SoundPadFragmentOne();
            case 3:
                return new SoundPadFragmentTwo();
            case 4:
                return new SoundPadFragmentThree();
            case 5:
                return new FirstSoundPadFragment();
            default:
                return new SecondSoundPadFragment();
        }
    }

    @Override
    public int getCount() {
        return 7;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Counts from 1, so position 0 gives "Pads 1" and position 6 gives "Pads 7".
        return "Pads " + (position + 1);
    }
}
