/*
 * One-method callback that hands over the found formats as a list.
 */
package callback;

import java.util.List;

import model.VideoFormat;

/**
 * Receives the video formats found for the current page.
 */
public interface DetectCallback {
    void onDetected(List<VideoFormat> list);
}
