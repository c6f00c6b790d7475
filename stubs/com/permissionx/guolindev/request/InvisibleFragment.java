// Plain stand-in for PermissionX's InvisibleFragment members an SDK-mixed piece calls (not on the class path): they do nothing.
package com.permissionx.guolindev.request;

import permissions.PermissionResultCallback;

public class InvisibleFragment {
    public static int m;

    public void d(PermissionResultCallback callback) {}
}
