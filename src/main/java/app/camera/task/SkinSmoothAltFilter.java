package app.camera.task;

import android.content.Context;

import net.garrinix.cuthome.R;

/**
 * All behaviour comes from GlFilter; only the base_beauty shader pair differs.
 */
public class SkinSmoothAltFilter extends GlFilter {

	public SkinSmoothAltFilter(Context context) {
		super(context, R.raw.base_beauty_vertex,R.raw.base_beauty_frag);
	}
}
