/*
 * Bridges a WebView page to native actions for the hosting WebActivity. The page calls finish or
 * share through @JavascriptInterface, and share decodes a JSON payload into H5ResultBean and
 * branches on its type code. Types 1 and 8 open a text share chooser. Type 2 loads an image with
 * Glide, saves it to MediaStore and shares its URI. Type 6 starts a product download when
 * CardManager.cardResult is set, and otherwise offers an activation dialog. Type 7 copies text to
 * the clipboard, and any other type code does nothing. The downloadSuccess flag persists between
 * calls, so a new download is refused until the previous one's listener sets it back.
 */
package net.garrinix.cuthome.bean;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import app.util.AppUtils;

import app.config.ApiUrls;
import app.camera.ui.CardManager;
import app.util2.DownloadHost;
import app.util2.DownloadTask;
import app.util2.GsonHelper;
import app.util2.LogUtil2;
import app.util2.ProgressDismissTask;
import app.util2.ToastUtils;
import app.video.ui.LoadingDialog;

import java.io.File;
import java.io.IOException;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.ui.activity.WebActivity;

public class WebObject {

    private WebActivity mActivity;
    /**
     * True while no download is pending. Share type 6 clears it before starting, and the
     * DownloadHost listener sets it again.
     */
    private boolean downloadSuccess = true;

