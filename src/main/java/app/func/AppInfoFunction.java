/*
 * One object serves three interfaces. As a Function, it forwards a tl argument to one of two
 * static operations chosen by kind. As a version extractor, it reports the app's minimum SDK
 * level. As a task continuation, it returns a fixed value without inspecting the task.
 */
package app.func;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import androidx.arch.core.util.Function;

import appinfo.VersionComponent;

import com.applovin.impl.sdk.ad.b_2;
import com.applovin.impl.tl;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import reports.ReportManager;

public final class AppInfoFunction implements Function, VersionComponent.Extractor, Continuation {
    public final int kind;

    public AppInfoFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object result) {
        switch (kind) {
            case 0:
                return b_2.I((tl) result);
            default:
                return b_2.x((tl) result);
        }
    }

    @Override
    public String extract(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // ApplicationInfo only has minSdkVersion from API 24 on, so older devices and a missing
        // ApplicationInfo both give an empty string. For example, a minimum level of 21 gives
        // "21".
        return (applicationInfo == null || Build.VERSION.SDK_INT < 24) ? "" : String.valueOf(applicationInfo.minSdkVersion);
    }

    @Override
    public Object then(Task task) {
        Object state = ReportManager.state;
        return -1;
    }
}
