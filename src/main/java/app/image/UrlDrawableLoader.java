/*
 * Downloads an image from a URL and decodes it into a drawable, as a Callable to run off the main
 * thread, since call blocks on network input.
 */
package app.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.Callable;

public final class UrlDrawableLoader implements Callable {
    public final URL url;

    public UrlDrawableLoader(URL url) {
        this.url = url;
    }

    @Override
    public final Object call() throws Exception {
        // Try-with-resources closes the stream whether decoding succeeds or throws; network errors
        // propagate out of call.
        try (InputStream inputStream = this.url.openStream()) {
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            // Data that is no image decodes to null, and gives no drawable.
            if (bitmap == null) {
                return null;
            }
            bitmap.setDensity(DisplayMetrics.DENSITY_DEFAULT);
            return new BitmapDrawable(Resources.getSystem(), bitmap);
        }
    }
}
