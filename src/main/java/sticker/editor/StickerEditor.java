/*
 * Holds editing state for stickers: a context, a target StickerView, a callback, the last touch
 * point and a map of positions keyed by index. The constructor seeds index 0 at the origin and
 * selects it, so looking up currentIndex finds an entry before any other is added.
 */
package sticker.editor;

import android.content.Context;

import app.camera.ui.PendantData;

import java.util.HashMap;

import net.garrinix.cuthome.modul.lvmu.sticker.GifPasterImageView;
import net.garrinix.cuthome.modul.lvmu.sticker.library.StickerView;

public class StickerEditor {
    public static final String CLASS_NAME = "h.a.a.g.a.q2.a";
    public PendantData operator;
    /**
     * Keyed by index; the constructor puts entry 0 at (0, 0).
     */
    public HashMap<Integer, Position> positions = new HashMap<>();
    public Context context;
    public StickerView stickerView;
    public Callback2 callback;

    public float lastX = 0;
    public float lastY = 0;

    public int currentIndex;
    public GifPasterImageView gifPasterView;

    /**
     * A non-static inner class, so every Position holds a reference to its StickerEditor and can
     * only be created through an instance.
     */
    public class Position {
        public float x;
        public float y;

        public Position(float x1, float y1) {
            x = x1;
            y = y1;
        }
    }

    public interface Callback2 {

    }

    public StickerEditor(final Callback2 callback, final Context context) {
        this.context = context;
        this.callback = callback;
        positions.put(0, new Position(0, 0));
        currentIndex=0;

    }

}
