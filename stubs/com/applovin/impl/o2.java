// Plain stand-in for an AppLovin SDK class (SDK not served): a type only.
package com.applovin.impl;

import android.os.Bundle;

public class o2 {
    public interface a_2 {
        o2 a(Bundle bundle);
    }
}
