/*
 * Declares an empty bottom-sheet dialog fragment that has only the base class's default behavior.
 */
package com.ixsavo.control.tv.samsung.smartthings.ui.dialog;

import android.annotation.SuppressLint;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

@SuppressLint("NonConstantResourceId")
public class SearchTvDialog extends BottomSheetDialogFragment {
}
