/*
 * Feeds ViewPager2 from a fragment list supplied by the caller. Each position returns the stored
 * instance, and the page count is the size of that list.
 */
package com.ixsavo.control.tv.samsung.smartthings.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public class RemoteVp2Adapter extends FragmentStateAdapter {

    public final List<Fragment> fragments;

    public RemoteVp2Adapter(@NonNull Fragment fragment,ArrayList<Fragment> fragments) {
        super(fragment);
        // The list is kept by reference, so later changes by the caller change the page count
        // without any notify call.
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public final Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public final int getItemCount() {
        return fragments.size();
    }
}
