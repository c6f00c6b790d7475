/*
 * A playback bar that inflates its own layout, wires each button to a click listener and shows the
 * current media item. For a null item, bindBarInfo hides the whole bar. Otherwise it sets the
 * cover and title, reads the cast manager's play state to choose between the play-pause and replay
 * buttons, and shows the bar. setPlayPauseSelected and showReplayButton switch the same two
 * buttons directly. Each path shows only one of the two, except that a null play state leaves both
 * as they were.
 */
package com.ixsavo.control.tv.samsung.smartthings.ui.diy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.callbacks.ViewClickHandler;

import app.remote3.CastManager;

import com.connectsdk.service.capability.MediaControl;
import com.ixsavo.control.tv.samsung.smartthings.R;

import app.media.VolumeDownClickListener;
import db.PlayPauseClickListener;
import app.media.MuteClickListener;
import db.ReplayClickListener;

import helper.UrlUtils;

import com.bumptech.glide.Glide;

import model.AudioItem;

import kotlin.text.StringsKt;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import ui.listener.MultiClickListener;

public final class ControlBarView extends ConstraintLayout {
    /**
     * Passed to the superclass as defStyleAttr, in place of the constructor's own argument.
     */
    public static final int DEFAULT_STATE = 0;
    public ImageView coverImage;
    public TextView nameText;
    public ImageView lastButton;
    public ImageView nextButton;
    public ImageView playPauseButton;
    public ImageView replayButton;
    public ImageView powerButton;


    public ControlBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ControlBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The defStyleAttr given here is ignored, and 0 is passed instead, so no default style
        // attribute applies.
        super(context, attrs, DEFAULT_STATE);
        // Inflating with this view as root attaches the layout's views as children, and the
        // findViewById lookups below rely on that.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_control_bar, this);
        coverImage = findViewById(R.id.img_bar_cover);
        nameText = findViewById(R.id.tx_bar_name);
        lastButton = findViewById(R.id.img_bar_last);
        nextButton = findViewById(R.id.img_bar_next);
        playPauseButton = findViewById(R.id.img_bar_play_pause);
        replayButton = findViewById(R.id.img_bar_replay);
        powerButton = findViewById(R.id.img_bar_power);

        setOnClickListener(new MultiClickListener(this, 3));
        View view = lastButton;
        // Each button is null-checked because findViewById returns null when the layout has no
        // view with that id. A missing button simply gets no listener.
        if (view != null) {
            view.setOnClickListener(new MuteClickListener(0));
        }
        View view2 = nextButton;
        if (view2 != null) {
            view2.setOnClickListener(new VolumeDownClickListener(0));
        }
        View view3 = playPauseButton;
        if (view3 != null) {
            view3.setOnClickListener(new PlayPauseClickListener());
        }
        View view4 = replayButton;
        if (view4 != null) {
            view4.setOnClickListener(new ReplayClickListener());
        }
        View view5 = powerButton;
        if (view5 != null) {
            view5.setOnClickListener(new ViewClickHandler(this, 6));
        }

    }

    /**
     * Sets play-pause selected or unselected and makes it visible. It also removes replay with
     * GONE, the same result as the non-finished branches of bindBarInfo.
     */
    public final void setPlayPauseSelected(boolean isSelected) {
        ImageView imageView = playPauseButton;
        if (imageView != null) {
            imageView.setSelected(isSelected);
        }
        ImageView imageView2 = playPauseButton;
        if (imageView2 != null) {
            imageView2.setVisibility(View.VISIBLE);
        }
        ImageView imageView3 = replayButton;
        if (imageView3 != null) {
            imageView3.setVisibility(View.GONE);
        }
    }

    public final void bindBarInfo(AudioItem audioInfo) {
        // A null item hides the bar with GONE and leaves the cover, title and buttons untouched.
        if (audioInfo == null) {
            setVisibility(View.GONE);
            return;
        }
        // mediaType is compared ignoring case, so AUDIO and Audio also get the fixed audio cover.
        // A null mediaType does not match and takes the else branch.
        if (StringsKt.equals(audioInfo.mediaType, "audio", true)) {
            ImageView imageView = coverImage;
            if (imageView != null) {
                imageView.setImageResource(R.drawable.ic_bar_audio_cover);
            }
        } else {
            // Items of any other type use their own URL as the cover image, cropped to fill the
            // view.
            String url = audioInfo.url;
            if (UrlUtils.isValidUrl(url)) {
                ImageView imageView2 = coverImage;
                if (imageView2 != null) {
                    Glide.with(getContext()).load(url).transform(new CenterCrop()).into(imageView2);
                }
            }
            ImageView imageView3 = coverImage;
            if (imageView3 != null) {
                Glide.with(getContext()).load(url).transform(new CenterCrop()).into(imageView3);
            }
        }
        TextView textView = nameText;
        if (textView != null) {
            // A null title shows as empty text.
            textView.setText(audioInfo.title);
        }
        // The buttons follow the cast manager's current play state, not the item passed in. A null
        // state skips the switch and leaves both buttons as they were.
        MediaControl.PlayStateStatus playState = CastManager.getInstance().getPlayState();
        if (playState != null) {
            switch (playState) {
                // Playing shows play-pause as selected and removes replay from the layout.
                case Playing:
                    ImageView imageView4 = playPauseButton;
                    if (imageView4 != null) {
                        imageView4.setVisibility(View.VISIBLE);
                    }
                    ImageView imageView5 = playPauseButton;
                    if (imageView5 != null) {
                        imageView5.setSelected(true);
                    }
                    ImageView imageView6 = replayButton;
                    if (imageView6 != null) {
                        imageView6.setVisibility(View.GONE);
                        break;
                    } else {
                        break;
                    }
                // Finished hides play-pause with INVISIBLE, which keeps its space, and shows
                // replay.
                case Finished:
                    ImageView imageView7 = playPauseButton;
                    if (imageView7 != null) {
                        imageView7.setVisibility(View.INVISIBLE);
                    }
                    ImageView imageView8 = playPauseButton;
                    if (imageView8 != null) {
                        imageView8.setSelected(false);
                    }
                    ImageView imageView9 = replayButton;
                    if (imageView9 != null) {
                        imageView9.setVisibility(View.VISIBLE);
                        break;
                    } else {
                        break;
                    }
                // Every other state, such as Paused or Idle, shows play-pause unselected and
                // removes replay.
                default:
                    ImageView imageView10 = playPauseButton;
                    if (imageView10 != null) {
                        imageView10.setVisibility(View.VISIBLE);
                    }
                    ImageView imageView11 = playPauseButton;
                    if (imageView11 != null) {
                        imageView11.setSelected(false);
                    }
                    ImageView imageView12 = replayButton;
                    if (imageView12 != null) {
                        imageView12.setVisibility(View.GONE);
                        break;
                    } else {
                        break;
                    }
            }
        }
        // The bar is shown last, after its parts are filled, and this also happens when the play
        // state is null.
        setVisibility(View.VISIBLE);
    }

    /**
     * Gives the same visibility as the Finished branch but leaves play-pause's selected flag
     * unchanged.
     */
    public final void showReplayButton() {
        ImageView imageView = playPauseButton;
        if (imageView != null) {
            imageView.setVisibility(View.INVISIBLE);
        }
        ImageView imageView2 = replayButton;
        if (imageView2 != null) {
            imageView2.setVisibility(View.VISIBLE);
        }
    }
}
