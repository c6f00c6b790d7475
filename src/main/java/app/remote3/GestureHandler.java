/*
 * Turns touchpad gestures into remote key presses sent through listener.controller, and buzzes the
 * vibrator for 50 ms as feedback. It serves as a GestureDetector callback: a confirmed single tap
 * sends KEY_ENTER, and a fling longer than 100 pixels sends one arrow key.
 */
package app.remote3;

import android.content.Context;
import android.os.Vibrator;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import remote.TouchpadKeyListener;

public final class GestureHandler extends GestureDetector.SimpleOnGestureListener {
    public final Context context;
    public final TouchpadKeyListener listener;

    public GestureHandler(Context context, @NonNull TouchpadKeyListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        // Returning true claims the down event, so the detector goes on to report taps and flings.
        return true;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(50);
        listener.controller.sendKey("KEY_ENTER");
        return false;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float vX, float vY) {
        float x1 = e1.getX();
        float x2 = e2.getX();
        float y1 = e1.getY();
        float y2 = e2.getY();
        // Directions are tested in the order left, right, up, down, so a diagonal fling from
        // (400,400) to (250,250) sends only KEY_LEFT. A move of 100 pixels or less sends no key
        // but still vibrates.
        if (x1 - x2 > 100.0f && Math.abs(vX) > 0.0f) {
            if (listener != null) {
                listener.controller.sendKey("KEY_LEFT");
            }
        }
        else if (x2 - x1 > 100.0f && Math.abs(vX) > 0.0f) {
            if (listener != null) {
                listener.controller.sendKey("KEY_RIGHT");
            }
        }
        else if (y1 - y2 > 100.0f && Math.abs(vY) > 0.0f) {
            if (listener != null) {
                listener.controller.sendKey("KEY_UP");
            }
        }
        else if (y2 - y1 > 100.0f && Math.abs(vY) > 0.0f) {
            if (listener != null) {
                listener.controller.sendKey("KEY_DOWN");
            }
        }
        ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(50);
        return true;
    }

    public interface RemoteKeyListener {
    }
}
