package app.core.base.feature.media.filter;

import android.content.Context;
import android.opengl.GLES20;

import app.camera.task.GlFilter;

import net.garrinix.cuthome.R;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.Semaphore;

/**
 * Shows the pictures of a remote camera: decoded 720x1280 NV12 frames (a luma plane, then
 * interleaved U,V at half size) are turned into RGB in its own texture. The producer takes
 * frameLock, writes the frame into frameData from position 0, sets frameWritten and asks for a
 * draw; renderFrame uploads a frame that was written and then gives the lock back, so each frame
 * is uploaded once and the producer waits while one is pending.
 */
public class PreviewFilter extends GlFilter {

    public static final int FRAME_WIDTH = 720;
    public static final int FRAME_HEIGHT = 1280;

    public static final String FRAGMENT = "precision mediump float;\n"
            + "varying vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "uniform sampler2D uvTexture;\n"
            + "void main() {\n"
            + "    vec2 c = vec2(textureCoordinate.x, 1.0 - textureCoordinate.y);\n"
            + "    float y = 1.164 * (texture2D(inputImageTexture, c).r - 0.0625);\n"
            + "    vec4 uv = texture2D(uvTexture, c);\n"
            + "    float u = uv.r - 0.5;\n"
            + "    float v = uv.a - 0.5;\n"
            + "    gl_FragColor = vec4(y + 1.596 * v, y - 0.392 * u - 0.813 * v, y + 2.017 * u, 1.0);\n"
            + "}\n";

    public final ByteBuffer frameData = ByteBuffer.allocateDirect(FRAME_WIDTH * FRAME_HEIGHT * 3 / 2)
            .order(ByteOrder.nativeOrder());
    public final Semaphore frameLock = new Semaphore(1);
    public volatile boolean frameWritten;
    public final int uvTextureLocation = GLES20.glGetUniformLocation(programId, "uvTexture");
    public final int[] planeTextures = new int[2];

    public PreviewFilter(Context context) {
        super(readRaw(context, R.raw.base_beauty_vertex), FRAGMENT);
        // Black (luma 16, chroma 128) until the first frame arrives.
        for (int i = 0; i < frameData.capacity(); i++) {
            frameData.put(i, (byte) (i < FRAME_WIDTH * FRAME_HEIGHT ? 16 : 128));
        }
        GLES20.glGenTextures(2, planeTextures, 0);
        GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1);
        frameData.position(0);
        initTexture(planeTextures[0], GLES20.GL_LUMINANCE, FRAME_WIDTH, FRAME_HEIGHT, frameData);
        frameData.position(FRAME_WIDTH * FRAME_HEIGHT);
        initTexture(planeTextures[1], GLES20.GL_LUMINANCE_ALPHA, FRAME_WIDTH / 2, FRAME_HEIGHT / 2, frameData);
        frameData.position(0);
    }

    /**
     * The frame keeps its 720:1280 shape: it fills the surface height and is centred across.
     */
    public void setSurfaceSize(int width, int height) {
        int frameWidth = height * FRAME_WIDTH / FRAME_HEIGHT;
        setViewport(frameWidth, height, (width - frameWidth) >> 1, 0);
    }

    /**
     * The argument is not read: the picture comes from frameData. Returns the RGB texture.
     */
    @Override
    public int renderFrame(int textureId) {
        return renderOffscreen(GLES20.GL_TEXTURE_2D, planeTextures[0]);
    }

    @Override
    public void onDraw() {
        // Set once the producer has written a whole frame since the last upload.
        if (frameWritten) {
            frameWritten = false;
            GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1);
            frameData.position(0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, planeTextures[0]);
            GLES20.glTexSubImage2D(GLES20.GL_TEXTURE_2D, 0, 0, 0, FRAME_WIDTH, FRAME_HEIGHT,
                    GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, frameData);
            frameData.position(FRAME_WIDTH * FRAME_HEIGHT);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, planeTextures[1]);
            GLES20.glTexSubImage2D(GLES20.GL_TEXTURE_2D, 0, 0, 0, FRAME_WIDTH / 2, FRAME_HEIGHT / 2,
                    GLES20.GL_LUMINANCE_ALPHA, GLES20.GL_UNSIGNED_BYTE, frameData);
            frameData.position(0);
            frameLock.release();
        }
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, planeTextures[1]);
        GLES20.glUniform1i(uvTextureLocation, 1);
    }

    @Override
    public void release() {
        GLES20.glDeleteTextures(2, planeTextures, 0);
        super.release();
    }
}
