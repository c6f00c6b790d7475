/*
 * Supplies ViewPager2 with two pages: an IR remote page at position 0 and a settings page at
 * position 1. The constructor builds one template fragment for each position, which sets the page
 * count and carries arguments. createFragment makes a fresh fragment for every request and copies
 * the template's arguments onto it.
 */
package com.ixsavo.control.tv.samsung.smartthings.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.collections.CollectionsKt;

import com.ixsavo.control.tv.samsung.smartthings.ui.fragment.IrRemoteFragment;
import com.ixsavo.control.tv.samsung.smartthings.ui.fragment.SettingsFragment;

import java.util.ArrayList;

public final class IrRemoteVp2Adapter extends FragmentStateAdapter {
    public final ArrayList<Fragment> fragments;

    public IrRemoteVp2Adapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        Fragment[] pages = new Fragment[2];
        // The IR page gets no arguments, so createFragment passes null arguments to its copies.
        pages[0] = new IrRemoteFragment();
        Bundle bundle = new Bundle();
        Fragment settingsFragment = new SettingsFragment();
        // The settings template gets an empty Bundle, which every new settings page receives.
        settingsFragment.setArguments(bundle);
        pages[1] = settingsFragment;
        this.fragments = CollectionsKt.arrayListOf(pages);
    }

    @Override
    public final Fragment createFragment(int position) {
        // ViewPager2 asks again for a page it removed, so each call gets a new fragment, with the
        // arguments of the one built in the constructor.
        Fragment page = position == 0 ? new IrRemoteFragment() : new SettingsFragment();
        page.setArguments(this.fragments.get(position).getArguments());
        return page;
    }

    @Override
    public final int getItemCount() {
        return this.fragments.size();
    }
}
