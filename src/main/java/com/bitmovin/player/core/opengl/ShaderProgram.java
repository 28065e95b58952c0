/*
 * Creates a GL program object, attaches each given shader and links the program. It throws if
 * creation or linking fails, and on a link failure it logs the info log and deletes the program
 * first.
 */
package com.bitmovin.player.core.opengl;

import android.opengl.GLES20;

/** @noinspection ALL*/
public class ShaderProgram {

    private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(ShaderProgram.class);
    /**
     * Created during field initialization, before the constructor body runs; 0 means GL could not
     * create a program.
     */
    private int handle = GLES20.glCreateProgram();

    public ShaderProgram(Shader... shaders) {
        if (handle == 0) {
            throw new RuntimeException("failed creating program");
        }

        for (Shader shader : shaders) {
            GLES20.glAttachShader(handle, shader.getHandle());
        }
        GLES20.glLinkProgram(handle);
        int[] linkStatus = new int[1];
        GLES20.glGetProgramiv(handle, GLES20.GL_LINK_STATUS, linkStatus, 0);
        if (linkStatus[0] != GLES20.GL_TRUE) {
            String error = "Could not link program: " + GLES20.glGetProgramInfoLog(handle);
            logger.error(error);
            GLES20.glDeleteProgram(handle);
            throw new RuntimeException("failed creating program");
        }
    }

    public int getHandle() {
        return handle;
    }
}
