/*
 * Robolectric tests of RatingDialog: a star rating is acted on after a short delay, high ratings
 * report true and clear the remote's prompt flags, low ratings report false with a thanks toast,
 * the later button reports later, and the device page's callback opens the store page. Each show
 * uses a fresh activity, and the dialog is reached through its static instance.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.RatingBar;

import androidx.fragment.app.FragmentActivity;

import com.ixsavo.control.tv.samsung.smartthings.R;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.DeviceActivity;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.RateDialogCallback;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import device.PrefsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RatingDialogTest {

    private final List<String> calls = new ArrayList<>();
    private final RatingDialog.Callback recorder = new RatingDialog.Callback() {
        @Override
        public void onRated(boolean result) {
            calls.add("rated " + result);
        }

        @Override
        public void onLater() {
            calls.add("later");
        }
    };

    private RatingDialog show(RatingDialog.Callback callback) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RatingDialog.showRatingDialog(activity, callback);
        assertTrue(RatingDialog.instance.isShowing());
        return RatingDialog.instance;
    }

    private static void rate(RatingDialog dialog, float stars) {
        RatingBar bar = dialog.ratingBar;
        // The listener is called directly with fromUser true, as a drag on the stars would call
        // it.
        bar.getOnRatingBarChangeListener().onRatingChanged(bar, stars, true);
        // 300 ms covers the delay between the star change and the dialog acting on it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @Test
    public void aHighRatingIsReportedAfterTheStarsShowAndClearsTheFlagsTheRemoteReads() {
        RatingDialog dialog = show(recorder);
        rate(dialog, 5f);
        assertEquals(List.of("rated true"), calls);
        assertFalse(dialog.isShowing());
        assertNull(RatingDialog.instance);
        Application app = RuntimeEnvironment.getApplication();
        // Each flag is read with a default of true, so false proves it was written.
        assertFalse(PrefsUtils.getBooleanPref(app, "rating_dialog_device", true));
        assertFalse(PrefsUtils.getBooleanPref(app, "rating_dialog_backpressed", true));
        assertFalse(PrefsUtils.getBooleanPref(app, "rating_remote_btn_5_click", true));
    }

    @Test
    public void aSecondRatingWithinTheDelayIsTheOneReported() {
        RatingDialog dialog = show(recorder);
        RatingBar bar = dialog.ratingBar;
        // The 2-star change comes before the delay ends, so only the following 5-star rating is
        // reported.
        bar.getOnRatingBarChangeListener().onRatingChanged(bar, 2f, true);
        rate(dialog, 5f);
        assertEquals(List.of("rated true"), calls);
    }

    @Test
    public void aLowRatingThanksTheUserAndLaterOnlyReportsLater() {
        // 2 stars count as low, so the callback receives false and a thanks toast is shown.
        rate(show(recorder), 2f);
        assertEquals(List.of("rated false"), calls);
        assertEquals(RuntimeEnvironment.getApplication()
                .getString(R.string.thanks_for_your_rating), ShadowToast.getTextOfLatestToast());

        RatingDialog dialog = show(recorder);
        dialog.laterButton.performClick();
        assertEquals(List.of("rated false", "later"), calls);
    }

    @Test
    public void theDevicePageCallbackOpensTheStorePageOnAHighRating() {
        // Built without setup; the callback needs only the object to start the store page.
        DeviceActivity activity = Robolectric.buildActivity(DeviceActivity.class).get();
        RatingDialog dialog = show(new RateDialogCallback(activity, null));
        // 4 stars already count as high.
        rate(dialog, 4f);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(), store.getDataString());
        // Read with a default of false, so true proves the rating was recorded.
        assertTrue(PrefsUtils.getBooleanPref(activity, "has_rated", false));
    }
}
