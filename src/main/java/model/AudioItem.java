/*
 * Mutable cast item whose equality rests on its URL and media kind, so lists and sets treat the
 * same file or stream as one item.
 */
package model;

import java.util.Objects;

/**
 * One cast item: a local video, song or photo from the media store, or a web video. mediaType
 * holds the bare kind ("video", "audio", "image"); source is the page a web video came from (null
 * for local media).
 */
public class AudioItem {
    public String url;
    public String title;
    public String mediaType;
    public long id;
    public Long durationMs;
    public String source;
    public Long fileSize;
    public String coverUrl;
    public int width;
    public int height;

    public AudioItem(String url, String title, String mediaType, long id, long durationMs, String source, Long fileSize, String coverUrl) {
        // A null url or title becomes an empty string, so equals and hashCode can dereference url.
        this.url = url == null ? "" : url;
        this.title = title == null ? "" : title;
        this.mediaType = mediaType;
        this.id = id;
        // The primitive duration is boxed, so durationMs is not null after construction. width and
        // height stay 0 until set.
        this.durationMs = durationMs;
        this.source = source;
        this.fileSize = fileSize;
        this.coverUrl = coverUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AudioItem)) return false;
        AudioItem other = (AudioItem) o;
        return url.equals(other.url) && Objects.equals(mediaType, other.mediaType);
    }

    @Override
    public int hashCode() {
        // Hashing only the URL stays consistent with equals, since equal items always share a URL.
        return url.hashCode();
    }
}
