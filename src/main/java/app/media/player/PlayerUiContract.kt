package app.media.player

import app.live.auth.LiveAuthInterimItem
import app.media.program.ProgramQueue
import app.media.program.ProgramType
import errors.ErrorState
import com.brideria.nesnplayer.services.api.nesn.model.TvSchedule

interface PlayerUiContract {

    fun showError(error: ErrorState)

    fun setPipActive(active: Boolean)

    fun setPlaybackMode(mode: PlaybackMode)

    fun showDetails(anyItem: LiveAuthInterimItem)

    fun isCasting(): Boolean

    fun isPaused(): Boolean

    fun isVod(): Boolean

    /** Whether a stream was granted for what the screen plays. */
    fun hasAccess(): Boolean

    /** Whether the viewer may seek in what plays (a live window or an on-demand video). */
    fun canSeek(): Boolean

    /** Whether the viewer may pause: only where seeking back is possible. */
    fun canPause(): Boolean

    fun pausePlayback()

    fun exitFullscreen()

    fun isPlaying(): Boolean

    fun isLive(): Boolean

    fun getStreamUrl(): String

    /**
     * Brings the schedule up to the live position [position] once it passes the program's end.
     */
    suspend fun onScheduleCheckpoint(position: Long)

    fun restartPlayback()

    fun getStreamTitle(): String?

    fun getSeriesTitle(): String?

    fun getVideoId(): String?

    fun getLivePosition(): Long?

    fun getProgramType(): ProgramType?

    fun getEndTime(): Long?

    fun getCurrentSchedule(): TvSchedule?

    fun getProgramQueue(): ProgramQueue?

    fun setupPlayer()

    fun resumePlayback()

    fun onProgramEnded()

    fun onCastStart()

    fun onCastStopped()

    /**
     * Plays [source] again after a failure with [status] and [error]; [retryCount] is the retry limit.
     */
    fun playStream(source: ResolvedSource?, status: Int, error: String?, retryCount: Int)

    fun showPlayer()
}
