/*
 * Creates an OpenGL ES external (OES) texture and a SurfaceTexture bound to it, so frames rendered
 * into the SurfaceTexture can be sampled from that texture. The SurfaceTexture reports each new
 * frame through onFrameAvailable, which sets a flag. The render loop checks isFrameAvailable and
 * calls updateTexImage, which clears the flag, latches the frame and copies the texture coordinate
 * transform into transformMatrix. The constructor and updateTexImage make GL calls, so they need a
 * current GL context on the calling thread.
 */
package com.bitmovin.player.core.opengl;

import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.IntBuffer;

/** @noinspection ALL*/
public class ExternalTexture implements SurfaceTexture.OnFrameAvailableListener {

    /**
     * Starts as the identity matrix, so it is usable before the first frame is latched.
     */
    protected float[] transformMatrix = new float[16];
    private int textureId;
    private SurfaceTexture surfaceTexture;
    private boolean frameAvailable;

    public ExternalTexture() {
        IntBuffer buffer = IntBuffer.allocate(1);

        GLES20.glGenTextures(1, buffer);
        this.textureId = buffer.get(0);

        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, this.textureId);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);

        Matrix.setIdentityM(transformMatrix, 0);
        this.surfaceTexture = new SurfaceTexture(buffer.get(0));
        this.surfaceTexture.setOnFrameAvailableListener(this);
    }

    public int getTextureId() {
        return textureId;
    }

    public SurfaceTexture getSurfaceTexture() {
        return surfaceTexture;
    }

    public boolean isFrameAvailable() {
        return frameAvailable;
    }

    public void updateTexImage() {
        // The flag is cleared before latching, so a frame that arrives during the update sets it
        // again and is not missed.
        frameAvailable = false;
        surfaceTexture.updateTexImage();
        surfaceTexture.getTransformMatrix(transformMatrix);
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        frameAvailable = true;
    }
}
