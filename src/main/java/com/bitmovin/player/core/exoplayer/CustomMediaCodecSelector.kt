/*
 * Reorders the decoder list from the injected source, by default MediaCodecSelector.DEFAULT, so
 * that hardware-accelerated codecs come before software ones.
 */
package com.bitmovin.player.core.exoplayer

import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector

/**
 * Media codec selector which moves software codecs of the decoder infos to the bottom
 */
@OptIn(UnstableApi::class)
internal class CustomMediaCodecSelector(
    private val getDefaultDecoderInfos: (mimeType: String, requiresSecureDecoder: Boolean, requiresTunnelingDecoder: Boolean) -> List<MediaCodecInfo> =
        MediaCodecSelector.DEFAULT::getDecoderInfos
) : MediaCodecSelector {
    override fun getDecoderInfos(
        mimeType: String,
        secure: Boolean,
        tunneling: Boolean
    ): List<MediaCodecInfo> {
        val (hardwareDecoders, softwareDecoders) = getDefaultDecoderInfos(
            mimeType,
            secure,
            tunneling
        ).partition { decoder -> decoder.hardwareAccelerated }

        // partition keeps each group's relative order, so [softA, hwB, softC, hwD] becomes [hwB,
        // hwD, softA, softC]; an empty list stays empty.
        return hardwareDecoders + softwareDecoders
    }
}
