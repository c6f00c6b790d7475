/*
 * Robolectric test that opens the single-offer paywall with a start-from extra, taps its close
 * button and checks both analytics log tags for the expected events. Events are read back from
 * ShadowLog as message strings.
 */
package analytics;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.ixsavo.control.tv.samsung.smartthings.R;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.SubOneActivity;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** After the app's own start, a screen's events reach both analytics stand-ins with their values. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    /**
     * Returns only the message text of each log entry for the tag, in logging order.
     */
    private static List<String> logged(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void screenEventsAreRecordedByFirebaseAndUmeng() {
        // Cleared first, so entries from earlier tests cannot satisfy the checks.
        ShadowLog.clear();
        Bundle bundle = new Bundle();
        // The extra's value, "touchpad", must come back as its own event in the MobclickAgent log.
        bundle.putString("is_start_from", "touchpad");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubOneActivity.class).putExtra("bundle", bundle);
        // setup drives the activity through create, start and resume, so its display event is
        // logged before the tap.
        SubOneActivity paywall = Robolectric.buildActivity(SubOneActivity.class, intent).setup().get();
        paywall.findViewById(R.id.aiv_sub1_close).performClick();
        // Runs the work the click posted to the main looper, so events logged there are in place
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        List<String> firebase = logged("FirebaseAnalytics");
        // Entries read "event <name> <bundle>"; the display event carries an empty bundle, and the
        // close tap carries value=close.
        assertTrue(firebase.toString(), firebase.contains("event premium_display Bundle[{}]"));
        assertTrue(firebase.toString(), firebase.contains("event splash_premium_btn_click Bundle[{value=close}]"));
        List<String> umeng = logged("MobclickAgent");
        assertTrue(umeng.toString(), umeng.contains("event touchpad"));
        assertTrue(umeng.toString(), umeng.contains("event splash_premium_btn_click close"));
    }
}
