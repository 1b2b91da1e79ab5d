package app.util2;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.promo.image.engine.ImageLoaderContract;

/**
 * to load image
 */

public class ImageLoader implements ImageLoaderContract {
	/**
	 * Created lazily on first call; the second null check inside the lock keeps two racing callers
	 * from each building an instance.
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
		b.e.a.g_2 requestBuilder = b.e.a.b_2.f(context).b();
		// set the model and mark it as set
		requestBuilder.F = imageUri;
		requestBuilder.I = true;
		requestBuilder.B(imageView);
	}

	@Override
	public void loadUriFaded(@NonNull Context context, @NonNull Uri imageUri, @NonNull ImageView imageView) {
		b.e.a.g_2 requestBuilder = b.e.a.b_2.f(context).c();
		requestBuilder.F = imageUri;
		requestBuilder.I = true;
		// Differs from loadUri only in starting from c() and passing transition options built with
		// the value 300 to F before B.
		b.e.a.i_2 transitionOptions = new b.e.a.l.x.e.c();
		transitionOptions.a = new b.e.a.p.j.a(300, false);
		requestBuilder.F(transitionOptions);
		requestBuilder.B(imageView);
	}
}
