/*
 * Keeps the pager's fragments in the order they were added. addFragment appends one and tells the
 * pager to refresh, while getItem and getCount read the same list, so page n is the n-th fragment
 * added.
 */
package com.hjq.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager adapter over a list of fragments; only the shown page is resumed.
 */
public class BaseFragmentAdapter<F extends Fragment> extends FragmentPagerAdapter {

    private final List<F> mFragments = new ArrayList<>();

    public BaseFragmentAdapter(FragmentActivity activity) {
        // This behavior keeps off-screen pages at STARTED, so only the selected page reaches
        // onResume.
        super(activity.getSupportFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void addFragment(F fragment) {
        mFragments.add(fragment);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public F getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
