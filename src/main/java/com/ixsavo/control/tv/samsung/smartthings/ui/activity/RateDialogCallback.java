/*
 * Routes the rating dialog's answers to an activity. A positive rating stores the has_rated flag,
 * opens the app page for the activity's package and notifies the callback. A decline or a later
 * choice only notifies the callback, and later also dismisses the dialog instance.
 */
package com.ixsavo.control.tv.samsung.smartthings.ui.activity;

import device.PrefsUtils;

import app.dialog.RatingDialog;

import util.AppUtils;

public final class RateDialogCallback implements RatingDialog.Callback {
        @Override
        public void onRated(final boolean rated) {
            if (rated) {
                PrefsUtils.putBooleanPref(this.activity, "has_rated", true);
                AppUtils.openAppPage(this.activity, this.activity.getPackageName());
                if (callback != null) {
                    callback.onRated();
                }
            } else if (callback != null) {
                callback.onDeclined();
            }
        }

        @Override
        public void onLater() {
            if (callback != null) {
                callback.onLater();
            }
            RatingDialog.dismissInstance();
        }

        public final BaseActivity activity;
        public final BaseActivity.RateCallback callback;

        /**
         * The callback may be null, and every use checks for that.
         */
        public RateDialogCallback(DeviceActivity activity, BaseActivity.RateCallback callback) {
            this.activity = activity;
            this.callback = callback;
        }
}
