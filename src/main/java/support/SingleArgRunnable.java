/*
 * Defers a one-object call as a Runnable. run() switches on the case number given at construction,
 * then casts the target and hands it to one fixed static method, or runs an inline action. Case 5
 * animates a slider by stepping its progress and reposting the view's runnable. Any number outside
 * 0 to 10 treats the target as a fetch listener.
 */
package support;


import com.applovin.impl.sdk.j;
import com.inmobi.media.m1;
import com.inmobi.media.w7_2;
import com.ixsavo.control.tv.samsung.smartthings.ui.diy.CycleSliderView;
import com.unity3d.services.ads.operation.load.LoadModuleDecoratorTimeout;
import com.unity3d.services.ads.operation.load.LoadOperationState;
import com.unity3d.services.banners.BannerView;
import com.vungle.ads.internal.b_2$a;

public final class SingleArgRunnable implements Runnable {
    
    public final int type;
    public final Object target;
    
    @Override
    public final void run() {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                return;
            case 1:
                j.h((j) target);
                return;
            case 2:
                com.applovin.impl.sdk.network.b_2.d((com.applovin.impl.sdk.network.b_2) target);
                return;
            case 3:
                m1.f((m1) target);
                return;
            case 4:
                w7_2.b((w7_2) target);
                return;
            case 5:
                {
                    CycleSliderView view = (CycleSliderView) target;
                    float progress = view.progress;
                    // Progress bounces between the bounds. At 0.02 the flag is set and the next
                    // value is 0.04; at 0.97 it is cleared and the value drops to 0.95. In
                    // between, the previous direction holds, so a rise from 0.96 reaches 0.98
                    // before turning.
                    if (progress < 0.03F) {
                        view.running = true;
                    } else if (progress >= 0.97F) {
                        view.running = false;
                    }
                    if (view.running) {
                        view.progress = progress + 0.02F;
                    } else {
                        view.progress = progress - 0.02F;
                    }
                    view.invalidate();
                    // Redraws with the new value, then schedules view.runnable on the view's
                    // handler 20 ms later.
                    view.handler.postDelayed(view.runnable, 20L);
                    return;
                }
            case 6:
                LoadModuleDecoratorTimeout.a((LoadOperationState) target);
                return;
            case 7:
                BannerView.a((BannerView) target);
                return;
            case 8:
                com.vungle.ads.a_2.c((com.vungle.ads.internal.executor.a_2) target);
                return;
            case 9:
                b_2$a.f((com.vungle.ads.internal.b_2) target);
                return;
            case 10:
                com.vungle.ads.internal.presenter.a_2.d((com.vungle.ads.internal.presenter.a_2) target);
                return;
        }
        // Reached only for numbers outside 0 to 10; a null target is allowed and just skips the
        // call.
        callback.ConfigFetchListener callback = (callback.ConfigFetchListener) target;
        if (callback != null) {
            callback.onFetchFinished();
        }
    }
    
    public SingleArgRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }
    
}
