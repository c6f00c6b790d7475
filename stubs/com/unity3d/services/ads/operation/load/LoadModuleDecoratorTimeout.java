// Plain stand-in for a Unity Ads SDK class (SDK not served): called members only, they do nothing.
package com.unity3d.services.ads.operation.load;

public class LoadModuleDecoratorTimeout {
    public static void a(LoadOperationState p0) {}
}
