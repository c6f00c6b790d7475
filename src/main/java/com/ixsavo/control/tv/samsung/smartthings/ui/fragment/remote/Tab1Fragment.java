/*
 * Runs the main remote tab. Four ids are tap buttons routed through debouncing listeners into
 * click. Back, mute and home send fixed key names through sendRemoteButton. The keyboard button
 * chooses among the rating dialog, the keyboard dialog and the device activity. Volume and channel
 * arrows use raw touch listeners instead of clicks. They swap a shared background image while a
 * finger is down and send the key only on release. ButterKnife fills the view fields in
 * onCreateView, and onDestroyView releases them, so the touch listeners can only be set after
 * binding.
 */
package com.ixsavo.control.tv.samsung.smartthings.ui.fragment.remote;

import legacy.LegacyRemoteManager;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixsavo.control.tv.samsung.smartthings.R;
import com.ixsavo.control.tv.samsung.smartthings.ui.fragment.BaseFragment;

import tv.TvConnectionManager;

import analytics.Analytics;

@SuppressLint("NonConstantResourceId")
public class Tab1Fragment extends BaseFragment {

    /**
     * Created in onCreateView; releasing it in onDestroyView nulls the six view fields and
     * detaches the four click listeners.
     */
    public Unbinder unbinder;

    /**
     * One background sits behind both volume arrows, so its image shows which arrow is held; mChBg
     * does the same for the channel arrows.
     */
    @BindView(R.id.v_vol_bg)
    View mVolBg;
    @BindView(R.id.iv_vol_up)
    ImageView mVolUp;
    @BindView(R.id.iv_vol_down)
    ImageView mVolDown;
    @BindView(R.id.v_ch_bg)
    View mChBg;
    @BindView(R.id.iv_ch_up)
    ImageView mChUp;
    @BindView(R.id.iv_ch_down)
    ImageView mChDown;

    /**
     * The arrow buttons are left out of this list because their touch listeners send their keys.
     */
    @OnClick({R.id.iv_mute, R.id.iv_back, R.id.iv_keyboard, R.id.iv_home})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                sendRemoteButton("KEY_RETURN");
                break;
            case R.id.iv_mute:
                sendRemoteButton("KEY_MUTE");
                break;
            case R.id.iv_keyboard:
                // Logged before the isAdded check, so a tap counts even when the fragment is
                // detached and nothing else happens.
                Analytics.logEvent("remote_btn_click", "keyboard");
                if (isAdded()) {
                    // Order matters: the rating dialog wins, then the keyboard dialog when
                    // the TV link is connected. Otherwise nothing happens while the legacy link blocks.
                    // With no block, a device still marked connected gets the keyboard dialog, else
                    // the device activity opens.
                    if (shouldShowRatingDialog()) {
                        showRatingDialog();
                    } else if (TvConnectionManager.isConnected()) {
                        showKeyboardDialog();
                    } else if (!LegacyRemoteManager.getInstance().shouldBlock()) {
                        // This reads the connected field directly, a separate check from the
                        // isConnected() call above.
                        if (TvConnectionManager.connected) {
                            showKeyboardDialog();
                        } else {
                            openDeviceActivity();
                        }
                    }
                }
                break;
            case R.id.iv_home:
                sendRemoteButton("KEY_HOME");
                break;
        }
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container.
        View view = LayoutInflater.from(inflater.getContext()).inflate(R.layout.fragment_tab1, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public final void onDestroyView() {
        // Must come before super and only once per view, since a second unbind throws.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pressing swaps the shared background to the "up" image, releasing restores it and sends
        // the key, and a cancel restores it without sending. Holding the arrow therefore sends one
        // key per press, not a repeat.
        mVolUp.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mVolBg.setBackgroundResource(R.drawable.img_vol_ch_up);
                    break;
                case MotionEvent.ACTION_UP:
                    mVolBg.setBackgroundResource(R.drawable.img_vol_ch_bg);
                    sendRemoteButton("KEY_VOLUP");
                    break;
                case MotionEvent.ACTION_CANCEL:
                    mVolBg.setBackgroundResource(R.drawable.img_vol_ch_bg);
                    break;
            }
            // Returning true consumes DOWN, so this view keeps the gesture and receives UP or
            // CANCEL. A finger lifted outside the arrow still sends the key, unless a parent
            // cancels the gesture first. Other actions, such as MOVE, fall through unchanged.
            return true;
        });
        // Same press, release and cancel handling as the volume-up arrow, using the "down" image
        // and KEY_VOLDOWN.
        mVolDown.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mVolBg.setBackgroundResource(R.drawable.img_vol_ch_down);
                    break;
                case MotionEvent.ACTION_UP:
                    mVolBg.setBackgroundResource(R.drawable.img_vol_ch_bg);
                    sendRemoteButton("KEY_VOLDOWN");
                    break;
                case MotionEvent.ACTION_CANCEL:
                    mVolBg.setBackgroundResource(R.drawable.img_vol_ch_bg);
                    break;
            }
            return true;
        });
        // Channel arrows repeat the pattern on mChBg, sending KEY_CHUP here and KEY_CHDOWN below.
        mChUp.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mChBg.setBackgroundResource(R.drawable.img_vol_ch_up);
                    break;
                case MotionEvent.ACTION_UP:
                    mChBg.setBackgroundResource(R.drawable.img_vol_ch_bg);
                    sendRemoteButton("KEY_CHUP");
                    break;
                case MotionEvent.ACTION_CANCEL:
                    mChBg.setBackgroundResource(R.drawable.img_vol_ch_bg);
                    break;
            }
            return true;
        });
        mChDown.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mChBg.setBackgroundResource(R.drawable.img_vol_ch_down);
                    break;
                case MotionEvent.ACTION_UP:
                    mChBg.setBackgroundResource(R.drawable.img_vol_ch_bg);
                    sendRemoteButton("KEY_CHDOWN");
                    break;
                case MotionEvent.ACTION_CANCEL:
                    mChBg.setBackgroundResource(R.drawable.img_vol_ch_bg);
                    break;
            }
            return true;
        });
    }
}
