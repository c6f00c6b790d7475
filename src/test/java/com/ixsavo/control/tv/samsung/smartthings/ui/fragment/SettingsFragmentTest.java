/*
 * Hosts a SettingsFragment in a bare FragmentActivity under Robolectric and checks what each
 * settings row does when tapped: which activity intent it starts, which toast it shows when no app
 * can take that intent, or which dialog it opens. Every test goes through click, which taps a view
 * in the fragment's root, drains the main looper so posted work runs, and returns the next
 * activity intent the shadow recorded as started.
 */
package com.ixsavo.control.tv.samsung.smartthings.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ixsavo.control.tv.samsung.smartthings.R;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.SubTwoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import privacy.PrivacyContent;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingsFragmentTest {

    private FragmentActivity activity;
    private View root;

    @Before
    public void setUp() {
        // setup() drives the activity through create, start and resume, so the fragment added next
        // gets its view at once.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SettingsFragment fragment = new SettingsFragment();
        // commitNow runs the transaction synchronously; with a plain commit requireView would
        // throw, because the view would not exist yet.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        root = fragment.requireView();
    }

    private Intent click(int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Gives null when the tap started no activity, as when only a toast or dialog resulted;
        // getNextStartedActivity also removes the intent from the queue, so each click sees only
        // its own.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void subscribeOpensTheThreePlanPaywallMarkedAsFromSettings() {
        Intent intent = click(R.id.aiv_setting_sub_bg);
        assertEquals(SubTwoActivity.class.getName(), intent.getComponent().getClassName());
        // The paywall reads its origin from a nested Bundle stored under "bundle", not from a
        // top-level extra.
        assertEquals("setting", intent.getBundleExtra("bundle").getString("is_start_from"));
    }

    @Test
    public void feedbackWritesAMailAndShareOffersTheStoreLinkAsText() {
        Intent mail = click(R.id.text_setting_feedback);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        // The subject must end with the package name followed by ",version:1", so a change to the
        // version or to that separator fails here.
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).endsWith(activity.getPackageName() + ",version:1"));

        Intent chooser = click(R.id.text_setting_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent in EXTRA_INTENT, so the type and text are
        // checked on the inner intent, not on the chooser.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + activity.getPackageName()));
    }

    @Test
    public void moreAppsSearchesThePublisherInTheStore() {
        Intent store = click(R.id.text_setting_more);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("market://search?q=pub:"));
    }

    @Test
    public void withoutAMailOrStoreAppTheUserIsToldSo() {
        // With checkActivities(true), startActivity throws when no activity resolves the intent,
        // which is how the toast branches run here, since the test package manager resolves
        // nothing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(R.id.text_setting_feedback);
        assertEquals(activity.getString(R.string.usoul_string_email_not_install), ShadowToast.getTextOfLatestToast());
        click(R.id.text_setting_more);
        assertEquals(activity.getString(R.string.install_google_play), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void privacyShowsThePolicyInADialogItsButtonCloses() {
        click(R.id.text_setting_privacy);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View content = dialog.findViewById(R.id.fl_dialog_content);
        // The policy view must be the first child of the dialog's content frame.
        assertTrue(((android.view.ViewGroup) content).getChildAt(0) instanceof PrivacyContent);
        dialog.findViewById(R.id.tv_dialog_button).performClick();
        assertFalse(dialog.isShowing());
    }
}
