package app.media.player

import app.live.auth.LiveAuthInterimItem
import app.media.program.ProgramQueue
import app.media.program.ProgramType
import app.ui.LoadingView
import com.brideria.nesnplayer.services.api.nesn.model.TvSchedule

interface PlayerUiContract: LoadingView {

    fun showError()

    fun setMuted(isMuted: Boolean)

    fun setPlaybackMode(mode: PlaybackMode)

    fun showDetails(anyItem: LiveAuthInterimItem)

    fun isCasting(): Boolean

    fun isPaused(): Boolean

    fun isAdPlaying(): Boolean

    fun pausePlayback()

    fun exitFullscreen()

    fun isPlaying(): Boolean

    fun showControls()

    fun hideControls()

    /**
     * Suspends, so it has to be called from a coroutine.
     */
    suspend fun seekTo(time: Long)

    fun restart()

    fun getTitle(): String?

    fun getSeriesTitle(): String?

    fun getVideoId(): String?

    fun getShowId(): String?

    fun getProgramInfo(): ProgramType?

    fun getStartTime(): Long?

    fun getEndTime(): Long?

    fun getCurrentSchedule(): TvSchedule?

    fun getAdState(): ProgramQueue?

    fun showLoading()

    fun hideLoading()

    /**
     * Position and volume are passed as Int; type may be null.
     */
    fun playStream(contract: ResolvedSource, position: Int, type: String?, volume: Int)

    fun showPlayer()
}
