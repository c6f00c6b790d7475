// Stands in for Connect SDK's MediaInfo (not served). Working replacement, written from this app's callers.
package com.connectsdk.core;

/** What to play: URL, MIME type, title and description, as handed to MediaPlayer.playMedia. */
public class MediaInfo {
    public final String url;
    public final String mimeType;
    public String title;
    public String description;

    MediaInfo(String url, String mimeType) {
        this.url = url;
        this.mimeType = mimeType;
    }

    public static class Builder {
        private final MediaInfo info;

        public Builder(String url, String mimeType) {
            info = new MediaInfo(url, mimeType);
        }

        public Builder setTitle(String title) {
            info.title = title;
            return this;
        }

        public Builder setDescription(String description) {
            info.description = description;
            return this;
        }

        /**
         * Every call hands back the same instance, so setters called after build change it;
         * Connect SDK's builder makes a new MediaInfo.
         */
        public MediaInfo build() {
            return info;
        }
    }
}
