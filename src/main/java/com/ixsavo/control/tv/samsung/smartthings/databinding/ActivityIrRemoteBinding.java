/*
 * Inflates activity_ir_remote and looks up each view once by id, keeping the views in final fields
 * so the screen uses them without repeated lookups. The root is inflated without a parent and is
 * not attached, so the caller must put getRoot into a window, for example with setContentView.
 */
package com.ixsavo.control.tv.samsung.smartthings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ixsavo.control.tv.samsung.smartthings.R;

/**
 * View binding of layout activity_ir_remote (IR remote screen: keypad and settings tabs).
 */
public final class ActivityIrRemoteBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final View firstTab;
    public final TextView firstTabText;
    public final View settingsTab;
    public final TextView settingsTabText;
    public final ViewPager2 viewPager;
    public final TextView titleText;
    public final View wifiButton;

    private ActivityIrRemoteBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // findViewById returns null for an id the layout lacks, so any of these fields can be null
        // instead of failing here.
        firstTab = rootView.findViewById(R.id.first_tab);
        firstTabText = rootView.findViewById(R.id.first_tab_text);
        // The settings tab fields are bound to the second_tab ids.
        settingsTab = rootView.findViewById(R.id.second_tab);
        settingsTabText = rootView.findViewById(R.id.second_tab_text);
        viewPager = rootView.findViewById(R.id.view_pager);
        titleText = rootView.findViewById(R.id.title_text);
        wifiButton = rootView.findViewById(R.id.wifi_button);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityIrRemoteBinding inflate(LayoutInflater inflater) {
        // The cast expects the layout's root to be a LinearLayout; any other root type throws
        // ClassCastException.
        return new ActivityIrRemoteBinding((LinearLayout) inflater.inflate(R.layout.activity_ir_remote, null, false));
    }
}
