/*
 * Collects the generated styleable arrays in one place, so custom views read their attributes by
 * fixed indices.
 */
package common;

import com.ixsavo.control.tv.samsung.smartthings.R;

/** The styleable attribute arrays the custom views read (declared in values/cast.xml). */
public final class StyleableAttrs {
    /** CycleSliderView: 0 colour, 1 corner radius, 2 bar height, 3 bar width. */
    public static final int[] sliderAttrs = R.styleable.CycleSliderView;
    /** RoundImageView: 0 all corners, 1 bottom-left, 2 top-left, 3 bottom-right, 4 top-right. */
    public static final int[] roundImageViewAttrs = R.styleable.RoundImageView;

    /**
     * The private constructor means the class is never instantiated.
     */
    private StyleableAttrs() {
    }
}
