/*
 * Hosts an in-app browser that loads a URL from the intent, watches its traffic for playable media
 * and casts a chosen format. Its WebViewClient sends each visited page and each loaded resource to
 * the shared StreamDetector, whose results come back through listCallback into detectedFormats.
 * Navigation updates the address field and the back, forward, home and cast buttons, while string
 * events on the event bus keep the media bar in step with playback. startCast turns a VideoFormat
 * into an AudioItem for CastManager and shows a loading overlay until the result arrives.
 * onDestroy unregisters, cancels pending work and resets the detector.
 */
package com.ixsavo.control.tv.samsung.smartthings.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwnerKt;

import api.VideoSniffer;

import app.remote3.CastManager;

import ui.listener.ActionClickListener;
import ui.listener.MultiClickListener;
import ui.listener.WebForwardClickListener;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebCreator;
import com.just.agentweb.WebLifeCycle;
import com.just.agentweb.WebViewClient;
import com.ixsavo.control.tv.samsung.smartthings.R;
import com.ixsavo.control.tv.samsung.smartthings.databinding.ActivityWebBinding;

import app.sniff.StreamDetector;

import app.dialog.WebRouterModeDialog;

import indicator.WebLoadingIndicator;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import listener.RouteModeCallback;
import listener.SearchActionListener;

import model.AudioItem;

import model.VideoFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import d3.RatingLaterClickListener;

public final class WebActivity extends BaseActivity {
    public ActivityWebBinding binding;
    /**
     * Formats detected for the current page. DetectedFormatsCallback rewrites it on every detection,
     * either as a single preferred entry or sorted by quality from highest to lowest.
     */
    public final ArrayList<VideoFormat> detectedFormats;
    /**
     * Receives detector results for this activity; VisitedHistoryJob and onLoadResource both pass
     * it to sniff.
     */
    public final DetectedFormatsCallback listCallback;
    /**
     * Inflated from the stub on the first showLoading(true) and reused afterwards.
     */
    public View loadingView;
    /**
     * Holds the latest visited-history sniff; each navigation cancels the previous one before
     * launching, and onDestroy cancels the last.
     */
    public Job loadJob;
    /**
     * Route-mode dialog offered after a failed cast; it is replaced on each failure rather than
     * stacked, and it is dismissed in onDestroy.
     */
    public WebRouterModeDialog dialog;

    /**
     * Start URL from the intent extra; updateNavButtons compares the current URL with it to decide
     * whether the home button is enabled.
     */
    public String webUrl;
    public AgentWeb agentWeb;

