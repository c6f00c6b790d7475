/*
 * Single-line text view that scrolls over-long text as a marquee; a repeat limit of -1 makes it
 * repeat endlessly.
 */
package com.ixsavo.control.tv.samsung.smartthings.ui.diy;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MarqueeTextView extends AppCompatTextView {
    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

}
