/*
 * Shows a paged grid of QR-code entries fetched from the server, filtered by province, city,
 * gender and industry chosen in three option pickers whose choices come from bundled raw JSON.
 * onCreateView builds the views and pickers once, then loadData requests the total count and the
 * first page. loadQrCodes(true) appends the next page and loadQrCodes(false) reloads from page 1.
 * Opening an entry's profile in an external app records the entry and the time, and a later
 * MsgEvent of type 103 arriving more than seven seconds after that launch is counted as a follow,
 * saved to the follow_list preference and reported to the server. The public fields are shared
 * with the listener classes in this package; for example, LocationCallback sets selectedProvince
 * and FollowResponseCallback bumps currentQrCode's follow count.
 */
package app.ui.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;

import java.util.ArrayList;
import java.util.List;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.bean.AreaBean;
import net.garrinix.cuthome.bean.ConfigBean;
import net.garrinix.cuthome.bean.DynamicModule;
import net.garrinix.cuthome.bean.GenderBean;
import net.garrinix.cuthome.bean.IndustryBean;
import net.garrinix.cuthome.bean.QrCodeBean;
import net.garrinix.cuthome.bean.response.QrCodeResponse;
import net.garrinix.cuthome.common.MsgEvent;
import net.garrinix.cuthome.ui.activity.LoginActivity;
import net.garrinix.cuthome.widget.MarqueeText;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.adapter.QrCodeAdapter;
import app.config.ApiUrls;
import app.decor.spacing.GridSpacingDecoration;
import app.promo.AppLauncher;
import app.promo.permission.PermissionCallback;
import app.start.BaseFragment;
import app.util.AppUtils;
import app.util2.GsonHelper;
import app.util2.LocationHelper;
import app.util2.MiscUtils;
import app.util2.ToastUtils;
import app.video.ui.VideoHeaderItemProvider;

public class QrCodeFragment extends BaseFragment {
    public View rootView;
    public MarqueeText reminderText;
    public TextView titleText;
    public TextView subtitleText;
    public TextView footerText;

    public RecyclerView recyclerView;
    public List<QrCodeBean> qrCodes;
    public QrCodeAdapter adapter;

    public com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout;
    public BaseLoadMoreModule loadMoreModule;

    public LinearLayout cityLayout;
    public LinearLayout genderLayout;
    public LinearLayout industryLayout;
    public TextView cityText;
    public TextView genderText;
    public TextView industryText;

    public com.bigkoo.pickerview.view.OptionsPickerView cityPicker;
    public com.bigkoo.pickerview.view.OptionsPickerView genderPicker;
    public com.bigkoo.pickerview.view.OptionsPickerView industryPicker;
    public List<AreaBean.DataBean> areaList;
    public List<List<AreaBean.DataBean.ChildrenBean>> childAreaList;
    public List<GenderBean.DataBean> genderList;
    public List<IndustryBean.DataBean> industryList;

    /**
     * These default labels double as no-filter sentinels: loadQrCodes omits a parameter while its
     * field still equals the default, and the pickers' placeholder rows are given the same text.
     */
    public String selectedProvince = "全部城市";
    public String selectedCity = "全部城市";
    public String selectedGender = "性别不限";
    public String selectedIndustry = "全部类别";

    public int defaultLimit = 10;

    /**
     * Static, so the result of the last launch attempt is shared by every instance of the
     * fragment.
     */
    public static boolean isDouyinOpened = false;
    /**
     * Number of ids in the comma-separated follow_list preference, kept in step with it by
     * onCreateView, onEvent and onActivityResult.
     */
    public int followCount = 0;
    /**
     * Time of the last profile launch that may count as a follow; 0 means none is pending.
     */
    public long pendingFollowTime = 0;
    public long lastEventTime = 0;
    /**
     * Entry whose profile was last opened for a possible follow; its id is reported to the server
     * and its count is updated by FollowResponseCallback.
     */
    public QrCodeBean currentQrCode;

    /**
     * page is the last page requested, counted from 1, and totalCount is the server's total, used
     * to decide whether more pages remain.
     */
    public int pageSize = 10;
    public int page = 1;
    public int totalCount = 0;

