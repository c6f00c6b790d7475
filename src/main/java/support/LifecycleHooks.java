/*
 * Supplies static bodies for the six lifecycle callbacks of a DefaultLifecycleObserver. None of
 * them keeps state, so they may be called in any order and any number of times.
 */
package support;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

/**
 * The observer argument is never used. Each hook only passes the owner, labelled "owner", to
 * Intrinsics.checkNotNullParameter.
 */
public final class LifecycleHooks {
    
    public static void onCreate(DefaultLifecycleObserver observer, LifecycleOwner owner) {
        // A null owner makes Intrinsics.checkNotNullParameter throw, with the label in its
        // message; a non-null owner returns with nothing changed, and the same holds for every
        // hook below.
        Intrinsics.checkNotNullParameter(owner, "owner");
    }
    
    public static void onStart(DefaultLifecycleObserver observer, LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
    }
    
    public static void onResume(DefaultLifecycleObserver observer, LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
    }
    
    public static void onPause(DefaultLifecycleObserver observer, LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
    }
    
    public static void onStop(DefaultLifecycleObserver observer, LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
    }
    
    public static void onDestroy(DefaultLifecycleObserver observer, LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
    }
    
}
