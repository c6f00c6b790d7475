/*
 * Holds the suspended state of MediaRepository.loadVideos so that the coroutine can resume there.
 * When resumed, invokeSuspend stores the result and sets the sign bit of label to mark a
 * resumption. It then calls loadVideos again, passing null and itself as the continuation.
 */
package app.remote3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ixsavo.control.tv.samsung.smartthings.helper.LocalMediaManager", f = "LocalMediaManager.kt", l = 38, m = "getVideoMedia")
public final class VideoMediaContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final MediaRepository manager;
   
   public VideoMediaContinuation(MediaRepository manager, Continuation<? super VideoMediaContinuation> completion) {
      super((Continuation) completion);
      this.manager = manager;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.manager.loadVideos(null, this);
   }
}
