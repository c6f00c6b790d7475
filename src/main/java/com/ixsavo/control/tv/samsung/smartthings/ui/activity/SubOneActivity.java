/*
 * Shows a single yearly-subscription offer, starts a billing product query when created, and
 * records which screen opened it. The query result reaches showYearlyProduct, which stores the
 * yearly product and its offer token and replaces the price text. The buy click launches a
 * purchase only after both values are set. Close and continue either finish the screen or, when it
 * was opened from the splash or device flow, move on to one of two remote screens.
 */
package com.ixsavo.control.tv.samsung.smartthings.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import analytics.Analytics;

import billing.BillingManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixsavo.control.tv.samsung.smartthings.MyApplication;
import com.ixsavo.control.tv.samsung.smartthings.R;
import com.ixsavo.control.tv.samsung.smartthings.ui.diy.MarqueeTextView;

import device.PrefsUtils;

import java.util.List;
import java.util.Map;

import listener.PurchaseListener;

import loader.LoadCallback;

import products.ProductPrice;
import products.SubscriptionProduct;

import subscribe.SubscribeCallback;

@SuppressLint("NonConstantResourceId")
public class SubOneActivity extends BaseActivity implements PurchaseListener {


    @BindView(R.id.mtv_sub1_btn_intro)
    MarqueeTextView mYearIntro;
    @BindView(R.id.aiv_sub1_close)
    AppCompatImageView mClose;

    /**
     * Only showYearlyProduct sets this, and only for a product whose id matches index 1 of
     * MyApplication.subscriptionIds. While it is null the buy click does nothing.
     */
    public SubscriptionProduct yearlyProduct;

    public String offerToken = "";

    /**
     * Both flags default to false, so a missing or unknown origin makes close and continue simply
     * finish the screen.
     */
    public boolean startFromDevice = false;
    public boolean startFromSplash = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_one);
        ButterKnife.bind(this);
        // This fixed text shows until showYearlyProduct overwrites it with the store's formatted
        // price.
        mYearIntro.setText("$" + "19.99" + " " + getString(R.string._per_yearly));

        BillingManager.init();
        BillingManager.queryProducts(this, new LoadCallback(this));

        Analytics.logEvent("premium_display");

        Intent intent = getIntent();
        // The origin is read from key "is_start_from" inside a nested Bundle extra named "bundle",
        // not from the Intent directly. A missing bundle leaves both flags false.
        Bundle bundle = intent.getBundleExtra("bundle");
        if (bundle != null) {
            String from = bundle.getString("is_start_from", "");
            switch (from) {
                case "channel":
                    Analytics.logEvent("channel");
                    startFromDevice = false;
                    startFromSplash = false;
                    break;
                case "keyboard":
                    Analytics.logEvent("keyboard");
                    startFromDevice = false;
                    startFromSplash = false;
                    break;
                case "touchpad":
                    Analytics.logEvent("touchpad");
                    startFromDevice = false;
                    startFromSplash = false;
                    break;
                // "StartActivity" and "device" both log "splash" and both mark the splash path.
                // Only "device" also sets startFromDevice, which is later forwarded to the next
                // screen.
                case "StartActivity":
                    Analytics.logEvent("splash");
                    startFromDevice = false;
                    startFromSplash = true;
                    break;
                case "device":
                    Analytics.logEvent("splash");
                    startFromDevice = true;
                    startFromSplash = true;
                    break;
                default:
                    break;
            }
        }

    }

    @OnClick({R.id.aiv_sub1_btn, R.id.atv_sub1_continue, R.id.aiv_sub1_close})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.aiv_sub1_btn:
                Analytics.logEvent("splash_premium_btn_click", "subscribe yearly");
                // Both guards pass only after showYearlyProduct has received a product with at
                // least one price entry. Before that, the tap is logged and otherwise ignored.
                if (yearlyProduct != null && !TextUtils.isEmpty(yearlyProduct.productId)) {
                    if (!TextUtils.isEmpty(offerToken)) {
                        BillingManager.init();
                        BillingManager.launchPurchase(this, yearlyProduct.productId, offerToken, new SubscribeCallback(this));
                    }
                }
                break;
            case R.id.atv_sub1_continue:
            case R.id.aiv_sub1_close:
                if (view.getId() == R.id.aiv_sub1_close) {
                    Analytics.logEvent("splash_premium_btn_click", "close");
                } else {
                    Analytics.logEvent("splash_premium_btn_click", "continue_limited_version");
                }
                // From the splash flow there is no screen to return to, so the user is forwarded.
                // The target is IrRemoteActivity if the stored "last_use_remote_is_ir" preference
                // is true (default false), otherwise MainActivity, and startFromDevice is passed
                // as "is_start_from_device".
                if (startFromSplash) {
                    boolean isIr = PrefsUtils.getBooleanPref(this, "last_use_remote_is_ir", false);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("is_start_from_device", startFromDevice);
                    if (isIr) {
                        startActivityWithBundle(IrRemoteActivity.class, bundle, true);
                    } else {
                        startActivityWithBundle(MainActivity.class, bundle, true);
                    }
                } else {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The body is empty and does not call super, so back never closes this screen; only close and
     * continue leave it.
     */
    @Override
    public void onBackPressed() {
    }

    public static void showYearlyProduct(SubOneActivity activity, SubscriptionProduct product) {
        // Index 1 of the subscription ids is the yearly plan
        if (MyApplication.subscriptionIds.get(1).equals(product.productId)) {
            activity.yearlyProduct = product;
            Map<String, List<ProductPrice>> productPrice = product.priceMap;
            if (productPrice != null) {
                // Each entry key becomes the offer token and each price overwrites the label, so
                // the last entry and price iterated win. For example, one entry "tokenA" with one
                // price "$19.99" leaves offerToken as "tokenA" and the text as "$19.99" followed
                // by the per-year string.
                for (Map.Entry<String, List<ProductPrice>> entry : productPrice.entrySet()) {
                    activity.offerToken = entry.getKey();
                    List<ProductPrice> prices = entry.getValue();
                    for (ProductPrice price : prices) {
                        activity.mYearIntro.setText(price.formattedPrice + " " + activity.getString(R.string._per_yearly));
                    }
                }
            }
        }
    }

}
