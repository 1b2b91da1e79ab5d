/*
 * Runs a profile editing screen for the signed-in account. onCreate builds seven form rows from
 * the cached App.userInfo, adds an avatar header, and loads area, gender and industry options from
 * raw JSON resources into three wheel pickers. Row and header taps are passed to
 * UserInfoItemClickListener and UserInfoAvatarClickListener, and startEditSingleInfo opens an edit
 * screen under a request code. onActivityResult writes the returned text or cropped image path
 * into the row and into userInfo, then calls submitUserInfo. submitUserInfo uses selectedIndex to
 * choose the one field it posts, so selectedIndex must name the changed field before that call.
 */
package net.garrinix.cuthome.ui.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.OptionsPickerView;

import app.config.ApiUrls;
import app.promo.AppUtils;
import app.ui.listener.UserInfoFinishListener;
import app.ui.listener.UserInfoItemClickListener;
import app.ui.listener.UserInfoAvatarClickListener;
import app.ui.listener.AreaPickerListener;
import app.ui.listener.GenderPickerListener;
import app.ui.listener.IndustryPickerListener;
import app.adapter.UploadLiveAdapter;
import app.util2.AppDataHelper;
import app.util2.GsonHelper;
import app.util2.ToastUtils;
import app.util2.MiscUtils;


import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.base.BaseActivity;
import net.garrinix.cuthome.bean.AreaBean;
import net.garrinix.cuthome.bean.EditSingleInfo;
import net.garrinix.cuthome.bean.GenderBean;
import net.garrinix.cuthome.bean.IndustryBean;
import net.garrinix.cuthome.bean.UploadLiveInfo;
import net.garrinix.cuthome.bean.UserInfo;
import net.garrinix.cuthome.bean.dao.UserInfoRealDao;
import net.garrinix.cuthome.bean.response.UserInfoResponse;
import net.garrinix.cuthome.common.MsgEvent;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * Profile details page for the current account.
 */
public class UserInfoActivity extends BaseActivity {

    /**
     * Holds only the values edited on this screen, not a full copy of the account. submitUserInfo
     * reads a single getter from it, chosen by selectedIndex, so the new value must be stored here
     * before submitUserInfo is called.
     */
    public UserInfo userInfo = new UserInfo(); // form submission payload

    public ImageView backButton;
    public TextView titleView;
    public RecyclerView infoList;
    public UploadLiveAdapter infoAdapter;
    /**
     * Backs the form adapter. Each position holds the row whose index equals that position (0 to
     * 6), which is what lets onActivityResult update a row with infoItems.get(selectedIndex).
     */
    public List<UploadLiveInfo> infoItems;
    public RelativeLayout avatarRow;
    public ImageView avatarView;
    /**
     * submitUserInfo maps 0 to 6 to the form rows in order and 7 to the avatar. Any other value
     * matches no case, so an empty key and an empty value are posted.
     */
    public int selectedIndex; // row currently being edited

