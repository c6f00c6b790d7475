/*
 * Manages banner AdViews for container layouts, keyed by the string form of each container's tag,
 * on one shared singleton. requestAd registers the listener and request for a key and then reuses
 * a loaded view, builds a new AdView (createAdView then startRequest) or calls loadNew with its
 * own AdListener. That listener updates the load phase, the pending impression map and adState,
 * tracks clicks and impressions, and retries once a load fails. show, pause and destroy follow the
 * container's lifecycle, and show only works for a key that requestAd has already stored. Shared
 * registries come from the base class and are guarded by its lock, with some removals done under
 * this object's monitor instead.
 */
package gd;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.AbstractAdRequestBuilder;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;


import app.dalvotia.AdManager;
import app.dalvotia.Throttle;

import adcore.AdEntry;
import adcore.AdEntryBase;
import adcore.AdFailure;
import adcore.AdLoadListener;
import adcore.AdLoadRequest;
import adcore.AdLoadResult;
import adcore.AdFormatConfig;
import adcore.AdSpec;
import adcore.AdTracker;
import adcore.ContainerAdConfig;
import adcore.BaseContainerAdManager;
import adcore.BaseContainerAdManager.RequestCallback;

import app.codec.StringCodec;
import app.banner.BannerConfig;

import provider.ProviderHub;
import provider.ProviderHub.ProviderCallback;
import provider.ProviderItem;

import mediation.callback.DeferredTask;

import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * The one instance is INSTANCE, so every container shares the same registries, pending map and
 * adState.
 */
public final class BannerAdManager extends BaseContainerAdManager {
    @SuppressLint("StaticFieldLeak")
    public static final BannerAdManager INSTANCE = new BannerAdManager();

    /**
     * Holds -1 after pause or destroy, 3 once any banner has loaded, and 7 when provider content
     * finished while no banner had loaded yet; because it is one field on a singleton, every
     * container shares it.
     */
    public int adState = -1;

    @Nullable
    public static AdView findAdView(@Nullable ViewGroup layout) {
        if (layout != null && layout.getChildCount() > 0) {
            for (int i = 0, size = layout.getChildCount(); i < size; i++) {
                View child = layout.getChildAt(i);
                if (child instanceof AdView) {
                    return (AdView) child;
                }
            }
        }
        return null;
    }

    /**
     * Does nothing while the banner config is disabled; otherwise it removes direct AdView
     * children, and a null layout or a layout with no children is ignored.
     */
    public static void removeAdViews(@Nullable ViewGroup layout) {
        if (!getConfig().enabled) return;
        if (layout != null && layout.getChildCount() > 0) {
            for (int i = 0, size = layout.getChildCount(); i < size; i++) {
                View child = layout.getChildAt(i);
                if (child instanceof AdView) {
                    layout.removeView(child);
                }
            }
        }
    }

    /**
     * Reads the banner section of the current AdManager settings on every call, so a settings
     * change is seen by the next call rather than cached here.
     */
    public static BannerConfig getConfig() {
        return AdManager.INSTANCE.getSettings().banner;
    }

