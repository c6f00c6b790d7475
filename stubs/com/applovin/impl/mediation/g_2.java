// Plain stand-in for an AppLovin SDK class (SDK not served): called members only, they do nothing.
package com.applovin.impl.mediation;

import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import android.app.Activity;
import com.applovin.impl.ge_2;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.MaxAdapter.OnCompletionListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;

public class g_2 {
    public static void u(g_2 p0, MaxAdapterResponseParameters p1, Activity p2) {}
    public static void l(g_2 p0, ge_2 p1, Activity p2) {}
    public static void f(g_2 p0, String p1, Runnable p2) {}
    public static void b(g_2 p0, Runnable p1) {}
    public static void t(g_2 p0, MaxAdapterResponseParameters p1, Activity p2) {}
    public static void d(g_2 p0, MaxAdapterResponseParameters p1, MaxAdFormat p2, Activity p3) {}
    public static void o(g_2 p0, OnCompletionListener p1, MaxAdapterInitializationParameters p2, Activity p3) {}
}
