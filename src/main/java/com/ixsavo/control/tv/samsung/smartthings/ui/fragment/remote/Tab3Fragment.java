/*
 * A remote-control page of media and picture keys. onCreateView inflates its layout and binds the
 * nine clickable views to click. click turns the tapped view's id into one key-name string and
 * hands it to sendRemoteButton, and onDestroyView undoes the binding. The unbinder field links
 * creation and teardown, so onDestroyView depends on onCreateView having run first.
 */
package com.ixsavo.control.tv.samsung.smartthings.ui.fragment.remote;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixsavo.control.tv.samsung.smartthings.R;
import com.ixsavo.control.tv.samsung.smartthings.ui.fragment.BaseFragment;

/**
 * The annotation silences lint's warning about switching on resource ids, which click does.
 */
@SuppressLint("NonConstantResourceId")
public class Tab3Fragment extends BaseFragment {
    public Unbinder unbinder;

    /**
     * Each listed id gets a listener that calls this method, and an id not matched below falls to
     * default and sends nothing. Example: a tap on aiv_forward sends KEY_QUICK_REPLAY, and a tap
     * on tv_e_manual sends KEY_PANNEL_MENU.
     */
    @OnClick({R.id.tv_e_manual, R.id.tv_pip, R.id.tv_ad_sub, R.id.aiv_rewind, R.id.aiv_play, R.id.aiv_forward, R.id.aiv_red_start, R.id.aiv_pause, R.id.aiv_stop})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.aiv_stop:
                sendRemoteButton("KEY_STOP");
                return;
            case R.id.aiv_red_start:
                sendRemoteButton("KEY_REC");
                return;
            case R.id.aiv_rewind:
                sendRemoteButton("KEY_REWIND");
                return;
            case R.id.aiv_play:
                sendRemoteButton("KEY_PLAY");
                return;
            case R.id.aiv_pause:
                sendRemoteButton("KEY_PAUSE");
                return;
            case R.id.aiv_forward:
                sendRemoteButton("KEY_QUICK_REPLAY");
                return;
            case R.id.tv_ad_sub:
                sendRemoteButton("KEY_AD");
                return;
            case R.id.tv_e_manual:
                sendRemoteButton("KEY_PANNEL_MENU");
                return;
            case R.id.tv_pip:
                sendRemoteButton("KEY_PIP_ONOFF");
                return;
            default:
                return;
        }
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        View inflate = LayoutInflater.from(inflater.getContext()).inflate(R.layout.fragment_tab3, container, false);
        this.unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public final void onDestroyView() {
        // Unbind runs before super so the listeners are detached while the view is being torn
        // down; it needs the unbinder stored by onCreateView.
        this.unbinder.unbind();
        super.onDestroyView();
    }
}
