package com.ixsavo.control.tv.samsung.smartthings.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.collections.CollectionsKt;

import com.ixsavo.control.tv.samsung.smartthings.ui.fragment.IrRemoteFragment;
import com.ixsavo.control.tv.samsung.smartthings.ui.fragment.SettingsFragment;

import java.util.ArrayList;

/**
 * Two fixed pages: position 0 is the IR remote and position 1 is settings, which gets an empty
 * argument bundle.
 */
public final class IrRemoteVp2Adapter extends FragmentStateAdapter {
    public final ArrayList<Fragment> fragments;

    public IrRemoteVp2Adapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        Fragment[] pages = new Fragment[2];
        pages[0] = new IrRemoteFragment();
        Bundle bundle = new Bundle();
        Fragment settingsFragment = new SettingsFragment();
        settingsFragment.setArguments(bundle);
        pages[1] = settingsFragment;
        this.fragments = CollectionsKt.arrayListOf(pages);
    }

    @Override
    public final Fragment createFragment(int position) {
        // Returns the instances built in the constructor, not new ones on each call.
        Object obj = this.fragments.get(position);
        return (Fragment) obj;
    }

    @Override
    public final int getItemCount() {
        return this.fragments.size();
    }
}
