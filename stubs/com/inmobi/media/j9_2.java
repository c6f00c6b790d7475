// Plain stand-in for an InMobi SDK view (SDK not served): called members only, they do nothing.
package com.inmobi.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;

public class j9_2 extends View {
    public j9_2(Context context) {
        super(context);
    }

    public static void c(j9_2 view, MediaPlayer player, int width, int height) {}
}
