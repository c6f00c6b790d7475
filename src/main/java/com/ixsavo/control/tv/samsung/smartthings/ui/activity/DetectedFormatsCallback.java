/*
 * Handles a format detection result for WebActivity by editing the activity's detectedFormats in
 * place. The result is copied in, cut down to the first format flagged preferred if there is one,
 * and otherwise ordered from highest to lowest quality. Last, the cast icon is made fully opaque.
 * The list passed in must be non-null, because addAll is called on it.
 */
package com.ixsavo.control.tv.samsung.smartthings.ui.activity;

import callback.DetectCallback;

import kotlin.collections.CollectionsKt;

import java.util.Collections;
import java.util.List;

import model.VideoFormat;

/**
 * Replaces the activity's list with each detection result. An empty result leaves the list empty
 * but still brightens the cast icon.
 */
public final class DetectedFormatsCallback implements DetectCallback {
    @Override
    public void onDetected(final List<VideoFormat> list) {
        final WebActivity activity = this.activity;
        // Clearing first makes each result replace the earlier one rather than add to it.
        activity.detectedFormats.clear();
        activity.detectedFormats.addAll(list);
        // A preferred format, if any, replaces the whole list
        for (final VideoFormat videoFormat : activity.detectedFormats) {
            // The first preferred format wins; break leaves the loop right after the list changes,
            // which avoids a ConcurrentModificationException.
            if (videoFormat.preferred) {
                activity.detectedFormats.clear();
                activity.detectedFormats.add(videoFormat);
                break;
            }
        }
        // A list of zero or one formats needs no ordering.
        if (activity.detectedFormats.size() > 1) {
            CollectionsKt.sortWith(activity.detectedFormats, new QualityComparator<>());
            // Sorting ascending and then reversing puts the highest quality first. For example,
            // 360, 1080, 720 becomes 1080, 720, 360.
            Collections.reverse(activity.detectedFormats);
        }
        activity.binding.imgWebCast.setAlpha(1.0f);
    }

    public final WebActivity activity;

    public DetectedFormatsCallback(WebActivity activity) {
        this.activity = activity;
    }
}
