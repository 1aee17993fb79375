/*
 * Supplies two fixed pages to a ViewPager2: position 0 is a MusicSearchFragment with type 2, and
 * position 1 is a MediaTabFragment with index 0.
 */
package app.ktv;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

/**
 * 两页适配器：MusicSearchFragment（type=2）与 MediaTabFragment（index=0）
 */
public final class MainPagerAdapter extends FragmentStateAdapter {
    public final ArrayList fragments;

    public MainPagerAdapter(Fragment fragment) {
        super(fragment);
        // Both fragments are built once here, and createFragment returns these same instances
        // instead of new ones.
        this.fragments = new ArrayList();
        Fragment musicSearchFragment = new MusicSearchFragment();
        Bundle musicSearchArgs = new Bundle();
        musicSearchArgs.putInt("type", 2);
        musicSearchFragment.setArguments(musicSearchArgs);
        fragments.add(musicSearchFragment);
        Fragment mediaTabFragment = new MediaTabFragment();
        Bundle mediaTabArgs = new Bundle();
        mediaTabArgs.putInt("index", 0);
        mediaTabFragment.setArguments(mediaTabArgs);
        fragments.add(mediaTabFragment);
    }

    @Override
    public final Fragment createFragment(int i) {
        // Any position other than 0 or 1 throws IndexOutOfBoundsException.
        return (Fragment) fragments.get(i);
    }

    @Override
    public final int getItemCount() {
        return fragments.size();
    }
}
