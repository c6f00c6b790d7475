/*
 * A blank view whose measured height is the platform status bar height scaled by 0.82.
 */
package com.ixsavo.control.tv.samsung.smartthings.ui.diy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class StatusBarView extends View {


    public StatusBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        Context context = getContext();

        int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = context.getResources().getDimensionPixelOffset(identifier);
        // The compound assignment truncates to an int, so a 66 px status bar becomes 54 (66 × 0.82
        // = 54.12).
        statusBarHeight *= 0.82;

        // 测量宽度保持不变，高度取状态栏高度的 0.82 倍
        setMeasuredDimension(widthMeasureSpec, statusBarHeight);
    }

}
