// Stand-in for a renamed copy of Glide's LifecycleListener (a Glide piece in this package).
package app.network;

public interface LifecycleListener {
    void onStart();

    void onStop();

    void onDestroy();
}
