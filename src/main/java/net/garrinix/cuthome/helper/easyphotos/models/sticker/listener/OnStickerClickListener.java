package net.garrinix.cuthome.helper.easyphotos.models.sticker.listener;

/**
 * Taps on a sticker's handles: edit its text, delete it, bring it to the top, make it current.
 */
public interface OnStickerClickListener {
    void onEditor();

    void onDelete();

    void onTop();

    void onUsing();
}
