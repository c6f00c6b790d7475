/*
 * Drives the app's screens under Robolectric, from the cast hub in MainActivity through the media
 * list activities to the control screens and the mini bar. The lists read rows put into the
 * in-memory media store by MediaRepositoryTest.insertMedia, and taps that cast reach a TvStandIn
 * whose DLNA renderer records each action and file fetch. The tests share the CastManager and
 * TvConnectionManager singletons, MediaRepository's kept lists and several system properties, so
 * tearDown puts all of them back. The await, tap, row and playingWithin2s helpers advance the
 * paused main looper clock so that posted work, polls and answers from the TV get to run.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.connectsdk.device.ConnectableDevice;
import com.google.android.material.tabs.TabLayout;
import com.connectsdk.service.DeviceService;
import com.ixsavo.control.tv.samsung.smartthings.R;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.DeviceActivity;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.MainActivity;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.MediaListActivity;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.MusicListActivity;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.PhotoControlActivity;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.PhotoListActivity;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.VideoAudioControlActivity;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.VideoListActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import app.remote3.CastManager;
import app.remote3.CastToTvTest;
import app.remote3.MediaRepository;
import app.remote3.MediaRepositoryTest;
import app.remote3.VideoRangeServer;
import appbase.AppHolder;
import device.PrefsUtils;
import localserver.LocalServerHelper;
import standin.DlnaRenderer;
import standin.TvStandIn;
import tv.TvConnectionManager;
import util.ClickGuard;

/** Jobs 10 and 11 through the screens: hub, lists from the media store, a tap casts, the control screen and mini bar. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHolder.class)
public class CastScreensTest {
    /**
     * Set only by connectTv, so it stays null in tests that never link a TV, and tearDown checks
     * for that before stopping it.
     */
    private TvStandIn tv;

    /** The repeated-tap guard forgets a tap another test left (each test's clock starts again). */
    @Before
    public void setUp() {
        ClickGuard.lastPassed = -500;
    }

    @After
    public void tearDown() throws Exception {
        // Resets the shared cast state first, then disconnects and removes every device, closes
        // the TV link and stops the phone's range server, so the next test starts with no linked
        // device.
        CastManager manager = CastManager.getInstance();
        manager.reset();
        for (ConnectableDevice device : manager.getDevices()) {
            device.disconnect();
        }
        manager.removeDevice(null, true);
        TvConnectionManager.getInstance().close();
        VideoRangeServer.InstanceProvider.shutdown();
        // MediaRepository keeps a list once it has loaded it (see
        // videosLoadOnceFromTheMediaStore), so without these clears the next test would see this
        // test's rows instead of its own inserts.
        MediaRepository.INSTANCE.getVideoItems().clear();
        MediaRepository.INSTANCE.getAudioItems().clear();
        MediaRepository.INSTANCE.getImageItems().clear();
        if (tv != null) {
            tv.stop();
        }
    }

    /**
     * Tries up to 1500 times, moving looper time 10 ms and sleeping 10 ms of real time on each
     * pass, about 15 s in all; a condition still false at the end fails the test through the
     * assertion. Unlike CastToTvTest.await it advances the clock, so delayed posts such as a
     * search filter or a state poll also run.
     */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Taps a view, past the repeated-tap guard of the one before. */
    static void tap(View view) {
        // 600 ms of looper time also runs anything already posted before the click lands.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
    }

    static View row(RecyclerView list, int position) {
        // Idling lets the RecyclerView lay out and bind its rows; a position with no bound holder
        // makes findViewHolderForAdapterPosition return null, and the itemView read then throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static <T extends MediaListActivity> T openList(Class<T> screen) throws InterruptedException {
        // setup() takes the activity through create, start and resume; the wait then ends on
        // either loaded rows or a created empty view, and the caller asserts which one it got.
        T activity = Robolectric.buildActivity(screen).setup().get();
        await(() -> activity.adapter.getItemCount() > 0 || activity.emptyView != null);
        return activity;
    }

    static int freePort() throws Exception {
        // Binding port 0 lets the system pick a free port, which is released again when the socket
        // closes, so another process could take it before the app binds it.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** The TV stand-in, its remote link connected and its DLNA renderer bound, as after a tap on the device screen. */
    void connectTv() throws Exception {
        // Waits out any keep-alive left from an earlier link, which could otherwise clear the
        // linked state in the middle of this test.
        CastToTvTest.dropLeftLinks();
        int remotePort = freePort();
        tv = new TvStandIn();
        // The TV's second start argument is the slot that the restart later fills with its old
        // listening port.
        tv.start(0, 0, remotePort);
        System.setProperty("tv.remote.port", String.valueOf(remotePort));
        // Loopback here is the host that the SetAVTransportURI assertions expect in the cast URL.
        System.setProperty("cast.local.host", "127.0.0.1");
        System.setProperty(LocalServerHelper.PORT_PROPERTY, String.valueOf(freePort()));
        String base = "http://127.0.0.1:" + tv.renderer.getListeningPort();
        ConnectableDevice device = new ConnectableDevice("127.0.0.1", tv.name, "TV", "Samsung", "DLNA");
        // The device's service points at the renderer's AVTransport and RenderingControl paths, so
        // every cast action lands in tv.renderer.received().
        device.service = new DeviceService(base + DlnaRenderer.AV_TRANSPORT_PATH, base + DlnaRenderer.RENDERING_CONTROL_PATH);
        CastManager.getInstance().getDevices().add(device);
        link();
    }

    void link() throws InterruptedException {
        // Reused after the TV restarts; the wait ends only once CastManager reports the current
        // device connected.
        TvConnectionManager.getInstance().connect("127.0.0.1", tv.name);
        await(() -> CastManager.getInstance().isCurrentDeviceConnected());
    }

    /** The play/pause buttons given show playing within 2 s, as the TV reports it. */
    static void playingWithin2s(View... buttons) throws InterruptedException {
        // The deadline is real time, not a pass count, so the 2 s holds whatever the looper has
        // queued; every pass also moves the looper clock 10 ms so the play-state answers are
        // handled.
        long end = System.currentTimeMillis() + 2000;
        while (System.currentTimeMillis() < end && !Arrays.stream(buttons).allMatch(View::isSelected)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue(Arrays.stream(buttons).allMatch(View::isSelected));
    }

    @Test
    public void theHubOpensTheVideoListLoadedFromTheMediaStore() throws Exception {
        // Grants the video read permission before the list screen loads.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        // 65000 ms is 65 s, which the row shows as "01:05".
        MediaRepositoryTest.insertMedia(new Object[]{MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "/m/clip.mp4", "Clip", 1L, "Movies", 65000L});
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opening the cast tab adds the fragment tagged "page1" that holds the hub views.
        host.findViewById(R.id.tab_main_cast).performClick();
        View hub = host.getSupportFragmentManager().findFragmentByTag("page1").requireView();

        hub.findViewById(R.id.tx_local_video).performClick();

        // Robolectric only records the started intent, so the list activity is built separately
        // below.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(VideoListActivity.class.getName(), next.getComponent().getClassName());
        VideoListActivity list = openList(VideoListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_list);
        assertEquals("Clip", ((TextView) row(rows, 0).findViewById(R.id.tx_video_name)).getText().toString());
        assertEquals("01:05", ((TextView) row(rows, 0).findViewById(R.id.tx_video_duration)).getText().toString());

        // The mini bar follows the cast events.
        View bar = hub.findViewById(R.id.media_bar);
        assertEquals(View.GONE, bar.getVisibility());
        // No TV is linked here; the cast state is set directly so the events below have an item to
        // show.
        CastManager.getInstance().playMedia(MediaRepository.INSTANCE.getVideoItems().get(0), true, null);
        // Each post is checked right after it returns, with no looper idling in between.
        EventBus.getDefault().post("refresh_cast");
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("Clip", ((TextView) bar.findViewById(R.id.tx_bar_name)).getText().toString());
        EventBus.getDefault().post("finish");
        // "finish" brings up the replay button, and the following "play" selects play/pause and
        // hides replay again.
        assertEquals(View.VISIBLE, bar.findViewById(R.id.img_bar_replay).getVisibility());
        EventBus.getDefault().post("play");
        assertTrue(bar.findViewById(R.id.img_bar_play_pause).isSelected());
        assertEquals(View.GONE, bar.findViewById(R.id.img_bar_replay).getVisibility());
    }

    @Test
    public void musicIsSearchedByTitleAndAnEmptyListSaysSo() throws Exception {
        Uri audio = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        MediaRepositoryTest.insertMedia(new Object[]{audio, "/m/a.mp3", "Alpha", 1L, "Music", 1000L},
                new Object[]{audio, "/m/b.mp3", "Beta", 1L, "Music", 1000L});
        MusicListActivity music = openList(MusicListActivity.class);
        // Both audio rows load; the video tables stay empty.
        assertEquals(2, music.adapter.getItemCount());
        // Without a TV a tap opens the device screen.
        tap(row(music.findViewById(R.id.rv_list), 0));
        assertEquals(DeviceActivity.class.getName(), shadowOf(music).getNextStartedActivity().getComponent().getClassName());

        tap(music.findViewById(R.id.img_list_search));
        EditText search = music.findViewById(R.id.edt_list_search);
        assertEquals(View.VISIBLE, search.getVisibility());
        // "BET" matches "Beta" though its case differs, leaving one row; await is used because the
        // filter result comes through the looper.
        search.setText("BET");
        await(() -> music.adapter.getItemCount() == 1);
        search.setText("");
        await(() -> music.adapter.getItemCount() == 2);
        search.setText("BET");
        await(() -> music.adapter.getItemCount() == 1);
        // Cancel restores the full list and hides the search field.
        tap(music.findViewById(R.id.tx_list_cancel));
        await(() -> music.adapter.getItemCount() == 2);
        assertEquals(View.GONE, search.getVisibility());

        // Only audio rows exist and the repository lists are cleared between tests, so the video
        // list is empty and shows the no_video text.
        VideoListActivity videos = openList(VideoListActivity.class);
        assertEquals(videos.getString(R.string.no_video),
                ((TextView) videos.findViewById(R.id.tx_media_empty)).getText().toString());
    }

    @Test
    public void aTapCastsTheVideoAndTheControlScreenDrivesTheTv() throws Exception {
        // Real files are written because the phone's local server has to serve their bytes to the
        // TV.
        File dir = Files.createTempDirectory("media").toFile();
        File first = new File(dir, "first.mp4");
        File second = new File(dir, "second.mp4");
        Files.write(first.toPath(), new byte[4000]);
        Files.write(second.toPath(), new byte[4000]);
        Uri videos = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        MediaRepositoryTest.insertMedia(new Object[]{videos, first.getPath(), "First", 1L, "Movies", 60000L},
                new Object[]{videos, second.getPath(), "Second", 1L, "Movies", 60000L});
        connectTv();
        VideoListActivity list = openList(VideoListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_list);

        tap(row(rows, 0));

        await(() -> tv.renderer.received().contains("Play"));
        // The cast URL names the phone's local server on loopback at the port chosen in connectTv.
        assertTrue(tv.renderer.received().stream().anyMatch(s -> s.startsWith("SetAVTransportURI http://127.0.0.1:" + LocalServerHelper.port() + "/youtubeVideo")));
        await(() -> !tv.renderer.fetches().isEmpty());
        // The first fetch answers 206 with 1024 bytes, taken from the 4000-byte file.
        assertEquals("206 1024", tv.renderer.fetches().get(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Only the row being cast shows the cast icon.
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.img_video_cast).getVisibility());
        assertEquals(View.GONE, row(rows, 1).findViewById(R.id.img_video_cast).getVisibility());
        Intent control = shadowOf(list).getNextStartedActivity();
        assertEquals(VideoAudioControlActivity.class.getName(), control.getComponent().getClassName());

        // The control screen is built from the intent the list started, so it receives the chosen
        // item.
        VideoAudioControlActivity screen = Robolectric.buildActivity(VideoAudioControlActivity.class, control).setup().get();
        assertEquals("First", ((TextView) screen.findViewById(R.id.tx_page_title)).getText().toString());
        View playPause = screen.findViewById(R.id.img_control_play_pause);
        View barPlayPause = list.findViewById(R.id.img_bar_play_pause);
        // The list's mini bar and the control screen must both follow the play state reported by
        // the TV.
        playingWithin2s(playPause, barPlayPause);
        // Set right before the tap, so a position answer cannot move the bar in between.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        ((SeekBar) screen.findViewById(R.id.progress_control)).setProgress(5000);
        // A plain performClick, not tap, so no idle runs between setting the progress and the
        // click; a progress of 5000 plus one forward step ends in the asserted "Seek 0:00:15".
        screen.findViewById(R.id.img_control_forward).performClick();
        tap(screen.findViewById(R.id.tx_control_mute));
        tap(screen.findViewById(R.id.tx_control_vol_up));
        tap(playPause);
        // The Pause sent by the last tap is awaited first, since the earlier actions were sent
        // before it.
        await(() -> tv.renderer.received().contains("Pause"));
        assertTrue(tv.renderer.received().toString(), tv.renderer.received().containsAll(
                java.util.List.of("Seek 0:00:15", "SetMute true", "SetVolume 1")));

        // Random turns CastManager's sequential mode off and saves "order_mode" as false, which
        // the next asserts read back.
        tap(screen.findViewById(R.id.tx_control_random));
        assertFalse(CastManager.getInstance().getSequential());
        assertFalse(PrefsUtils.getBooleanPref(screen, "order_mode", true));
        assertFalse(screen.findViewById(R.id.tx_control_order).isSelected());
        tap(screen.findViewById(R.id.tx_control_order));
        assertTrue(CastManager.getInstance().getSequential());

        tap(screen.findViewById(R.id.img_control_next));
        // Next casts again, so a second SetAVTransportURI is the sign that the second item reached
        // the TV.
        await(() -> tv.renderer.received().stream().filter(s -> s.startsWith("SetAVTransportURI")).count() == 2);
        assertEquals("Second", CastManager.getInstance().getCurrentMedia().title);
        assertEquals("Second", ((TextView) screen.findViewById(R.id.tx_page_title)).getText().toString());
        playingWithin2s(playPause, barPlayPause);
        tap(screen.findViewById(R.id.img_control_last));
        // In sequential order, last steps back from "Second" to "First".
        assertEquals("First", CastManager.getInstance().getCurrentMedia().title);
        playingWithin2s(playPause, barPlayPause);
        // A list tap while the control screen is open also casts, and both play buttons must
        // follow it.
        tap(row(rows, 1));
        playingWithin2s(playPause, barPlayPause);
        tap(barPlayPause);
        // The mini bar's button pauses too, which makes two Pause actions in all.
        await(() -> tv.renderer.received().stream().filter("Pause"::equals).count() == 2);

        // The TV goes away (past the play-state poller's next polls) and comes back; linked again, a cast is followed.
        int http = tv.renderer.getListeningPort();
        tv.stop();
        // The 1.5 s of real time lets the play-state poller fail against the stopped TV before
        // linking again.
        Thread.sleep(1500);
        await(() -> !TvConnectionManager.getInstance().pinging);
        // Restarting on the same HTTP port keeps the device's service URLs valid, and the remote
        // port is the one connectTv saved in the system property.
        tv.start(0, http, Integer.getInteger("tv.remote.port"));
        link();
        tap(row(rows, 0));
        playingWithin2s(playPause, barPlayPause);
    }

    @Test
    public void aPhotoTapStartsTheAlbumSlideshowOnTheTv() throws Exception {
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Photo rows carry no duration; both belong to bucket 5, "Camera".
        MediaRepositoryTest.insertMedia(new Object[]{images, "/p/1.jpg", "one", 5L, "Camera", null},
                new Object[]{images, "/p/2.jpg", "two", 5L, "Camera", null});
        connectTv();
        PhotoListActivity photos = openList(PhotoListActivity.class);
        // Two tabs: the album of all photos plus the one "Camera" album.
        assertEquals(2, ((TabLayout) photos.findViewById(R.id.tab_list)).getTabCount());
        RecyclerView grid = photos.findViewById(R.id.rv_list);

        tap(row(grid, 0));
        await(() -> tv.renderer.received().contains("Play"));
        Intent control = shadowOf(photos).getNextStartedActivity();
        assertEquals(PhotoControlActivity.class.getName(), control.getComponent().getClassName());
        PhotoControlActivity screen = Robolectric.buildActivity(PhotoControlActivity.class, control).setup().get();

        // Play/pause starts the loop; the looper clock then has to move for the progress and the
        // slideshow to advance.
        tap(screen.findViewById(R.id.img_photo_play_pause));
        assertTrue(screen.findViewById(R.id.img_photo_play_pause).isSelected());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(((ProgressBar) screen.findViewById(R.id.progress_photo_loop)).getProgress() >= 3000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // By 9 s of looper time the slideshow has moved on to the second photo, which is cast as a
        // second SetAVTransportURI.
        assertEquals("two", CastManager.getInstance().getCurrentMedia().title);
        await(() -> tv.renderer.received().stream().filter(s -> s.startsWith("SetAVTransportURI")).count() == 2);
    }

    @Test
    public void aPhotoCoverClipsToItsSizeOfTheMomentOnEachDraw() throws Exception {
        MediaRepositoryTest.insertMedia(new Object[]{MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "/p/1.jpg", "one", 5L, "Camera", null});
        PhotoListActivity photos = openList(PhotoListActivity.class);
        View cover = row(photos.findViewById(R.id.rv_list), 0).findViewById(R.id.img_photo_cover);
        RectF clip = new RectF();
        // The Canvas subclass records the bounds of every clip path it receives, so the last
        // draw's clip can be checked.
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)) {
            @Override
            public boolean clipPath(Path path) {
                path.computeBounds(clip, true);
                return super.clipPath(path);
            }
        };
        cover.layout(0, 0, 100, 100);
        cover.draw(canvas);
        // The second draw after a smaller layout must clip to 50x40, which fails if the clip path
        // kept the first draw's 100x100 size.
        cover.layout(0, 0, 50, 40);
        cover.draw(canvas);
        assertEquals(new RectF(0, 0, 50, 40), clip);
    }
}
