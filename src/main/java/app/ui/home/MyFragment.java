/*
 * Builds the profile screen: a list of dynamic modules with a user header, a banner and a blank
 * footer. Modules come from a cached JSON preference or, when there is no cache, from built-in
 * defaults while a network request is sent. The header shows App.userInfo and is redrawn on events
 * 105, 106 and 108. Slide data is fetched separately and fills the banner through
 * SlideBannerCallback.
 */
package app.ui.home;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.stx.xhb.androidx.XBanner;

import java.util.ArrayList;
import java.util.List;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.bean.DynamicModule;
import net.garrinix.cuthome.bean.UserInfo;
import net.garrinix.cuthome.common.MsgEvent;
import net.garrinix.cuthome.widget.MyAvatar;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

import app.adapter.DynamicModuleAdapter;
import app.promo.OfficialAccountDialog;
import app.start.BaseFragment;
import app.config.ApiUrls;
import app.util.AppUtils;
import app.util2.AppDataHelper;
import app.util2.GsonHelper;
import app.util2.LogUtil2;

public class MyFragment extends BaseFragment {

    public View rootView;
    public OfficialAccountDialog dataManager;
    public LinearLayout headerLayout;
    public RecyclerView recyclerView;
    public DynamicModuleAdapter adapter;
    public MyAvatar avatar;
    public TextView nicknameText;
    public TextView introText;
    public ImageView editIcon;
    public XBanner banner;
    /**
     * Backing list for the adapter; it is filled in onCreateView before the adapter is built.
     */
    public List<DynamicModule> modules;
    public OfficialAccountDialog officialDialog;

