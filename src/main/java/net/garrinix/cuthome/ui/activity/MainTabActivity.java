/*
 * Hosts the bottom navigation, switching three fragments (home, circle, mine) in one container
 * through FragmentSwitcher. The tab icons and labels are restyled from DynamicModule entries,
 * which come from a cached preference or, when none is cached, from a GET request. Deep-link
 * targets come from the launching intent's splash and notification bundles or from a type-107
 * MsgEvent. They are stored in fields, then acted on and cleared in onResume. The camera tab opens
 * LvmuActivity only for a logged-in user with permissions granted. While the isAgreePrivacyPolicy
 * preference is false, each create also shows a privacy dialog with clickable agreement links and
 * posts a delayed version check.
 */
package net.garrinix.cuthome.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.config.ApiUrls;
import app.promo.AppUpdater;
import app.promo.permission.PermissionCallback;
import app.adapter.FragmentSwitcher;
import app.ui.home.HomeFragment2;
import app.ui.home.MyFragment;
import app.ui.home.TabbedFragment;
import app.ui.listener.AgreeCheckListener;
import app.ui.listener.AgreementClickListener;
import app.ui.listener.DynamicModuleCallback;
import app.ui.listener.ExitConfirmListener;
import app.ui.listener.MainPrivacyConfirmListener;
import app.ui.listener.MainTabThemeListener;
import app.ui.listener.PolicyClickListener;
import app.ui.listener.VersionCheckRunnable;
import app.util.AppUtils;
import app.util2.AppDataHelper;
import app.util2.GsonHelper;
import app.util2.LogUtil2;
import app.util2.MiscUtils;
import app.util2.ToastUtils;

import com.lzy.okgo.request.base.Request;

import net.garrinix.cuthome.R;

import java.util.ArrayList;
import java.util.List;

