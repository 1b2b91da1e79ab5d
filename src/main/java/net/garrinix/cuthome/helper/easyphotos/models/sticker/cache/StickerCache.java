package net.garrinix.cuthome.helper.easyphotos.models.sticker.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import net.garrinix.cuthome.base.App;


/**
 * The shape-sticker bitmaps of assets/graphics, decoded once per file and shared.
 */
public class StickerCache {
    private static StickerCache instance;

    public final Map<String, Bitmap> graphics = new HashMap<>();

    public static synchronized StickerCache get() {
        if (instance == null) {
            instance = new StickerCache();
        }
        return instance;
    }

    /** The bitmap of assets/graphics/name, or null when it cannot be read. */
    public synchronized Bitmap getGraphicsBitmap(String name) {
        Bitmap bitmap = graphics.get(name);
        if (bitmap == null) {
            try (InputStream in = App.appInstance.getAssets().open("graphics/" + name)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                return null;
            }
            if (bitmap != null) {
                graphics.put(name, bitmap);
            }
        }
        return bitmap;
    }
}
