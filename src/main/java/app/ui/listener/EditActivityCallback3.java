/*
 * Sticker callback bound to the edit screen; it only keeps a reference to that activity.
 */
package app.ui.listener;

import app.sticker.StickerCallback;

import net.garrinix.cuthome.ui.activity.EditActivity;

public class EditActivityCallback3 implements StickerCallback {
    public final EditActivity activity;

    public EditActivityCallback3(EditActivity act) {
        activity = act;
    }
}
