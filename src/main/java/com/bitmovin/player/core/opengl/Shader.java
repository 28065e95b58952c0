/*
 * Compiles one GLSL shader and keeps its handle, which getHandle exposes for attaching. Before
 * compiling, mediump is promoted to highp where the GPU reports high-float support for that shader
 * type. Every GLES20 call here needs a current GL context on the calling thread, so a Shader can
 * only be built on such a thread.
 */
package com.bitmovin.player.core.opengl;

import android.opengl.GLES20;

/** @noinspection ALL*/
public class Shader {

    private int handle;
    private int shaderType;

    /**
     * The precision rewrite is applied before compiling; on compile failure the shader is deleted
     * and the info log is put in the exception.
     */
    public Shader(int shaderType, String source) {
        this.shaderType = shaderType;

        String modifiedSource = applyHighpFallback(shaderType, source);

        this.handle = GLES20.glCreateShader(shaderType);
        GLES20.glShaderSource(handle, modifiedSource);
        GLES20.glCompileShader(handle);
        int[] status = new int[1];
        // A status of 0 is GL_FALSE, which means the compile failed.
        GLES20.glGetShaderiv(handle, GLES20.GL_COMPILE_STATUS, status, 0);
        if (status[0] == 0) {
            String infoLog = GLES20.glGetShaderInfoLog(handle);
            // The log is fetched before deletion because it goes away once the shader object is
            // deleted.
            GLES20.glDeleteShader(handle);
            throw new RuntimeException("Could not compile shader " + shaderType + ": " + infoLog);
        }
    }

    public int getHandle() {
        return handle;
    }

    /**
     * Helper method that replaces mediump by highp if the platform supports high float precision
     *
     * @param type   the shader type
     * @param source the shader code
     */
    public static String applyHighpFallback(int type, String source) {

        int[] range = new int[2];
        int[] precision = new int[1];
        // Fills range with the low and high ends of the log2 magnitude range, and precision with
        // the log2 of its precision.
        GLES20.glGetShaderPrecisionFormat(type, GLES20.GL_HIGH_FLOAT, range, 0, precision, 0);

        // A precision or range of 0 means high float is unsupported for this shader type, so the
        // source is left as it is.
        if (precision[0] != 0 && range[0] != 0 && range[1] != 0) {
            // Every occurrence of the text is replaced, including inside comments or identifiers
            // that contain it.
            return source.replaceAll("mediump", "highp");
        }
        return source;
    }
}
