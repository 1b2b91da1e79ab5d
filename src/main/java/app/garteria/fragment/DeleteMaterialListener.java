/*
 * Deletes a material after the user confirms in a dialog. It removes the item from the fragment's
 * list, then either sets a preference flag for a built-in background or deletes the database rows,
 * and closes the dialog.
 */
package app.garteria.fragment;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

import app.util.AppUtils;
import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.modul.lvmu.bean.MaterialBean;
import net.garrinix.cuthome.modul.lvmu.bean.MaterialRelationBean;

public class DeleteMaterialListener implements View.OnClickListener {

    public final MaterialAdapterCallback host;
    public final MaterialBean material;
    public final AlertDialog dialog;

    public DeleteMaterialListener(MaterialAdapterCallback host,MaterialBean material,AlertDialog dialog) {
        this.host = host;
        this.material = material;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        host.host.materials.remove(material);
        host.host.adapter.notifyDataSetChanged();
        // A null id, or one above -90000, goes to the database branch. Ids at or below -90000,
        // such as -90001, only set the image or video deleted flag, chosen by getIsPhoto.
        Long _id = material.get_id();
        //删除本地数据资源
        if (_id != null && _id <= -90000L) {
            if (material.getIsPhoto() == 1) {
                //删除背景图片
                AppUtils.putPreference(host.host.activity, "lvmu_bg_image_delete", Boolean.TRUE);
            } else {
                //删除背景视频
                AppUtils.putPreference(host.host.activity, "lvmu_bg_video_delete", Boolean.TRUE);
            }
        } else {//一般的数据资源
            // Deletes the material row, then the relation rows from getRelations; each delete runs
            // in its own transaction.
            App.daoSession.materialBeanDao.deleteInTx(new MaterialBean[]{material});
            //删除该素材相关的关联数据
            List<MaterialRelationBean> list = material.getRelations();
            App.daoSession.materialRelationBeanDao.deleteInTx(list);
        }
        dialog.dismiss();
    }
}
