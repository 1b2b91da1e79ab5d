/*
 * Runs one multi-step phone form whose step comes from the pagerType extra. Step 1 asks for a
 * phone number, steps 2 and 0 (the default) ask for an SMS code, and step 3 asks for a new
 * password. onCreate sets the title, hint, length limit, input type and visible controls for that
 * step and attaches the step's click listeners. launch opens another step with the
 * MobileStatusInfo carried along. sendVerifyCode issues the SMS request, and ResendCountDownTimer
 * drives the resend button's 60-second lockout.
 */
package net.garrinix.cuthome.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.config.ApiUrls;
import app.ui.listener.AccountCancelListener;
import app.ui.listener.MobilePhoneCloseListener;
import app.ui.listener.MobilePhoneCodeCallback;
import app.ui.listener.MobilePhoneSubmitListener;
import app.ui.listener.MobileUnbindClickListener;
import app.ui.listener.PasswordVisibilityClickListener;
import app.ui.listener.UnregisterCodeClickListener;
import app.ui.listener.UnregisterSendCodeClickListener;
import app.ui.listener.UnregisterSubmitListener;

import com.lzy.okgo.request.base.Request;

import net.garrinix.cuthome.R;

import net.garrinix.cuthome.base.BaseActivity;
import net.garrinix.cuthome.bean.MobileStatusInfo;
import net.garrinix.cuthome.common.MsgEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MobilePhoneUnregisterActivity extends BaseActivity
{
    public MobileStatusInfo statusInfo;
    /**
     * Fallback for both int extras; pagerType 0 and any unmatched value take the default branch.
     */
    public static final int defaultMode = 0;
    /**
     * moduleType is read from the intent, but launch does not put it, so it is 0 for screens
     * opened through launch.
     */
    public int pagerType, moduleType;
    public TextView titleText, sendCodeButton, nextButton, fieldLabel, descText, passwordRuleLabel;
    public EditText inputEdit;
    public ImageView backButton, passwordToggle;
    /**
     * Resend lockout for sendCodeButton; created in onCreate and cancelled in onDestroy.
     */
    public ResendCountDownTimer sendCodeTimer;

    /**
     * Starts a new instance from an existing one, putting the step in pagerType and statusInfo as
     * the mobileStatusInfo extra that onCreate reads back with getParcelableExtra.
     */
    public static void launch(MobilePhoneUnregisterActivity from, int type, MobileStatusInfo statusInfo) {
        Intent intent = new Intent(from, MobilePhoneUnregisterActivity.class);
        intent.putExtra("pagerType", type);
        intent.putExtra("mobileStatusInfo", statusInfo);
        from.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MsgEvent msgEvent) { }
    @Override
    public void handleMessage(Message msg) { }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_unregister);

        // Without an intent, pagerType stays 0 and statusInfo stays null, so the default branch
        // runs.
        Intent intent = getIntent();
        if (intent != null) {
            pagerType = intent.getIntExtra("pagerType", defaultMode);
            moduleType = intent.getIntExtra("moduleType", defaultMode);
            statusInfo = intent.getParcelableExtra("mobileStatusInfo");
        }

        titleText = findViewById(R.id.top_bar_title);
        backButton = findViewById(R.id.top_back);
        backButton.setOnClickListener(new MobilePhoneCloseListener(this));

        fieldLabel = findViewById(R.id.phone_field_label);
        descText = findViewById(R.id.phone_bind_desc_text);
        inputEdit = findViewById(R.id.phone_num_content);
        sendCodeButton = findViewById(R.id.get_auth_code);
        passwordToggle = findViewById(R.id.password_icon);
        nextButton = findViewById(R.id.phone_next_button);
        passwordRuleLabel = findViewById(R.id.password_rule_label);

        // 60 000 ms in total at 1 000 ms ticks; it is built here but not started, so the button
        // keeps its layout state until start is called.
        sendCodeTimer = new ResendCountDownTimer(60 * 1000, 1000);

        // Each branch sets hint, filter, input type and the visibility of sendCodeButton and
        // passwordToggle itself; passwordRuleLabel is made visible only in step 3 and otherwise
        // keeps its layout visibility.
        switch (pagerType) {
            case 1:
                // 输入手机号
                titleText.setText("输入手机号");
                fieldLabel.setText("手机号");
                inputEdit.setHint("请输入手机号");
                // Caps the phone field at 20 characters and brings up a numeric keyboard.
                inputEdit.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(20) });
                inputEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                sendCodeButton.setVisibility(View.GONE);
                passwordToggle.setVisibility(View.GONE);
                descText.setText("填写账号关联的手机号");
                nextButton.setText("下一步");

                nextButton.setOnClickListener(new MobilePhoneSubmitListener(this));
                break;

            case 2:
                titleText.setText("手机号验证");
                fieldLabel.setText("验证码");
                inputEdit.setHint("请输入短信验证码");
                // Code entry allows up to 10 characters.
                inputEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(10) });
                inputEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                sendCodeButton.setVisibility(View.VISIBLE);
                passwordToggle.setVisibility(View.GONE);
                descText.setText("向账号绑定的手机号发送验证码");
                nextButton.setText("下一步");

                nextButton.setOnClickListener(new UnregisterCodeClickListener(this));
                sendCodeButton.setOnClickListener(new UnregisterSendCodeClickListener(this));
                break;

            case 3:
                // 设置登录密码
                titleText.setText("设置登录密码");
                fieldLabel.setText("新密码");
                inputEdit.setHint("输入您要设置和修改的密码");
                inputEdit.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(20) });
                // Text class combined with the password variation masks what is typed; the length
                // filter caps entry at 20 characters.
                inputEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                sendCodeButton.setVisibility(View.GONE);
                passwordToggle.setVisibility(View.VISIBLE);
                passwordRuleLabel.setVisibility(View.VISIBLE);
                descText.setText("密码6-16位，且须包含字母、数字、符号两种组合");
                nextButton.setText("完成");

                passwordToggle.setOnClickListener(new PasswordVisibilityClickListener(this));
                nextButton.setOnClickListener(new UnregisterSubmitListener(this));
                break;

            // Shares the code-entry layout of step 2 but submits through AccountCancelListener,
            // sends codes through MobileUnbindClickListener and labels the button differently.
            case 0:
            default:
                titleText.setText("手机号验证");
                fieldLabel.setText("验证码");
                inputEdit.setHint("请输入短信验证码");
                inputEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(10) });
                inputEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                sendCodeButton.setVisibility(View.VISIBLE);
                passwordToggle.setVisibility(View.GONE);
                descText.setText("向账号绑定的手机号发送验证码");
                nextButton.setText("提交申请");

                nextButton.setOnClickListener(new AccountCancelListener(this));
                sendCodeButton.setOnClickListener(new MobileUnbindClickListener(this));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The inner timer holds this activity, so cancelling stops further ticks from writing to
        // sendCodeButton after destroy.
        if (sendCodeTimer != null) {
            sendCodeTimer.cancel();
        }
    }

    /**
     * Sends a GET to the SMS URL with mobile set to mobileStr; MobilePhoneCodeCallback handles the
     * reply and is given the activity passed in.
     */
    public static void sendVerifyCode(MobilePhoneUnregisterActivity from, String mobileStr) {
        // 异步请求
        String resourceUrl = ApiUrls.getSendSmsUrl();
        Request request = new com.lzy.okgo.request.GetRequest<>(resourceUrl);
        request.params("mobile", mobileStr);

        MobilePhoneCodeCallback callback = new MobilePhoneCodeCallback(from);
        request.execute(callback);
    }

    /**
     * Inner class tied to sendCodeButton: onTick keeps the button disabled and shows the seconds
     * left, and onFinish re-enables it with the retry label.
     */
    public class ResendCountDownTimer extends CountDownTimer {
        public ResendCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            sendCodeButton.setText("重新获取");
            sendCodeButton.setEnabled(true);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {
            sendCodeButton.setEnabled(false);
            // Integer division floors the remaining time: 59 400 ms left shows (59).
            sendCodeButton.setText("(" + (millisUntilFinished / 1000) + ")重新获取");
        }
    }
}
