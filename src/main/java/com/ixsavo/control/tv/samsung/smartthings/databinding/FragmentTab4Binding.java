/*
 * ViewBinding with no view fields and no inflate method; its getRoot returns null, never a view.
 */
package com.ixsavo.control.tv.samsung.smartthings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentTab4Binding implements ViewBinding {
    @Override
    @NonNull
    public View getRoot() {
        return null;
    }
}
