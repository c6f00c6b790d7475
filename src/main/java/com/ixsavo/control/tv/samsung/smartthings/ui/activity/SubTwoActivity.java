/*
 * Shows a three-plan paywall (yearly, quarterly and lifetime) with a main button that buys the
 * selected plan. On creation it starts a product query and a purchase-sync coroutine tied to the
 * activity's lifecycle, marks the yearly card as selected, gives each plan card a click listener
 * and logs the entry point. Product results arrive through onSubscriptionProductLoaded and
 * onLifetimeProductLoaded, which store each product with its offer token and fill in its price and
 * a per-day price. selectedPlan links the card styling set by selectQuarterly and selectLifetime
 * to the product that purchase receives, and purchase needs both product and token before it
 * launches billing.
 */
package com.ixsavo.control.tv.samsung.smartthings.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import analytics.Analytics;

import app.billing.sync.PurchaseSyncBlock;

import billing.BillingHelper;
import billing.BillingManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import callbacks.SyncCallback;

import ui.listener.ActionClickListener;
import ui.listener.ActivityClickListener;

import com.android.billingclient.api.Purchase;
import com.ixsavo.control.tv.samsung.smartthings.MyApplication;
import com.ixsavo.control.tv.samsung.smartthings.R;
import com.ixsavo.control.tv.samsung.smartthings.ui.diy.MarqueeTextView;

import eventmodel.PurchaseEvent;

import org.greenrobot.eventbus.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import listener.PurchaseCallback;
import listener.PurchaseListener;

import ownercallback.OwnerCallback;

import products.ProductPrice;
import products.SubscriptionProduct;

import app.codec.StringCodec;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

@SuppressLint("NonConstantResourceId")
public class SubTwoActivity extends BaseActivity implements PurchaseListener {

    @BindView(R.id.aiv_sub2_close)
    AppCompatImageView mClose;
    @BindView(R.id.cl_sub2_quarterly)
    ConstraintLayout mClQuarterly;
    @BindView(R.id.atv_sub2_q_intro)
    AppCompatTextView mQuarterIntro;
    @BindView(R.id.mtv_sub2_q_price)
    MarqueeTextView mQuarterlyPrice;
    @BindView(R.id.atv_sub2_q_day)
    AppCompatTextView mQuarterDay;
    @BindView(R.id.cl_sub2_yearly)
    ConstraintLayout mClYearly;
    @BindView(R.id.mtv_sub2_y_price)
    MarqueeTextView mYearlyPrice;
    @BindView(R.id.atv_sub2_y_day)
    AppCompatTextView mYearlyDay;
    @BindView(R.id.cl_sub2_lifetime)
    ConstraintLayout mClLifetime;
    @BindView(R.id.atv_sub2_l_intro)
    AppCompatTextView mLifetimeIntro;
    @BindView(R.id.mtv_sub2_l_price)
    MarqueeTextView mLifetimePrice;
    @BindView(R.id.atv_sub2_l_day)
    AppCompatTextView mLifetimeDay;
    @BindView(R.id.v_sub2_year_line)
    View mYearLine;
    @BindView(R.id.v_sub2_quarterly_line)
    View mQuarterlyLine;
    @BindView(R.id.v_sub2_lifetime_line)
    View mLifetimeLine;

    /**
     * The values are 1 for yearly, 2 for quarterly and 3 for lifetime. The buy click switches on
     * them, and any other value makes it do nothing.
     */
    public int selectedPlan = 1;

    /**
     * Each token is empty until the matching load method runs, and purchase refuses an empty
     * token.
     */
    public String quarterlyToken = "";
    public String yearlyToken = "";
    public String lifetimeToken = "";

