/*
 * Runs the settings screen. ButterKnife binds the views in onCreateView, and each bound view gets
 * its own debouncing listener that calls click. click switches on the view id to open
 * SubTwoActivity, compose a feedback email, share a store link, show the privacy dialog or open a
 * store search. Every branch checks isAdded first, because requireContext and requireActivity
 * throw once the fragment is detached. The Unbinder saved in onCreateView must be released in
 * onDestroyView. A display event is logged both when the view is first created and whenever a
 * hidden fragment is shown again.
 */
package com.ixsavo.control.tv.samsung.smartthings.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixsavo.control.tv.samsung.smartthings.R;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.SubTwoActivity;

import util.BundleUtils;

import privacy.PrivacyContent;
import privacy.PrivacyNegativeListener;
import privacy.PrivacyPositiveListener;

import analytics.Analytics;

import v1.BaseDialog;

@SuppressLint("NonConstantResourceId")
public class SettingsFragment extends BaseFragment {

    /**
     * Set in onCreateView and released in onDestroyView; it clears the bound field and the five
     * click listeners.
     */
    public Unbinder unbinder;

    @BindView(R.id.text_setting_1)
    TextView mHelpFeedback;

    /**
     * Every listed id must exist in fragment_setting, because the binding looks each one up with
     * findRequiredView and throws if one is missing.
     */
    @OnClick({R.id.aiv_setting_sub_bg, R.id.text_setting_feedback, R.id.text_setting_share, R.id.text_setting_privacy, R.id.text_setting_more})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.aiv_setting_sub_bg:
                if (isAdded()) {
                    // The origin marker travels inside a nested Bundle under the "bundle" extra,
                    // so the receiving activity must read that extra before it can get
                    // "is_start_from".
                    Bundle bundle = BundleUtils.of("is_start_from", "setting");
                    Intent intent = new Intent(requireContext(), SubTwoActivity.class);
                    intent.putExtra("bundle", bundle);
                    requireContext().startActivity(intent);
                }
                break;
            case R.id.text_setting_feedback:
                if (isAdded()) {
                    Context context = requireContext();
                    String appPackageName = requireActivity().getPackageName();
                    // ACTION_SENDTO with a bare mailto: URI limits the chooser to apps that handle
                    // email, rather than any app that shares text.
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                    emailIntent.setData(Uri.parse("mailto:"));
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
                    PackageInfo info = null;
                    try {
                        // Read only for versionCode in the subject; a lookup failure is printed
                        // and execution carries on.
                        info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The subject is the label, the package name and ",version:" plus versionCode,
                    // with no spaces around the comma.
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "ExampleDev: " + appPackageName + ",version:" + info.versionCode);
                    // The body starts with the device model and SDK level joined by an underscore,
                    // for example "MODEL_33", then a CRLF and a prompt line for the user.
                    String textBody = Build.MODEL + "_" + Build.VERSION.SDK_INT + "\r\nMy Feedback:";
                    emailIntent.putExtra(Intent.EXTRA_TEXT, textBody);
                    try {
                        context.startActivity(emailIntent);
                    } catch (Exception e) {
                        // startActivity throws when no app handles the mailto intent, and the user
                        // then sees this toast instead of a crash.
                        Toast.makeText(context, R.string.usoul_string_email_not_install, Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case R.id.text_setting_share:
                if (isAdded()) {
                    final Context context = requireContext();
                    String msg = getString(R.string.share_msg);
                    try {
                        Intent sendIntent = new Intent(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        // The subject is the app's display label from the manifest, loaded through
                        // the PackageManager.
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, context.getApplicationInfo().loadLabel(context.getPackageManager()));
                        sendIntent.putExtra(
                                Intent.EXTRA_TEXT,
                                msg + "\n\n" + "https://play.google.com/store/apps/details?id=" + context.getPackageName() + " \n\n");
                        // createChooser always shows the picker, even when a default share app
                        // exists; any failure is only printed.
                        context.startActivity(Intent.createChooser(sendIntent, "Share to"));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                break;
            case R.id.text_setting_privacy:
                if (isAdded()) {
                    Context context = requireContext();
                    PrivacyContent privacyContent = new PrivacyContent(context);
                    BaseDialog.DialogBuilder builder = new BaseDialog.DialogBuilder(context);
                    builder.setContent(privacyContent);
                    builder.setButtonText(R.string.usoul_string_close);
                    builder.positiveListener = new PrivacyPositiveListener(privacyContent);
                    builder.negativeListener = new PrivacyNegativeListener(privacyContent);
                    // Back press and outside taps cannot dismiss the dialog, so only the close
                    // button, handled by the two listeners, ends it.
                    builder.cancelable = false;
                    builder.canceledOnTouchOutside = false;
                    // The dialog is built first so that messageView and getWindow are ready to
                    // restyle before show.
                    BaseDialog dialog = new BaseDialog(builder);
                    dialog.messageView.setTextColor(Color.BLACK);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                    // Without an activity context the dialog needs a system window type
                    if (!(context instanceof Activity)) {
                        // From API 26 on, TYPE_APPLICATION_OVERLAY is the allowed overlay type and
                        // TYPE_SYSTEM_ALERT is for older releases.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                        } else {
                            dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                        }
                    }
                    dialog.show();
                }
                break;
            case R.id.text_setting_more:
                if (isAdded()) {
                    Context context = requireContext();
                    try {
                        // The market: scheme resolves only when a store app is installed.
                        Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:ExampleDev"));
                        context.startActivity(marketIntent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(context, R.string.install_google_play, Toast.LENGTH_LONG).show();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = LayoutInflater.from(inflater.getContext()).inflate(R.layout.fragment_setting, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public final void onDestroyView() {
        // Must run before super and only once per view, since a second unbind throws "Bindings
        // already cleared."
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fires only on show/hide transitions; the first display is counted in onViewCreated
        // instead.
        if (!hidden) {
            Analytics.logEvent("setting_display");
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Joins the two string resources with an ampersand, for example "Help" and "Feedback" give
        // "Help&Feedback".
        mHelpFeedback.setText(getString(R.string.help) + '&' + getString(R.string.feedback));
        Analytics.logEvent("setting_display");
    }
}
