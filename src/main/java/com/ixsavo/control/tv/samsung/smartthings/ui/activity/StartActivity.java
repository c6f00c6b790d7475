/*
 * Shows the start layout and asks UpdateManager to check. The next step comes only when onReady is
 * called, which sets launchState and runs a SwitchRunnable at once on the calling thread. The
 * activity then finishes when a result with request code 5484 comes back.
 */
package com.ixsavo.control.tv.samsung.smartthings.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.dalvotia.ReadyCallback;
import app.prompt.UpdateManager;
import app.task2.SwitchRunnable;

import com.ixsavo.control.tv.samsung.smartthings.R;

/**
 * Splash. When consent and ad init allow it ({@link #onReady}), it routes to the device list or
 * the IR remote (through the open ad for users who see ads) and finishes when that screen returns.
 */
public class StartActivity extends BaseActivity implements ReadyCallback {

    /**
     * Static, so it outlives this activity. It is 0 until onReady first runs, then 1.
     */
    public static int launchState = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        UpdateManager.instance.check(this);
    }

    @Override
    public void onReady() {
        launchState = 1;
        new SwitchRunnable(this, 5).run();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other request code leave the activity open.
        if (requestCode == 5484) {
            finish();
        }
    }
}
