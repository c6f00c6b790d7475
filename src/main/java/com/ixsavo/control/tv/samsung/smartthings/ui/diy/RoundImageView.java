/*
 * An image view that clips its drawing to a rectangle whose corner radii are read from XML
 * attributes. The constructor fills cornerRadii once. onLayout records the size, and onDraw
 * rebuilds a rounded path from that size and clips the canvas before the image is drawn. Before
 * the first layout the sizes are zero and the image draws unclipped.
 */
package com.ixsavo.control.tv.samsung.smartthings.ui.diy;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import common.StyleableAttrs;
import kotlin.LazyKt;

import db.RoundPathInitializer;
import db.RoundRectInitializer;

import kotlin.Lazy;

public final class RoundImageView extends AppCompatImageView {

    public final Lazy mPathLazy = LazyKt.lazy(RoundPathInitializer.INSTANCE);

    private Path getMPath() {
        return (Path) mPathLazy.getValue();
    }

    public final Lazy mRectFLazy = LazyKt.lazy(RoundRectInitializer.INSTANCE);

    private RectF getMRectF() {
        return (RectF) mRectFLazy.getValue();
    }

    /**
     * Holds pairs of x and y radii in the order top-left, top-right, bottom-right and bottom-left,
     * which is the order Path.addRoundRect reads.
     */
    public final float[] cornerRadii = new float[]{
            0, 0, 0, 0,
            0, 0, 0, 0
    };

    public int viewHeight;
    public int viewWidth;

    public RoundImageView(
            Context context,
            AttributeSet attrs
    ) {
        this(
                context, /* attrs = */ attrs, /* defStyleAttr = */ 0
        );
    }

    public RoundImageView(
            Context context,
            AttributeSet attrs,
            int defStyleAttr
    ) {
        super(
                context, /* attrs = */ attrs, /* defStyleAttr = */ 0
        );

        // 从xml获取圆角半径
        TypedArray ta = getContext().obtainStyledAttributes(attrs, StyleableAttrs.roundImageViewAttrs);
        // A non-zero value at index 0 sets every corner. Zero, which is also the default when the
        // attribute is absent, falls back to the per-corner attributes at indices 1 to 4. Values
        // are truncated to whole pixels.
        float radius = ta.getDimensionPixelOffset(0, 0);
        if (radius == 0) {
            // The indices do not follow array order: 2 fills top-left, 4 top-right, 3 bottom-right
            // and 1 bottom-left.
            float topLeft = ta.getDimensionPixelOffset(2, 0);
            cornerRadii[0] = topLeft;
            cornerRadii[1] = topLeft;
            float topRight = ta.getDimensionPixelOffset(4, 0);
            cornerRadii[2] = topRight;
            cornerRadii[3] = topRight;

            float bottomRight = ta.getDimensionPixelOffset(3, 0);
            cornerRadii[4] = bottomRight;
            cornerRadii[5] = bottomRight;

            float bottomLeft = ta.getDimensionPixelOffset(1, 0);
            cornerRadii[6] = bottomLeft;
            cornerRadii[7] = bottomLeft;
        } else {
            for (int i = 0; i < cornerRadii.length; i++) {
                cornerRadii[i] = radius;
            }
        }
        // The TypedArray must be released once all values are read and must not be used after
        // this.
        ta.recycle();
    }

    @Override public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewHeight = getHeight();
        viewWidth = getWidth();
    }

    @Override public final void onDraw(Canvas canvas) {
        if (viewWidth > 0 && viewHeight > 0) {
            getMRectF().set(0, 0, viewWidth, viewHeight);
            // The path is emptied first, so it holds this draw's shape alone.
            getMPath().reset();
            getMPath().addRoundRect(getMRectF(), cornerRadii, Path.Direction.CW);
            canvas.clipPath(getMPath());
        }

        super.onDraw(canvas);
    }
}
