/*
 * Collects the fields of a two-sided live notice and keeps them in uploadData. onCreate binds the
 * views, gives the eight rows to onClick, sizes the banner, and passes this activity to the back,
 * preview and submit listeners. onClick starts either the text editor (request codes 10, 11, 14,
 * 15, 18, 19) or the photo picker (12 for this side, 16 for the other side). onActivityResult
 * sends picker results on to CropActivity under codes 13 and 17, then writes crop paths and edited
 * text into both the matching view and uploadData. The view fields are assigned in onCreate, so
 * they must be bound before any click or result arrives.
 */
package net.garrinix.cuthome.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.promo.picker.builder.PhotoPicker;
import app.promo.picker.setting.PhotoPickerSettings;
import app.ui.listener.UploadPkFinishListener;
import app.ui.listener.UploadPkHideClickListener;
import app.ui.listener.UploadPkSubmitClickListener;
import app.util.AppUtils;
import app.util2.AppDataHelper;
import app.util2.ImageLoader;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.base.BaseActivity;
import net.garrinix.cuthome.bean.EditSingleInfo;
import net.garrinix.cuthome.bean.UploadPkDataBean;
import net.garrinix.cuthome.common.MsgEvent;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Form for a live notice with a title, a live link, and an avatar, nickname and fan count for each
 * of the two sides. Each row opens an editor or photo picker for a result, and every accepted
 * result is written both to its view and to uploadData.
 */