    public SubscriptionProduct quarterlyProduct;
    public SubscriptionProduct yearlyProduct;
    public SubscriptionProduct lifetimeProduct;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_two);
        ButterKnife.bind(this);
        BillingManager.init();
        BillingManager.queryProducts(this, new OwnerCallback(this, 5));

        BillingManager.init();
        SyncCallback callback = new SyncCallback(this, 2);
        ArrayList<String> idList = new ArrayList<>();
        // lifecycleScope is cancelled when the activity is destroyed, so the sync coroutine
        // launched below never outlives this screen.
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);
        Intrinsics.checkNotNullExpressionValue(lifecycleScope, StringCodec.decode(new byte[]{}, new byte[]{}));
        StringCodec.decode(new byte[]{}, new byte[]{});
        StringCodec.decode(new byte[]{}, new byte[]{});
        CoroutineContext mainContext = Dispatchers.getMain();
        // Sync purchases on the main dispatcher combined with the billing context
        BuildersKt.launch(lifecycleScope, mainContext.plus(BillingHelper.Holder.instance.coroutineContext()), CoroutineStart.DEFAULT, new PurchaseSyncBlock(idList, callback, null));

        // The yearly plan starts selected: its divider line is hidden, its card is marked selected
        // and its price is enlarged to 18 sp. The other cards keep their layout defaults.
        // selectQuarterly and selectLifetime follow the same pattern and use 16 sp for unselected
        // prices.
        selectedPlan = 1;
        mYearLine.setVisibility(View.GONE);
        mClYearly.setSelected(true);
        mYearlyPrice.setTextSize(18);

        mClYearly.setOnClickListener(new com.ixsavo.control.tv.samsung.smartthings.ui.activity.ActivityClickListener(this, 1));
        mClQuarterly.setOnClickListener(new ActionClickListener(this, 3));
        mClLifetime.setOnClickListener(new ActivityClickListener(this, 2));

        Analytics.logEvent("premium_display");

        // Only the "setting" and "remote_top_right" origins are logged. Unlike SubOneActivity, the
        // origin does not change where close leads.
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("bundle");
        if (bundle != null) {
            String from = bundle.getString("is_start_from", "");
            switch (from) {
                case "setting":
                    Analytics.logEvent("setting");
                    break;
                case "remote_top_right":
                    Analytics.logEvent("remote_top_right");
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick({R.id.aiv_sub2_close, R.id.atv_sub2_btn, R.id.atv_sub2_restore})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.aiv_sub2_close:
                Analytics.logEvent("premium_btn_click", "close");
                finish();
                break;
            case R.id.atv_sub2_btn:
                // Each case passes the chosen plan's product and token to purchase, which has no
                // effect if that plan has not loaded yet. Plan 1 is logged as "3_day_subscribe"
                // and buys the yearly product.
                switch (selectedPlan) {
                    case 1:
                        Analytics.logEvent("premium_btn_click", "3_day_subscribe");
                        purchase(yearlyProduct, yearlyToken);
                        break;
                    case 2:
                        Analytics.logEvent("premium_btn_click", "quartly_subscribe");
                        purchase(quarterlyProduct, quarterlyToken);
                        break;
                    case 3:
                        Analytics.logEvent("premium_btn_click", "lifetime_subscribe");
                        purchase(lifetimeProduct, lifetimeToken);
                        break;
                    default:
                        break;
                }
                break;
            case R.id.atv_sub2_restore:
                Analytics.logEvent("premium_btn_click", "restore");
                BillingManager.init();
                // The toast reflects BaseActivity.isVip() as read right after restorePurchases
                // returns.
                BillingHelper.Holder.instance.restorePurchases();
                if (BaseActivity.isVip()) {
                    showToast(getString(R.string.sub_restore_successfully));
                } else {
                    showToast(getString(R.string.sub_restore_no_vip));
                }
                break;
            default:
                break;
        }
    }

    /**
     * The body is empty and does not call super, so back never closes this screen; only the close
     * button finishes it.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Moves the selected styling to the quarterly card and resets the yearly and lifetime cards,
     * so exactly one card looks selected afterwards. Setting selectedPlan to 2 makes the buy
     * button purchase the quarterly product.
     */
    public static void selectQuarterly(SubTwoActivity activity) {
        activity.selectedPlan = 2;
        activity.mQuarterlyLine.setVisibility(View.GONE);
        activity.mClQuarterly.setSelected(true);
        activity.mQuarterIntro.setSelected(true);
        activity.mQuarterlyPrice.setTextSize(18);
        activity.mYearLine.setVisibility(View.VISIBLE);
        activity.mClYearly.setSelected(false);
        activity.mYearlyPrice.setTextSize(16);
        activity.mLifetimeLine.setVisibility(View.VISIBLE);
        activity.mClLifetime.setSelected(false);
        activity.mLifetimeIntro.setSelected(false);
        activity.mLifetimePrice.setTextSize(16);
    }

    /**
     * Works like selectQuarterly for the lifetime card: it sets selectedPlan to 3 and unselects
     * the quarterly and yearly cards.
     */
    public static void selectLifetime(SubTwoActivity activity) {
        activity.selectedPlan = 3;
        activity.mLifetimeLine.setVisibility(View.GONE);
        activity.mClLifetime.setSelected(true);
        activity.mLifetimeIntro.setSelected(true);
        activity.mLifetimePrice.setTextSize(18);
        activity.mQuarterlyLine.setVisibility(View.VISIBLE);
        activity.mClQuarterly.setSelected(false);
        activity.mQuarterIntro.setSelected(false);
        activity.mQuarterlyPrice.setTextSize(16);
        activity.mYearLine.setVisibility(View.VISIBLE);
        activity.mClYearly.setSelected(false);
        activity.mYearlyPrice.setTextSize(16);
    }

    /**
     * Matches the product id against MyApplication.subscriptionIds, which must hold at least two
     * entries, and ignores any other id. A null priceMap still stores the product but leaves its
     * token empty, so it cannot be bought.
     */
    public static void onSubscriptionProductLoaded(SubTwoActivity activity, SubscriptionProduct subscriptionProduct) {
        List<String> subList = MyApplication.subscriptionIds;
        // Index 0 is the quarterly plan, index 1 the yearly plan
        if (subList.get(0).equals(subscriptionProduct.productId)) {
            activity.quarterlyProduct = subscriptionProduct;
            Map<String, List<ProductPrice>> productPrice = subscriptionProduct.priceMap;
            if (productPrice != null) {

                // Each price sets the label and a per-day figure from priceMicros. For example,
                // 5,990,000 micros is 5.99, which over 90 days is about 0.06656 and is formatted
                // to three decimal places as 0.067. With several entries or prices, the last ones
                // iterated win for both the token and the labels.
                for (Map.Entry<String, List<ProductPrice>> entry : productPrice.entrySet()) {
                    activity.quarterlyToken = entry.getKey();
                    List<ProductPrice> prices = entry.getValue();
                    for (ProductPrice price : prices) {
                        activity.mQuarterlyPrice.setText(price.formattedPrice);
                        float priceValue = price.priceMicros / 1000000f;
                        float dayPrice = priceValue / (30 * 3f);
                        DecimalFormat decimalFormat = new DecimalFormat("0.000");
                        String day = decimalFormat.format(dayPrice);
                        String dayText = price.currencyCode + " " + day + "/" + activity.getString(R.string._day);
                        activity.mQuarterDay.setText(dayText);
                    }
                }
            }

        } else if (subList.get(1).equals(subscriptionProduct.productId)) {
            activity.yearlyProduct = subscriptionProduct;
            Map<String, List<ProductPrice>> productPrice = subscriptionProduct.priceMap;
            if (productPrice != null) {
                for (Map.Entry<String, List<ProductPrice>> entry : productPrice.entrySet()) {
                    activity.yearlyToken = entry.getKey();
                    List<ProductPrice> prices = entry.getValue();
                    for (ProductPrice price : prices) {
                        activity.mYearlyPrice.setText(price.formattedPrice);
                        float priceValue = price.priceMicros / 1000000f;
                        // The yearly price is spread over 365 days. For example, 19,990,000 micros
                        // is 19.99, which divided by 365 is about 0.05477 and is shown as the
                        // currency code, "0.055" and the per-day string.
                        float dayPrice = priceValue / 365f;
                        DecimalFormat decimalFormat = new DecimalFormat("0.000");
                        String day = decimalFormat.format(dayPrice);
                        String dayText = price.currencyCode + " " + day + "/" + activity.getString(R.string._day);
                        activity.mYearlyDay.setText(dayText);
                    }
                }
            }

        }
    }

    /**
     * Unlike onSubscriptionProductLoaded, this checks no id, so any product it receives becomes
     * the lifetime plan. lifetimeToken is set from the last key of the price map.
     */
    public static void onLifetimeProductLoaded(SubTwoActivity activity, SubscriptionProduct subscriptionProduct) {
        activity.lifetimeProduct = subscriptionProduct;
        Map<String, List<ProductPrice>> productPrice = subscriptionProduct.priceMap;
        if (productPrice != null) {

            for (Map.Entry<String, List<ProductPrice>> entry : productPrice.entrySet()) {
                activity.lifetimeToken = entry.getKey();
                List<ProductPrice> prices = entry.getValue();
                for (ProductPrice price : prices) {
                    activity.mLifetimePrice.setText(price.formattedPrice);
                    float priceValue = price.priceMicros / 1000000f;
                    // The lifetime price is spread over 730 days. For example, 29.99 gives about
                    // 0.04108, shown as 0.041.
                    float dayPrice = priceValue / 730f;
                    DecimalFormat decimalFormat = new DecimalFormat("0.000");
                    String day = decimalFormat.format(dayPrice);
                    String dayText = price.currencyCode + " " + day + "/" + activity.getString(R.string._day);
                    activity.mLifetimeDay.setText(dayText);
                }
            }
        }

    }

    /**
     * Launches billing only when the product has a non-empty id and the token is non-empty;
     * otherwise it returns with no feedback.
     */
    public void purchase(SubscriptionProduct product, String token) {
        if (product != null && !TextUtils.isEmpty(product.productId)) {
            if (!TextUtils.isEmpty(token)) {
                BillingManager.init();
                BillingManager.launchPurchase(this, product.productId, token, new PurchaseCallback() {
                    @Override
                    public void onLaunchError(@NonNull String description) {

                    }

                    @Override
                    public void onPurchasesUpdatedStart() {

                    }

                    @Override
                    public void onPurchasesUpdatedEnd(boolean success, Purchase purchase) {
                        // On success vipActive is set before the toast. Either way a PurchaseEvent
                        // is posted on the default EventBus, so subscribers can refresh after any
                        // purchase result.
                        if (success) {
                            BaseActivity.vipActive = true;
                            showToast(getString(R.string.subscribe_success));
                        } else {
                            showToast(getString(R.string.subscribe_failed));
                        }
                        EventBus.getDefault().post(new PurchaseEvent());
                    }
                });
            }
        }
    }

}
