/*
 * Dialog button listener that dismisses the dialog whatever button index arrives. It keeps the
 * content view in a field.
 */
package privacy;

import android.content.DialogInterface;

/** The privacy dialog's dismissal without the button: closes the dialog. */
public final class PrivacyNegativeListener implements DialogInterface.OnClickListener {
    public final PrivacyContent content;

    public PrivacyNegativeListener(PrivacyContent content) {
        this.content = content;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
