/*
 * Hosts the TV remote screen: a ViewPager2 of four tab fragments with a dot indicator, a direction
 * pad, a touchpad, menu and return keys, and a switch view. Its views are injected through
 * ButterKnife, whose RemoteFragment_ViewBinding fills the @BindView fields in onCreateView and
 * clears them in onDestroyView, so they are only usable between those calls. onViewCreated builds
 * the pager, indicator and pad handlers, binds the touchpad by VIP state and logs connection
 * status. onResume binds the touchpad again, and while the fragment is started a PurchaseEvent can
 * hide the VIP badge. Menu and exit taps arrive at click, which sends the key names KEY_MENU or
 * KEY_RETURN through sendRemoteButton.
 */
package com.ixsavo.control.tv.samsung.smartthings.ui.fragment;

import app.func.MixedFunction;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.media.ActionClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixsavo.control.tv.samsung.smartthings.R;
import com.ixsavo.control.tv.samsung.smartthings.adapter.RemoteVp2Adapter;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.BaseActivity;
import com.ixsavo.control.tv.samsung.smartthings.ui.diy.ImgSwitchToSelected;
import com.ixsavo.control.tv.samsung.smartthings.ui.diy.IndicatorView;
import com.ixsavo.control.tv.samsung.smartthings.ui.fragment.remote.Tab1Fragment;
import com.ixsavo.control.tv.samsung.smartthings.ui.fragment.remote.Tab2Fragment;
import com.ixsavo.control.tv.samsung.smartthings.ui.fragment.remote.Tab3Fragment;
import com.ixsavo.control.tv.samsung.smartthings.ui.fragment.remote.Tab4Fragment;

import views.CrossButtonConfig;
import views.IndicatorPageListener;

import dpad.UpPressHandler;
import dpad.UpClickHandler;
import dpad.DownPressHandler;
import dpad.DownClickHandler;
import dpad.LeftPressHandler;
import dpad.LeftClickHandler;
import dpad.RightPressHandler;
import dpad.RightClickHandler;
import dpad.OkPressHandler;

import java.util.ArrayList;

import touchpad.TouchpadTouchListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import analytics.Analytics;

import eventmodel.PurchaseEvent;

import tv.TvConnectionManager;

/**
 * Suppresses the lint warning about switching on resource IDs, which click does.
 */
@SuppressLint({"NonConstantResourceId"})
public class RemoteFragment extends BaseFragment {

    // Returned by ButterKnife.bind; unbinding it nulls every @BindView field and detaches the menu
    // and exit listeners.
    public Unbinder unbinder;

    // The annotated fields are package-private so the view binding in this package can assign
    // them.
    @BindView(R.id.vp2_remote)
    ViewPager2 mViewPager2;
    @BindView(R.id.indicator_remote)
    IndicatorView mIndicator;
    @BindView(R.id.diy_remote_switch)
    ImgSwitchToSelected mSwitchToSelected;

    @BindView(R.id.v_remote_cross)
    View mCrossBg;
    @BindView(R.id.v_remote_cross_up)
    View mUp;
    @BindView(R.id.v_remote_cross_down)
    View mDown;
    @BindView(R.id.v_remote_cross_left)
    View mLeft;
    @BindView(R.id.v_remote_cross_right)
    View mRight;
    @BindView(R.id.v_remote_cross_ok)
    View mOk;
    // Each Group toggles the visibility of its referenced views together; setTouchpadMode swaps
    // between this group and the touchpad group.
    @BindView(R.id.group_remote_remote)
    Group mGroupCross;
    @BindView(R.id.v_remote_touchpad)
    View mTouchpad;
    @BindView(R.id.iv_remote_touchpad_vip)
    ImageView mTouchpadVip;
    @BindView(R.id.group_remote_touchpad)
    Group mGroupTouchpad;

    public GestureDetector gestureDetector;

    // Shows the touchpad group and hides the pad group when touchpad is true, otherwise the
    // reverse; INVISIBLE keeps the hidden group's layout space. In touchpad mode the VIP badge is
    // hidden for VIP users, and for others its visibility is left as it was. The fragment's views
    // must be bound when this is called.
    public static void setTouchpadMode(RemoteFragment remoteFragment, boolean touchpad) {
        if (touchpad) {
            remoteFragment.mGroupCross.setVisibility(View.INVISIBLE);
            remoteFragment.mGroupTouchpad.setVisibility(View.VISIBLE);
            if (BaseActivity.isVip()) {
                remoteFragment.mTouchpadVip.setVisibility(View.GONE);
                return;
            }
            return;
        }
        remoteFragment.mGroupTouchpad.setVisibility(View.INVISIBLE);
        remoteFragment.mGroupCross.setVisibility(View.VISIBLE);
    }

    // The view binding registers this method through MenuClickListener and ExitClickListener,
    // which debounce taps before calling here.
    @OnClick({R.id.iv_remote_menu,
            R.id.iv_remote_exit,
    })
    public void click(@NonNull View view) {
        // Views with any other ID fall through and send nothing.
        switch (view.getId()) {
            case R.id.iv_remote_menu:
                sendRemoteButton("KEY_MENU");
                break;
            case R.id.iv_remote_exit:
                sendRemoteButton("KEY_RETURN");
                break;
        }
    }

    // Non-VIP users get a click listener on the touchpad instead of touch handling, while VIP
    // users get the badge hidden and a TouchpadTouchListener. Runs from onViewCreated and again
    // from each onResume, so a change in VIP state takes effect when the screen returns to the
    // foreground.
    @SuppressLint({"ClickableViewAccessibility"})
    public final void bindTouchpadListener() {
        if (!BaseActivity.isVip()) {
            mTouchpad.setOnClickListener(new ActionClickListener(this, 5));
        } else {
            mTouchpadVip.setVisibility(View.INVISIBLE);
            mTouchpad.setOnTouchListener(new TouchpadTouchListener(this, 2));
        }
    }

