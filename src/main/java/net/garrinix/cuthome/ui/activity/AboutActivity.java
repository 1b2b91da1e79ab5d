/*
 * Shows the about screen: it hides the shared title bar text, lets the back button close the
 * screen through a listener, and shows the app's version name. It also shows an account line and
 * an email line, each formatted into a string resource. The account number defaults to a fixed
 * value and is replaced by the config's number when that is non-empty. The handler and EventBus
 * hooks are left empty.
 */
package net.garrinix.cuthome.ui.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.promo.AppUtils;
import app.ui.listener.AboutCopyEmailListener;
import app.ui.listener.AboutDouyinClickListener;
import app.ui.listener.AboutFinishListener;
import app.util2.MiscUtils;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.base.BaseActivity;
import net.garrinix.cuthome.bean.ConfigBean;
import net.garrinix.cuthome.common.MsgEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 关于界面
 */
public class AboutActivity extends BaseActivity {
	//视图
	public ImageView backBtn;
	public TextView titleT;
	public TextView douyinNumberT, emailT;
	public TextView versionT;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		titleT = findViewById(R.id.activity_title_name_t);
		titleT.setVisibility(View.GONE);
		//返回
		backBtn = findViewById(R.id.return_img_btn);
		backBtn.setOnClickListener(new AboutFinishListener(this));
		//版本信息
		versionT = findViewById(R.id.app_version_t);
		String versionName = MiscUtils.getVersionName();
		versionT.setText(versionName);
		//抖音号&邮箱号
		douyinNumberT = findViewById(R.id.douyin_number_t);
		String douyinNoStr = "ACCOUNT01";
		String douyinUidStr = null;
		// When AppUtils.config is null, the default number stays and the number text gets no click
		// listener.
		ConfigBean config = AppUtils.config;
		if (config != null) {
			String str = config.getDouyin_number();
			if (str != null && !str.isEmpty()) {
				douyinNoStr = str;
				// The uid is read only when a configured number exists. The click listener is
				// attached only when that uid is non-empty as well.
				str = config.getDouyin_uid();
				if (str != null && !str.isEmpty())
					douyinUidStr = str;
			}
			if (douyinUidStr != null) {
				douyinNumberT.setOnClickListener(
					new AboutDouyinClickListener(this, douyinUidStr)
				);
			}
		}
		// The resource string is a format pattern; the account number fills its placeholder.
		douyinNumberT.setText(String.format(this.getResources().getString(R.string.douyin_number_str), douyinNoStr));

		String emailStr = "contact@mail.example";
		emailT = findViewById(R.id.email_t);
		emailT.setText(String.format(this.getResources().getString(R.string.email_address_str), emailStr));
		emailT.setOnClickListener(new AboutCopyEmailListener(this));
	}

	/**
	 * The base class hooks are overridden as no-ops. This screen does not react to handler
	 * messages or bus events.
	 */
	@Override
	public void handleMessage(Message msg) {
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(MsgEvent event) {
	}
}
