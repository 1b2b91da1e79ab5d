package app.core.base.feature.media.filter;

import android.content.Context;
import android.opengl.GLES20;

import app.camera.task.GlFilter;

import net.garrinix.cuthome.R;

/**
 * The 默认 (default) beauty level: copies the frame unchanged into its own texture.
 */
public class OriginalFilter extends GlFilter {

    public OriginalFilter(Context context) {
        super(context, R.raw.base_beauty_vertex, R.raw.base_beauty_frag);
    }

    @Override
    public int renderFrame(int textureId) {
        return renderOffscreen(GLES20.GL_TEXTURE_2D, textureId);
    }
}
