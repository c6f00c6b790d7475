package app.suggest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.remote3.SharedItems;
import appbase.AppHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppSuggestionTaskTest {

    private static void install(Application app, String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private static List<Object> cardPackages() {
        List<Object> packages = new ArrayList<>();
        for (Object item : SharedItems.items) {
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
        assertEquals(List.of("remoteac.air.conditioner.remote.control.ac", "soulapps.screen.mirroring.smart.view.tv.cast"), cardPackages());
        assertEquals("Screen Mirroring", ((Map<?, ?>) SharedItems.items.get(1)).get("name"));

        install(app, "remoteac.air.conditioner.remote.control.ac");
        install(app, "soulapps.screen.mirroring.smart.view.tv.cast");
        new AppSuggestionTask(2).run();
        assertEquals(List.of("remoteac.air.conditioner.remote.control.ac"), cardPackages());
    }
}