    /**
     * Called both for first-time requests and by show with reused set true; the reused flag
     * suppresses request and show tracking and clears the pending impression marker instead of
     * setting it.
     */
    public final void requestAd(final Context context, final BannerRequest request, @Nullable final BannerLoadListener listener) {
        // When ads are not allowed, the listener gets onError with a null error and nothing is
        // registered for the container.
        if (!AdManager.INSTANCE.isAllowed()) {
            if (listener != null) {
                listener.onError(null);
            }
            return;
        }
        // A request without a container cannot be keyed or attached, so it fails the same way as a
        // disallowed request.
        if (request == null || request.getContainer() == null) {
            StringCodec.decode(new byte[]{}, new byte[]{});
            if (listener != null) {
                listener.onError(null);
            }
            return;
        }
        //Check if there is a Tag in the layout
        boolean noTag = (request.getContainer().getTag() == null || request.getContainer().getTag().toString().isEmpty());
        // noTag just above marks a container with a null or empty tag; such a request gets status
        // 1 under the lock below.
        final String key = keyOf(request);

        StringCodec.decode(new byte[]{}, new byte[]{});

        // Registration happens under the shared lock so show, pause and attachView see the key,
        // its listener and its request together.
        synchronized (lock) {
            // A blocked key returns without calling the listener at all, unlike the failure paths
            // above.
            if (isBlocked(key)) {
                return;
            }
            if (noTag) {
                setStatus(key, 1);
            }
            getConfig().getClass();
            // The first listener registered for a key is kept: a later requestAd with another
            // listener for the same key still notifies the first one, because putEntry only runs
            // when no entry exists.
            if (getEntry(key) == null) {
                putEntry(key, listener);
            }
            setActive((BannerLoadListener) getEntry(key));
            storeRequest(key, request);
            bindKey(request.throttle, key);

            // Reused requests come from show for an ad already counted, so only fresh requests
            // record a request event.
            if (!request.reused) {
                AdTracker.trackRequest(context, request.throttle, request.placement);
            }

            // trackView runs on every registration, including ones that end in a failure further
            // down.
            trackView(request.getContainer());
        }

        final WeakReference<Context> contextWeakReference = new WeakReference<>(context);
        if (AdManager.INSTANCE.isEnabled()) {
            request.throttle.name = StringCodec.decode(new byte[]{}, new byte[]{});
        }
        // The provider callback reports onComplete through the currently active listener, not the
        // one passed in, and only while adState is not 3; once a banner has loaded the provider
        // result is ignored. Failures and skips from the provider are not handled.
        ProviderHub.INSTANCE.attach(request.getContainer(), new ProviderCallback() {
            @Override
            public void onLoaded(AdLoadResult<List<ProviderItem>> result) {
                if (getActive() != null) {
                    if (adState != 3) {
                        adState = 7;
                        ((BannerLoadListener) getActive()).onComplete();
                    }
                }
            }

            @Override
            public void onFailed(AdFailure error) {

            }

            @Override
            public void onSkipped() {

            }
        });
        // Checked after the provider attach: a collected context, a null throttle or an empty unit
        // name records phase 2 and fails the listener with a null error, and no AdView is created
        // or loaded.
        if (contextWeakReference.get() == null || request.throttle == null || TextUtils.isEmpty(request.throttle.name)) {
            StringCodec.decode(new byte[]{}, new byte[]{});
            updateState(request.throttle, 2);
            if (listener != null) {
                listener.onError(null);
            }
            return;
        }

        // One listener per requestAd call; each callback looks up the latest listener and request
        // for the throttle's key and falls back to the request captured here when the registry has
        // none, for example after destroy removed it.
        final AdListener eventListener = new AdListener() {
            final Throttle throttle = request.throttle;

            @Override
            public void onAdClicked() {
                byte[] data = {};
                byte[] mask = {};
                int index = 0;
                int maskIndex = 0;
                while (index < data.length) {
                    if (maskIndex >= 8) {
                        maskIndex = 0;
                    }
                    data[index] ^= mask[maskIndex];
                    index++;
                    maskIndex++;
                }
                Charset charset = StandardCharsets.UTF_8;
                new String(data, charset);
                // Clicks are tracked with the throttle and placement of the stored request, which
                // can differ from the captured one if the key was re-requested.
                String key = keyFor(throttle);
                BannerLoadListener loadListener = (BannerLoadListener) getEntry(key);
                AdEntryBase entry = (BannerRequest) getRequest(key);
                if (entry == null) {
                    entry = request;
                }
                Throttle throttle = entry.throttle;
                String tag = entry.placement;

                AdTracker.trackClick(context, throttle, tag);

                getConfig().getClass();
            }

            @Override
            public void onAdOpened() {
                byte[] data = {};
                byte[] mask = {};
                int index = 0;
                int maskIndex = 0;
                while (index < data.length) {
                    if (maskIndex >= 8) {
                        maskIndex = 0;
                    }
                    data[index] ^= mask[maskIndex];
                    index++;
                    maskIndex++;
                }
                Charset charset = StandardCharsets.UTF_8;
                new String(data, charset);

                getConfig().getClass();
                request.getClass();

                BannerLoadListener loadListener = (BannerLoadListener) getEntry(keyFor(throttle));
            }

            @Override
            public void onAdClosed() {
                byte[] data = {};
                byte[] mask = {};
                int index = 0;
                int maskIndex = 0;
                while (index < data.length) {
                    if (maskIndex >= 8) {
                        maskIndex = 0;
                    }
                    data[index] ^= mask[maskIndex];
                    index++;
                    maskIndex++;
                }
                Charset charset = StandardCharsets.UTF_8;
                new String(data, charset);

                getConfig().getClass();
                request.getClass();

                BannerLoadListener loadListener = (BannerLoadListener) getEntry(keyFor(throttle));
            }

            @Override
            public void onAdImpression() {
                byte[] data = {};
                byte[] mask = {};
                int index = 0;
                int maskIndex = 0;
                while (index < data.length) {
                    if (maskIndex >= 8) {
                        maskIndex = 0;
                    }
                    data[index] ^= mask[maskIndex];
                    index++;
                    maskIndex++;
                }
                Charset charset = StandardCharsets.UTF_8;
                new String(data, charset);
                String key = keyFor(throttle);
                BannerLoadListener loadListener = (BannerLoadListener) getEntry(key);
                AdEntryBase entry = (BannerRequest) getRequest(key);
                if (entry == null) {
                    entry = request;
                }
                // An impression is tracked only while pending holds FALSE for this throttle, which
                // requestAd sets for non-reused loads; removing it right away means one impression
                // per fresh load, and a pause or a reused request clears it so nothing is tracked.
                if (pending.get(throttle) != null && Boolean.FALSE.equals(pending.get(throttle))) {
                    pending.remove(throttle);
                    String tag = entry.placement;

                    AdTracker.trackImpression(context, throttle, tag);
                }

                getConfig().getClass();
                entry.getClass();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                byte[] data = {};
                byte[] mask = {};
                int index = 0;
                int maskIndex = 0;
                while (index < data.length) {
                    if (maskIndex >= 8) {
                        maskIndex = 0;
                    }
                    data[index] ^= mask[maskIndex];
                    index++;
                    maskIndex++;
                }
                Charset charset = StandardCharsets.UTF_8;
                new String(data, charset);
                String key = keyFor(throttle);
                BannerLoadListener loadListener = (BannerLoadListener) getEntry(key);
                BannerRequest entry = (BannerRequest) getRequest(key);
                if (entry == null) {
                    entry = request;
                }

                // A failure sets phase 2 and clears the pending marker, so a late impression for
                // this load is not tracked.
                updateState(throttle, 2);
                pending.remove(throttle);
                entry.getClass();

                // Try to load once more with a new request
                if (!TextUtils.isEmpty(throttle.name) && contextWeakReference.get() != null && getConfig().canRetry()) {
                    // The retry runs only with a non-empty unit name, a live context and config
                    // permission, and it uses the application context instead of the caller's
                    // context; the listener below is still told about the error even when a retry
                    // starts.
                    resetThrottle(throttle);
                    Context applicationContext = contextWeakReference.get().getApplicationContext();
                    error.getCode();
                    error.getDomain();
                    error.getMessage();
                    retryLoad(applicationContext, entry, key, loadListener);
                }

                getConfig().getClass();
                // A null LoadAdError is passed on as a null failure; otherwise it is wrapped in
                // AdFailure.
                if (loadListener != null) {
                    loadListener.onError(error == null ? null : new AdFailure(error));
                }
            }

            @Override
            public void onAdLoaded() {
                byte[] data = {};
                byte[] mask = {};
                int index = 0;
                int maskIndex = 0;
                while (index < data.length) {
                    if (maskIndex >= 8) {
                        maskIndex = 0;
                    }
                    data[index] ^= mask[maskIndex];
                    index++;
                    maskIndex++;
                }
                Charset charset = StandardCharsets.UTF_8;
                new String(data, charset);
                String key = keyFor(throttle);
                BannerLoadListener loadListener = (BannerLoadListener) getEntry(key);
                BannerRequest entry = (BannerRequest) getRequest(key);

                if (entry == null) {
                    entry = request;
                }
                // startedAt is stamped on the stored request's throttle before the phase becomes
                // 1, so anything reading the phase also sees the load time.
                entry.throttle.startedAt = System.currentTimeMillis();

                Throttle throttle = entry.throttle;
                long started = throttle.startedAt;
                // Phase codes passed to updateState in this class are 0 when startRequest begins a
                // load, 1 after a load and 2 after a failure or a missing unit id.
                updateState(throttle, 1);

                AdView adView = (AdView) getView(entry.throttle);
                getConfig().getClass();
                // Setting 3 here makes the provider callback skip its onComplete from now on.
                adState = 3;

                if (loadListener != null) {
                    BannerResult result = new BannerResult(adView);
                    System.currentTimeMillis();
                    loadListener.onLoaded(result);
                }

                // The listener has already received the view, so resetKey and loadWith run after
                // the notification and before the view is attached.
                resetKey(key);
                loadWith(context, entry, loadListener);

                // The view goes into the container of the stored request, which may be a newer
                // container than the one this call started with.
                if (entry.getContainer() != null) {
                    attachView(entry.getContainer(), adView);
                }
            }
        };

        // An AdView already registered for the throttle gets this call's listener, so its later
        // callbacks use this call's lookups and retry context.
        final AdView adView = (AdView) getView(request.throttle);
        if (adView != null) {
            StringCodec.decode(new byte[]{}, new byte[]{});
            adView.setAdListener(eventListener);
        } else {
            StringCodec.decode(new byte[]{}, new byte[]{});
        }

        // Check if we can start new Request || show
        boolean canShow = (adView != null && adView.getAdSize() != null && !TextUtils.isEmpty(adView.getAdUnitId()) && getPhase(request.throttle) == 1 && !isStale(request));

        getConfig().getClass();

        // canShow needs an existing view with a size and a non-empty unit id, phase 1 and a
        // request that isStale does not flag; in that case the current view is shown instead of
        // starting a normal load.
        if (canShow) {
            StringCodec.decode(new byte[]{}, new byte[]{});

            // Example: show calls back with reused true, so redisplaying a cached banner does not
            // count a second show.
            if (!request.reused) {
                AdTracker.trackShow(context, request.throttle, request.placement);
            }

            // The request's own stale flag, set by show, forces a brand new AdView through
            // createAdView.
            if (request.stale || getPhase(request.throttle) == 2 || getPhase(request.throttle) == -1) {
                StringCodec.decode(new byte[]{}, new byte[]{});
                createAdView(request, eventListener);
            } else if (getEntry(key) != null && getPhase(request.throttle) == 1) {
                StringCodec.decode(new byte[]{}, new byte[]{});
                // A locked throttle keeps its current view without a reload; either way the
                // registered listener is told at once that the existing view loaded.
                if (!isLocked(request.throttle)) {
                    resetKey(key);
                    loadWith(contextWeakReference.get(), request, (BannerLoadListener) getEntry(key));
                }
                // getEntry(key) was set under the lock above, so it is the listener registered
                // first for this key, not necessarily the one passed in.
                BannerResult result = new BannerResult(adView);
                ((BannerLoadListener) getEntry(key)).onLoaded(result);
            }
            // In both branches the view found before the branch is what gets attached, and the
            // method returns without touching the pending map.
            if (request.getContainer() != null) {
                attachView(request.getContainer(), adView);
            }
            return;
        }

        // Fresh loads mark FALSE so their first impression is tracked; reused ones drop the marker
        // so no impression is counted again.
        if (request.reused) {
            pending.remove(request.throttle);
        } else {
            pending.put(request.throttle, false);
        }
        synchronized (lock) {
            request.throttle.getClass();
            // Phase 0 is what startRequest records when a load begins, so only that case goes to
            // loadNew with this listener; a stale request or any other phase builds a new view.
            if (request.stale || getPhase(request.throttle) != 0) {
                StringCodec.decode(new byte[]{}, new byte[]{});
                createAdView(request, eventListener);
            } else {
                StringCodec.decode(new byte[]{}, new byte[]{});
                loadNew(request.throttle, eventListener);
            }
        }
    }

