// Plain stand-in for a Vungle/Liftoff SDK class (SDK not served): called members only, they do nothing.
package com.vungle.ads;

public class c_2 {
}
