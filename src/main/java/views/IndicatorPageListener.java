/*
 * Pager callback that copies the selected page position into the indicator's selected field.
 */
package views;

import androidx.viewpager2.widget.ViewPager2;

import com.ixsavo.control.tv.samsung.smartthings.ui.diy.IndicatorView;

/** Moves the indicator's selected dot with the pager. */
public final class IndicatorPageListener extends ViewPager2.OnPageChangeCallback {
    public final IndicatorView indicator;

    public IndicatorPageListener(IndicatorView indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onPageSelected(int position) {
        indicator.selected = position;
        // The field write alone does not redraw, so invalidate asks the indicator to draw the new
        // dot.
        indicator.invalidate();
    }
}
