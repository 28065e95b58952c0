/*
 * Wraps the Cast session used while casting from the player. Init sets up the cast manager and the
 * Cast context, and session and remote client are then looked up fresh on each call. The media
 * callback turns receiver errors, and idle states caused by an error, into at most one
 * CastErrorReason per load for errorListener. Its reasonReported flag is shared by both of its
 * callbacks and is cleared when a status shows loading. addListeners only registers once a session
 * exists, and removeListeners only unregisters from the session current when it is called, so the
 * two should bracket that session.
 */
package com.brideria.nesnplayer.ui.main.media

import android.content.Context
import android.os.CountDownTimer
import android.util.Log
import com.bitmovin.player.casting.BitmovinCastManager
import com.google.android.gms.cast.Cast
import com.google.android.gms.cast.CastMediaControlIntent
import com.google.android.gms.cast.MediaError
import com.google.android.gms.cast.MediaSeekOptions
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.api.ResultCallback
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.suspendCancellableCoroutine
import app.media.player.CancelTimerOnErrorLambda
import app.media.player.StatusWaiter
import app.media.player.TimeoutCountDownTimer

class CastSessionManager(
    private val applicationContext: Context
) {
    /**
     * Maps the receiver's detailed error codes to messages; onMediaError reports only the codes
     * listed here.
     */
    enum class CastErrorReason(val errorCode: Int, val errorMessage: String) {
        UNKNOWN(0, "Unknown reason"),
        MEDIA_DECODE(102, "Cast Stream codec failed"),
        HLS_NETWORK_PLAYLIST(312, "Failed to retrieve the media three times");

        companion object {
            /**
             * Searches the values in order; a null or unmatched code gives null, so 312 gives
             * HLS_NETWORK_PLAYLIST while 500 gives null and no report.
             */
            fun fromErrorCode(code: Int?): CastErrorReason? =
                if (code != null) values().firstOrNull { it.errorCode == code } else null
        }
    }

    interface CastErrorListener {
        fun onCastError(reason: CastErrorReason)
    }

    /**
     * Stays null if the shared instance lookup failed in init; the methods below then request the
     * shared instance again.
     */
    private var castContext: CastContext? = null
    /**
     * Last context passed to castManager, kept so repeated calls with an equal context are
     * skipped.
     */
    private var currentContext: Context? = null
    var errorListener: CastErrorListener? = null
    private val castManager: BitmovinCastManager

    init {
        // Sets the default media receiver and a custom message namespace before the instance is
        // fetched on the next line.
        BitmovinCastManager.initialize(CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID, "urn:x-cast:com.example.cast")
        castManager = BitmovinCastManager.getInstance()

        // Initialize the Cast Framework; as with the framework's asynchronous getter, a failure
        // leaves castContext unset
        castContext = runCatching { CastContext.getSharedInstance(applicationContext) }.getOrNull()
    }

    /**
     * Only logs application status changes of the current session.
     */
    private val sessionStatusListener = object : Cast.Listener() {
        override fun onApplicationStatusChanged() {
            super.onApplicationStatusChanged()
            Log.d(TAG, "onApplicationStatusChanged: ${getCastSession()?.applicationStatus}")
        }
    }

    private val mediaStatusListener = object : RemoteMediaClient.Callback() {
        // Shared by both callbacks, so one load produces at most one onCastError, whether it comes
        // from a media error or an idle-with-error status.
        var reasonReported = false

        override fun onMediaError(error: MediaError) {
            super.onMediaError(error)
            Log.e(TAG, "onMediaError: ${error.reason} -- ${error.detailedErrorCode} -- ${error.type}")

            // Codes missing from CastErrorReason are only logged and leave reasonReported unset,
            // so a later idle error can still report UNKNOWN.
            val code = error.detailedErrorCode
            val reason = CastErrorReason.fromErrorCode(code)
            if (reason != null && !reasonReported) {
                reasonReported = true
                errorListener?.onCastError(reason)
            }
        }

        override fun onStatusUpdated() {
            super.onStatusUpdated()
            val mediaClient = getCastSession()?.remoteMediaClient
            Log.d(TAG, "onStatusUpdated: ${mediaClient?.mediaStatus?.playerState} -- ${mediaClient?.mediaInfo?.contentId}")

            // With no session the state is null and falls through to the no-op branch.
            when (mediaClient?.playerState) {
                MediaStatus.PLAYER_STATE_IDLE -> {
                    val idleReason = mediaClient?.idleReason

                    // Idle states for other reasons, such as finished or cancelled, report
                    // nothing.
                    if (idleReason == MediaStatus.IDLE_REASON_ERROR) {
                        val reason = CastErrorReason.UNKNOWN
                        if (!reasonReported) {
                            reasonReported = true
                            errorListener?.onCastError(reason)
                        }
                    }
                }

                // A new load allows an error to be reported again
                MediaStatus.PLAYER_STATE_LOADING -> {
                    reasonReported = false
                }

                else -> { /* No-op */
                }
            }
        }
    }

    // ================================================
    // Methods
    // ================================================
    fun isConnected(): Boolean = castManager.isConnected

    /**
     * Read fresh on every call and null when nothing is connected, so callers never hold a stale
     * session.
     */
    fun getCastSession(): CastSession? =
        (castContext ?: CastContext.getSharedInstance(applicationContext))
            .sessionManager
            .currentCastSession

    /**
     * Does nothing when no session exists yet, so it must run after casting has started.
     */
    fun addListeners() {
        val session = getCastSession()
        session?.addCastListener(sessionStatusListener)
        session?.remoteMediaClient?.registerCallback(mediaStatusListener)
    }

    /**
     * Ends the current Cast session and stops the receiver's playback; nothing happens without a
     * session.
     */
    fun stopCasting() {
        (castContext ?: CastContext.getSharedInstance(applicationContext)).sessionManager.endCurrentSession(true)
    }

    /**
     * Unregisters only from the session current now, so it has to run before that session is
     * replaced.
     */
    fun removeListeners() {
        val session = getCastSession()
        session?.removeCastListener(sessionStatusListener)
        session?.remoteMediaClient?.unregisterCallback(mediaStatusListener)
    }

    /**
     * Suspends until the receiver answers the seek with any result, success or failure, and
     * returns at once when there is no remote client. RESUME_STATE_UNCHANGED keeps the receiver
     * playing or paused as it was.
     */
    suspend fun seekTo(position: Long) {
        getCastSession()?.remoteMediaClient?.let {
            val request = MediaSeekOptions.Builder().apply {
                setResumeState(MediaSeekOptions.RESUME_STATE_UNCHANGED)
                setPosition(position)
            }.build()
            val result = it.seek(request)

            suspendCancellableCoroutine<Unit> { continuation ->
                continuation.invokeOnCancellation {
                    // Cancelling the waiting coroutine also cancels the pending request.
                    result.cancel()
                }

                result.setResultCallback(object :
                    ResultCallback<RemoteMediaClient.MediaChannelResult> {
                    override fun onResult(result: RemoteMediaClient.MediaChannelResult) {
                        // The result's status is not checked, so a failed seek also resumes the
                        // caller.
                        continuation.resume(Unit)
                    }
                })
            }
        }
    }

    /**
     * Forwards the context only when it differs by equality from the last one.
     */
    fun updateContext(context: Context) {
        if (currentContext != context) {
            currentContext = context
            castManager.updateContext(context)
        }
    }

    companion object {
        private const val TAG = "CastSessionManager"

        /**
         * Suspends on the current remote client until the objects built here resume the
         * continuation; with no session it returns immediately through the Unit fallback.
         */
        suspend fun awaitPlaybackStatus(manager: CastSessionManager) {
            manager.getCastSession()?.remoteMediaClient?.let { mediaRemoteClient ->
                suspendCancellableCoroutine<Unit> { continuation ->
                    val timerRef = Ref.ObjectRef<CountDownTimer>()
                    val waiter = StatusWaiter(mediaRemoteClient, timerRef, continuation)
                    val timer: CountDownTimer = TimeoutCountDownTimer(5_000L, waiter, 2_500L)
                    timerRef.element = timer
                    timer.start()

                    // Cancellation is handled by a helper given the client, the waiter and the
                    // timer reference.
                    continuation.invokeOnCancellation(CancelTimerOnErrorLambda(mediaRemoteClient, waiter, timerRef))

                    // Registered last, after the timer has started.
                    mediaRemoteClient.registerCallback(waiter)
                }
            } ?: Unit
        }
    }
}
