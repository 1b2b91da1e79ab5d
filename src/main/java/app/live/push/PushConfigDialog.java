/*
 * Bottom-anchored dialog fragment that gathers live-push settings for the platform passed in its
 * "platform" argument, and starts or stops streaming through the shared AliPushManager.
 * onCreateView inflates the view once and restores saved choices from preferences into either the
 * KUAISHOU panel or the generic URL-and-secret panel. It attaches listeners only after that
 * restore. Radio groups, switches and seek bars write into resolution, captureVolume, pushMode and
 * pushConfig, which prepareConfig combines before a start. The start button either posts the cover
 * to the backend for a KUAISHOU push URL or asks for screen-capture consent; when no pusher exists
 * yet, the consent result in onActivityResult calls pushManager.startPush.
 */
package app.live.push;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;
import androidx.fragment.app.DialogFragment;

import com.alivc.live.pusher.AlivcAudioAACProfileEnum;
import com.alivc.live.pusher.AlivcAudioChannelEnum;
import com.alivc.live.pusher.AlivcAudioSampleRateEnum;
import com.alivc.live.pusher.AlivcFpsEnum;
import com.alivc.live.pusher.AlivcLivePushConfig;
import com.alivc.live.pusher.AlivcLivePusher;
import com.alivc.live.pusher.AlivcPreviewDisplayMode;
import com.alivc.live.pusher.AlivcPreviewOrientationEnum;
import com.alivc.live.pusher.AlivcQualityModeEnum;
import com.alivc.live.pusher.AlivcResolutionEnum;
import com.alivc.live.pusher.AlivcVideoEncodeGopEnum;
import com.dolphkon.scanlib.ScanUtil;
import com.dolphkon.scanlib.activity.ScanActivity;
import com.dolphkon.scanlib.listener.OnScanFailListener;
import com.dolphkon.scanlib.listener.OnScanSuccessListener;
import com.kwai.auth.ILoginListener;
import com.kwai.auth.KwaiAuthAPI;
import com.kwai.auth.common.InternalResponse;
import com.kwai.auth.login.kwailogin.KwaiAuthRequest;
import com.kwai.opensdk.sdk.model.base.OpenSdkConfig;
import com.kwai.opensdk.sdk.openapi.IKwaiOpenAPI;
import com.kwai.opensdk.sdk.openapi.KwaiOpenAPI;
import com.kwai.opensdk.sdk.utils.LogUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.bean.KuaiSaveBean;
import net.garrinix.cuthome.bean.PlatFormBean;
import net.garrinix.cuthome.bean.PlatFormSaveBean;
import net.garrinix.cuthome.push.VerticalScrollView;
import net.garrinix.cuthome.push.bean.PushPlatformEnum;
import net.garrinix.cuthome.push.crop.CropImageActivity;
import net.garrinix.cuthome.widget.ClearEditText;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import app.util.AppUtils;
import app.util2.ImageLoader;
import app.util2.LogUtil2;
import app.util2.ToastUtils;
import app.config.ApiUrls;
import app.promo.picker.builder.PhotoPicker;
import app.promo.picker.setting.PhotoPickerSettings;
import app.garteria.panel.TextInputDialog;
import app.video.ui.LoadingDialog;

public class PushConfigDialog extends DialogFragment {
    /**
     * Snapshot of pushManager.pusher taken in onCreateView. When it is non-null a push object
     * already exists, so the start button and the 4387 result stop or release the stream instead
     * of starting a new one.
     */
    public AlivcLivePusher pusher;
    public ClearEditText accountEdit;
    public ImageView closeButton;
    public LinearLayout startButtonLayout,otherHintLayout;
    public TextView titleText;
    public TextView bindText;
    public RelativeLayout chooseCoverLayout;
    public ImageView coverImageView;
    public ClearEditText pushSecretEdit;
    public SeekBar captureVolumeSeekBar;
    public TextView volumeText;
    public SeekBar captureVolumeSeekBar2;
    public TextView volumeText2;
    public TextView sourceTipText;
    public TextView tutorialText;
    public ImageView scanButton,coverPlaceholder;
    /**
     * Resolution chosen in whichever panel is showing; defaults to 720P. Listeners and the restore
     * code only update this field, and it reaches pushConfig only when prepareConfig runs.
     */
    public AlivcResolutionEnum resolution = AlivcResolutionEnum.RESOLUTION_720P;

    public View rootView;
    public LoadingDialog loadingDialog;
    public SwitchCompat shopModeSwitch,pushModeSwitch,noiseModeSwitch,otherNoiseSwitch;
    public RadioGroup resolutionGroup,fpsGroup,pushResolutionGroup,orientationGroup,pushFpsGroup;

    public AlivcLivePushConfig pushConfig;

    /**
     * Capture volume handed to startPush; starts at 50 and is replaced by the position of
     * whichever seek bar was released last.
     */
    public int captureVolume = 50;
    public ClearEditText pushUrlEdit;
    public String pushTitle = "";
    /**
     * pushMode true selects resolution-first quality and false selects fluency-first, as applied
     * in prepareConfig. shopMode is sent as the shopLive form field of the KUAISHOU upload.
     */
    public boolean shopMode = false,pushMode = true;
    /**
     * kuaiPushUrl is the URL used for KUAISHOU in the 4387 branch; nothing in this class assigns
     * it after its initializer. coverPath is the cropped cover file, and an empty value blocks a
     * KUAISHOU start.
     */
    public String kuaiPushUrl = "",coverPath = "";
    /**
     * In-memory copy of what is saved under the "kuai_userinfo" preference. The restore fills it
     * field by field, the crop step writes the cover path into it and saves it, and it is passed
     * to KuaiUserInfoCallback after login.
     */
    public KuaiSaveBean kuaiSaveBean = new KuaiSaveBean();

    public MediaProjectionManager mediaProjectionManager;
    public AliPushManager pushManager;
    public TextView otherModeText,kuaiModeText,otherHintView;
    public SwitchCompat otherPushModeSwitch;
    public VerticalScrollView kuaiScrollView,otherScrollView;


