#version 300 es
#extension GL_OES_EGL_image_external_essl3 : require
// Plain fragment shader (GLES 3.0): draws the video frame of an external texture.
precision mediump float;
uniform samplerExternalOES uTexture;
in vec2 vTexCoord;
out vec4 fragColor;
void main() {
    fragColor = texture(uTexture, vTexCoord);
}
