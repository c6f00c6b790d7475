/*
 * An image view that clips its content to a rounded rectangle and, while showBorder is set,
 * strokes a vertical gradient border inset from the edges and draws a casting icon at the
 * top-right corner. The radius, width, colours, path and rect come from lazily created values. The
 * gradient is built on the first layout from the measured height and attached to the border paint
 * then. onDraw reads viewWidth and viewHeight, so no clip happens until onLayout has run.
 */
package com.ixsavo.control.tv.samsung.smartthings.ui.diy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.ixsavo.control.tv.samsung.smartthings.R;

import kotlin.LazyKt;

import db.BorderEndColorInitializer;
import db.BorderRadiusInitializer;
import db.BorderStartColorInitializer;
import db.BorderWidthInitializer;
import db.CastingPathInitializer;
import db.CastingRectInitializer;

import device.DisplayUtils;

import kotlin.Lazy;

public final class PhotoCastingImageView extends AppCompatImageView {
    public Paint borderPaint;
    public Bitmap castingIcon;
    public int viewWidth;
    public int viewHeight;
    public LinearGradient gradient;

    public PhotoCastingImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoCastingImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);
        borderPaint = new Paint();
        castingIcon = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_photo_casting);
        // gradient is still null at this point, so the paint has no shader until onLayout creates
        // one.
        borderPaint.setShader(gradient);
        borderPaint.setStyle(Paint.Style.STROKE);
        // The border width is taken as dp and converted for the stroke.
        borderPaint.setStrokeWidth(DisplayUtils.dpToPx(getBorderWidth()));
    }

    public final Lazy borderRadiusLazy = LazyKt.lazy(BorderRadiusInitializer.INSTANCE);

    private float getBorderRadius() {
        return ((Number) borderRadiusLazy.getValue()).floatValue();
    }

    public final Lazy borderWidthLazy = LazyKt.lazy(BorderWidthInitializer.INSTANCE);

    private int getBorderWidth() {
        return ((Number) borderWidthLazy.getValue()).intValue();
    }

    public final Lazy borderStartColorLazy = LazyKt.lazy(BorderStartColorInitializer.INSTANCE);

    private int getBorderStartColor() {
        return ((Number) borderStartColorLazy.getValue()).intValue();
    }

    public final Lazy borderEndColorLazy = LazyKt.lazy(BorderEndColorInitializer.INSTANCE);

    private int getBorderEndColor() {
        return ((Number) borderEndColorLazy.getValue()).intValue();
    }

    public final Lazy mPathLazy = LazyKt.lazy(CastingPathInitializer.INSTANCE);

    private Path getMPath() {
        return (Path) mPathLazy.getValue();
    }

    public final Lazy mRectFLazy = LazyKt.lazy(CastingRectInitializer.INSTANCE);

    private RectF getMRectF() {
        return (RectF) mRectFLazy.getValue();
    }

    /**
     * Fields initialise in declaration order, so borderRadiusLazy already exists here. All eight
     * entries, an x and a y radius for each corner, get the same border radius.
     */
    public final float[] cornerRadii = new float[]{getBorderRadius(), getBorderRadius(), getBorderRadius(), getBorderRadius(), getBorderRadius(), getBorderRadius(), getBorderRadius(), getBorderRadius()};
    public boolean showBorder;

    public final void setShowBorder(boolean showBorder) {
        // When the flag is unchanged it returns early, so only a real change causes a redraw.
        if (showBorder && this.showBorder || !showBorder && !this.showBorder) return;
        this.showBorder = showBorder;
        invalidate();
    }


    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewHeight = getHeight();
        viewWidth = getWidth();
        // The gradient is built once from the height at the first layout, and later size changes
        // keep it. It runs from the end colour at y=0 to the start colour at y=viewHeight and is
        // clamped beyond that.
        if (gradient == null) {
            gradient =
                new LinearGradient(0, 0, 0, viewHeight,
                        getBorderEndColor(), getBorderStartColor(), Shader.TileMode.CLAMP);
            if (borderPaint != null) {
                borderPaint.setShader(gradient);
            }
        }
    }

    @Override public final void onDraw(Canvas canvas) {

        // Before the first layout both sizes are zero, so the image draws unclipped.
        if (viewWidth > 0 && viewHeight > 0) {
            getMRectF().set(0, 0, viewWidth, viewHeight);
            // The path is emptied first, so it holds this draw's shape alone.
            getMPath().reset();
            getMPath().addRoundRect(getMRectF(), cornerRadii, Path.Direction.CW);
            canvas.clipPath(getMPath());
        }

        super.onDraw(canvas);

        // The clip set above stays on the canvas, so it also bounds the border and the icon.
        if (!showBorder) return;

        float left = 0;
        float top = 0;
        float right = viewWidth;
        float bottom = viewHeight;
        // left and top start at 0, so each ends up equal to the border width; for width 2 on a
        // 100x80 view the rect is (2,2,98,78).
        left += getBorderWidth() + left;
        top += getBorderWidth() + top;
        right -= getBorderWidth();
        bottom -= getBorderWidth();

        //绘制画笔
        canvas.drawRoundRect(left, top, right, bottom, getBorderRadius(), getBorderRadius(), borderPaint);
        //绘制图片
        canvas.drawBitmap(castingIcon, viewWidth - castingIcon.getWidth(), 0, null);

    }
}
