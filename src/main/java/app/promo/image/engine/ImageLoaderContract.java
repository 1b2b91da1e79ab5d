package app.promo.image.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;

/**
 * How the album screens load a picture into a view. app.util2.ImageLoader is the app's engine.
 */
public interface ImageLoaderContract {
    void loadUri(@NonNull Context context, @NonNull Uri imageUri, @NonNull ImageView imageView);

    void loadUriFaded(@NonNull Context context, @NonNull Uri imageUri, @NonNull ImageView imageView);
}
