package app.core.base.feature.media.filter;

import android.opengl.GLES20;

import app.camera.task.GlFilter;

/**
 * Writes a vec2 uniform (the sampling step of a beauty filter) when run; queued on the filter so
 * it runs on the GL thread after the filter's program is in use.
 */
public class FilterSizeTask implements Runnable {

    public final GlFilter filter;
    public final int location;
    public final float[] value;

    public FilterSizeTask(GlFilter filter, int location, float[] value) {
        this.filter = filter;
        this.location = location;
        this.value = value;
    }

    @Override
    public void run() {
        GLES20.glUniform2fv(location, 1, value, 0);
    }
}
