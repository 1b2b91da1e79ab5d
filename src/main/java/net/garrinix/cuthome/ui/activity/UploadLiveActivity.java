/*
 * Builds a form for submitting a live-stream entry. A RecyclerView holds six fixed rows (avatar,
 * account id, nickname, category, time, link), with a header for the cover image and title and a
 * footer with upload and rule buttons; two option pickers serve category and time. Listeners open
 * image pickers or editors with request codes, and onActivityResult routes each result by code
 * into both the visible row and liveData, which uploadLive later posts. Image picks with codes 9
 * and 10 are forwarded to CropActivity, whose results return as 11 and 13. Results 13–16 write
 * into infoList at selectedIndex, so that index must name the tapped row before the result
 * arrives.
 */
package net.garrinix.cuthome.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;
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

import com.bigkoo.pickerview.configure.PickerOptions;

import app.base.ThreadPools;
import app.config.ApiUrls;
import app.adapter.UploadLiveAdapter;
import app.ui.listener.HotTabPickListener;
import app.ui.listener.LiveSubmitListener;
import app.ui.listener.TimePickListener;
import app.ui.listener.TimePickerInitRunnable;
import app.ui.listener.UploadLiveCallback;
import app.ui.listener.UploadLiveFilePickListener;
import app.ui.listener.UploadLiveFinishListener;
import app.ui.listener.UploadLiveItemClickListener;
import app.ui.listener.UploadLiveRuleListener;
import app.ui.listener.UploadLiveTitleClickListener;
import app.util2.AppDataHelper;
import app.util2.ToastUtils;
import app.util.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.base.BaseActivity;
import net.garrinix.cuthome.bean.EditSingleInfo;
import net.garrinix.cuthome.bean.HotTabBean;
import net.garrinix.cuthome.bean.PickerTimeInfo;
import net.garrinix.cuthome.bean.UploadLiveDataBean;
import net.garrinix.cuthome.bean.UploadLiveInfo;
import net.garrinix.cuthome.bean.UserInfo;
import net.garrinix.cuthome.common.MsgEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UploadLiveActivity extends BaseActivity {
    public static final int noCode = 0;

    public TextView titleView;
    public ImageView backButton;
    public RecyclerView recyclerView;
    public UploadLiveAdapter infoAdapter;
    /**
     * Holds the six rows in the order built in onCreate, so position i is row i; the adapter is
     * built on this list.
     */
    public List<UploadLiveInfo> infoList;
    /**
     * Comes from the "category" extra and stays null when there is no intent; it feeds the
     * category picker.
     */
    public List<HotTabBean> categories;
    /**
     * Collects every submitted value; onActivityResult and the picker listeners fill it, and
     * uploadLive reads it.
     */
    public UploadLiveDataBean liveData = new UploadLiveDataBean();
    public ImageView coverImage;
    public TextView titleValue;
    /**
     * Row position used by result codes 13, 14, 15 and 16 to decide which row to update.
     */
    public int selectedIndex;
    public com.bigkoo.pickerview.view.OptionsPickerView timePicker;
    public com.bigkoo.pickerview.view.OptionsPickerView categoryPicker;
    public List<PickerTimeInfo> timeList = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_live);
        Intent intent = getIntent();
        if (intent != null) {
            // Unchecked cast: the extra must be a serializable List of HotTabBean, or this throws
            // ClassCastException.
            categories = (List<HotTabBean>) intent.getSerializableExtra("category");
        }
        backButton = findViewById(R.id.button_back);
        titleView = findViewById(R.id.txt_title);
        titleView.setText("上传直播数据");
        backButton.setOnClickListener(new UploadLiveFinishListener(this));
        recyclerView = findViewById(R.id.share_list);
        infoList = new ArrayList<>();
        List<UploadLiveInfo> tempInfos = new ArrayList<>();
        // Each row's index equals its loop counter, so case i sets the title and hint for row i.
        for (int i = 0; i < 6; i++) {
            UploadLiveInfo info = new UploadLiveInfo();
            info.setIndex(i);
            switch (i) {
                case 0: {
                    info.setTitle("头像");
                    info.setHintStr("点击选择");
                }
                break;
                case 1: {
                    info.setTitle("抖音号");
                    info.setHintStr("请输入抖音号");
                }
                break;
                case 2: {
                    info.setTitle("抖音昵称");
                    info.setHintStr("请输入昵称");
                }
                break;
                case 3: {
                    info.setTitle("直播分类");
                    info.setHintStr("点击选择");
                }
                break;
                case 4: {
                    info.setTitle("直播时间");
                    info.setHintStr("点击选择");
                }
                break;
                case 5: {
                    info.setTitle("直播链接");
                    info.setHintStr("https://");
                }
                break;
            }
            tempInfos.add(info);
        }

        infoList.addAll(tempInfos);
        infoAdapter = new UploadLiveAdapter(infoList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        infoAdapter.setOnItemClickListener(new UploadLiveItemClickListener(this));
        recyclerView.setAdapter(infoAdapter);

        View headerView = LayoutInflater.from(this).inflate(R.layout.upload_live_header, null);
        LinearLayout coverLayout = headerView.findViewById(R.id.cover_layout);
        // Example: with a 1080 px screen at density 3, margin is 48, width is 984 and coverHeight
        // is round(984 / 4) = 246, a quarter of the content width.
        int margin = AppUtils.dpToPx(16.0F);
        int width = AppUtils.getScreenWidth() - margin * 2;
        int coverHeight = Math.round((float) width / 2.0f / 2.0f);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, coverHeight);
        // The bottom margin of 24 dp differs from the 16 dp used on the other sides.
        params.setMargins(margin, margin, margin, AppUtils.dpToPx(24.0F));
        coverLayout.setLayoutParams(params);
        infoAdapter.addHeaderView(headerView, -1, 1);
        coverImage = headerView.findViewById(R.id.img_cover);
        titleValue = headerView.findViewById(R.id.txt_live_title);
        titleValue.setOnClickListener(new UploadLiveTitleClickListener(this));

        View footerView = LayoutInflater.from(this).inflate(R.layout.upload_live_footer, null);
        LinearLayout.LayoutParams footerLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        footerLayoutParams.setMargins(margin, AppUtils.dpToPx(32.0F), margin, AppUtils.dpToPx(24.0F));
        footerView.setLayoutParams(footerLayoutParams);
        infoAdapter.addFooterView(footerView);
        TextView uploadButton = footerView.findViewById(R.id.btn_upload);
        uploadButton.setOnClickListener(new LiveSubmitListener(this));
        TextView ruleButton = footerView.findViewById(R.id.btn_rule);
        ruleButton.setOnClickListener(new UploadLiveRuleListener(this));
        RelativeLayout coverPick = headerView.findViewById(R.id.layout_cover);
        coverPick.setOnClickListener(new UploadLiveFilePickListener(this));

        HotTabPickListener categoryListener = new HotTabPickListener(this);
        PickerOptions categoryOptions = new PickerOptions(PickerOptions.TYPE_PICKER_OPTIONS);
        categoryOptions.context = this;
        categoryOptions.optionsSelectListener = categoryListener;
        int color1 = getResources().getColor(R.color.color_line_dark_8);
        categoryOptions.itemsVisibleCount = 7;
        categoryOptions.lineSpacingMultiplier = 2.0F;
        categoryOptions.isAlphaGradient = true;
        categoryOptions.textContentTitle = "选择直播分类";
        categoryOptions.textSizeTitle = 16;
        categoryOptions.textSizeContent = 20;
        categoryOptions.isCenterLabel = true;
        categoryOptions.cancelable = true;
        categoryOptions.dividerColor = color1;
        categoryPicker = new com.bigkoo.pickerview.view.OptionsPickerView<>(categoryOptions);
        // Null second and third lists make this a single-level picker over the categories.
        categoryPicker.setPicker(categories, null, null);

        // The runnable receives this activity and runs on the CPU pool, so it proceeds alongside
        // the rest of this setup instead of blocking the main thread.
        ThreadPools.getCpuPool().execute(new TimePickerInitRunnable(this));
        TimePickListener timeListener = new TimePickListener(this);
        PickerOptions timeOptions = new PickerOptions(PickerOptions.TYPE_PICKER_OPTIONS);
        timeOptions.context = this;
        timeOptions.optionsSelectListener = timeListener;
        timeOptions.isRestoreItem = true;
        int color2 = getResources().getColor(R.color.color_line_dark_8);
        timeOptions.itemsVisibleCount = 7;
        timeOptions.lineSpacingMultiplier = 2.0F;
        timeOptions.isAlphaGradient = true;
        timeOptions.textContentTitle = "选择直播时间";
        timeOptions.textSizeTitle = 16;
        timeOptions.textSizeContent = 20;
        timeOptions.font = Typeface.DEFAULT;
        timeOptions.isCenterLabel = true;
        timeOptions.cancelable = true;
        timeOptions.dividerColor = color2;
        timePicker = new com.bigkoo.pickerview.view.OptionsPickerView<>(timeOptions);
    }

    /**
     * Opens the single-field editor for a result. Codes 12, 14, 15 and 16 read its "result" extra
     * in onActivityResult.
     */
    public static void startEditSingleInfo(UploadLiveActivity activity, EditSingleInfo info, int requestCode) {
        Intent intent = new Intent(activity, EditSingleInfoActivity.class);
        intent.putExtra("editSingleInfo", info);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data are dropped. Each branch also requires RESULT_OK, so cancelled
        // edits leave the form unchanged.
        if (data == null) {
            return;
        }
        if (requestCode == 9
                && resultCode == RESULT_OK) {
            // Codes 9 and 10 differ only in the crop aspect type and the forwarded code: the cover
            // uses type 2 and returns as 11, and the avatar uses type 1 and returns as 13. The
            // picked photos and the original flag are passed through unchanged.
            ArrayList<Parcelable> photos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            boolean original = data.getBooleanExtra("keyOfEasyPhotosResultSelectedOriginal", false);
            Intent intent = new Intent(UploadLiveActivity.this, CropActivity.class);
            intent.putParcelableArrayListExtra("keyOfEasyPhotosResult", photos);
            intent.putExtra("keyOfEasyPhotosResultSelectedOriginal", original);
            intent.putExtra("aspectRatioType", 2);
            startActivityForResult(intent, 11);
        } else if (requestCode == 10
                && resultCode == RESULT_OK) {
            ArrayList<Parcelable> photos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            boolean original = data.getBooleanExtra("keyOfEasyPhotosResultSelectedOriginal", false);
            Intent intent = new Intent(UploadLiveActivity.this, CropActivity.class);
            intent.putParcelableArrayListExtra("keyOfEasyPhotosResult", photos);
            intent.putExtra("keyOfEasyPhotosResultSelectedOriginal", original);
            intent.putExtra("aspectRatioType", 1);
            startActivityForResult(intent, 13);
        } else if (requestCode == 11
                && resultCode == RESULT_OK) { //封面图片裁切完成
            String cropImagePath = data.getStringExtra("cropBitmapPath");
            // The cropped cover path is both shown in the header and stored as the img sent on
            // upload.
            AppDataHelper.loadUrlImageNoFade(this, cropImagePath, coverImage);
            liveData.setImg(cropImagePath);
        } else if (requestCode == 13
                && resultCode == RESULT_OK) {
            String cropImagePath = data.getStringExtra("cropBitmapPath");
            // The avatar row at selectedIndex gets the image path, and the same path becomes
            // head_img.
            UploadLiveInfo info = infoList.get(selectedIndex);
            info.setImgPath(cropImagePath);
            infoAdapter.notifyDataSetChanged();
            liveData.setHead_img(cropImagePath);
        } else if (requestCode == 12
                && resultCode == RESULT_OK) {
            String result = data.getStringExtra("result");
            // An empty or missing result leaves the previous title in place.
            if (result != null && !result.isEmpty()) {
                titleValue.setText(result);
                liveData.setTitle(result);
            }
        } else if (requestCode == 14
                && resultCode == RESULT_OK
        ) {
            String result = data.getStringExtra("result");
            if (result != null && !result.isEmpty()) {
                UploadLiveInfo info = infoList.get(selectedIndex);
                // The entered value replaces the row's hint text, which is how the row displays
                // what was typed.
                info.setHintStr(result);
                infoAdapter.notifyDataSetChanged();
                liveData.setDouyin_id(result);
            }
        } else if (requestCode == 15
                && resultCode == RESULT_OK
        ) {
            String result = data.getStringExtra("result");
            if (result != null && !result.isEmpty()) {
                UploadLiveInfo info = infoList.get(selectedIndex);
                info.setHintStr(result);
                infoAdapter.notifyDataSetChanged();
                liveData.setNickname(result);
            }
        } else if (requestCode == 16
                && resultCode == RESULT_OK
        ) {
            String result = data.getStringExtra("result");
            if (result != null && !result.isEmpty()) {
                UploadLiveInfo info = infoList.get(selectedIndex);
                info.setHintStr(result);
                infoAdapter.notifyDataSetChanged();
                liveData.setUrl(result);
            }
        }
    }

    /**
     * Checks run in this order, and the first failure shows a toast and returns: cover file
     * exists, avatar file exists, a user is logged in, and that user has a non-empty id. user_id
     * comes from App.userInfo, while the userId argument is sent as card_pwd.
     */
    public static void uploadLive(UploadLiveActivity activity, String userId) {
        File coverFile = new File(activity.liveData.getImg());
        if (!coverFile.exists()) {
            ToastUtils.showShortToast(activity, "无法找到封面图片，请重新选择封面");
            return;
        }

        File headerFile = new File(activity.liveData.getHead_img());
        if (!headerFile.exists()) {
            ToastUtils.showShortToast(activity, "无法找到头像图片，请重新选择头像");
            return;
        }
        UserInfo userInfo = App.userInfo;
        if (userInfo == null) {
            ToastUtils.showShortToast(activity, "需要登录");
            return;
        }
        String currentUserId = userInfo.getUser_id();
        if (currentUserId == null || currentUserId.isEmpty()) {
            ToastUtils.showShortToast(activity, "需要登录");
            return;
        }

        String uploadUrl = ApiUrls.BASE_URL + "/v1/" + "createZhibo";

        // The two File values are sent as file parts. The remaining fields come from liveData as
        // set by results and the picker listeners, and may still be unset if the user skipped
        // them.
        com.lzy.okgo.request.PostRequest params = new com.lzy.okgo.request.PostRequest<>(uploadUrl);
        params.params("user_id", currentUserId);
        params.params("img", coverFile);
        params.params("head_img", headerFile);
        params.params("title", activity.liveData.getTitle());
        params.params("douyin_id", activity.liveData.getDouyin_id());
        params.params("nickname", activity.liveData.getNickname());
        params.params("category", activity.liveData.getCategory());
        params.params("begin_time", activity.liveData.getBegin_time());
        params.params("end_time", activity.liveData.getEnd_time());
        params.params("url", activity.liveData.getUrl());
        params.params("card_pwd", userId);
        params.execute(new UploadLiveCallback(activity));
    }

    /**
     * Only null and "" count as empty; whitespace-only text does not.
     */
    public final boolean isEmptyText(String text) {
        return text == null || text.isEmpty();
    }

    @Override
    public void handleMessage(Message msg) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MsgEvent msgEvent) {

    }
}
