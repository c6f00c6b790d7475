package com.ixsavo.control.tv.samsung.smartthings.ui.ad;

import android.content.Context;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

public final class RectangleAdView extends CardView {
    public ImageView poster;

    /**
     * Passes a null Context to CardView. poster stays null until setPoster is called.
     */
    protected RectangleAdView() {
        super((Context) null);
    }

    public final ImageView getPoster() {
        return this.poster;
    }

    public final void setPoster(ImageView imageView) {
        this.poster = imageView;
    }
}
