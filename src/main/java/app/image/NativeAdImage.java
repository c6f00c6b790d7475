/*
 * Wraps an already loaded drawable and its source URI as an ad image and returns both unchanged
 * from the getters; the scale is 1.0 for every instance, since the constructor takes no scale.
 */
package app.image;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.formats.NativeAd;

public final class NativeAdImage extends NativeAd.Image {
    public final Drawable drawable;
    public final double scale;
    public final Uri uri;

    public NativeAdImage(Drawable drawable, Uri uri) {
        this.drawable = drawable;
        this.uri = uri;
        this.scale = 1.0d;
    }

    @Override
    public final double getScale() {
        return this.scale;
    }

    @Override
    @NonNull
    public final Drawable getDrawable() {
        return this.drawable;
    }

    @Override
    @NonNull
    public final Uri getUri() {
        return this.uri;
    }
}
