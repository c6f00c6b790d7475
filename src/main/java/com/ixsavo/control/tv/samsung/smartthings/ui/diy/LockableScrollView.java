/*
 * A ScrollView that takes over a gesture only after the finger has moved past a small slop, and
 * only when it has moved more vertically than horizontally, so mostly horizontal drags stay with
 * its children. onInterceptTouchEvent keeps the last touch point and running distance totals, and
 * resets them on each down event. onTouchEvent defers to ScrollView, and an exception in either
 * method is printed and reported as false.
 */
package com.ixsavo.control.tv.samsung.smartthings.ui.diy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import device.DisplayUtils;

public class LockableScrollView extends ScrollView {

    public float lastX;
    public float lastY;
    public float accumulatedDx;
    public float accumulatedDy;
    /**
     * Threshold in pixels that both distance totals are compared against, fixed at construction.
     */
    public final int touchSlop = DisplayUtils.dpToPx(3.0F);

    public LockableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                accumulatedDx = 0;
                accumulatedDy = 0;
                lastX = ev.getX();
                lastY = ev.getY();
                return super.onInterceptTouchEvent(ev);
            }
            float x = ev.getX();
            float y = ev.getY();
            // Absolute steps are summed, so a back-and-forth wiggle still adds up toward the slop.
            accumulatedDx += Math.abs(x - lastX);
            accumulatedDy += Math.abs(y - lastY);
            lastX = x;
            lastY = y;

            // 如果还没超过滑动阈值，不拦截，等待更多事件
            if (accumulatedDx < touchSlop && accumulatedDy < touchSlop) {
                return false;
            }

            // 当 Y 方向累计移动大于 X 方向时，拦截事件声明自己消费
            return accumulatedDx < accumulatedDy;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
