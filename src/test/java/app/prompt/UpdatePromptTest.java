/*
 * Tests the update prompt: UpdateManager.shouldUpdate asks for an update only when its config is
 * enabled and names a versionCode above the installed one, and PromptCallback.onFetchFinished
 * takes the config from UpdateConfig and shows an AlertDialog on the activity held in
 * manager.activityRef. The manager's busy flag is set while the dialog shows and cleared when it
 * is dismissed. The UpdateManager singleton and UpdateConfig's data are shared between tests, so
 * tearDown clears the config and data and sets busy back to false.
 */
package app.prompt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.util.Base64;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import appbase.AppHolder;

import com.ixsavo.control.tv.samsung.smartthings.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpdatePromptTest {

    /**
     * The shared singleton instance; state any test leaves on it is reset in tearDown.
     */
    private final UpdateManager manager = UpdateManager.instance;
    private int installed;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The test runs with a plain Application, not AppHolder, so AppHolder.app is set by hand
        // before the manager code reads it.
        AppHolder.app = app;
        // The versionCode Robolectric reports for the package under test, which lets each case ask
        // for installed + 1 or installed exactly.
        installed = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
    }

    @After
    public void tearDown() {
        manager.config = null;
        manager.busy.set(false);
        UpdateConfig.getInstance().data = null;
    }

    /**
     * The base config is enabled and shown, and only its versionCode changes from case to case.
     */
    private static PromptConfig prompt(int versionCode) {
        PromptConfig config = new PromptConfig();
        config.setEnabled(true);
        config.setShown(true);
        config.setVersionCode(versionCode);
        return config;
    }

    @Test
    public void onlyAnEnabledConfigNamingANewerVersionAsksForTheUpdate() {
        manager.config = prompt(installed + 1);
        assertTrue(UpdateManager.shouldUpdate(manager, AppHolder.app));
        // An equal versionCode counts as not newer, and a disabled config is refused even when it
        // names a newer version.
        manager.config = prompt(installed);
        assertFalse(UpdateManager.shouldUpdate(manager, AppHolder.app));
        manager.config = prompt(installed + 1);
        manager.config.setEnabled(false);
        assertFalse(UpdateManager.shouldUpdate(manager, AppHolder.app));
    }

    @Test
    public void aParsedConfigForANewerVersionShowsThePromptOnTheLauncherUntilDismissed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The manager keeps the activity only weakly, so the local variable is what keeps it
        // reachable during the test.
        manager.activityRef = new WeakReference<>(activity);
        UpdateConfig.getInstance().data = prompt(installed + 1);
        new PromptCallback(manager).onFetchFinished();
        // The dialog is shown through the main looper, so idling is needed before the latest
        // dialog can be read.
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.update_title), shadowOf(dialog).getTitle().toString());
        assertTrue(manager.busy.get());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(manager.busy.get());
    }

    /** The prompt's title in the phone's language, shown from a config with these flags. */
    private String shownTitle(boolean encoded, boolean cancelable, String title) {
        PromptConfig config = prompt(installed + 1);
        config.setEncoded(encoded);
        config.setCancelable(cancelable);
        PromptTexts entry = new PromptTexts();
        // Robolectric's default locale is English, so the "en" entry is the one whose title is
        // shown.
        entry.setKey("en");
        entry.setTitle(title);
        config.setTexts(List.of(entry));
        UpdateConfig.getInstance().data = config;
        manager.activityRef = new WeakReference<>(Robolectric.buildActivity(Activity.class).setup().get());
        new PromptCallback(manager).onFetchFinished();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Dismissing the dialog clears busy, so a later call in the same test can show a new
        // prompt; the title is still readable from the shadow afterwards.
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(dialog).getTitle().toString();
    }

    @Test
    public void theTextsAreDecodedOnlyWhenTheConfigSaysTheyAreEncoded() {
        assertEquals("New version", shownTitle(false, true, "New version"));
        // Encoded with no padding and no line breaks; the prompt must show the decoded text only
        // when the config is marked encoded.
        String encoded = Base64.encodeToString("New version".getBytes(), Base64.NO_PADDING | Base64.NO_WRAP);
        assertEquals("New version", shownTitle(true, false, encoded));
    }

    @Test
    public void theStandInConfigHasNoPromptSoTheCallerIsToldItIsDoneAndNothingShows() {
        AtomicInteger done = new AtomicInteger();
        // The done callback must run exactly once and UpdateConfig must hold no data, so the check
        // below finds no config and shows no dialog.
        new ConfigFetchCallback(UpdateConfig.getInstance(), "update_prompt", done::incrementAndGet).onSuccess();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, done.get());
        assertNull(UpdateConfig.getInstance().data);

        manager.check(Robolectric.buildActivity(Activity.class).setup().get());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(manager.config);
    }
}
