/*
 * Dialog button listener that dismisses the dialog regardless of the which index. It keeps the
 * content view it was built with.
 */
package privacy;

import android.content.DialogInterface;

/** The privacy dialog's close button: closes the dialog. */
public final class PrivacyPositiveListener implements DialogInterface.OnClickListener {
    public final PrivacyContent content;

    public PrivacyPositiveListener(PrivacyContent content) {
        this.content = content;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
