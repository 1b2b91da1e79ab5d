/*
 * Builds the home screen list. onCreateView fills homeList with local placeholder rows: a banner,
 * a five-item navigation row, a tools heading with six grid-tool cards, and a drafts heading.
 * Network and database callbacks then patch that list in place and notify the adapter.
 * SlideCallback replaces row 0 and NoticeCallback inserts at row 2. loadDynamicModules swaps
 * server modules into the nav row and the tool cards by page key. refreshData reruns the banner,
 * module and history loads, and a MsgEvent of type 101 triggers it; grid-tool choices end in
 * launchEditor, which starts the photo picker with requestCode.
 */
package app.ui.home;

import static app.util.AppUtils.createFragmentPicker;
import static app.util.AppUtils.dpToPx;
import static app.util.AppUtils.getStatusBarHeight;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.adapter.HomeAdapter;
import app.config.ApiUrls;
import app.decor.spacing.SpanAwareItemDecoration;
import app.promo.OfficialAccountDialog;
import app.promo.picker.builder.PhotoPicker;
import app.promo.picker.setting.PhotoPickerSettings;
import app.start.BaseFragment;
import app.util2.GsonHelper;
import app.util2.MiscUtils;
import app.util2.ImageLoader;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.bean.DynamicModule;
import net.garrinix.cuthome.bean.HomeListInfo;
import net.garrinix.cuthome.bean.SlideBean;
import net.garrinix.cuthome.bean.response.DynamicModuleResponse;
import net.garrinix.cuthome.common.MsgEvent;
import net.garrinix.cuthome.ui.activity.EditActivity;
import net.garrinix.cuthome.widget.WrapContentGridLayoutManager;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.async.AsyncSession;

public class HomeFragment2 extends BaseFragment {

    /**
     * Created in onCreateView before any request is sent, because every response callback mutates
     * homeList and then notifies this adapter.
     */
    public HomeAdapter adapter;
    /**
     * Row order as built: banner (module 2), nav row (3), tools heading (1), six tool cards (4),
     * drafts heading (1). A notice row (6) may be inserted at index 2, which shifts every later
     * row down by one.
     */
    public List<HomeListInfo> homeList;
    public RecyclerView recyclerView;
    public View rootView;
    public PopupMenu popupMenu;
    public OfficialAccountDialog helper;
    /**
     * Passed to picker.start. It starts at 100, and openToolPage overwrites it with gridType, so
     * every launch after a tool choice reuses that grid code.
     */
    public int requestCode = 100;
    /** The grid tool last chosen (104 two, 105 three, 106 four, 107 six, 108 nine, 109 twelve). */
    public int gridType;
    public static final int DEFAULT_TYPE = 0;

    /**
     * Creates the picker and then sets the static PhotoPickerSettings before start: a single
     * image, sent on to EditActivity. Being static, these values stay set for any later picker in
     * the process.
     */
    public static void launchEditor(HomeFragment2 fragment) {
        PhotoPicker picker = createFragmentPicker(fragment, true, ImageLoader.getInstance());
        PhotoPickerSettings.fileProviderAuthority = "net.garrinix.cuthome.fileprovider";
        PhotoPickerSettings.pickMode = 0;
        PhotoPickerSettings.maxCount = 1;
        PhotoPickerSettings.targetActivity = EditActivity.class;
        picker.start(fragment.requestCode);
    }

    /**
     * Opens the grid tool that ToolClickListener chose: one image is picked for EditActivity, and
     * gridType goes back as the request code.
     */
    public static void openToolPage(HomeFragment2 fragment) {
        // Must be assigned before launchEditor, which reads requestCode when it calls start.
        fragment.requestCode = fragment.gridType;
        launchEditor(fragment);
    }

    public com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout;
    /**
     * Set true by SlideCallback once a server banner has replaced the placeholder. After that,
     * refreshData stops requesting slides.
     */
    public boolean bannerLoaded = false;

