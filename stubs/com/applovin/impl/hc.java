// Plain stand-in for an AppLovin SDK class (SDK not served): called members only, they do nothing.
package com.applovin.impl;

public class hc {
    public interface a_2 {
        void a(Object o);
    }
}
