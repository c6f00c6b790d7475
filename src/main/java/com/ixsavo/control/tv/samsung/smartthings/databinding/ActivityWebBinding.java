/*
 * Inflates activity_web and looks up the browser screen's views once by id, keeping them in final
 * fields. The root is inflated without a parent and is not attached, so the caller must set
 * getRoot as its content view.
 */
package com.ixsavo.control.tv.samsung.smartthings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.ixsavo.control.tv.samsung.smartthings.R;
import com.ixsavo.control.tv.samsung.smartthings.ui.diy.ControlBarView;

/**
 * View binding of layout activity_web (browser screen).
 */
public final class ActivityWebBinding implements ViewBinding {
    private final FrameLayout rootView;
    /**
     * Bound as a FrameLayout, so this field is a container and not a WebView itself.
     */
    public final FrameLayout webView;
    public final EditText edtWebSearch;
    public final ImageView imgWebRefresh;
    public final ImageView imgPageExit;
    public final ImageView imgConnectStatus;
    public final ImageView imgWebCast;
    public final ImageView imgWebLast;
    public final ImageView imgWebNext;
    public final ImageView imgWebHome;
    public final ImageView imgWebVip;
    /**
     * The app's own ControlBarView custom view, looked up like any other view.
     */
    public final ControlBarView mediaBar;
    /**
     * A ViewStub: its layout exists only after inflate() is called on it, and at that point the
     * stub removes itself from the hierarchy, so this field no longer refers to a view in the
     * layout.
     */
    public final ViewStub stubLoading;

    private ActivityWebBinding(FrameLayout rootView) {
        this.rootView = rootView;
        webView = rootView.findViewById(R.id.web_view);
        edtWebSearch = rootView.findViewById(R.id.edt_web_search);
        imgWebRefresh = rootView.findViewById(R.id.img_web_refresh);
        imgPageExit = rootView.findViewById(R.id.img_page_exit);
        imgConnectStatus = rootView.findViewById(R.id.img_connect_status);
        imgWebCast = rootView.findViewById(R.id.img_web_cast);
        imgWebLast = rootView.findViewById(R.id.img_web_last);
        imgWebNext = rootView.findViewById(R.id.img_web_next);
        imgWebHome = rootView.findViewById(R.id.img_web_home);
        imgWebVip = rootView.findViewById(R.id.img_web_vip);
        mediaBar = rootView.findViewById(R.id.media_bar);
        stubLoading = rootView.findViewById(R.id.stub_loading);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityWebBinding inflate(LayoutInflater inflater) {
        // The cast expects a FrameLayout root; any other root type throws ClassCastException.
        return new ActivityWebBinding((FrameLayout) inflater.inflate(R.layout.activity_web, null, false));
    }
}
