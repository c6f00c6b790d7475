/*
 * Routes a tap to one of several screen actions chosen by actionType, which is fixed in the
 * constructor. A value of 0 closes a photo control screen, and 1 marks the yearly plan as chosen
 * on a subscription screen. A value of 2 toggles sequential playback, and any other value opens
 * the device screen from a web screen. Each branch casts host to one activity type, so the host
 * passed in must match the actionType or the cast throws ClassCastException.
 */
package com.ixsavo.control.tv.samsung.smartthings.ui.activity;

import android.content.Intent;
import android.view.View;

import com.ixsavo.control.tv.samsung.smartthings.databinding.ActivityVideoAudioControlBinding;

import app.remote3.CastManager;

import analytics.Analytics;

import device.PrefsUtils;

import util.ClickGuard;

public final class ActivityClickListener implements View.OnClickListener {
    public final int actionType;
    public final BaseActivity host;

    @Override
    public final void onClick(View it) {
        switch (actionType) {
            case 0: {
                PhotoControlActivity photoActivity = (PhotoControlActivity) host;
                photoActivity.finish();
                return;
            }
            case 1: {
                SubTwoActivity subActivity = (SubTwoActivity) host;
                // Plan 1 goes with the yearly row. That row gets its line hidden, the selected
                // state and the larger 18 text size, while the quarterly and lifetime rows are
                // reset to unselected, size 16 and visible lines.
                subActivity.selectedPlan = 1;
                subActivity.mYearLine.setVisibility(View.GONE);
                subActivity.mClYearly.setSelected(true);

                subActivity.mYearlyPrice.setTextSize(18.0f);

                subActivity.mQuarterlyLine.setVisibility(View.VISIBLE);
                subActivity.mClQuarterly.setSelected(false);

                subActivity.mQuarterIntro.setSelected(false);

                subActivity.mQuarterlyPrice.setTextSize(16.0f);

                subActivity.mLifetimeLine.setVisibility(View.VISIBLE);
                subActivity.mClLifetime.setSelected(false);
                subActivity.mLifetimeIntro.setSelected(false);
                subActivity.mLifetimePrice.setTextSize(16.0f);
                return;
            }
            case 2: {
                VideoAudioControlActivity videoActivity = (VideoAudioControlActivity) host;
                // A tap within 500 ms of the last one does nothing, so the toggle, preference and
                // cast state stay as they were.
                if (ClickGuard.check()) {
                    // The tapped view's selected state means sequential order. The random control
                    // in the binding is set to the opposite, so exactly one of the two reads as
                    // selected. That same value is saved under order_mode and passed to the cast
                    // manager.
                    it.setSelected(!it.isSelected());
                    ActivityVideoAudioControlBinding activityVideoAudioControlBinding = videoActivity.binding;
                    activityVideoAudioControlBinding.txControlRandom.setSelected(!it.isSelected());
                    PrefsUtils.putBooleanPref(videoActivity, "order_mode", it.isSelected());
                    CastManager.getInstance().setSequential(it.isSelected());
                    Analytics.logEvent("sequential");
                    return;
                }
                return;
            }
            default: {
                WebActivity webActivity = (WebActivity) host;
                // Any actionType other than 0, 1 or 2 lands here, including negative values.
                webActivity.startActivity(new Intent(webActivity, DeviceActivity.class));
                return;
            }
        }
    }

    public ActivityClickListener(BaseActivity host, int actionType) {
        this.host = host;
        this.actionType = actionType;
    }
}