    public WebActivity() {
        super();
        this.detectedFormats = new ArrayList<>();
        // Built in the constructor so it exists before onCreate hands it to AgentWeb.
        this.webViewClient = new WebViewClient() {
            @Override
            public void doUpdateVisitedHistory(@Nullable final WebView view, @Nullable final String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
                final WebActivity activity = WebActivity.this;
                // Callbacks can still arrive while the activity finishes; returning here avoids
                // touching views and launching work on a closing screen.
                if (activity.isFinishing()) {
                    return;
                }
                // Keeps the address field showing the latest visited URL, not whatever was typed.
                binding.edtWebSearch.setText(url);
                activity.updateNavButtons();
                // Cancelling first leaves one sniff per navigation in flight; the job runs on the
                // lifecycle scope, so it also stops when the activity is destroyed.
                if (loadJob != null) {
                    loadJob.cancel(null);
                }
                WebActivity.this.loadJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VisitedHistoryJob(view, url, activity, null));
            }

            @Override
            public void onLoadResource(@Nullable final WebView view, @Nullable final String url) {
                super.onLoadResource(view, url);
                final WebActivity activity = WebActivity.this;
                if (activity.isFinishing()) {
                    return;
                }
                // Unlike the history hook, each resource is sniffed directly, without a coroutine,
                // using the page title, the page URL and the resource URL, with nulls turned into
                // empty strings.
                final VideoSniffer detector = StreamDetector.companion.getInstance();
                String title = "";
                if (view != null) {
                    String title2 = view.getTitle();
                    if (title2 != null) {
                        title = title2;
                    }
                }
                String url2 = "";
                if (view != null) {
                    String url3 = view.getUrl();
                    if (url3 != null) {
                        url2 = url3;
                    }
                }
                String resource = url;
                if (url == null) {
                    resource = "";
                }
                detector.sniff(title, url2, resource, listCallback);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Undoes onPageStarted, restoring the refresh button to enabled and full alpha.
                View refreshButton = binding.imgWebRefresh;
                refreshButton.setEnabled(true);
                refreshButton.setAlpha(1.0f);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Refresh is disabled and dimmed to 0.3 alpha while a page loads.
                View refreshButton = binding.imgWebRefresh;
                refreshButton.setEnabled(false);
                refreshButton.setAlpha(0.3f);
            }
        };
        this.listCallback = new DetectedFormatsCallback(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void castEvent(@NonNull String event) {
        if (isFinishing()) {
            return;
        }
        switch (event) {
            case "refresh_cast":
                final AudioItem currentMedia = CastManager.getInstance().getCurrentMedia();
                binding.mediaBar.bindBarInfo(currentMedia);
                break;
            case "finish":
                binding.mediaBar.showReplayButton();
                break;
            case "pause":
                binding.mediaBar.setPlayPauseSelected(false);
                break;
            case "play":
                binding.mediaBar.setPlayPauseSelected(true);
                break;
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWebBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventBus.getDefault().register(this);
        webUrl = getIntent().getStringExtra("web_url");
        // A missing or empty web_url closes the activity at once; the return skips AgentWeb setup,
        // so agentWeb stays null, which onDestroy tolerates.
        if (TextUtils.isEmpty(webUrl)) {
            finish();
            return;
        }
        // The WebView fills the binding's container and starts loading webUrl immediately.
        // The chrome client is AgentWeb's default with nothing overridden.
        agentWeb = AgentWeb.with(this).setAgentWebParent(binding.webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)).setCustomIndicator(new WebLoadingIndicator(this, 0)).setSecurityType(AgentWeb.SecurityType.DEFAULT_CHECK)
                .setWebChromeClient(new WebChromeClient() {}).setWebViewClient(this.webViewClient).createAgentWeb().ready().go(this.webUrl);
        binding.edtWebSearch.setText(this.webUrl);
        WebCreator webCreator;
        WebView webView;
        // Every link from agentWeb to the WebView may be null, so each setting is guarded; they
        // are applied after go(webUrl) has already started the load.
        WebSettings webSetting = null;
        if (agentWeb == null) {
            webCreator = null;
        } else {
            webCreator = agentWeb.getWebCreator();
        }

        if (webCreator == null) {
            webView = null;
        } else {
            webView = webCreator.getWebView();
        }
        if (webView != null) {
            webSetting = webView.getSettings();
        }
        if (webSetting != null) {
            webSetting.setSupportZoom(true);
        }

        if (webSetting != null) {
            webSetting.setDomStorageEnabled(true);
        }

        if (webSetting != null) {
            webSetting.setDatabaseEnabled(true);
        }

        if (webSetting != null) {
            webSetting.setLoadWithOverviewMode(true);
        }

        if (webSetting != null) {
            webSetting.setUseWideViewPort(true);
        }

        if (webSetting != null) {
            webSetting.setSaveFormData(false);
        }

        if (webSetting != null) {
            webSetting.setMediaPlaybackRequiresUserGesture(false);
        }

        if (webSetting != null) {
            webSetting.setJavaScriptEnabled(true);
        }

        if (webSetting != null) {
            webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        }

        // Click handlers are attached only after the WebView exists, because several of them act
        // on this activity's browser state.
        binding.imgPageExit.setOnClickListener(new RatingLaterClickListener(this, 3));
        binding.imgConnectStatus.setOnClickListener(new ActivityClickListener(this, 3));
        binding.imgWebCast.setOnClickListener(new ActionClickListener(this, 5));
        binding.imgWebLast.setOnClickListener(new ui.listener.ActivityClickListener(this, 3));
        binding.imgWebNext.setOnClickListener(new WebForwardClickListener(this, 1));
        binding.imgWebHome.setOnClickListener(new MultiClickListener(this, 2));
        binding.imgWebRefresh.setOnClickListener(new app.media.ActivityClickListener(this, 2));
        binding.edtWebSearch.setOnEditorActionListener(new SearchActionListener(this));
        // Sets the initial button states before any navigation callback fires, and the media bar
        // shows whatever CastManager already holds.
        updateNavButtons();
        binding.mediaBar.bindBarInfo(CastManager.getInstance().getCurrentMedia());
    }

    @Override
    public final void onDestroy() {
        // Unregistering first stops bus events from reaching views being torn down; the WebView is
        // then destroyed through AgentWeb's lifecycle.
        EventBus.getDefault().unregister(this);
        if (agentWeb != null) {
            WebLifeCycle webLifeCycle = agentWeb.getWebLifeCycle();
            if (webLifeCycle != null) {
                webLifeCycle.onDestroy();
            }
        }
        if (loadJob != null) {
            loadJob.cancel(null);
        }
        super.onDestroy();
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
        this.dialog = null;
        // Resets the shared detector singleton so this page's results do not carry over to the
        // next screen that uses it.
        StreamDetector.companion.getInstance().reset();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Read again on every start, so connection or VIP changes made on other screens show on
        // return; VIP users get no VIP badge.
        binding.imgConnectStatus.setSelected(BaseActivity.isConnected());
        binding.imgWebVip.setVisibility(BaseActivity.isVip() ? View.GONE : View.VISIBLE);
    }

    public final void startCast(final VideoFormat videoFormat, final boolean isPlaying) {
        // The overlay stays up until the CastManager callback hides it, on success or on failure.
        showLoading(true);
        final String url = videoFormat.url;
        final String title = videoFormat.title;
        final String mimeType = videoFormat.mimeType;
        final String coverUrl = videoFormat.coverUrl;
        final Long fileSize = videoFormat.fileSize;

        // Carries the format's page URL and file size along with the stream fields, so the cast
        // item keeps its source page.
        final AudioItem audioItem = new AudioItem(url, title, mimeType, 0L, 0L, videoFormat.pageUrl, fileSize, coverUrl);

        // Opens the controller on success; otherwise offers the route dialog unless isPlaying is set
        final class PlayMediaCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
            PlayMediaCallback() {
                super(1);
            }

            @Override
            public Unit invoke(Boolean success) {
                boolean isSuccess = success;
                showLoading(false);
                if (isSuccess) {
                    Intent castIntent = new Intent(WebActivity.this, VideoAudioControlActivity.class);
                    startActivity(castIntent);
                    EventBus.getDefault().post("refresh_cast");
                } else {
                    // With isPlaying set, a failure only hides the overlay and offers no route
                    // dialog.
                    if (isPlaying) {
                        return Unit.INSTANCE;
                    }
                    // Dismissing the old dialog first keeps at most one on screen;
                    // RouteModeCallback receives the same format so the chosen route acts on it.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    dialog = new WebRouterModeDialog(WebActivity.this, new RouteModeCallback(WebActivity.this, videoFormat));
                    dialog.show();
                }
                return Unit.INSTANCE;
            }
        }
        CastManager.getInstance().playMedia(audioItem, false, new PlayMediaCallback());
    }

