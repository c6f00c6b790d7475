/*
 * Holds one token string, which may be null, as an immutable value: two instances are equal
 * exactly when their tokens are equal, two null tokens counting as equal, and the hash and text
 * form come from the token alone.
 */
package app.firebase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Objects;

@KeepForSdk
public final class FirebaseToken {
    @Nullable
    public final String token;

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (!(obj instanceof FirebaseToken)) {
            return false;
        }
        return Objects.equal(this.token, ((FirebaseToken) obj).token);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.token);
    }

    @KeepForSdk
    public FirebaseToken(@Nullable String token) {
        this.token = token;
    }

    @Override
    @NonNull
    public final String toString() {
        return Objects.toStringHelper(this).add("token", this.token).toString();
    }
}
