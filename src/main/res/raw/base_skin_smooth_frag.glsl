precision mediump float;
varying vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
uniform int width;
uniform int height;
// s_threshold: largest colour difference still smoothed (edges above it are kept)
// s_smoothing: how much of the smoothed colour is mixed in (0..1)
uniform float s_threshold;
uniform float s_smoothing;

void main() {
    vec2 texel = vec2(1.0 / float(width), 1.0 / float(height));
    vec4 center = texture2D(inputImageTexture, textureCoordinate);
    vec3 sum = center.rgb;
    float weight = 1.0;
    for (int x = -2; x <= 2; x++) {
        for (int y = -2; y <= 2; y++) {
            if (x == 0 && y == 0) continue;
            vec3 c = texture2D(inputImageTexture, textureCoordinate + vec2(float(x), float(y)) * texel * 2.0).rgb;
            float w = 1.0 - smoothstep(0.0, max(s_threshold, 0.0001), distance(c, center.rgb));
            sum += c * w;
            weight += w;
        }
    }
    vec3 smoothed = sum / weight;
    gl_FragColor = vec4(mix(center.rgb, smoothed, clamp(s_smoothing, 0.0, 1.0)), center.a);
}
