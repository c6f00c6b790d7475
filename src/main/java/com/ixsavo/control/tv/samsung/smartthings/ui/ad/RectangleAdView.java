/*
 * A card view that only holds a reference to a poster image view, set and read through its
 * accessor pair. It builds no children of its own.
 */
package com.ixsavo.control.tv.samsung.smartthings.ui.ad;

import android.content.Context;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

public final class RectangleAdView extends CardView {
    public ImageView poster;

    /**
     * poster stays null until setPoster is called.
     */
    protected RectangleAdView(Context context) {
        super(context);
    }

    public final ImageView getPoster() {
        return this.poster;
    }

    public final void setPoster(ImageView imageView) {
        this.poster = imageView;
    }
}
