/*
 * Gives every screen the same static checks and helpers. Premium checks all read the static
 * vipActive flag, connection checks delegate to TvConnectionManager, and readiness reads
 * AppState.ready. The instance helpers start a screen with a nested bundle extra and show short
 * toasts. ShowCallback and RateCallback are small interfaces that callers implement to hear how an
 * ad or a rating prompt ended.
 */
package com.ixsavo.control.tv.samsung.smartthings.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.state.AppState;

import tv.TvConnectionManager;

/**
 * Base of every screen. Its statics hold the premium state (set only by a completed purchase)
 * and the TV connection state; its instance methods open screens.
 */
public class BaseActivity extends AppCompatActivity {

    /** Premium entitlement: set after a completed purchase. */
    public static boolean vipActive = false;

    /**
     * isVip, isPremium, isSubscribed, isAdFree and isFeatureEnabled all read the same flag, so
     * they always agree; BillingHelper.sync also sets it when the store reports an owned product.
     */
    public static boolean isVip() {
        return vipActive;
    }

    public static boolean isPremium() {
        return vipActive;
    }

    public static boolean isSubscribed() {
        return vipActive;
    }

    /** Premium users see no ads. */
    public static boolean isAdFree() {
        return vipActive;
    }

    public static boolean isFeatureEnabled() {
        return vipActive;
    }

    /** Whether a TV is linked over the remote-control connection. */
    public static boolean isConnected() {
        // Delegates entirely to TvConnectionManager, so this check keeps no state here.
        return TvConnectionManager.isConnected();
    }

    /** Casting needs a linked TV. */
    public static boolean canCast() {
        return isConnected();
    }

    public static boolean isReady() {
        return AppState.ready;
    }

    /** Starts {@code cls} with {@code bundle} under the extra "bundle"; finishes this screen when asked. */
    public void startActivityWithBundle(Class<?> cls, Bundle bundle, boolean finish) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            // The bundle travels as one nested extra, so the receiver reads it with
            // getBundleExtra("bundle"), as DeviceActivity does; a null bundle adds no extra.
            intent.putExtra("bundle", bundle);
        }
        startActivity(intent);
        // finish runs after startActivity, so the next screen has already been requested when this
        // one closes.
        if (finish) {
            finish();
        }
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * How a full-screen ad ended: DeviceActivity calls onShown when the ad appears, onClosed when
     * it is dismissed or no ad was due, and onFailed when showing failed.
     */
    public interface ShowCallback {
        void onShown();

        void onClosed();

        void onFailed();
    }

    public interface RateCallback {
        void onRated();

        void onDeclined();

        void onLater();
    }
}
