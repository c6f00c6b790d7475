/*
 * A view that draws one rounded bar, shaded from top to bottom, whose horizontal place comes from
 * progress between 0 and 1. onDraw sets that place with a 1 dp inset at each end. A runnable built
 * with this view is posted to a main-looper handler 50 ms after construction. Detaching cancels
 * the posts and drops the handler, and attaching again builds a new handler and posts the runnable
 * again.
 */
package com.ixsavo.control.tv.samsung.smartthings.ui.diy;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import common.StyleableAttrs;

import device.DisplayUtils;

import support.SingleArgRunnable;

public class CycleSliderView extends View {
    public Paint paint;
    public float barWidth;   // 总长度 (px)
    public float barHeight;  // 高度 (px)
    public float cornerRadius; // 圆角 (px)
    public float progress = 0f; // 进度 (0～1)

    public boolean running = true;   // 控制动画开关
    public Handler handler = new Handler(Looper.getMainLooper());

    public RectF bounds;

    public final int[] gradientColors = {
            Color.parseColor("#5369E5"),
            Color.parseColor("#3147C9")
    };

    public final float startInset = DisplayUtils.dpToPx(1f); // 起点内缩 1dp
    public final float endInset = DisplayUtils.dpToPx(1f);   // 终点内缩 1dp

    public CycleSliderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // 读取自定义属性
        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableAttrs.sliderAttrs);
        ta.getColor(0, Color.BLUE);
        // Indexes 3, 2 and 1 are positions in StyleableAttrs.sliderAttrs. The defaults 180, 24 and
        // 12 are raw pixels, not dp.
        barWidth = ta.getDimension(3, 180);
        barHeight = ta.getDimension(2, 24);
        cornerRadius = ta.getDimension(1, 12);
        ta.recycle();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);

        // 渐变色：竖直方向 (上 → 下)
        LinearGradient gradient = new LinearGradient(
                0, 0, 0, barHeight,
                gradientColors,
                new float[]{0f, 1f},
                Shader.TileMode.CLAMP
        );
        // The gradient runs in view coordinates from y 0 to barHeight with CLAMP, so any pixels
        // below barHeight take the second color.
        paint.setShader(gradient);

        // 内缩后的矩形
        bounds = new RectF(
                0,
                DisplayUtils.dpToPx(1),
                DisplayUtils.dpToPx(60), barHeight - DisplayUtils.dpToPx(1)
        );

        // 启动动画循环
        handler.postDelayed(runnable, 50);
    }

    /**
     * This field is declared after the constructor, but as an initializer it is set before the
     * constructor body runs. The postDelayed call in the constructor therefore never posts null.
     */
    public final SingleArgRunnable runnable = new SingleArgRunnable(this, 5);

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes pending posts so nothing runs after detach. The handler is then null until the
        // view is attached again.
        handler.removeCallbacks(runnable);
        handler = null;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A view attached again restarts its animation loop.
        if (handler == null) {
            // On the first attach after construction the field's handler is still set, so this is
            // skipped and the loop is not posted twice.
            handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(runnable, 50);
        }
    }

    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);

        // 当前条带的起始位置（内缩算在里面）
        float travelDistance = getWidth() - startInset - endInset;
        // Take a 300 px width, 3 px insets and a barWidth of 180, which leaves 294 of travel.
        // Progress 0 puts left at 3, and progress 1 puts it at 3 + 114 = 117 with the right edge
        // at 297. A bar wider than the travel makes the term negative, so the bar moves left as
        // progress grows.
        bounds.left = startInset + progress * (travelDistance - barWidth);
        bounds.right = bounds.left + barWidth;

        // 画圆角矩形
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 尺寸变化时更新渐变
        LinearGradient gradient = new LinearGradient(
                0, 0, 0, barHeight,
                gradientColors,
                new float[]{0f, 1f},
                Shader.TileMode.CLAMP
        );
        paint.setShader(gradient);
    }
}
