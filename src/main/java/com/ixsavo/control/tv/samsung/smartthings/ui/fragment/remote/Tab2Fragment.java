/*
 * Runs the number-pad tab of the remote. Each of twelve buttons maps one-to-one to a fixed key
 * name passed to sendRemoteButton: the digits 0 to 9 plus two extra keys. ButterKnife routes every
 * listed id to click in onCreateView, and the Unbinder it returns is released in onDestroyView.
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

@SuppressLint("NonConstantResourceId")
public class Tab2Fragment extends BaseFragment {

    public Unbinder unbinder;

    /**
     * Only ids in this list reach click, so a new button needs both an entry here and a matching
     * case below.
     */
    @OnClick({R.id.tv_num_0, R.id.tv_num_1, R.id.tv_num_2, R.id.tv_num_3, R.id.tv_num_4, R.id.tv_num_5, R.id.tv_num_6
            , R.id.tv_num_7, R.id.tv_num_8, R.id.tv_num_9, R.id.tv_num_pre, R.id.tv_num_ttx})
    public void click(View v) {
        // Every case sends exactly one key per tap, for example tv_num_7 sends "KEY_7". An id with
        // no case does nothing.
        switch (v.getId()) {
            case R.id.tv_num_0:
                sendRemoteButton("KEY_0");
                break;
            case R.id.tv_num_1:
                sendRemoteButton("KEY_1");
                break;
            case R.id.tv_num_2:
                sendRemoteButton("KEY_2");
                break;
            case R.id.tv_num_3:
                sendRemoteButton("KEY_3");
                break;
            case R.id.tv_num_4:
                sendRemoteButton("KEY_4");
                break;
            case R.id.tv_num_5:
                sendRemoteButton("KEY_5");
                break;
            case R.id.tv_num_6:
                sendRemoteButton("KEY_6");
                break;
            case R.id.tv_num_7:
                sendRemoteButton("KEY_7");
                break;
            case R.id.tv_num_8:
                sendRemoteButton("KEY_8");
                break;
            case R.id.tv_num_9:
                sendRemoteButton("KEY_9");
                break;
            // The two non-digit buttons send key names taken as they stand, with no extra
            // handling.
            case R.id.tv_num_pre:
                sendRemoteButton("KEY_PRECH");
                break;
            case R.id.tv_num_ttx:
                sendRemoteButton("KEY_TTX_MIX");
                break;
        }
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(inflater.getContext()).inflate(R.layout.fragment_tab2, container, false);
        // The Unbinder is kept so onDestroyView can detach the click bindings.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public final void onDestroyView() {
        // Runs before super and only once per view, because a second unbind throws.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Only calls super; all handling comes from the click bindings made in onCreateView.
        super.onViewCreated(view, savedInstanceState);
    }
}