public class UploadPkActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Assigned in onCreate. Its clicks go to UploadPkFinishListener.
     */
    public ImageView back;

    public TextView title;

    /**
     * Tappable row containers. onClick tells them apart by their layout id, not by field identity.
     */
    public LinearLayout noticeTitle;
    public LinearLayout liveUrl;
    public LinearLayout avatar;
    public LinearLayout douyinName;
    public LinearLayout fansNum;
    public LinearLayout otherAvatar;
    public LinearLayout otherDouyinName;
    public LinearLayout otherFansNum;

    public RelativeLayout imageContainer;

    /**
     * Value labels that onActivityResult overwrites with each accepted editor result.
     */
    public TextView titleValue;

    public TextView url;

    /**
     * Hidden once a cropped avatar for this side has been loaded into avatarImage.
     */
    public TextView avatarHint;

    public TextView douyinNameValue;

    public TextView fansNumValue;

    public TextView otherAvatarHint;

    public TextView otherDouyinNameValue;

    public TextView otherFansNumValue;

    /**
     * Made visible and filled from the crop path returned under request code 13. otherAvatarImage
     * gets the same treatment under code 17.
     */
    public ImageView avatarImage;

    public ImageView otherAvatarImage;

    /**
     * Its height is computed in onCreate from the screen width.
     */
    public ImageView bannerImage;

    /**
     * Clicks go to UploadPkHideClickListener, which is constructed with this activity.
     */
    public View preview;

    public TextView submit;

    /**
     * Accumulates accepted values. In this class it is changed only in onActivityResult, so any
     * field the user never completes keeps whatever the bean starts with.
     */
    public UploadPkDataBean uploadData = new UploadPkDataBean();

    /**
     * Passed as the picker's minSize setting.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * Dispatches on requestCode. Each code is issued by exactly one row in onClick, or by the
     * picker-to-crop hand-off, so a change to a code must be made in both places.
     */
    @Override
    public void onActivityResult(
            int requestCode,
            int resultCode,
            @Nullable Intent data
    ) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent ends the method even when resultCode is RESULT_OK, so neither the views
        // nor uploadData change.
        if (data == null) {
            return;
        }
        // Picker result for this side. The selection and the original-size flag are copied
        // unchanged into a crop request under code 13, with aspectRatioType 1. The list is not
        // inspected here, so an empty selection is still forwarded.
        if (requestCode == 12 && resultCode == RESULT_OK) {
            ArrayList resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            boolean isOriginal = data.getBooleanExtra("keyOfEasyPhotosResultSelectedOriginal", false);
            Intent intent = new Intent(this, CropActivity.class);
            intent.putParcelableArrayListExtra("keyOfEasyPhotosResult", resultPhotos);
            intent.putExtra("keyOfEasyPhotosResultSelectedOriginal", isOriginal);
            intent.putExtra("aspectRatioType", 1);
            startActivityForResult(intent, 13);
        } else if (requestCode == 16 && resultCode == RESULT_OK) {
            ArrayList resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            boolean isOriginal = data.getBooleanExtra("keyOfEasyPhotosResultSelectedOriginal", false);
            Intent intent = new Intent(this, CropActivity.class);
            intent.putParcelableArrayListExtra("keyOfEasyPhotosResult", resultPhotos);
            intent.putExtra("keyOfEasyPhotosResultSelectedOriginal", isOriginal);
            intent.putExtra("aspectRatioType", 1);
            startActivityForResult(intent, 17);
        } else if (requestCode == 13 && resultCode == RESULT_OK) {
            String imagePath = data.getStringExtra("cropBitmapPath");
            AppDataHelper.loadUrlImageNoFade(this, imagePath, avatarImage);
            avatarHint.setVisibility(View.GONE);
            avatarImage.setVisibility(View.VISIBLE);
            this.uploadData.setAvatar(imagePath);
        } else if (requestCode == 17 && resultCode == RESULT_OK) {
            String imagePath = data.getStringExtra("cropBitmapPath");
            AppDataHelper.loadUrlImageNoFade(this, imagePath, otherAvatarImage);
            otherAvatarHint.setVisibility(View.GONE);
            otherAvatarImage.setVisibility(View.VISIBLE);
            this.uploadData.setOther_avatar(imagePath);
        } else if (requestCode == 10 && resultCode == RESULT_OK) {
            String value = data.getStringExtra("result");
            if (value != null && !value.isEmpty()) {
                this.titleValue.setText(value);
                this.uploadData.setTitle(value);
            }
        } else if (requestCode == 11 && resultCode == RESULT_OK) {
            String value = data.getStringExtra("result");
            if (value != null && !value.isEmpty()) {
                this.url.setText(value);
                this.uploadData.setUrl(value);
            }
        } else if (requestCode == 14 && resultCode == RESULT_OK) {
            String value = data.getStringExtra("result");
            if (value != null && !value.isEmpty()) {
                this.douyinNameValue.setText(value);
                this.uploadData.setDouyin_name(value);
            }
        } else if (requestCode == 15 && resultCode == RESULT_OK) {
            String value = data.getStringExtra("result");
            if (value != null && !value.isEmpty()) {
                this.fansNumValue.setText(value);
                this.uploadData.setFans_num(value);
            }
        } else if (requestCode == 18 && resultCode == RESULT_OK) {
            String value = data.getStringExtra("result");
            if (value != null && !value.isEmpty()) {
                this.otherDouyinNameValue.setText(value);
                this.uploadData.setOther_douyin_name(value);
            }
        } else if (requestCode == 19 && resultCode == RESULT_OK) {
            String value = data.getStringExtra("result");
            if (value != null && !value.isEmpty()) {
                this.otherFansNumValue.setText(value);
                this.uploadData.setOther_fans_num(value);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView has to come before the findViewById calls, because those look up ids in
        // this layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_pk);
        back = findViewById(R.id.back);
        title = findViewById(R.id.title);
        title.setText("直播通告");
        back.setOnClickListener(new UploadPkFinishListener(this));
        noticeTitle = findViewById(R.id.upload_pk_data_title_layout);
        liveUrl = findViewById(R.id.upload_pk_data_live_url_layout);
        avatar = findViewById(R.id.upload_pk_data_avatar_layout);
        douyinName = findViewById(R.id.upload_pk_data_douyin_name_layout);
        fansNum = findViewById(R.id.upload_pk_data_fans_num_layout);
        otherAvatar = findViewById(R.id.upload_pk_data_other_avatar_layout);
        otherDouyinName = findViewById(R.id.upload_pk_data_other_douyin_name_layout);
        otherFansNum = findViewById(R.id.upload_pk_data_other_fans_num_layout);
        imageContainer = findViewById(R.id.upload_pk_data_image_container);
        titleValue = findViewById(R.id.upload_pk_data_title_value);
        url = findViewById(R.id.upload_pk_data_live_url_value);
        avatarHint = findViewById(R.id.upload_pk_data_avatar_hint);
        douyinNameValue = findViewById(R.id.upload_pk_data_douyin_name_value);
        fansNumValue = findViewById(R.id.upload_pk_data_fans_num_value);
        otherAvatarHint = findViewById(R.id.upload_pk_data_other_avatar_hint);
        otherDouyinNameValue = findViewById(R.id.upload_pk_data_other_douyin_name_value);
        otherFansNumValue = findViewById(R.id.upload_pk_data_other_fans_num_value);
        avatarImage = findViewById(R.id.upload_pk_data_avatar_image);
        otherAvatarImage = findViewById(R.id.upload_pk_data_other_avatar_image);
        bannerImage = findViewById(R.id.upload_pk_data_banner_image);
        preview = findViewById(R.id.upload_pk_data_preview);
        submit = findViewById(R.id.upload_pk_data_submit);
        noticeTitle.setOnClickListener(this);
        liveUrl.setOnClickListener(this);
        avatar.setOnClickListener(this);
        douyinName.setOnClickListener(this);
        fansNum.setOnClickListener(this);
        otherAvatar.setOnClickListener(this);
        otherDouyinName.setOnClickListener(this);
        otherFansNum.setOnClickListener(this);
        // Banner keeps a 462:67 aspect ratio inside 16dp margins on each side
        int horizontalPaddingPx = AppUtils.dpToPx(16.0F);
        // For example, with a 1080 px screen and a density of 3, the padding is 48 px. The width
        // becomes 1080 - 96 = 984, and 984 * 67 / 462 ≈ 142.7, which rounds to 143 px.
        int imageHeightPx = Math.round(
                (AppUtils.getScreenWidth() - horizontalPaddingPx * 2) * 67.0F / 462.0F);
        // Width fills the parent and only the height is fixed. RelativeLayout.LayoutParams is
        // used, so the banner's parent must be a RelativeLayout for these params to apply.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, imageHeightPx);
        bannerImage.setLayoutParams(layoutParams);
        preview.setOnClickListener(new UploadPkHideClickListener(this));
        submit.setOnClickListener(new UploadPkSubmitClickListener(this));
    }

    @Override
    public void handleMessage(Message msg) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MsgEvent messageEvent) {
    }

    @Override
    public void onClick(View v) {
        // Switching on the clicked view's id routes all eight rows through this single listener.
        switch (v.getId()) {
            case R.id.upload_pk_data_title_layout:
                // The first string is the editor's heading and the second the field label. The
                // request code picks which branch in onActivityResult receives the text.
                startEditActivity(new EditSingleInfo("修改公告标题", "公告标题"), 10);
                break;
            case R.id.upload_pk_data_live_url_layout:
                startEditActivity(new EditSingleInfo("修改直播链接", "直播链接", null, true, "查看教程", 0, 100), 11);
                break;
            case R.id.upload_pk_data_avatar_layout:
                // The picker is created first, then the static PhotoPickerSettings are set, and
                // start is called last. Because the settings are static, the values written here
                // stay in place for any later picker in the process.
                PhotoPicker photoPickerPick = AppUtils.createActivityPicker(this, true, ImageLoader.getInstance());
                PhotoPickerSettings.fileProviderAuthority = "net.garrinix.cuthome.fileprovider";
                PhotoPickerSettings.minSize = DEFAULT_VALUE;
                PhotoPickerSettings.columnCount = 1;
                PhotoPickerSettings.selectMode = 1;
                // Request code 12 is answered in onActivityResult by a crop request under 13.
                photoPickerPick.start(12);
                break;
            case R.id.upload_pk_data_douyin_name_layout:
                startEditActivity(new EditSingleInfo("修改抖音昵称", "抖音昵称"), 14);
                break;
            case R.id.upload_pk_data_fans_num_layout:
                // Both fan-count rows build the same editor configuration. Only their request
                // codes (15 and 19) send the results to different fields.
                startEditActivity(new EditSingleInfo("修改粉丝数量", "粉丝数量", null, false, null, 2), 15);
                break;
            case R.id.upload_pk_data_other_avatar_layout:
                PhotoPicker otherPick = AppUtils.createActivityPicker(this, true, ImageLoader.getInstance());
                PhotoPickerSettings.fileProviderAuthority = "net.garrinix.cuthome.fileprovider";
                PhotoPickerSettings.minSize = DEFAULT_VALUE;
                PhotoPickerSettings.columnCount = 1;
                PhotoPickerSettings.selectMode = 1;
                // Code 16 keeps the other side's picker result separate from this side's result,
                // which uses 12.
                otherPick.start(16);
                break;
            case R.id.upload_pk_data_other_douyin_name_layout:
                startEditActivity(new EditSingleInfo("修改对方昵称", "对方昵称"), 18);
                break;
            case R.id.upload_pk_data_other_fans_num_layout:
                startEditActivity(new EditSingleInfo("修改粉丝数量", "粉丝数量", null, false, null, 2), 19);
                break;
        }
    }

    /**
     * Puts the editor configuration under the "editSingleInfo" extra and starts the editor for a
     * result. The given requestCode is the only thing that links the reply to its row.
     */
    public final void startEditActivity(EditSingleInfo editSingleInfo, int requestCode) {
        Intent intent = new Intent(this, EditSingleInfoActivity.class);
        intent.putExtra("editSingleInfo", editSingleInfo);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Returns true only for null or zero-length input. A string made up of spaces is not treated
     * as blank.
     */
    public final boolean isBlank(String s) {
        return s == null || s.isEmpty();
    }

}
