package app.camera.task;

import android.content.Context;
import android.opengl.GLES20;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedList;

/**
 * One GL pass over a full-frame quad with a vertex and a fragment shader from res/raw. The
 * shaders take the attributes "position" and "inputTextureCoordinate" and the sampler
 * "inputImageTexture". This base pass draws its input texture to the screen at the viewport set by
 * setViewport; subclasses that render offscreen draw into framebuffers[0] and return textures[0],
 * both made by setViewport at the frame size. Every method runs on the GL thread.
 */
public class GlFilter {

    public static final String TAG = "GlFilter";

    private static final float[] VERTICES = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    private static final float[] TEXTURE_COORDS = {0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f};

    public final int programId;
    public final int positionLocation;
    public final int texCoordLocation;
    public final int inputTextureLocation;
    public final FloatBuffer vertexBuffer = toBuffer(VERTICES);
    public final FloatBuffer texCoordBuffer = toBuffer(TEXTURE_COORDS);
    public int[] framebuffers;
    public int[] textures;
    public int width;
    public int height;
    public int offsetX;
    public int offsetY;
    /**
     * GL work queued from any thread (uniform writes), run by renderOffscreen on the GL thread
     * after glUseProgram. Callers may add under the list's own lock or through runOnDraw.
     */
    public final LinkedList<Runnable> pendingTasks = new LinkedList<>();

    public GlFilter(Context context, int vertexRawRes, int fragmentRawRes) {
        this(readRaw(context, vertexRawRes), readRaw(context, fragmentRawRes));
    }

    public GlFilter(String vertexSource, String fragmentSource) {
        programId = createProgram(vertexSource, fragmentSource);
        positionLocation = GLES20.glGetAttribLocation(programId, "position");
        texCoordLocation = GLES20.glGetAttribLocation(programId, "inputTextureCoordinate");
        inputTextureLocation = GLES20.glGetUniformLocation(programId, "inputImageTexture");
    }

    /**
     * Frame size and the output's place on screen. Makes a new offscreen texture of that size
     * with its framebuffer, deleting the previous pair.
     */
    public void setViewport(int width, int height, int offsetX, int offsetY) {
        this.width = width;
        this.height = height;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        deleteFramebuffer();
        framebuffers = new int[1];
        textures = new int[1];
        GLES20.glGenFramebuffers(1, framebuffers, 0);
        GLES20.glGenTextures(1, textures, 0);
        initTexture(textures[0], GLES20.GL_RGBA, width, height, null);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffers[0]);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_TEXTURE_2D, textures[0], 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    /**
     * Gives the 2D texture its storage (and pixels, when given), linear filtering and clamped
     * edges, and leaves no texture bound.
     */
    protected static void initTexture(int texture, int format, int width, int height, Buffer pixels) {
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, format, width, height, 0, format, GLES20.GL_UNSIGNED_BYTE, pixels);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    /**
     * Draws the texture onto the screen at the viewport and returns it unchanged.
     */
    public int renderFrame(int textureId) {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glViewport(offsetX, offsetY, width, height);
        GLES20.glUseProgram(programId);

        drawQuad(GLES20.GL_TEXTURE_2D, textureId);
        return textureId;
    }

    /**
     * Draws the full-frame quad with the texture bound to the program's sampler, into whatever
     * framebuffer and viewport are bound.
     */
    private void drawQuad(int textureTarget, int textureId) {
        vertexBuffer.position(0);
        GLES20.glVertexAttribPointer(positionLocation, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);
        GLES20.glEnableVertexAttribArray(positionLocation);
        texCoordBuffer.position(0);
        GLES20.glVertexAttribPointer(texCoordLocation, 2, GLES20.GL_FLOAT, false, 0, texCoordBuffer);
        GLES20.glEnableVertexAttribArray(texCoordLocation);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(textureTarget, textureId);
        GLES20.glUniform1i(inputTextureLocation, 0);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(positionLocation);
        GLES20.glDisableVertexAttribArray(texCoordLocation);
        GLES20.glBindTexture(textureTarget, 0);
    }

    public void runOnDraw(Runnable task) {
        synchronized (pendingTasks) {
            pendingTasks.addLast(task);
        }
    }

    /**
     * Draws the texture (of the given target: GL_TEXTURE_2D or the camera's external OES) into
     * framebuffers[0] at the frame size and returns textures[0]. The queued tasks and onDraw run
     * after glUseProgram, so they set this program's uniforms.
     */
    public int renderOffscreen(int textureTarget, int textureId) {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffers[0]);
        GLES20.glViewport(0, 0, width, height);
        GLES20.glUseProgram(programId);
        synchronized (pendingTasks) {
            while (!pendingTasks.isEmpty()) {
                pendingTasks.removeFirst().run();
            }
        }
        onDraw();

        drawQuad(textureTarget, textureId);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        return textures[0];
    }

    /**
     * Sets a subclass's own uniforms and textures before renderOffscreen draws.
     */
    public void onDraw() {
    }

    public void release() {
        deleteFramebuffer();
        GLES20.glDeleteProgram(programId);
    }

    private void deleteFramebuffer() {
        if (framebuffers != null) {
            GLES20.glDeleteFramebuffers(1, framebuffers, 0);
            framebuffers = null;
        }
        if (textures != null) {
            GLES20.glDeleteTextures(1, textures, 0);
            textures = null;
        }
    }

    private static FloatBuffer toBuffer(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }

    public static String readRaw(Context context, int rawRes) {
        try (InputStream in = context.getResources().openRawResource(rawRes)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            int n;
            while ((n = in.read(chunk)) != -1) {
                out.write(chunk, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("shader resource " + rawRes + " unreadable", e);
        }
    }

    private static int createProgram(String vertexSource, String fragmentSource) {
        int vertexShader = compileShader(GLES20.GL_VERTEX_SHADER, vertexSource);
        int fragmentShader = compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertexShader);
        GLES20.glAttachShader(program, fragmentShader);
        GLES20.glLinkProgram(program);
        int[] status = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
        if (status[0] == 0) {
            Log.e(TAG, "link failed: " + GLES20.glGetProgramInfoLog(program));
        }
        GLES20.glDeleteShader(vertexShader);
        GLES20.glDeleteShader(fragmentShader);
        return program;
    }

    private static int compileShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        if (status[0] == 0) {
            Log.e(TAG, "compile failed: " + GLES20.glGetShaderInfoLog(shader));
        }
        return shader;
    }
}
