/*
 * Recognises supported video-site URLs, builds the JSON POST request for the download API, and
 * turns its JSON reply into a list of VideoFormat entries. parseFormats keeps at most one mp4
 * entry per resolution. It decodes each stream URL and passes it through unescapeHtml, converts
 * the duration text with parseDuration, and finally lets the reply's top-level url replace the
 * entry with the same resolution. isYoutubeUrl decides whether HLS entries are skipped;
 * normalizeYoutubeEmbed and isStaticResource are standalone string helpers.
 */
package downloader;

import kotlin.jvm.internal.Intrinsics;
import model.VideoFormat;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import java.io.IOException;
import java.io.StringWriter;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import org.apache.commons.text.StringEscapeUtils;
import org.apache.commons.text.translate.CharSequenceTranslator;

/**
 * 视频URLs
 */
public final class VideoUrls {
    /**
     * Regex.matches tests the whole input, so the lazy (.+?) tail must still reach the end and
     * absorbs the rest of the URL, query included.
     */
    public static final Regex YOUTUBE_WATCH = new Regex("(http|https)://(www\\.|m.|)youtube\\.com/watch\\?v=(.+?)");
    public static final Regex YOUTUBE_SHORTS = new Regex("(http|https)://(www\\.|m.|)youtube\\.com/shorts/(.+?)");
    public static final String USER_AGENT = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/126.0.0.0 Safari/537.36";
    public static final Regex FACEBOOK = new Regex("(http|https)://(www\\.|m.|)facebook\\.com/(.+?)");
    public static final Regex VIMEO = new Regex("(http|https)://(www\\.|m.|)vimeo\\.com/(.+?)");
    public static final Regex BUZZVIDEOS = new Regex("(http|https)://(www\\.|m.|)buzzvideos\\.com/(.+?)");
    public static final Regex IMDB = new Regex("(http|https)://(www\\.|m.|)imdb\\.com/(.+?)");
    public static final Regex TWITCH = new Regex("(http|https)://(www\\.|m.|)twitch\\.(tv|com)/(.+?)");
    public static final Regex INSTAGRAM = new Regex("(http|https)://(www\\.|m.|)instagram\\.com/(.+?)");
    public static final Regex YAHOO = new Regex("(http|https)://(.+?).yahoo\\.com/(.+?)");
    public static final Regex FOXNEWS = new Regex("(http|https)://(www\\.|m.|)foxnews\\.com/(.+?)");
    public static final Regex ESPN = new Regex("(http|https)://(.+?).espn\\.com/(.+?)");

    /**
     * @param url url
     * @return 构建请求信息
     */
    public static Request buildDownloadRequest(String url) {
        try {
            Intrinsics.checkNotNullParameter(url, "url");
            final JSONObject body = new JSONObject();
            body.put("url", url);
            // The endpoint can be overridden through the video.api.url system property; the body
            // is {"url": url}, sent as application/json with the desktop User-Agent above.
            return new Request.Builder()
                    .url(System.getProperty("video.api.url", "https://download-api.example/api/youtube"))
                    .post(RequestBody.Companion.create(body.toString(), MediaType.Companion.parse("application/json")))
                    .addHeader("User-Agent", USER_AGENT)
                    .build();
        } catch (Throwable t) {
            // JSONObject.put declares the checked JSONException; sneakyThrow rethrows it unchanged
            // instead of wrapping it.
            throw sneakyThrow(t);
        }
    }


