/*
 * Seek bar listener for the control screen. Touch start turns position updates off; release sends
 * the bar's progress to the TV as a seek and turns updates back on.
 */
package listener;

import android.widget.SeekBar;

import com.connectsdk.service.capability.MediaControl;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.VideoAudioControlActivity;

import app.remote3.CastManager;

/**
 * Video/music control screen seek bar: position polling pauses while it is dragged, and the TV
 * seeks to where it is let go.
 */
public final class ProgressChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final VideoAudioControlActivity activity;

    public ProgressChangeListener(VideoAudioControlActivity activity) {
        this.activity = activity;
    }

    /**
     * Values during the drag send nothing, even when the user moves the bar; only the release
     * seeks.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        activity.switchPosition(false);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        MediaControl mediaControl = CastManager.getInstance().getMediaControl();
        if (mediaControl != null) {
            // The progress is passed to seek unscaled, so the bar's range must use the unit seek
            // expects. With no media control no seek is sent, but updates still resume below.
            mediaControl.seek(seekBar.getProgress(), null);
        }
        activity.switchPosition(true);
    }
}
