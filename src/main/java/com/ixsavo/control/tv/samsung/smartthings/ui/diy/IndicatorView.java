/*
 * Draws count circles in one row. All its public fields are set by callers, and setting a field
 * here neither remeasures nor redraws the view.
 */
package com.ixsavo.control.tv.samsung.smartthings.ui.diy;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Page indicator: a row of count dots, the selected one drawn in selectedColor.
 */
public class IndicatorView extends View {
    public int radius;
    public int selectedRadius;
    public int spacing;
    public int normalColor;
    public int selectedColor;
    public int count;
    public int selected;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int dpToPx(float dp) {
        // Rounds to the nearest pixel. For example, 3 dp at density 2.75 is 8.25 + 0.5 = 8.75,
        // which truncates to 8 px.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int max = Math.max(radius, selectedRadius);
        // Every slot is as wide as the larger dot, so nothing shifts when selected changes. With
        // count 3, radii 4 and 6, and spacing 8: 3·12 + 2·8 = 52 px wide and 12 px high. A count
        // of 0 gives a width of 0.
        int width = count * 2 * max + Math.max(count - 1, 0) * spacing;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(2 * max, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int max = Math.max(radius, selectedRadius);
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selected ? selectedColor : normalColor);
            // Dot i is centred at max + i·(2·max + spacing), so with the numbers above the centres
            // fall at 6, 26 and 46. A selected value outside 0..count-1 leaves every dot in
            // normalColor.
            canvas.drawCircle(max + i * (2 * max + spacing), max, i == selected ? selectedRadius : radius, paint);
        }
    }
}
