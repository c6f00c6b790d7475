// Plain stand-in for an AppLovin SDK class (SDK not served): called members only, they do nothing.
package com.applovin.impl.mediation;

public class MediationAdapter {
    public static String describe(MediationAdapter p0) { return null; }
}
