/*
 * Implemented by activities that want a signal once ad setup lets them proceed; ActivityTracker
 * registers the pre-draw listener only for activities that implement it.
 */
package app.dalvotia;

public interface ReadyCallback {
	void onReady();
}
