/*
 * Runs one of two deferred steps, picked by type. Type 0 passes its five objects to the static
 * h2_2$b_2$a.a. Any other type closes the dialog of an AdShowRequest. It then either continues the
 * show on an Activity that is still alive or reports a failure to the event listener.
 */
package app.callbacks;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.webkit.WebView;

import com.inmobi.media.f2_2;
import com.inmobi.media.h2_2;
import com.inmobi.media.h2_2$b_2$a;

import app.gate.AdGate;

import adcore.AdEventListener;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import openad.OpenAdLifecycleListener;
import adcore.AdShowRequest;

/**
 * The five Object fields mean different things per type, and each branch casts them. The caller
 * must pass matching types, or run() throws ClassCastException.
 */
public final class DialogDismissRunnable implements Runnable {
   public final int type;
   public final Object target;
   public final Object dialog;
   public final Object reference;
   public final Object listener;
   public final Object webView;

   public DialogDismissRunnable(Object target, Object dialog, Object reference, Object listener, Object webView, int type) {
      this.type = type;
      this.target = target;
      this.dialog = dialog;
      this.reference = reference;
      this.listener = listener;
      this.webView = webView;
   }

   @Override // java.lang.Runnable
   public final void run() {
      switch (type) {
         case 0:
            h2_2$b_2$a.a((h2_2$b_2$a)target, (f2_2)dialog, (Handler)reference, (h2_2.b_2)listener, (WebView)webView);
            return;
         default:
            OpenAdLifecycleListener adListener = (OpenAdLifecycleListener)target;
            AdShowRequest holder = (AdShowRequest)dialog;
            Reference weakRef = (WeakReference)reference;
            AdGate gate = (AdGate)listener;
            AdEventListener eventListener = (AdEventListener)webView;
            OpenAdLifecycleListener loadListener = OpenAdLifecycleListener.instance;
            // A null target throws NullPointerException here, before the dialog is touched.
            adListener.getClass();

            // Errors here, such as a null dialog, are printed and swallowed, so the
            // continue-or-fail step below still runs.
            try {
               Dialog visibleDialog = holder.dialog;
               Context context = visibleDialog.getContext();
               if (visibleDialog.isShowing()) {
                  // A dialog with a missing or restricted context is not dismissed. It is made
                  // cancelable instead, so the user can close it.
                  if (context != null && !context.isRestricted()) {
                     visibleDialog.dismiss();
                  } else {
                     visibleDialog.setCancelable(true);
                     visibleDialog.setCanceledOnTouchOutside(true);
                  }
               }
            } catch (Exception e) {
               e.printStackTrace();
            }

            // Once the weakly held Activity has been collected, the listener gets onFailed(null)
            // and its shown flag is cleared.
            if (weakRef.get() != null) {
               adListener.proceed((Activity)weakRef.get(), holder, gate);
            } else if (eventListener != null) {
               eventListener.onFailed(null);
               eventListener.setDialogShown(false);
            }
      }
   }
}
