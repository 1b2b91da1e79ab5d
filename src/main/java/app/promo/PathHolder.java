/*
 * Lottie image source that decodes each image asset from a fixed folder. E.g. "/x/images" and
 * "img_0.png" give "/x/images/img_0.png"; decodeFile returns null when the file is missing or
 * can't be decoded.
 */
package app.promo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieImageAsset;

import java.io.File;

public class PathHolder implements ImageAssetDelegate {

    public final String path;

    public PathHolder(PendantDialogHolder holder, String path) {
        this.path = path;
    }

    /** Decodes the animation's image asset from the unpacked images folder. */
    @Override
    public Bitmap fetchBitmap(LottieImageAsset asset) {
        return BitmapFactory.decodeFile(path + File.separator + asset.getFileName());
    }
}
