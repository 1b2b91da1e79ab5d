/*
 * Settings screen showing the cache size, account entries and logout. The cache size is worked out
 * off the main thread by SettingLoadTask on the CPU pool. handleMessage applies the results, and
 * clear-cache clicks are enabled only after a first size arrives. Entries tied to an account are
 * visible only when App.userInfo is set.
 */
package net.garrinix.cuthome.ui.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import app.base.ThreadPools;
import app.ui.listener.AccountUnregisterListener;
import app.ui.listener.ClearCacheClickListener;
import app.ui.listener.LogoutClickListener;
import app.ui.listener.SettingAboutListener;
import app.ui.listener.SettingFinishListener;
import app.ui.listener.SettingLoadTask;
import app.ui.listener.UnregisterClickListener;
import app.util2.ToastUtils;

import app.util.AppUtils;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.base.BaseActivity;
import net.garrinix.cuthome.common.MsgEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends BaseActivity {

    public ImageView backButton;
    public TextView titleText;

    public LinearLayout aboutItem;
    public LinearLayout clearCacheItem;
    public TextView cacheSizeText;

    public LinearLayout accountItem;
    public LinearLayout profileItem;
    public LinearLayout passwordItem;
    public TextView logoutText;

    public static final int NO_VALUE = 0;

    /**
     * Adds the sizes of the internal and external cache folders and formats the sum; any exception
     * yields "0B".
     */
    public static String calculateCacheSize(SettingActivity settingActivity) {
        String cacheSize = "0B";
        try {
            cacheSize = AppUtils.formatFileSize(AppUtils.getFolderSize(settingActivity.getCacheDir())+
                    AppUtils.getFolderSize(settingActivity.getExternalCacheDir()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cacheSize;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        titleText = findViewById(R.id.title_label);
        backButton = findViewById(R.id.back_button);

        titleText.setText("设置");

        backButton.setOnClickListener(new SettingFinishListener(this));

        aboutItem = findViewById(R.id.view_about);
        clearCacheItem = findViewById(R.id.view_clear_cache);
        cacheSizeText = findViewById(R.id.cache_size_text);
        accountItem = findViewById(R.id.view_cancel);
        SwitchCompat switchAllow = findViewById(R.id.toggle_allow);
        profileItem = findViewById(R.id.view_username);
        passwordItem = findViewById(R.id.view_password);
        logoutText = findViewById(R.id.logout_text);

        SettingLoadTask settingLoadTask = new SettingLoadTask(this);
        // The size scan runs on a background pool, so onCreate returns without waiting for it.
        ThreadPools.getCpuPool().execute(settingLoadTask);

        aboutItem.setOnClickListener(new SettingAboutListener(this));
        accountItem.setOnClickListener(new AccountUnregisterListener(this));
        // The account entry and the profile entry each get their own AccountUnregisterListener.
        profileItem.setOnClickListener(new AccountUnregisterListener(this));
        passwordItem.setOnClickListener(new UnregisterClickListener(this));

        // Logout, profile and password entries show only when a user is signed in.
        if (App.userInfo!=null) {
            logoutText.setVisibility(View.VISIBLE);
            profileItem.setVisibility(View.VISIBLE);
            passwordItem.setVisibility(View.VISIBLE);
        } else {
            logoutText.setVisibility(View.GONE);
            profileItem.setVisibility(View.GONE);
            passwordItem.setVisibility(View.GONE);
        }

        logoutText.setOnClickListener(new LogoutClickListener(this));
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            // Message 1: obj is the formatted size String, and showing it also enables the
            // clear-cache click; a null obj changes nothing.
            case 1: {
                Object object = message.obj;
                if (object!=null) {
                    // obj must be a String; any other type would throw ClassCastException here.
                    String cacheSize = (String) object;
                    cacheSizeText.setText(cacheSize);
                    clearCacheItem.setOnClickListener(new ClearCacheClickListener(this));
                }
                break;
            }
            // Message 2: shows the new size, dismisses the status dialog and reports success; a
            // null obj skips all three.
            case 2: {
                Object object = message.obj;
                if (object!=null) {
                    String cacheSize = (String) object;
                    cacheSizeText.setText(cacheSize);
                    statusHelper.dismiss();
                    ToastUtils.showShortToast(this, "清除成功");
                }
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MsgEvent event) {

    }
}
