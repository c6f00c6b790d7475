// Plain stand-in for Google Mobile Ads (not served here): no network, no real ad; only the members the app calls.
package com.google.android.gms.ads;

import android.app.Activity;

public class AdActivity extends Activity {
}
