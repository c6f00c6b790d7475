/*
 * Base for the media list screens. Subclasses call showList once from onCreate with their adapter,
 * list, mini bar and a suspend load function. showList registers with EventBus, so castEvent gets
 * string events on the main thread until onDestroy unregisters. The adapter and bar kept in fields
 * are what castEvent updates.
 */
package com.ixsavo.control.tv.samsung.smartthings.ui.activity;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixsavo.control.tv.samsung.smartthings.ui.diy.ControlBarView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.remote3.CastManager;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * The local video, music and photo lists: a list loaded from the media store, its empty state, and
 * a mini bar. The bar and the mark on the row being cast follow the cast events.
 */
public abstract class MediaListActivity extends BaseActivity {
    public BaseQuickAdapter adapter;
    /** The inflated empty state, once a load found nothing. */
    public View emptyView;
    /**
     * Set only by showList, which registers for events after setting it, so castEvent never sees
     * it unset.
     */
    private ControlBarView controlBar;

    /** Shows adapter in list, binds the mini bar to the media being cast, then starts load. */
    protected void showList(BaseQuickAdapter adapter, RecyclerView list, RecyclerView.LayoutManager layout, ControlBarView bar,
            Function2<CoroutineScope, Continuation<? super Unit>, Object> load) {
        this.adapter = adapter;
        this.controlBar = bar;
        list.setLayoutManager(layout);
        list.setAdapter(adapter);
        // Registration comes after adapter and controlBar are assigned, so an event delivered
        // right away finds both set.
        EventBus.getDefault().register(this);
        // The bar is filled from the current media before any event arrives, so it starts in step
        // with the cast.
        bar.bindBarInfo(CastManager.getInstance().getCurrentMedia());
        // load runs in the lifecycle scope, so the load is cancelled when the activity is
        // destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, load);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void castEvent(String event) {
        // Events can still arrive while the activity is finishing, and they are dropped then.
        if (isFinishing()) {
            return;
        }
        switch (event) {
            case "play":
                controlBar.setPlayPauseSelected(true);
                break;
            case "pause":
                controlBar.setPlayPauseSelected(false);
                break;
            case "finish":
                controlBar.showReplayButton();
                break;
            case "refresh_cast":
                controlBar.bindBarInfo(CastManager.getInstance().getCurrentMedia());
                // Every row is rebound, so the mark leaves the old row and moves to the newly cast
                // item.
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy means no event reaches the activity while it is
        // torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
