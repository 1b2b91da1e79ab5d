/*
 * A Runnable that adds the given sticker to the StickerView at the given position when run, so the
 * add can be posted to run later.
 */
package sticker.handler;

import net.garrinix.cuthome.modul.lvmu.sticker.library.StickerView;

public class DelayedStickerAction implements Runnable {

    public final StickerView view;
    public final int position;
    public final Sticker sticker;

    public DelayedStickerAction(StickerView view, Sticker sticker, int position) {
        this.view = view;
        this.position = position;
        this.sticker = sticker;
    }

    @Override
    public void run() {
        view.addSticker(sticker, position);

    }
}