    /**
     * 是否 Facebook 地址
     * @param url url
     * @return 是否facebook
     */
    public static boolean isFacebookUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        return url.isEmpty() ? false : FACEBOOK.matches(url);
    }

    /**
     * 是否静态资源
     * @param s 地址
     * @return true 是静态资源
     */
    public static boolean isStaticResource(String s) {
        return StringsKt.contains(s, ".png", false) || StringsKt.contains(s, ".jpg", false)
                || StringsKt.contains(s, ".otf", false) || StringsKt.contains(s, ".jpeg", false)
                || StringsKt.contains(s, ".woff", false) || StringsKt.contains(s, ".js", false)
                || StringsKt.contains(s, ".ico", false) || StringsKt.contains(s, ".gif", false)
                || StringsKt.contains(s, ".css", false) || StringsKt.contains(s, ".json", false)
                || StringsKt.contains(s, ".html", false) || StringsKt.contains(s, ".svg", false)
                || StringsKt.contains(s, ".ts", false) || StringsKt.contains(s, "https://i.vimeocdn.com", false)
                || StringsKt.contains(s, "fresnel-events.vimeocdn.com", false) || StringsKt.contains(s, "www.googletagmanager.com", false)
                || StringsKt.contains(s, "g.doubleclick.net", false) || StringsKt.contains(s, "https://sio-1.livestream.com/socket.io", false)
                || StringsKt.contains(s, "www.google-analytics.com", false) || StringsKt.contains(s, "vimeo.com/ablincoln/fatal_attraction", false);
    }

    /**
     * 是否Instagram
     * @param url url
     * @return true instagram
     */
    public static boolean isInstagramUrl(final String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        return url.isEmpty() ? false : INSTAGRAM.matches(url);
    }

    /**
     * 是否youtube url
     * @param url url
     * @return true 是 youtube
     */
    public static boolean isYoutubeUrl(final String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        // Only youtube.com watch and shorts paths count; a youtu.be link matches neither pattern.
        return url.isEmpty() ? false : (YOUTUBE_WATCH.matches(url) || YOUTUBE_SHORTS.matches(url));
    }

    /**
     * 解析接口返回的格式列表
     * @param url 视频地址
     * @param json json
     * @return 格式列表，解析失败返回 null
     */
    public static ArrayList parseFormats(String url, String json) {
        Intrinsics.checkNotNullParameter(json, "json");
        try {
            // A reply without a "data" object gives null, which callers must tell apart from an
            // empty list, meaning no usable format.
            final JSONObject data = new JSONObject(json).optJSONObject("data");
            if (data == null) {
                return null;
            }
            final ArrayList<VideoFormat> videoFormats = new ArrayList<>();


            final String coverUrl = data.optString("thumbnail", "");

            final HashMap<String, String> resolutionList = new HashMap<>();
            // getJSONArray throws when "formats" is missing, and the catch below then returns
            // null.
            final JSONArray formats = data.getJSONArray("formats");
            final int length = formats.length();
            for (int i = 0; i < length; i++) {
                final JSONObject jsonObject = formats.getJSONObject(i);
                final String resolution = jsonObject.optString("resolution", "");
                Intrinsics.checkNotNull(resolution);
                if (!resolution.isEmpty()) {
                    final String height = jsonObject.optString("height", "");
                    final String ext = jsonObject.optString("ext", "");
                    Intrinsics.checkNotNull(height);
                    // Entries need a resolution, a height and an ext containing mp4, and the first
                    // such entry for a resolution wins; later duplicates are skipped.
                    if (!height.isEmpty() && StringsKt.contains(ext, "mp4", false) && resolutionList.get(resolution) == null) {
                        final String rawUrl = jsonObject.optString("url", "");
                        Intrinsics.checkNotNull(rawUrl);
                        if (!rawUrl.isEmpty()) {
                            if (isYoutubeUrl(url)) {
                                String protocol = jsonObject.optString("protocol", "");
                                Intrinsics.checkNotNullExpressionValue(protocol, "optString(...)");
                                // HLS entries are skipped before their resolution is recorded, so
                                // a later non-HLS entry with that resolution can still be taken.
                                if (StringsKt.contains(protocol, "m3u8_native", false)) {
                                    continue;
                                }
                            }

                            // The URL is percent-decoded first and its HTML entities resolved
                            // next, so "a%3Fb&amp;c" becomes "a?b&c"; URLDecoder also turns '+'
                            // into a space.
                            String decodedUrl = URLDecoder.decode(rawUrl, "UTF-8");
                            Intrinsics.checkNotNull(decodedUrl);
                            final String formatUrl = unescapeHtml(decodedUrl);
                            resolutionList.put(resolution, formatUrl);
                            final String title = data.optString("title", "");
                            Intrinsics.checkNotNullExpressionValue(title, "optString(...)");
                            String durationString = data.optString("duration_string", "00:00");
                            Intrinsics.checkNotNullExpressionValue(durationString, "optString(...)");
                            final Long duration = parseDuration(durationString);
                            videoFormats.add(new VideoFormat(title, duration, resolution, coverUrl, url, formatUrl, 16));
                        }
                    }
                }
            }
            // A top-level url together with a resolution describes one more format; if either is
            // empty, the list built so far is returned as is.
            final String mp4Url = data.optString("url", "");
            final String resolution = data.optString("resolution", "");
            if ((mp4Url == null || mp4Url.isEmpty()) || (resolution == null || resolution.isEmpty())) {
                return videoFormats;
            }
            // 顶层地址替换同分辨率的格式
            String topUrl = unescapeHtml(mp4Url);
            Iterator<VideoFormat> it = videoFormats.iterator();
            VideoFormat match;
            // Finds the first collected entry with the same resolution; match stays null when
            // there is none.
            while (true) {
                if (!it.hasNext()) {
                    match = null;
                    break;
                }
                match = it.next();
                if (Intrinsics.areEqual(match.resolution, resolution)) {
                    break;
                }
            }
            final String title = data.optString("title", "");
            Intrinsics.checkNotNullExpressionValue(title, "optString(...)");
            final String durationString = data.optString("duration_string", "00:00");
            Intrinsics.checkNotNullExpressionValue(durationString, "optString(...)");
            final Long duration = parseDuration(durationString);
            // This constructor takes a boolean that is true here, which the per-format entries do
            // not pass.
            final VideoFormat topFormat = new VideoFormat(title, duration, resolution, true, coverUrl, url, topUrl);
            if (match == null) {
                videoFormats.add(topFormat);
                return videoFormats;
            }
            // The replacement goes to the end rather than into the matched entry's slot, so [360p,
            // 720p] with a top-level 360p becomes [720p, top 360p].
            videoFormats.remove(match);
            videoFormats.add(topFormat);
            return videoFormats;
        } catch (Exception e) {
            e.getMessage();
        }
        return null;
    }

    /**
     * @param duration 时长，如 00:00、00:00:00 或秒数
     * @return 毫秒数，解析失败返回 0
     */
    public static long parseDuration(String duration) {
        try {
            // The number of colon-separated parts picks the format: "01:30" gives 60000 + 30000 =
            // 90000 ms, "1:02:03" gives 3600000 + 120000 + 3000 = 3723000 ms, and a plain "45"
            // falls to the default branch as 45000 ms.
            final List strings = StringsKt.split(duration, new String[]{":"}, false, 0);
            switch (strings.size()) {
                case 2:
                    return (((Integer.parseInt((String) strings.get(0)) * 60) * 1000) + (Integer.parseInt((String) strings.get(1)) * 1000));
                case 3:
                    return ((Integer.parseInt((String) strings.get(2)) * 1000) + ((Integer.parseInt((String) strings.get(1)) * 60) * 1000) + (((Integer.parseInt((String) strings.get(0)) * 60) * 60) * 1000));
                default:
                    return (Long.parseLong(duration) * 1000);
            }
        } catch (Exception e) {
            e.getMessage();
            return 0L;
        }

    }

    /**
     * 反转义地址中的 HTML 实体
     */
    public static String unescapeHtml(String str) {
        final CharSequenceTranslator translator = StringEscapeUtils.UNESCAPE_HTML4;
        String result = null;
        try {
            final StringWriter stringWriter = new StringWriter(str.length() * 2);
            final int length = str.length();
            int i = 0;
            while (i < length) {
                // translate writes the replacement for an entity starting at i and returns how
                // many code points it consumed; 0 means no entity starts there.
                final int translate = translator.translate(str, i, stringWriter);
                if (translate == 0) {
                    final char charAt = str.charAt(i);
                    stringWriter.write(charAt);
                    i++;
                    // Copying a surrogate pair whole keeps the next step from starting on a low
                    // surrogate.
                    if (Character.isHighSurrogate(charAt) && i < length) {
                        final char charAt2 = str.charAt(i);
                        if (Character.isLowSurrogate(charAt2)) {
                            stringWriter.write(charAt2);
                            i++;
                        }
                    }
                } else {
                    for (int n = 0; n < translate; n++) {
                        i += Character.charCount(Character.codePointAt(str, i));
                    }
                }
            }
            result = stringWriter.toString();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        Intrinsics.checkNotNull(result);
        // A second pass turns any "&amp;" left in the output into "&": input "&amp;amp;" becomes
        // "&amp;" in the loop above and "&" here.
        if (StringsKt.contains(result, "&amp;", false)) {
            result = StringsKt.replace(result, "&amp;", "&", false);
        }
        return result;
    }

    /**
     * 把 YouTube 嵌入地址转为观看地址，并去掉 &list= 及其后的参数
     *
     * @param url 原地址
     * @return 处理后的地址
     */
    public static String normalizeYoutubeEmbed(String url) {
        if (StringsKt.contains(url, "youtube.com/embed", false)) {
            String videoId;
            if (-1 != StringsKt.indexOf(url, "?v=", 0, false)) {
                videoId = url.substring(StringsKt.indexOf(url, "/embed/", 0, false) + 7, StringsKt.indexOf(url, "?v=", 0, false));
                Intrinsics.checkNotNullExpressionValue(videoId, "this as java.lang.String…ing(startIndex, endIndex)");
            } else {
                videoId = url.substring(StringsKt.indexOf(url, "/embed/", 0, false) + 7);
                Intrinsics.checkNotNullExpressionValue(videoId, "this as java.lang.String).substring(startIndex)");
            }
            return "https://www.youtube.com/watch?v=" + videoId;
        } else if (StringsKt.contains(url, "&list=", false)) {
            String trimmed = url.substring(0, StringsKt.indexOf(url, "&list=", 0, false));
            Intrinsics.checkNotNullExpressionValue(trimmed, "this as java.lang.String…ing(startIndex, endIndex)");
            url = trimmed;
        }
        return url;
    }

    /**
     * 原样抛出受检异常（如 JSONException），无需在方法上声明
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so the unchecked cast lets a checked
        // exception escape undeclared; the method never returns, and its return type lets callers
        // write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
