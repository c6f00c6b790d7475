/*
 * Receives the title, page URL and resource URL of each request and reports through a
 * DetectCallback; reset takes no arguments.
 */
package api;

import callback.DetectCallback;

/**
 * Looks at each page and request URL for castable video and reports what it finds.
 */
public interface VideoSniffer {
    void sniff(String title, String pageUrl, String resourceUrl, DetectCallback callback);

    void reset();
}
