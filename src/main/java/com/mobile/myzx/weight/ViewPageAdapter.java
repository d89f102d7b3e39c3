/*
 * Serves a caller-supplied list of fragments to ViewPager2. The page count is the list's size, and
 * each position returns the fragment already stored at that index rather than building a new one.
 * The list is held as given, not copied, so later changes to it show through this adapter.
 */
package com.mobile.myzx.weight;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * ViewPager2 adapter over a fixed list of fragments, one page each.
 */
public class ViewPageAdapter extends FragmentStateAdapter {

    private final List<Fragment> fragments;

    public ViewPageAdapter(@NonNull FragmentActivity activity, List<Fragment> fragments) {
        super(activity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
