/*
 * An image view that acts as a two-position switch. Lifting a finger on its right half selects it,
 * lifting it on the left half deselects it, and only a change of state is reported. The report
 * goes to RemoteFragment.setTouchpadMode with the listener's target. The listener must therefore
 * be a MixedFunction whose target is a RemoteFragment, or the casts throw.
 */
package com.ixsavo.control.tv.samsung.smartthings.ui.diy;

import app.func.MixedFunction;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.ixsavo.control.tv.samsung.smartthings.ui.fragment.RemoteFragment;

public class ImgSwitchToSelected extends AppCompatImageView {

    public void setChangeListener(final SwitchListener listener) {
        this.listener = listener;
    }

    public interface SwitchListener {

    }

    public SwitchListener listener;

    public ImgSwitchToSelected(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int theImagePosition = getWidth() / 2;
            // A tap on the right half selects, a tap on the left half deselects
            boolean isRight = event.getX() > theImagePosition && event.getX() < getWidth();
            // XOR is true only when the state would change: a left tap while selected, or a right
            // tap while unselected. Repeated taps on the same side do nothing. A tap exactly at
            // the midpoint counts as left.
            if (isSelected() ^ isRight) {
                setSelected(isRight);
                if (listener != null) {
                    RemoteFragment.setTouchpadMode((RemoteFragment) ((MixedFunction) listener).target, isRight);
                }
            }
        }
        // Every touch is consumed, and the superclass never sees it, so click listeners on this
        // view never fire.
        return true;
    }
}
