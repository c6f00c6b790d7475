/*
 * Kind 0 forwards a tl argument to a static ad operation, and any other kind reports whether a
 * cursor has rows. As a task continuation, it ignores the task and returns 403.
 */
package app.func;

import android.database.Cursor;

import androidx.arch.core.util.Function;

import com.applovin.impl.sdk.ad.b_2;
import com.applovin.impl.tl;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import event.Encoding;

import persistence.EventStore;

import reports.ReportManager;

public final class ResultMapper implements Function, EventStore.Mapper, Continuation {
    public final int kind;

    public ResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object result) {
        switch (kind) {
            case 0:
                return b_2.E((tl) result);
            default: {
                Cursor cursor = (Cursor) result;
                Encoding encoding = EventStore.encoding;
                // getCount() counts rows without moving the cursor, so the read position is
                // unchanged. An empty result gives false.
                return Boolean.valueOf(cursor.getCount() > 0);
            }
        }
    }

    @Override
    public Object then(Task task) {
        Object state = ReportManager.state;
        return 403;
    }
}