    /**
     * Province level of the area picker, parsed from R.raw.area.
     */
    public List<AreaBean.DataBean> areaList;
    /**
     * Parallel to areaList: entry i is the child list of province i. This is the two-level shape
     * that areaPicker.setPicker takes.
     */
    public List<List<AreaBean.DataBean.ChildrenBean>> areaChildren;
    public List<GenderBean.DataBean> genderList;
    public List<IndustryBean.DataBean> industryList;
    public OptionsPickerView areaPicker;
    public OptionsPickerView genderPicker;
    public OptionsPickerView industryPicker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind the header views
        setContentView(R.layout.activity_user_info);
        backButton = (ImageView) findViewById(R.id.back);
        titleView = (TextView) findViewById(R.id.tv_title);
        // configure title and close action
        titleView.setText("编辑资料");
        backButton.setOnClickListener(new UserInfoFinishListener(this));
        // prepare the form list
        infoList = (RecyclerView) findViewById(R.id.info_rlv);
        infoItems = new ArrayList<>();
        // pre-render the profile values from the cached user
        UserInfo cached = App.userInfo;
        List<UploadLiveInfo> initItems = new ArrayList<>();
        // Builds exactly seven rows, indices 0 to 6. Each row's hint shows the cached value, or a
        // prompt string when the value is null or empty.
        for (int idx = 0; idx < 7; idx++) {
            UploadLiveInfo infoItem = new UploadLiveInfo();
            infoItem.setIndex(idx);
            switch (idx) {
                case 0: // display name
                    infoItem.setTitle("昵称");
                    String nickVal = cached.getNickname();
                    if (nickVal == null || nickVal.isEmpty()) {
                        infoItem.setHintStr("请输入昵称");
                    } else {
                        infoItem.setHintStr(nickVal);
                    }
                    break;
                case 1: // douyin id
                    infoItem.setTitle("抖音号");
                    String dyVal = cached.getDouyin_id();
                    if (dyVal == null || dyVal.isEmpty()) {
                        infoItem.setHintStr("请输入抖音号");
                    } else {
                        infoItem.setHintStr(dyVal);
                    }
                    break;
                case 2: // phone number
                    infoItem.setTitle("手机号");
                    String phoneVal = cached.getMobile();
                    if (phoneVal == null || phoneVal.isEmpty()) {
                        infoItem.setHintStr("请输入11位手机号码");
                    } else {
                        infoItem.setHintStr(phoneVal);
                    }
                    break;
                case 3: // introduction
                    infoItem.setTitle("简介");
                    String introVal = cached.getIntro();
                    if (introVal == null || introVal.isEmpty()) {
                        infoItem.setHintStr("填写简介让大家都认识你");
                    } else {
                        infoItem.setHintStr(introVal);
                    }
                    break;
                case 4: // gender
                    infoItem.setTitle("性别");
                    String genderVal = cached.getGender();
                    if (genderVal == null || genderVal.isEmpty()) {
                        infoItem.setHintStr("暂不设置");
                    } else {
                        infoItem.setHintStr(genderVal);
                    }
                    break;
                // The region row joins two cached fields. Province "A" and city "B" give "A-B".
                // Only "A" gives "A", only "B" gives "B", and neither gives the not-set text.
                case 5: // region
                    infoItem.setTitle("地区");
                    String provinceVal = cached.getProvince();
                    String cityVal = cached.getCity();
                    if (provinceVal == null || provinceVal.isEmpty()) {
                        if (cityVal == null || cityVal.isEmpty()) {
                            infoItem.setHintStr("暂不设置");
                        } else {
                            infoItem.setHintStr(cityVal);
                        }
                    } else {
                        if (cityVal == null || cityVal.isEmpty()) {
                            infoItem.setHintStr(provinceVal);
                        } else {
                            infoItem.setHintStr(provinceVal + "-" + cityVal);
                        }
                    }
                    break;
                case 6: // industry
                    infoItem.setTitle("行业");
                    String industryVal = cached.getIndustry();
                    if (industryVal == null || industryVal.isEmpty()) {
                        infoItem.setHintStr("暂不设置");
                    } else {
                        infoItem.setHintStr(industryVal);
                    }
                    break;
            }
            initItems.add(infoItem);
        }
        // populate adapter data
        infoItems.addAll(initItems);
        // create form adapter
        infoAdapter = new UploadLiveAdapter(infoItems);
        // configure recycler view
        infoList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The click listener receives the activity itself, so it can reach the public fields and
        // the pickers from outside this class.
        infoAdapter.setOnItemClickListener(new UserInfoItemClickListener(this));
        infoList.setAdapter(infoAdapter);
        // avatar header
        View avatarHeader = LayoutInflater.from(this).inflate(R.layout.header_user_avatar, null);
        // The avatar header is added to the adapter above the seven form rows. Its views are
        // looked up in the inflated header, not in the activity layout.
        infoAdapter.addHeaderView(avatarHeader);
        avatarRow = (RelativeLayout) avatarHeader.findViewById(R.id.v_user_avatar);
        avatarView = (ImageView) avatarHeader.findViewById(R.id.person_photo);
        // avatar row click
        avatarRow.setOnClickListener(new UserInfoAvatarClickListener(this));
        // load avatar
        if (cached != null) {
            String avatarVal = cached.getAvatar();
            if (avatarVal == null || avatarVal.isEmpty()) {
                // With no cached avatar, a bundled image chosen by resource id is shown instead.
                AppDataHelper.loadCachedResourceImage(this, 2131558447, avatarView);
            } else {
                // A stored avatar value is passed through AppUtils.resolveUrl before loading. A
                // freshly cropped local path, in onActivityResult, is loaded directly instead.
                AppDataHelper.loadUrlImageNoFade(this, AppUtils.resolveUrl(avatarVal), avatarView);
            }
        }
        // initialize location tree
        areaList = new ArrayList<>();
        areaChildren = new ArrayList<>();
        Resources resources = getResources();
        InputStream areaInputStream = resources.openRawResource(R.raw.area);
        String areaSource = MiscUtils.readStreamToString(areaInputStream);
        AreaBean areaDataSet = GsonHelper.fromJson(areaSource, AreaBean.class);
        // If the JSON cannot be parsed, both area lists stay empty and the area picker is given
        // empty data.
        if (areaDataSet != null) {
            areaList.addAll(areaDataSet.getData());
            for (AreaBean.DataBean currentData : areaList) {
                areaChildren.add(currentData.getChildren());
            }
        }
        // load gender and industry data
        genderList = new ArrayList<>();
        industryList = new ArrayList<>();
        InputStream genderInputStream = resources.openRawResource(R.raw.gender);
        String genderSource = MiscUtils.readStreamToString(genderInputStream);
        GenderBean genderDataSet = GsonHelper.fromJson(genderSource, GenderBean.class);
        if (genderDataSet != null) {
            genderList.addAll(genderDataSet.getData());
            // The first gender option is relabelled with the same not-set text the gender row uses
            // as its default hint, so the two always read the same.
            if (genderList != null && !genderList.isEmpty()) {
                GenderBean.DataBean noSettingGender = genderList.get(0);
                noSettingGender.setText("暂不设置");
            }
        }
        InputStream industryInputStream = resources.openRawResource(R.raw.industry);
        String industrySource = MiscUtils.readStreamToString(industryInputStream);
        IndustryBean industryDataSet = GsonHelper.fromJson(industrySource, IndustryBean.class);
        if (industryDataSet != null) {
            industryList.addAll(industryDataSet.getData());
        }
        // area picker
        AreaPickerListener areaPickerInterface = new AreaPickerListener(this);
        // All three pickers are built with identical options apart from the title and the
        // selection listener. Change them together to keep the three dialogs looking the same.
        PickerOptions areaPickerOption = new PickerOptions(PickerOptions.TYPE_PICKER_OPTIONS);
        areaPickerOption.context = this;
        areaPickerOption.optionsSelectListener = areaPickerInterface;
        areaPickerOption.itemsVisibleCount = 7;
        areaPickerOption.lineSpacingMultiplier = 2f;
        areaPickerOption.isAlphaGradient = true;
        areaPickerOption.textContentTitle = "地区";
        areaPickerOption.textSizeTitle = 16;
        areaPickerOption.textSizeContent = 20;
        areaPickerOption.isCenterLabel = true;
        areaPickerOption.cancelable = true;
        areaPickerOption.dividerColor = getResources().getColor(2131034183);
        areaPicker = new OptionsPickerView<>(areaPickerOption);
        // Two levels only: provinces, then the cities of the chosen province. The third level is
        // null.
        areaPicker.setPicker(areaList, areaChildren, null);
        // gender picker
        GenderPickerListener genderPickerInterface = new GenderPickerListener(this);
        PickerOptions genderPickerOption = new PickerOptions(PickerOptions.TYPE_PICKER_OPTIONS);
        genderPickerOption.context = this;
        genderPickerOption.optionsSelectListener = genderPickerInterface;
        genderPickerOption.itemsVisibleCount = 7;
        genderPickerOption.lineSpacingMultiplier = 2f;
        genderPickerOption.isAlphaGradient = true;
        genderPickerOption.textContentTitle = "性别";
        genderPickerOption.textSizeTitle = 16;
        genderPickerOption.textSizeContent = 20;
        genderPickerOption.isCenterLabel = true;
        genderPickerOption.cancelable = true;
        genderPickerOption.dividerColor = getResources().getColor(2131034183);
        genderPicker = new OptionsPickerView<>(genderPickerOption);
        // A single level; gender has no sub-options.
        genderPicker.setPicker(genderList, null, null);
        // industry picker
        IndustryPickerListener industryPickerListener = new IndustryPickerListener(this);
        PickerOptions industryPickerOptions = new PickerOptions(PickerOptions.TYPE_PICKER_OPTIONS);
        industryPickerOptions.context = this;
        industryPickerOptions.optionsSelectListener = industryPickerListener;
        industryPickerOptions.itemsVisibleCount = 7;
        industryPickerOptions.lineSpacingMultiplier = 2f;
        industryPickerOptions.isAlphaGradient = true;
        industryPickerOptions.textContentTitle = "行业";
        industryPickerOptions.textSizeTitle = 16;
        industryPickerOptions.textSizeContent = 20;
        industryPickerOptions.isCenterLabel = true;
        industryPickerOptions.cancelable = true;
        industryPickerOptions.dividerColor = getResources().getColor(2131034183);
        industryPicker = new OptionsPickerView<>(industryPickerOptions);
        // A single level of industry entries, empty if the industry JSON failed to parse.
        industryPicker.setPicker(industryList, null, null);
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MsgEvent event) {

    }

    /**
     * Dispatches on request code. 10 is a picked photo, which is sent on to cropping under 11. 11
     * is the cropped image. 12 to 15 are text edits for rows 0 to 3 (nickname, douyin_id, mobile,
     * intro). Other codes, and any result other than RESULT_OK, fall through and change nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A returned Intent of null, as with a cancelled screen that sets no result data, ends
        // here before any branch runs.
        if (data == null) return;
        // requestCode == 10 表示选择图片的回调
        if (requestCode == 10 && resultCode == RESULT_OK) {
            // 取出选择的图片
            ArrayList photos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            // 取出是否原图
            boolean selectedOriginal = data.getBooleanExtra("keyOfEasyPhotosResultSelectedOriginal", false);
            // 启动裁剪
            Intent cropIntent = new Intent(this, CropActivity.class);
            // The photo list and the original-size flag are forwarded under the same extra keys
            // they arrived with. The crop result comes back here under request code 11.
            cropIntent.putParcelableArrayListExtra("keyOfEasyPhotosResult", photos);
            cropIntent.putExtra("keyOfEasyPhotosResultSelectedOriginal", selectedOriginal);
            // 指定裁剪比例
            int aspectRatioType = 1;
            cropIntent.putExtra("aspectRatioType", aspectRatioType);
            startActivityForResult(cropIntent, 11);
        } else if (requestCode == 11 && resultCode == RESULT_OK) {
            // 取出路径
            String cropBitmapPath = data.getStringExtra("cropBitmapPath");
            // The cropped file path is shown at once and stored as the avatar. submitUserInfo
            // uploads it as a file only when selectedIndex is 7 at this point.
            AppDataHelper.loadUrlImageNoFade(this, cropBitmapPath, avatarView);
            userInfo.setAvatar(cropBitmapPath);
            submitUserInfo();
        } else if (requestCode == 12 && resultCode == RESULT_OK) {
            // 昵称
            String result = data.getStringExtra("result");
            // An empty or missing result returns without touching the row or the server, so a
            // field can't be cleared to empty through this path.
            if (result == null || result.isEmpty()) return;
            // The row is updated locally before the request is sent. It therefore shows the new
            // value even if the server later rejects it.
            infoItems.get(selectedIndex).setHintStr(result);
            infoAdapter.notifyDataSetChanged();
            userInfo.setNickname(result);
            submitUserInfo();
        } else if (requestCode == 13 && resultCode == RESULT_OK) {
            // 抖音号
            String result = data.getStringExtra("result");
            if (result == null || result.isEmpty()) return;
            infoItems.get(selectedIndex).setHintStr(result);
            infoAdapter.notifyDataSetChanged();
            userInfo.setDouyin_id(result);
            submitUserInfo();
        } else if (requestCode == 14 && resultCode == RESULT_OK) {
            // 手机号
            String result = data.getStringExtra("result");
            if (result == null || result.isEmpty()) return;
            infoItems.get(selectedIndex).setHintStr(result);
            infoAdapter.notifyDataSetChanged();
            userInfo.setMobile(result);
            submitUserInfo();
        } else if (requestCode == 15 && resultCode == RESULT_OK) {
            // 简介
            String result = data.getStringExtra("result");
            if (result == null || result.isEmpty()) return;
            infoItems.get(selectedIndex).setHintStr(result);
            infoAdapter.notifyDataSetChanged();
            userInfo.setIntro(result);
            submitUserInfo();
        }
    }

    /**
     * Sends exactly one changed field per request, together with the user id. On success, it folds
     * the server's reply into the cached App.userInfo and persists it.
     */
    public final void submitUserInfo() {
        // 要上传的参数的key
        String key = "";
        // 要上传的参数的value
        String value = "";
        // 若上传头像信息，则需要上传文件
        File uploadFile = null;

        // Chooses the form field name and value from selectedIndex. Only case 7 sets uploadFile,
        // which makes the request carry a file part instead of a string.
        switch (selectedIndex) {
            case 0: // 昵称
                key = "nickname";
                value = userInfo.getNickname();
                break;
            case 1: // 抖音号
                key = "douyin_id";
                value = userInfo.getDouyin_id();
                break;
            case 2: // 手机号
                key = "mobile";
                value = userInfo.getMobile();
                break;
            case 3: // 简介
                key = "intro";
                value = userInfo.getIntro();
                break;
            case 4: // 性别
                key = "gender";
                value = userInfo.getGender();
                break;
            case 5: // 地区
                key = "area";
                // Province and city are joined with a hyphen. "A" and "B" are sent as area=A-B,
                // the same format the region row displays.
                value = userInfo.getProvince() + "-" + userInfo.getCity();
                break;
            case 6: // 行业
                key = "industry";
                value = userInfo.getIndustry();
                break;
            case 7: // 头像
                // The avatar path is the local file written by cropping. If that file is gone, a
                // toast asks the user to choose the avatar again and no request is sent.
                uploadFile = new File(userInfo.getAvatar());
                if (!uploadFile.exists()) {
                    // 提示
                    ToastUtils.showShortToast(this, "无法找到头像图片，请重新选择头像");
                    return;
                }
                key = "avatar";
                break;
        }

        final String unloadKey = key;
        final String uploadField = value;
        // 修改用户信息
        String url = ApiUrls.getUpdateUserUrl();
        // An OkGo POST to the update-user endpoint. user_id always comes from the cached account,
        // not from the userInfo payload.
        com.lzy.okgo.request.PostRequest postRequest = new com.lzy.okgo.request.PostRequest<>(url);
        postRequest.params("user_id", App.userInfo.getUser_id());

        // A file is added as a file parameter under "avatar". Every other field is added as a
        // string parameter.
        if (uploadFile != null) {
            postRequest.params(unloadKey, uploadFile);
        } else {
            postRequest.params(unloadKey, uploadField);
        }

        // The callback runs after the response is received. Only onSuccess is overridden here.
        postRequest.execute(new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                String bodyJson = response.body();
                UserInfoResponse responseObj = GsonHelper.fromJson(bodyJson, UserInfoResponse.class);
                // A body that does not parse into UserInfoResponse ends the callback without any
                // message.
                if (responseObj == null) return;
                String msg = responseObj.getMsg();
                int code = responseObj.getError_code();
                // Error code 0 means success. For any other code, the server's msg is shown as a
                // toast, but only when it is non-empty.
                if (code == 0) {
                    // 正常返回数据
                    UserInfo data = responseObj.getData();
                    if (data == null) return;

                    // 覆盖缓存数据
                    App.userInfo.setUser_id(data.getUser_id() == null || data.getUser_id().isEmpty() ? App.userInfo.getUser_id() : data.getUser_id());
                    App.userInfo.setDouyin_id(data.getDouyin_id() == null || data.getDouyin_id().isEmpty() ? App.userInfo.getDouyin_id() : data.getDouyin_id());
                    App.userInfo.setMobile(data.getMobile() == null || data.getMobile().isEmpty() ? App.userInfo.getMobile() : data.getMobile());
                    App.userInfo.setNickname(data.getNickname() == null || data.getNickname().isEmpty() ? App.userInfo.getNickname() : data.getNickname());
                    App.userInfo.setIntro(data.getIntro() == null || data.getIntro().isEmpty() ? App.userInfo.getIntro() : data.getIntro());
                    App.userInfo.setIndustry(data.getIndustry() == null || data.getIndustry().isEmpty() ? App.userInfo.getIndustry() : data.getIndustry());
                    App.userInfo.setGender(data.getGender() == null || data.getGender().isEmpty() ? App.userInfo.getGender() : data.getGender());
                    App.userInfo.setAvatar(data.getAvatar() == null || data.getAvatar().isEmpty() ? App.userInfo.getAvatar() : data.getAvatar());
                    App.userInfo.setCountry(data.getCountry() == null || data.getCountry().isEmpty() ? App.userInfo.getCountry() : data.getCountry());
                    App.userInfo.setProvince(data.getProvince() == null || data.getProvince().isEmpty() ? App.userInfo.getProvince() : data.getProvince());
                    App.userInfo.setCity(data.getCity() == null || data.getCity().isEmpty() ? App.userInfo.getCity() : data.getCity());
                    App.userInfo.setToken(data.getToken() == null || data.getToken().isEmpty() ? App.userInfo.getToken() : data.getToken());

                    // 获取数据库接口对象
                    UserInfoRealDao userInfoRealDao = UserInfoRealDao.getInstance();
                    // Saves the merged App.userInfo through the DAO singleton. The event code 106
                    // is then posted so other subscribers can refresh.
                    userInfoRealDao.update(App.userInfo);

                    // 全局消息通知
                    postEvent(106);
                } else if (msg != null && !msg.isEmpty()) {
                    // 提示信息
                    ToastUtils.showShortToast(UserInfoActivity.this, msg);
                }
            }
        });
    }

    /**
     * Opens EditSingleInfoActivity for a result with the given EditSingleInfo. The request code
     * chosen by the caller decides which onActivityResult branch (12 to 15) stores the returned
     * text.
     */
    public static void startEditSingleInfo(UserInfoActivity infoActivity, EditSingleInfo editSingleInfo, int requestCode) {
        Intent editIntent = new Intent(infoActivity, EditSingleInfoActivity.class);
        editIntent.putExtra("editSingleInfo", editSingleInfo);
        infoActivity.startActivityForResult(editIntent, requestCode);
    }

}