    /**
     * Resets the throttle and key, sets phase 0 and clears stale, then starts the network load;
     * all of it happens under the shared lock so the phase and the load start together.
     */
    public final void startRequest(BannerRequest request, AdView adView) {
        synchronized (lock) {
            long startAt = System.currentTimeMillis();

            // totalMillis holds the start time that show compares with intervalMillis to decide
            // staleness.
            request.throttle.totalMillis = startAt;
            final String key = keyOf(request);
            storeRequest(keyOf(request), request);
            resetThrottle(request.throttle);
            resetKey(key);
            updateState(request.throttle, 0);
            request.stale = false;
            storeRequest(key, request);

            AbstractAdRequestBuilder<AdRequest.Builder> builder = new AdRequest.Builder();
            getConfig().getClass();
            // The ad request uses an HTTP timeout of 60000 ms, that is 60 seconds.
            AdRequest adRequest = builder.setHttpTimeoutMillis(60000).build();

            byte[] data = {};
            byte[] mask = {};
            int index = 0;
            int maskIndex = 0;
            while (index < data.length) {
                if (maskIndex >= 8) {
                    maskIndex = 0;
                }
                data[index] ^= mask[maskIndex];
                index++;
                maskIndex++;
            }
            Charset charset = StandardCharsets.UTF_8;
            new String(data, charset);
            adView.loadAd(adRequest);
        }
    }

