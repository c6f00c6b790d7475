// Plain stand-in for an AppLovin SDK class (SDK not served): called members only, they do nothing.
package com.applovin.impl;

public class f9_2 {
}
