/*
 * Implements the image-loading contract with two Glide-backed calls that differ only in decode
 * target and a 300 ms cross-fade. The calls sit behind a shared instance that is created lazily.
 */
package app.util2;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import app.promo.image.engine.ImageLoaderContract;

/**
 * to load image
 */

public class ImageLoader implements ImageLoaderContract {
	/**
	 * The instance is created on the first getInstance call. The second null check inside the lock
	 * stops two threads that both passed the first check from each creating an instance.
	 */
	public static ImageLoader instance;
	public static ImageLoader getInstance() {
		if (instance == null) {
			synchronized (ImageLoader.class) {
				if(instance == null){
					instance = new ImageLoader();
				}
			}
		}
		return instance;
	}

	@Override
	public void loadUri(@NonNull Context context, @NonNull Uri imageUri, @NonNull ImageView imageView) {
		// Decodes to a Bitmap, so no drawable cross-fade applies. The load() result is discarded,
		// so this relies on the builder changing in place before into().
		RequestBuilder requestBuilder = Glide.with(context).asBitmap();
		requestBuilder.load(imageUri);
		requestBuilder.into(imageView);
	}

	@Override
	public void loadUriFaded(@NonNull Context context, @NonNull Uri imageUri, @NonNull ImageView imageView) {
		RequestBuilder requestBuilder = Glide.with(context).asDrawable();
		requestBuilder.load(imageUri);
		// Differs from loadUri only in starting from asDrawable() and a 300 ms cross-fade before
		// into().
		DrawableTransitionOptions transitionOptions = DrawableTransitionOptions.withCrossFade(300);
		requestBuilder.transition(transitionOptions);
		requestBuilder.into(imageView);
	}
}
