/*
 * One object implements six callback interfaces, so a single instance can be handed to several
 * different APIs. Only apply() reads kind. For kinds 1, 3 and 4 it casts the input and forwards it
 * to a converter; for every other kind it wraps the input Throwable in an exception and throws.
 * onSuccess forwards an AppSetIdInfo to a helper, and the two a() overloads forward a Bundle or an
 * object to other helpers.
 */
package app.dispatch;

import android.os.Bundle;

import androidx.arch.core.util.Function;

import com.applovin.impl.ge_2;
import com.applovin.impl.na_2;
import com.applovin.impl.o2;
import com.applovin.impl.tl;
import com.applovin.impl.tr;
import com.applovin.impl.vb_2;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnSuccessListener;
import com.inmobi.media.v0_2;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.StartActivity;

import d6.r;

import app.task.a_2;

import app.remote3.CastDeviceManager.RefreshListener;

public final class MultiCallback implements vb_2.b_2, Function, o2.a_2, r.a_2, OnSuccessListener, RefreshListener {
    /**
     * Read only by apply(). The a() methods, onSuccess and refresh behave the same for every kind.
     */
    public final int kind;

    public MultiCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final o2 a(Bundle bundle) {
        return na_2.d(bundle);
    }

    @Override
    public final void a(Object obj) {
        tr.b((com.applovin.impl.adview.b_2) obj);
    }

    @Override
    public final Object apply(Object input) {
        // Kinds 1, 3 and 4 convert a tl. Any other kind, including 0 and 2, treats input as a
        // Throwable and always throws with it as the cause.
        switch (this.kind) {
            case 1:
                return ge_2.w((tl) input);
            case 3:
                return com.applovin.impl.sdk.ad.b_2.M((tl) input);
            case 4:
                return com.applovin.impl.sdk.ad.b_2.W((tl) input);
            default:
                Throwable cause = (Throwable) input;
                t5.c_2 encoding = r.g;
                // Every kind that does not convert throws with this fixed message, whatever the
                // Throwable it was given.
                throw new a_2("Timed out while trying to open db.", cause);
        }
    }

    @Override
    public final void onSuccess(Object appSetIdInfo) {
        v0_2.a((AppSetIdInfo) appSetIdInfo);
    }

    @Override
    public final void refresh() {
        int launchState = StartActivity.launchState;
    }
}
