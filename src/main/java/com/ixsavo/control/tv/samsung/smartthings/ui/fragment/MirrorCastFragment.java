/*
 * Shows the casting screen. onCreateView inflates fragment_mirror_cast, checks each required child
 * by ID and wraps them in a FragmentMirrorCastBinding. onViewCreated then wires the entry views to
 * click handlers and fills the media bar from CastManager's current media. While its view exists,
 * the fragment is registered on the default EventBus, and castEvent turns posted String events
 * into media bar changes for play, pause, finish and refresh. Registration happens in
 * onViewCreated and is removed in onDestroyView before binding is cleared, so events only reach
 * the fragment while binding is non-null.
 */
package com.ixsavo.control.tv.samsung.smartthings.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.media.ActionClickListener;
import app.media.ActivityClickListener;
import app.media.CastClickListener;
import app.media.SwitchClickListener;

import app.callbacks.NavigationClickHandler;
import app.callbacks.ViewClickHandler;

import app.remote3.CastManager;

import com.ixsavo.control.tv.samsung.smartthings.R;
import com.ixsavo.control.tv.samsung.smartthings.databinding.FragmentMirrorCastBinding;
import com.ixsavo.control.tv.samsung.smartthings.ui.diy.ControlBarView;

import d3.RatingLaterClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class MirrorCastFragment extends BaseFragment {

    /**
     * Set in onCreateView and cleared in onDestroyView; reading it outside that span gives null.
     */
    public FragmentMirrorCastBinding binding;

    /**
     * EventBus delivers to this method every String posted on the default bus while the fragment
     * is registered, on the main thread; strings other than the four cases fall through the switch
     * and change nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void castEvent(String event) {
        // Skips the event when the fragment is not attached to its host.
        if (!this.isAdded()) return;
        switch (event) {
            case "play": {
                this.binding.mediaBar.setPlayPauseSelected(true);
                break;
            }
            case "pause": {
                this.binding.mediaBar.setPlayPauseSelected(false);
                break;
            }
            // A finished item leaves the bar showing its replay button rather than a paused state.
            case "finish": {
                this.binding.mediaBar.showReplayButton();
                break;
            }
            // Re-reads the current media from the CastManager singleton rather than taking it from
            // the event, so the bar shows whatever is current when the event is handled.
            case "refresh_cast": {
                var currentMedia = CastManager.getInstance().getCurrentMedia();

                this.binding.mediaBar.bindBarInfo(currentMedia);
                break;
            }
        }
    }

    /**
     * Looks up each required child in turn, and id always holds the last ID tried, so when a
     * lookup returns null the nested checks fall through to the throw below with that ID; for
     * example, if tx_youtube is absent, the chain stops after tx_online_videos and the message
     * names tx_youtube.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mirror_cast, container, false);
        int id = R.id.media_bar;
        var mediaBar = ViewBindings.findChildViewById(view, id);
        if (mediaBar != null) {
            id = R.id.tx_google;
            var txGoogle = ViewBindings.findChildViewById(view, id);
            if (txGoogle != null) {
                id = R.id.tx_instagram;
                var txInstagram = ViewBindings.findChildViewById(view, id);
                if (txInstagram != null) {
                    id = R.id.tx_local_music;
                    var txLocalMusic = ViewBindings.findChildViewById(view, id);
                    if (txLocalMusic != null) {
                        id = R.id.tx_local_photo;
                        var txLocalPhoto = ViewBindings.findChildViewById(view, id);
                        if (txLocalPhoto != null) {
                            id = R.id.tx_local_title;
                            var txLocalTitle = ViewBindings.findChildViewById(view, id);
                            if (txLocalTitle != null) {
                                id = R.id.tx_local_video;
                                var txLocalVideo = ViewBindings.findChildViewById(view, id);
                                if (txLocalVideo != null) {
                                    id = R.id.tx_mirror;
                                    var txMirror = ViewBindings.findChildViewById(view, id);
                                    if (txMirror != null) {
                                        id = R.id.tx_online_videos;
                                        var txOnlineVideo = ViewBindings.findChildViewById(view, id);
                                        if (txOnlineVideo != null) {
                                            id = R.id.tx_youtube;
                                            var txYoutube = ViewBindings.findChildViewById(view, id);
                                            if (txYoutube != null) {
                                                id = R.id.v_mirror;
                                                var vMirror = ViewBindings.findChildViewById(view, id);
                                                if (vMirror != null) {
                                                    // Casts each found view to the type the binding
                                                    // expects; a view of another type, including
                                                    // v_mirror, which is taken as a TextView, throws
                                                    // ClassCastException here.
                                                    binding = new FragmentMirrorCastBinding((ConstraintLayout) view,
                                                            (ControlBarView) mediaBar,
                                                            (TextView) txGoogle,
                                                            (TextView) txInstagram,
                                                            (TextView) txLocalMusic,
                                                            (TextView) txLocalPhoto,
                                                            (TextView) txLocalVideo,
                                                            (TextView) txYoutube,
                                                            (TextView) vMirror);
                                                    return binding.getRoot();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing numeric ID into its resource name for the message.
        var resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    /**
     * Unregisters before the base teardown and before clearing binding, so no castEvent can run
     * against a null binding.
     */
    @Override
    public final void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        binding = null;
    }

    /**
     * Registers only after the binding exists, since castEvent dereferences it.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
        // Each entry view gets a handler built from this fragment and an integer argument; the
        // handler classes decide what the argument selects.
        this.binding.vMirror.setOnClickListener(new ActivityClickListener(this, 3));
        this.binding.txLocalVideo.setOnClickListener(new CastClickListener(this, 4));
        this.binding.txLocalMusic.setOnClickListener(new NavigationClickHandler(this, 4));
        this.binding.txLocalPhoto.setOnClickListener(new SwitchClickListener(this, 4));
        this.binding.txYoutube.setOnClickListener(new ViewClickHandler(this, 7));
        this.binding.txGoogle.setOnClickListener(new ActionClickListener(this, 4));
        this.binding.txInstagram.setOnClickListener(new RatingLaterClickListener(this, 5));

        // Fills the bar once from the current media so it is correct before any refresh_cast event
        // arrives.
        var currentMedia = CastManager.getInstance().getCurrentMedia();

        this.binding.mediaBar.bindBarInfo(currentMedia);
    }

}
