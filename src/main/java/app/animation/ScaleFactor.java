/*
 * Immutable horizontal and vertical scale pair; the no-argument constructor gives the identity
 * scale, which toString prints as "1.0x1.0".
 */
package app.animation;

public final class ScaleFactor {

  public final float scaleX;
  public final float scaleY;

  public ScaleFactor(float scaleX, float scaleY) {
    this.scaleX = scaleX;
    this.scaleY = scaleY;
  }

  public ScaleFactor() {
    this(1F, 1F);
  }

  @Override
  public final String toString() {
    return this.scaleX + "x" + this.scaleY;
  }
}
