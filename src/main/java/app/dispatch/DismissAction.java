/*
 * A dialog dismiss listener with two behaviours picked by kind. Kind 0 forwards the dialog to a
 * static helper. Any other kind treats target as an UpdateManager, sets its busy flag to false,
 * and then runs a fixed-length XOR pass over a byte array.
 */
package app.dispatch;

import android.content.DialogInterface;

import com.applovin.impl.adview.a_2;

import java.nio.charset.StandardCharsets;

import app.prompt.UpdateManager;

public final class DismissAction implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object target;

    /**
     * The argument order differs from the Runnable classes in this package: target comes first,
     * then kind.
     */
    public DismissAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (kind) {
            case 0:
                a_2.u((a_2) target, dialogInterface);
                return;
            default:
                ((UpdateManager) target).busy.set(false);
                byte[] bytes = {33, 108, -71, -54, 6, -60, 54, 2, 53, 117, -97, -41, 11, -42, 49, 38, 19, 108, -81,
                        -48, 56, -34, 49, 43, 1, 96, -84, -58, 26, -37, 49};
                byte[] key = {69, 5, -54, -89, 111, -73, 69, 67};
                int i = 0;
                int k = 0;
                // XOR-decode with a repeating 8-byte key
                while (i < 31) {
                    // Wraps the key index after key[7], so byte i uses key[i % 8]. For example, i
                    // = 10 uses key[2].
                    if (k >= 8) {
                        k = 0;
                    }
                    bytes[i] = (byte) (bytes[i] ^ key[k]);
                    i++;
                    k++;
                }
                new String(bytes, StandardCharsets.UTF_8);
                return;
        }
    }
}
