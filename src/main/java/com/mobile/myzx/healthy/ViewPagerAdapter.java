/*
 * Serves a prebuilt list of HealthyTabFragment pages to a ViewPager2 by position. Replacing the
 * list first removes every fragment the given manager holds, each in a commitNow so removal
 * finishes before the adapter is notified.
 */
package com.mobile.myzx.healthy;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

class ViewPagerAdapter extends FragmentStateAdapter {
    private List<HealthyTabFragment> mHealthyTabFragments = new ArrayList<>();
    /**
     * Kept so old fragments can be removed when a new page list arrives.
     */
    private FragmentManager mFragmentManager;
    public ViewPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        mFragmentManager = fragmentManager;
    }

    public void setHealthyTabFragments(List<HealthyTabFragment> mHealthyTabFragments) {
        // Removes every fragment of this manager, not only this adapter's pages; in
        // HealthyFragment that is its child fragment manager.
        List<Fragment> fragments = mFragmentManager.getFragments();
        for (Fragment fragment : fragments) {
            mFragmentManager.beginTransaction().remove(fragment).commitNow();
        }
        this.mHealthyTabFragments.clear();
        // The pages are added to this adapter's own list, so the caller clearing its list later
        // does not empty the pager.
        this.mHealthyTabFragments.addAll(mHealthyTabFragments);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the instance already in the list; position must be below getItemCount.
        return mHealthyTabFragments.get(position);
    }

    @Override
    public int getItemCount() {
        return mHealthyTabFragments.size();
    }
}
