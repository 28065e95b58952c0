/*
 * Extends Media3's DefaultRenderersFactory so that the metadata, text and MediaCodec video
 * renderers it builds carry the player's own hooks. Metadata renderers get a decoder factory that
 * wraps the default one and forwards decoded data and its position to the stored listener, tagged
 * with the renderer's index in the output list. Text renderers use the injected subtitle decoder
 * factory. Video renderers are FrameCallbackVideoRenderer instances that receive the frame
 * callback and the device list for the surface workaround. The factory only builds renderers; the
 * stored listeners run later, from inside those renderers.
 */
package com.bitmovin.player.core.render

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.media3.common.Metadata
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.Renderer
import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector
import androidx.media3.exoplayer.metadata.MetadataDecoderFactory
import androidx.media3.exoplayer.metadata.MetadataOutput
import androidx.media3.exoplayer.metadata.MetadataRenderer
import androidx.media3.exoplayer.text.SubtitleDecoderFactory
import androidx.media3.exoplayer.text.TextOutput
import androidx.media3.exoplayer.text.TextRenderer
import androidx.media3.exoplayer.video.VideoRendererEventListener
import com.bitmovin.player.api.DeviceDescription
import com.bitmovin.player.core.metadata2.CallbackMetadataDecoderFactory

/**
 * DefaultRenderersFactory to add custom behavior.
 *
 * - Reports decoded metadata together with the index of its renderer.
 * - Uses the given subtitle decoder factory for text rendering.
 * - Creates video renderers that notify about every rendered frame.
 */
internal class CustomRenderersFactory(
    context: Context,
    private val subtitleDecoderFactory: SubtitleDecoderFactory,
    private val onMetadataDecodedListener: (metadata: Metadata, positionTimeSeconds: Double, rendererIndex: Int) -> Unit,
    private val onFrameRenderedBlock: () -> Unit,
    private val devicesThatRequireSurfaceWorkaround: List<DeviceDescription>,
) : DefaultRenderersFactory(context) {
    override fun buildMetadataRenderers(
        context: Context,
        output: MetadataOutput,
        outputLooper: Looper,
        extensionRendererMode: Int,
        out: ArrayList<Renderer>
    ) {
        // Read before the add, so this is the index the new renderer will have in out; for
        // example, with two renderers already in out it is 2. The lambda captures it, so every
        // callback from this decoder factory reports the same index.
        val rendererIndex = out.size
        val decoderFactory = CallbackMetadataDecoderFactory(MetadataDecoderFactory.DEFAULT) { data, positionTimeSeconds ->
            onMetadataDecodedListener(data, positionTimeSeconds, rendererIndex)
        }
        // The base implementation is not called, so this is the only metadata renderer this
        // factory adds.
        out.add(MetadataRenderer(output, outputLooper, decoderFactory))
    }

    override fun buildTextRenderers(
        context: Context,
        output: TextOutput,
        outputLooper: Looper,
        extensionRendererMode: Int,
        out: ArrayList<Renderer>
    ) {
        // The base implementation is not called either, so this single renderer decodes with the
        // injected factory instead of the default subtitle decoders.
        out.add(TextRenderer(output, outputLooper, subtitleDecoderFactory))
    }

    /**
     * Every argument is passed through unchanged, except that maxDroppedFramesToRender becomes
     * maxDroppedVideoFrameCountToNotify.
     */
    override fun createMediaCodecVideoRenderer(
        context: Context,
        codecAdapterFactory: MediaCodecAdapter.Factory,
        mediaCodecSelector: MediaCodecSelector,
        allowedVideoJoiningTimeMs: Long,
        enableDecoderFallback: Boolean,
        eventHandler: Handler,
        eventListener: VideoRendererEventListener,
        maxDroppedFramesToRender: Int
    ): FrameCallbackVideoRenderer {
        return FrameCallbackVideoRenderer(
            onFrameRenderedBlock = onFrameRenderedBlock,
            devicesThatRequireSurfaceWorkaround = devicesThatRequireSurfaceWorkaround,
            context = context,
            codecAdapterFactory = codecAdapterFactory,
            mediaCodecSelector = mediaCodecSelector,
            allowedVideoJoiningTimeMs = allowedVideoJoiningTimeMs,
            enableDecoderFallback = enableDecoderFallback,
            eventHandler = eventHandler,
            eventListener = eventListener,
            maxDroppedVideoFrameCountToNotify = maxDroppedFramesToRender
        )
    }
}
