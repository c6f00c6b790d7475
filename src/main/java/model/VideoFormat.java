/*
 * Immutable description of one web stream. The constructor turns a null title into an empty string
 * and derives quality from the resolution text.
 */
package model;

/**
 * One castable stream found on a web page: its URL, the page it came from, and what the
 * extraction service tells about it (title, duration, resolution, cover).
 */
public final class VideoFormat {
    public final String title;
    public final Long duration;
    public final String resolution;
    public final boolean preferred;
    public final String coverUrl;
    public final String pageUrl;
    public final String url;
    /** The media kind the cast model expects for every web stream. */
    public final String mimeType = "video";
    /**
     * Every format carries a file size of 0.
     */
    public final Long fileSize = 0L;
    /** Height in pixels read from the resolution ("1280x720" or "720p" give 720), 0 if none. */
    public final Integer quality;

    public VideoFormat(String title, Long duration, String resolution, boolean preferred, String coverUrl, String pageUrl, String url) {
        this.title = title == null ? "" : title;
        this.duration = duration;
        this.resolution = resolution;
        this.preferred = preferred;
        this.coverUrl = coverUrl;
        this.pageUrl = pageUrl;
        this.url = url;
        // The digits after the last x are kept, so 1920x1080 gives 1080. Without an x the whole
        // text is used, so 720p gives 720.
        String digits = resolution == null ? "" : resolution.substring(resolution.lastIndexOf('x') + 1).replaceAll("\\D", "");
        // No digits, or more than nine, give 0, so parseInt cannot overflow or fail.
        this.quality = digits.isEmpty() || digits.length() > 9 ? 0 : Integer.parseInt(digits);
    }

    /** The shape callers use for a format that is not the preferred one; the last value is unused. */
    public VideoFormat(String title, Long duration, String resolution, String coverUrl, String pageUrl, String url, int unused) {
        this(title, duration, resolution, false, coverUrl, pageUrl, url);
    }
}
