/*
 * Immutable holder of one int position, equal to another instance exactly when the positions
 * match.
 */
package app.remote3;

public final class PhotoLoopPosition {
    public final int position;

    @Override
    public String toString() {
        return "PhotoLoopPositionEvent(position=" + position + ')';
    }

    public PhotoLoopPosition(int position) {
        this.position = position;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof PhotoLoopPosition)) {
            return false;
        } else {
            PhotoLoopPosition other = (PhotoLoopPosition) object;
            return position == other.position;
        }
    }

    @Override
    public int hashCode() {
        // The position itself serves as the hash, so equal objects always hash alike.
        return position;
    }
}
