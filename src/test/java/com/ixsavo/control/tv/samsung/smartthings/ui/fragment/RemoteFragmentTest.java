/*
 * Drives RemoteFragment inside MainActivity: key buttons on each pager page, the d-pad cross, long
 * presses, the touchpad, the keyboard dialog and the rating prompt. Each action is checked by the
 * line the loopback RemoteServer puts in its received queue. linkTv must run before start() for
 * keys to reach the server; tests that skip it check the routing to DeviceActivity or to the
 * SubOneActivity paywall. Every tap or touch is followed by idling the main looper, so handlers,
 * vibration and preference writes finish first. tearDown destroys the activity and clears the
 * static connection, premium flag and dialog instances so none of them leak into the next test.
 */
package com.ixsavo.control.tv.samsung.smartthings.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RatingBar;

import com.ixsavo.control.tv.samsung.smartthings.R;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.BaseActivity;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.DeviceActivity;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.MainActivity;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.SubOneActivity;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.dialog.KeyboardDialog;
import app.dialog.RatingDialog;
import device.PrefsUtils;
import standin.RemoteServer;
import tv.TvConnectionManager;

/** Jobs 4–7 through MainActivity's remote page, against a loopback TV. */
@RunWith(RobolectricTestRunner.class)
public class RemoteFragmentTest {
    private RemoteServer tv;
    /**
     * Kept so tearDown can take the activity through pause, stop and destroy.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private RemoteFragment remote;

    @After
    public void tearDown() throws Exception {
        // Each step is guarded because a test that never linked a TV or started the activity
        // leaves these null.
        if (controller != null) controller.pause().stop().destroy();
        TvConnectionManager.getInstance().close();
        if (tv != null) tv.stop(1000);
        BaseActivity.vipActive = false;
        // The dialogs keep static instances, which are cleared so the next test does not see a
        // dialog from this one.
        RatingDialog.instance = null;
        KeyboardDialog.instance = null;
    }

    /** The TV stand-in's remote-control socket on 127.0.0.1 (port through the link's setting), linked. */
    private static RemoteServer linkTv() throws Exception {
        int port;
        // Binding port 0 and closing the socket gives a port number that was free a moment ago.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        System.setProperty("tv.remote.port", String.valueOf(port));
        System.setProperty("tvstandin.allow.delay", "0");
        RemoteServer tv = new RemoteServer(new InetSocketAddress("127.0.0.1", port));
        tv.start();
        long end = System.currentTimeMillis() + 10000;
        // Retries for up to 10 s. A new connect is issued only while client is null, so an attempt
        // in progress is not started twice, and each round idles the looper so connection
        // callbacks run.
        while (!TvConnectionManager.isConnected() && System.currentTimeMillis() < end) {
            if (TvConnectionManager.client == null) {
                TvConnectionManager.getInstance().connect("127.0.0.1", "Stand-in");
            }
            Thread.sleep(50);
            idle();
        }
        assertTrue(TvConnectionManager.isConnected());
        return tv;
    }

    /** The next key or text the TV stand-in received ("KEY KEY_5 Click", "TEXT hi"); null after 3 s. */
    private String next() throws InterruptedException {
        String line;
        do {
            // poll waits up to 3 s for each line, so a key that never comes gives null instead of
            // hanging; lines other than keys and text are skipped.
            line = tv.received.poll(3, TimeUnit.SECONDS);
        } while (line != null && !line.startsWith("KEY ") && !line.startsWith("TEXT "));
        return line;
    }

