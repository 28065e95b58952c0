/*
 * Turns DRM session manager errors into reported source errors. Each error is logged first and
 * then mapped by its type to exactly one error code, with extra detail where available.
 */
package com.bitmovin.player.core.drm

import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.drm.KeysExpiredException
import androidx.media3.exoplayer.source.MediaSource
import com.bitmovin.player.api.deficiency.SourceErrorCode
import com.bitmovin.player.core.errors.SourceEventReporter

internal class DrmSessionErrorHandler(
    private val deficiencyService: SourceEventReporter,
) : DrmSessionEventListener {

    override fun onDrmSessionManagerError(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        error: Exception,
    ) {
        logger.error(error.message, error)
        // An HTTP response-code failure gives DrmRequestFailed with the status as text, for
        // example "403". An expired key gives DrmKeyExpired with no detail. Anything else gives
        // DrmGeneral.
        when (error) {
            is HttpDataSource.InvalidResponseCodeException -> {
                deficiencyService.reportSourceError(
                    SourceErrorCode.DrmRequestFailed,
                    error,
                    error.responseCode.toString(),
                )
            }
            is KeysExpiredException -> {
                deficiencyService.reportSourceError(
                    SourceErrorCode.DrmKeyExpired,
                    error,
                )
            }
            else -> {
                // An exception without a message is reported with an empty detail string.
                deficiencyService.reportSourceError(
                    SourceErrorCode.DrmGeneral,
                    error,
                    error.message.orEmpty(),
                )
            }
        }
    }
}
