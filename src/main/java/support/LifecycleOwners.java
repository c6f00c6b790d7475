package support;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistryOwner;

public final class LifecycleOwners {
    
    @NonNull
    public static Lifecycle getLifecycle(LifecycleRegistryOwner owner) {
        // Delegates to getLifecycle; callers may rely on a non-null result.
        return owner.getLifecycle();
    }
    
}
