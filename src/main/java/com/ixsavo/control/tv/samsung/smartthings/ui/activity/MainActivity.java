/*
 * Keeps four page fragments alive in one container and shows exactly one at a time, recording it
 * in the static index. onCreate finds or creates every page by its tag, then the same transaction
 * hides all but the chosen page. onClick reuses showPage with a fresh transaction. onResume hands
 * off to DialogHelper and posts a SwitchRunnable.
 */
package com.ixsavo.control.tv.samsung.smartthings.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixsavo.control.tv.samsung.smartthings.R;
import com.ixsavo.control.tv.samsung.smartthings.ui.fragment.ChannelFragment;
import com.ixsavo.control.tv.samsung.smartthings.ui.fragment.MirrorCastFragment;
import com.ixsavo.control.tv.samsung.smartthings.ui.fragment.RemoteFragment;
import com.ixsavo.control.tv.samsung.smartthings.ui.fragment.SettingsFragment;

import app.func.InstallerFunction;
import dialogs.DialogHelper;
import support.SwitchRunnable;

/**
 * Main screen: four pages (remote, cast hub, TV apps, settings) switched by a tab bar with
 * fragment show/hide. On resume it reconnects to the last TV when none is linked (showing the allow
 * prompt if the TV asks).
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    /** The page shown. */
    public static int index = 0;

    /**
     * Tab view ids in page order: position i here matches pages[i] and the page number kept in
     * index.
     */
    private final int[] tabIds = {R.id.tab_main_remote, R.id.tab_main_cast, R.id.tab_main_channel, R.id.tab_main_settings};
    private final Fragment[] pages = new Fragment[4];

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < pages.length; i++) {
            // Looking up the tag first reuses fragments the FragmentManager restored after
            // recreation, so a second copy of a page is never added to main_container.
            pages[i] = manager.findFragmentByTag("page" + i);
            if (pages[i] == null) {
                pages[i] = newPage(i);
                transaction.add(R.id.main_container, pages[i], "page" + i);
            }
            findViewById(tabIds[i]).setOnClickListener(this);
        }
        // A fresh start resets index to 0. After recreation the static index is left as it was, so
        // the same page is shown again.
        if (savedInstanceState == null) {
            index = 0;
        }
        showPage(transaction, index);
    }

    private static Fragment newPage(int i) {
        switch (i) {
            case 0:
                return new RemoteFragment();
            case 1:
                return new MirrorCastFragment();
            case 2:
                return new ChannelFragment();
            default:
                return new SettingsFragment();
        }
    }

    /**
     * Shows page and hides the other three in one transaction, and marks only the matching tab
     * selected. For example, page 2 shows the ChannelFragment and selects tab_main_channel.
     * commitNow applies the change before index is updated.
     */
    private void showPage(FragmentTransaction transaction, int page) {
        for (int i = 0; i < pages.length; i++) {
            if (i == page) {
                transaction.show(pages[i]);
            } else {
                transaction.hide(pages[i]);
            }
            findViewById(tabIds[i]).setSelected(i == page);
        }
        transaction.commitNow();
        index = page;
    }

    @Override
    public void onClick(View view) {
        for (int i = 0; i < tabIds.length; i++) {
            // A tap on the tab already shown does nothing, so no transaction is built or committed
            // for it.
            if (tabIds[i] == view.getId() && i != index) {
                showPage(getSupportFragmentManager().beginTransaction(), i);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // the TV may ask again to allow this phone when the link comes back
        DialogHelper.waitForAllow(this, 2, new InstallerFunction(3));
        // Posting to the main looper makes the runnable run after onResume has returned, not
        // inside it.
        new Handler(Looper.getMainLooper()).post(new SwitchRunnable(this, 10));
    }
}
