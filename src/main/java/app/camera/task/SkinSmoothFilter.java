/*
 * Renders one frame of a skin-smoothing shader into this filter's framebuffer and returns the
 * texture attached to it. Uniform writes are wrapped as Runnables in queuedActions and run only
 * inside renderFrame, after glUseProgram, so they reach this program on the GL thread whichever
 * thread asked for them. The constructor queues threshold 0.4 and smoothing 0.1, and these take
 * effect on the first frame.
 */
package app.camera.task;

import android.content.Context;
import android.opengl.GLES20;

import java.nio.Buffer;
import java.util.LinkedList;

import net.garrinix.cuthome.R;

/*
 * Skin smoothing filter. Uniform updates are queued and applied
 * on the GL thread before each frame is drawn.
 */
public class SkinSmoothFilter extends GlFilter {

    /**
     * Guarded by its own monitor because setFloatUniform appends to it and renderFrame drains it.
     */
    public final LinkedList<Runnable> queuedActions = new LinkedList<>();
    /**
     * Field initialisers run after the GlFilter constructor returns, so programId already holds
     * the value that constructor assigned.
     */
    public final int widthLocation = GLES20.glGetUniformLocation(programId, "width");
    public final int heightLocation = GLES20.glGetUniformLocation(programId, "height");
    public int thresholdLocation = GLES20.glGetUniformLocation(programId, "s_threshold");
    public int smoothingLocation = GLES20.glGetUniformLocation(programId, "s_smoothing");
    public float threshold = 0.4f;
    public float smoothing = 0.1f;

    public SkinSmoothFilter(Context context) {
        super(context, R.raw.base_skin_smooth_vertex, R.raw.base_skin_smooth_frag);
        this.threshold = 0.4f;
        setFloatUniform(thresholdLocation, threshold);
        this.smoothing = smoothing;
        setFloatUniform(smoothingLocation, smoothing);
    }

    @Override
    public int renderFrame(final int inputTextureHandle) {
        GLES20.glViewport(0, 0, width, height);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffers[0]);
        GLES20.glUseProgram(programId);

        // Drained after glUseProgram because glUniform1f writes to the program that is currently
        // bound.
        synchronized (queuedActions) {
            while (!queuedActions.isEmpty()) {
                queuedActions.removeFirst().run();
            }
        }
        // Size uniforms are rewritten on every frame, so a change to width or height needs no
        // queued action.
        GLES20.glUniform1i(widthLocation, width);
        GLES20.glUniform1i(heightLocation, height);

        ((Buffer) vertexBuffer).position(0);
        GLES20.glVertexAttribPointer(positionLocation, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);
        GLES20.glEnableVertexAttribArray(positionLocation);
        ((Buffer) texCoordBuffer).position(0);
        GLES20.glVertexAttribPointer(texCoordLocation, 2, GLES20.GL_FLOAT, false, 0, texCoordBuffer);
        GLES20.glEnableVertexAttribArray(texCoordLocation);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, inputTextureHandle);
        GLES20.glUniform1i(inputTextureLocation, 0);

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        return textures[0];
    }

    /**
     * Only queues the write; GL sees it on the next renderFrame call.
     */
    public void setFloatUniform(final int location, final float value) {
        final Runnable action = new Runnable() {
            @Override
            public void run() {
                GLES20.glUniform1f(location, value);
            }
        };
        synchronized (queuedActions) {
            queuedActions.addLast(action);
        }
    }
}
