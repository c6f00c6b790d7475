/*
 * Compares two elements by casting each to VideoFormat and passing their quality values to
 * Kotlin's compareValues, which orders a null quality before any other.
 */
package com.ixsavo.control.tv.samsung.smartthings.ui.activity;

import java.util.Comparator;

import model.VideoFormat;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders VideoFormat items by ascending quality. Any other element type fails the cast.
 */
public final class QualityComparator<T> implements Comparator<T> {
    @Override
    public final int compare(final T t, final T t1) {
        return ComparisonsKt.compareValues(((VideoFormat)t).quality, ((VideoFormat) t1).quality);
    }
}
