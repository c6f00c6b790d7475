// Plain stand-in for an AppLovin SDK class (SDK not served): called members only, they do nothing.
package com.applovin.impl.mediation;

import com.applovin.impl.fi;
import com.applovin.mediation.adapter.MaxAdapter.InitializationStatus;

public class e_2 {
    public static void b(fi p0, InitializationStatus p1, String p2) {}
}
