/*
 * Single-method callback that is handed the BaseDialog it concerns.
 */
package dialog;

import v1.BaseDialog;

public interface LayoutListener {
    void onLayout(BaseDialog dialog);
}
