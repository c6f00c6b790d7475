/*
 * Defers a two-argument call so it can be passed around as a Runnable. The constructor fixes a
 * case number, a target and an argument, and run() switches on the number to cast both objects and
 * pass them to one fixed static method or inline action. Nothing is shared between instances, and
 * each run() repeats the same dispatch. Case 0 does nothing, and any number outside 0 to 11 takes
 * the default branch.
 */
package support;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.net.Uri;
import android.widget.ImageView;


import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.controllers.e_2;
import com.inmobi.media.v7_2;
import com.inmobi.media.z1_2;
import com.inmobi.media.zc_2;
import com.vungle.ads.internal.b_2$a;

import jc.c1_2;

import handlers.StringHandler;
import app.prompt.UpdateConfig;

public final class DualArgRunnable implements Runnable {
    
    public final int type;
    public final Object target;
    public final Object argument;
    
    @Override
    public final void run() {
        int type = this.type;
        Object argument = this.argument;
        Object target = this.target;
        // The casts are not checked until run(), so a target or argument of the wrong class for
        // its case throws ClassCastException here rather than at construction.
        switch (type) {
            case 0:
                return;
            case 1:
                MaxFullscreenAdImpl.k((MaxFullscreenAdImpl) target, (String) argument);
                return;
            case 2:
                com.applovin.impl.mediation.g_2.b((com.applovin.impl.mediation.g_2) target, (Runnable) argument);
                return;
            case 3:
                com.applovin.impl.sdk.i_2.d((com.applovin.impl.sdk.i_2) target, (String) argument);
                return;
            case 4:
                ImageViewUtils.b((Uri) target, (ImageView) argument);
                return;
            case 5:
                {
                    JobService service = (JobInfoSchedulerService) target;
                    JobParameters parameters = (JobParameters) argument;
                    // Passing false tells JobScheduler the job is done and should not be
                    // rescheduled.
                    service.jobFinished(parameters, false);
                    return;
                }
            case 6:
                com.inmobi.ads.controllers.a_2.a((com.inmobi.ads.controllers.a_2) target, (zc_2) argument);
                return;
            case 7:
                com.inmobi.ads.controllers.b_2.b((com.inmobi.ads.controllers.b_2) target, (AdMetaInfo) argument);
                return;
            case 8:
                e_2.p((e_2) target, (byte[]) argument);
                return;
            case 9:
                v7_2.a((z1_2) target, (v7_2) argument);
                return;
            case 10:
                b_2$a.e((com.vungle.ads.internal.b_2) target, (c1_2) argument);
                return;
            case 11:
                StringHandler.handle((StringHandler) target, (String) argument);
                return;
            default:
                {
                    UpdateConfig config = (UpdateConfig) target;
                    callback.ConfigFetchListener callback = (callback.ConfigFetchListener) argument;
                    // The data field is cleared before the listener is told, so onFetchFinished
                    // already sees it as null; a null listener only skips the notification.
                    config.data = null;
                    if (callback != null) {
                        callback.onFetchFinished();
                    }
                    return;
                }
        }
    }
    
    /**
     * The type comes first here, unlike the target-first constructors of SingleArgRunnable and
     * SwitchRunnable.
     */
    public DualArgRunnable(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }
    
}
