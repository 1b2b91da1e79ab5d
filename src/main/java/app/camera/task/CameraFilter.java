package app.camera.task;

import android.content.Context;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;

/**
 * First pass of the camera views: draws the camera's external (OES) texture, turned upright by the
 * SurfaceTexture's transform matrix, into this filter's own 2D texture at the frame size. Mirroring
 * turns the picture left to right. Every method except the setters runs on the GL thread.
 */
public class CameraFilter extends GlFilter {

    public static final String VERTEX = "attribute vec4 position;\n"
            + "attribute vec4 inputTextureCoordinate;\n"
            + "uniform mat4 textureTransform;\n"
            + "uniform float mirror;\n"
            + "varying vec2 textureCoordinate;\n"
            + "void main() {\n"
            + "    gl_Position = vec4(position.x * mirror, position.yzw);\n"
            + "    textureCoordinate = (textureTransform * inputTextureCoordinate).xy;\n"
            + "}\n";
    public static final String FRAGMENT = "#extension GL_OES_EGL_image_external : require\n"
            + "precision mediump float;\n"
            + "varying vec2 textureCoordinate;\n"
            + "uniform samplerExternalOES inputImageTexture;\n"
            + "void main() {\n"
            + "    gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n"
            + "}\n";

    public final int transformLocation = GLES20.glGetUniformLocation(programId, "textureTransform");
    public final int mirrorLocation = GLES20.glGetUniformLocation(programId, "mirror");
    /**
     * The texture the camera frame is drawn into; null until setViewport has made it, and the
     * views draw nothing before then.
     */
    public int[] sourceTexture;
    /**
     * The SurfaceTexture's matrix for the frame latched last; the views set it before each
     * renderFrame.
     */
    public float[] transformMatrix = new float[16];
    public volatile boolean mirrored;

    public CameraFilter(Context context) {
        super(VERTEX, FRAGMENT);
        Matrix.setIdentityM(transformMatrix, 0);
    }

    @Override
    public void setViewport(int width, int height, int offsetX, int offsetY) {
        super.setViewport(width, height, offsetX, offsetY);
        sourceTexture = textures;
    }

    /**
     * Takes the OES texture id and returns the 2D texture holding the upright frame.
     */
    @Override
    public int renderFrame(int textureId) {
        return renderOffscreen(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
    }

    @Override
    public void onDraw() {
        GLES20.glUniformMatrix4fv(transformLocation, 1, false, transformMatrix, 0);
        GLES20.glUniform1f(mirrorLocation, mirrored ? -1f : 1f);
    }

    public void setMirrored(boolean mirrored) {
        this.mirrored = mirrored;
    }

    /**
     * The studio's flip setting: the same left-right turn as setMirrored.
     */
    public void setFlipped(boolean flipped) {
        setMirrored(flipped);
    }
}
