/*
 * Registers a Player.Listener on the engine when constructed and routes each ExoPlaybackException
 * by its type. Unexpected errors and renderer errors go to the player-wide ErrorReporter. Source
 * errors and renderer errors whose root cause is a MediaCodec.CryptoException go to the event
 * reporter of the source that owns the failing media period. That source is found through the
 * engine's current timeline. Other PlaybackExceptions and other error types are not reported.
 */
package com.bitmovin.player.core.playback

import android.media.MediaCodec
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlaybackException
import com.bitmovin.player.api.deficiency.PlayerErrorCode
import com.bitmovin.player.api.deficiency.SourceErrorCode
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.core.errors.ErrorReporter
import com.bitmovin.player.core.errors.SourceEventReporter
import com.bitmovin.player.core.errors.ConnectionErrors.getRootCause
import com.bitmovin.player.core.exoplayer.PlayerEngine
import java.io.IOException

/**
 * Listens for errors of the Media3 player and reroutes them to the matching component
 * of the internal error reporting.
 */
internal class PlayerErrorHandler(
    private val deficiencyService: ErrorReporter,
    private val exoPlayer: PlayerEngine,
    private val sourceProvider: SourceProvider,
) : Disposable {
    /**
     * Checked first in the callback, so an error delivered after dispose is not reported.
     */
    private var disposed = false

    private val listener =
        object : Player.Listener {
            override fun onPlayerError(error: PlaybackException) {
                if (disposed) return
                // Only ExoPlaybackException carries the type used for routing; any other
                // PlaybackException is dropped here.
                val exoError = error as? ExoPlaybackException ?: return
                when (exoError.type) {
                    ExoPlaybackException.TYPE_SOURCE -> reportSourceError(exoError)
                    ExoPlaybackException.TYPE_RENDERER -> reportRendererError(exoError)
                    // Any other exception type produces no report at all.
                    ExoPlaybackException.TYPE_UNEXPECTED -> reportUnexpectedError(exoError)
                    else -> {}
                }
            }
        }

    /**
     * The listener stays registered until dispose removes it.
     */
    init {
        exoPlayer.addListener(listener)
    }

    override fun dispose() {
        disposed = true
        exoPlayer.removeListener(listener)
    }

    private fun reportUnexpectedError(exoError: ExoPlaybackException) {
        check(exoError.type == ExoPlaybackException.TYPE_UNEXPECTED)
        // Relies on an unexpected error's cause being a RuntimeException; the message sent is that
        // of the root cause, or empty if it has none.
        val cause = exoError.cause as RuntimeException
        deficiencyService.reportError(PlayerErrorCode.General, cause, getRootCause(cause).message ?: "")
    }

    private fun reportRendererError(exoError: ExoPlaybackException) {
        check(exoError.type == ExoPlaybackException.TYPE_RENDERER)
        val cause = exoError.cause as Exception
        val rootCause = getRootCause(cause)
        // A crypto failure is reported as a DRM error of the owning source, not as a player error.
        if (rootCause is MediaCodec.CryptoException) {
            reportDrmError(exoError, rootCause)
        } else {
            // The error code is mapped from the whole exception, while the root cause is passed on
            // as the cause.
            val errorCode = PlaybackErrorMapper.toPlayerErrorCode(exoError)
            deficiencyService.reportError(errorCode, rootCause, rootCause.message ?: "")
        }
    }

    private fun reportSourceError(exoError: ExoPlaybackException) {
        // When no owning source can be found, the error is dropped without any report.
        val sourceErrorReporter = getSourceErrorReporter(exoError) ?: return
        val rootCause = getRootCause(exoError)
        val errorCode = PlaybackErrorMapper.toSourceErrorCode(exoError)
        check(exoError.type == ExoPlaybackException.TYPE_SOURCE)
        // The IOException cause is passed as the cause, but the message comes from the root cause
        // of the whole exception.
        val cause = exoError.cause as IOException
        sourceErrorReporter.reportSourceError(errorCode, cause, rootCause.message ?: "")
    }

    private fun reportDrmError(
        exoError: ExoPlaybackException,
        cryptoException: MediaCodec.CryptoException,
    ) {
        val sourceErrorReporter = getSourceErrorReporter(exoError) ?: return
        val errorCode =
            if (cryptoException.errorCode == MediaCodec.CryptoException.ERROR_KEY_EXPIRED) {
                SourceErrorCode.DrmKeyExpired
            } else {
                SourceErrorCode.DrmGeneral
            }
        sourceErrorReporter.reportSourceError(errorCode, cryptoException, cryptoException.message ?: "")
    }

    private fun getSourceErrorReporter(exoError: ExoPlaybackException): SourceEventReporter? {
        // Null when the engine has no current timeline or the mapper finds no media period; the
        // mapper's result is used as a source id, and getSourceById returns null for an id the
        // registry does not know.
        val sourceId = PlaybackErrorMapper.getMediaPeriodInfo(exoError, exoPlayer.currentTimeline ?: return null) ?: return null
        return sourceProvider.getSourceById(sourceId)?.eventReporter
    }
}