    public IKwaiOpenAPI kwaiOpenApi;

    public LoadingDialog progressDialog;

    /**
     * Target platform, read from the "platform" argument in onCreate. onCreateView and the
     * listeners dereference it without a null check, so the fragment must be created with that
     * argument.
     */
    public PlatFormBean platform;

    /**
     * Filled at the end of the non-KUAISHOU setup with the platform type, resolution code, URL and
     * secret as they stood when the view was built.
     */
    public PlatFormSaveBean platformSaveBean = new PlatFormSaveBean();
    /**
     * Set to false for PINDUODUO and WEISHI, so the generic panel's resolution and frame-rate
     * buttons no longer change the fixed values set for those platforms.
     */
    public boolean resolutionEnabled=true,fpsEnabled=true;
    /**
     * Noise-reduction flag passed as the second argument of startPush; restored from the saved
     * bean of the panel being shown.
     */
    public boolean noiseMode = false;

    public TextInputDialog unbindDialog;
    public AlertDialog alertDialog;
    public Uri photoUri;
    public int permissionIndex = 0;
    /**
     * Runtime permissions checked together when the view is first built; if any one is missing,
     * the whole array is requested.
     */
    public final String[] permissions = {
            Manifest.permission.BLUETOOTH,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    /**
     * Index-aligned with permissions: entry i is the message for permissions[i], so both arrays
     * must keep the same order and length.
     */
    public final int[] permissionMessages = {
            R.string.permission_bluetooth_tip,
            R.string.permission_record_tip,
            R.string.permission_phone_tip,
            R.string.permission_storage_write_tip,
            R.string.permission_storage_read_tip
    };

    /**
     * One listener shared by both volume bars; it tells them apart by view id.
     */
    public SeekBar.OnSeekBarChangeListener seekBarListener;

    {
        // Built in an instance initializer, which runs during construction, so the listener
        // already exists when onCreateView wires the bars.
        seekBarListener = new SeekBar.OnSeekBarChangeListener() {
            // Only mirrors the live position into the matching label. The value is committed in
            // onStopTrackingTouch, so dragging does not call into the SDK on every step.
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                int id = seekBar.getId();
                if (captureVolumeSeekBar.getId() == id) {
                    volumeText.setText(String.valueOf(i));
                } else if (captureVolumeSeekBar2.getId() == id) {
                    volumeText2.setText(String.valueOf(i));
                }
            }
            public void onStartTrackingTouch(SeekBar seekBar) { }
            // Both bars write the same captureVolume, so the last bar released wins. The SDK
            // volume changes at once only while a push is running; otherwise the value waits until
            // it is passed to startPush.
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                if (captureVolumeSeekBar.getId() == seekBar.getId()) {
                    captureVolume = progress;
                    if (null != pusher) {
                        if (pusher.isPushing()) {
                            pusher.setCaptureVolume(captureVolume);
                        }
                    }
                } else if (captureVolumeSeekBar2.getId() == seekBar.getId()) {
                    captureVolume = progress;
                    if (null != pusher) {
                        if (pusher.isPushing()) {
                            pusher.setCaptureVolume(captureVolume);
                        }
                    }
                }
            }
        };
    }
    /**
     * Resolution buttons of the KUAISHOU panel. Unlike pushResolutionListener it has no enabled
     * check, and an unknown id leaves resolution as it was.
     */
    public final RadioGroup.OnCheckedChangeListener resolutionListener = new RadioGroup.OnCheckedChangeListener() {
        @SuppressLint("NonConstantResourceId")
        public void onCheckedChanged(RadioGroup group, int checkId) {
            switch (checkId) {
                case R.id.rb_540P:
                    resolution = AlivcResolutionEnum.RESOLUTION_540P;
                    break;
                case R.id.rb_720P:
                    resolution = AlivcResolutionEnum.RESOLUTION_720P;
                    break;
                case R.id.rb_1080P:
                    resolution = AlivcResolutionEnum.RESOLUTION_1080P;
                    break;
            }
            LogUtil2.log("PushMenuConfig快手更改分辨率有效"+resolution.name());
        }
    };

    /**
     * Resolution buttons of the generic panel. With resolutionEnabled false the checked button
     * moves but resolution keeps its fixed value. For example, PINDUODUO stays on
     * RESOLUTION_SELFDEFINE even after 1080P is tapped.
     */
    public final RadioGroup.OnCheckedChangeListener pushResolutionListener = new RadioGroup.OnCheckedChangeListener() {
        @SuppressLint("NonConstantResourceId")
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.push_rb_540P:
                    if (resolutionEnabled){
                        resolution = AlivcResolutionEnum.RESOLUTION_540P;
                    }
                    break;
                case R.id.push_rb_720P:
                    if (resolutionEnabled) {
                        resolution = AlivcResolutionEnum.RESOLUTION_720P;
                    }
                    break;
                case R.id.push_rb_1080P:
                    if (resolutionEnabled) {
                        resolution = AlivcResolutionEnum.RESOLUTION_1080P;
                    }
                    break;
            }
            // Logs whether the change took effect; platform must be set here, or the getPlatomType
            // call fails.
            if (resolutionEnabled){
                LogUtil2.log( "PushMenuConfig"+platform.getPlatomType().getName()+"平台:更改分辨率有效"+ resolution.name());
            }else {
                LogUtil2.log( "PushMenuConfig"+platform.getPlatomType().getName()+"平台:更改分辨率无效");
            }

        }
    };
    /**
     * Orientation is written straight into pushConfig rather than into a field. The null check
     * keeps a check event from failing when pushConfig has not been created.
     */
    public final RadioGroup.OnCheckedChangeListener orientationListener = new RadioGroup.OnCheckedChangeListener() {
        @SuppressLint("NonConstantResourceId")
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.rb_orientation_portrait:
                    if (pushConfig != null) {
                        pushConfig.setPreviewOrientation(AlivcPreviewOrientationEnum.ORIENTATION_PORTRAIT);
                    }
                    break;
                case R.id.rb_orientation_landscape_home_left:
                    if (pushConfig != null){
                        pushConfig.setPreviewOrientation(AlivcPreviewOrientationEnum.ORIENTATION_LANDSCAPE_HOME_LEFT);
                    }
                    break;
                case R.id.rb_orientation_landscape_home_right:
                    if (pushConfig != null){
                        pushConfig.setPreviewOrientation(AlivcPreviewOrientationEnum.ORIENTATION_LANDSCAPE_HOME_RIGHT);
                    }
                    break;
                default:break;
            }
        }
    };

    /**
     * Frame rate goes straight into pushConfig, while resolution waits for prepareConfig. Either
     * way the SDK sees it only through the config passed to startPush.
     */
    public final RadioGroup.OnCheckedChangeListener fpsListener = new RadioGroup.OnCheckedChangeListener() {
        @SuppressLint("NonConstantResourceId")
        public void onCheckedChanged(RadioGroup group, int checkId) {
            switch (checkId) {
                case R.id.rb_15_fps:
                    if (pushConfig != null){
                        pushConfig.setFps(AlivcFpsEnum.FPS_15);
                    }
                    break;
                case R.id.rb_25_fps:
                    if (pushConfig != null) {
                        pushConfig.setFps(AlivcFpsEnum.FPS_25);
                    }
                    break;
                case R.id.rb_30_fps:
                    if (pushConfig != null){
                        pushConfig.setFps(AlivcFpsEnum.FPS_30);
                    }
                    break;
            }
            LogUtil2.log("PushMenuConfig快手更改帧率有效");
        }
    };

    /**
     * Same button ids as fpsListener but for the generic panel's group. It honours fpsEnabled, so
     * PINDUODUO and WEISHI keep the frame-rate settings applied during setup.
     */
    public final RadioGroup.OnCheckedChangeListener pushFpsListener = new RadioGroup.OnCheckedChangeListener() {
        @SuppressLint("NonConstantResourceId")
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.rb_15_fps:
                    if (pushConfig != null && fpsEnabled){
                        pushConfig.setFps(AlivcFpsEnum.FPS_15);
                    }
                    break;
                case R.id.rb_25_fps:
                    if (pushConfig != null && fpsEnabled) {
                        pushConfig.setFps(AlivcFpsEnum.FPS_25);
                    }
                    break;
                case R.id.rb_30_fps:
                    if (pushConfig != null && fpsEnabled){
                        pushConfig.setFps(AlivcFpsEnum.FPS_30);
                    }
                    break;
            }
            if (resolutionEnabled){
                LogUtil2.log("PushMenuConfig"+platform.getPlatomType().getName()+"平台:更改帧率有效");
            }else {
                LogUtil2.log("PushMenuConfig"+platform.getPlatomType().getName()+"平台:更改帧率无效");
            }
        }
    };

    /**
     * Fetches the MediaProjectionManager from the application context and launches the system
     * consent screen. The answer comes back to this fragment's onActivityResult under 4387. If no
     * activity can handle the consent intent, ScreenRecordFailedRunnable is posted to the UI
     * thread instead, so the dialog passed in must be attached to an activity.
     */
    public static void requestScreenCapture(PushConfigDialog config){
        config.mediaProjectionManager = (MediaProjectionManager) App.appInstance.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        try {
            // 4387: screen capture permission request
            config.startActivityForResult(config.mediaProjectionManager.createScreenCaptureIntent(), 4387);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            config.getActivity().runOnUiThread(new ScreenRecordFailedRunnable(config));
        }
    }

    public PushConfigDialog() {
    }
    /**
     * Returns the shared pushConfig after applying the title, quality mode and resolution, or
     * returns null as a stop signal. Only non-KUAISHOU platforms can get null: this happens when
     * the URL field is empty, after a toast, and the secret field is not checked. The same
     * instance is returned and mutated, so calling it twice, as the start flow does, simply
     * reapplies the same values.
     */
    public final AlivcLivePushConfig prepareConfig() {
        if (platform.getPlatomType() == PushPlatformEnum.KUAISHOU){
            pushTitle = titleText.getText().toString();
        }else {
            if (pushUrlEdit.getText().toString().isEmpty()){
                ToastUtils.showShortToast(getActivity(),getString(R.string.input_push_url));
                return null;
            }
        }
        // Example: pushMode true sets QM_RESOLUTION_FIRST and false sets QM_FLUENCY_FIRST; beauty
        // is forced off on every call.
        if (pushMode) {
            //清晰模式
            pushConfig.setQualityMode(AlivcQualityModeEnum.QM_RESOLUTION_FIRST);
        } else {
            //流畅模式
            pushConfig.setQualityMode(AlivcQualityModeEnum.QM_FLUENCY_FIRST);
        }

        pushConfig.setResolution(resolution);
        pushConfig.setBeautyOn(false);
        return pushConfig;
    }


    /**
     * Single click handler for the start, close, cover, bind and scan views, dispatched on the
     * clicked view's id.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @SuppressLint("NonConstantResourceId")
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Without a stored openId, authorization starts at once. With one, a confirmation
                // dialog appears first, and confirming runs the same authorization again.
                case R.id.bind_view:
                    if (TextUtils.isEmpty(pushManager.openId)){
                        startKwaiAuth();
                    }else {
                        unbindDialog = new TextInputDialog(getActivity(), false, "提示", "请前往快手切换账号再进行换绑操作","",
                                new TextInputDialog.OnTextConfirmListener() {
                                    @Override
                                    public void onConfirm(String text) {
                                        unbindDialog.dismiss();
                                        startKwaiAuth();
                                    }
                                });
                        unbindDialog.show();
                    }
                    break;
                case R.id.scan_view:
                    // The builder collects the listeners, the album option and a 10-second
                    // timeout. Its success and failure listeners only show a toast of the scan
                    // text.
                    ScanUtil.Builder scanBuilder = ScanUtil.with(getActivity());
                    scanBuilder.successListener = new OnScanSuccessListener() {
                        @Override
                        public void onSuccess(String errorMessage, String scanResult) {
                            ToastUtils.showShortToast(getActivity(),scanResult);
                        }
                    };
                    scanBuilder.failListener = new OnScanFailListener() {
                        @Override
                        public void onFail(String errorMessage, String scanResult) {
                            ToastUtils.showShortToast(getActivity(),scanResult);
                        }
                    };
                    scanBuilder.setShowAlbum(true);
                    //毫秒
                    scanBuilder.setTimeout(10 * 1000L);
                    // The builder's activity is prepared first when present. ScanUtil.current is
                    // then set from the same builder after the scan page is started.
                    Activity scanActivity = scanBuilder.activity;
                    if (scanActivity != null) {
                        AppUtils.prepareActivity(scanActivity);
                    }
                    // 打开扫码页面,结果在 onActivityResult 的 111 中返回
                    Intent scanIntent = new Intent(scanBuilder.activity, ScanActivity.class);
                    scanIntent.putExtra("scanParamsBean", scanBuilder.scanParams);
                    PushConfigDialog.this.startActivityForResult(scanIntent, 111);
                    ScanUtil.current = new ScanUtil(scanBuilder);
                    break;
                case R.id.img_choose_cover:
                    // These settings are static fields assigned by class name, so they stay in
                    // force for later pickers too, and they must be set before start(1). Exactly
                    // one photo is allowed, and the result returns under request 1.
                    PhotoPicker imagePicker = AppUtils.createFragmentPicker(PushConfigDialog.this,false,ImageLoader.getInstance());
                    PhotoPickerSettings.FILE_PROVIDER = "com.example.app.fileprovider";
                    PhotoPickerSettings.SELECTED_PHOTOS = 0;
                    PhotoPickerSettings.MAX_PHOTOS = 1;
                    PhotoPickerSettings.MIN_PHOTOS = 1;
                    imagePicker.start(1);
                    break;
                case R.id.close_view:
                    dismiss();
                    break;
                // The same button starts or stops: if a push object exists, it stops or releases
                // the stream instead of starting one.
                case R.id.start_view:
                    if (platform.getPlatomType() == PushPlatformEnum.KUAISHOU){
                        // For KUAISHOU prepareConfig does not return null, so the checks that
                        // follow decide. An existing pusher stops the stream when a stream name is
                        // known and returns. Otherwise a bound openId, a non-empty cover path, an
                        // existing cover file and a short enough title are required in that order,
                        // and each failure shows a toast.
                        if (null != prepareConfig()) {
                            if (pusher != null){
                                if (!pushManager.streamName.equals("")){
                                    pushManager.stopPush(pushManager.openId, pushManager.streamName);
                                }
                                return;
                            }
                            if (pushManager.openId.equals("")){
                                ToastUtils.showShortToast(getActivity(),"请绑定快手账号！");
                                return;
                            }
                            if (coverPath == null || coverPath.equals("")){
                                ToastUtils.showShortToast(getActivity(),"请先设置快手直播封面！");
                                return;
                            }
                            File file = new File(coverPath);
                            if (!file.exists()){
                                ToastUtils.showShortToast(getActivity(),"无法找到快手直播封面，请重新选择直播封面");
                                return;
                            }
                            String caption = titleText.getText().toString();
                            // length() counts UTF-16 units, so a 14-character title is rejected
                            // and a 13-character one passes.
                            if (caption.length() > 13){
                                ToastUtils.showShortToast(getActivity(),"标题长度不超过13个汉字");
                                return;
                            }
                            // A new loading dialog is created on every press and shown before the
                            // asynchronous upload begins.
                            progressDialog = new LoadingDialog(getActivity());
                            progressDialog.showLoadingWithMessage("正在处理中...");
                            // 上传封面并获取快手推流地址
                            String openId = pushManager.openId;
                            // The cover is sent as image/png, matching the PNG the crop step
                            // writes. shopLive travels as the text true or false, and the file
                            // part keeps the cover's own file name.
                            RequestBody coverBody = RequestBody.create(MediaType.parse("image/png"), new File(coverPath));
                            MultipartBody requestBody = new MultipartBody.Builder()
                                    .setType(MultipartBody.FORM)
                                    .addFormDataPart("open_id", openId)
                                    .addFormDataPart("caption", caption)
                                    .addFormDataPart("shopLive", shopMode ? "true" : "false")
                                    .addFormDataPart("file", new File(coverPath).getName(), coverBody)
                                    .build();
                            Request request = new Request.Builder()
                                    .url(ApiUrls.BASE_URL + "/v1/getKuaishouPushUrl")
                                    .post(requestBody)
                                    .build();
                            // enqueue returns at once and runs the call in the background. The
                            // reply goes to KuaiPushUrlCallback, built with pushManager and the
                            // openId that was sent. A new OkHttpClient is built for each press.
                            new OkHttpClient().newCall(request).enqueue(new KuaiPushUrlCallback(pushManager, openId));
                        }
                    }else {
                        // For other platforms an empty URL makes prepareConfig return null, and
                        // nothing happens. An existing pusher is released. Otherwise
                        // screen-capture consent is requested, and the push starts from the 4387
                        // result.
                        if (null != prepareConfig()) {
                            if (pusher != null){
                                pushManager.releasePusher();
                                return;
                            }
                            requestScreenCapture(PushConfigDialog.this);
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Shows a loading dialog and sends a code-mode login request through the Kwai auth SDK,
     * allowing either of the two listed apps. The outcome comes to loginListener, whose failure
     * and cancel paths dismiss the dialog.
     */
    public void startKwaiAuth() {
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.showLoadingWithMessage("正在前往授权登陆...");
        KwaiAuthRequest kwaiAuthRequest = new KwaiAuthRequest.Builder()
                .setState("1234")
                .setAuthMode("code")
                .setLoginType(1)
                .setPlatformArray(new String[]{"kwai_app", "nebula_app"})
                .build();

        KwaiAuthAPI.getInstance().sendRequest(getActivity(), kwaiAuthRequest, loginListener);
    }

    /**
     * Receives the Kwai login result. Success exchanges the authorization code with the backend;
     * failure and cancel close the loading dialog and explain with a toast.
     */
    public final ILoginListener loginListener = new ILoginListener() {
        @Override
        public void onSuccess(@NonNull InternalResponse internalResponse) {
            // The code is sent to the backend, and KuaiUserInfoCallback gets pushManager and
            // kuaiSaveBean so it can store the account it receives.
            final String sdkCode = internalResponse.getCode();
            // 用授权码换取快手 access token
            String url = ApiUrls.BASE_URL + "/v1/getKuaishouAccessToken";
            com.lzy.okgo.request.base.Request request = new com.lzy.okgo.request.GetRequest<>(url);
            request.params("code", sdkCode);
            request.execute(new KuaiUserInfoCallback(pushManager, kuaiSaveBean));
        }

        @Override
        public void onFailed(String domain, int code, String message) {
            if (loadingDialog !=null){
                loadingDialog.dismiss();
            }
            // The SDK message, not the numeric code, tells a missing app apart from other
            // failures; message must be non-null for this comparison.
            if(message.equals("CODE_CANCEL_NO_APP")){
                ToastUtils.showShortToast(getActivity(),"请安装快手App并登陆快手账号");
            }else {
                ToastUtils.showShortToast(getActivity(),"登陆失败,请尝试重新授权登陆");
            }
            LogUtil.i("PushMenuConfig", domain + "登陆失败,errCode=" + code+",errMsg="+message);
        }

        @Override
        public void onCancel() {
            if (loadingDialog !=null){
                loadingDialog.dismiss();
            }
            ToastUtils.showShortToast(getActivity(),"取消登陆授权");
            LogUtil.i("PushMenuConfig", "取消登陆授权");
        }
    };

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The window is adjusted here because getDialog() has a window by this point. It is pinned
        // to the bottom at full width with the AnimBottom animation and 70% of the screen height;
        // for example, 2400 px gives 1680 px.
        super.onActivityCreated(savedInstanceState);
        this.setCancelable(true);
        Window window = getDialog().getWindow();
        //设置显示动画
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.windowAnimations = R.style.AnimBottom;
        attributes.height = (int) (AppUtils.getScreenHeight(requireActivity()) * 0.7);
        window.setAttributes(attributes);
    }

    /**
     * Handles four request codes: 1 for a picked photo, 10 for the cropped cover, 4387 for
     * screen-capture consent and 111 for a scan result. Other codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // The picked photos are handed to CropImageActivity, which makes a 9:16 PNG of at
                // most 720 by 1280 in the cache directory.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    ArrayList<Parcelable> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                    if (resultPhotos != null && !resultPhotos.isEmpty()) {
                        Intent intent = new Intent(getActivity(), CropImageActivity.class);
                        intent.putParcelableArrayListExtra("keyOfEasyPhotosResult",resultPhotos);
                        intent.putExtra("aspect_x", 9);
                        intent.putExtra("aspect_y",16);
                        intent.putExtra("as_png",true);
                        intent.putExtra("max_x", 720);
                        intent.putExtra("max_y", 1280);
                        // The target name carries the current time in milliseconds, so each crop
                        // writes a new file. photoUri is kept in a field because the crop result
                        // at 10 reads the path from it, not from the returned intent.
                        String target = "CROP"+System.currentTimeMillis() + ".png";
                        String cacheDir = AppUtils.getCacheDirPath();
                        photoUri = Uri.fromFile(new File(cacheDir + "/" +  target));
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                        startActivityForResult(intent, 10);
                    }
                }
                break;
            case 10:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The cover is shown and saved to "kuai_userinfo" at once, so it is restored
                    // the next time the dialog opens, even if no stream is started.
                    coverPath = photoUri.getPath();
                    ((RequestBuilder) Glide.with(Objects.requireNonNull(getActivity())).load(coverPath).centerCrop()).into(coverImageView);
                    kuaiSaveBean.setCoverPath(coverPath);
                    AppUtils.putEncodedPreference(getActivity(),"kuai_userinfo",kuaiSaveBean);
                }
                break;
            // Consent data is stored on AlivcLivePushConfig statically and read back through
            // pushConfig. onCreateView cleared it, so only consent given after this view was built
            // counts.
            case 4387:
                if (Activity.RESULT_OK == resultCode) {
                    if (null != data) {
                        AlivcLivePushConfig.setMediaProjectionPermissionResultData(data);
                        if (pushConfig.getMediaProjectionPermissionResultData() != null) {
                            // Without a pusher a new push starts; with one, the same result stops
                            // the KUAISHOU stream or releases the pusher.
                            if (pusher == null){
                                if (platform.getPlatomType() == PushPlatformEnum.KUAISHOU){
                                    pushManager.startPush(getActivity(),noiseMode,kuaiPushUrl,platform,prepareConfig(),captureVolume);
                                }else {
                                    String url = pushUrlEdit.getText().toString() + pushSecretEdit.getText().toString();
                                    if (url.startsWith("rtmp://")){
                                        pushManager.startPush(getActivity(),noiseMode,url,platform,prepareConfig(),captureVolume);
                                    }else {
                                        ToastUtils.showShortToast(getActivity(),"请输入正确的推流地址");
                                    }
                                }
                            }else {
                                if (platform.getPlatomType() == PushPlatformEnum.KUAISHOU){
                                    if (!pushManager.streamName.equals("")){
                                        pushManager.stopPush(pushManager.openId, pushManager.streamName);
                                    }
                                }else {
                                    pushManager.releasePusher();
                                }
                            }
                        }
                    }
                }
                break;
            case 111:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String scanResult = data.getStringExtra("result_string");
                    pushUrlEdit.setText(scanResult);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            platform = (PlatFormBean) getArguments().getSerializable("platform");
        }
        // setStyle is called in onCreate, before the dialog is created, so the Dialog style
        // applies to it.
        this.setStyle(STYLE_NORMAL, R.style.Dialog);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater,container,savedInstanceState);
        // The view is built and wired once and cached in rootView. Later calls return the same
        // tree and skip every restore and listener step below.
        if (rootView == null){
            this.rootView = inflater.inflate(R.layout.push_dialoglayout, container,false);

            boolean hasPermission = true;
            // Every permission is checked; the flag ends false if any one is missing.
            for (int i = 0; i < permissions.length; i++) {
                permissionIndex = i;
                if (PermissionChecker.checkSelfPermission(getActivity(), permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    hasPermission = false;
                }
            }

            // On API 23 and later one request covers the whole array. It is issued on the
            // activity, so its answer goes to the activity's permission callback, not to this
            // fragment's onActivityResult.
            if (!hasPermission) {
                // permission has not been granted
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    //23以上申请权限
                    ActivityCompat.requestPermissions(getActivity(), permissions, 1);
                } else {
                    //23以下直接提示
                    String message = getString(permissionMessages[permissionIndex]);
                    ToastUtils.showLongToast(getActivity(),message);
                }
            }

            kuaiScrollView = rootView.findViewById(R.id.kuai_menu);
            otherScrollView = rootView.findViewById(R.id.push_menu);
            accountEdit = rootView.findViewById(R.id.account_edit_text);
            // The account box only displays the bound user name; it is not typed into.
            accountEdit.editable = false;
            titleText = rootView.findViewById(R.id.title_view);
            bindText = rootView.findViewById(R.id.bind_view);
            shopModeSwitch = rootView.findViewById(R.id.shop_switch_view);
            pushModeSwitch = rootView.findViewById(R.id.mode_switch_view);
            resolutionGroup = rootView.findViewById(R.id.resolution_radio_group);
            fpsGroup = rootView.findViewById(R.id.fps_radio_group);
            noiseModeSwitch = rootView.findViewById(R.id.noise_switch_view);
            otherNoiseSwitch = rootView.findViewById(R.id.other_noise_switch_view);
            kuaiModeText = rootView.findViewById(R.id.kuai_mode_text);
            otherModeText = rootView.findViewById(R.id.other_mode_text);
            otherHintView = rootView.findViewById(R.id.other_hint_text);
            otherPushModeSwitch = rootView.findViewById(R.id.other_mode_switch_view);
            chooseCoverLayout = rootView.findViewById(R.id.img_choose_cover);
            coverImageView = rootView.findViewById(R.id.img_cover);
            pushResolutionGroup = rootView.findViewById(R.id.push_resolution_radio_group);
            pushUrlEdit = rootView.findViewById(R.id.push_url_edit);
            pushSecretEdit = rootView.findViewById(R.id.push_secret_edit);
            sourceTipText = rootView.findViewById(R.id.source_tip_text);
            startButtonLayout = rootView.findViewById(R.id.start_view);
            closeButton = rootView.findViewById(R.id.close_view);
            captureVolumeSeekBar = rootView.findViewById(R.id.sb_voice);
            volumeText = rootView.findViewById(R.id.tv_voice);
            captureVolumeSeekBar2 = rootView.findViewById(R.id.push_sb_voice);
            volumeText2 = rootView.findViewById(R.id.push_tv_voice);
            scanButton = rootView.findViewById(R.id.scan_view);
            tutorialText = rootView.findViewById(R.id.tutorialTV);
            coverPlaceholder = rootView.findViewById(R.id.img_cover_lable);
            otherHintLayout = rootView.findViewById(R.id.other_hint_layout);
            orientationGroup = rootView.findViewById(R.id.push_orientation_radio_group);
            pushFpsGroup = rootView.findViewById(R.id.push_fps_radio_group);

            LogUtil.setLogLevel(5);
            // A fresh config is made for each built view with aspect-fill preview. The static
            // consent data is cleared so an earlier grant cannot start this push.
            pushConfig = new AlivcLivePushConfig();
            pushConfig.setPreviewDisplayMode(AlivcPreviewDisplayMode.ALIVC_LIVE_PUSHER_PREVIEW_ASPECT_FILL);
            AlivcLivePushConfig.setMediaProjectionPermissionResultData(null);
            // pushManager is a shared singleton; pusher only captures its current value.
            pushManager = AliPushManager.getInstance();
            pusher = pushManager.pusher;
            tutorialText.setText(platform.getPlatomType().getName()+"使用教程");
            tutorialText.setOnClickListener(new PlatformHelpClickListener(this));
            // KUAISHOU setup: portrait preview, the Kwai open API with its event listener, and
            // then a restore of the saved account, cover, title, switches and resolution.
            if (platform.getPlatomType() == PushPlatformEnum.KUAISHOU){
                pushConfig.setPreviewOrientation(AlivcPreviewOrientationEnum.ORIENTATION_PORTRAIT);
                kwaiOpenApi = new KwaiOpenAPI(getContext());
                OpenSdkConfig openSdkConfig = new OpenSdkConfig.Builder()
                        .setGoToMargetAppNotInstall(true)
                        .setGoToMargetAppVersionNotSupport(true)
                        .setSetNewTaskFlag(true)
                        .setSetClearTaskFlag(true)
                        .setShowDefaultLoading(false)
                        .build();
                kwaiOpenApi.setOpenSdkConfig(openSdkConfig);
                kwaiOpenApi.addKwaiAPIEventListerer(new KwaiApiEventListener(this));

                // Each saved value is copied only when present. A user name gives the rebind
                // label, but a missing openId sets it back to the bind label, because that check
                // runs later.
                KuaiSaveBean saveBean = AppUtils.getObjectPreference(getActivity(),"kuai_userinfo",KuaiSaveBean.class);
                if (saveBean != null){
                    if (saveBean.getLiveStreamName() != null && !saveBean.getLiveStreamName().equals("")){
                        pushManager.streamName = saveBean.getLiveStreamName();
                    }
                    if (saveBean.getUserName() != null){
                        accountEdit.setText(saveBean.getUserName());
                        kuaiSaveBean.setUserName(saveBean.getUserName());
                        bindText.setText("换绑");
                    }else {
                        bindText.setText("去绑定");
                    }
                    if (saveBean.getOpenId() != null && !saveBean.getOpenId().equals("")){
                        pushManager.openId = saveBean.getOpenId();
                        kuaiSaveBean.setOpenId(saveBean.getOpenId());
                    }else {
                        bindText.setText("去绑定");
                    }
                    // A saved cover path is reused only if its file still exists. Otherwise the
                    // field and the bean are both cleared, so the start button asks for a new
                    // cover.
                    if (saveBean.getCoverPath() != null){
                        if (new File(saveBean.getCoverPath()).exists()){
                            coverPath = saveBean.getCoverPath();
                            kuaiSaveBean.setCoverPath(saveBean.getCoverPath());
                            ((RequestBuilder) Glide.with(Objects.requireNonNull(getActivity())).load(coverPath).centerCrop()).into(coverImageView);
                        }else {
                            coverPath = "";
                            kuaiSaveBean.setCoverPath("");
                        }
                    }
                    if (saveBean.getPushTitle() != null){
                        pushTitle = saveBean.getPushTitle();
                        titleText.setText(pushTitle);
                        kuaiSaveBean.setPushTitle(pushTitle);
                    }
                    // These three booleans are copied without any presence check.
                    shopMode = saveBean.isShopMode();
                    pushMode = saveBean.isPushMode();
                    noiseMode = saveBean.isNoiseMode();
                    kuaiSaveBean.setResolutionType(saveBean.getResolutionType());
                    // 1 maps to 540P, 2 to 720P, 3 to 1080P; any other value keeps 720P.
                    // The group listener is attached later, so checking the button here does not
                    // fire it.
                    switch (saveBean.getResolutionType()){
                        case 1:
                            resolutionGroup.check(R.id.rb_540P);
                            resolution = AlivcResolutionEnum.RESOLUTION_540P;
                            break;
                        case 2:
                            resolutionGroup.check(R.id.rb_720P);
                            resolution = AlivcResolutionEnum.RESOLUTION_720P;
                            break;
                        case 3:
                            resolutionGroup.check(R.id.rb_1080P);
                            resolution = AlivcResolutionEnum.RESOLUTION_1080P;
                            break;
                    }
                }else {
                    bindText.setText("去绑定");
                }
                // Switches get their saved state before their listeners are attached, so restoring
                // does not fire them.
                kuaiScrollView.setVisibility(View.VISIBLE);
                otherScrollView.setVisibility(View.GONE);
                otherHintLayout.setVisibility(View.GONE);
                shopModeSwitch.setChecked(shopMode);
                shopModeSwitch.setOnCheckedChangeListener(new ShopModeCheckListener(this));
                noiseModeSwitch.setChecked(noiseMode);
                noiseModeSwitch.setOnCheckedChangeListener(new NoiseModeCheckListener(this));
                if (pushMode){
                    kuaiModeText.setText("清晰模式");
                }else {
                    kuaiModeText.setText("流畅模式");
                }
                pushModeSwitch.setChecked(pushMode);
                pushModeSwitch.setOnCheckedChangeListener(new KuaiPushModeCheckListener(this));
            }else {
                // Generic platforms share one saved slot, "other_push_platform". URL, secret and
                // resolution come back only when the saved type equals this platform; otherwise
                // they reset to 720P and empty fields. pushMode and noiseMode are taken from the
                // slot whatever platform saved it.
                PlatFormSaveBean platFormSaveBean = AppUtils.getObjectPreference(getActivity(),"other_push_platform",PlatFormSaveBean.class);
                if (platFormSaveBean != null){
                    if (platform.getPlatomType() != PushPlatformEnum.PINDUODUO || platform.getPlatomType() != PushPlatformEnum.WEISHI) {
                        if (platform.getPlatomType() == platFormSaveBean.getPlatomType()){
                            switch (platFormSaveBean.getResolutionType()){
                                case 1:
                                    pushResolutionGroup.check(R.id.push_rb_540P);
                                    resolution = AlivcResolutionEnum.RESOLUTION_540P;
                                    break;
                                case 2:
                                    pushResolutionGroup.check(R.id.push_rb_720P);
                                    resolution = AlivcResolutionEnum.RESOLUTION_720P;
                                    break;
                                case 3:
                                    pushResolutionGroup.check(R.id.push_rb_1080P);
                                    resolution = AlivcResolutionEnum.RESOLUTION_1080P;
                                    break;
                            }

                            pushUrlEdit.setText(platFormSaveBean.getPushUrl());
                            pushSecretEdit.setText(platFormSaveBean.getPushSecret());
                        }else {
                            pushResolutionGroup.check(R.id.push_rb_720P);
                            resolution = AlivcResolutionEnum.RESOLUTION_720P;
                            pushUrlEdit.setText("");
                            pushSecretEdit.setText("");
                        }
                    }
                    pushMode = platFormSaveBean.isPushMode();
                    noiseMode = platFormSaveBean.isNoiseMode();
                }else {
                    // With no saved slot: 720P and an empty URL and secret.
                    pushResolutionGroup.check(R.id.push_rb_720P);
                    resolution = AlivcResolutionEnum.RESOLUTION_720P;
                    pushUrlEdit.setText("");
                    pushSecretEdit.setText("");
                }
                kuaiScrollView.setVisibility(View.GONE);
                otherScrollView.setVisibility(View.VISIBLE);
                otherHintLayout.setVisibility(View.GONE);
                // Same order as the KUAISHOU panel: state first, then listeners.
                otherPushModeSwitch.setChecked(pushMode);
                otherNoiseSwitch.setChecked(noiseMode);
                otherNoiseSwitch.setOnCheckedChangeListener(new PlatformNoiseModeCheckListener(this));
                if (pushMode){
                    otherModeText.setText("清晰模式");
                }else {
                    otherModeText.setText("流畅模式");
                }
                otherPushModeSwitch.setOnCheckedChangeListener(new PlatformPushModeCheckListener(this));

                otherHintView.setVisibility(View.GONE);
                // Platform presets, applied after the restore so they override it. SHIPINHAO:
                // portrait. PINDUODUO: a fixed 540x960 size, bitrates 872 and 128, a 15 fps
                // minimum, and the buttons disabled. WEISHI: 25 fps, GOP one, AAC-LC stereo at
                // 44100 Hz and 128, 720P, and the buttons disabled. OTHER shows the hint layout,
                // and every other type previews landscape home-left.
                if (platform.getPlatomType() == PushPlatformEnum.SHIPINHAO){
                    pushConfig.setPreviewOrientation(AlivcPreviewOrientationEnum.ORIENTATION_PORTRAIT);
                }else if (platform.getPlatomType() == PushPlatformEnum.PINDUODUO){
                    resolutionEnabled = false;
                    fpsEnabled = false;
                    pushConfig.setMinVideoBitrate(872);
                    pushConfig.setInitialVideoBitrate(872);
                    pushConfig.setAudioBitRate(128);
                    AlivcResolutionEnum resolutionEnum = AlivcResolutionEnum.RESOLUTION_SELFDEFINE;
                    // valueOf on the constant's own name returns that same constant, so the
                    // 540x960 size is set on RESOLUTION_SELFDEFINE itself.
                    AlivcResolutionEnum.valueOf(String.valueOf(resolutionEnum)).setSelfDefineResolution(540,960);
                    resolution = resolutionEnum;
                    pushConfig.setMinFps(AlivcFpsEnum.FPS_15);
                    pushConfig.setPreviewOrientation(AlivcPreviewOrientationEnum.ORIENTATION_PORTRAIT);
                }else if (platform.getPlatomType() == PushPlatformEnum.WEISHI){
                    resolutionEnabled = false;
                    fpsEnabled = false;
                    pushConfig.setFps(AlivcFpsEnum.FPS_25);
                    pushConfig.setVideoEncodeGop(AlivcVideoEncodeGopEnum.GOP_ONE);
                    resolution = AlivcResolutionEnum.RESOLUTION_720P;
                    pushConfig.setAudioProfile(AlivcAudioAACProfileEnum.AAC_LC);
                    pushConfig.setAudioBitRate(128);
                    pushConfig.setAudioChannels(AlivcAudioChannelEnum.AUDIO_CHANNEL_TWO);
                    pushConfig.setAudioSamepleRate(AlivcAudioSampleRateEnum.AUDIO_SAMPLE_RATE_44100);
                    pushConfig.setPreviewOrientation(AlivcPreviewOrientationEnum.ORIENTATION_PORTRAIT);
                }else if (platform.getPlatomType() == PushPlatformEnum.OTHER){
                    otherHintLayout.setVisibility(View.VISIBLE);
                }else {
                    pushConfig.setPreviewOrientation(AlivcPreviewOrientationEnum.ORIENTATION_LANDSCAPE_HOME_LEFT);
                }
                // The bean records values as they are when the view is built, before the user
                // edits anything.
                platformSaveBean.setPlatomType(platform.getPlatomType());
                // Resolution code: 540P gives 1, 720P gives 2, 1080P gives 3 and anything else
                // gives -1, so PINDUODUO's self-defined size is stored as -1.
                platformSaveBean.setResolutionType(resolution == AlivcResolutionEnum.RESOLUTION_540P ? 1 : resolution == AlivcResolutionEnum.RESOLUTION_720P ? 2 : resolution == AlivcResolutionEnum.RESOLUTION_1080P ? 3 : -1);
                platformSaveBean.setPushUrl(pushUrlEdit.getText().toString());
                platformSaveBean.setPushSecret(pushSecretEdit.getText().toString());
            }
            // pushState 0 and 1 choose the tip text and placeholder; any other value keeps the
            // layout's defaults.
            if (pushManager.pushState == 0){
                sourceTipText.setText(R.string.phone_tip);
                coverPlaceholder.setImageResource(R.mipmap.phone_placeholder);
            }else if (pushManager.pushState == 1){
                sourceTipText.setText(R.string.camera_tip);
                coverPlaceholder.setImageResource(R.mipmap.camera_placeholder);
            }
            // Listeners are attached only now, after all restore steps, so the programmatic checks
            // above do not reach them.
            startButtonLayout.setOnClickListener(clickListener);
            closeButton.setOnClickListener(clickListener);
            chooseCoverLayout.setOnClickListener(clickListener);
            bindText.setOnClickListener(clickListener);
            captureVolumeSeekBar.setOnSeekBarChangeListener(seekBarListener);
            captureVolumeSeekBar2.setOnSeekBarChangeListener(seekBarListener);
            pushResolutionGroup.setOnCheckedChangeListener(pushResolutionListener);
            orientationGroup.setOnCheckedChangeListener(orientationListener);
            pushFpsGroup.setOnCheckedChangeListener(pushFpsListener);
            resolutionGroup.setOnCheckedChangeListener(resolutionListener);
            fpsGroup.setOnCheckedChangeListener(fpsListener);
            accountEdit.setClearListener(new ClearEditTextListener(this));

            scanButton.setOnClickListener(clickListener);
            // The manager's status listener is replaced with one bound to this dialog, so status
            // events go to whichever dialog built its view last.
            pushManager.statusListener = new PushListenerImpl(this);


        }else {
            // A cached view may still belong to an earlier container; it is detached because a
            // view can have only one parent.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only KUAISHOU creates kwaiOpenApi, so the null check skips other platforms. Removing the
        // listener drops the one added in onCreateView.
        if (null != kwaiOpenApi) {
            kwaiOpenApi.removeKwaiAPIEventListerer();
        }
    }
}
