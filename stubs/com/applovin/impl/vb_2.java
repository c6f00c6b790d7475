// Plain stand-in for an AppLovin SDK class (SDK not served): a type only.
package com.applovin.impl;

public class vb_2 {
    public interface b_2 {
        void a(Object value);
    }
}
