/*
 * Another remote page, this one holding menu, info and color keys. onCreateView inflates
 * fragment_tab4 and binds the twelve listed views to click. click maps the tapped view's id to a
 * key-name string for sendRemoteButton, and onDestroyView releases the binding through the stored
 * unbinder. The ids in the @OnClick list and the switch cases must stay in step, since an id
 * missing from the switch sends nothing.
 */
package com.ixsavo.control.tv.samsung.smartthings.ui.fragment.remote;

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

public class Tab4Fragment extends BaseFragment {
    public Unbinder unbinder;

    /**
     * Example: tv_b sends KEY_GREEN and tv_d sends KEY_3D. The tv_sleep case has no return of its
     * own and falls through into default, which only returns, so the outcome is the same.
     */
    @OnClick({R.id.aiv_tools, R.id.aiv_ch_list, R.id.aiv_info, R.id.aiv_source, R.id.tv_sleep, R.id.tv_search, R.id.tv_p_size, R.id.tv_guide, R.id.tv_a, R.id.tv_b, R.id.tv_c, R.id.tv_d})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_guide:
                sendRemoteButton("KEY_GUIDE");
                return;
            case R.id.aiv_ch_list:
                sendRemoteButton("KEY_CH_LIST");
                return;
            case R.id.aiv_info:
                sendRemoteButton("KEY_INFO");
                return;
            case R.id.aiv_source:
                sendRemoteButton("KEY_SOURCE");
                return;
            case R.id.aiv_tools:
                sendRemoteButton("KEY_TOOLS");
                return;
            case R.id.tv_a:
                sendRemoteButton("KEY_RED");
                return;
            case R.id.tv_b:
                sendRemoteButton("KEY_GREEN");
                return;
            case R.id.tv_c:
                sendRemoteButton("KEY_YELLOW");
                return;
            case R.id.tv_d:
                sendRemoteButton("KEY_3D");
                return;
            case R.id.tv_search:
                sendRemoteButton("KEY_PIP_SCAN");
                return;
            case R.id.tv_p_size:
                sendRemoteButton("KEY_PICTURE_SIZE");
                return;
            case R.id.tv_sleep:
                sendRemoteButton("KEY_SLEEP");
            default:
                return;
        }
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the framework adds the returned view to container.
        // ButterKnife.bind returns the Unbinder that onDestroyView later uses.
        View inflate = LayoutInflater.from(inflater.getContext()).inflate(R.layout.fragment_tab4, container, false);
        this.unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public final void onDestroyView() {
        // Releases the binding made in onCreateView before super tears down the view; unbinder
        // must have been set there, or this line throws NullPointerException.
        this.unbinder.unbind();
        super.onDestroyView();
    }
}
