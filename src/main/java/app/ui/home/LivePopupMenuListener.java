/*
 * Handles popup menu choices by item id. Id 0 checks the camera and both storage permissions and
 * opens CameraActivity only when all three are already granted. Id 1 opens LiveConsoleActivity
 * with no permission check, and any other id does nothing.
 */
package app.ui.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import java.util.ArrayList;

import net.garrinix.cuthome.modul.lvmu.CameraActivity;
import net.garrinix.cuthome.modul.lvmu.liveconsole.LiveConsoleActivity;

/**
 * 弹出菜单点击：0 检查权限后进入相机，1 进入直播控制台
 */
public class LivePopupMenuListener implements PopupMenu.OnMenuItemClickListener {

    public final HomeFragment2 fragment;

    public LivePopupMenuListener(HomeFragment2 fragment){
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        int id = menuItem.getItemId();

        if (id == 0) {
            Activity activity = fragment.activity;

            final String[] PERMISSIONS = new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };
            boolean suc = true;
            ArrayList<String> deniadPermissionList = new ArrayList<>();
            // Every permission that is not yet granted is collected, so the request asks only for
            // the missing ones. For example, if the camera is granted but storage is not, only the
            // two storage permissions are requested.
            for (String perm : PERMISSIONS) {
                if (PermissionChecker.checkSelfPermission(activity, perm) != PermissionChecker.PERMISSION_GRANTED) {
                    suc = false;
                    deniadPermissionList.add(perm);
                }
            }
            // The request is asynchronous and this tap never opens the camera. The result goes to
            // the activity under request code 17, and the user must choose the menu item again.
            if (!suc) {
                // 请求权限
                ActivityCompat.requestPermissions(activity,
                        deniadPermissionList.toArray(new String[deniadPermissionList.size()]),
                        17);
            }

            if(suc) {
                Intent intent = new Intent(fragment.activity, CameraActivity.class);
                fragment.startActivity(intent);
            }
        } else if(id == 1) {
            Intent intent = new Intent(fragment.activity, LiveConsoleActivity.class);
            fragment.startActivity(intent);
        }
        // Returns false for every item, which reports the click as not consumed.
        return false;
    }
}
