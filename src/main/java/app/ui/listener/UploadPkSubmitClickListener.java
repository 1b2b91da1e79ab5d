/*
 * Validates the upload form in activity.uploadData and, when it passes, posts it to
 * BASE_URL/v1/uploadPk, with UploadPkCallback handling the reply. Fields are checked in a fixed
 * order: title, url, avatar, nickname and fan count, then the other side's avatar, nickname and
 * fan count. The first blank field stops the check with a toast. Both avatar paths must then name
 * existing files, and App.userInfo must be present with a non-empty user_id.
 */
package app.ui.listener;

import android.view.View;

import java.io.File;

import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.bean.UploadPkDataBean;
import net.garrinix.cuthome.bean.UserInfo;
import net.garrinix.cuthome.ui.activity.UploadPkActivity;
import app.config.ApiUrls;
import app.util2.ToastUtils;

public class UploadPkSubmitClickListener implements View.OnClickListener {
    public final UploadPkActivity activity;

    public UploadPkSubmitClickListener(UploadPkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // With no data yet, the click only creates an empty bean and returns, with no toast or
        // request. A later click then reports the missing title first.
        if (activity.uploadData == null) {
            activity.uploadData = new UploadPkDataBean();
        } else {
            if (activity.isBlank(activity.uploadData.getTitle())) {
                // 如果没有输入公告标题
                ToastUtils.showShortToast(activity, "请输入公告标题");
            } else if (activity.isBlank(activity.uploadData.getUrl())) {
                // 如果没有上传直播链接
                ToastUtils.showShortToast(activity, "请上传直播链接");
            } else if (activity.isBlank(activity.uploadData.getAvatar())) {
                // 如果没有选择头像
                ToastUtils.showShortToast(activity, "请选择头像");
            } else if (activity.isBlank(activity.uploadData.getDouyin_name())) {
                ToastUtils.showShortToast(activity, "请填写昵称哦");
            } else if (activity.isBlank(activity.uploadData.getFans_num())) {
                ToastUtils.showShortToast(activity, "请填写粉丝数量");
            } else if (activity.isBlank(activity.uploadData.getOther_avatar())) {
                ToastUtils.showShortToast(activity, "请选择对方头像");
            } else if (activity.isBlank(activity.uploadData.getOther_douyin_name())) {
                ToastUtils.showShortToast(activity, "请填写对方昵称哦");
            } else if (activity.isBlank(activity.uploadData.getOther_fans_num())) {
                ToastUtils.showShortToast(activity, "请填写对方粉丝数量");
            } else {
                // Avatars are held as file paths, so each is checked on disk before any request is
                // built.
                File avatarFile = new File(activity.uploadData.getAvatar());
                if (!avatarFile.exists()) {
                    ToastUtils.showShortToast(activity, "无法找到头像图片，请重新选择头像");
                } else {
                    File otherAvatarFile = new File(activity.uploadData.getOther_avatar());
                    if (!otherAvatarFile.exists()) {
                        ToastUtils.showShortToast(activity, "无法找到对方头像图片，请重新选择对方头像");
                    } else {
                        UserInfo userInfo = App.userInfo;
                        if (userInfo != null) {
                            String userId = userInfo.getUser_id();
                            if (userId != null && !userId.isEmpty()) {
                                // The endpoint is BASE_URL followed by /v1/uploadPk.
                                String requestUrl = ApiUrls.BASE_URL + "/v1/" + "uploadPk";
                                com.lzy.okgo.request.PostRequest<String> postRequest = new com.lzy.okgo.request.PostRequest<>(requestUrl);
                                postRequest.params("user_id", userId);
                                // Adding File values makes these parts file uploads, so OkGo sends
                                // the request as multipart.
                                postRequest.params("avatar", avatarFile);
                                postRequest.params("other_avatar", otherAvatarFile);
                                postRequest.params("title", activity.uploadData.getTitle());
                                postRequest.params("url", activity.uploadData.getUrl());
                                postRequest.params("douyin_name", activity.uploadData.getDouyin_name());
                                postRequest.params("fans_num", activity.uploadData.getFans_num());
                                postRequest.params("other_douyin_name", activity.uploadData.getOther_douyin_name());
                                postRequest.params("other_fans_num", activity.uploadData.getOther_fans_num());
                                // No loading state is shown before this call; UploadPkCallback
                                // shows it in onStart and hides it in onFinish.
                                postRequest.execute(new UploadPkCallback(activity));
                            } else {
                                // A user with an empty id gets the same login prompt as having no
                                // user at all.
                                ToastUtils.showShortToast(activity, "需要登录");
                            }
                        } else {
                            ToastUtils.showShortToast(activity, "需要登录");
                        }
                    }
                }
            }
        }
    }
}
