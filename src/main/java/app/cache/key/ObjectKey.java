/*
 * Glide cache key wrapping any non-null object. Memory-cache equality and hashing come from the
 * wrapped object's equals and hashCode, and the disk-cache key comes from its toString.
 */
package app.cache.key;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.Key;

public final class ObjectKey implements Key {
  public final Object object;

  /**
   * Preconditions.checkNotNull throws NullPointerException for null, so object is never null
   * afterwards.
   */
  public ObjectKey(@NonNull Object object) {
    Preconditions.checkNotNull(object);
    this.object = object;
  }

  @Override
  public boolean equals(Object other) {
    if (other instanceof ObjectKey) {
      ObjectKey objectKey = (ObjectKey)other;
      return this.object.equals(objectKey.object);
    } else {
      return false;
    }
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest digest) {
    // The disk key is the toString text encoded with Key's CHARSET. Objects must therefore give
    // stable, distinguishing toString output, or distinct values may share a disk entry.
    digest.update(this.object.toString().getBytes(CHARSET));
  }

  @Override
  public int hashCode() {
    return this.object.hashCode();
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("ObjectKey{object=").append(this.object).append('}');
    return sb.toString();
  }
}
