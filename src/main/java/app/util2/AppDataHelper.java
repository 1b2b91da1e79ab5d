/*
 * Builds fixed in-memory data for screens and wraps Glide image loading into ImageViews.
 * getColorList turns a hard-coded hex table into ColorInfo beans in table order. getDynamicModules
 * builds six menu entries whose icons are android.resource URI strings made by MiscUtils. The
 * image loaders differ only in source type, decode target, crop transform and cross-fade. Each
 * loader starts a Glide request tied to the given Context and ends with into(), which starts the
 * load and binds it to the view.
 */
package app.util2;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.ArrayList;
import java.util.List;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.bean.ColorInfo;
import net.garrinix.cuthome.bean.DynamicModule;

public class AppDataHelper {

	/**
	 * Returns a new list on every call, with one ColorInfo per table entry in the same order.
	 * Entries are six-digit hex strings with no leading '#' and mixed letter case. A value that
	 * appears twice in the table becomes two separate items.
	 */
	public static List<ColorInfo> getColorList() {
		String[] colors = new String[]{
				"ffffff", "c5c5c5", "8e8e8e", "5b5b5b", "000000",
				"FFC6CC", "FE7E75", "FE4848", "FF0000", "FF1630", "AE1A1A",
				"FFD3BF", "FFA781", "F97A43", "FF6501", "A14130",
				"F8F1BC", "FFF37E", "FFD903", "FFB617", "A1682D",
				"FFD4E5", "FFA0B9", "FF5693", "FB03FF", "FF2374", "851C42",
				"E3DEFF", "BDBCFF", "8375FF", "8375FF", "8575FF", "3A308F",
				"AED7F5", "83BAF8", "3D93F1", "0070FF", "0022FF", "284789",
				"B8E5EB", "8AE3EA", "56F1E0", "00C6E1", "00647C",
				"CEEFE6", "B0F3C3", "5EEEA5", "03E26B", "05FF47", "187E36",
				"E6E7C1", "BBC83E", "7E9420", "476E2D", "355230",

				"D5CAC8", "A39A95", "77685E", "594B41",
				"EFD2CC", "D37971", "A64D59", "F0C195", "DC9775", "BB7D56",
				"E9D7A4", "EDC65D", "C9AF62", "C0C37E", "899B70", "899B73",
				"4F6F58", "70A19D", "009488", "277E73", "90C2CD", "6FBEC2",
				"177E9D", "A4BDD3", "6B8FC1", "465773", "CEB7C9", "AA93A8",
				"7E526D"
		};
		List<ColorInfo> dataList = new ArrayList<>();
		for (int i = 0; i < colors.length; i++) {
			String color = colors[i];
			ColorInfo info = new ColorInfo();
			info.setColor(color);

			dataList.add(info);
		}

		return dataList;
	}

	/**
	 * Always produces six entries, and each entry's sort value equals its index from 0 to 5, so
	 * sorting by sort reproduces the switch order. Type is 2 for indices 0 to 3, 1 for index 4 and
	 * 0 for index 5. Page keys are set only for indices 0, 1, 4 and 5. The context is used only to
	 * resolve drawable IDs into resource URI strings.
	 */
	public static List<DynamicModule> getDynamicModules(Context context) {
		List<DynamicModule> dataList = new ArrayList<>();
		for (int i = 0; i < 6; i++) {
			DynamicModule info = new DynamicModule();
			info.setSort(i);
			switch (i) {
				case 0: {
					info.setName("教程学习");
					info.setIcon(MiscUtils.getResourceUri(context, R.drawable.menu_course));
					info.setPage_key("course");
					info.setType(2);
					info.setTipStr("");

					break;
				}
				case 1: {
					info.setName("问题反馈");
					info.setIcon(MiscUtils.getResourceUri(context, R.drawable.menu_feedbark));
					info.setPage_key("feedback");
					info.setType(2);
					info.setTipStr("");

					break;
				}
				case 2: {
					info.setName("用户协议");
					info.setIcon(MiscUtils.getResourceUri(context, R.drawable.menu_prive));
					info.setType(2);
					info.setTipStr("");

					break;
				}
				case 3: {
					info.setName("隐私政策");
					info.setIcon(MiscUtils.getResourceUri(context, R.drawable.menu_tservice));
					info.setType(2);
					info.setTipStr("");

					break;
				}
				case 4: {
					info.setName("我的卡包");
					info.setIcon(MiscUtils.getResourceUri(context, R.drawable.menu_cardpackage));
					info.setPage_key("card");
					info.setType(1);
					info.setTipStr("");

					break;
				}
				case 5: {
					info.setName("当前版本");
					info.setIcon(MiscUtils.getResourceUri(context, R.drawable.menu_version));
					info.setPage_key("version");
					info.setType(0);

					// Only the last entry gets a non-empty tip: the installed version name
					// prefixed with "v". For example, when getVersionName falls back to "1.0.0",
					// the tip is "v1.0.0".
					String versionName = MiscUtils.getVersionName();
					info.setTipStr("v" + versionName);

					break;
				}
			}

			dataList.add(info);
		}

		return dataList;
	}

	/**
	 * Loads whatever Glide accepts as a string model, decodes it as a drawable and center-crops it
	 * to the view's bounds.
	 */
	public static void loadUrlImage(Context context, String url, final ImageView imageView) {
		RequestOptions options = new RequestOptions()
				.transform(new CenterCrop());

		RequestBuilder requestBuilder = Glide.with(context).asDrawable();
		// The return values of load() and transition() are discarded. The URL and the fade
		// therefore depend on these calls changing this same builder in place before apply() and
		// into().
		requestBuilder.load(url);
		// Unlike loadUrlImageNoFade, this sets a 100 ms cross-fade before apply() and into().
		DrawableTransitionOptions transitionOptions = DrawableTransitionOptions.withCrossFade(100);
		requestBuilder.transition(transitionOptions);
		requestBuilder.apply(options)
				.into(imageView);
	}

	/*加载drawable 图片，*/
	public static void loadResourceImage(Context context, int resourceId, final ImageView imageView) {
		// The only loader here that starts from asGif() and passes no options object.
		Glide.with(context).asGif()
				.load(resourceId)
				.into(imageView);
	}

	/**
	 * Uses the same resource source as loadResourceImage, but decodes to a generic drawable and
	 * applies the center crop.
	 */
	public static void loadCachedResourceImage(Context context, int resourceId, final ImageView imageView) {
		RequestOptions options = new RequestOptions()
				.transform(new CenterCrop());

		// Same as loadResourceImage, but it starts from asDrawable() and applies the shared option block.
		Glide.with(context).asDrawable()
				.load(resourceId)
				.apply(options)
				.into(imageView);
	}

	/**
	 * Lets an in-memory Bitmap go through Glide, so it gets the same center crop and
	 * lifecycle-bound request as the URL loaders. No decode target is forced here.
	 */
	public static void loadBitmapImage(Context context, Bitmap bitmap , final ImageView imageView) {
		RequestOptions options = new RequestOptions()
				.transform(new CenterCrop());

		Glide.with(context).load(bitmap)
				.apply(options)
				.into(imageView);
	}

	/*不带渐进显示动画的加载图片；*/
	public static void loadUrlImageNoFade(Context context, String url, final ImageView imageView) {
		RequestOptions options = new RequestOptions()
				.transform(new CenterCrop());

		RequestBuilder requestBuilder = Glide.with(context).asDrawable();
		// The load result is discarded as in loadUrlImage. Because no transition() is set, the
		// image appears as soon as it is ready.
		requestBuilder.load(url);
		requestBuilder.apply(options)
				.into(imageView);
	}
}