    @Override
    public void onMessage(Message message) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            int index = getArguments().getInt("section_number");
            DynamicModule module = getArguments().getParcelable("module");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is kept across view recreation: a cached root is detached from its old
        // parent so it can be returned again, and nothing is re-inflated or reloaded.
        if (null != rootView) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (null != parent) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(R.layout.fragment_home1, container, false);
            reminderText = rootView.findViewById(R.id.home_reminder_text);
            String reminderStr = getString(R.string.common_reminder);
            // A non-empty reminder from the server config replaces the bundled reminder string.
            ConfigBean config = app.promo.AppUtils.config;
            if (null != config) {
                String reminder = config.getReminder_friend();
                if (null != reminder && !reminder.isEmpty()) {
                    reminderStr = reminder;
                }
            }
            reminderText.setText(reminderStr);
            titleText = rootView.findViewById(R.id.title_text);
            subtitleText = rootView.findViewById(R.id.subtitle_text);
            footerText = rootView.findViewById(R.id.footer_text);

            qrCodes = new ArrayList<>();
            recyclerView = rootView.findViewById(R.id.qr_code_recycler);
            adapter = new QrCodeAdapter(qrCodes, new EditBridgeListener(this));
            recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
            recyclerView.addItemDecoration(new GridSpacingDecoration(AppUtils.dpToPx(10), AppUtils.dpToPx(10)));
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new FilterItemClickListener(this));

            refreshLayout = (com.scwang.smartrefresh.layout.api.RefreshLayout) rootView.findViewById(R.id.qr_code_smartRefresh);
            refreshLayout.setOnRefreshListener(new RefreshHandler(this));
            loadMoreModule = adapter.getLoadMoreModule();
            loadMoreModule.setLoadMoreView(new VideoHeaderItemProvider());
            loadMoreModule.setOnLoadMoreListener(new DialogCallback(this));
            loadMoreModule.setEnableLoadMore(true);

            cityLayout = rootView.findViewById(R.id.left_frame);
            genderLayout = rootView.findViewById(R.id.middle_frame);
            industryLayout = rootView.findViewById(R.id.right_frame);
            cityText = rootView.findViewById(R.id.left_text);
            genderText = rootView.findViewById(R.id.middle_text);
            industryText = rootView.findViewById(R.id.right_text);

            // Each filter label gets a third of the screen minus the 16dp side margins, less 8dp
            // and two 12dp paddings. With a 1080 px screen at 3 px per dp, that is (1080 - 96) / 3
            // - 24 - 72 = 232 px.
            int colWidth = ((AppUtils.getScreenWidth() - AppUtils.dpToPx(16 * 2)) / 3) - AppUtils.dpToPx(8) - AppUtils.dpToPx(12 * 2);

            cityText.setMaxWidth(colWidth);
            genderText.setMaxWidth(colWidth);
            industryText.setMaxWidth(colWidth);

            areaList = new ArrayList<>();
            childAreaList = new ArrayList<>();
            genderList = new ArrayList<>();
            industryList = new ArrayList<>();

            // The raw JSON files fill the picker lists; when parsing yields null, that list stays
            // empty.
            AreaBean cties = GsonHelper.fromJson(MiscUtils.readStreamToString(getResources().openRawResource(R.raw.cties)), AreaBean.class);
            if (null != cties) {
                areaList.addAll(cties.getData());
                for (AreaBean.DataBean it : areaList) {
                    childAreaList.add(it.getChildren());
                }
                // A placeholder province with value 0 and a single placeholder child are inserted
                // at index 0 of both lists, keeping area i aligned with child list i as the
                // two-level city picker requires.
                AreaBean.DataBean area = new AreaBean.DataBean();
                area.setValue("0");
                area.setText(selectedProvince);
                areaList.add(0, area);
                AreaBean.DataBean.ChildrenBean child = new AreaBean.DataBean.ChildrenBean();
                child.setValue("0-1");
                child.setText(selectedCity);
                List<AreaBean.DataBean.ChildrenBean> children = new ArrayList<>();
                children.add(child);
                childAreaList.add(0, children);
            }
            GenderBean genders = GsonHelper.fromJson(MiscUtils.readStreamToString(getResources().openRawResource(R.raw.gender)), GenderBean.class);
            if (null != genders) {
                genderList.addAll(genders.getData());
                if (null != genderList && !genderList.isEmpty()) {
                    // The gender file's first entry is relabelled as the no-filter choice, rather
                    // than a new row being added.
                    genderList.get(0).setText(selectedGender);
                }
            }
            IndustryBean industries = GsonHelper.fromJson(MiscUtils.readStreamToString(getResources().openRawResource(R.raw.industry)), IndustryBean.class);
            if (null != industries) {
                industryList.addAll(industries.getData());
                // The industry placeholder is added only when the file produced at least one
                // entry.
                if (null != industryList && !industryList.isEmpty()) {
                    IndustryBean.DataBean industry = new IndustryBean.DataBean();
                    industry.setValue("0");
                    industry.setText(selectedIndustry);
                    industryList.add(0, industry);
                }
            }

            // All three pickers share the same look and differ only in title, listener and data;
            // the city picker is two-level, while the gender and industry pickers are
            // single-level.
            com.bigkoo.pickerview.configure.PickerOptions cityOptions = new com.bigkoo.pickerview.configure.PickerOptions(1);
            cityOptions.context = activity;
            cityOptions.optionsSelectListener = new AreaPickCallback(this);
            cityOptions.itemsVisibleCount = 7;
            cityOptions.lineSpacingMultiplier = 2.0F;
            cityOptions.isAlphaGradient = true;
            cityOptions.textContentTitle = "城市选择";
            cityOptions.textSizeTitle = 16;
            cityOptions.textSizeContent = 20;
            cityOptions.isCenterLabel = true;
            cityOptions.cancelable = true;
            cityOptions.dividerColor = getResources().getColor(R.color.theme_color);
            cityPicker = new com.bigkoo.pickerview.view.OptionsPickerView<>(cityOptions);
            cityPicker.setPicker(areaList, childAreaList, null);

            com.bigkoo.pickerview.configure.PickerOptions genderOptions = new com.bigkoo.pickerview.configure.PickerOptions(1);
            genderOptions.context = activity;
            genderOptions.optionsSelectListener = new GenderPickerListener(this);
            genderOptions.itemsVisibleCount = 7;
            genderOptions.lineSpacingMultiplier = 2.0F;
            genderOptions.isAlphaGradient = true;
            genderOptions.textContentTitle = "性别选择";
            genderOptions.textSizeTitle = 16;
            genderOptions.textSizeContent = 20;
            genderOptions.isCenterLabel = true;
            genderOptions.cancelable = true;
            genderOptions.dividerColor = getResources().getColor(R.color.theme_color);
            genderPicker = new com.bigkoo.pickerview.view.OptionsPickerView<>(genderOptions);
            genderPicker.setPicker(genderList, null, null);

            com.bigkoo.pickerview.configure.PickerOptions industryOptions = new com.bigkoo.pickerview.configure.PickerOptions(1);
            industryOptions.context = activity;
            industryOptions.optionsSelectListener = new IndustryPickerListener(this);
            industryOptions.itemsVisibleCount = 7;
            industryOptions.lineSpacingMultiplier = 2.0F;
            industryOptions.isAlphaGradient = true;
            industryOptions.textContentTitle = "类别选择";
            industryOptions.textSizeTitle = 16;
            industryOptions.textSizeContent = 20;
            industryOptions.isCenterLabel = true;
            industryOptions.cancelable = true;
            industryOptions.dividerColor = getResources().getColor(R.color.theme_color);
            industryPicker = new com.bigkoo.pickerview.view.OptionsPickerView<>(industryOptions);
            industryPicker.setPicker(industryList, null, null);

            cityLayout.setOnClickListener(new StopClickListener(this));
            genderLayout.setOnClickListener(new CloseClickListener(this));
            industryLayout.setOnClickListener(new ClickListener(this));

            // A true result starts the location request here; the permission-result callback
            // further down also starts it when the grant succeeds.
            if (AppUtils.requestPermissions(activity, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
                new LocationHelper(activity).requestLocation(new LocationCallback(this));
            }

            TextView filterAddText = rootView.findViewById(R.id.add_text);
            filterAddText.setOnClickListener(new UploadClickListener(this));

            // 统计已记录关注的二维码数量
            String ids = (String) AppUtils.getPreference(activity, "follow_list", "");
            if (null != ids && !ids.isEmpty()) {
                // For example, a stored value of "12,35,7" gives a count of 3.
                followCount = ids.split(",").length;
            }

            loadData();
        }
        return rootView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MsgEvent event) {
        // Events of type 103 arriving 7 seconds or less after a launch only update lastEventTime
        // and leave the pending follow in place.
        if (event.type == 103) {
            lastEventTime = System.currentTimeMillis();
            // 距跳转抖音超过7秒则记为关注
            if (pendingFollowTime > 0 && (lastEventTime - pendingFollowTime) > 7000) {
                // Both timestamps are cleared, so one launch counts as at most one follow.
                pendingFollowTime = 0;
                lastEventTime = 0;
                if (null != currentQrCode) {
                    followCount++;
                    int id = currentQrCode.getId();
                    // The id is appended to the comma-separated list, so "12,35" becomes
                    // "12,35,7", or the list starts as "7" when empty.
                    String ids = (String) AppUtils.getPreference(activity, "follow_list", "");
                    if (null != ids && !ids.isEmpty()) {
                        ids = ids + "," + id;
                    } else {
                        ids = id + "";
                    }
                    AppUtils.putPreference(activity, "follow_list", ids);
                    reportFollowUser();
                }
            }
        }
    }

    /**
     * Posts the current entry's id to the QrcodeFollow endpoint; FollowResponseCallback raises
     * that entry's follow count when the server accepts it.
     */
    private void reportFollowUser() {
        if (null != currentQrCode) {
            String url = ApiUrls.BASE_URL + "/v1/" + "QrcodeFollow";
            com.lzy.okgo.request.base.Request request = new com.lzy.okgo.request.PostRequest<>(url);
            request.params("id", currentQrCode.getId());
            request.execute(new FollowResponseCallback(this));
        }
    }

    /**
     * Requests the library total and the first page of entries, replacing the grid contents.
     */
    public final void loadData() {
        loadQrCodeCount();
        loadQrCodes(false);
    }

    // 查询号码库总数
    private void loadQrCodeCount() {
        String url = ApiUrls.BASE_URL + "/v1/" + "getQrcodeCount";
        com.lzy.okgo.request.GetRequest apiRequest = new com.lzy.okgo.request.GetRequest<>(url);
        apiRequest.execute(new QrCodeCountCallback(this));
    }

    // 查询二维码
    public final void loadQrCodes(boolean refresh) {
        if (refresh) {
            // page is advanced before the request is sent, so in onFinish() it already names the page
            // that was fetched.
            page++;
        } else {
            page = 1;
        }

        // Each filter still at its default label becomes an empty string and is left out of the
        // request, so the server gets no constraint for it.
        String gender = "";
        if (!selectedGender.equals("性别不限")) {
            gender = selectedGender;
        }
        String province = "";
        if (!selectedProvince.equals("全部城市")) {
            province = selectedProvince;
        }
        String city = "";
        if (!selectedCity.equals("全部城市")) {
            city = selectedCity;
        }
        String industry = "";
        if (!selectedIndustry.equals("全部类别")) {
            industry = selectedIndustry;
        }

        String url = ApiUrls.BASE_URL + "/v1/" + "getQrcodeList";
        com.lzy.okgo.request.base.Request request = new com.lzy.okgo.request.PostRequest<>(url);
        request.params("limit", pageSize);
        request.params("page", page);
        if (!gender.isEmpty()) {
            request.params("gender", gender);
        }
        if (!province.isEmpty()) {
            request.params("province", province);
        }
        if (!city.isEmpty()) {
            request.params("city", city);
        }
        if (!industry.isEmpty()) {
            request.params("industry", industry);
        }

        request.execute(new com.lzy.okgo.callback.StringCallback() {
            // Set only when the server returns error_code 0, so onFinish can undo the page advance
            // of a failed append.
            private boolean loaded = false;

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                QrCodeResponse data = GsonHelper.fromJson(response.body(), QrCodeResponse.class);
                if (null != data) {
                    int error_code = data.getError_code();
                    if (error_code == 0) {
                        totalCount = data.getCount();
                        loaded = true;
                        List<QrCodeBean> beans = data.getData();
                        // A first-page load replaces the list even when the new page is empty,
                        // while an append keeps the existing entries.
                        if (!refresh) {
                            qrCodes.clear();
                        }
                        if (null != beans && !beans.isEmpty()) {
                            // Appending notifies only the new range; for example, 10 existing
                            // entries plus 10 new ones notify positions 10 to 19.
                            int start = qrCodes.size();
                            qrCodes.addAll(beans);
                            if (refresh) {
                                adapter.notifyItemRangeInserted(start, beans.size());
                            } else {
                                adapter.notifyDataSetChanged();
                                recyclerView.scrollToPosition(0);
                            }
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    } else if (error_code == 403) {
                        // App.isReady gates the expired-login path: the first 403 logs out, opens
                        // LoginActivity and shows a toast, and while the flag stays true, later
                        // 403 replies return here without acting.
                        if (App.isReady) {
                            return;
                        }
                        App.isReady = true;
                        app.promo.AppUtils.logout();
                        Intent intent = new Intent(activity, LoginActivity.class);
                        startActivity(intent);
                        ToastUtils.showLongToast(activity, "授权已过期，请重新登录");
                    } else {
                        ToastUtils.showShortToast(activity, "请求失败");
                    }
                } else {
                    ToastUtils.showShortToast(activity, "数据解析失败");
                }
            }

            @Override
            public void onFinish() {
                // A failed or unparsed append moves page back, so the next attempt asks for the
                // same page again.
                if (refresh && !loaded) {
                    page--;
                }
                if (!refresh) {
                    // A first-page load ends the refresh animation and marks load-more complete
                    // without checking totalCount.
                    refreshLayout.finishRefresh();
                    loadMoreModule.loadMoreComplete();
                } else {
                    // For appends, more pages remain while page * pageSize is below totalCount.
                    // Page 2 with 10 per page and 25 in total gives 20 < 25, so loading continues;
                    // page 3 gives 30, which ends loading.
                    if (page * pageSize < totalCount) {
                        loadMoreModule.loadMoreComplete();
                    } else {
                        loadMoreModule.loadMoreEnd();
                    }
                }

                // The empty view is set only when no entries are held after the load.
                if (qrCodes.isEmpty()) {
                    adapter.setEmptyView(R.layout.common_empty_view);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result for request code 100 clears the recorded follows and their count.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            followCount = 0;
            AppUtils.putPreference(activity, "follow_list", "");
        }
    }

    /**
     * Opens an entry's profile in an external app by appending the entry's getDouyin_uid value to
     * a URL scheme prefix. The prefix is the config's dy_live_pre when that is non-empty, and the
     * built-in default otherwise.
     */
    public static void openDouyinUser(QrCodeFragment context, QrCodeBean data, boolean clickedCopy) {
        ConfigBean config = app.promo.AppUtils.config;
        String scheme = "snssdk1128://user/profile/";
        if (null != config) {
            String value = config.getDy_live_pre();
            if (null != value && !value.isEmpty()) {
                scheme = value;
            }
        }
        scheme += data.getDouyin_uid();

        boolean opened = AppLauncher.launch(context.activity, scheme);
        isDouyinOpened = opened;
        // Only a launch without the copy click arms follow detection, by storing the time and
        // entry that onEvent reads later.
        if (opened) {
            if (!clickedCopy) {
                context.pendingFollowTime = System.currentTimeMillis();
                context.currentQrCode = data;
            }
        } else {
            ToastUtils.showShortToast(context.activity, "没有安装抖音");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // After a grant, the success callback starts the location request; a denial leaves the
        // city filter at its default.
        AppUtils.handlePermissionResult(activity, permissions, grantResults, new PermissionCallback() {
            @Override
            public void onSuccess() {
                new LocationHelper(activity).requestLocation(new LocationCallback(QrCodeFragment.this));
            }

            @Override
            public void onDenied() {
            }

            @Override
            public void onDeniedPermanently() {
            }
        });
    }

}
