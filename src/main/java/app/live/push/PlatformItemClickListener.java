/*
 * Handles a tap on one platform row. It marks only the tapped platform as selected in the picker's
 * list and refreshes the rows. It then opens the Douyin web page for Douyin, or a PushConfigDialog
 * carrying the platform for any other platform.
 */
package app.live.push;

import android.os.Bundle;
import android.view.View;

import com.alivc.live.pusher.AlivcLivePusher;

import net.garrinix.cuthome.bean.PlatFormBean;
import net.garrinix.cuthome.push.bean.PushPlatformEnum;

import app.config.ApiUrls;

/** 平台项点击监听器 */
public class PlatformItemClickListener implements View.OnClickListener {
    public final PlatFormBean platform;
    public final int position;
    public final PlatformListAdapter adapter;

    public PlatformItemClickListener(PlatformListAdapter adapter, PlatFormBean platform, int position) {
        this.adapter = adapter;
        this.platform = platform;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        PlatformListAdapter.PlatformSelectionListener listener = adapter.listener;
        AlivcLivePusher pusher = adapter.pushManager.pusher;
        // The picker is reached through the selection listener, so the adapter must have been
        // built with a PlatformSelectionListenerImpl or this cast throws.
        PlatformSelectionListenerImpl selectionListener = (PlatformSelectionListenerImpl) listener;
        PlatformPickerDialog pickerDialog = selectionListener.pickerDialog;
        // 只选中被点击的平台
        for (PlatFormBean bean : pickerDialog.platforms) {
            // Platforms are matched by enum index, not by object identity, so the row's bean and
            // the list's bean need not be the same instance.
            if (platform.getPlatomType().getIndex() == bean.getPlatomType().getIndex()) {
                bean.setSelected(true);
                continue;
            }
            bean.setSelected(false);
        }
        pickerDialog.adapter.notifyDataSetChanged();
        if (platform.getPlatomType() == PushPlatformEnum.DOUYIN) {
            WebContentDialog.newInstance(ApiUrls.buildPageUrl("live_douyin"), null, true, false)
                    .show(pickerDialog.getFragmentManager(), "WebContentMenu");
        } else {
            // The bean is read using the position recorded when the row was bound, and it reaches
            // the config dialog as the serializable platform argument.
            PlatFormBean bean = pickerDialog.platforms.get(position);
            PushConfigDialog configDialog = new PushConfigDialog();
            Bundle bundle = new Bundle();
            bundle.putSerializable("platform", bean);
            configDialog.setArguments(bundle);
            configDialog.show(pickerDialog.getFragmentManager(), "PushMenuConfig");
        }
    }
}