    public final void showLoading(final boolean isShow) {
        if (isShow) {
            if (loadingView == null) {
                // A ViewStub can inflate only once, so the inflated view is cached in loadingView
                // and reused on later calls.
                loadingView = binding.stubLoading.inflate();
            }
            loadingView.setVisibility(View.VISIBLE);
            ImageView imgLoading = loadingView.findViewById(R.id.img_loading);
            if (imgLoading != null) {
                // The animation restarts on every show call and is cleared when the overlay is
                // hidden.
                Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_loading);
                imgLoading.startAnimation(loadAnimation);
            }
        } else {
            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
            }
            ImageView imgLoading = loadingView.findViewById(R.id.img_loading);
            if (imgLoading != null) {
                imgLoading.clearAnimation();
            }
        }
    }

    /**
     * The same instance drives visited-history sniffing, resource sniffing and the refresh
     * button's state.
     */
    public final WebViewClient webViewClient;

    /**
     * Called from onCreate and from every visited-history update; back and forward are enabled
     * only when the WebView has history in that direction, and disabled buttons are dimmed to 0.3
     * alpha.
     */
    public final void updateNavButtons() {
        // A null at any step from agentWeb to the WebView counts as no history, so the button is
        // disabled.
        final boolean canGoBack = agentWeb != null && agentWeb.getWebCreator() != null &&
                agentWeb.getWebCreator().getWebView() != null && agentWeb.getWebCreator().getWebView().canGoBack();
        if (canGoBack) {
            binding.imgWebLast.setEnabled(true);
            binding.imgWebLast.setAlpha(1.0f);
        } else {
            binding.imgWebLast.setEnabled(false);
            binding.imgWebLast.setAlpha(0.3f);
        }

        final boolean canGoForward = agentWeb != null && agentWeb.getWebCreator() != null &&
                agentWeb.getWebCreator().getWebView() != null && agentWeb.getWebCreator().getWebView().canGoForward();
        if (canGoForward) {
            binding.imgWebNext.setEnabled(true);
            binding.imgWebNext.setAlpha(1.0f);
        } else {
            binding.imgWebNext.setEnabled(false);
            binding.imgWebNext.setAlpha(0.3f);
        }

        // The cast icon dims on every navigation and returns to full alpha when
        // DetectedFormatsCallback reports formats.
        binding.imgWebCast.setAlpha(0.3f);
        // A null WebView gives a null URL; for example, on the start page the URL equals webUrl
        // and home is disabled, but after following a link they differ and home is enabled.
        final String currentUrl = agentWeb != null && agentWeb.getWebCreator() != null &&
                agentWeb.getWebCreator().getWebView() != null ? agentWeb.getWebCreator().getWebView().getUrl() : null;

        if (TextUtils.equals(currentUrl, webUrl)) {
            binding.imgWebHome.setEnabled(false);
            binding.imgWebHome.setAlpha(0.3f);
        } else {
            binding.imgWebHome.setEnabled(true);
            binding.imgWebHome.setAlpha(1.0f);
        }
    }
}
