/*
 * Glide cache key singleton that adds nothing to the disk cache digest, so it never makes cached
 * entries differ.
 */
package app.cache.key;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

public final class EmptySignature implements Key {
  public static final EmptySignature INSTANCE = new EmptySignature();

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {}

  @Override
  public String toString() {
    return "EmptySignature";
  }
}
