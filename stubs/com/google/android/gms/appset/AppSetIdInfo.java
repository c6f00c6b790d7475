// Plain stand-in for Play services App Set ID info (not served): a type only.
package com.google.android.gms.appset;

public class AppSetIdInfo {
}
