#version 300 es
// Plain pass-through vertex shader (GLES 3.0) for the video wallpaper renderer.
layout(location = 0) in vec4 aPosition;
layout(location = 1) in vec4 aTexCoord;
uniform mat4 uMvpMatrix;
out vec2 vTexCoord;
void main() {
    gl_Position = uMvpMatrix * aPosition;
    vTexCoord = aTexCoord.xy;
}