    /**
     * Fetches the home_list module group from the server. For each server module with a non-empty
     * page key, it replaces the first matching local entry in list order: either a nav-row item
     * with the same key, or a tool card with the same key, where two_grid and circle count as
     * equal. A server module keyed circle therefore replaces the local two_grid card.
     */
    private void loadDynamicModules() {
        String url = ApiUrls.getNavListUrl();
        com.lzy.okgo.request.base.Request request = new com.lzy.okgo.request.GetRequest<>(url);
        request.params("group", "home_list");

        request.execute(new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                String body = response.body();
                DynamicModuleResponse result = GsonHelper.fromJson(body, DynamicModuleResponse.class);
                // A null result or a non-zero error code leaves homeList untouched and skips the
                // adapter refresh.
                if (result != null && result.getError_code() == 0) {
                    List<DynamicModule> dynamicModules = result.getData();
                    if (dynamicModules != null && !dynamicModules.isEmpty()) {
                        // The label lets a nav-row match skip straight to the next server module,
                        // so each server module replaces at most one local entry.
                        outer:
                        for (DynamicModule dynamicModule : dynamicModules) {
                            if (dynamicModule == null) continue;
                            String key = dynamicModule.getPage_key();
                            if (key == null || key.isEmpty()) continue;

                            for (int i = 0; i < homeList.size(); i++) {
                                HomeListInfo info = homeList.get(i);
                                if (info == null) continue;
                                int module_type = info.getHomeModule();

                                // Module type 3 is the nav row. Its items are matched one by one
                                // and replaced in place inside navList, so the row object itself
                                // is kept.
                                if (module_type == 3) {
                                    List<DynamicModule> navList = info.getNavList();
                                    if (navList == null || navList.isEmpty()) continue;
                                    for (int j = 0; j < navList.size(); j++) {
                                        DynamicModule module = navList.get(j);
                                        if (module == null) continue;
                                        String pageKey = module.getPage_key();
                                        if (pageKey == null || pageKey.isEmpty()) continue;
                                        if (pageKey.equals(key)) {
                                            navList.set(j, dynamicModule);
                                            continue outer;
                                        }
                                    }
                                } else if (module_type == 4) {
                                    DynamicModule toolBean = info.getToolBean();
                                    if (toolBean == null) continue;
                                    String pageKey = toolBean.getPage_key();
                                    if (pageKey == null || pageKey.isEmpty()) continue;
                                    // && binds tighter than ||, so the test reads as (two_grid,
                                    // circle), (circle, two_grid), or equal keys.
                                    if (pageKey.equals("two_grid") && key.equals("circle") || pageKey.equals("circle") && key.equals("two_grid") ||
                                            pageKey.equals(key)) {
                                        // The card now holds the server module and its page key. A
                                        // later refresh therefore matches against the server key,
                                        // and circle still pairs with two_grid.
                                        homeList.get(i).setToolBean(dynamicModule);
                                        break;
                                    }
                                }

                            }
                        }
                        // Runs whenever the server list is non-empty, even if no entry matched.
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Reloads the banner (only while bannerLoaded is false), the dynamic modules, and the history
     * task. The history task runs through a greenDAO async session whose completion listener,
     * ContentChangeListener, is delivered on the main thread.
     */
    public void refreshData() {
        if (!bannerLoaded) {
            String url = ApiUrls.getSlideListUrl();
            com.lzy.okgo.request.base.Request apiRequest = new com.lzy.okgo.request.GetRequest<>(url);
            apiRequest.params("position", "1");
            apiRequest.execute(new SlideCallback(this));
        }

        loadDynamicModules();

        AbstractDaoSession daoSession = App.daoSession;
        AsyncSession builder = daoSession.startAsyncSession();
        builder.setListenerMainThread(new ContentChangeListener(this));
        HistoryLoadTask task = new HistoryLoadTask(this);
        // runInTx queues the task as one transaction on the async session. The listener is
        // registered first so that it receives this operation's completion.
        builder.runInTx(task);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            getArguments().getInt("section_number");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_tab_layout2, container, false);
        Activity activity = this.activity;
        View toolbar = rootView.findViewById(R.id.tool_bar);
        // The cast requires the toolbar's parent to be a LinearLayout. The top margin equal to the
        // status-bar height places the toolbar below the status bar.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) toolbar.getLayoutParams();
        lp.topMargin = getStatusBarHeight();
        toolbar.setLayoutParams(lp);

        final ImageView ivPopupMenu = rootView.findViewById(R.id.iv_popup_menu);
        ivPopupMenu.setImageResource(R.mipmap.home_net_payh);
        ivPopupMenu.setOnClickListener(new ShowMenuClickListener(this));

        popupMenu = new PopupMenu(activity, ivPopupMenu);

        // PopupMenu.setGravity exists only from API 23 (M), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            popupMenu.setGravity(Gravity.CENTER);
        }
        Menu menu = popupMenu.getMenu();
        // Item ids 0 and 1 are what LivePopupMenuListener receives to tell the two entries apart.
        menu.add(0, 0, 0, "多机位");
        menu.add(0, 1, 1, "控制器");

        popupMenu.setOnMenuItemClickListener(new LivePopupMenuListener(this));
        TextView live_tip = rootView.findViewById(R.id.tv_title);
        live_tip.setText("抖影工厂");
        live_tip.setOnClickListener(new HostClickListener(this));
        ImageView messageBookMark = rootView.findViewById(R.id.iv_bookmark);
        messageBookMark.setVisibility(View.VISIBLE);
        messageBookMark.setOnClickListener(new MessageEntryClickListener(this));
        helper = new OfficialAccountDialog(activity);

        recyclerView = rootView.findViewById(R.id.recyclerView);

        // Placeholder rows are built before any network call, so the list has content at once.
        // Callbacks later patch these rows by index (0 and 2) and by page key, so this order is
        // relied on.
        homeList = new ArrayList<>();
        HomeListInfo headerInfo = new HomeListInfo();
        headerInfo.setCurrType(2);
        headerInfo.setHomeModule(2);
        List<SlideBean> headerList = new ArrayList<>();
        // Two copies of the same local banner image. SlideCallback likewise doubles a single
        // server slide, so the banner always holds at least two entries.
        for (int i = 0; i < 2; i++) {
            SlideBean bean = new SlideBean();
            bean.setImg(MiscUtils.getResourceUri(activity,R.mipmap.banner_host));
            headerList.add(bean);
        }
        headerInfo.setBannerList(headerList);
        homeList.add(headerInfo);

        HomeListInfo navInfo = new HomeListInfo();
        navInfo.setCurrType(3);
        navInfo.setHomeModule(3);
        List<DynamicModule> navList = new ArrayList<>();
        // Each item's page key is what loadDynamicModules matches server modules against. A key
        // changed here stops that item from being replaced.
        for(int i = 0; i < 5; i++) {
            DynamicModule module = new DynamicModule();
            module.setSort(i);

            switch (i) {
                case 0:
                    module.setName("视频合成");
                    module.setIcon(MiscUtils.getResourceUri(activity,R.drawable.webp));
                    module.setPage_key("video");
                    module.setType(1);
                    break;

                case 1:
                    module.setName("视频裁剪");
                    module.setIcon(MiscUtils.getResourceUri(activity,R.mipmap.home_nav_video_cut));
                    module.setPage_key("video_cut");
                    module.setType(1);
                    break;

                case 2:
                    module.setName("视频优化");
                    module.setIcon(MiscUtils.getResourceUri(activity,R.mipmap.home_nav_video_mds));
                    module.setPage_key("video_md5");
                    module.setType(1);
                    break;

                case 3:
                    module.setName("抖音宫格");
                    module.setIcon(MiscUtils.getResourceUri(activity,R.mipmap.home_nav_douyin));
                    module.setPage_key("douyin");
                    module.setType(1);
                    break;

                case 4:
                    module.setName("朋友圈宫格");
                    module.setIcon(MiscUtils.getResourceUri(activity,R.mipmap.home_nav_wechat));
                    module.setPage_key("wechat");
                    module.setType(1);
                    break;
            }
            navList.add(module);
        }
        navInfo.setNavList(navList);
        homeList.add(navInfo);

        HomeListInfo toolsTitleInfo = new HomeListInfo();
        toolsTitleInfo.setCurrType(1);
        toolsTitleInfo.setHomeModule(1);
        toolsTitleInfo.setTitle("快速选择工具");
        homeList.add(toolsTitleInfo);

        // Six tool cards, one list row each, with listIndex and sort both running 0 to 5.
        for(int i = 0; i < 6; i++) {
            HomeListInfo toolInfo = new HomeListInfo();
            toolInfo.setCurrType(4);
            toolInfo.setHomeModule(4);
            toolInfo.setListIndex(i);
            DynamicModule module = new DynamicModule();
            module.setSort(i);

            switch (i) {
                case 0:
                    module.setName("二图宫格");
                    module.setIcon(MiscUtils.getResourceUri(activity,R.drawable.home_tool_two));
                    // A server module keyed circle also replaces this card in loadDynamicModules.
                    module.setPage_key("two_grid");
                    module.setType(1);
                    module.setTipStr("仅限朋友圈");
                    break;
                case 1:
                    module.setName("三图宫格");
                    module.setIcon(MiscUtils.getResourceUri(activity,R.mipmap.home_tool_three));
                    module.setPage_key("three_grid");
                    module.setType(1);
                    module.setTipStr("");
                    break;

                case 2:
                    module.setName("四图宫格");
                    module.setIcon(MiscUtils.getResourceUri(activity,R.drawable.home_tool_four));
                    module.setPage_key("four_grid");
                    module.setType(1);
                    module.setTipStr("仅限朋友圈");
                    break;

                case 3:
                    module.setName("六图宫格");
                    module.setIcon(MiscUtils.getResourceUri(activity,R.mipmap.home_tool_six));
                    module.setPage_key("six_grid");
                    module.setType(1);
                    module.setTipStr("");
                    break;

                case 4:
                    module.setName("九图宫格");
                    module.setIcon(MiscUtils.getResourceUri(activity,R.mipmap.home_tool_nine));
                    module.setPage_key("nine_grid");
                    module.setType(1);
                    module.setTipStr("");
                    break;

                case 5:
                    module.setName("十二图宫格");
                    module.setIcon(MiscUtils.getResourceUri(activity,R.mipmap.home_tool_twelve));
                    module.setPage_key("twelve_grid");
                    module.setType(1);
                    module.setTipStr("");
                    break;
            }
            toolInfo.setToolBean(module);
            homeList.add(toolInfo);
        }

        HomeListInfo draftsTitleInfo = new HomeListInfo();
        draftsTitleInfo.setCurrType(1);
        draftsTitleInfo.setHomeModule(1);
        draftsTitleInfo.setTitle("草稿箱");
        homeList.add(draftsTitleInfo);

        // Six spans per row. The decoration gets 16 dp for each of its three spacing arguments.
        adapter = new HomeAdapter(homeList);
        recyclerView.setLayoutManager(new WrapContentGridLayoutManager(activity, 6));
        // The cast assumes RecyclerView still has its default DefaultItemAnimator. Turning off
        // change animations means notifyItemChanged(0) from SlideCallback swaps the banner row
        // without a cross-fade.
        DefaultItemAnimator animator = (DefaultItemAnimator) recyclerView.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        recyclerView.addItemDecoration(new SpanAwareItemDecoration(
                dpToPx(16), dpToPx(16), dpToPx(16)));

        adapter.setOnItemClickListener(new HostItemClickListener(this));
        adapter.callback = new PresenterHolder(this);
        recyclerView.setAdapter(adapter);

        refreshLayout = (com.scwang.smartrefresh.layout.api.RefreshLayout) rootView.findViewById(R.id.smart_refresh);
        refreshLayout.setOnRefreshListener(new RefreshListener(this));
        // refreshData already calls loadDynamicModules, so the module request goes out twice here.
        // Applying the same replacements twice leaves the same list.
        refreshData();
        loadDynamicModules();

        // Notice and ad URLs are built as BASE_URL plus /v1/ plus the endpoint name, while the
        // banner and module URLs come from ApiUrls helpers.
        String apiServer = ApiUrls.BASE_URL;
        String api = "getNoticeList";
        String url = apiServer + "/v1/" + api;
        com.lzy.okgo.request.GetRequest apiRequest = new com.lzy.okgo.request.GetRequest<>(url);
        // On success, NoticeCallback inserts a notice row at index 2 of homeList.
        apiRequest.execute(new NoticeCallback(this));

        String adApi = "getAdList";
        String adUrl = apiServer + "/v1/" + adApi;
        com.lzy.okgo.request.base.Request request = new com.lzy.okgo.request.GetRequest<>(adUrl);
        request.params("type", 1);
        request.params("location", 1);
        request.execute(new AdDialogCallback(this));

        return rootView;
    }

    /**
     * Delivered on the main thread. Only type 101 reloads; every other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MsgEvent event) {
        if (event.type == 101) {
            refreshData();
        }
    }

    @Override
    public void onMessage(Message msg) {

    }

}