    private void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
        // The remote page is the fragment tagged "page0".
        remote = (RemoteFragment) activity.getSupportFragmentManager().findFragmentByTag("page0");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View onPage(int page, int id) {
        // Jumping without a smooth scroll creates the page at once, and the idle lets ViewPager2
        // attach it before findViewById runs.
        remote.mViewPager2.setCurrentItem(page, false);
        idle();
        View view = activity.findViewById(id);
        assertNotNull(view);
        return view;
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    private static void touch(View view, int action, float x, float y, long downTime, long time) {
        // obtain takes downTime then eventTime, and the final 0 is metaState; the event is
        // recycled after dispatch because obtained events come from a pool.
        MotionEvent event = MotionEvent.obtain(downTime, time, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void assertKey(String cmd, String key, String received) {
        // The server records keys as "KEY <key> <cmd>".
        assertEquals("KEY " + key + " " + cmd, received);
    }

    private int clicks() {
        // The press count is stored in preferences and defaults to 0.
        return PrefsUtils.getIntPref(activity, 0, "remote_btn_click_count");
    }

    private Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertStarted(Class<?> cls, String from, Intent intent) {
        assertNotNull(intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // The source tag is read from inside the "bundle" extra.
        assertEquals(from, intent.getBundleExtra("bundle").getString("is_start_from"));
    }

    @Test
    public void buttonsOfEveryTabAndTheCrossSendTheirKeysThenVibrateAndCount() throws Exception {
        tv = linkTv();
        start();
        click(activity.findViewById(R.id.iv_remote_menu));
        assertKey("Click", "KEY_MENU", next());
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // Each key sent vibrates for 80 ms and adds one to the stored count.
        assertEquals(80L, shadowOf(vibrator).getMilliseconds());
        assertEquals(1, clicks());

        click(onPage(0, R.id.iv_mute));
        assertKey("Click", "KEY_MUTE", next());
        long now = SystemClock.uptimeMillis();
        View volUp = activity.findViewById(R.id.iv_vol_up);
        // Volume up reacts to a raw down/up touch pair 10 ms apart rather than a click.
        touch(volUp, MotionEvent.ACTION_DOWN, 1, 1, now, now);
        touch(volUp, MotionEvent.ACTION_UP, 1, 1, now, now + 10);
        assertKey("Click", "KEY_VOLUP", next());
        click(onPage(1, R.id.tv_num_5));
        assertKey("Click", "KEY_5", next());
        click(onPage(2, R.id.aiv_play));
        assertKey("Click", "KEY_PLAY", next());
        click(onPage(3, R.id.tv_guide));
        assertKey("Click", "KEY_GUIDE", next());
        // Six presses so far: menu, mute, volume up, 5, play and guide.
        assertEquals(6, clicks());

        // d-pad: the shared cross shows the pressed arm until release, then the arm's key goes out
        now = SystemClock.uptimeMillis();
        touch(remote.mUp, MotionEvent.ACTION_DOWN, 1, 1, now, now);
        // All the arms share one background view, mCrossBg; pressing up swaps in the up-pressed
        // layer and release restores the plain one.
        assertEquals(R.drawable.layer_cross_up_press, shadowOf(remote.mCrossBg.getBackground()).getCreatedFromResId());
        touch(remote.mUp, MotionEvent.ACTION_UP, 1, 1, now, now + 10);
        assertEquals(R.drawable.layer_cross_bg, shadowOf(remote.mCrossBg.getBackground()).getCreatedFromResId());
        assertKey("Click", "KEY_UP", next());
        // An arm press counts the same way a button press does.
        assertEquals(7, clicks());
    }

    @Test
    public void holdingACrossArmPressesThenReleasesItsKey() throws Exception {
        tv = linkTv();
        start();
        long now = SystemClock.uptimeMillis();
        touch(remote.mOk, MotionEvent.ACTION_DOWN, 1, 1, now, now);
        // Holding past the long-press timeout sends Press instead of Click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 50));
        assertKey("Press", "KEY_ENTER", next());
        // About a second later Release follows, while the finger is still down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertKey("Release", "KEY_ENTER", next());
        touch(remote.mOk, MotionEvent.ACTION_UP, 1, 1, now, SystemClock.uptimeMillis());
        idle();
        // Long presses do not add to the click count.
        assertEquals(0, clicks());
    }

    @Test
    public void withNoTvAButtonOrArmOpensTheDevicePage() {
        start();
        click(activity.findViewById(R.id.iv_remote_exit));
        // With no link, the exit button opens the device page with the source wifiBtnClick.
        assertStarted(DeviceActivity.class, "wifiBtnClick", nextStarted());
        long now = SystemClock.uptimeMillis();
        touch(remote.mLeft, MotionEvent.ACTION_DOWN, 1, 1, now, now);
        touch(remote.mLeft, MotionEvent.ACTION_UP, 1, 1, now, now + 10);
        assertStarted(DeviceActivity.class, "wifiBtnClick", nextStarted());
        // No key went out, so nothing was counted.
        assertEquals(0, clicks());
        // Past the rating, the keyboard button also ends at the device page and never opens the
        // keyboard.
        tapKeyboardPastTheRating();
        assertNull(KeyboardDialog.instance);
        assertStarted(DeviceActivity.class, "wifiBtnClick", nextStarted());
    }

    private void switchTo(boolean touchpad) {
        View toggle = remote.mSwitchToSelected;
        // The toggle chooses by where the touch lifts: three quarters of the way across selects
        // the touchpad, one quarter selects the cross; a single ACTION_UP is enough.
        float x = touchpad ? toggle.getWidth() * 0.75f : toggle.getWidth() * 0.25f;
        long now = SystemClock.uptimeMillis();
        touch(toggle, MotionEvent.ACTION_UP, x, 1, now, now);
    }

    @Test
    public void theSwitchShowsTheTouchpadWhichSendsANewUserToThePaywall() {
        start();
        switchTo(true);
        // The touchpad and the cross swap visibility, with the hidden one kept INVISIBLE rather
        // than GONE.
        assertEquals(View.VISIBLE, remote.mTouchpad.getVisibility());
        assertEquals(View.INVISIBLE, remote.mCrossBg.getVisibility());
        click(remote.mTouchpad);
        // A non-premium tap on the touchpad opens the paywall with the source touchpad.
        assertStarted(SubOneActivity.class, "touchpad", nextStarted());
        switchTo(false);
        assertEquals(View.VISIBLE, remote.mCrossBg.getVisibility());
        assertEquals(View.INVISIBLE, remote.mTouchpad.getVisibility());
    }

    @Test
    public void aPremiumTouchpadSendsArrowsForSwipesAndEnterForATap() throws Exception {
        BaseActivity.vipActive = true;
        tv = linkTv();
        start();
        switchTo(true);
        // The VIP overlay on the touchpad is not shown to a premium user.
        assertFalse(remote.mTouchpadVip.getVisibility() == View.VISIBLE);
        long now = SystemClock.uptimeMillis();
        // A horizontal drag from x 300 to 50, a change of -250, is read as a left swipe.
        touch(remote.mTouchpad, MotionEvent.ACTION_DOWN, 300, 100, now, now);
        touch(remote.mTouchpad, MotionEvent.ACTION_MOVE, 200, 100, now, now + 10);
        touch(remote.mTouchpad, MotionEvent.ACTION_UP, 50, 100, now, now + 20);
        assertKey("Click", "KEY_LEFT", next());
        now = SystemClock.uptimeMillis();
        // A vertical drag from y 50 to 250, a change of +200, is read as down.
        touch(remote.mTouchpad, MotionEvent.ACTION_DOWN, 100, 50, now, now);
        touch(remote.mTouchpad, MotionEvent.ACTION_MOVE, 100, 150, now, now + 10);
        touch(remote.mTouchpad, MotionEvent.ACTION_UP, 100, 250, now, now + 20);
        assertKey("Click", "KEY_DOWN", next());
        now = SystemClock.uptimeMillis();
        touch(remote.mTouchpad, MotionEvent.ACTION_DOWN, 100, 100, now, now);
        touch(remote.mTouchpad, MotionEvent.ACTION_UP, 100, 100, now, now + 10);
        // A tap without movement sends ENTER only after the double-tap timeout has passed, so the
        // looper is moved beyond it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 50));
        assertKey("Click", "KEY_ENTER", next());
    }

    /** While the rating is due the keyboard button asks for it first; the next tap goes on. */
    private void tapKeyboardPastTheRating() {
        click(onPage(0, R.id.iv_keyboard));
        assertNull(KeyboardDialog.instance);
        assertTrue(RatingDialog.instance.isShowing());
        // Closing the rating means the repeat tap is no longer intercepted by it.
        RatingDialog.dismissInstance();
        click(onPage(0, R.id.iv_keyboard));
    }

    /** With a TV linked, the keyboard button opens the keyboard. */
    private KeyboardDialog openKeyboard() {
        tapKeyboardPastTheRating();
        KeyboardDialog dialog = KeyboardDialog.instance;
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void aPremiumUsersTypedTextReachesTheTvAndEmptyTextSendsNothing() throws Exception {
        BaseActivity.vipActive = true;
        tv = linkTv();
        start();
        KeyboardDialog dialog = openKeyboard();
        // Text is trimmed before sending, so " hi " arrives as "hi".
        dialog.editText.setText(" hi ");
        click(dialog.sendButton);
        assertEquals("TEXT hi", next());
        // Whitespace-only text sends nothing, which is why the next queued line is the HOME key.
        dialog.editText.setText("   ");
        click(dialog.sendButton);
        click(activity.findViewById(R.id.iv_home));
        assertKey("Click", "KEY_HOME", next());
    }

    @Test
    public void aNewUsersSendClosesTheKeyboardForThePaywall() throws Exception {
        tv = linkTv();
        start();
        KeyboardDialog dialog = openKeyboard();
        dialog.editText.setText("hi");
        click(dialog.sendButton);
        // For a new user, send dismisses the dialog, clears its static instance and opens the
        // paywall with the source keyboard.
        assertFalse(dialog.isShowing());
        assertNull(KeyboardDialog.instance);
        assertStarted(SubOneActivity.class, "keyboard", nextStarted());
    }

    @Test
    public void theFifthPressShowsTheRatingOnceAndAHighRatingOpensTheStorePage() throws Exception {
        tv = linkTv();
        start();
        View menu = activity.findViewById(R.id.iv_remote_menu);
        // Four menu presses leave the rating hidden, and the fifth brings it up.
        for (int i = 0; i < 4; i++) {
            click(menu);
        }
        assertNull(RatingDialog.instance);
        click(menu);
        assertTrue(RatingDialog.instance.isShowing());
        RatingBar bar = RatingDialog.instance.ratingBar;
        bar.setRating(5f);
        // The listener is called directly with fromUser true, as a user's touch would report it.
        bar.getOnRatingBarChangeListener().onRatingChanged(bar, 5f, true);
        // Advancing 400 ms lets the delayed close run; a 5-star rating then opens an ACTION_VIEW
        // store link naming this package and stores has_rated.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertNull(RatingDialog.instance);
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().contains(activity.getPackageName()));
        assertTrue(PrefsUtils.getBooleanPref(activity, "has_rated", false));

        // With has_rated stored, five more presses starting from a count of zero bring no rating.
        activity.getSharedPreferences(activity.getPackageName(), 0).edit().putInt("remote_btn_click_count", 0).commit();
        for (int i = 0; i < 5; i++) {
            click(menu);
        }
        assertNull(RatingDialog.instance);
    }
}
