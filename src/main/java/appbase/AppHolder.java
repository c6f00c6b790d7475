/*
 * Publishes the application in statics during onCreate, then registers a single Forwarder that
 * relays each activity lifecycle event to every entry of the static listeners list. Listener and
 * Callback are small interfaces that other code implements; TaskRunnable calls prepareKey for each
 * kind other than 11.
 */
package appbase;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Application base. Holds the application in statics for code without a context, and forwards
 * every activity lifecycle event to {@link #listeners}.
 */
public class AppHolder extends Application {

    /**
     * Null until onCreate runs, where it is set to this application.
     */
    public static Context context;
    public static Application app;

    /** Process-wide, like the AdManager flag that adds the ad tracker to it once per process. */
    public static final List<Application.ActivityLifecycleCallbacks> listeners = new ArrayList<>();

    /** Called by a caller to ask whether the ad SDK may be initialized from this process. */
    public boolean canInitialize() {
        // Always true in this class; a subclass can override it to refuse initialization.
        return true;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The statics are set before the forwarder is registered, so any listener reached later
        // can already read them.
        app = this;
        context = this;
        registerActivityLifecycleCallbacks(new Forwarder());
    }

    public interface Listener {
        void prepareKey();

        void runInBackground();
    }

    public interface Callback {
        void onSuccess();

        void onFailure();
    }

    /**
     * Each method copies the list before looping, so a listener may add or remove entries while
     * handling an event without a ConcurrentModificationException; an entry added during one event
     * first hears the next one.
     */
    private final class Forwarder implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            // Example: with listeners [A, B], where A removes itself in onActivityCreated, B still
            // receives the event.
            for (Application.ActivityLifecycleCallbacks l : new ArrayList<>(listeners)) l.onActivityCreated(activity, bundle);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            for (Application.ActivityLifecycleCallbacks l : new ArrayList<>(listeners)) l.onActivityStarted(activity);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            for (Application.ActivityLifecycleCallbacks l : new ArrayList<>(listeners)) l.onActivityResumed(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            for (Application.ActivityLifecycleCallbacks l : new ArrayList<>(listeners)) l.onActivityPaused(activity);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            for (Application.ActivityLifecycleCallbacks l : new ArrayList<>(listeners)) l.onActivityStopped(activity);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            for (Application.ActivityLifecycleCallbacks l : new ArrayList<>(listeners)) l.onActivitySaveInstanceState(activity, bundle);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            for (Application.ActivityLifecycleCallbacks l : new ArrayList<>(listeners)) l.onActivityDestroyed(activity);
        }
    }
}
