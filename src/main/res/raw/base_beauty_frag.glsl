precision mediump float;
varying vec2 textureCoordinate;
uniform sampler2D inputImageTexture;

// pass-through: draws the processed frame as it is
void main() {
    gl_FragColor = texture2D(inputImageTexture, textureCoordinate);
}
