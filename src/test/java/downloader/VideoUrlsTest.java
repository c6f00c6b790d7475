/*
 * Feeds VideoUrls.parseFormats hand-built JSON and checks which VideoFormat entries it keeps: one
 * mp4 per resolution, with audio-only and non-mp4 entries dropped, and the top-level url turned
 * into a preferred entry that takes its resolution's place. It also checks that missing data,
 * missing formats or unparseable input give null, and how parseDuration reads time strings.
 */
package downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import model.VideoFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoUrlsTest {

    @Test
    public void parseFormatsKeepsOneMp4PerResolutionAndTheTopLevelUrlReplacesItsResolution() {
        // Trace: the two 640x360 mp4s collapse to the first, the 720 mp4 gives way to the
        // top-level url, and the webm and the audio-only entry are dropped, leaving 2. The first
        // url arrives percent-encoded and the top url has an HTML-escaped "&amp;"; the asserts
        // expect both decoded.
        String json = "{\"data\":{\"title\":\"Clip\",\"thumbnail\":\"http://127.0.0.1/c.jpg\",\"duration_string\":\"1:30\","
                + "\"url\":\"http://127.0.0.1/top.mp4?a=1&amp;b=2\",\"resolution\":\"1280x720\",\"formats\":["
                + "{\"resolution\":\"640x360\",\"height\":\"360\",\"ext\":\"mp4\",\"url\":\"http%3A%2F%2F127.0.0.1%2F360.mp4\"},"
                + "{\"resolution\":\"640x360\",\"height\":\"360\",\"ext\":\"mp4\",\"url\":\"http://127.0.0.1/360b.mp4\"},"
                + "{\"resolution\":\"1280x720\",\"height\":\"720\",\"ext\":\"mp4\",\"url\":\"http://127.0.0.1/720.mp4\"},"
                + "{\"resolution\":\"1920x1080\",\"height\":\"1080\",\"ext\":\"webm\",\"url\":\"http://127.0.0.1/1080.webm\"},"
                + "{\"resolution\":\"audio only\",\"height\":\"\",\"ext\":\"mp4\",\"url\":\"http://127.0.0.1/a.m4a\"}]}}";
        ArrayList<VideoFormat> list = VideoUrls.parseFormats("https://www.youtube.com/watch?v=abc", json);
        assertEquals(2, list.size());
        assertEquals("http://127.0.0.1/360.mp4", list.get(0).url);
        // "1:30" is 90 seconds, so 90000 ms; the top-level duration_string also reaches entries
        // taken from the formats array.
        assertEquals(Long.valueOf(90000L), list.get(0).duration);
        VideoFormat top = list.get(1);
        assertTrue(top.preferred);
        assertEquals("http://127.0.0.1/top.mp4?a=1&b=2", top.url);
        // No height is given at the top level, so the 720 comes from the part of "1280x720" after
        // the x.
        assertEquals(Integer.valueOf(720), top.quality);
        assertEquals("Clip", top.title);
    }

    @Test
    public void parseFormatsAnswersNullWithoutDataOrFormatsAndSkipsYoutubeHlsEntries() {
        assertNull(VideoUrls.parseFormats("u", "{}"));
        assertNull(VideoUrls.parseFormats("u", "{\"data\":{\"title\":\"t\"}}"));
        assertNull(VideoUrls.parseFormats("u", "not json"));
        String hls = "{\"data\":{\"formats\":[{\"resolution\":\"1280x720\",\"height\":\"720\",\"ext\":\"mp4\","
                + "\"protocol\":\"m3u8_native\",\"url\":\"http://127.0.0.1/720.m3u8\"}]}}";
        // The same m3u8_native entry is dropped for a youtube.com page URL but kept for any other
        // host, so the filter depends on the page URL, not on the entry alone.
        assertTrue(VideoUrls.parseFormats("https://www.youtube.com/shorts/x", hls).isEmpty());
        assertEquals(1, VideoUrls.parseFormats("https://video.example.test/x", hls).size());
    }

    @Test
    public void parseDurationReadsMinutesHoursOrSecondsAndZeroOnGarbage() {
        // 1 h + 0 min + 5 s = 3605 s; a lone number counts as seconds, so "95" gives 95000 ms;
        // text that does not parse gives 0 instead of throwing.
        assertEquals(3605000L, VideoUrls.parseDuration("1:00:05"));
        assertEquals(95000L, VideoUrls.parseDuration("95"));
        assertEquals(0L, VideoUrls.parseDuration("n/a"));
    }
}
