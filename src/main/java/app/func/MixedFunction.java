/*
 * Serves as a Function, an activity-result callback and an init callback, and the type of target
 * depends on which role is in use. For kind 0, apply passes target as an ad object, together with
 * a tl argument, to a static operation. For other kinds, target is an EventStore and each cursor
 * row is recorded as a dropped event. onResult hands an init result to the main thread for the
 * wrapped listener, and onActivityResult gives a permission fragment a fresh callback.
 */
package app.func;

import android.database.Cursor;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.arch.core.util.Function;

import app.dalvotia.AdManager;
import app.dalvotia.InitResult;
import app.consent.InitCallback;
import app.executor.AppExecutors;
import app.tasks.TaskRunnable;

import com.applovin.impl.sdk.ad.b_2;
import com.applovin.impl.tl;
import com.permissionx.guolindev.request.InvisibleFragment;
import com.ixsavo.control.tv.samsung.smartthings.ui.diy.ImgSwitchToSelected;

import event.Encoding;

import metrics.DroppedEvent;

import permissions.PermissionResultCallback;

import persistence.EventStore;

public final class MixedFunction implements Function, EventStore.Mapper, ActivityResultCallback, ImgSwitchToSelected.SwitchListener, InitCallback {
    public final int kind;
    public final Object target;

    public MixedFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object apply(Object result) {
        switch (kind) {
            case 0:
                return b_2.F((b_2) target, (tl) result);
            default: {
                EventStore store = (EventStore) target;
                Cursor cursor = (Cursor) result;
                Encoding encoding = EventStore.encoding;
                // getClass() works as a null check on the store before the loop starts.
                store.getClass();
                while (cursor.moveToNext()) {
                    int i = cursor.getInt(0);
                    String string = cursor.getString(1);
                    // Each row gives an id from column 0 and a string from column 1, and both are
                    // recorded with the reason MESSAGE_TOO_OLD. An empty cursor records nothing,
                    // and the function returns null in both cases.
                    store.recordDropped(i, DroppedEvent.Reason.MESSAGE_TOO_OLD, string);
                }
                return null;
            }
        }
    }

    @Override
    public void onResult(InitResult result) {
        InitCallback listener = (InitCallback) target;
        AdManager manager = AdManager.INSTANCE;
        // The listener and result are wrapped in a TaskRunnable and posted through AppExecutors to
        // the main thread, so the callback does not run on the calling thread.
        AppExecutors.getInstance().postToMain(new TaskRunnable(11, listener, result));
    }

    @Override
    public void onActivityResult(Object result) {
        InvisibleFragment user = (InvisibleFragment) target;
        ActivityResult activityResult = (ActivityResult) result;
        int i = InvisibleFragment.m;
        // The activity result is not examined. The fragment's d method receives a new
        // PermissionResultCallback bound to the same fragment.
        user.d(new PermissionResultCallback(user));
    }
}
