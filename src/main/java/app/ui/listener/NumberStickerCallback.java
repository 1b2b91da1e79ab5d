/*
 * Receives the number style picked in the number dialog and applies it to the edit screen's single
 * number sticker, which StickerManager holds in its numberSticker field.
 */
package app.ui.listener;

import android.view.ViewGroup;

import app.promo.NumberDialogHolder;
import app.sticker.StickerManager;
import net.garrinix.cuthome.helper.sticker.NumberSticker;

public class NumberStickerCallback implements NumberDialogHolder.NumberCallback {
    public final EditPanelController owner;

    public NumberStickerCallback(EditPanelController editPanelController) {
        this.owner = editPanelController;
    }

    @Override
    public void onNumberSelected(String numberStyle) {
        StickerManager stickManager = this.owner.activity.stickerManager;
        ViewGroup cropFrame = this.owner.activity.cropView.getCropFrame();
        // row takes the activity's columns field and column takes rows. Both are passed in that
        // order to the NumberSticker constructor.
        int row = this.owner.activity.columns;
        int column = this.owner.activity.rows;
        NumberSticker numberSticker = stickManager.numberSticker;

        // An existing sticker only changes style. Its size and grid counts stay as they were when
        // it was created.
        if (numberSticker != null) {
            numberSticker.setNumberStyle(numberStyle);

        } else {

            // The first selection creates the sticker at the crop frame's current size and adds it
            // to the frame. A frame not yet laid out reports 0 for both width and height.
            stickManager.numberSticker = new NumberSticker(
                    this.owner.activity, cropFrame.getWidth(), cropFrame.getHeight(), row, column, numberStyle);
            cropFrame.addView(stickManager.numberSticker);
        }
    }
}
