/*
 * Translates ExoPlayer PlaybackException error codes into the player's PlayerErrorCode or
 * SourceErrorCode. It also looks up the source id of the media period that an ExoPlaybackException
 * refers to. The two code mappings are independent: each public method delegates to a private when
 * over the error code, and any code not listed falls back to General.
 */
package com.bitmovin.player.core.playback

import androidx.media3.common.PlaybackException
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.ExoPlaybackException
import com.bitmovin.player.api.deficiency.PlayerErrorCode
import com.bitmovin.player.api.deficiency.SourceErrorCode
import com.bitmovin.player.core.exoplayer.getSourceIdForMediaPeriod

internal object PlaybackErrorMapper {
    fun toPlayerErrorCode(e: PlaybackException): PlayerErrorCode {
        return mapPlayerErrorCode(e)
    }

    fun toSourceErrorCode(e: PlaybackException): SourceErrorCode {
        return mapSourceErrorCode(e)
    }

    /**
     * Only decoder and audio track codes are mapped here; a source-side code such as
     * ERROR_CODE_IO_BAD_HTTP_STATUS yields General.
     */
    private fun mapPlayerErrorCode(e: PlaybackException): PlayerErrorCode {
        return when(e.errorCode) {
            PlaybackException.ERROR_CODE_DECODER_INIT_FAILED -> PlayerErrorCode.DecoderInitialization
            PlaybackException.ERROR_CODE_DECODING_FAILED -> PlayerErrorCode.DecodingFailed
            PlaybackException.ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES -> PlayerErrorCode.DecodingExceedsCapabilities
            PlaybackException.ERROR_CODE_DECODING_FORMAT_UNSUPPORTED -> PlayerErrorCode.DecodingUnsupported
            // Audio track init and write failures share DecoderGeneral with the failed decoder
            // query below.
            PlaybackException.ERROR_CODE_AUDIO_TRACK_INIT_FAILED,
            PlaybackException.ERROR_CODE_AUDIO_TRACK_WRITE_FAILED -> PlayerErrorCode.DecoderGeneral
            PlaybackException.ERROR_CODE_DECODER_QUERY_FAILED -> PlayerErrorCode.DecoderGeneral
            else -> PlayerErrorCode.General
        }
    }

    /**
     * Covers network, I/O, parsing and DRM codes; a decoder code such as
     * ERROR_CODE_DECODING_FAILED yields General here.
     */
    private fun mapSourceErrorCode(e: PlaybackException): SourceErrorCode {
        return when(e.errorCode) {
            PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS -> SourceErrorCode.HttpStatusCode
            PlaybackException.ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED -> SourceErrorCode.ClearTextConnection
            PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND,
            PlaybackException.ERROR_CODE_IO_NO_PERMISSION,
            PlaybackException.ERROR_CODE_IO_UNSPECIFIED,
            PlaybackException.ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE,
            PlaybackException.ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE -> SourceErrorCode.Io
            PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED -> SourceErrorCode.ConnectionFailed
            PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT -> SourceErrorCode.ConnectionTimeout
            // Parsing failures map to General, the same value as the fallback, so they cannot be
            // told apart from unlisted codes.
            PlaybackException.ERROR_CODE_PARSING_CONTAINER_MALFORMED,
            PlaybackException.ERROR_CODE_PARSING_MANIFEST_MALFORMED,
            PlaybackException.ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED,
            PlaybackException.ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED -> SourceErrorCode.General
            PlaybackException.ERROR_CODE_DRM_CONTENT_ERROR,
            PlaybackException.ERROR_CODE_DRM_DISALLOWED_OPERATION,
            PlaybackException.ERROR_CODE_DRM_SYSTEM_ERROR,
            PlaybackException.ERROR_CODE_DRM_UNSPECIFIED -> SourceErrorCode.DrmGeneral
            // A revoked device is reported as DrmKeyExpired, grouped with an expired license.
            PlaybackException.ERROR_CODE_DRM_DEVICE_REVOKED,
            PlaybackException.ERROR_CODE_DRM_LICENSE_EXPIRED -> SourceErrorCode.DrmKeyExpired
            PlaybackException.ERROR_CODE_DRM_PROVISIONING_FAILED,
            PlaybackException.ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED -> SourceErrorCode.DrmRequestFailed
            PlaybackException.ERROR_CODE_DRM_SCHEME_UNSUPPORTED -> SourceErrorCode.DrmUnsupported
            else -> SourceErrorCode.General
        }
    }

    fun getMediaPeriodInfo(e: ExoPlaybackException, timeline: Timeline): String? {
        return resolveMediaPeriodInfo(e, timeline)
    }

    /**
     * Returns null when the exception carries no media period id. Otherwise the source id comes
     * from the timeline lookup for that period, and that lookup may itself return null.
     */
    private fun resolveMediaPeriodInfo(e: ExoPlaybackException, timeline: Timeline): String? {
        val mediaPeriodId = e.mediaPeriodId
        return if (mediaPeriodId != null) {
            timeline.getSourceIdForMediaPeriod(mediaPeriodId)
        } else {
            null
        }
    }
}
