/*
 * Inflates activity_video_audio_control and looks up each of its views once by id, keeping them in
 * final fields for the playback screen. The root is inflated without a parent and is not attached,
 * so the caller must set getRoot as the content view. Click handling, the progress range and which
 * cover image is visible are left to the code that uses the binding, which only holds the
 * references.
 */
package com.ixsavo.control.tv.samsung.smartthings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ixsavo.control.tv.samsung.smartthings.R;

/**
 * View binding of layout activity_video_audio_control (video and music playback control).
 */
public final class ActivityVideoAudioControlBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * Several controls are TextViews rather than buttons, so each can carry both a label and a
     * click listener.
     */
    public final TextView txControlVolUp;
    public final TextView txControlVolDown;
    public final TextView txControlPower;
    public final TextView txControlOrder;
    public final TextView txControlRandom;
    public final TextView txControlMute;
    public final TextView txPageTitle;
    public final TextView txControlPosition;
    public final TextView txControlDuration;
    /**
     * The image controls, covers included, are plain ImageViews; their drawables and click
     * listeners come from the screen.
     */
    public final ImageView imgPageExit;
    public final ImageView imgControlRewind;
    public final ImageView imgControlForward;
    public final ImageView imgControlLast;
    public final ImageView imgControlNext;
    public final ImageView imgControlPlayPause;
    public final ImageView imgWebRoute;
    /**
     * Separate audio and video covers are both looked up; which one is visible is up to the
     * screen.
     */
    public final ImageView imgControlAudioCover;
    public final ImageView imgControlVideoCover;
    /**
     * A SeekBar, so its max and progress must be set by the screen before it shows a position.
     */
    public final SeekBar progressControl;
    /**
     * Held as a plain View, so only View methods such as setVisibility can be used without a cast.
     */
    public final View layoutWebDefault;

    /**
     * Every lookup runs once here; an id missing from the layout leaves its field null rather than
     * throwing.
     */
    private ActivityVideoAudioControlBinding(LinearLayout rootView) {
        this.rootView = rootView;
        txControlVolUp = rootView.findViewById(R.id.tx_control_vol_up);
        txControlVolDown = rootView.findViewById(R.id.tx_control_vol_down);
        txControlPower = rootView.findViewById(R.id.tx_control_power);
        txControlOrder = rootView.findViewById(R.id.tx_control_order);
        txControlRandom = rootView.findViewById(R.id.tx_control_random);
        txControlMute = rootView.findViewById(R.id.tx_control_mute);
        txPageTitle = rootView.findViewById(R.id.tx_page_title);
        txControlPosition = rootView.findViewById(R.id.tx_control_position);
        txControlDuration = rootView.findViewById(R.id.tx_control_duration);
        imgPageExit = rootView.findViewById(R.id.img_page_exit);
        imgControlRewind = rootView.findViewById(R.id.img_control_rewind);
        imgControlForward = rootView.findViewById(R.id.img_control_forward);
        imgControlLast = rootView.findViewById(R.id.img_control_last);
        imgControlNext = rootView.findViewById(R.id.img_control_next);
        imgControlPlayPause = rootView.findViewById(R.id.img_control_play_pause);
        imgWebRoute = rootView.findViewById(R.id.img_web_route);
        imgControlAudioCover = rootView.findViewById(R.id.img_control_audio_cover);
        imgControlVideoCover = rootView.findViewById(R.id.img_control_video_cover);
        progressControl = rootView.findViewById(R.id.progress_control);
        layoutWebDefault = rootView.findViewById(R.id.layout_web_default);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityVideoAudioControlBinding inflate(LayoutInflater inflater) {
        // The cast expects a LinearLayout root; any other root type throws ClassCastException.
        return new ActivityVideoAudioControlBinding((LinearLayout) inflater.inflate(R.layout.activity_video_audio_control, null, false));
    }
}
