/*
 * Touch logic for one d-pad arm, made only through of, which attaches the config as the button's
 * touch listener. A down swaps the shared background to pressedRes and posts this object as the
 * long-press timer; up and cancel remove the timer and restore backgroundRes. run marks the press
 * as long, so the later up sends no tap. Callers set the public fields directly, and any of them
 * may stay null.
 */
package views;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Touch handling of one d-pad arm: while pressed the shared background shows pressedRes; a short
 * tap runs the click handler (or the press handler when there is none), a long press runs the
 * press handler.
 */
public final class CrossButtonConfig implements View.OnTouchListener, Runnable {
    public View background;
    public int backgroundRes;
    public int pressedRes;
    public PressHandler pressHandler;
    public ClickHandler clickHandler;
    public final View button;
    /**
     * Reset on every down, so each press starts as a potential tap.
     */
    public boolean longPressed;

    public interface PressHandler {
        void onPress(boolean longPress);
    }

    public interface ClickHandler {
        void onClick();
    }

    private CrossButtonConfig(View button) {
        this.button = button;
    }

    @SuppressLint("ClickableViewAccessibility")
    public static CrossButtonConfig of(View button) {
        CrossButtonConfig config = new CrossButtonConfig(button);
        button.setOnTouchListener(config);
        return config;
    }

    public void setClickHandler(ClickHandler clickHandler) {
        this.clickHandler = clickHandler;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                longPressed = false;
                if (background != null) background.setBackgroundResource(pressedRes);
                // If the timeout passes while the arm is still down, run is called on the view's
                // thread.
                button.postDelayed(this, ViewConfiguration.getLongPressTimeout());
                break;
            case MotionEvent.ACTION_UP:
                // The timer is removed before longPressed is read; if it already fired, the flag
                // is true and the tap is skipped.
                button.removeCallbacks(this);
                if (background != null) background.setBackgroundResource(backgroundRes);
                // Example: with both handlers set, a short tap calls only onClick, while a long
                // press calls onPress(true) at the timeout and nothing on release.
                if (!longPressed) {
                    if (clickHandler != null) {
                        clickHandler.onClick();
                    } else if (pressHandler != null) {
                        pressHandler.onPress(false);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture restores the background but sends no tap.
                button.removeCallbacks(this);
                if (background != null) background.setBackgroundResource(backgroundRes);
                break;
        }
        // Every event is consumed, so the arm keeps getting the rest of the gesture. Moves are not
        // checked, so sliding off the arm before release still counts as a tap.
        return true;
    }

    /** The long-press timeout passed while the arm is still held. */
    @Override
    public void run() {
        longPressed = true;
        if (pressHandler != null) pressHandler.onPress(true);
    }
}