import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.base.BaseActivity;
import net.garrinix.cuthome.bean.DynamicModule;
import net.garrinix.cuthome.common.MsgEvent;
import net.garrinix.cuthome.modul.lvmu.CameraActivity;
import net.garrinix.cuthome.modul.lvmu.LvmuActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainTabActivity extends BaseActivity
{
    public LinearLayout cameraTab;
    public ImageView homeIcon, cameraIcon, mineIcon;
    public TextView homeLabel, cameraLabel, mineLabel;
    /**
     * Tab fragments in tab order; each list index matches the number passed to
     * tabAdapter.selectTab and the fragment's section_number argument.
     */
    public ArrayList<Fragment> fragments;
    public HomeFragment2 homeFragment;
    public TabbedFragment circleFragment;
    public MyFragment mineFragment;
    public FragmentSwitcher tabAdapter;
    public static final int defaultTab = 0;
    /**
     * Entries that refreshTabs reads by page_key; onCreate fills this from the cached preference.
     */
    public List<DynamicModule> modules;
    /**
     * Time in ms of the last back press that showed the exit toast; it starts at 0, so the first
     * press always shows the toast.
     */
    public long lastBackPressTime;
    /**
     * Pending targets: innerUrl and outerUrl from the splash bundle, jumpType and jumpTypePager
     * from a notification bundle or a type-107 event; onResume uses and clears them.
     */
    public String innerUrl, outerUrl, jumpType, jumpTypePager;

    @Override
    public void handleMessage(Message msg) { }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for request code 100 with RESULT_OK hands off to AppUpdater to install;
        // every other result is ignored here.
        if (resultCode == RESULT_OK && requestCode == 100) {
            AppUpdater.getInstance().install(MainTabActivity.this);
        }
    }

    @Override
    public void onBackPressed()
    {
        // 防止误触导致的退出APP
        if (System.currentTimeMillis() - lastBackPressTime < 2000) {
            super.onBackPressed();
            return;
        }

        ToastUtils.showShortToast(MainTabActivity.this, "再按一次退出");
        lastBackPressTime = System.currentTimeMillis();
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onSaveInstanceState(@NonNull Bundle outState) { }

    /**
     * Click handler for the bottom bar, matched by view id: home and mine select fragments 0 and
     * 2, while the camera tab starts an activity instead of switching fragments.
     */
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.navHome:
                tabAdapter.selectTab(0);
                break;

            case R.id.navMine:
                tabAdapter.selectTab(2);
                break;

            case R.id.camera_tab:
                // A tap that MiscUtils.isFastClick flags does nothing; without a user in
                // App.userInfo, the login screen opens instead of the camera flow.
                if (!MiscUtils.isFastClick()) {
                    // 检查登录状态
                    if (net.garrinix.cuthome.base.App.userInfo != null) {
                        // 检查权限
                        if (AppUtils.requestPermissions(this, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            // Reached only when AppUtils.requestPermissions returns true for
                            // camera and both storage permissions; otherwise nothing opens here,
                            // and onRequestPermissionsResult opens LvmuActivity when a grant
                            // arrives for request code 12.
                            Intent intent = new Intent(MainTabActivity.this, LvmuActivity.class);
                            startActivity(intent);
                        }
                    } else {
                        startActivity(new Intent(MainTabActivity.this, LoginActivity.class));
                    }
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_tab);

        com.jaeger.library.StatusBarUtil.setTransparentForImageView(MainTabActivity.this, null);

        Intent intent = getIntent();
        // Each bundle is optional; a missing bundle or key leaves the field null, which onResume
        // treats as nothing to do.
        if (intent != null) {
            Bundle splashExtras = intent.getBundleExtra("EXTRA_BUNDLE_Splash");
            if (splashExtras != null) {
                innerUrl = splashExtras.getString("innerUrl");
                outerUrl = splashExtras.getString("outerUrl");
            }

            Bundle notificationExtras = intent.getBundleExtra("EXTRA_BUNDLE_Notification");
            if (notificationExtras != null) {
                jumpType = notificationExtras.getString("jump_type");
                jumpTypePager = notificationExtras.getString("jump_type_pager");
            }
        }

        // Looked up after setContentView; refreshTabs and the home styling below write to these
        // fields.
        homeIcon = findViewById(R.id.navHomeIcon);
        homeLabel = findViewById(R.id.navHomeLabel);
        cameraTab = findViewById(R.id.camera_tab);
        cameraIcon = findViewById(R.id.navCameraIcon);
        cameraLabel = findViewById(R.id.navCameraLabel);
        mineIcon = findViewById(R.id.navMineIcon);
        mineLabel = findViewById(R.id.navMineLabel);

        // 实例化各Fragment
        fragments = new ArrayList<>();

        // 首页
        homeFragment = new HomeFragment2();
        // Each fragment gets its tab index as section_number and is added in that order, so list
        // index, selectTab argument and section_number agree: home 0, circle 1, mine 2.
        Bundle homeArgs = new Bundle();
        homeArgs.putInt("section_number", 0);
        homeFragment.setArguments(homeArgs);
        fragments.add(homeFragment);

        // 圈子
        circleFragment = new TabbedFragment();
        Bundle circleArgs = new Bundle();
        circleArgs.putInt("section_number", 1);
        circleFragment.setArguments(circleArgs);
        fragments.add(circleFragment);

        // 我的
        mineFragment = new MyFragment();
        Bundle mineArgs = new Bundle();
        mineArgs.putInt("section_number", 2);
        mineFragment.setArguments(mineArgs);
        fragments.add(mineFragment);

        // 导航适配器
        tabAdapter = new FragmentSwitcher(this, fragments, R.id.container, getSupportFragmentManager());

        // 适应进入首页时的主题色
        homeLabel.setTextColor(getResources().getColor(R.color.colorHighLight));
        // Home starts styled as selected; refreshTabs restyles all tabs from
        // tabAdapter.currentIndex only when module data is present.
        homeIcon.setImageResource(R.mipmap.home_selected);

        // 组件数据
        modules = new ArrayList<>();

        // A non-empty cached list is used and no request is made on this launch. A parse failure
        // is logged only when LogUtil2.enabled is set and leaves the layout defaults in place. It
        // does not fall back to the request below.
        String cachedModules = (String) AppUtils.getPreference(net.garrinix.cuthome.base.App.appInstance, "main_ui_data", "");
        if (cachedModules != null && !cachedModules.isEmpty()) {
            try {
                // A cached list that parses to empty leaves modules empty and skips both
                // refreshTabs and the network request.
                List<DynamicModule> parsedModules = GsonHelper.fromJsonList(cachedModules, DynamicModule.class);
                if (!parsedModules.isEmpty()) {
                    modules.addAll(parsedModules);
                    refreshTabs();
                }
            } catch (Exception e) {
                if (LogUtil2.enabled) {
                    LogUtil2.error("cuthome", "主页UI数据解析错误");
                }
            }
        } else {
            // 主页数据初始化
            String url = ApiUrls.getNavListUrl();
            // GET to the nav list URL with group=main; the reply goes to DynamicModuleCallback,
            // which is given this activity.
            Request request = new com.lzy.okgo.request.GetRequest<>(url);
            request.params("group", "main");
            DynamicModuleCallback callback = new DynamicModuleCallback(MainTabActivity.this);
            request.execute(callback);
        }

        // 注册导航监听器
        tabAdapter.listener = new MainTabThemeListener(MainTabActivity.this);

        // APP版本检查
        handler.postDelayed(new VersionCheckRunnable(MainTabActivity.this), 2000);

        // 是否弹出隐私协议通知对话框
        Boolean isAgreePrivacyPolicy = (Boolean) AppUtils.getPreference(MainTabActivity.this, "isAgreePrivacyPolicy", false);
        // The default false means a fresh install shows the dialog; it is built again on every
        // create while the preference stays false.
        if (!isAgreePrivacyPolicy) {
            // The dialog returned here is searched by the privacy ids, so its layout must contain
            // all four views or the calls below get null.
            final AlertDialog privacyPolicyDialog = AppUtils.showLoadingDialog(MainTabActivity.this);
            final TextView privacyOkButton = privacyPolicyDialog.findViewById(R.id.privacyOkButton);
            final TextView privacyCancelButton = privacyPolicyDialog.findViewById(R.id.privacyCancelButton);
            CheckBox privacyCheckBox = privacyPolicyDialog.findViewById(R.id.privacyCheckBox);
            TextView privacyDetailContent = privacyPolicyDialog.findViewById(R.id.privacyDetailContent);
            // 设置点击后的背景颜色
            privacyDetailContent.setHighlightColor(getResources().getColor(R.color.colorB2B4BE));
            // Builds the notice as a plain prefix with the app name, then the two bracketed titles
            // joined by plain text; only x2 and x3 carry spans.
            String x1 = "并请您先阅读" + getResources().getString(R.string.app_name);
            SpannableString x2 = new SpannableString("《用户协议》");
            SpannableString x3 = new SpannableString("《隐私政策》");

            AgreementClickListener x4 = new AgreementClickListener(this);
            PolicyClickListener x5 = new PolicyClickListener(this);

            // Each span covers the whole title, from 0 to its length: AgreementClickListener on x2
            // and PolicyClickListener on x3.
            x2.setSpan(x4, 0, "《用户协议》".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            x3.setSpan(x5, 0, "《隐私政策》".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            privacyDetailContent.append(x1);
            privacyDetailContent.append(x2);
            privacyDetailContent.append("和");
            privacyDetailContent.append(x3);
            privacyDetailContent.append("，同意并接受全部条款后开始使用我们的产品和服务。");

            // Without LinkMovementMethod the ClickableSpans in this TextView would not receive
            // taps.
            privacyDetailContent.setMovementMethod(LinkMovementMethod.getInstance());

            // 用户协议勾选事件
            privacyCheckBox.setOnCheckedChangeListener(new AgreeCheckListener(this, privacyOkButton));

            // 同意按钮
            privacyOkButton.setOnClickListener(new MainPrivacyConfirmListener(this, privacyOkButton, privacyPolicyDialog));
            // 退出APP按钮
            privacyCancelButton.setOnClickListener(new ExitConfirmListener(this, privacyPolicyDialog));
        }
    }

    /**
     * Runs on the main thread because of ThreadMode.MAIN. Type 107 carries a Bundle with the same
     * keys as the notification extras, and other types are ignored. The stored values are not
     * acted on until the next onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MsgEvent msgEvent)
    {
        switch (msgEvent.type) {
            case 107:
                Bundle dataBundle = (Bundle) msgEvent.data;
                if (dataBundle != null) {
                    jumpType = dataBundle.getString("jump_type");
                    jumpTypePager = dataBundle.getString("jump_type_pager");
                }
                break;
        }
    }

    /**
     * Abstract ClickableSpan that paints linked text in colorWhite with no underline; a subclass
     * still has to supply onClick.
     */
    public abstract class NoUnderlineSpan extends ClickableSpan {

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.colorWhite));
            ds.setUnderlineText(false);
        }
    }

    /**
     * The callback passed to AppUtils.handlePermissionResult decides the outcome. On success the
     * request code picks the screen: 12 opens LvmuActivity, 17 opens CameraActivity, and any other
     * code does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 校验权限授权结果
        AppUtils.handlePermissionResult(this, permissions, grantResults, new PermissionCallback() {
            @Override
            public void onSuccess() {
                switch (requestCode) {
                    case 12:
                        MainTabActivity.this.startActivity(new Intent(MainTabActivity.this, LvmuActivity.class));
                        break;

                    case 17:
                        Intent cameraIntent = new Intent(MainTabActivity.this, CameraActivity.class);
                        MainTabActivity.this.startActivity(cameraIntent);
                        break;
                }
            }

            @Override
            public void onDenied() {
                ToastUtils.showShortToast(MainTabActivity.this,"请打开权限后再使用本功能");
            }

            @Override
            public void onPermanentlyDenied() {
                ToastUtils.showShortToast(MainTabActivity.this, "请在设置中打开权限后再使用本功能");
            }
        });
    }

    /**
     * Consumes pending targets once; fields are nulled after use, so returning to this screen does
     * not repeat the jump.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (jumpType != null) {
            // Only "circle" acts: it selects tab 1 and, when a pager is given, picks the circle
            // page (hot 0, friend 1, pk 2); an unknown pager keeps the current page. Any other
            // jumpType is dropped.
            if (jumpType.equals("circle")) {
                if (jumpTypePager != null) {
                    tabAdapter.selectTab(1);
                    if (jumpTypePager.equals("hot")) {
                        circleFragment.setPage(0);
                    } else if (jumpTypePager.equals("friend")) {
                        circleFragment.setPage(1);
                    } else if (jumpTypePager.equals("pk")) {
                        circleFragment.setPage(2);
                    }
                } else {
                    tabAdapter.selectTab(1);
                }
            }

            jumpType = null;
            jumpTypePager = null;
        }

        // At most one URL opens per resume, innerUrl first, through openWebPage. outerUrl goes to
        // an external ACTION_VIEW handler, and only the URL that was opened is nulled.
        if (innerUrl != null && !innerUrl.isEmpty()) {
            this.openWebPage(innerUrl);
            innerUrl = null;
        } else if (outerUrl != null && !outerUrl.isEmpty()) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(outerUrl);
            intent.setData(content_url);
            startActivity(intent);
            outerUrl = null;
        }
    }

    /**
     * Restyles each tab by page_key: the tab at tabAdapter.currentIndex gets icon_s and
     * colorHighLight, the others get icon and colorNormal. Null entries, blank keys and unknown
     * keys are skipped, and when two entries share a key the later one wins. Example: with
     * currentIndex 2, a "home" entry loads icon into homeIcon in colorNormal, and a "mine" entry
     * loads icon_s into mineIcon in colorHighLight.
     */
    public final void refreshTabs() {
        if (modules == null || modules.isEmpty()) {
            return;
        }

        for (int i = 0; i < modules.size(); i++) {
            DynamicModule module = modules.get(i);
            if (module == null) continue;

            String pageKey = module.getPage_key();
            if (pageKey == null || pageKey.isEmpty()) {
                continue;
            }

            // Read on every call, so the highlight follows the switcher only when this method runs
            // again after a tab change.
            int currentIndex = tabAdapter.currentIndex;
            if (pageKey.equals("home")) {
                String tabName = module.getName();
                if (tabName != null && !tabName.isEmpty()) {
                    // A blank module name keeps the label already shown.
                    homeLabel.setText(tabName);
                }

                if (currentIndex == 0) {
                    // Icon URLs pass through app.promo.AppUtils.resolveUrl before AppDataHelper
                    // loads them into the view.
                    AppDataHelper.loadUrlImageNoFade(MainTabActivity.this, app.promo.AppUtils.resolveUrl(module.getIcon_s()), homeIcon);
                    homeLabel.setTextColor(getResources().getColor(R.color.colorHighLight));
                } else {
                    AppDataHelper.loadUrlImageNoFade(MainTabActivity.this, app.promo.AppUtils.resolveUrl(module.getIcon()), homeIcon);
                    homeLabel.setTextColor(getResources().getColor(R.color.colorNormal));
                }
            } else if (pageKey.equals("circle") || pageKey.equals("camera")) {
                cameraTab.setVisibility(View.VISIBLE);
                String tabName = module.getName();

                // 拍摄入口固定使用本地文案
                tabName = getResources().getString(R.string.txt_camera_tab_label);
                cameraLabel.setText(tabName);
                if (currentIndex == 1) {
                    AppDataHelper.loadUrlImageNoFade(MainTabActivity.this, app.promo.AppUtils.resolveUrl(module.getIcon_s()), cameraIcon);
                    cameraLabel.setTextColor(getResources().getColor(R.color.colorHighLight));
                } else {
                    AppDataHelper.loadUrlImageNoFade(MainTabActivity.this, app.promo.AppUtils.resolveUrl(module.getIcon()), cameraIcon);
                    cameraLabel.setTextColor(getResources().getColor(R.color.colorNormal));
                }
            } else if (pageKey.equals("mine")) {
                String tabName = module.getName();
                // A blank name keeps the current mine label; the icon and colour still update.
                if (tabName != null && !tabName.isEmpty()) {
                    mineLabel.setText(tabName);
                }

                if (currentIndex == 2) {
                    AppDataHelper.loadUrlImageNoFade(MainTabActivity.this, app.promo.AppUtils.resolveUrl(module.getIcon_s()), mineIcon);
                    mineLabel.setTextColor(getResources().getColor(R.color.colorHighLight));
                } else {
                    AppDataHelper.loadUrlImageNoFade(MainTabActivity.this, app.promo.AppUtils.resolveUrl(module.getIcon()), mineIcon);
                    mineLabel.setTextColor(getResources().getColor(R.color.colorNormal));
                }
            }
        }
    }
}
