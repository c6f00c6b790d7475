/*
 * Drives the subscription screens under Robolectric. Each test uses a BillingManager built fresh
 * in setUp from MyApplication's product id lists, and covers store prices, plan selection, failed
 * buys, restores and where the offer screen goes next. Activities are built from intents made by
 * from(), and the main looper is idled after each step so that work posted by billing and the UI
 * lands before the asserts run. BaseActivity.vipActive, BillingClient.ownedPurchases and the
 * EventBus registration are static, so tearDown resets them; otherwise a purchase seeded in one
 * test would make the next test's user premium.
 */
package com.ixsavo.control.tv.samsung.smartthings.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.ixsavo.control.tv.samsung.smartthings.MyApplication;
import com.ixsavo.control.tv.samsung.smartthings.R;

import java.util.ArrayList;
import java.util.List;

import eventmodel.PurchaseEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import billing.BillingManager;
import device.PrefsUtils;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SubscriptionTest {

    /** The billing wrapper as MyApplication sets it up (the app's own start also starts the ad SDKs). */
    @Before
    public void setUp() {
        // Runs before every test, so each test gets its own BillingManager.instance.
        BillingManager.Builder builder = new BillingManager.Builder();
        // The ids are copied into new lists, so nothing done to the builder's lists changes
        // MyApplication's own lists.
        builder.subscriptionIds = new ArrayList<>(MyApplication.subscriptionIds);
        builder.lifetimeIds = new ArrayList<>(MyApplication.lifetimeIds);
        // No one-time in-app products are offered, only subscription and lifetime ids.
        builder.inAppIds = new ArrayList<>();
        BillingManager.instance = new BillingManager(builder, RuntimeEnvironment.getApplication());
    }

    /**
     * Counted by onPurchase, and only while this object is registered on the default EventBus,
     * which only the purchase test does.
     */
    private int purchaseEvents;

    @Subscribe
    public void onPurchase(PurchaseEvent event) {
        purchaseEvents++;
    }

    @After
    public void tearDown() {
        // Unregistering runs after every test, including tests that never registered.
        EventBus.getDefault().unregister(this);
        // Resets the premium flag and the owned purchases, so the next test starts with a user who
        // has bought nothing.
        BaseActivity.vipActive = false;
        BillingClient.ownedPurchases.clear();
    }

    /**
     * The source tag goes under "is_start_from" inside a Bundle stored as the "bundle" extra, not
     * as a top-level extra.
     */
    private static Intent from(Class<?> screen, String source) {
        Bundle bundle = new Bundle();
        bundle.putString("is_start_from", source);
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("bundle", bundle);
    }

    private static SubTwoActivity openPlans() {
        // setup() takes the activity through create, start and resume, and idling then runs
        // whatever those steps posted before the views are read.
        SubTwoActivity activity = Robolectric.buildActivity(SubTwoActivity.class, from(SubTwoActivity.class, "setting")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Draining the looper after the click makes any toasts or finish() calls from the handler
     * visible to the next assert.
     */
    private static void click(BaseActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void thePlansShowTheStorePricesWithAPricePerDayAndOnePlanSelected() {
        SubTwoActivity activity = openPlans();
        assertEquals("$9.99", activity.mYearlyPrice.getText().toString());
        assertEquals("USD 0.111/day", activity.mQuarterDay.getText().toString());
        // $9.99 spread over 365 days is about 0.0274, which matches the three-decimal yearly
        // figure.
        assertEquals("USD 0.027/day", activity.mYearlyDay.getText().toString());
        assertEquals("USD 0.014/day", activity.mLifetimeDay.getText().toString());
        // Yearly is the plan selected when the screen opens.
        assertTrue(activity.mClYearly.isSelected());

        // Selection is exclusive: choosing one card clears the selected state of the others.
        activity.mClLifetime.performClick();
        assertTrue(activity.mClLifetime.isSelected());
        assertFalse(activity.mClYearly.isSelected());
        activity.mClQuarterly.performClick();
        assertTrue(activity.mClQuarterly.isSelected());
        assertFalse(activity.mClLifetime.isSelected());
        // The quarterly card maps to plan index 2.
        assertEquals(2, activity.selectedPlan);
    }

    @Test
    public void buyingWithTheStandInNeverCompletesAndRestoreFindsNoPremium() {
        SubTwoActivity activity = openPlans();
        // The purchase never completes here, so the failure toast is the latest one and the user
        // stays non-VIP.
        click(activity, R.id.atv_sub2_btn);
        assertEquals(activity.getString(R.string.subscribe_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(BaseActivity.isVip());
        // Restoring with no owned purchases reports that no premium was found.
        click(activity, R.id.atv_sub2_restore);
        assertEquals(activity.getString(R.string.sub_restore_no_vip), ShadowToast.getTextOfLatestToast());
        assertFalse(BaseActivity.isPremium());
        click(activity, R.id.aiv_sub2_close);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPurchaseTheStoreReportsMakesTheUserPremium() {
        EventBus.getDefault().register(this);
        // MainActivity is built first so that its VIP badge already exists when the purchase
        // arrives.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View badge = main.findViewById(R.id.iv_remote_touchpad_vip);
        assertFalse(badge.getVisibility() == View.GONE);
        // The owned yearly purchase is seeded before the plans screen opens, so the screen's
        // startup query finds it.
        BillingClient.ownedPurchases.add(new Purchase(List.of("premium_yearly")));
        SubTwoActivity activity = openPlans();
        // Exactly one PurchaseEvent is posted, and the already-open MainActivity hides its badge
        // in response.
        assertEquals(1, purchaseEvents);
        assertEquals(View.GONE, badge.getVisibility());
        assertTrue(BaseActivity.isVip());
        assertTrue(BaseActivity.isAdFree());
        assertEquals(activity.getString(R.string.sub_restore_successfully), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theSplashOfferRoutesOnToTheRememberedRemote() {
        SubOneActivity offer = Robolectric.buildActivity(SubOneActivity.class, from(SubOneActivity.class, "StartActivity")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The intro text is the yearly price followed by the per-year string.
        assertEquals("$9.99 " + offer.getString(R.string._per_yearly), offer.mYearIntro.getText().toString());
        // Coming from the splash source, continuing opens MainActivity and finishes the offer.
        click(offer, R.id.atv_sub1_continue);
        assertEquals(MainActivity.class.getName(), shadowOf(offer).getNextStartedActivity().getComponent().getClassName());
        assertTrue(offer.isFinishing());

        // With the last-used remote stored as IR and the source "device", closing routes to
        // IrRemoteActivity and sets is_start_from_device in its bundle.
        PrefsUtils.putBooleanPref(offer, "last_use_remote_is_ir", true);
        SubOneActivity again = Robolectric.buildActivity(SubOneActivity.class, from(SubOneActivity.class, "device")).setup().get();
        click(again, R.id.aiv_sub1_close);
        Intent next = shadowOf(again).getNextStartedActivity();
        assertEquals(IrRemoteActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBundleExtra("bundle").getBoolean("is_start_from_device"));
    }
}