    public MyFragment() {
        // Fragment的标准空构造函数
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            int sectionNumber = getArguments().getInt("section_number");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 加载布局
        rootView = inflater.inflate(R.layout.framgent_my, container, false);
        dataManager = new OfficialAccountDialog(activity);
        recyclerView = rootView.findViewById(R.id.view_list);
        modules = new ArrayList<>();
        // 初始化公众号弹框
        officialDialog = new OfficialAccountDialog(activity);
        // [获取我的页面列表UI数据]
        String jsonData = (String) AppUtils.getPreference(App.appInstance, "my_ui_data", "");
        // A null or empty cached string takes the default-and-fetch path below.
        if (jsonData != null && !jsonData.isEmpty()) {
            try {
                List<DynamicModule> updateList = GsonHelper.fromJsonList(jsonData, DynamicModule.class);
                // A cache that parses to an empty list leaves modules empty: no defaults are added
                // and no request is sent.
                if (!updateList.isEmpty()) {
                    // 解析成功
                    modules.addAll(updateList);
                }
            } catch (Exception e) {
                // 解析出错
                if (LogUtil2.enabled) {
                    LogUtil2.logError("cuthome", "我的页面列表UI数据解析错误");
                }
                // 设置默认数据
                List<DynamicModule> defaultList = AppDataHelper.getDynamicModules(activity);
                modules.addAll(defaultList);
            }
        } else {
            // 设置默认数据
            List<DynamicModule> defaultList = AppDataHelper.getDynamicModules(activity);
            modules.addAll(defaultList);
            // 获取我的页面列表UI数据
            String navUrl = ApiUrls.getNavListUrl();
            // The module list is requested with group my_list and handled by
            // DynamicModuleCallback; the defaults are already in modules when the request is sent.
            com.lzy.okgo.request.base.Request navRequestParams = new com.lzy.okgo.request.GetRequest<>(navUrl);
            navRequestParams.params("group", "my_list");
            navRequestParams.execute(new DynamicModuleCallback(this));
        }
        // The adapter is given modules after it has been filled, so the list starts with cached or
        // default items.
        adapter = new DynamicModuleAdapter(modules);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // 初始化个人中心
        View headerView = LayoutInflater.from(activity).inflate(R.layout.part_my_header, null);
        // The 16dp bottom padding puts space between the header and the first module row.
        headerView.setPadding(0, 0, 0, AppUtils.dpToPx(16f));
        adapter.addHeaderView(headerView, -1, 1);
        // 底部占位视图
        View footerView = new View(activity);
        // A 52dp blank footer is appended after the last module.
        footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                AppUtils.dpToPx(52f)));
        adapter.addFooterView(footerView);
        // 初始化个人中心
        headerLayout = headerView.findViewById(R.id.ll_header);
        banner = headerView.findViewById(R.id.view_banner);
        int screenWidth = AppUtils.getScreenWidth();
        // The height keeps a 213:920 ratio against the screen width minus 32dp, and multiplying
        // before the integer division keeps precision. For example, if the screen is 1080 px wide
        // and 32dp is 96 px, the height is (1080 - 96) * 213 / 920 = 227. The banner itself still
        // gets the full screen width.
        int bannerImageHeight = (screenWidth - AppUtils.dpToPx(32f)) * 213 / 920;
        // 横幅广告部件布局
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth, bannerImageHeight);
        // 在上面那个部件的底部
        layoutParams.addRule(RelativeLayout.BELOW, R.id.rl_user);
        // 设置布局参数
        banner.setLayoutParams(layoutParams);
        // 加载图片
        banner.loadImage(new BannerLoader(this));
        // 设置点击监听器
        banner.setOnItemClickListener(new SlideBannerClickListener(this));
        // 初始化视图
        avatar = headerView.findViewById(R.id.btn_avatar);
        nicknameText = headerView.findViewById(R.id.text_nickname);
        introText = headerView.findViewById(R.id.text_intro);
        editIcon = headerView.findViewById(R.id.icon_edit);
        // The header tap is handled by UserCenterClickListener; the edit icon gets its own
        // SettingClickListener.
        headerLayout.setOnClickListener(new UserCenterClickListener(this));
        // 设置点击监听器
        adapter.setOnItemClickListener(new DynamicItemClickListener(this));
        editIcon.setOnClickListener(new SettingClickListener(this));
        // 刷新用户信息
        refreshUserInfo();
        // 获取轮播图数据
        String slideUrl = ApiUrls.getSlideListUrl();
        com.lzy.okgo.request.base.Request slideRequestParams = new com.lzy.okgo.request.GetRequest<>(slideUrl);
        // Slides are requested with position 3; the banner is made visible only by
        // SlideBannerCallback when data arrives.
        slideRequestParams.params("position", "3");
        slideRequestParams.execute(new SlideBannerCallback(this));
        return rootView;
    }

    @Override
    public void onMessage(Message msg) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MsgEvent msgEvent) {
        // Runs on the main thread because of ThreadMode.MAIN; types other than 105, 106 and 108
        // are ignored.
        switch (msgEvent.type) {
            case 105:
            case 106:
                // 更新用户信息
                refreshUserInfo();
                break;
            case 108:
                // 恢复默认信息
                AppDataHelper.loadCachedResourceImage(getContext(), R.drawable.ic_person_gray_100dp, avatar);
                nicknameText.setText(getResources().getString(R.string.login_default_nickname));
                introText.setText(getResources().getString(R.string.login_default_intro));
                break;
        }
    }

    /**
     * 刷新用户信息
     */
    public final void refreshUserInfo() {
        // With no user info, only the avatar is reset; the nickname and intro keep whatever text
        // they had.
        UserInfo userInfo = App.userInfo;
        if (userInfo != null) {
            String avatarUrl = userInfo.getAvatar();
            if (avatarUrl != null && !avatarUrl.isEmpty()) {
                // The avatar URL goes through resolveUrl before loading, and the image loads
                // without a fade.
                avatarUrl = app.promo.AppUtils.resolveUrl(avatarUrl);
                AppDataHelper.loadUrlImageNoFade(getContext(), avatarUrl, avatar);
            } else {
                AppDataHelper.loadCachedResourceImage(getContext(), R.drawable.ic_person_gray_100dp, avatar);
            }
            String nickname = userInfo.getNickname();
            if (nickname != null && !nickname.isEmpty()) {
                nicknameText.setText(nickname);
            } else {
                // An empty nickname falls back to the mobile number; if both are empty, the old
                // nickname text stays.
                String phone = userInfo.getMobile();
                if (phone != null && !phone.isEmpty()) {
                    nicknameText.setText(phone);
                }
            }
            String intro = userInfo.getIntro();
            // An empty intro also leaves the previous text in place.
            if (intro != null && !intro.isEmpty()) {
                introText.setText(intro);
            }
        } else {
            AppDataHelper.loadCachedResourceImage(getContext(), R.drawable.ic_person_gray_100dp, avatar);
        }
    }
}
