// Plain stand-in for an AppLovin SDK class (SDK not served): called members only, they do nothing.
package com.applovin.impl;

import android.os.Bundle;

public class na_2 {
    public static o2 d(Bundle p0) { return null; }
}