    // Inflates through an inflater built from the given inflater's context, then binds all
    // annotated fields to the new view.
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(inflater.getContext()).inflate(R.layout.fragment_remote, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    // Unbinds before the base teardown; a second unbind without a new bind throws
    // IllegalStateException.
    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    // Logs the screen each time the fragment is shown again through show/hide; the first display
    // is logged at the end of onViewCreated.
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            Analytics.logScreen("remote_display");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        bindTouchpadListener();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so onPurchaseEvent is only delivered while the fragment is
        // started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Four tab fragments, each given an empty argument Bundle, back the pager through
        // RemoteVp2Adapter; their order here is the page order.
        ArrayList<Fragment> mFragments = new ArrayList<>();
        Bundle args1 = new Bundle();
        Fragment tabFrag1 = new Tab1Fragment();
        tabFrag1.setArguments(args1);
        mFragments.add(tabFrag1);
        Bundle args2 = new Bundle();
        Fragment tabFrag2 = new Tab2Fragment();
        tabFrag2.setArguments(args2);
        mFragments.add(tabFrag2);
        Bundle args3 = new Bundle();
        Fragment tabFrag3 = new Tab3Fragment();
        tabFrag3.setArguments(args3);
        mFragments.add(tabFrag3);
        Bundle args4 = new Bundle();
        Fragment tabFrag4 = new Tab4Fragment();
        tabFrag4.setArguments(args4);
        mFragments.add(tabFrag4);

        RemoteVp2Adapter mVp2Adapter = new RemoteVp2Adapter(this, mFragments);
        mViewPager2.setAdapter(mVp2Adapter);

        int radius = mIndicator.dpToPx(3.0F);
        // the selected dot follows the normal radius while both are equal
        if (mIndicator.radius == mIndicator.selectedRadius) {
            mIndicator.selectedRadius = radius;
        }
        mIndicator.radius = radius;
        mIndicator.spacing = mIndicator.dpToPx(10.0F);
        mIndicator.normalColor = Color.parseColor("#D7DDEA");
        mIndicator.selectedColor = Color.parseColor("#2036BD");
        // With the four tabs added above, the count is 4, so the indicator is VISIBLE; an adapter
        // with one page would set it to GONE.
        if (mViewPager2 != null && mViewPager2.getAdapter() != null) {
            mIndicator.count = mViewPager2.getAdapter().getItemCount();
            mIndicator.setVisibility(mIndicator.count > 1 ? View.VISIBLE : View.GONE);
            mIndicator.requestLayout();
            mViewPager2.registerOnPageChangeCallback(new IndicatorPageListener(mIndicator));
        }

        mSwitchToSelected.setChangeListener(new MixedFunction(this, 3));

        // Each pad direction shares mCrossBg as its background view, with layer_cross_bg as the
        // resting drawable and its own pressed drawable, plus press and click handlers built from
        // this fragment; OK gets a press handler but no click handler.
        CrossButtonConfig up = CrossButtonConfig.of(mUp);
        up.background = mCrossBg;
        up.backgroundRes = R.drawable.layer_cross_bg;
        up.pressedRes = R.drawable.layer_cross_up_press;
        up.pressHandler = new UpPressHandler(this);
        up.setClickHandler(new UpClickHandler(this));

        CrossButtonConfig down = CrossButtonConfig.of(mDown);
        down.background = mCrossBg;
        down.backgroundRes = R.drawable.layer_cross_bg;
        down.pressedRes = R.drawable.layer_cross_down_press;
        down.pressHandler = new DownPressHandler(this);
        down.setClickHandler(new DownClickHandler(this));

        CrossButtonConfig left = CrossButtonConfig.of(mLeft);
        left.background = mCrossBg;
        left.backgroundRes = R.drawable.layer_cross_bg;
        left.pressedRes = R.drawable.layer_cross_left_press;
        left.pressHandler = new LeftPressHandler(this);
        left.setClickHandler(new LeftClickHandler(this));

        CrossButtonConfig right = CrossButtonConfig.of(mRight);
        right.background = mCrossBg;
        right.backgroundRes = R.drawable.layer_cross_bg;
        right.pressedRes = R.drawable.layer_cross_right_press;
        right.pressHandler = new RightPressHandler(this);
        right.setClickHandler(new RightClickHandler(this));

        CrossButtonConfig ok = CrossButtonConfig.of(mOk);
        ok.background = mCrossBg;
        ok.backgroundRes = R.drawable.layer_cross_bg;
        ok.pressedRes = R.drawable.layer_cross_ok_press;
        ok.pressHandler = new OkPressHandler(this);

        // onResume calls this again right after, replacing the listener set here.
        bindTouchpadListener();

        // The status is logged as connected if the TV link reports a connection (asked twice), and
        // as disconnect only when both answers are none.
        if (!TvConnectionManager.isConnected()) {
            TvConnectionManager.getInstance();
            if (!TvConnectionManager.isConnected()) {
                Analytics.logEvent("remote_connect_status", "disconnect");
            } else {
                Analytics.logEvent("remote_connect_status", "connected");
            }
        } else {
            Analytics.logEvent("remote_connect_status", "connected");
        }
        // Logged on first creation; later reappearances are logged in onHiddenChanged.
        Analytics.logScreen("remote_display");
    }

    // Hides the badge once a purchase makes the user VIP; the touchpad listener itself is only
    // rebound at the next onResume.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPurchaseEvent(PurchaseEvent event) {
        if (BaseActivity.isVip()) mTouchpadVip.setVisibility(View.GONE);
    }
}
