/*
 * Packs one static call and its two arguments into a single Runnable that an executor, handler or
 * thread can run later. The constructor only stores the pair and the case number and casts
 * nothing. A mismatched pair therefore fails with a ClassCastException on the thread that runs it,
 * not where the object was built. Each run reads the fields again and makes exactly one call, so
 * running an instance twice repeats that call.
 */
package app.ads2;

import android.content.ComponentName;
import android.os.StrictMode;

import com.applovin.impl.d5;
import com.applovin.impl.gc;
import com.applovin.impl.n5_2;
import com.applovin.impl.p9;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinBidTokenCollectionListener;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.controllers.a_2$k;
import com.inmobi.ads.controllers.e_2;
import com.inmobi.media.e5;
import com.inmobi.media.e9_2;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.Map;

import concurrent.PriorityThreadFactory;
import concurrent.ScheduledTaskFuture;
import concurrent.ScheduledTaskFuture$CompleterImpl;

import callback.DetectCallback;
import function.BannerCallback;
import kotlin.collections.CollectionsKt;
import model.VideoFormat;
import tracking.EventReporter;

/**
 * Dispatches on kind 0 to 14, with everything else going to EventReporter. first and second must
 * match that case's casts.
 */
public final class PairDispatchRunnable
        implements Runnable
{
    /**
     * Typed as Object so one class can carry the arguments of all fifteen cases; what first and
     * second mean depends entirely on kind.
     */
    public final Object first;
    public final Object second;
    /**
     * Final, so an instance always takes the same branch.
     */
    public final int kind;

    @Override
    public final void run() {
        // Cases 0 to 5 and 8 to 12 only forward: both values are cast to the types shown and
        // passed in order to a static method, and any return value is dropped.
        switch (this.kind) {
            case 14: {
                // A null second reaches b as null, because casting null never fails.
                BiddingBaseManager.b((BiddingBaseManager) first, (String) second);
                return;
            }
            case 13: {
                DetectCallback detectCallback = (DetectCallback) first;
                VideoFormat videoFormat = (VideoFormat) second;
                // With a null listener the model is dropped.
                if (detectCallback != null) {
                    // The listener gets a one-element list holding only this format, so it sees
                    // one result per run.
                    detectCallback.onDetected(CollectionsKt.listOf(videoFormat));
                    return;
                }
                return;
            }
            case 12: {
                com.inmobi.media.h2_2.a((com.inmobi.media.f2_2)first, (e5)second);
                return;
            }
            case 11: {
                e9_2.D((e9_2)first, (AdMetaInfo)second);
                return;
            }
            case 10: {
                e_2.r((e_2)first, (Map)second);
                return;
            }
            case 9: {
                a_2$k.a((com.inmobi.ads.controllers.a_2)first, (WeakReference)second);
                return;
            }
            case 8: {
                InMobiBanner.a((InMobiBanner)first, (BannerCallback)second);
                return;
            }
            case 7: {
                Runnable runnable = (Runnable) first;
                ScheduledTaskFuture.Completer completer = (ScheduledTaskFuture.Completer) second;
                // Exceptions from the task are passed to the future, not thrown. Errors still
                // propagate. The completer must be a ScheduledTaskFuture$CompleterImpl.
                try {
                    runnable.run();
                } catch (Exception e) {
                    ((ScheduledTaskFuture$CompleterImpl) completer).this$0.setException(e);
                }
                // Only failures reach the future in this branch; on normal completion nothing is
                // recorded here.
                return;
            }
            case 6: {
                PriorityThreadFactory factory = (PriorityThreadFactory) first;
                Runnable runnable = (Runnable) second;
                // Priority and thread policy are set on the current thread before the task runs,
                // and they stay in place afterwards. A null policy keeps the thread's existing
                // one.
                android.os.Process.setThreadPriority(factory.priority);
                StrictMode.ThreadPolicy policy = factory.threadPolicy;
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy);
                }
                // The task runs on the caller's thread, not a new one, and any exception it throws
                // propagates out of run unchanged.
                runnable.run();
                return;
            }
            case 5: {
                com.applovin.impl.x1.a((com.applovin.impl.x1)first, (Runnable)second);
                return;
            }
            case 4: {
                com.applovin.impl.q1.a_2.c((com.applovin.impl.q1.a_2)first, (n5_2)second);
                return;
            }
            case 3: {
                p9.d((com.applovin.impl.adview.g_2)first, (Runnable)second);
                return;
            }
            case 2: {
                gc.G((AppLovinBidTokenCollectionListener)first, (String)second);
                return;
            }
            case 1: {
                gc.E((AppLovinAdDisplayListener)first, (AppLovinAd)second);
                return;
            }
            case 0: {
                d5.c((d5)first, (ComponentName)second);
                return;
            }
            default: {
                // Reached for any kind outside 0 to 14. first must be an EventReporter and second
                // a Serializable.
                EventReporter.report((EventReporter)first, (Serializable)second);
                return;
            }
        }
    }

    /**
     * Unlike the other constructors, kind comes first here.
     */
    public PairDispatchRunnable(final int kind, final Object first, final Object second) {
        // Nothing is validated, so nulls and out-of-range kinds are accepted here and only matter
        // once run casts them.
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
