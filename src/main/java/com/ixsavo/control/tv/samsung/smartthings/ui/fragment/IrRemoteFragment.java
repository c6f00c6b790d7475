/*
 * Inflates the keypad layout. In onViewCreated, it gives each of forty buttons a listener from one
 * of ten group classes, along with the button's index in its group. sendKey is the sending path
 * shown: it reads the shared code map, gets the system IR service and transmits.
 */
package com.ixsavo.control.tv.samsung.smartthings.ui.fragment;

import android.content.Context;
import android.hardware.ConsumerIrManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.remote.ChannelGroupClickListener;
import app.remote.FootballGroupClickListener;
import app.remote.GuideGroupClickListener;
import app.remote.PowerGroupClickListener;
import app.remote.ProjectGroupClickListener;
import app.remote.ShowGroupClickListener;
import app.remote.SourceGroupClickListener;
import app.remote.ToolGroupClickListener;
import app.remote.VolumeDownGroupClickListener;
import app.remote.VolumeGroupClickListener;

import com.ixsavo.control.tv.samsung.smartthings.R;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.IrRemoteActivity;

/**
 * The IR keypad page. Each button's group listener calls {@link #sendKey}; the key's code comes
 * from {@link IrRemoteActivity#irCodes} and goes out through the phone's IR blaster. A code is
 * the carrier frequency in Hz followed by the on/off durations in microseconds, separated by
 * commas or spaces. A key without a code, or a phone without a blaster, sends nothing.
 */
public class IrRemoteFragment extends Fragment {
    // Button ids of each group, in the order of the group listener's index (0..3).
    static final int[] CHANNEL = {R.id.ir_channel_down, R.id.ir_channel_list, R.id.ir_fastforward, R.id.ir_key_yellow};
    static final int[] FOOTBALL = {R.id.ir_football, R.id.ir_image_size, R.id.ir_dir_right, R.id.ir_num_6};
    static final int[] GUIDE = {R.id.ir_guide, R.id.ir_dir_up, R.id.ir_record, R.id.ir_num_2};
    static final int[] POWER = {R.id.ir_power, R.id.ir_mute, R.id.ir_pause, R.id.ir_key_green};
    static final int[] PROJECT = {R.id.ir_project, R.id.ir_channel_up, R.id.ir_dir_left, R.id.ir_num_1};
    static final int[] SHOW = {R.id.ir_show, R.id.ir_one_screen, R.id.ir_stop, R.id.ir_num_4};
    static final int[] SOURCE = {R.id.ir_source, R.id.ir_search, R.id.ir_dir_down, R.id.ir_num_5};
    static final int[] TOOL = {R.id.ir_tool, R.id.ir_key_blue, R.id.ir_play, R.id.ir_num_3};
    static final int[] VOLUME_DOWN = {R.id.ir_volume_down, R.id.ir_rewind, R.id.ir_key_red, R.id.ir_num_0};
    static final int[] VOLUME = {R.id.ir_volume_up, R.id.ir_stereo, R.id.ir_key_exit, R.id.ir_num_9};

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ir_remote, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The bound 4 is shared by all ten tables, so each must hold at least four ids. An id that
        // is not in the layout gives a null view and fails when its listener is set.
        for (int i = 0; i < 4; i++) {
            view.findViewById(CHANNEL[i]).setOnClickListener(new ChannelGroupClickListener(this, i));
            view.findViewById(FOOTBALL[i]).setOnClickListener(new FootballGroupClickListener(this, i));
            view.findViewById(GUIDE[i]).setOnClickListener(new GuideGroupClickListener(this, i));
            view.findViewById(POWER[i]).setOnClickListener(new PowerGroupClickListener(this, i));
            view.findViewById(PROJECT[i]).setOnClickListener(new ProjectGroupClickListener(this, i));
            view.findViewById(SHOW[i]).setOnClickListener(new ShowGroupClickListener(this, i));
            view.findViewById(SOURCE[i]).setOnClickListener(new SourceGroupClickListener(this, i));
            view.findViewById(TOOL[i]).setOnClickListener(new ToolGroupClickListener(this, i));
            view.findViewById(VOLUME_DOWN[i]).setOnClickListener(new VolumeDownGroupClickListener(this, i));
            view.findViewById(VOLUME[i]).setOnClickListener(new VolumeGroupClickListener(this, i));
        }
    }

    public void sendKey(String key) {
        // This is an exact, case-sensitive HashMap lookup on the key as given.
        String code = IrRemoteActivity.irCodes.get(key);
        // isAdded is checked before requireContext, which throws on a fragment that is not
        // attached, for example when a tap arrives after the page is gone.
        if (code == null || !isAdded()) {
            return;
        }
        // getSystemService can return null for this service on devices without IR, which the next
        // check covers.
        ConsumerIrManager ir = (ConsumerIrManager) requireContext().getSystemService(Context.CONSUMER_IR_SERVICE);
        if (ir == null || !ir.hasIrEmitter()) {
            return;
        }
        // trim keeps a leading space from making an empty first part, and the regex treats any run
        // of commas and whitespace as one separator. For example, "38000,343,171, 21" gives a
        // frequency of 38000 and the pattern [343, 171, 21].
        String[] parts = code.trim().split("[,\\s]+");
        // The pattern is every part after the first, so a code holding only a frequency gives a
        // zero-length pattern.
        int[] pattern = new int[parts.length - 1];
        for (int i = 0; i < pattern.length; i++) {
            // Every part must be a decimal int, otherwise parseInt throws NumberFormatException.
            pattern[i] = Integer.parseInt(parts[i + 1]);
        }
        // transmit returns only once the whole pattern has been sent.
        ir.transmit(Integer.parseInt(parts[0]), pattern);
    }
}
