package com.ixsavo.control.tv.samsung.smartthings.ui.activity;

import callback.DetectCallback;

import kotlin.collections.CollectionsKt;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import model.VideoFormat;

/**
 * Replaces the activity's list with each detection result. An empty result leaves the list empty
 * but still brightens the cast icon.
 */
public final class HistoryListCallback implements DetectCallback {
    @Override
    public void onDetected(final List<VideoFormat> list) {
        final WebActivity activity = this.activity;
        activity.historyList.clear();
        activity.historyList.addAll((Collection<? extends VideoFormat>)list);
        list.toString();
        // A preferred format, if any, replaces the whole list
        for (final VideoFormat videoFormat : activity.historyList) {
            if (videoFormat.preferred) {
                activity.historyList.clear();
                activity.historyList.add(videoFormat);
                break;
            }
        }
        if (activity.historyList.size() > 1) {
            CollectionsKt.sortWith(activity.historyList, new HistoryComparator<>());
            // Sorting ascending and then reversing puts the highest quality first. For example,
            // 360, 1080, 720 becomes 1080, 720, 360.
            Collections.reverse((List)activity.historyList);
        }
        activity.binding.imgWebCast.setAlpha(1.0f);
    }

    public final WebActivity activity;

    public HistoryListCallback(WebActivity activity) {
        this.activity = activity;
    }
}
