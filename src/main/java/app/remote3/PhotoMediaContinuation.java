/*
 * Holds the suspended state of MediaRepository.loadImages so that the coroutine can resume there.
 * When resumed, invokeSuspend stores the result and sets the sign bit of label to mark a
 * resumption. It then calls loadImages again, passing null and itself as the continuation.
 */
package app.remote3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ixsavo.control.tv.samsung.smartthings.helper.LocalMediaManager", f = "LocalMediaManager.kt", l = 29, m = "getPhotoMedia")
public final class PhotoMediaContinuation extends ContinuationImpl {
   public int label;
   public Object result;

   public final MediaRepository manager;

   public PhotoMediaContinuation(MediaRepository manager, Continuation<? super PhotoMediaContinuation> completion) {
      super((Continuation) completion);
      this.manager = manager;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.manager.loadImages(null, this);
   }
}
