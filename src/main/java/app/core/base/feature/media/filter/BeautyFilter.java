package app.core.base.feature.media.filter;

import android.content.Context;
import android.opengl.GLES20;

import app.camera.task.GlFilter;

import net.garrinix.cuthome.R;

/**
 * The 高级 (advanced) beauty level: edge-preserving skin smoothing (磨皮, mopi 0..1), whitening
 * (美白, 0..0.5) and colour (色泽, fuse -1..1: less or more saturation). The sampling step comes
 * from the uniform at sizeLocation (two texels, 2/width and 2/height), sent through runOnDraw
 * once the frame size is known. Setters only queue the uniform writes; renderFrame applies them.
 */
public class BeautyFilter extends GlFilter {

    public static final String FRAGMENT = "precision mediump float;\n"
            + "varying vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "uniform vec2 singleStepOffset;\n"
            + "uniform float smoothing;\n"
            + "uniform float whitening;\n"
            + "uniform float tone;\n"
            + "void main() {\n"
            + "    vec4 center = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    vec3 sum = center.rgb;\n"
            + "    float weight = 1.0;\n"
            + "    for (int x = -2; x <= 2; x++) {\n"
            + "        for (int y = -2; y <= 2; y++) {\n"
            + "            if (x == 0 && y == 0) continue;\n"
            + "            vec3 c = texture2D(inputImageTexture, textureCoordinate + vec2(float(x), float(y)) * singleStepOffset * 0.5).rgb;\n"
            + "            float w = 1.0 - smoothstep(0.0, 0.2, distance(c, center.rgb));\n"
            + "            sum += c * w;\n"
            + "            weight += w;\n"
            + "        }\n"
            + "    }\n"
            + "    vec3 color = mix(center.rgb, sum / weight, clamp(smoothing, 0.0, 1.0));\n"
            + "    if (whitening > 0.0) {\n"
            + "        float beta = 1.0 + whitening * 8.0;\n"
            + "        color = log(color * (beta - 1.0) + 1.0) / log(beta);\n"
            + "    }\n"
            + "    float luma = dot(color, vec3(0.299, 0.587, 0.114));\n"
            + "    color = mix(vec3(luma), color, 1.0 + clamp(tone, -1.0, 1.0));\n"
            + "    gl_FragColor = vec4(clamp(color, 0.0, 1.0), center.a);\n"
            + "}\n";

    public final int sizeLocation = GLES20.glGetUniformLocation(programId, "singleStepOffset");
    public final int smoothingLocation = GLES20.glGetUniformLocation(programId, "smoothing");
    public final int whiteningLocation = GLES20.glGetUniformLocation(programId, "whitening");
    public final int toneLocation = GLES20.glGetUniformLocation(programId, "tone");
    public float mopi;
    public float fuse;

    public BeautyFilter(Context context) {
        super(readRaw(context, R.raw.base_beauty_vertex), FRAGMENT);
    }

    public void updateSmoothing(final float mopi, final float fuse) {
        runOnDraw(new Runnable() {
            @Override
            public void run() {
                GLES20.glUniform1f(smoothingLocation, mopi);
                GLES20.glUniform1f(toneLocation, fuse);
            }
        });
    }

    public void setWhitening(final float whitening) {
        runOnDraw(new Runnable() {
            @Override
            public void run() {
                GLES20.glUniform1f(whiteningLocation, whitening);
            }
        });
    }

    @Override
    public int renderFrame(int textureId) {
        return renderOffscreen(GLES20.GL_TEXTURE_2D, textureId);
    }
}
