/*
 * Routes video size changes to the view it was built with. Type 0 casts the view to j9_2 and calls
 * j9_2.c, and any other type casts it to m7_2 and calls m7_2.a.
 */
package app.callbacks;

import android.media.MediaPlayer;
import android.view.View;

import com.inmobi.media.j9_2;
import com.inmobi.media.m7_2;

public final class VideoSizeChangedListener implements MediaPlayer.OnVideoSizeChangedListener {
   public final int type;
   public final View view;

   public VideoSizeChangedListener(View view, int type) {
      this.type = type;
      this.view = view;
   }

   @Override // android.media.MediaPlayer$OnVideoSizeChangedListener
   public final void onVideoSizeChanged(MediaPlayer player, int width, int height) {
      switch (type) {
         case 0:
            j9_2.c((j9_2)view, player, width, height);
            return;
         default:
            m7_2.a((m7_2)view, player, width, height);
      }
   }
}
