package app.remote3;

import ae.c_2;
import ae.e_2;
import yd.d_2;

@e_2(c = "com.ixsavo.control.tv.samsung.smartthings.helper.LocalMediaManager", f = "LocalMediaManager.kt", l = 48, m = "getAudioMedia")
public final class AudioMediaContinuation extends c_2 {
   public int label;
   public Object result;

   public final MediaRepository manager;

   public AudioMediaContinuation(MediaRepository manager, d_2<? super AudioMediaContinuation> completion) {
      super((d_2) completion);
      this.manager = manager;
   }

   /**
    * Sets the sign bit of label and keeps its low bits, marking a resume; loadAudio is then
    * re-entered with this object.
    */
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.manager.loadAudio(null, this);
   }
}
