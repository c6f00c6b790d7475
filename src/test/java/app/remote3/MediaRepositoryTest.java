/*
 * Checks MediaRepository against a content provider that plays the part of the media store:
 * insertMedia registers MediaStoreProvider under MediaStore.AUTHORITY and writes one row per
 * array. The provider keeps rows per URI path and answers queries with a MatrixCursor, filtering
 * only by bucket_id when a selection is given. The repository's loaders are suspend functions run
 * through runBlocking, and the tests cover video loading and caching, album grouping, duration
 * formatting and CastManager's next/previous order over the repository's video list.
 */
package app.remote3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import appbase.AppHolder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import java.util.function.BiFunction;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import model.Album;
import model.AudioItem;

/** The local media lists come from the device's media store; formatting and next/previous rules. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHolder.class)
public class MediaRepositoryTest {
    /** The media store as a content provider with rows inserted through the ContentResolver. */
    public static final class MediaStoreProvider extends ContentProvider {
        /**
         * Keyed by URI path, so video, audio and image rows stay in separate tables; the
         * concurrent map allows loaders to query from another thread.
         */
        final Map<String, List<ContentValues>> tables = new ConcurrentHashMap<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Returns the table URI itself, not a URI for the new row.
            tables.computeIfAbsent(uri.getPath(), k -> new ArrayList<>()).add(values);
            return uri;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // A path with no rows gives an empty cursor with no columns.
            List<ContentValues> rows = tables.getOrDefault(uri.getPath(), new ArrayList<>());
            // Columns are the union of every row's keys in first-seen order; a row missing a
            // column yields null for it.
            Set<String> columns = new LinkedHashSet<>();
            rows.forEach(r -> columns.addAll(r.keySet()));
            MatrixCursor cursor = new MatrixCursor(columns.toArray(new String[0]));
            for (ContentValues row : rows) {
                // Any non-null selection is read as bucket_id = args[0], compared as text, so a
                // bucket stored as 5L matches "5".
                if (selection == null || row.getAsString("bucket_id").equals(args[0])) {
                    cursor.addRow(columns.stream().map(row::get).toArray());
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Installs the media store and inserts one row per (uri, path, title, bucket id, bucket name, duration). */
    public static void insertMedia(Object[]... rows) {
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        for (Object[] r : rows) {
            ContentValues values = new ContentValues();
            // Column names follow the media store; mime type and size are fixed for every row,
            // which makes the asserted "1920x1080".
            values.put("_data", (String) r[1]);
            values.put("title", (String) r[2]);
            values.put("bucket_id", (Long) r[3]);
            values.put("bucket_display_name", (String) r[4]);
            values.put("duration", (Long) r[5]);
            values.put("mime_type", "x/y");
            values.put("width", 1920);
            values.put("height", 1080);
            AppHolder.context.getContentResolver().insert((Uri) r[0], values);
        }
    }

    @After
    public void tearDown() {
        MediaRepository.INSTANCE.getVideoItems().clear();
        MediaRepository.INSTANCE.getImageItems().clear();
        MediaRepository.INSTANCE.getAudioItems().clear();
        // Puts sequential mode back to true, since the order test turns it off and CastManager is
        // shared between tests.
        CastManager.getInstance().reset();
        CastManager.getInstance().setSequential(true);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <T> T load(BiFunction<Activity, Continuation, Object> loader) throws InterruptedException {
        // The activity is only constructed, not taken through its lifecycle.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // runBlocking supplies the continuation the suspend loader needs and waits for its result;
        // the unchecked cast trusts the caller's type.
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> loader.apply(activity, c));
    }

    @Test
    public void videosLoadOnceFromTheMediaStore() throws Exception {
        Uri videos = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        insertMedia(new Object[]{videos, "/sdcard/a.mp4", "A", 1L, "Movies", 65000L}, new Object[]{videos, "/sdcard/b.mp4", "B", 1L, "Movies", 0L});

        ArrayList<AudioItem> items = load(MediaRepository.INSTANCE::loadVideos);

        assertEquals(2, items.size());
        AudioItem a = items.get(0);
        assertEquals("/sdcard/a.mp4", a.url);
        assertEquals("A", a.title);
        assertEquals("video", a.mediaType);
        assertEquals(Long.valueOf(65000L), a.durationMs);
        assertEquals("1920x1080", a.width + "x" + a.height);
        // The list is kept: a later load does not query again.
        insertMedia(new Object[]{videos, "/sdcard/c.mp4", "C", 1L, "Movies", 0L});
        // "C" is in the store, but the kept list is returned without a new query, so the count
        // stays 2.
        assertEquals(2, ((List<?>) load(MediaRepository.INSTANCE::loadVideos)).size());
    }

    @Test
    public void photosLoadAsAlbumsWithAllFirst() throws Exception {
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        insertMedia(new Object[]{images, "/p/1.jpg", "1", 5L, "Camera", null}, new Object[]{images, "/p/2.jpg", "2", 7L, "Beach", null},
                new Object[]{images, "/p/3.jpg", "3", 5L, "Camera", null});

        ArrayList<Album> albums = load(MediaRepository.INSTANCE::loadImages);

        assertEquals(3, albums.size());
        // The album of all photos comes first with id -1 and all three photos, then Beach and
        // Camera in the asserted order.
        assertEquals(-1L, albums.get(0).getId());
        assertEquals(3, albums.get(0).getItems().size());
        assertEquals("Beach", albums.get(1).getName());
        assertEquals(1, albums.get(1).getCount());
        assertEquals("Camera", albums.get(2).getName());
        // Camera keeps insertion order, so /p/3.jpg is its second item.
        assertEquals("/p/3.jpg", albums.get(2).getItems().get(1).url);
        assertEquals("image", albums.get(2).getItems().get(0).mediaType);
    }

    @Test
    public void durationsShowAsMinutesOrHours() {
        // 65000 ms is 1 min 5 s, "01:05"; 3725000 ms is 3725 s = 1 h 2 min 5 s, "1:02:05", with
        // the hour unpadded; zero and null both give "00:00".
        assertEquals("01:05", MediaRepository.INSTANCE.formatDuration(65000L));
        assertEquals("1:02:05", MediaRepository.INSTANCE.formatDuration(3725000L));
        assertEquals("00:00", MediaRepository.INSTANCE.formatDuration(0L));
        assertEquals("00:00", MediaRepository.INSTANCE.formatDuration(null));
    }

    @Test
    public void nextAndPreviousWrapInOrderAndPickAnyAtRandom() {
        List<AudioItem> videos = MediaRepository.INSTANCE.getVideoItems();
        for (String name : new String[]{"a", "b", "c"}) {
            videos.add(new AudioItem("/v/" + name, name, "video", 0, 0L, null, 0L, null));
        }
        CastManager manager = CastManager.getInstance();
        // Playing "c" (index 2), next wraps to "a" and previous is "b"; playing "a", previous
        // wraps to "c".
        manager.playMedia(videos.get(2), true, null);
        assertEquals(videos.get(0), manager.getNext());
        assertEquals(videos.get(1), manager.getPrevious());
        manager.playMedia(videos.get(0), true, null);
        assertEquals(videos.get(2), manager.getPrevious());

        manager.setSequential(false);
        assertTrue(videos.contains(manager.getNext()));
        // With one item left, the random pick can only be that item.
        videos.subList(1, 3).clear();
        assertEquals(videos.get(0), manager.getNext());

        // An item that is not in the video list has no next item, so getNext returns null.
        manager.playMedia(new AudioItem("http://x/v.mp4", "web", "video", 0, 0L, "https://page", 0L, null), true, null);
        assertNull(manager.getNext());
    }
}
