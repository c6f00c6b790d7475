// Plain stand-in for an AppLovin SDK class (SDK not served): called members only, they do nothing.
package com.applovin.impl.mediation.ads.a_2;

public class a_3 {
}
