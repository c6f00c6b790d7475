// Plain stand-in for the obfuscated members of Material Dialogs' MDRootLayout that a dialog piece calls
// (the real class has none of them, so the library is not added).
package com.afollestad.materialdialogs.internal;

import android.content.Context;
import android.view.ViewGroup;

public class MDRootLayout extends ViewGroup {
    public boolean f;
    public boolean g;

    public MDRootLayout(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    public void b(ViewGroup view, boolean top, boolean bottom) {
    }
}
