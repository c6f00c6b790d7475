/*
 * A text view that moves its left compound drawable upward so the icon lines up with the first
 * shown line of text rather than the middle of the block.
 */
package com.ixsavo.control.tv.samsung.smartthings.ui.diy;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class TopRowDrawLeftTextView extends AppCompatTextView {

    public TopRowDrawLeftTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        Drawable drawable = getCompoundDrawables()[0];
        if (drawable != null) {
            int contentHeight = getBottom() - getTop() - getCompoundPaddingBottom() - getCompoundPaddingTop();
            int lineCount = getLineCount();
            int max = getMaxLines();
            float y;
            int shownLines = Math.min(lineCount, max);
            // With 100 px of content and 4 shown lines, y = 100 × (3/4) × -1/2 = -37.5 and the
            // offset is -37; with one line the offset is 0.
            y = contentHeight * (1 - 1f / shownLines) * -1 / 2;
            int offset = (int) y;
            drawable.setBounds(0, offset, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight() + offset);
        }
    }

}
