package com.brideria.nesnplayer.ui.main.media

import app.ui.PlaybackListener
import com.bitmovin.analytics.api.CustomData
import com.bitmovin.analytics.api.SourceMetadata
import com.bitmovin.analytics.conviva.ConvivaAnalyticsIntegration
import com.bitmovin.player.PlayerView
import com.bitmovin.player.api.Player
import com.brideria.nesnplayer.services.api.nesn.model.NESNStreamModel
import com.brideria.nesnplayer.services.api.nesn.model.TvSchedule
import com.brideria.nesnplayer.services.api.nesn.model.VODVideoResponse
import app.playback.PlaybackMetadata
import app.media.player.MediaSourceProvider
import app.media.player.ResolvedSource

/**
 * Contract between [BitmovinPlayerActivity] and its player presenter.
 */
interface BitmovinPlayerContract : PlaybackListener, MediaSourceProvider {

    /**
     * Called once a player instance exists; pair with releasePlayer for the same instance.
     */
    fun initPlayer(player: Player)

    fun releasePlayer(player: Player)

    fun releaseResources()

    fun onStreamPaused()

    fun resetPlayback()

    /**
     * Returns the URL used to load the given stream, which differs for live and on-demand content.
     */
    fun buildStreamUrl(streamId: String, isLive: Boolean, metadata: PlaybackMetadata): String

    fun startPlayback(schedule: TvSchedule?, source: String?, title: String)

    fun setAdsEnabled(enabled: Boolean)

    fun setMuted(muted: Boolean)

    fun setupAnalytics(player: Player, integration: ConvivaAnalyticsIntegration?, title: String)

    fun attachConvivaAnalytics(
        schedule: TvSchedule?,
        streamId: String,
        player: Player,
        integration: ConvivaAnalyticsIntegration?,
        metadata: PlaybackMetadata
    )

    /**
     * Source metadata and custom data are built per stream for the analytics integration.
     */
    fun buildSourceMetadata(streamId: String, metadata: PlaybackMetadata): SourceMetadata

    fun buildCustomData(streamId: String, metadata: PlaybackMetadata): CustomData

    fun setPlaybackPosition(position: Long)

    /**
     * All arguments are optional, so callers may report an error with only a code, only a title,
     * or neither.
     */
    fun showSourceError(code: Int? = null, title: String? = null, cdn: Int? = null)

    fun setPlayerView(playerView: PlayerView?)

    fun detachPlayerView(playerView: PlayerView?)

    fun reportProgress(streamId: String, position: Long, duration: Long, title: String)

    /**
     * Returns null when no schedule matches the id.
     */
    fun getScheduleById(scheduleId: Long): TvSchedule?

    fun getScheduleByName(streamName: String): TvSchedule?

    fun createSession(adUri: String?, schedule: TvSchedule?, streamTitle: String?): ResolvedSource?

    fun getStreamModel(): NESNStreamModel?

    fun getVodResponse(): VODVideoResponse?

    fun getAnalyticsSession(): ResolvedSource?

    fun getAdSession(): ResolvedSource?

    fun isLive(): Boolean

    /**
     * Reports whether initPlayer has already run, so setup is not repeated.
     */
    fun getInitialized(): Boolean

    fun getCastingEnabled(): Boolean

    fun isAuthorized(): Boolean

    fun showMessage(message: String?)

    fun showError(message: String?)

    fun loadStream(streamId: String?)

    fun trackScreen(screenName: String?)

    fun showDialog(title: String?, message: String?)

    fun trackEvent(category: String?, action: String?, label: String?)

    fun trackAdEvent(adId: String?, event: String?, label: String?)

    fun onPlayerViewReady()

    /**
     * Invoked when the bridge broadcasts ixlelor.ready.
     */
    fun onIxleLorReady()

    fun pause()
}
