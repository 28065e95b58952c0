/*
 * Wraps one uniform in a linked program. The location is looked up once by name, and setValue and
 * setValues each choose the GLES20 upload call from the declared UniformType. A type without a
 * case in the called method uploads nothing.
 */
package com.bitmovin.player.core.opengl;

import android.opengl.GLES20;

/** @noinspection ALL*/
public class UniformVariable {

    private UniformType type;
    private int location;

    public UniformVariable(String name, UniformType type, int program) {
        this.type = type;
        // glGetUniformLocation returns -1 when the name is not an active uniform, and GL ignores
        // uploads to location -1, so a misspelt name fails silently.
        location = GLES20.glGetUniformLocation(program, name);
    }

    public void setValue(float value) {

        switch (type) {
            case U1i:
                GLES20.glUniform1i(location, (int) value);
                break;
            case U1f:
                GLES20.glUniform1f(location, value);
                break;
            case U2fv:
                GLES20.glUniform2fv(location, 1, new float[] { value }, 0);
                break;
            case UMatrix4fv:
                GLES20.glUniformMatrix2fv(location, 1, false, new float[] { value }, 0);
                break;
        }
    }

    public void setValues(float[] value) {

        switch (type) {
            case U1fv:
                GLES20.glUniform1fv(location, 1, value, 0);
                break;
            case U2fv:
                GLES20.glUniform2fv(location, 1, value, 0);
                break;
            case UMatrix4fv:
                GLES20.glUniformMatrix4fv(location, 1, false, value, 0);
                break;
        }
    }

    public enum UniformType {
        U1i, U1f, U2fv, U1fv, UMatrix4fv
    }
}
