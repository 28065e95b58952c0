/*
 * Subclasses Media3's MediaCodecVideoRenderer to run a callback after each output buffer is
 * released for rendering, and to enable the set-output-surface workaround on more devices. Both
 * render paths call the base method first and the callback second, so the callback always runs
 * after the buffer has been handed back to the codec. Buffers that are dropped or skipped go
 * through base-class methods not overridden here, so they don't trigger the callback.
 */
package com.bitmovin.player.core.render

import android.content.Context
import android.os.Handler
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector
import androidx.media3.exoplayer.video.MediaCodecVideoRenderer
import androidx.media3.exoplayer.video.VideoRendererEventListener
import com.bitmovin.player.api.DeviceDescription
import com.bitmovin.player.base.internal.util.EnvironmentUtil

/**
 * A MediaCodecVideoRenderer that notifies after every rendered frame.
 *
 * It works by wrapping the render output functions and invoking the callback after they are finished.
 * The set output surface workaround is also applied on the given devices.
 */
@UnstableApi
internal class FrameCallbackVideoRenderer(
    private val onFrameRenderedBlock: () -> Unit,
    private val devicesThatRequireSurfaceWorkaround: List<DeviceDescription>,
    context: Context,
    codecAdapterFactory: MediaCodecAdapter.Factory,
    mediaCodecSelector: MediaCodecSelector,
    allowedVideoJoiningTimeMs: Long,
    enableDecoderFallback: Boolean,
    eventHandler: Handler,
    eventListener: VideoRendererEventListener,
    maxDroppedVideoFrameCountToNotify: Int
) : MediaCodecVideoRenderer(
    context,
    codecAdapterFactory,
    mediaCodecSelector,
    allowedVideoJoiningTimeMs,
    enableDecoderFallback,
    eventHandler,
    eventListener,
    maxDroppedVideoFrameCountToNotify
) {
    /**
     * The base class decides first for the given codec name. Otherwise the device list is checked
     * by exact string equality: ModelName entries against the model name and DeviceName entries
     * against the device name. The codec name plays no part in the list check, so a matching
     * device gets the workaround for every codec. With an empty list only the base result counts.
     */
    override fun codecNeedsSetOutputSurfaceWorkaround(name: String): Boolean {
        if (super.codecNeedsSetOutputSurfaceWorkaround(name)) {
            return true
        }

        return devicesThatRequireSurfaceWorkaround.any {
            when (it) {
                is DeviceDescription.ModelName -> EnvironmentUtil.getModelName() == it.name
                is DeviceDescription.DeviceName -> EnvironmentUtil.getDeviceName() == it.name
            }
        }
    }

    /**
     * This path releases the buffer without a release timestamp; the override below covers the
     * timed path, so both render paths notify.
     */
    override fun renderOutputBuffer(codec: MediaCodecAdapter, index: Int, presentationTimeUs: Long) {
        super.renderOutputBuffer(codec, index, presentationTimeUs)
        onFrameRenderedBlock()
    }

    override fun renderOutputBufferV21(
        codec: MediaCodecAdapter,
        index: Int,
        presentationTimeUs: Long,
        releaseTimeNs: Long,
    ) {
        // Releases the buffer at releaseTimeNs, then notifies, the same way as the untimed path.
        super.renderOutputBufferV21(codec, index, presentationTimeUs, releaseTimeNs)
        onFrameRenderedBlock()
    }
}