    /**
     * Builds a fresh AdView for the request's unit id and hands it to startRequest; callers pass
     * the listener that should receive its events.
     */
    public final void createAdView(BannerRequest request, AdListener listener) {
        request.getClass();

        Context context = AdManager.INSTANCE.getContext();
        // The view is created from the AdManager context, not the caller's context, and always
        // uses the fixed BANNER size.
        AdView adView = new AdView(context);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(request.throttle.name);
        byte[] data = {};
        byte[] mask = {};
        int index = 0;
        int maskIndex = 0;
        while (index < data.length) {
            if (maskIndex >= 8) {
                maskIndex = 0;
            }
            data[index] ^= mask[maskIndex];
            index++;
            maskIndex++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(data, charset);
        adView.setAdListener(listener);

        // Clearing stale and reused makes the new view count as a fresh load for tracking and
        // pending impressions.
        request.stale = false;
        request.reused = false;
        clearState(request.throttle);

        Throttle throttle = request.throttle;
        // setForId runs under this object's monitor, not the shared lock, and it has to finish
        // before startRequest so getView can find the view from the load callbacks.
        synchronized (this) {
            ((ContainerAdConfig) getFormatConfig()).getClass();
            setForId(throttle, adView);
        }
        startRequest(request, adView);
    }

    /**
     * Moves a banner view into a container; it does nothing while the config is disabled or when
     * either argument is null.
     */
    public final void attachView(ViewGroup layout, AdView adView) {
        if (!getConfig().enabled) return;
        byte[] data = {};
        byte[] mask = {};
        int index = 0;
        int maskIndex = 0;
        while (index < data.length) {
            if (maskIndex >= 8) {
                maskIndex = 0;
            }
            data[index] ^= mask[maskIndex];
            index++;
            maskIndex++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(data, charset);
        synchronized (lock) {
            if (layout == null || adView == null) {
                return;
            }
            // The view is resumed even when it is already in place, which undoes an earlier pause.
            adView.resume();
            // ok means the view is already the first AdView child of this exact layout; then only
            // tracking is refreshed.
            boolean ok = (findAdView(layout) == adView && adView.getParent() != null && adView.getParent() == layout);

            if (ok) {
                byte[] message = {};
                byte[] messageMask = {};
                int position = 0;
                int maskPosition = 0;
                while (position < message.length) {
                    if (maskPosition >= 8) {
                        maskPosition = 0;
                    }
                    message[position] ^= messageMask[maskPosition];
                    position++;
                    maskPosition++;
                }
                Charset messageCharset = StandardCharsets.UTF_8;
                new String(message, messageCharset);
                trackView(layout);
                return;
            }

            // Old banners are stripped from the target first so the container never holds two
            // AdViews.
            removeAdViews(layout);

            // A layout whose tag is blocked keeps nothing; an untagged layout is still filled.
            if (layout.getTag() == null || !isBlocked(layout.getTag().toString())) {
                // An Android view can have only one parent, so the view is removed from its
                // previous group before addView; a view with no parent gives removeAdViews a null
                // group, which it ignores.
                ViewGroup prevGroup = (ViewGroup) adView.getParent();
                removeAdViews(prevGroup);
                layout.addView(adView);

                layout.setVisibility(View.VISIBLE);
                ProviderHub.INSTANCE.detach(layout);
                trackView(layout);
            }
        }
    }

    /**
     * Tears down the banner bound to a tagged layout; an untagged or null layout is ignored.
     */
    public final void destroy(FrameLayout layout) {
        StringCodec.decode(new byte[]{}, new byte[]{});
        if (layout == null || layout.getTag() == null) {
            return;
        }

        final String key = layout.getTag().toString();
        // Status 3 is recorded before anything else, so other paths see the key as being
        // destroyed.
        setStatus(key, 3);
        AdEntry removed;
        // The request is removed under this object's monitor, the same one createAdView uses for
        // setForId.
        synchronized (this) {
            removed = requests.remove(key);
        }
        BannerRequest request = (BannerRequest) removed;

        releaseView(layout);

        // With no stored request, any AdView in the layout is still unhooked and destroyed so it
        // sends no further callbacks.
        if (request == null) {
            AdView adView = findAdView(layout);
            if (adView != null) {
                adView.setAdListener(null);
                adView.destroy();
            }
            removeAdViews(layout);
            return;
        }

        resetKey(key);

        AdView adView = (AdView) getView(request.throttle);

        getConfig().getClass();

        // A locked throttle keeps its view and per-throttle state; the key, entry, tags and
        // provider link are still removed below.
        if (!isLocked(request.throttle)) {
            if (adView != null) {
                adView.pause();
                adView.setAdListener(null);
                adView.destroy();
            }
            clearState(request.throttle);
            resetThrottle(request.throttle);
            setActive(null);
            StringCodec.decode(new byte[]{}, new byte[]{});
            clearCache(request.throttle);
            clearFlags(request.throttle);
            clearListener(request.throttle);
        } else {
            StringCodec.decode(new byte[]{}, new byte[]{});
        }

        // The listener entry goes before the layout's views and tags, so late ad callbacks fall
        // back to the request they captured.
        removeEntry(key);
        removeAdViews(layout);

        // A layout or view already collected has no tag left to clear.
        if (request.groupRef != null) {
            ViewGroup group = (ViewGroup) request.groupRef.get();
            if (group != null) {
                group.setTag(null);
            }
            request.groupRef = null;
        }
        // The view reference gets the same treatment as the group reference: its tag is cleared if
        // it is still alive and the reference is dropped.
        if (request.viewRef != null) {
            View view = (View) request.viewRef.get();
            if (view != null) {
                view.setTag(null);
            }
            request.viewRef = null;
        }
        removeKey(key);

        // The shared adState is reset, so the provider callback can report onComplete again for
        // the next request.
        adState = -1;
        ProviderHub.INSTANCE.detach(layout);
    }

    /**
     * Hides a layout's banner without destroying it: the view is paused and taken out of the
     * layout but stays registered for show to reuse.
     */
    public final void pause(FrameLayout layout) {
        byte[] data = {};
        byte[] mask = {};
        int index = 0;
        int maskIndex = 0;
        while (index < data.length) {
            if (maskIndex >= 8) {
                maskIndex = 0;
            }
            data[index] ^= mask[maskIndex];
            index++;
            maskIndex++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(data, charset);
        if (layout == null || layout.getTag() == null) {
            return;
        }

        final String key = layout.getTag().toString();
        // Status 2 is recorded even when no request exists for the key.
        setStatus(key, 2);
        BannerRequest request = (BannerRequest) getRequest(key);
        if (request == null) {
            return;
        }

        // A missing view is allowed; the key is still rebound and the layout cleared.
        AdView adView = (AdView) getView(request.throttle);
        if (adView != null) {
            adView.pause();
        }
        bindKey(request.throttle, key);

        getConfig().getClass();

        removeAdViews(layout);

        synchronized (lock) {
            // Dropping the FALSE marker means a paused banner's impression is not tracked.
            if (pending.get(request.throttle) != null && Boolean.FALSE.equals(pending.get(request.throttle))) {
                pending.remove(request.throttle);
            }
        }

        adState = -1;
    }

    /**
     * Brings a paused or first-time banner back into a tagged layout, reusing, reloading or
     * replacing it depending on its phase and age.
     */
    public final void show(FrameLayout layout) {
        StringCodec.decode(new byte[]{}, new byte[]{});
        AdManager manager = AdManager.INSTANCE;
        // When ads are not allowed, the layout is hidden with GONE instead of being left empty.
        if (!manager.isAllowed()) {
            if (layout != null) {
                layout.setVisibility(View.GONE);
            }
            return;
        }

        if (layout == null || layout.getTag() == null) {
            StringCodec.decode(new byte[]{}, new byte[]{});
            return;
        }

        final String key = layout.getTag().toString();
        setStatus(key, 1);

        // Fix ID for the layout
        bindLayout(layout, key);

        // show only works after requestAd stored a request for this tag; otherwise it returns
        // quietly.
        BannerRequest request = (BannerRequest) getRequest(key);
        if (request == null) {
            StringCodec.decode(new byte[]{}, new byte[]{});
            return;
        }
        // The group reference is refreshed to the current layout so destroy can clear its tag
        // later.
        request.groupRef = new WeakReference<>(layout);

        AdView adView = (AdView) getView(request.throttle);

        if (adView != null) {
            adView.resume();
        }

        boolean stale;

        getConfig().getClass();

        StringCodec.decode(new byte[]{}, new byte[]{});

        getConfig().getClass();

        // Example: with intervalMillis 30000 and a load started 40000 ms ago, stale is true, so
        // the request is sent again with stale set and a new AdView is created.
        stale = ((System.currentTimeMillis() - request.throttle.totalMillis > getConfig().intervalMillis) || (getPhase(request.throttle) == 1 && isStale(request)));

        // nowId is the key currently bound to the throttle; a different key means the banner last
        // belonged to another container.
        final String nowId = keyFor(request.throttle);

        // The active listener is switched to this key's listener so provider callbacks report to
        // the container being shown.
        if (getActive() != getEntry(key)) {
            setActive((BannerLoadListener) getEntry(key));
        }

        // A load is already running for this container, so nothing more is started.
        if (key.equals(nowId) && getPhase(request.throttle) == 0) {
            return;
        }

        // A fresh banner already sitting in this layout needs no work.
        if (key.equals(nowId) && !stale && (adView != null && findAdView(layout) == adView && adView.getParent() != null && adView.getParent() == layout)) {
            return;
        }

        // A fresh, loaded banner whose view is not in the layout is reattached later rather than
        // requested again.
        if (!stale && key.equals(nowId) && findAdView(layout) == null) {
            if (getPhase(request.throttle) == 1) {
                StringCodec.decode(new byte[]{}, new byte[]{});
                if (!isLocked(request.throttle)) {
                    resetKey(key);
                    loadWith(manager.getContext(), request, (BannerLoadListener) getEntry(key));
                }
                final AdView finalAd = adView;
                // The DeferredTask holding this manager, key, view and layout is posted to the
                // layout's message queue, so it runs after the current UI work finishes.
                layout.post(new DeferredTask(this, key, finalAd, layout, 1));
            }
            return;
        }

        // Any other case rebinds the throttle to this key and sends the request through requestAd
        // as reused, carrying the staleness computed above.
        bindKey(request.throttle, key);

        request.stale = stale;
        request.reused = true;
        requestAd(layout.getContext(), request, (BannerLoadListener) getEntry(key));
    }

    @Override
    public final void requestAd(AdSpec request, @Nullable RequestCallback listener) {
        BannerSpec spec = (BannerSpec) request;
        AdManager manager = AdManager.INSTANCE;
        if (manager.isAllowed()) {
            getConfig().getClass();
            if (spec != null) {
                if (!manager.isEnabled()) {
                    if (listener != null) {
                        listener.onFailed(null);
                    }
                    return;
                }
                byte[] data = {};
                byte[] mask = {};
                int index = 0;
                int maskIndex = 0;
                while (index < data.length) {
                    if (maskIndex >= 8) {
                        maskIndex = 0;
                    }
                    data[index] ^= mask[maskIndex];
                    index++;
                    maskIndex++;
                }
                Charset charset = StandardCharsets.UTF_8;
                new String(data, charset);
                throw null;
            }
        }
        if (listener != null) {
            listener.onFailed(null);
        }
    }

    @Override
    public final void loadAd(final Context context, AdLoadRequest request, @Nullable final AdLoadListener listener) {
        requestAd(context, (BannerRequest) request, (BannerLoadListener) listener);
    }

    @Override
    public final int getLoadTimeout() {
        throw null;
    }

    @Override
    public final AdFormatConfig getFormatConfig() {
        return getConfig();
    }

}
