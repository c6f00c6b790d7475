/*
 * Tests ChannelFragment, the apps tab of MainActivity, against a RemoteServer on a free loopback
 * port that TvConnectionManager connects to. The connected tests wait for the TV's app list to
 * fill the adapter, tap cells, and check the LAUNCH lines the server records. The other tests
 * cover the paywall for non-premium taps, the disconnected and empty texts, and parsing of the
 * installed-app reply. TvConnectionManager and BaseActivity.vipActive are static, so tearDown
 * closes the link, drops the app-list callback and stops the server before the next test.
 */
package com.ixsavo.control.tv.samsung.smartthings.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import appbase.AppHolder;

import com.ixsavo.control.tv.samsung.smartthings.R;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.BaseActivity;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.MainActivity;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.SubOneActivity;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import i.AppListCallback;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import p0.RefreshRunnable;
import standin.RemoteServer;
import tv.TvApp;
import tv.TvConnectionManager;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppHolder.class)
public class ChannelFragmentTest {
    private RemoteServer tv;

    @After
    public void tearDown() throws Exception {
        // Closing the shared connection and clearing the callback keeps one test's TV link and
        // page from receiving another test's messages.
        TvConnectionManager.getInstance().close();
        TvConnectionManager.appListCallback = null;
        BaseActivity.vipActive = false;
        if (tv != null) {
            tv.stop(1000);
        }
    }

    /**
     * Polls 200 times, sleeping 20 ms and advancing the looper 50 ms each round so delayed UI work
     * runs too; asserts the condition once the loop ends.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        assertTrue(condition.getAsBoolean());
    }

    private void connectStandIn() throws Exception {
        // Opening and closing a ServerSocket on port 0 yields a port number that was free a moment
        // ago.
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        // tv.remote.port tells the link which port to dial; tvstandin.allow.delay is set to 0.
        System.setProperty("tv.remote.port", String.valueOf(port));
        System.setProperty("tvstandin.allow.delay", "0");
        tv = new RemoteServer(new InetSocketAddress("127.0.0.1", port));
        tv.start();
        // A fixed pause gives the server's thread time to start listening before the connect.
        Thread.sleep(200);
        // Connecting happens off the main thread, so await keeps checking isConnected until the
        // link is up.
        TvConnectionManager.getInstance().connect("127.0.0.1", "Stand-in");
        await(TvConnectionManager::isConnected);
    }

    /** The main screen with its apps tab chosen. */
    private static ChannelFragment showChannelPage() {
        // Tapping the channel tab shows the fragment registered under the tag "page2".
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_main_channel).performClick();
        ChannelFragment page = (ChannelFragment) main.getSupportFragmentManager().findFragmentByTag("page2");
        assertTrue(page.isVisible());
        return page;
    }

    private static View cell(ChannelFragment page, int position) {
        // RecyclerView only creates view holders after measure and layout, so the list is laid out
        // at 1080x1920 first; otherwise findViewHolderForAdapterPosition would find no holder.
        page.appList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        page.appList.layout(0, 0, 1080, 1920);
        return page.appList.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void connectedPageShowsTheTvAppsWithIconsAndAPremiumTapLaunchesOne() throws Exception {
        connectStandIn();
        ChannelFragment page = showChannelPage();
        // The four apps arrive from the server asynchronously.
        await(() -> page.appAdapter.getItemCount() == 4);
        assertEquals(View.GONE, page.noAppsGroup.getVisibility());
        ImageView icon = cell(page, 3).findViewById(R.id.aiv_item_apps);
        assertNotNull(icon.getDrawable());

        BaseActivity.vipActive = true;
        // The log is cleared so that only launches caused by the taps below are counted.
        tv.received.clear();
        cell(page, 3).performClick();
        // The two cells launch differently: cell 3 as NATIVE_LAUNCH and cell 0 as DEEP_LINK.
        await(() -> tv.received.contains("LAUNCH org.tizen.browser NATIVE_LAUNCH"));
        cell(page, 0).performClick();
        await(() -> tv.received.contains("LAUNCH 111299001912 DEEP_LINK"));
        // Exactly two launches, one per tap.
        assertEquals(2, tv.received.stream().filter(line -> line.startsWith("LAUNCH")).count());
    }

    @Test
    public void aNewUserTapOpensThePaywallAndLaunchesNothing() throws Exception {
        connectStandIn();
        ChannelFragment page = showChannelPage();
        await(() -> page.appAdapter.getItemCount() == 4);
        tv.received.clear();
        cell(page, 0).performClick();
        Intent next = shadowOf(page.requireActivity()).getNextStartedActivity();
        assertEquals(SubOneActivity.class.getName(), next.getComponent().getClassName());
        // The paywall is told that the tap came from the channel page.
        assertEquals("channel", next.getBundleExtra("bundle").getString("is_start_from"));
        // Leaves time for any LAUNCH to reach the server, then checks that none did.
        Thread.sleep(200);
        assertTrue(tv.received.stream().noneMatch(line -> line.startsWith("LAUNCH")));
    }

    @Test
    public void withoutATvThePageShowsTheDisconnectedTextAndAnEmptyListTheEmptyText() {
        ChannelFragment page = showChannelPage();
        // With no link the list is empty and the no-apps group shows the disconnected text.
        assertEquals(0, page.appAdapter.getItemCount());
        assertEquals(View.VISIBLE, page.noAppsGroup.getVisibility());
        assertEquals(page.getString(R.string.your_device_is_disconnected), page.channelTipView.getText().toString());

        // After the callback receives an empty list and is registered, running RefreshRunnable
        // switches the tip to the empty-channel text.
        AppListCallback callback = new AppListCallback(page, 2);
        callback.onApps(new ArrayList<>());
        TvConnectionManager.appListCallback = callback;
        new RefreshRunnable(page, 9).run();
        assertEquals(page.getString(R.string.your_channel_is_empty), page.channelTipView.getText().toString());
    }

    @Test
    public void theAppListReplyIsParsedIntoTvApps() {
        // With a null page, the callback only collects the parsed list.
        AppListCallback callback = new AppListCallback(null, 2);
        TvConnectionManager.appListCallback = callback;
        // An ed.installedApp.get event is passed to appListCallback, which parses the nested
        // data.data array.
        TvConnectionManager.getInstance().onMessage(null, "{\"event\":\"ed.installedApp.get\",\"data\":{\"data\":["
                + "{\"appId\":\"9\",\"name\":\"Guide\",\"app_type\":4},{\"appId\":\"8\",\"name\":\"Films\"}]}}");
        List<TvApp> apps = callback.apps;
        assertEquals(2, apps.size());
        assertEquals("9", apps.get(0).appId);
        assertEquals("Guide", apps.get(0).name);
        assertEquals(4, apps.get(0).appType);
        // Missing fields fall back to defaults: no icon gives a null iconBase64 and no app_type
        // gives 0.
        assertNull(apps.get(0).iconBase64);
        assertEquals(0, apps.get(1).appType);
    }
}
