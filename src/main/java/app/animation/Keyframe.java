/*
 * Describes one animation segment: the value at its start and end, the frames it spans, an
 * optional interpolator and two optional curve control points. The single-value constructor builds
 * a static keyframe whose end value equals its start value, spanning from Float.MIN_VALUE (the
 * smallest positive float) to Float.MAX_VALUE.
 */
package app.animation;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import androidx.annotation.Nullable;

public class Keyframe<T> {

  @Nullable
  public final T startValue;

  @Nullable
  public T endValue;

  public final float startFrame;

  @Nullable
  public Float endFrame;
  public PointF controlPoint1 = null;
  public PointF controlPoint2 = null;

  @Nullable
  public final Interpolator interpolator;

  public Keyframe(T startValue) {
    this.startValue = startValue;
    this.endValue = startValue;
    this.interpolator = null;
    this.startFrame = Float.MIN_VALUE;
    this.endFrame = Float.MAX_VALUE;
  }

  /**
   * The values are cast to T without a runtime check, so a value of the wrong type only fails
   * later, when a caller reads it as T.
   */
  public Keyframe(@Nullable Object startValue, @Nullable Object endValue,
           @Nullable Interpolator interpolator,
           float startFrame, @Nullable Float endFrame) {
    this.startValue = (T) startValue;
    this.endValue = (T) endValue;
    this.interpolator = interpolator;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  @Override
  public final String toString() {
    return "Keyframe{startValue=" + this.startValue +
            ", endValue=" + this.endValue +
            ", startFrame=" + this.startFrame +
            ", endFrame=" + this.endFrame +
            ", interpolator=" + this.interpolator + '}';
  }
}
