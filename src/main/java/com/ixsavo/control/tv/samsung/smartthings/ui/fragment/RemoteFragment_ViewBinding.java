/*
 * Binds RemoteFragment's views. The constructor looks up each required view in the source view,
 * assigns it to the matching fragment field and attaches the debounced menu and exit listeners;
 * unbind reverses all of it. It keeps the fragment and both clickable views so that unbind can
 * null the fields and detach the listeners. After unbind the target is null, and a second unbind
 * throws.
 */
package com.ixsavo.control.tv.samsung.smartthings.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixsavo.control.tv.samsung.smartthings.R;
import com.ixsavo.control.tv.samsung.smartthings.ui.diy.ImgSwitchToSelected;
import com.ixsavo.control.tv.samsung.smartthings.ui.diy.IndicatorView;

public class RemoteFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which marks the bindings as already cleared.
     */
    public RemoteFragment target;

    /**
     * Held so unbind can remove the click listener set on it.
     */
    public View menuView;

    public View exitView;

    /**
     * Each lookup throws, naming the given field or method, if the view is absent, and the typed
     * lookups also check the view's class, so a layout missing any of these views cannot be bound.
     */
    @UiThread
    public RemoteFragment_ViewBinding(final RemoteFragment target, View source) {
        this.target = target;

        View view;
        target.mViewPager2 = Utils.findRequiredViewAsType(source, R.id.vp2_remote, "field 'mViewPager2'", ViewPager2.class);
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator_remote, "field 'mIndicator'", IndicatorView.class);
        target.mSwitchToSelected = Utils.findRequiredViewAsType(source, R.id.diy_remote_switch, "field 'mSwitchToSelected'", ImgSwitchToSelected.class);
        target.mCrossBg = Utils.findRequiredView(source, R.id.v_remote_cross, "field 'mCrossBg'");
        target.mUp = Utils.findRequiredView(source, R.id.v_remote_cross_up, "field 'mUp'");
        target.mDown = Utils.findRequiredView(source, R.id.v_remote_cross_down, "field 'mDown'");
        target.mLeft = Utils.findRequiredView(source, R.id.v_remote_cross_left, "field 'mLeft'");
        target.mRight = Utils.findRequiredView(source, R.id.v_remote_cross_right, "field 'mRight'");
        target.mOk = Utils.findRequiredView(source, R.id.v_remote_cross_ok, "field 'mOk'");
        target.mGroupCross = Utils.findRequiredViewAsType(source, R.id.group_remote_remote, "field 'mGroupCross'", Group.class);
        target.mTouchpad = Utils.findRequiredView(source, R.id.v_remote_touchpad, "field 'mTouchpad'");
        target.mTouchpadVip = Utils.findRequiredViewAsType(source, R.id.iv_remote_touchpad_vip, "field 'mTouchpadVip'", ImageView.class);
        target.mGroupTouchpad = Utils.findRequiredViewAsType(source, R.id.group_remote_touchpad, "field 'mGroupTouchpad'", Group.class);
        // Both buttons route to RemoteFragment.click through their own listener classes.
        view = Utils.findRequiredView(source, R.id.iv_remote_menu, "method 'click'");
        menuView = view;
        view.setOnClickListener(new MenuClickListener(target));
        view = Utils.findRequiredView(source, R.id.iv_remote_exit, "method 'click'");
        exitView = view;
        view.setOnClickListener(new ExitClickListener(target));
    }

    /**
     * Clears target before the fields, so a repeat call sees null and throws instead of running
     * twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        RemoteFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager2 = null;
        target.mIndicator = null;
        target.mSwitchToSelected = null;
        target.mCrossBg = null;
        target.mUp = null;
        target.mDown = null;
        target.mLeft = null;
        target.mRight = null;
        target.mOk = null;
        target.mGroupCross = null;
        target.mTouchpad = null;
        target.mTouchpadVip = null;
        target.mGroupTouchpad = null;

        menuView.setOnClickListener(null);
        menuView = null;
        exitView.setOnClickListener(null);
        exitView = null;
    }
}
