package support;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import ie.h_2;

/**
 * The observer argument is never used. Each hook only passes the owner, labelled "owner", to
 * h_2.f.
 */
public final class LifecycleHooks {
    
    /**
     * Same body in every hook, so all six behave alike for any owner.
     */
    public static void onCreate(DefaultLifecycleObserver observer, LifecycleOwner owner) {
        h_2.f(owner, "owner");
    }
    
    public static void onStart(DefaultLifecycleObserver observer, LifecycleOwner owner) {
        h_2.f(owner, "owner");
    }
    
    public static void onResume(DefaultLifecycleObserver observer, LifecycleOwner owner) {
        h_2.f(owner, "owner");
    }
    
    public static void onPause(DefaultLifecycleObserver observer, LifecycleOwner owner) {
        h_2.f(owner, "owner");
    }
    
    public static void onStop(DefaultLifecycleObserver observer, LifecycleOwner owner) {
        h_2.f(owner, "owner");
    }
    
    public static void onDestroy(DefaultLifecycleObserver observer, LifecycleOwner owner) {
        h_2.f(owner, "owner");
    }
    
}
