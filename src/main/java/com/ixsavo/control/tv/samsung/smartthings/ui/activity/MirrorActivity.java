/*
 * Inflates the mirror layout, makes sure the shared DisplayMonitor singleton has an application
 * context and a handler, and attaches listeners to the two image buttons.
 */
package com.ixsavo.control.tv.samsung.smartthings.ui.activity;

import android.os.Bundle;

import com.ixsavo.control.tv.samsung.smartthings.databinding.ActivityMirrorBinding;

import app.media.ActivityClickListener;
import app.media.CastClickListener;
import app.remote3.DisplayMonitor;

/**
 * Screen mirroring: its start button opens the system cast settings for premium users and the
 * paywall for everyone else; back closes it.
 */
public final class MirrorActivity extends BaseActivity {

    public ActivityMirrorBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMirrorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The display watch reports a new (cast) display once it knows the app and a handler.
        if (DisplayMonitor.INSTANCE.getAppContext() == null) {
            // The null check makes this a one-time setup: only the first opening installs the
            // context and handler, and later openings keep them. The application, not this
            // activity, is stored in the singleton.
            DisplayMonitor.INSTANCE.setAppContext(getApplication());
            DisplayMonitor.INSTANCE.setHandler(new DisplayMonitor.DisplayHandler());
        }
        binding.imageView1.setOnClickListener(new ActivityClickListener(this, 0));
        binding.imageView2.setOnClickListener(new CastClickListener(this, 0));
    }
}
