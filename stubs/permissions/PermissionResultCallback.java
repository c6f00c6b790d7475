// Plain stand-in for a renamed PermissionX result callback (not on the class path): a type only.
package permissions;

import com.permissionx.guolindev.request.InvisibleFragment;

public class PermissionResultCallback {
    public PermissionResultCallback(InvisibleFragment fragment) {}
}
