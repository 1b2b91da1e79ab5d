/*
 * Runs the consent step on the splash screen. When isAgreePrivacyPolicy is already true, it
 * requests phone state, storage and location permissions, and only when requestPermissions returns
 * true does it open GuideActivity and finish. Otherwise it builds the dialog text with two
 * clickable spans, handled by SplashAgreementListener and SplashPolicyListener. It then connects
 * the check box to ViewSelectedToggleListener and gives the agree and disagree buttons their
 * listeners, each of which receives the dialog.
 */
package app.ui.listener;

import android.Manifest;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import net.garrinix.cuthome.R;

import app.util.AppUtils;
import net.garrinix.cuthome.ui.activity.GuideActivity;
import net.garrinix.cuthome.ui.activity.SplashActivity;

public class SplashPrivacyRunnable implements Runnable {

    public final SplashActivity activity;

    public SplashPrivacyRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // 是否已同意隐私政策
        boolean isAgree = (Boolean) AppUtils.getPreference(activity, "isAgreePrivacyPolicy", false);
        if (isAgree) {
            // A false result leaves the splash screen as it is, with no dialog and no navigation
            // from here.
            if (AppUtils.requestPermissions(activity,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION)) {
                activity.startActivity(new Intent(activity, GuideActivity.class));
                activity.finish();
            }
        } else {
            final AlertDialog privacyDialog = AppUtils.showLoadingDialog(activity);
            final TextView privacyAgree = privacyDialog.findViewById(R.id.tv_privacy_policy_agree);
            final TextView privacyDisagree = privacyDialog.findViewById(R.id.tv_privacy_policy_disagree);
            CheckBox privacyCheck = privacyDialog.findViewById(R.id.cb_privacy);
            TextView privacyText = privacyDialog.findViewById(R.id.tv_privacy_html);

            // The highlight colour is what TextView paints behind a span while it is being
            // pressed.
            int highlight = activity.getResources().getColor(2131034184);
            privacyText.setHighlightColor(highlight);
            String userAgreeText = "\u5e76\u8bf7\u60a8\u5148\u9605\u8bfb" + activity.getResources().getString(R.string.app_name);
            String userAgreeUrl = "\u300a\u7528\u6237\u534f\u8bae\u300b";
            String privacyPolicyUrl = "\u300a\u9690\u79c1\u653f\u7b56\u300b";
            SpannableString spUserAgreeUrl = new SpannableString(userAgreeUrl);
            SpannableString spPrivacyPolicyUrl = new SpannableString(privacyPolicyUrl);
            SplashAgreementListener userAgreeClick = new SplashAgreementListener(activity);
            SplashPolicyListener privacyPolicyClick = new SplashPolicyListener(activity);
            // Each span covers its whole string, from 0 to its length. SPAN_INCLUSIVE_EXCLUSIVE
            // means text inserted at the start would join the span, but text added at the end
            // would not.
            spUserAgreeUrl.setSpan(userAgreeClick, 0, userAgreeUrl.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spPrivacyPolicyUrl.setSpan(privacyPolicyClick, 0, privacyPolicyUrl.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            // The pieces are appended in reading order: the lead-in with the app name, the first
            // linked span, a joining character, the second span, and then the closing sentence, so
            // changing the order changes the sentence shown.
            privacyText.append(userAgreeText);
            privacyText.append(spUserAgreeUrl);
            privacyText.append("\u548c");
            privacyText.append(spPrivacyPolicyUrl);
            privacyText.append("\uff0c\u540c\u610f\u5e76\u63a5\u53d7\u5168\u90e8\u6761\u6b3e\u540e\u5f00\u59cb\u4f7f\u7528\u6211\u4eec\u7684\u4ea7\u54c1\u548c\u670d\u52a1\u3002");
            // 记得添加这一句，否则超链接不起效
            privacyText.setMovementMethod(LinkMovementMethod.getInstance());

            privacyCheck.setOnCheckedChangeListener(new ViewSelectedToggleListener(activity, privacyAgree));

            // 同意隐私政策
            privacyAgree.setOnClickListener(new PrivacyAgreeClickListener(activity, privacyAgree, privacyDialog));
            // 不同意隐私政策
            privacyDisagree.setOnClickListener(new PrivacyDisagreeClickListener(activity, privacyDialog));
        }
    }
}
