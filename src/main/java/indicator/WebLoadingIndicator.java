/*
 * Indicator view that paints a solid bar whose width is progress out of 100 of its own width.
 */
package indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.just.agentweb.BaseIndicatorView;

/**
 * Thin bar along the top of the browser that grows with the page's load progress.
 */
public final class WebLoadingIndicator extends BaseIndicatorView {
    private final Paint paint = new Paint();

    public WebLoadingIndicator(Context context, int defStyleAttr) {
        super(context, null, defStyleAttr);
        // Clears the will-not-draw flag so that onDraw runs for this view.
        setWillNotDraw(false);
        paint.setColor(0xFF3D7BFF);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: a width of 1000 px at progress 40 draws a bar 400 px wide. Dividing by 100f
        // keeps the result fractional.
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
    }
}