    public WebObject(WebActivity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * With no logged-in user or no user id, shows a toast instead of opening the page.
     */
    private void jumpWebActivity() {
        UserInfo userInfo = App.userInfo;

        if (userInfo != null && userInfo.getUser_id() != null) {
            Intent intent = new Intent(mActivity, WebActivity.class);
            intent.putExtra("title", (String) null);
            // The user id is appended to the distribution URL as is. The page is started for a result
            // with request code 110.
            intent.putExtra("url", ApiUrls.getDistributionUrl() + userInfo.getUser_id());
            mActivity.startActivityForResult(intent, 110);
        } else {
            ToastUtils.showShortToast(mActivity, "用户登陆失效");
        }
    }

    /**
     * Builds the confirm dialog from AppUtils and fills the title and message only when those
     * views exist in its layout. Only the right button gets a listener, which opens the activation
     * page and then dismisses the dialog.
     */
    private void showJumpActivateDialog() {
        final AlertDialog dialog = AppUtils.showConfirmDialog(mActivity);
        dialog.setCanceledOnTouchOutside(true);
        TextView headTv = dialog.findViewById(R.id.dialog_head_title_tv);
        TextView rightTv = dialog.findViewById(R.id.dialog_btn_right_tv);
        TextView contentTv = dialog.findViewById(R.id.dialog_message_tv);
        if (contentTv != null) {
            contentTv.setVisibility(View.VISIBLE);
            contentTv.setText("暂无下载权限，是否需要去激活使用？");
        }
        if (headTv != null) {
            headTv.setText("温馨提示");
        }
        if (rightTv != null) {
            rightTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    jumpWebActivity();
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Lets the page close its hosting activity.
     */
    @JavascriptInterface
    public void finish() {
        mActivity.finish();
    }

    /**
     * The payload's url field carries the link, the image address, the download URL or plain text,
     * depending on type.
     */
    @JavascriptInterface
    @SuppressLint("StringFormatInvalid")
    public void share(String jsonObj) {
        // A null or empty payload is ignored, as is a payload that GsonHelper turns into null.
        if (jsonObj == null || jsonObj.isEmpty()) return;

        LogUtil2.info(jsonObj);

        H5ResultBean h5ResultBean = GsonHelper.fromJson(jsonObj, H5ResultBean.class);
        if (h5ResultBean == null) return;

        int type = h5ResultBean.getType();
        String content = h5ResultBean.getUrl();

        if (type == 1) {// 链接分享

            Intent textIntent = new Intent();
            textIntent.setAction(Intent.ACTION_SEND);
            textIntent.setType("text/plain");
            textIntent.putExtra(Intent.EXTRA_SUBJECT, mActivity.getResources().getString(R.string.share));
            // share_msg is a format string filled with the app name and then the link; the lint
            // suppression above applies to this format call.
            textIntent.putExtra(Intent.EXTRA_TEXT, String.format(mActivity.getResources().getString(R.string.share_msg), mActivity.getResources().getString(R.string.app_name), content));
            Intent shareIntent = Intent.createChooser(textIntent, "分享到");
            mActivity.startActivity(shareIntent);

        } else if (type == 2) {//图片分享

            RequestBuilder<Bitmap> requestBuilder = Glide.with(mActivity).asBitmap();
            requestBuilder.load(content);
            // Glide delivers the bitmap later through a callback. Only onResourceReady is handled,
            // so a failed load shares nothing.
            requestBuilder.into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                    String imageUrl = MediaStore.Images.Media.insertImage(mActivity.getContentResolver(),
                            resource, null, null);
                    // insertImage returns null when the image could not be stored, and the share
                    // is dropped in that case.
                    if (imageUrl == null) return;
                    Uri imageUri = Uri.parse(imageUrl);

                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);//设置分享行为
                    shareIntent.setType("image/*");//设置分享内容的类型
                    shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);//添加分享内容
                    //创建分享的Dialog
                    shareIntent = Intent.createChooser(shareIntent, "分享到");
                    mActivity.startActivity(shareIntent);

                }
            });

        } else if (type == 6) {
            //激活后才能去下载，否则需要引导去激活
            if (CardManager.cardResult) {
                // A blank URL, or a call arriving before the previous download has reported back,
                // falls to the "no resource" message below.
                if (content != null && !content.equals("") && downloadSuccess) {
                    downloadSuccess = false;

                    // The last path segment names the download; for example, .../items/sofa.zip
                    // gives category sofa.zip.
                    String category = content.substring(content.lastIndexOf("/") + 1);
                    DownloadHost downloadHost = new DownloadHost();
                    downloadHost.activity = mActivity;
                    downloadHost.downloadListener = new DownloadHost.DownloadListener() {
                        @Override
                        public void download(boolean isExist) {
                            downloadSuccess = true;
                        }
                    };

                    String path = "";
                    // Uses the parent of the external cache directory when storage is mounted or
                    // built in, and otherwise the parent of the internal cache directory;
                    // "product" is then appended.
                    if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
                        path = App.appInstance.getExternalCacheDir().getParentFile().getPath();
                    } else {
                        path = App.appInstance.getCacheDir().getParentFile().getPath();
                    }
                    path = path + File.separator + "product";

                    File file = new File(path);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    //不允许系统媒体库扫描获取该文件夹
                    File nomediaFile = new File(path, ".nomedia");
                    try {
                        if (!nomediaFile.exists()) {
                            nomediaFile.createNewFile();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // Continuing the example, sofa.zip gives mProductName sofa and a productPath
                    // ending in /.sofa, a dot-prefixed folder. A name with no dot is used whole.
                    int dotIndex = category.lastIndexOf(".");
                    String mProductName = dotIndex >= 0 ? category.substring(0, dotIndex) : category;
                    String productPath = path + "/." + mProductName;
                    File file1 = new File(productPath);
                    if (!file1.exists()) {
                        file1.mkdirs();
                    } else {
                        // If the folder already holds entries and the first one listed is a
                        // directory, the product counts as already downloaded. A message naming
                        // that directory is shown and closed after 2000 ms, and the listener is
                        // called with true to re-enable downloads before returning.
                        if (file1.isDirectory() && file1.listFiles().length > 0) {
                            File f = file1.listFiles()[0];
                            if (f.isDirectory()) {
                                String mCurrentElemName = f.getName();
                                LoadingDialog dialog = new LoadingDialog(downloadHost.activity);
                                String content2 = "【" + mCurrentElemName + "】" + "已存在" + "\n" + "请到素材中心查看";
                                dialog.showLoadingWithMessage(content2);
                                dialog.showError(true);
                                Handler handler = new Handler();
                                handler.postDelayed(new ProgressDismissTask(downloadHost, dialog), 2000);
                                downloadHost.downloadListener.download(true);
                                return;
                            }
                        }
                    }
                    // The DownloadTask gets the URL, the product root, the file name and the
                    // product folder, and is run on the UI thread.
                    downloadHost.activity.runOnUiThread(new DownloadTask(downloadHost, content,
                            path, category, productPath));
                } else {
                    // Shows a "no resource" message, closed after 2000 ms.
                    LoadingDialog normalDialog = new LoadingDialog(mActivity);
                    normalDialog.showLoadingWithMessage("该商品暂无资源下载");
                    normalDialog.showError(false);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (normalDialog != null) {
                                normalDialog.dismiss();
                            }
                        }
                    }, 2000);
                }
            } else {
                // Without activation, the user is instead asked to go to the activation page.
                showJumpActivateDialog();
            }
        } else if (type == 7) {
            ClipboardManager clipboard = (ClipboardManager)
                    mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null && content != null) {
                // Creates a new text clip to put on the clipboard
                ClipData clip = ClipData.newPlainText("text", content);
                // Set the clipboard's primary clip.
                clipboard.setPrimaryClip(clip);

                // Reads the clipboard back and shows a copy-success message for 2000 ms only when
                // it now holds a clip.
                if (clipboard.hasPrimaryClip() && clipboard.getPrimaryClip() != null) {
                    clipboard.getPrimaryClip().getItemAt(0).getText();
                    final LoadingDialog normalDialog = new LoadingDialog(mActivity);
                    normalDialog.showLoadingWithMessage("商品链接复制成功");
                    normalDialog.showError(true);
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (normalDialog != null) {
                                normalDialog.dismiss();
                            }
                        }
                    }, 2000);
                }

            }
        } else if (type == 8) {
            //分享文本
            if (content != null) {
                Intent textIntent = new Intent();
                textIntent.setAction(Intent.ACTION_SEND);
                textIntent.setType("text/plain");
                // Unlike type 1, the text is shared exactly as sent, with an empty subject.
                textIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                textIntent.putExtra(Intent.EXTRA_TEXT, content);
                Intent shareIntent = Intent.createChooser(textIntent, "分享到");
                mActivity.startActivity(shareIntent);
            }
        }

    }
}
