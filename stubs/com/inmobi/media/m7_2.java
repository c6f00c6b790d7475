// Plain stand-in for an InMobi SDK view (SDK not served): called members only, they do nothing.
package com.inmobi.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;

public class m7_2 extends View {
    public m7_2(Context context) {
        super(context);
    }

    public static void a(m7_2 view, MediaPlayer player, int width, int height) {}
}
