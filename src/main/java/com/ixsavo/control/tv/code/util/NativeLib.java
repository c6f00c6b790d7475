/*
 * Loads the native library "native-lib" once, when the class loads, and declares the native method
 * ra.
 */
package com.ixsavo.control.tv.code.util;

public class NativeLib {
    static {
        System.loadLibrary("native-lib");
    }

    /**
     * The body is in the native library, so a call before that library has loaded fails with
     * UnsatisfiedLinkError.
     */
    public static native String ra(String input);
}
