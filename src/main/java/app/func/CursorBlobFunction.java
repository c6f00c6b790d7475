/*
 * Kind 0 forwards a tl argument to a static operation. Any other kind reads column 0 of each
 * cursor row as a byte array and joins the arrays, in row order, into one array.
 */
package app.func;

import android.database.Cursor;

import androidx.arch.core.util.Function;

import com.applovin.impl.sdk.ad.b_2;
import com.applovin.impl.tl;

import event.Encoding;

import java.util.ArrayList;
import java.util.List;

import persistence.EventStore;

public final class CursorBlobFunction implements Function, EventStore.Mapper {
    public final int kind;

    public CursorBlobFunction(int kind) {
        this.kind = kind;
    }
    @Override
    public Object apply(Object result) {
        switch (kind) {
            case 0:
                return b_2.H((tl) result);
            default:
                Cursor cursor = (Cursor) result;
                Encoding encoding = EventStore.encoding;
                List list = new ArrayList();
                int total = 0;
                while (cursor.moveToNext()) {
                    byte[] blob = cursor.getBlob(0);
                    list.add(blob);
                    total += blob.length;
                }
                // The first pass only sums the lengths, so the output is sized exactly. For
                // example, blobs of 3 and 5 bytes give an 8-byte array, with the second blob
                // copied at offset 3. An empty cursor gives a zero-length array.
                byte[] merged = new byte[total];
                int offset = 0;
                for (int index = 0; index < list.size(); index++) {
                    byte[] chunk = (byte[]) list.get(index);
                    System.arraycopy(chunk, 0, merged, offset, chunk.length);
                    offset += chunk.length;
                }
                return merged;
        }
    }
}
