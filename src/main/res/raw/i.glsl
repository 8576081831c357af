// Plain texture fragment shader tinted by a colour (GLES 2.0).
precision mediump float;
uniform sampler2D u_TextureUnit;
uniform vec4 u_Color;
varying vec2 v_TextureCoordinates;
void main() {
    gl_FragColor = texture2D(u_TextureUnit, v_TextureCoordinates) * u_Color;
}
