/*
 * Declares what the player presenter must provide beyond playback listening and media source
 * lookup. That covers the stream and on-demand models it holds, access and seek checks, and player
 * setup and release. It also covers stream URL and session building, Conviva and analytics
 * metadata, schedule lookup, entitlement fetching and refreshing, token refresh and concurrency
 * tracking. The event and error listeners in this package call back into the presenter for
 * retries, analytics and error display.
 */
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
     * Whether the live program is watched time-shifted from the recording (TVS), which the
     * analytics report as CDVR.
     */
    var isTvs: Boolean

    var vodResponse: VODVideoResponse?

    var streamModel: NESNStreamModel?

    /** Whether the entitlement granted a live stream or an on-demand video. */
    fun hasAccess(): Boolean

    /** Seeking is possible in a live stream's window and in an on-demand video. */
    fun canSeek(): Boolean

    /** Pausing is possible only where seeking back is. */
    fun canPause(): Boolean

    fun initPlayer(player: Player)

    fun releasePlayer(player: Player)

    fun releaseResources()

    fun resolvePlayableSession(): ResolvedSource?

    fun onPlayerDismissed()

    fun setPlayerOpen(isOpen: Boolean)

    /**
     * The video id, the metadata and the result may all be null, so callers must handle a missing
     * URL.
     */
    fun buildStreamUrl(videoId: String?, isVod: Boolean, metadata: PlaybackMetadata?): String?

    fun setupAnalytics(player: Player, integration: ConvivaAnalyticsIntegration?, assetId: String?)

    /**
     * Every argument except the playback metadata may be null. The listeners pass the view's
     * current schedule and the presenter's metadata here on source load and on quality change.
     */
    fun attachConvivaAnalytics(
        schedule: TvSchedule?,
        channelName: String?,
        player: Player?,
        integration: ConvivaAnalyticsIntegration?,
        playbackMetadata: PlaybackMetadata
    )

    /**
     * Unlike setupAnalytics, these builders require a non-null asset id, so callers must resolve
     * it first.
     */
    fun buildSourceMetadata(assetId: String, metadata: PlaybackMetadata?): SourceMetadata

    fun buildCustomData(assetId: String, playbackMetadata: PlaybackMetadata): CustomData

    fun setVodAnalyticsConfig(duration: String, title: String?, source: String?)

    fun setLiveAnalyticsConfig(schedule: TvSchedule?, channelName: String?, source: String?)

    fun setPlaybackPosition(position: Long)

    /**
     * Every parameter defaults to null, so a call may pass only a code and a message, as the error
     * listeners do, or nothing at all.
     */
    fun showSourceError(code: Int? = null, message: String? = null, retryCount: Int? = null)

    fun addPlayerView(view: PlayerView?)

    fun removePlayerView(view: PlayerView?)

    fun getScheduleById(scheduleId: Long): TvSchedule?

    fun getScheduleByName(name: String?): TvSchedule?

    fun createSession(videoSource: String?, schedule: TvSchedule?, dataSource: String?): ResolvedSource?

    fun getCurrentStream(): ResolvedSource?

    fun setSourceId(sourceId: String?)

    fun isLive(): Boolean

    fun hasStreamSources(): Boolean

    fun isTravelRestricted(): Boolean

    fun loadVodVideo(accountId: String, videoId: String)

    fun fetchEntitlement(id: String?, type: String?, subType: String?)

    /**
     * Takes a start and an end position, where fetchEntitlement takes a sub-type instead.
     */
    fun refreshEntitlement(id: String?, startPosition: Long, endPosition: Long, type: String?)

    fun startTokenRefresh()

    fun stopTokenRefresh()

    fun startConcurrencyTracking(concurrencyId: String?)

    fun stopConcurrencyTracking()

    fun stopConcurrency(concurrencyId: String?)

    fun endConcurrencySession(concurrencyId: String?)

    fun onEaseLiveReady()
}
