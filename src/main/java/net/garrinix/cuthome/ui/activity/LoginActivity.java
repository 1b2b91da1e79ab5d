/*
 * Lets a user log in by phone number with either an SMS code or a password, then stores the
 * returned user and sets its token as a common request header. setLoginType reconfigures the
 * shared second input field and replaces the login button's click handler, so the mode applied
 * last decides which request a tap sends. requestCaptcha asks the server to send a code and, on
 * success, starts CaptchaCountDownTimer, which keeps the request button disabled for 60 seconds.
 * Both login paths check that the phone is non-empty and exactly 11 characters, and both attach
 * the JPush registration id as cid.
 */
package net.garrinix.cuthome.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.config.ApiUrls;
import app.ui.listener.LoginCloseListener;
import app.ui.listener.LoginEntryClickListener;
import app.ui.listener.LoginModeToggleListener;
import app.ui.listener.LoginResponseCallback;
import app.ui.listener.LoginSuccessCallback;
import app.ui.listener.OpenUnregisterListener;
import app.ui.listener.PhoneLoginClickListener;
import app.ui.listener.PhoneTextWatcher;
import app.util2.GsonHelper;
import app.util2.ToastUtils;
import app.util.AppUtils;
import support.outline.OutlineSupport;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.base.Request;

import cn.jpush.android.api.JPushInterface;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.base.BaseActivity;
import net.garrinix.cuthome.bean.ConfigBean;
import net.garrinix.cuthome.bean.UserInfo;
import net.garrinix.cuthome.bean.dao.UserInfoRealDao;
import net.garrinix.cuthome.bean.response.CommonResponse;
import net.garrinix.cuthome.common.MsgEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity {
    public static final int ZERO;
    public TextView titleText;
    public ImageView backIcon;
    public EditText phoneInput;
    public EditText inviteCodeInput;
    public EditText captchaInput;
    public TextView getCaptchaButton;
    public LinearLayout loginButton;
    public TextView switchLoginModeButton;
    public ImageView inputIcon;
    public TextView loginHintTitle;
    public ImageView logoImage;
    public TextView passwordLoginButton;
    public int loginType = 2;
    public CaptchaCountDownTimer captchaTimer;
    public String pendingTag;
    public boolean unusedFlag = true;

    static {
        ZERO = 0;
    }

    /**
     * Makes user the current user in App and replaces the stored user record by deleting before
     * inserting. It then posts event 105 and adds the user's token as an Authorization common
     * header, which OkGo attaches to later requests. After finishing, it opens
     * MobilePhoneUnregisterActivity with pagerType 3 and moduleType 1, but only while
     * App.isForeground is true.
     */
    public static void onLoginSuccess(LoginActivity activity, UserInfo user) {
        App.userInfo = user;
        UserInfoRealDao.getInstance().delete();
        UserInfoRealDao.getInstance().insert(user);
        activity.postEvent(105);
        OkGo.getInstance().getCommonHeaders().put("Authorization", user.getToken());
        ToastUtils.showShortToast(activity, "登录成功");
        activity.finish();
        if (App.isForeground) {
            Intent intent = new Intent(activity, MobilePhoneUnregisterActivity.class);
            intent.putExtra("pagerType", 3);
            intent.putExtra("moduleType", 1);
            activity.startActivity(intent);
        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast: empty phone, then a phone
     * length other than 11 (a 10-character entry is rejected), then an empty code, and finally an
     * empty invite code, which is checked only when App.isForeground is true.
     */
    public static void loginBySmsCode(LoginActivity activity) {
        String phone = OutlineSupport.textOf(activity.phoneInput);
        String captcha = OutlineSupport.textOf(activity.captchaInput);
        if (phone.isEmpty()) {
            ToastUtils.showShortToast(activity, "手机号不能为空");
        } else if (phone.length() != 11) {
            ToastUtils.showShortToast(activity, "手机号格式不正确");
        } else if (captcha.isEmpty()) {
            ToastUtils.showShortToast(activity, "验证码不能为空");
        } else {
            String inviteCode = "";
            if (App.isForeground) {
                inviteCode = OutlineSupport.textOf(activity.inviteCodeInput);
                if (inviteCode.isEmpty()) {
                    ToastUtils.showShortToast(activity, "邀请码不能为空");
                    return;
                }
            }

            activity.statusHelper.showLoading("登录中");
            String cid = JPushInterface.getRegistrationID(activity.getApplicationContext());
            // When no registration id is available, the loading indicator is dismissed and cid
            // becomes an empty string, but the request below is still sent with it.
            if (cid != null && !cid.isEmpty()) {
                OutlineSupport.concat("极光推送注册Id:", cid);
            } else {
                ToastUtils.showShortToast(activity, "cid获取失败");
                activity.statusHelper.dismiss();
                cid = "";
            }

            // The GET request goes to BASE_URL, "/v1/" and "login" joined together. inviteCode is
            // added only in the foreground case, where the check above has already ensured it is
            // non-empty.
            String url = OutlineSupport.appendAll(new StringBuilder(), ApiUrls.BASE_URL, "/v1/", "login");
            Request params = new com.lzy.okgo.request.GetRequest<>(url);
            params.params("mobile", phone);
            params.params("captcha", captcha);
            params.params("cid", cid);
            if (App.isForeground && !inviteCode.isEmpty()) {
                params.params("inviteCode", inviteCode);
            }

            params.execute(new LoginResponseCallback(activity));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_without_captcha);
        titleText = findViewById(R.id.title_text);
        backIcon = findViewById(R.id.icon_back);
        titleText.setText(getResources().getString(R.string.ATTR_BINDING_TEL));
        backIcon.setOnClickListener(new LoginCloseListener(this));

        LinearLayout phoneInputContainer = findViewById(R.id.login_phone_input_content);
        phoneInput = findViewById(R.id.login_phone_edit);
        inviteCodeInput = findViewById(R.id.login_invite_edit);
        captchaInput = findViewById(R.id.login_captcha_edit);
        getCaptchaButton = findViewById(R.id.login_get_captcha_button);
        switchLoginModeButton = findViewById(R.id.login_other_method);
        phoneInput.addTextChangedListener(new PhoneTextWatcher(this));

        // The phone number last saved under key_login_tel prefills the field, defaulting to an
        // empty string.
        String savedPhone = (String) AppUtils.getPreference(this, "key_login_tel", "");
        phoneInput.setText(savedPhone);

        inputIcon = findViewById(R.id.login_input_icon);
        loginHintTitle = findViewById(R.id.login_hint_title);
        loginButton = findViewById(R.id.login_button);
        logoImage = findViewById(R.id.login_logo_image);
        passwordLoginButton = findViewById(R.id.login_password_method);
        passwordLoginButton.setOnClickListener(new LoginModeToggleListener(this));

        // The logo keeps a 4.5:1 width-to-height ratio
        int logoHeight = AppUtils.dpToPx(28.0F);
        // For example, if dpToPx(28) returns 56 pixels, the width is Math.round(252.0) = 252.
        int logoWidth = Math.round(logoHeight * 4.5f);
        RelativeLayout.LayoutParams logoParams = new RelativeLayout.LayoutParams(logoWidth, logoHeight);
        // Rule 14 is RelativeLayout.CENTER_HORIZONTAL and rule 3 is BELOW, so the logo is centred
        // and placed under its container with a 24dp top margin.
        logoParams.addRule(14);
        logoParams.addRule(3, R.id.login_logo_image_container);
        logoParams.topMargin = AppUtils.dpToPx(24.0F);
        logoImage.setLayoutParams(logoParams);

        // The timer runs for 60000 ms with a tick every 1000 ms, so the captcha button counts down
        // once per second for a minute.
        captchaTimer = new CaptchaCountDownTimer(60000L, 1000L);
        // This handler is only a default, because setLoginType replaces the login button's
        // listener. It stays in effect only when setLoginType is not called below.
        loginButton.setOnClickListener(new LoginEntryClickListener(this));

        // Only version_type 1 shows the password option, and only then does a signin_type of "1"
        // from the promo config switch to password mode. With version_type 1 and any other
        // signin_type, or no config, setLoginType is not called and loginType keeps its initial 2.
        // Any other version_type applies SMS mode.
        int versionType = (Integer) AppUtils.getPreference(this, "version_type", 0);
        if (versionType == 1) {
            passwordLoginButton.setVisibility(View.VISIBLE);
            ConfigBean config = app.promo.AppUtils.config;
            if (config != null) {
                // This local loginType shadows the field, which is why the field is written
                // through this.
                String loginType = config.getSignin_type();
                if (loginType != null && !loginType.isEmpty() && loginType.equals("1")) {
                    this.loginType = 1;
                    setLoginType(1);
                }
            }
        } else {
            loginType = 2;
            setLoginType(2);
        }

        getCaptchaButton.setOnClickListener(new PhoneLoginClickListener(this));
        switchLoginModeButton.setOnClickListener(new OpenUnregisterListener(this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MsgEvent event) {}

    @Override
    public void handleMessage(Message message) {}

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from updating the captcha button after the activity is
        // destroyed.
        if (captchaTimer != null) {
            captchaTimer.cancel();
        }
    }

    // Type 1 is password login, any other value is SMS code login
    public final void setLoginType(int type) {
        // In password mode, input type 129 is text with the password variation, so characters are
        // masked, and up to 20 are allowed. Clearing the field drops whatever was typed for the
        // other mode.
        if (type == 1) {
            inputIcon.setImageResource(R.drawable.icon_unclose_eye);
            loginHintTitle.setText(getResources().getString(R.string.src_password_login));
            captchaInput.setHint(getResources().getString(R.string.ATTRS_REQUIRE_PASSWORD));
            captchaInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
            captchaInput.setInputType(129);
            captchaInput.setText("");
            getCaptchaButton.setVisibility(View.GONE);
            switchLoginModeButton.setVisibility(View.VISIBLE);
            loginButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String phone = OutlineSupport.textOf(phoneInput);
                    String password = OutlineSupport.textOf(captchaInput);
                    if (phone.isEmpty()) {
                        ToastUtils.showShortToast(LoginActivity.this, "手机号不能为空");
                    } else if (phone.length() != 11) {
                        ToastUtils.showShortToast(LoginActivity.this, "手机号格式不正确");
                    } else if (password.isEmpty()) {
                        ToastUtils.showShortToast(LoginActivity.this, "密码不能为空");
                    } else {
                        statusHelper.showLoading("登录中");
                        // App.isForeground is cleared before the request, so the invite-code rule
                        // in loginBySmsCode and the follow-up screen in onLoginSuccess stop
                        // applying while it stays false.
                        App.isForeground = false;
                        String cid = JPushInterface.getRegistrationID(getApplicationContext());
                        if (cid != null && !cid.isEmpty()) {
                            OutlineSupport.concat("极光推送注册Id:", cid);
                        } else {
                            ToastUtils.showShortToast(LoginActivity.this, "cid获取失败");
                            statusHelper.dismiss();
                            cid = "";
                        }

                        String url = OutlineSupport.appendAll(new StringBuilder(), ApiUrls.BASE_URL, "/v1/", "loginByPassword");
                        // Unlike the SMS path, this is a POST to loginByPassword, and the callback
                        // also receives the phone number.
                        Request params = new com.lzy.okgo.request.PostRequest<>(url);
                        params.params("mobile", phone);
                        params.params("password", password);
                        params.params("cid", cid);
                        params.execute(new LoginSuccessCallback(LoginActivity.this, phone));
                    }
                }
            });
        } else {
            // In SMS mode, input type 2 is the number class, limited to 4 digits. The code-request
            // button is shown and the other-method button is hidden.
            inputIcon.setImageResource(R.drawable.icon_close_eye);
            loginHintTitle.setText(getResources().getString(R.string.text_login_hint));
            captchaInput.setHint(getResources().getString(R.string.ATTR_TYPE_INPUT_CAPTHA));
            captchaInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
            captchaInput.setInputType(2);
            captchaInput.setText("");
            switchLoginModeButton.setVisibility(View.GONE);
            getCaptchaButton.setVisibility(View.VISIBLE);
            loginButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loginBySmsCode(LoginActivity.this);
                }
            });
        }
    }

    public final void requestCaptcha(String phone) {
        // Sends the phone number as a GET parameter to the SMS URL from ApiUrls. Every failure
        // path re-enables getCaptchaButton so another request can be made; only on success is the
        // button left to the timer.
        String url = ApiUrls.getSendSmsUrl();
        Request params = new com.lzy.okgo.request.GetRequest<>(url);
        params.params("mobile", phone);
        ((com.lzy.okgo.request.GetRequest) params).execute(new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
                ToastUtils.showShortToast(LoginActivity.this, "获取失败");
                getCaptchaButton.setEnabled(true);
            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                CommonResponse data = GsonHelper.fromJson(response.body(), CommonResponse.class);
                if (data != null) {
                    String message = data.getMsg();
                    // An error_code of 0 counts as success: the server message is shown if present
                    // and the countdown starts, which keeps the button disabled until it finishes.
                    if (data.getError_code() == 0) {
                        if (message != null && !message.isEmpty()) {
                            ToastUtils.showShortToast(LoginActivity.this, message);
                        }
                        if (captchaTimer != null) {
                            captchaTimer.start();
                        }
                        return;
                    }
                    if (message != null && !message.isEmpty()) {
                        ToastUtils.showLongToast(LoginActivity.this, message);
                    }
                    getCaptchaButton.setEnabled(true);
                } else {
                    getCaptchaButton.setEnabled(true);
                    ToastUtils.showShortToast(LoginActivity.this, "数据解析失败");
                }
            }
        });
    }

    /**
     * An inner class, so its callbacks can reach getCaptchaButton of the enclosing activity.
     */
    public class CaptchaCountDownTimer extends CountDownTimer {
        public CaptchaCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        @SuppressLint({"SetTextI18n"})
        public void onTick(long millisUntilFinished) {
            // Each tick disables the button and shows the whole seconds left. For example, 42500
            // ms remaining gives 42500 / 1000 = 42 and the text (42)重新获取.
            getCaptchaButton.setEnabled(false);
            getCaptchaButton.setText(OutlineSupport.newBuilder("(").append(millisUntilFinished / 1000L).append(")重新获取").toString());
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the button gets its retry label back and is enabled again.
            getCaptchaButton.setText("重新获取");
            getCaptchaButton.setEnabled(true);
        }
    }
}
