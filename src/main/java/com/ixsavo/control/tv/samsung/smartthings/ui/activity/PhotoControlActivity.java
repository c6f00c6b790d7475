/*
 * Shows the photo currently cast through CastManager and mirrors cast state onto a play/pause
 * button and a progress bar. refreshState reads CastManager once at creation and again on each
 * refresh_cast event. Between refreshes, play and pause events flip the button and
 * PhotoLoopPosition events move the bar. Both subscriptions run on the main thread and end in
 * onDestroy.
 */
package com.ixsavo.control.tv.samsung.smartthings.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.connectsdk.service.capability.MediaControl;
import com.ixsavo.control.tv.samsung.smartthings.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.media.MuteClickListener;
import app.media.VolumeDownClickListener;
import app.remote3.CastManager;
import app.remote3.PhotoLoopPosition;
import db.PlayPauseClickListener;
import model.AudioItem;
import ui.listener.ActionClickListener;

/**
 * Control of a cast photo: previous/next photo of the album, the slideshow (play/pause, its
 * progress towards the next photo) and stop.
 */
public class PhotoControlActivity extends BaseActivity {

    public TextView titleText;
    public ImageView photoImage;
    public ImageView playPauseButton;
    public ProgressBar loopProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_control);
        titleText = findViewById(R.id.tx_page_title);
        photoImage = findViewById(R.id.img_photo_control);
        playPauseButton = findViewById(R.id.img_photo_play_pause);
        loopProgress = findViewById(R.id.progress_photo_loop);
        findViewById(R.id.img_page_exit).setOnClickListener(new ActivityClickListener(this, 0));
        findViewById(R.id.tx_photo_close).setOnClickListener(new ActionClickListener(this, 2));
        findViewById(R.id.img_photo_last).setOnClickListener(new MuteClickListener(0));
        findViewById(R.id.img_photo_next).setOnClickListener(new VolumeDownClickListener(0));
        playPauseButton.setOnClickListener(new PlayPauseClickListener());
        // Registered before the first refreshState, so no event posted after this point is missed.
        EventBus.getDefault().register(this);
        refreshState();
    }

    /** Shows the photo being cast and whether the slideshow runs. */
    public void refreshState() {
        CastManager castManager = CastManager.getInstance();
        AudioItem media = castManager.getCurrentMedia();
        // With no current media, the title and image stay as the layout set them, and only the
        // button and bar are reset.
        if (media != null) {
            titleText.setText(media.title);
            Glide.with(this).load(media.url).into(photoImage);
        }
        // Any state other than Playing, including null, shows the button unselected.
        playPauseButton.setSelected(castManager.getPlayState() == MediaControl.PlayStateStatus.Playing);
        // The bar restarts from 0 on every refresh and stays there until the next loop event sets
        // it.
        loopProgress.setProgress(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void castEvent(String event) {
        // Late events during finishing are ignored here. loopEvent has no such check and always
        // sets the bar.
        if (isFinishing()) {
            return;
        }
        switch (event) {
            case "play":
                playPauseButton.setSelected(true);
                break;
            case "pause":
                playPauseButton.setSelected(false);
                break;
            case "refresh_cast":
                refreshState();
                break;
            default:
                break;
        }
    }

    /** The slideshow's time on the current photo (it moves on at 8 s). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loopEvent(PhotoLoopPosition position) {
        // The value is passed as it comes. ProgressBar clamps it to the range set in the layout.
        loopProgress.setProgress(position.position);
    }

    @Override
    protected void onDestroy() {
        // One unregister ends both subscriptions, castEvent and loopEvent, before super.onDestroy.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
