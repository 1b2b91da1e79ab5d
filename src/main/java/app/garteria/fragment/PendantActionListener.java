/*
 * Handles sticker taps for PendantFragment. A click asks for confirmation and then removes the
 * sticker. A select either opens the photo picker for the add entry or passes the sticker to the
 * fragment's selector. Removal updates the in-memory list, the adapter and the database in one
 * handler, so the three stay in step.
 */
package app.garteria.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.garteria.adapter.PendantAdapter;
import app.garteria.panel.PendantCategoryFragment;
import app.promo.picker.builder.PhotoPicker;
import app.promo.picker.setting.PhotoPickerSettings;
import app.util.AppUtils;
import app.util2.ImageLoader;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.modul.lvmu.bean.PendantBean;

/**
 * 贴纸页
 * 回调
 */
public class PendantActionListener implements PendantAdapter.PendantListener {

    public final PendantFragment fragment;

    public PendantActionListener(PendantFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPendantClick(PendantBean pendant, int position) {
        //移除
        AlertDialog dialog = AppUtils.showConfirmDialog(fragment.getActivity());
        TextView title = dialog.findViewById(R.id.tv_message);
        TextView confirm = dialog.findViewById(R.id.btn_confirm);
        title.setText("确认要移除贴纸吗？");
        // The sticker is removed only inside the confirm button's handler.
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // remove() by object drops the first equal entry, so the position argument is not
                // needed here.
                fragment.pendants.remove(pendant);
                fragment.adapter.notifyDataSetChanged();
                //移除数据
                App.daoSession.pendantBeanDao.deleteInTx(new PendantBean[]{pendant});
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onPendantSelect(PendantBean pendant, int position) {
        // Type 100 marks the add entry, as the comment below notes. The picker settings are static
        // fields, so they are all set before start is called.
        if (pendant.getType() == 100) {
            //添加
            PhotoPicker picker = AppUtils.createFragmentPicker(fragment, true,
                    ImageLoader.getInstance());
            PhotoPickerSettings.authority = "net.garrinix.cuthome.fileprovider";
            PhotoPickerSettings.mode = 0;
            PhotoPickerSettings.maxCount = 1;
            PhotoPickerSettings.requestCode = 100;
            // Only category id 0 turns cropping on before the picker starts.
            if (fragment.category.getId() == 0) {
                PhotoPickerSettings.enableCrop = true;
                picker.start(1);
            } else {
                picker.start(1);
            }
        } else {
            //使用
            PendantCategoryFragment.PendantListener listener = fragment.selector;
            // With no selector set, selecting a sticker does nothing.
            if (listener != null) {
                listener.usePendant(pendant, false);
            }
        }
    }
}
