/*
 * Forwards every touch on the touchpad view to one GestureDetector kept on the RemoteFragment. The
 * detector is created on the first touch from the view's context. Its GestureHandler sends the
 * recognised gestures through a TouchpadKeyListener bound to the TvConnectionManager singleton.
 */
package touchpad;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.ixsavo.control.tv.samsung.smartthings.ui.fragment.RemoteFragment;

import app.remote3.GestureHandler;
import remote.TouchpadKeyListener;
import tv.TvConnectionManager;

/**
 * Feeds the touchpad's touches to the fragment's gesture detector (built on first touch), whose
 * GestureHandler turns taps and flings into keys for the TV link.
 */
public final class TouchpadTouchListener implements View.OnTouchListener {
    public final RemoteFragment fragment;
    public final int kind;

    public TouchpadTouchListener(RemoteFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The detector is stored on the fragment, not rebuilt per touch, because it must see the
        // down, move and up events of one gesture in sequence.
        if (fragment.gestureDetector == null) {
            fragment.gestureDetector = new GestureDetector(v.getContext(),
                    new GestureHandler(v.getContext(), new TouchpadKeyListener(TvConnectionManager.getInstance())));
        }
        // The detector's result decides whether the touch counts as consumed.
        return fragment.gestureDetector.onTouchEvent(event);
    }
}
