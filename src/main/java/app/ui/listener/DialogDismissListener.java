/*
 * Dismiss listener for an editor dialog that calls clearUsing on the editor's sticker manager
 * whenever the dialog closes.
 */
package app.ui.listener;

import android.content.DialogInterface;

import app.sticker.StickerManager;
import net.garrinix.cuthome.ui.activity.EditActivity;

public class DialogDismissListener implements DialogInterface.OnDismissListener {

    public final EditActivity activity;

    public DialogDismissListener(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public void onDismiss(DialogInterface dialogInterface) {
        StickerManager stickerManager = this.activity.stickerManager;
        // The manager may not exist yet, and in that case a dismiss does nothing.
        if (stickerManager != null) {
            stickerManager.clearUsing();
        }
    }
}
