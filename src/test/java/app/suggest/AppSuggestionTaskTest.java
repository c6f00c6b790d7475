/*
 * Runs AppSuggestionTask against Robolectric's package manager and reads the suggestion card it
 * fills into SharedItems.items, a list of maps keyed by "package" and "name". The first test
 * checks how the listed packages change as apps are installed. The second builds the card view and
 * checks its text and the store intent that a tap starts. AppHolder.app is set to the test
 * application before each task run.
 */
package app.suggest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.ixsavo.control.tv.samsung.smartthings.R;
import com.ixsavo.control.tv.samsung.smartthings.ui.ad.SmallAdView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.remote3.SharedItems;
import appbase.AppHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppSuggestionTaskTest {

    private static void install(Application app, String packageName) {
        // Only the package name is filled in, which is enough for a lookup by name to find the
        // package installed.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private static List<Object> cardPackages() {
        List<Object> packages = new ArrayList<>();
        for (Object item : SharedItems.items) {
            // Throws ClassCastException if an item is not a Map; the result keeps the card's
            // order.
            packages.add(((Map<?, ?>) item).get("package"));
        }
        return packages;
    }

    @Test
    public void theCardListsTheCompanionAppsNotInstalledAndFallsBackToTheFirst() {
        Application app = RuntimeEnvironment.getApplication();
        AppHolder.app = app;
        install(app, "com.chromecast.remote.control.tv");
        new AppSuggestionTask(2).run();
        // After the first install the card lists exactly these two packages, in this order.
        assertEquals(List.of("remoteac.air.conditioner.remote.control.ac", "soulapps.screen.mirroring.smart.view.tv.cast"), cardPackages());
        assertEquals("Screen Mirroring", ((Map<?, ?>) SharedItems.items.get(1)).get("name"));

        install(app, "remoteac.air.conditioner.remote.control.ac");
        install(app, "soulapps.screen.mirroring.smart.view.tv.cast");
        // With every suggestion installed, the list falls back to its first entry alone rather
        // than going empty.
        new AppSuggestionTask(2).run();
        assertEquals(List.of("remoteac.air.conditioner.remote.control.ac"), cardPackages());
    }

    @Test
    public void theCardShowsTheFirstSuggestionAndATapOpensItsStorePageWithTheReferrer() {
        Application app = RuntimeEnvironment.getApplication();
        AppHolder.app = app;
        new AppSuggestionTask(2).run();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The card shows the first suggestion prepared by the task run above.
        SmallAdView card = new SmallAdView(activity, null);
        assertEquals("Remote AC Universal", card.headlineView.getText().toString());
        assertEquals("4.5", card.ratingView.getText().toString());

        card.findViewById(R.id.cl_ad_root).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The referrer is URL-encoded: %3D is = and %26 is &, and the app's own package name fills
        // the source.
        assertEquals("https://play.google.com/store/apps/details?id=remoteac.air.conditioner.remote.control.ac"
                + "&referrer=utm_source%3D" + app.getPackageName() + "%26utm_campaign%3D100samsung_banner", store.getDataString());
    }
}
