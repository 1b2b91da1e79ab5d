/*
 * Handles taps in the home nav strip. It looks up the tapped module in the list given at
 * construction and acts through the presenter of the home adapter's callback. Type 2 modules open
 * their URL as a web page and type 3 modules open it in the browser, both only when the URL is
 * non-empty. Any other type is routed by page key: "video" opens a group-name dialog with a
 * ReloadListener, "video_cut" and "video_md5" start a photo picker, and two further keys launch
 * the editor. Each picker or editor route first stores a request code on the presenter.
 */
package app.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;
import java.util.Objects;

import app.promo.GroupNameDialog;
import app.promo.picker.builder.PhotoPicker;
import app.promo.picker.setting.PhotoPickerSettings;
import app.ui.home.HomeFragment2;
import app.ui.home.PresenterHolder;
import app.ui.home.ReloadListener;
import app.util.AppUtils;
import app.util2.ImageLoader;
import net.garrinix.cuthome.bean.DynamicModule;
import net.garrinix.cuthome.ui.activity.EditActivity;

public class NavClickListener implements OnItemClickListener {
    public final HomeAdapter home;
    public final List navList;

    public NavClickListener(HomeAdapter homeAdapter, List<DynamicModule> navList) {
        this.home = homeAdapter;
        this.navList = navList;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Taps are ignored while no callback is set.
        if (home.callback != null) {
            // The position indexes the captured nav list, not the adapter passed in, so both must
            // hold the same items in the same order.
            DynamicModule item = (DynamicModule) navList.get(position);
            HomeAdapter.Listener l = home.callback;
            PresenterHolder holder = (PresenterHolder) l;
            Objects.requireNonNull(holder);
            int type = item.getType();
            if (type == 2) {//打开web页面
                String page_url = item.getUrl();
                if (page_url != null && !page_url.isEmpty()) {
                    holder.presenter.openWebPage(page_url, null);
                }
            } else if (type == 3) {//打开浏览器
                String url = item.getUrl();
                if (url != null && !url.isEmpty()) {
                    holder.presenter.openBrowser(url);
                }
            } else {
                String pageKey = item.getPage_key();
                if (pageKey != null) {
                    if (pageKey.equals("video")) {
                        new GroupNameDialog(holder.presenter.activity, new ReloadListener(holder)).showCreateGroupDialog();

                    } else if (pageKey.equals("video_cut")) {

                        // The same request code stored on the presenter is passed to pick, so the
                        // picker's result can be matched to this action.
                        holder.presenter.requestCode = 110;
                        PhotoPicker photoPicker = AppUtils.createFragmentPicker(holder.presenter, true, ImageLoader.getInstance());
                        // The picker settings are static fields: authority and mode are set before
                        // prepare, while count and target activity are set after it. The video_md5
                        // branch repeats the same order under code 111.
                        PhotoPickerSettings.authority = "net.garrinix.cuthome.fileprovider";
                        PhotoPickerSettings.mode = 0;
                        photoPicker.prepare();
                        PhotoPickerSettings.count = 2;
                        PhotoPickerSettings.targetActivity = EditActivity.class;
                        photoPicker.pick(holder.presenter.requestCode);

                    } else if (pageKey.equals("douyin")) {
                        // Both editor routes call launchEditor and differ only in the request code
                        // left on the presenter, 102 or 103.
                        holder.presenter.requestCode = 102;
                        HomeFragment2.launchEditor(holder.presenter);
                    } else if (pageKey.equals("wechat")) {
                        holder.presenter.requestCode = 103;
                        HomeFragment2.launchEditor(holder.presenter);
                    }else if(pageKey.equals("video_md5")){
                        holder.presenter.requestCode = 111;
                        PhotoPicker photoPicker = AppUtils.createFragmentPicker(holder.presenter, true, ImageLoader.getInstance());
                        PhotoPickerSettings.authority = "net.garrinix.cuthome.fileprovider";
                        PhotoPickerSettings.mode = 0;
                        photoPicker.prepare();
                        PhotoPickerSettings.count = 2;
                        PhotoPickerSettings.targetActivity = EditActivity.class;
                        photoPicker.pick(holder.presenter.requestCode);
                    }
                }
            }


        }
    }
}
