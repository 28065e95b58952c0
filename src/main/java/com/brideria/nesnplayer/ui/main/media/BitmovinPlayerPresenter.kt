/*
 * Drives a Bitmovin playback session: it fetches VOD video data or entitlement stream models
 * through playerModel as RxJava singles, subscribed on the io scheduler and observed on the
 * computation scheduler from tokenProvider. Each observer is kept in one shared
 * CompositeDisposable, which onPlaybackStop disposes. When a response arrives it is stored in
 * vodResponse or streamModel and mainView.showPlayer is called. Player events are then wired
 * through an EventRegistry in setupAnalytics, and the metadata from getPlaybackMetadata feeds
 * Conviva custom data, source metadata, stream URLs, Nielsen content info and media-tracker
 * playheads. Two java.util.Timer instances run a two-minute token refresh and a 25-second
 * concurrency heartbeat, and starting either one first cancels the task it replaces.
 */
package com.brideria.nesnplayer.ui.main.media

import analytics2.AssetIdFormatter
import analytics2.BrazeTracker
import analytics2.NielsenTracker
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.playback2.AudioFocusController
import com.bitmovin.analytics.api.CustomData
import com.bitmovin.analytics.api.SourceMetadata
import com.bitmovin.analytics.conviva.ConvivaAnalyticsIntegration
import com.bitmovin.analytics.conviva.MetadataOverrides
import com.bitmovin.player.PlayerView
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.deficiency.ErrorEvent
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.api.metadata.Metadata
import com.bitmovin.player.api.metadata.emsg.EventMessage
import com.bitmovin.player.api.metadata.id3.Id3Frame
import com.bitmovin.player.api.metadata.scte.ScteMessage
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideoInfo
import com.brideria.nesnplayer.services.api.nesn.model.ConcurrencyHeartbeat
import com.brideria.nesnplayer.services.api.nesn.model.ConcurrencyStop
import com.brideria.nesnplayer.services.api.nesn.model.NESNStreamModel
import com.brideria.nesnplayer.services.api.nesn.model.TvSchedule
import com.brideria.nesnplayer.services.api.nesn.model.VODVideoResponse
import app.config2.AppConfig
import conviva.ConvivaRouter
import app.network.DeviceInfo
import errors.ErrorState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.landing2.LandingBottomSheet
import app.landing2.LandingSheetListener
import com.brideria.nesnplayer.utilities.network.NetworkUtil
import org.json.JSONException
import org.json.JSONObject
import app.playback.PlaybackMetadata
import app.media.player.AdBreakFinishedListener
import app.media.player.AdBreakStartedListener
import app.media.player.AdErrorListener
import app.media.player.AdFinishedListener
import app.media.player.AdStartedListener
import app.media.player.CastStartListener
import app.media.player.CastStoppedListener
import app.media.player.CastTimeListener
import app.media.player.DestroyListener
import player.EntitlementErrorHandler
import player.EntitlementSeekHandler
import app.media.player.EventRegistry
import app.media.player.FullscreenExitListener
import player.HeartbeatErrorHandler
import player.HeartbeatResponseHandler
import app.media.player.RetryLimit
import app.media.player.PauseListener
import app.media.player.PipEnterListener
import app.media.player.PipExitListener
import app.media.player.PlayListener
import app.media.player.PlaybackFinishedListener
import app.media.player.PlayerMetadataListener
import app.media.player.PlayerMetadataParsedListener
import app.media.player.PlayerPresenterContract
import app.media.player.PlayerReadyListener
import app.media.player.PlayerScreenContract
import app.media.player.PlayerUiContract
import app.media.player.ResolvedSource
import app.media.player.SeekListener
import app.media.player.SeekedListener
import app.media.player.StallEndedListener
import app.media.player.TimeChangedListener
import app.media.program.LiveProgramQueue
import app.media.program.ProgramType
import progress.containsProgressKey
import config.RemoteConfigHolder
import app.schedule.Schedulers
import app.analytics.AccountSession
import app.settings.AppPreferences
import analytics.AnalyticsTracker
import app.user.repository.UserModelRepo
import app.user.repository.deleteContinuousWatching
import app.user.repository.insertContinuousWatching
import util.DateUtil
import crash.CrashReporter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.observers.ConsumerSingleObserver
import java.net.URI
import java.net.URISyntaxException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Locale
import java.util.TimeZone
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import kotlin.random.Random

class BitmovinPlayerPresenter : BitmovinPlayerContract, LandingSheetListener, AudioFocusController.PlaybackListener,
    CastSessionManager.CastErrorListener {
    /**
     * Whole seconds of the loaded VOD item, set in loadVodVideo from a millisecond duration
     * (125400 becomes 125). It feeds the VOD duration in getPlaybackMetadata and the Nielsen
     * "length" field.
     */
    var durationInSeconds = 0
    /**
     * Passed to sendVideoQualityBroadcast by onEaseLiveReady; while it is null the broadcast
     * reports HD.
     */
    var currentVideoQuality: VideoQuality? = null
    /**
     * Last value given to setPlaybackPosition; a new nextSaveTime is computed only when the value
     * changes.
     */
    var lastPosition = 0L
    /**
     * Threshold for live schedule checkpoints: handleTimeChanged calls onScheduleCheckpoint once
     * the live position reaches this value.
     */
    var nextSaveTime = 0L
    /**
     * Picture-in-picture listeners created by addPlayerView and detached by removePlayerView.
     * exitPipListener is lateinit, so removePlayerView checks isInitialized before it touches it.
     */
    var enterPipListener: PipEnterListener? = null
    lateinit var exitPipListener: PipExitListener
    /**
     * Registry for the listeners registered by setupAnalytics; releasePlayer unhooks them and sets
     * this back to null.
     */
    var listeners: EventRegistry? = null
    var isHd = false
    /**
     * CDVR mode flag. It makes buildCustomData report "CDVR" and is copied into metadata as
     * isCDVRActive. It is cleared when reloadSource finds no session in this mode, or when an
     * entitlement arrives while casting a non-live stream.
     */
    override var isTvs = false
    lateinit var mainView: PlayerUiContract
    lateinit var activity: FragmentActivity
    lateinit var userRepo: UserModelRepo
    lateinit var brazeProvider: BrazeTracker
    var playerModel: PlayerPresenterContract? = null
    var qualityProvider: PlayerScreenContract? = null
    var tokenProvider: Schedulers? = null
    var nielsenProvider: NielsenTracker? = null
    var analyticsTracker: AnalyticsTracker? = null
    lateinit var preferencesProvider: AppPreferences
    lateinit var appConfig: AppConfig
    lateinit var castSessionManager: CastSessionManager
    override var vodResponse: VODVideoResponse? = null
    override var streamModel: NESNStreamModel? = null
    /**
     * The currently scheduled timer tasks, kept so that stopTokenRefresh and
     * stopConcurrencyTracking can cancel them. Each Timer runs its tasks on its own background
     * thread, not on the main thread.
     */
    var tokenTimerTask: TimerTask? = null
    var trackingTimerTask: TimerTask? = null
    val tokenTimer = Timer()
    val trackingTimer = Timer()
    var isPlayableCached: Boolean? = false
    /**
     * Separate retry budgets for buffering, stalls, source reloads and generic errors.
     * releaseResources zeroes all four, while reloadSource restores the source count afterwards.
     */
    val bufferRetryState = RetryLimit()
    val stallRetryState = RetryLimit()
    val sourceRetryState = RetryLimit()
    val errorHandlerState = RetryLimit()
    /**
     * VOD start and last-check positions, reset to -1 on each loadVodVideo and reported as
     * startTime and endTime in the VOD branch of getPlaybackMetadata.
     */
    var startTime = -1L
    var lastChecktime = -1L
    /**
     * Pending VOD seek target in seconds; -1.0 means none. The Playing handler from initPlayer
     * uses it once and then resets it.
     */
    var currentTime = -1.0
    /**
     * Holds every request observer so that onPlaybackStop can dispose them together. Per RxJava
     * rules, anything added after dispose is disposed at once.
     */
    val disposable = CompositeDisposable()

    /**
     * Title for analytics: the stream title while casting, otherwise the schedule's titleName with
     * programName used when titleName is null or empty, and null when there is no current
     * schedule.
     */
    val titleForCustomData: String?
        get() = if (mainView.isCasting()) {
            mainView.getStreamTitle()
        } else {
            val schedule = mainView.getCurrentSchedule()
            if (schedule != null) {
                if (schedule.titleName.isNullOrEmpty()) schedule.programName
                else schedule.titleName
            }
            else null
        }

    /**
     * While casting this is "series : videoId", for example "S1 : 42"; otherwise it is the
     * name-date-time string from getMediaName.
     */
    val mediaTitle: String
        get() = if (mainView.isCasting()) {
            "${mainView.getSeriesTitle()} : ${mainView.getVideoId()}"
        } else {
            getMediaName(mainView.getCurrentSchedule())
        }

    /**
     * Records VOD progress only when both ids are non-blank and duration is not -1. With position
     * 45 and duration 600, the key "seriesId:videoId" is stored at 45 and "seriesId:videoId:45" is
     * written to the repository. A position equal to duration, or -1, removes the entry instead.
     * Positions below 30 that are neither of these change nothing.
     */
    fun updateContinueWatching(seriesId: String?, videoId: String?, position: Int, duration: Int) {
        if (mainView.isVod() && !seriesId.isNullOrBlank() && !videoId.isNullOrBlank() && duration != -1) {
            val watchProgress = AccountSession(activity).continueWatching
            if (position >= 30 && position != duration) {
                val key = "$seriesId:$videoId"
                // Replaces the first entry with the same key instead of appending, so this method
                // never adds a second entry for one video.
                val index = watchProgress.indexOfFirst { it.first == key }
                if (index == -1) {
                    watchProgress.add(Pair(key, position))
                } else {
                    watchProgress[index] = Pair(key, position)
                }
                val repo = userRepo
                val entries = arrayOf("$seriesId:$videoId:$position")
                // The repository write runs on an IO coroutine and is not awaited, so the session
                // list below is saved before the database insert finishes.
                CoroutineScope(Dispatchers.IO).launch { repo.insertContinuousWatching(*entries) }
                AccountSession(activity).setContinueWatching(watchProgress)
                return
            }
            // Removal only runs when the key is present, so finishing an untracked video skips the
            // repository delete and the Braze attribute update.
            if ((position == duration || position == -1) && watchProgress.containsProgressKey("$seriesId:$videoId")) {
                val key = "$seriesId:$videoId"
                val index = watchProgress.indexOfFirst { it.first == key }
                if (index != -1) {
                    watchProgress.removeAt(index)
                }
                val repo = userRepo
                val keys = arrayOf("$seriesId:$videoId")
                CoroutineScope(Dispatchers.IO).launch { repo.deleteContinuousWatching(*keys) }
                AccountSession(activity).setContinueWatching(watchProgress)
                // Braze gets the finished video as "v" plus the videoId, and only on the removal
                // path.
                brazeProvider.setCustomAttributeIfChanged("content_watched", "v".plus(videoId))
            }
        }
    }

    /**
     * Runs on each time update. Going offline shows a source error but does not stop the rest of
     * the method. In live mode a program counts as ended when endTime is not after the live
     * position: with endTime 5000 and position 5200 the tracker completes and the session ends
     * instead of the playhead being updated.
     */
    fun handleTimeChanged(player: Player) {
        if (!NetworkUtil.isConnected(activity)) {
            val error = ErrorState()
            error.message = "com.brideria.nesnplayer.services.api.nesn.model.Source Error"
            mainView.showError(error)
        }
        if (mainView.isLive()) {
            val livePosition = mainView.getLivePosition()
            var programEnded = false
            if (livePosition != null) {
                val endTime = mainView.getEndTime()
                if (endTime != null && endTime.toLong() <= livePosition) {
                    programEnded = true
                }
            }
            if (programEnded) {
                analyticsTracker?.mediaTracker?.trackComplete()
                analyticsTracker?.trackSessionEnd()
            } else {
                updateCurrentPlayhead(player)
            }
            if (livePosition != null) {
                // Nielsen receives the live position on every tick where it is known, whether or
                // not the program ended.
                nielsenProvider?.setPlayheadPosition(livePosition)
            }
            if (programEnded) {
                mainView.onProgramEnded()
            }
            // Main.immediate runs the checkpoint inline when already on the main thread, and
            // otherwise posts it there.
            if (livePosition != null && livePosition >= nextSaveTime) {
                CoroutineScope(Dispatchers.Main.immediate).launch {
                    mainView.onScheduleCheckpoint(livePosition)
                }
            }
        } else {
            updateCurrentPlayhead(player)
            // Bitmovin reports currentTime in seconds as a Double; the fraction is dropped, so
            // 12.7 is sent as 12.
            nielsenProvider?.setPlayheadPosition(player.currentTime.toLong())
        }
    }

    /**
     * Builds "name-MM/dd/yyyy-HH:mm:ss". The name is titleName, or programName when titleName is
     * empty. A start date in "M/d/yyyy" form is zero-padded into "MM/dd/yyyy". A null schedule
     * gives the text null for the name, today's date and an empty time part.
     */
    fun getMediaName(schedule: TvSchedule?): String {
        val name = if (schedule?.titleName.isNullOrEmpty()) {
            schedule?.programName
        }
        else {
            schedule?.titleName
        }
        val date: LocalDate? = if (schedule != null) {
            try {
                schedule.startDate?.let { LocalDate.parse(it, DateTimeFormatter.ofPattern("M/d/yyyy")) }
            }
            catch (exception: DateTimeParseException) {
                CrashReporter.instance.record(exception)
                Log.d("BitmovinPlayerPresenter", "getMediaName: ${exception.message}")
                null
            }
        } else {
            null
        }
        val airDate = (date ?: LocalDate.now()).format(DateTimeFormatter.ofPattern("MM/dd/yyyy"))
        val startTime = schedule?.startTime
        val sdf = SimpleDateFormat("HH:mm:ss")
        // The schedule time is read as UTC and then formatted in the zone from
        // DateUtil.getEasternTimeZone, so a "HH:mm:ss" value is converted from UTC to that zone's
        // clock time.
        val airTime = if (startTime != null) {
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            val startTimeDate = sdf.parse(startTime)
            sdf.timeZone = DateUtil.getEasternTimeZone()
            val easternTimeZoneId = sdf.timeZone.id
            // The daylight-saving check uses the current instant, not the program's own date, and
            // only zones that carry DST rules ever give a non-zero shift.
            val dstShift = if (ZoneId.of(easternTimeZoneId).rules.isDaylightSavings(Instant.now())) 3600000 else 0
            // The start time is shifted by one hour while daylight saving time is in effect
            sdf.format(startTimeDate.time + dstShift)
        } else {
            ""
        }
        return String.format("%s-%s-%s", name, airDate, airTime)
    }

    /**
     * Parses the published date with the default locale's medium date style. It returns epoch
     * milliseconds, or null when the value is missing or unparseable, and logs the parse error.
     */
    fun parseAirDate(response: VODVideoResponse?): Long? {
        val publishedAt = response?.getPublishedAt()
        if (publishedAt != null) {
            try {
                val date = DateFormat.getDateInstance().parse(publishedAt)
                if (date != null) {
                    return date.time
                }
            } catch (e: Exception) {
                Log.d("BitmovinPlayerPresenter", "Error parsing date: " + e.message)
            }
        }
        return null
    }

    /**
     * Zeroes all four retry counters, giving each retry path its full budget again.
     */
    override fun releaseResources() {
        bufferRetryState.retryCount = 0
        stallRetryState.retryCount = 0
        errorHandlerState.retryCount = 0
        sourceRetryState.retryCount = 0
    }

    override fun onShareClick(showId: String?, sourceId: String?, remote: Boolean) {
    }

    /**
     * Retries a source reload only while the source budget allows it. showSourceError runs in
     * every case, with a retry count of 0.
     */
    override fun onCastError(error: CastSessionManager.CastErrorReason) {
        Log.d("BitmovinPlayerPresenter", "retry: " +
            "${sourceRetryState.retryCount} -- ${sourceRetryState.maxRetries}")
        if (sourceRetryState.canRetry(1001)) {
            reloadSource()
            Log.d("BitmovinPlayerPresenter", "retry: loaded next")
        }
        showSourceError(error.errorCode, error.errorMessage, 0)
    }

    override fun resolvePlayableSession(): ResolvedSource? {
        // Resolves a session from the current streamModel and freshly built playback metadata; it
        // returns null while no playerModel is set.
        return playerModel?.loadStream(streamModel, getPlaybackMetadata())
    }

    override fun onPlayerDismissed() {
        setPlayerOpen(false)
    }

    /**
     * Shows a notification bottom sheet. The message resource goes into the "indicationString"
     * argument, and its resolved text is used as the fragment tag.
     */
    override fun onActionCompleted(messageRes: Int) {
        val sheet = LandingBottomSheet(LandingBottomSheet.Layout.NOTIFICATION, null)
        val b = Bundle()
        b.putInt("indicationString", messageRes)
        sheet.arguments = b
        val activity = activity
        sheet.show(activity.supportFragmentManager, activity.getString(messageRes))
    }

    /**
     * Keeps the local session watchlist, the repository and the Braze "watchlist_content" array in
     * step. true adds videoInfo and false removes it, and the Braze value carries a "v" prefix in
     * both cases.
     */
    override fun onListEditionClick(videoInfo: String, isWatchListed: Boolean) {
        val watchlist = AccountSession(activity).watchlist
        if (isWatchListed) {
            watchlist.add(videoInfo)
            userRepo.insertWatchlist(videoInfo)
            brazeProvider.setCustomAttributeIfChanged("watchlist_content", "v".plus(videoInfo))
        } else {
            watchlist.remove(videoInfo)
            userRepo.deleteWatchlist(videoInfo)
            brazeProvider.braze.currentUser?.removeFromCustomAttributeArray("watchlist_content", "v".plus(videoInfo))
        }
        AccountSession(activity).setWatchlist(watchlist.toList())
    }

    /**
     * Returns null without querying the model when the view has no stream title.
     */
    override fun getScheduleById(scheduleId: Long): TvSchedule? {
        return mainView.getStreamTitle()?.let {
            playerModel?.getSchedule(scheduleId, it)
        }
    }

    /**
     * Bitmovin's next registers for the next Playing event only, so the pending VOD seek runs once
     * per initPlayer call. A target past the end is clamped: with currentTime 700 and duration 650
     * it seeks to 650, then clears the target.
     */
    override fun initPlayer(player: Player) {
        player.next(PlayerEvent.Playing::class) {
            if (mainView.isVod()) {
                Log.d("BitmovinPlayerPresenter", "registerPlayerEvents: seeking to $currentTime")
                val seekTarget = currentTime
                if (seekTarget > 0.0) {
                    val duration = player.duration
                    player.seek(if (seekTarget > duration) duration else seekTarget)
                    currentTime = -1.0
                }
            }
        }
    }

    /**
     * Removes the error handler and then every listener in the registry. Listeners are detached
     * from the registry's own player, which can differ from the argument. listeners is cleared
     * first, so a second call finds nothing to undo.
     */
    override fun releasePlayer(player: Player) {
        player.off(::onErrorEvent)
        val registry = listeners
        if (registry != null) {
            listeners = null
            val subscriptions = registry.listeners
            for (listener in subscriptions) {
                registry.player.off(listener)
            }
            subscriptions.clear()
        }
    }

    /**
     * Stops the heartbeat and token timers before sending the stop request, so no further
     * heartbeat is sent for the ended session, and then reloads quality.
     */
    override fun endConcurrencySession(concurrencyId: String?) {
        stopConcurrencyTracking()
        stopTokenRefresh()
        stopConcurrency(concurrencyId)
        qualityProvider?.reload()
    }

    /**
     * Fetches VOD data. On success it stores the response, resets the start and check positions,
     * and converts the duration from milliseconds (90500 gives 90). A missing duration gives 0.
     * Failures go to onError, and nothing happens without a playerModel.
     */
    override fun loadVodVideo(accountId: String, videoId: String) {
        var observer: ConsumerSingleObserver<VODVideoResponse>? = null
        val single = playerModel?.fetchVodVideo(accountId, videoId)
        if (single != null) {
            val scheduled = single.subscribeOn(tokenProvider?.io()).observeOn(tokenProvider?.computation())
            observer = ConsumerSingleObserver<VODVideoResponse>({ response ->
                vodResponse = response
                startTime = -1L
                lastChecktime = -1L
                durationInSeconds = response.duration?.let { it / 1000 } ?: 0
                mainView.showPlayer()
            }, { error ->
                onError(error)
            })
            scheduled.subscribe(observer)
        }
        if (observer != null) {
            disposable.add(observer)
        }
    }

    /**
     * Replays the current stream with fallbacks: a fixed code, "CDVR reload failed", and the
     * source budget's maxRetries when no count is given.
     */
    override fun showSourceError(code: Int?, message: String?, retryCount: Int?) {
        val stream = playerModel?.currentStream()
        Log.d("BitmovinPlayerPresenter", "reloadPlayerWithLatestSourceConfig: " + stream?.sourceConfig?.url + " " +
                    code + " " + message)
        mainView.playStream(stream, code ?: Integer.parseInt("42"), message ?: "CDVR reload failed",
            retryCount ?: sourceRetryState.maxRetries)
    }

    /**
     * Restarts the view and player setup, hooks the download listener, configures the model, marks
     * the player as open in preferences, and then calls release on the model, in that order.
     */
    override fun onPlaybackStart() {
        mainView.restartPlayback()
        mainView.setupPlayer()
        playerModel?.setDownloadListener(this)
        playerModel?.configure(activity, null)
        preferencesProvider.preferences.edit().putBoolean("pref_key_bitmovin_player_is_open", true).apply()
        playerModel?.release()
    }

    override fun onListEditionClick(isWatchlisted: Boolean, videoInfo: BrightcoveVideoInfo) {
    }

    override fun onFeedbackClick(showId: String?, sourceId: String?, remote: Boolean) {
    }

    /**
     * Builds Conviva custom data. The station and channel come from the stream title, followed by
     * optional suffixes in a fixed order. An unmatched title with 4K enabled, a "4K" schedule, an
     * available live queue and a DAI stream gives "UNKNOWN_4k_CDVR_DAI".
     */
    override fun buildCustomData(assetId: String, playbackMetadata: PlaybackMetadata): CustomData {
        val currentStream = playerModel?.currentStream()

        val (station, channel) = when (mainView.getStreamTitle()) {
            "NESN360" -> Pair("LNK3", "Card3")
            "fourth" -> Pair("LNK4", "Card4")
            "NESN" -> Pair("NESN", "NESN")
            "NESN+" -> Pair("NPL", "NESN_Plus")
            "fifth" -> Pair("LNK5", "Card5")
            else -> Pair("UNKNOWN", "Unknown")
        }

        // The 4K suffix needs both the user preference and a schedule whose format is exactly
        // "4K".
        val fourKSuffix = if (preferencesProvider.is4kEnabled) {
            if (mainView.getCurrentSchedule()?.format == "4K") "_4k" else ""
        } else {
            ""
        }

        // The CDVR suffix and the cdvrEnabled flag depend on the live queue's availability, while
        // contentType depends on isTvs, so the two can disagree.
        val cdvrSuffix = if ((mainView.getProgramQueue() as? LiveProgramQueue)?.isLiveAvailable() == true) "_CDVR" else ""
        val daiSuffix = if (currentStream?.isDai == true) "_DAI" else ""
        val contentType = when {
            this.isTvs -> "CDVR"
            mainView.getProgramType() == ProgramType.LIVE -> "Live"
            else -> "VOD"
        }
        // An empty asset id is reported as "N/A".
        val asset = if (assetId.isNotEmpty()) assetId else "N/A"
        val cdvrEnabled = if ((mainView.getProgramQueue() as? LiveProgramQueue)?.isLiveAvailable() == true) "YES" else "NO"
        val daiEnabled = if (currentStream?.isDai == true) "YES" else "NO"

        return CustomData("APP", contentType, asset, station + fourKSuffix + cdvrSuffix + daiSuffix, channel,
            cdvrEnabled, daiEnabled, "N/A", titleForCustomData, mediaTitle)
    }

    /**
     * Fetches an entitlement, with null id and type sent as empty strings. On success it stores
     * the model. When casting is connected and the stream is not live, it leaves CDVR mode before
     * showing the player.
     */
    override fun fetchEntitlement(id: String?, type: String?, subType: String?) {
        var observer: ConsumerSingleObserver<NESNStreamModel>? = null
        val single = playerModel?.fetchEntitlement(id.orEmpty(), type.orEmpty(), subType)
        if (single != null) {
            val scheduled = single.subscribeOn(tokenProvider?.io()).observeOn(tokenProvider?.computation())
            observer = ConsumerSingleObserver<NESNStreamModel>({ model ->
                streamModel = model
                if (this.isTvs) {
                    if (castSessionManager.isConnected() && !isLive()) {
                        this.isTvs = false
                    }
                }
                mainView.showPlayer()
            }, { error ->
                onError(error)
            })
            scheduled.subscribe(observer)
        }
        if (observer != null) {
            disposable.add(observer)
        }
    }

    override fun isLive(): Boolean {
        // A stream counts as live only when it has no cast sources and has at least one regular
        // source.
        return if (streamModel?.castSources == null) hasStreamSources() else false
    }

    override fun getCurrentStream(): ResolvedSource? {
        return playerModel?.currentStream()
    }

    /**
     * Writes VOD values into the tracker config. duration is a millisecond string ("125000" gives
     * 125 seconds), and toLong throws on non-numeric text. A null title becomes the text "null".
     * The source "Unspecified" keeps whatever source was already set.
     */
    override fun setVodAnalyticsConfig(duration: String, title: String?, source: String?) {
        val config = analyticsTracker?.config
        config?.duration = TimeUnit.MILLISECONDS.toSeconds(duration.toLong())
        config?.network = title.toString()
        config?.showName = "N/A"
        config?.mediaName = "${mainView.getSeriesTitle()} : ${mainView.getVideoId()}"
        config?.contentType = "VoD"
        if (source != "Unspecified") {
            config?.source = source
        }
        config?.assetId = title.toString()
    }

    override fun buildStreamUrl(videoId: String?, isVod: Boolean, metadata: PlaybackMetadata?): String? {
        // Uses freshly built metadata when none is passed.
        return ConvivaRouter(videoId, isVod, metadata ?: getPlaybackMetadata()).url
    }

    override fun setSourceId(sourceId: String?) {
        playerModel?.trackEvent(sourceId.orEmpty())
    }

    override fun onVideoSelected(isWatchlisted: Boolean, info: BrightcoveVideoInfo?, videoId: String?) {
    }

    override fun getScheduleByName(name: String?): TvSchedule? {
        return playerModel?.getByName("NESN")
    }

    /**
     * Schedules the next checkpoint about 30 seconds before the new position, plus up to 999 ms of
     * random jitter: 120000 gives a value from 90000 to 90999. Repeating the same position keeps
     * the earlier value.
     */
    override fun setPlaybackPosition(position: Long) {
        if (lastPosition != position) {
            // appConfig has to be initialised before the next save time is scheduled
            appConfig
            nextSaveTime = position - 30000 + Random.nextInt(0, 1000)
        }
        lastPosition = position
    }

    override fun createSession(videoSource: String?, schedule: TvSchedule?, dataSource: String?): ResolvedSource? {
        // Loads the schedule with the user's 4K preference and the current stream model.
        return playerModel?.loadSchedule(videoSource, schedule, streamModel, preferencesProvider.is4kEnabled,
            getPlaybackMetadata())
    }

    /**
     * Marks HD and broadcasts the current resolution.
     */
    override fun onEaseLiveReady() {
        isHd = true
        sendVideoQualityBroadcast(currentVideoQuality)
    }

    /**
     * Only fills the config when the schedule and its programName exist. The length "HH:mm:ss" is
     * parsed as UTC so the epoch milliseconds equal the duration: "01:30:00" gives 5400000 ms,
     * stored as 5400 seconds.
     */
    override fun setLiveAnalyticsConfig(schedule: TvSchedule?, channelName: String?, source: String?) {
        val config = analyticsTracker?.config
        if (schedule != null && schedule.programName != null) {
            val programName = schedule.programName
            if (programName != null) {
                config?.assetId = programName
                config?.programName = programName
                config?.network = schedule.titleName ?: programName
                config?.source = source
                config?.mediaName = getMediaName(schedule)
            }
            try {
                val scheduleLength = schedule.length
                if (scheduleLength != null) {
                    val contentDuration = SimpleDateFormat("HH:mm:ss", Locale.US)
                    contentDuration.timeZone = TimeZone.getTimeZone("UTC")
                    val contentDate = contentDuration.parse(scheduleLength)
                    config?.duration = TimeUnit.MILLISECONDS.toSeconds(contentDate.time)
                }
            }
            catch (e: Exception) {
                e.printStackTrace()
            }
            config?.contentType = "linear"
            // Any channel name other than the first literal, including null, gets the alternate
            // category.
            config?.contentCategory = if (channelName != "NESN") "NESN+" else "NESN"
        }
    }

    /**
     * Tears down the session. Once playerModel is null, calls made through it become no-ops.
     * Disposing the composite ends all pending requests, and both timers' tasks are cancelled
     * before the open flag is cleared.
     */
    override fun onPlaybackStop() {
        playerModel?.refresh()
        playerModel = null
        disposable.dispose()
        stopTokenRefresh()
        stopConcurrencyTracking()
        qualityProvider?.reload()
        qualityProvider = null
        setPlayerOpen(false)
    }

    /**
     * Builds the metadata shared by Conviva, stream URL and session calls. VOD uses the
     * "series:video" asset id, the stored duration and the VOD start and check positions. Live
     * uses the current schedule and the live queue's last start time. Missing optional values
     * become "", "none" or -1.
     */
    override fun getPlaybackMetadata(): PlaybackMetadata {
        var duration = 0
        val assetId: String
        val assetName: String
        val title: String
        val titleName: String
        val subtitle: String
        val category: String
        val startPosition: Long
        val endPosition: Long
        val isLiveEvent: Boolean?
        val isLinear: Boolean
        if (mainView.isVod()) {
            assetId = "${mainView.getSeriesTitle()}:${mainView.getVideoId()}"
            title = mainView.getStreamTitle().toString()
            assetName = "[$assetId] ${mainView.getStreamTitle()}]"
            duration = durationInSeconds
            startPosition = startTime
            endPosition = lastChecktime
            isLiveEvent = false
            isLinear = false
            titleName = ""
            subtitle = ""
            category = ""
        } else {
            val schedule = mainView.getCurrentSchedule()
            assetId = playerModel?.getTitle(mainView.getStreamTitle().orEmpty()).toString()
            title = schedule?.displayTitle.toString()
            subtitle = schedule?.titleCode ?: ""
            assetName = "[" + title + "-" + DateUtil.formatMillis(schedule?.startMillis, scheduleDateFormat) +
                "] " + title
            titleName = schedule?.titleName ?: ""
            category = schedule?.contentType ?: ""
            if (schedule != null) {
                // Schedule length is turned into whole seconds; an unparseable length keeps
                // duration at 0.
                val lengthSeconds = DateUtil.parseDurationMillis(schedule.length)?.let { (it / 1000).toInt() }
                if (lengthSeconds != null) {
                    duration = lengthSeconds
                }
            }
            startPosition = (mainView.getProgramQueue() as? LiveProgramQueue)?.getLastStartTime() ?: -1L
            // true only for schedules airing "LIVE"; null when there is no schedule.
            isLiveEvent = schedule?.let { it.airing == "LIVE" }
            isLinear = true
            endPosition = -1L
        }
        val affiliate = DeviceInfo.getAffiliate(activity)
        val platform = DeviceInfo.getPlatform(activity)
        val mvpd = playerModel?.getMvpd()
        val viewerId = preferencesProvider.cognitoUserId
        val subscriberType = playerModel?.getPlayerToken()
        val dtcType = playerModel?.getChannelName() ?: "none"
        val mvpdId = mvpd?.id ?: "none"
        val connectionType = NetworkUtil.getConnectionType(activity)
        val zipCode = preferencesProvider.getZipCode() ?: ""
        val regionCode = preferencesProvider.preferences.getString("region_code", null) ?: ""
        val mvpdName = mvpd?.displayName ?: "none"
        val advertisingId = preferencesProvider.getAdvertisingId() ?: ""
        return PlaybackMetadata(assetId, assetName, title, titleName, subtitle, category, viewerId, subscriberType,
            dtcType, mvpdId, duration, isLinear, connectionType, state = regionCode, affiliate = affiliate,
            deviceId = advertisingId, startTime = startPosition, endTime = endPosition, isCDVRActive = isTvs, isDAIRequested = isLiveEvent)
    }

    /**
     * Cancels any earlier task, then runs right away and every 120000 ms on the timer thread. Each
     * run checks authentication. A failed access check calls logoutUser, and a successful refresh
     * re-checks authorization with an ExpiredTokenHandler.
     */
    override fun startTokenRefresh() {
        stopTokenRefresh()
        val task = object : TimerTask() {
            override fun run() {
                if (playerModel?.isAuthenticated() == true) {
                    Log.d("BitmovinPlayer", "trying to get new token")
                    playerModel?.requestAccessCheck({ logoutUser() }, { refreshed: Boolean ->
                        if (refreshed) {
                            playerModel?.checkAuthorization(ExpiredTokenHandler(this@BitmovinPlayerPresenter))
                        }
                    })
                }
            }
        }
        tokenTimerTask = task
        tokenTimer.scheduleAtFixedRate(task, 0L, TimeUnit.MINUTES.toMillis(2L))
    }

    /**
     * Stops the model and resolves a new session. If CDVR mode yields nothing, it leaves that
     * mode, releases the model and tries once more. It returns null without a playerModel.
     */
    fun reloadSource(): ResolvedSource? {
        // Resetting the buffer, stall and error retry counters first gives the newly selected
        // source a fresh budget. The source retry count is kept, so the reload limit still applies.
        val sourceRetries = sourceRetryState.retryCount
        releaseResources()
        sourceRetryState.retryCount = sourceRetries
        val model = playerModel
        var source: ResolvedSource? = null
        if (model != null) {
            model.stop()
            source = resolvePlayableSession()
            if (source == null && isTvs) {
                isTvs = false
                model.release()
                source = resolvePlayableSession()
            }
        }
        return source
    }

    /**
     * Sends Nielsen content metadata, and returns early when there is no current schedule, even
     * for VOD. Live content takes the program and title names plus the schedule start only when
     * both names exist; otherwise the asset id is "" and both names stay the stream title. VOD
     * uses "series-video" and the published date.
     */
    fun sendNielsenContentInfo() {
        val channelTitle = mainView.getStreamTitle()
        var titleName: String? = channelTitle
        var programName: String? = mainView.getStreamTitle()
        var airTime: Long = Instant.now().toEpochMilli()
        val schedule = mainView.getCurrentSchedule() ?: return
        val assetId: String
        if (!mainView.isVod()) {
            val names = listOfNotNull(schedule.programName, schedule.titleName).takeIf { it.size == 2 }
            if (names != null) {
                programName = names[0]
                assetId = playerModel?.getTitle(channelTitle.orEmpty()).toString()
                titleName = names[1]
                schedule.startMillis?.let { airTime = it }
            } else {
                assetId = ""
            }
        } else {
            assetId = "${mainView.getSeriesTitle()}-${mainView.getVideoId()}"
            parseAirDate(vodResponse)?.let { airTime = it }
        }
        if (titleName != null && programName != null) {
            val contentAssetId = AssetIdFormatter.formatAssetId(mainView.getProgramType(), assetId, airTime)
            val nielsen = nielsenProvider
            if (nielsen != null) {
                var title: String = titleName
                // An empty title falls back to the program name.
                if (title.isEmpty()) {
                    title = programName
                }
                val length = durationInSeconds.toString()
                val contentInfo = JSONObject()
                try {
                    // Characters matched by the tracker's charEscaper are replaced with "-" in the
                    // asset id.
                    val content = contentInfo.put("type", "content")
                        .put("assetid", nielsen.charEscaper.replace(contentAssetId, "-"))
                        .put("length", length).put("program", programName).put("title", title)
                    val airDateTime = Instant.ofEpochMilli(airTime).atZone(AssetIdFormatter.zone)
                    val airDate = nielsen.timeFormatter.format(airDateTime)
                    content.put("airdate", airDate).put("isfullepisode", "y").put("adloadtype", "2")
                    Log.d("Nielsen Data", "video content info is$contentInfo")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // loadMetadata runs even after a JSONException, receiving whatever fields were
                // added before the failure.
                nielsen.sdk?.loadMetadata(contentInfo)
            }
        }
    }

    /**
     * Cancelling stops future runs; a run already in progress still finishes.
     */
    override fun stopTokenRefresh() {
        tokenTimerTask?.cancel()
        tokenTimerTask = null
    }

    override fun setPlayerOpen(isOpen: Boolean) {
        preferencesProvider.preferences.edit().putBoolean("pref_key_bitmovin_player_is_open", isOpen).apply()
    }

    /**
     * Only ID3 frames lead to any action. A frame whose text contains the marker sends a slice
     * that starts at the marker and is at most 249 characters long: a marker at index 10 in a
     * 100-character frame gives characters 10 to 99.
     */
    fun handleMetadata(metadata: Metadata, type: String) {
        when (type) {
            "SCTE" -> {
                for (i in 0 until metadata.length()) {
                    val scteMessage = metadata.get(i) as ScteMessage
                }
            }
            "EMSG" -> {
                for (i in 0 until metadata.length()) {
                    val eventMessage = metadata.get(i) as EventMessage
                }
            }
            "ID3" -> {
                var i = 0
                while (i < metadata.length()) {
                    val frame = metadata.get(i) as Id3Frame
                    i++
                    val nielsen = nielsenProvider
                    if (nielsen != null) {
                        val tag = frame.toString()
                        if (tag.contains("www.nielsen.com")) {
                            val start = tag.indexOf("www.nielsen.com")
                            val end = (start + 249).coerceAtMost(tag.length)
                            val id3Tag = tag.substring(start, end)
                            Log.d("Nielsen ID3 tag", "TimedMetaData ID3 Tag:$id3Tag")
                            val sdk = nielsen.sdk
                            if (sdk != null) {
                                // The status logged in finally stays FAILED unless the send
                                // returned true; exceptions are logged and keep it FAILED.
                                var sendStatus = "FAILED"
                                try {
                                    val isEmpty = id3Tag.isEmpty()
                                    sdk.c('I', "sendId3  ID3 tag %s ", if (isEmpty) "EMPTY" else id3Tag)
                                    val core = sdk.i
                                    val sent: Boolean
                                    if (core == null) {
                                        com.nielsen.app.sdk.r2_2.J('E', "sendID3 API - Failed initialization")
                                        sent = false
                                    } else if (!isEmpty) {
                                        core.m?.a("sendID3", id3Tag)
                                        sent = sdk.i.w(id3Tag)
                                    } else {
                                        core.i(8, 'E', "sendID3 API - FAILED; ID3 tag empty or null")
                                        sent = false
                                    }
                                    if (sent) {
                                        sendStatus = "SUCCESS"
                                    }
                                } catch (e: Exception) {
                                    sdk.c('E', "sendID3 API - EXCEPTION : %s ", e.message)
                                } finally {
                                    sdk.c('I', "sendID3 API. %s", sendStatus)
                                }
                            }
                        }
                    }
                    Log.d("ID3 Frame", "id3 Frame id: $frame")
                }
            }
        }
    }

    override fun isPlaying(): Boolean {
        return mainView.isPlaying()
    }

    override fun pause() {
        // Pausing also leaves fullscreen, as resume does.
        mainView.pausePlayback()
        mainView.exitFullscreen()
    }

    override fun buildSourceMetadata(assetId: String, metadata: PlaybackMetadata?): SourceMetadata {
        // Builds fresh metadata when none is passed, and marks the source live from the view.
        return SourceMetadata(titleForCustomData, mediaTitle, null, null, mainView.isLive(),
            buildCustomData(assetId, metadata ?: getPlaybackMetadata()))
    }

    /**
     * Builds Conviva content metadata from the playback metadata and device information, then
     * pushes it to the integration through MetadataOverrides. Nothing is sent when integration is
     * null.
     */
    override fun attachConvivaAnalytics(schedule: TvSchedule?, channelName: String?, player: Player?,
        integration: ConvivaAnalyticsIntegration?, playbackMetadata: PlaybackMetadata) {
        val currentStream = playerModel?.currentStream()
        val overrides = MetadataOverrides()
        val metadata = HashMap<String, String?>()
        val assetName = playbackMetadata.assetName
        metadata["Conviva.assetName"] = assetName
        metadata["App Name"] = "NESN-Android"
        val duration = playbackMetadata.dur
        metadata["Conviva.duration"] = duration.toString()
        metadata["Content Length"] = duration.toString()
        metadata["Default Resource"] = "N/A"
        val subscriberType = playbackMetadata.subscriberType
        // Only "dtc" and "mvpd" are mapped; any other value, including null, is reported as
        // "Free".
        metadata["subscriberType"] = when (subscriberType) {
            "dtc" -> "DTC"
            "mvpd" -> "MVPD"
            else -> "Free"
        }
        metadata["D2CType"] = playbackMetadata.dtcType
        val streamUrl: String
        if (mainView.isLive()) {
            // A missing source URL turns into the text "null" through toString.
            streamUrl = currentStream?.sourceConfig?.url.toString()
            metadata["c3.cm.name"] = "WordPress"
            val startTime = DateUtil.formatMillis(schedule?.startMillis, scheduleDateFormat)
            metadata["c3.cm.id"] = "${schedule?.displayTitle}-$startTime"
            metadata["c3.cm.channel"] = when (channelName) {
                "NESN360" -> "BATTING"
                "fourth" -> "4th"
                "NESN" -> "NESN"
                "NESN+" -> "NESN+"
                "fifth" -> "5th"
                else -> "UNKNOWN"
            }
        } else {
            metadata["c3.cm.channel"] = "N/A"
            metadata["c3.cm.name"] = "Brightcove"
            metadata["c3.cm.id"] = playbackMetadata.assetId
            // The VOD stream URL is the fourth source entry, or "" when there are fewer than four.
            streamUrl = vodResponse?.sources?.getOrNull(3)?.toString() ?: ""
        }
        metadata["Conviva.streamUrl"] = streamUrl
        metadata["Connection Type"] = playbackMetadata.connectionType.uppercase(Locale.ROOT)
        metadata["c3.cm.brand"] = "NESN"
        metadata["Conviva.isLive"] = (!mainView.isVod()).toString()
        metadata["c3.cm.contentType"] = when (mainView.getProgramType()) {
            null -> "N/A"
            ProgramType.LIVE -> if (isTvs) "CDVR" else "Live"
            else -> "Vod"
        }
        // The resource is a fixed label when the stream URL's host matches the pattern, ignoring
        // case, and "N/A" for other hosts, for a missing host or for a URI that fails to parse.
        val resource = try {
            val host = URI(mainView.getStreamUrl()).host ?: ""
            mapOf(".+\\.boltdns\\.net$" to "Akamai").entries
                .firstOrNull { it.key.toRegex(RegexOption.IGNORE_CASE).containsMatchIn(host) }?.value ?: "N/A"
        }
        catch (exception: URISyntaxException) {
            "N/A"
        }
        metadata["Conviva.defaultResource"] = resource
        metadata["resource"] = resource
        metadata["Conviva.playerName"] = "NESN-Android"
        val viewerId = preferencesProvider.cognitoUserId
        if (viewerId != null) {
            metadata["Conviva.viewerId"] = viewerId
        }
        metadata["Conviva.framework"] = "Bitmovin"
        metadata["Conviva.frameworkVersion"] = "3.29.0"
        // Settings.Global may have no device name; an empty string is used then.
        metadata["Device Name"] = Settings.Global.getString(activity.contentResolver, "device_name") ?: ""
        val operatingSystem = Build.VERSION.RELEASE
        metadata["operatingSystemVersion"] = operatingSystem
        metadata["deviceManufacturer"] = Build.MANUFACTURER.uppercase(Locale.ROOT)
        metadata["deviceModel"] = Build.MODEL.uppercase(Locale.ROOT)
        metadata["deviceBrand"] = Build.BRAND.uppercase(Locale.ROOT)
        metadata["deviceType"] = "Mobile"
        // Falls back to "h.264" when the player has no codec data.
        metadata["encoding"] = player?.playbackVideoData?.codec ?: "h.264"
        metadata["screenResolution"] = activity.getString(
            R.string.device_resolution,
            activity.resources.displayMetrics.widthPixels, activity.resources.displayMetrics.heightPixels)
        metadata["DRMEnabled"] = "None"
        metadata["c3.app.version"] = "8.3.0"
        metadata["c3.cm.affiliate"] = playbackMetadata.affiliate
        metadata["c3.cm.categoryType"] = "N/A"
        metadata["c3.cm.seriesName"] = "N/A"
        metadata["c3.cm.seasonNumber"] = "N/A"
        metadata["c3.cm.showTitle"] = "[${mainView.getStreamTitle()}]"
        metadata["c3.cm.episodeNumber"] = "N/A"
        metadata["c3.cm.genre"] = "N/A"
        metadata["c3.cm.genreList"] = "N/A"
        metadata["Browser Name"] = "Android"
        metadata["Browser Version"] = operatingSystem
        metadata["c3.cm.utmTrackingUrl"] = "N/A"
        metadata["c3.ad.technology"] = "N/A"
        metadata["c3.ad.id"] = "N/A"
        metadata["c3.ad.system"] = "N/A"
        metadata["c3.ad.position"] = "N/A"
        metadata["c3.ad.isSlate"] = "N/A"
        metadata["c3.ad.mediaFileApiFramework"] = "N/A"
        metadata["c3.ad.adStitcher"] = "N/A"
        metadata["c3.ad.firstAdSystem"] = "N/A"
        metadata["c3.ad.firstAdId"] = "N/A"
        metadata["c3.ad.firstCreativeId"] = "N/A"
        metadata["c3.ad.creativeId"] = "N/A"
        metadata["CDVREnabled"] = if (isTvs) "YES" else "NO"
        metadata["DAIStream"] = if (currentStream?.isDai == true) "YES" else "NO"
        metadata["authToken"] = "N/A"
        overrides.setAssetName(assetName)
        overrides.setApplicationName("NESN-Android")
        overrides.setDefaultResource(resource)
        overrides.setStreamUrl(mainView.getStreamUrl())
        overrides.setDuration(duration)
        overrides.setCustom(metadata)
        integration?.updateContentMetadata(overrides)
    }

    /**
     * Local broadcast to the EaseLive listener: codecs containing "hvc" or "hev" report "4K", and
     * everything else, including a null quality, reports "HD".
     */
    fun sendVideoQualityBroadcast(quality: VideoQuality?) {
        val codec = quality?.codec ?: ""
        val resolution = if (!codec.contains("hvc") && !codec.contains("hev")) "HD" else "4K"
        val jsonObject = JSONObject()
        jsonObject.put("event", "player.attributes")
        val attributes = JSONObject()
        attributes.put("resolution", resolution)
        jsonObject.put("metadata", attributes)
        val intent = Intent("easelive.app.message")
        intent.putExtra("jsonString", jsonObject.toString())
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent)
    }

    /**
     * Detaches the picture-in-picture listeners stored by addPlayerView; nothing happens for a
     * null view.
     */
    override fun removePlayerView(view: PlayerView?) {
        val enterListener = enterPipListener
        if (enterListener != null && view != null) {
            view.off(enterListener)
        }
        if (this::exitPipListener.isInitialized && view != null) {
            view.off(exitPipListener)
        }
    }

    /**
     * Updates the media tracker's playhead. VOD uses the player time truncated to whole seconds
     * (12.7 gives 12.0). Live uses seconds elapsed since the schedule start by wall clock (90500
     * ms gives 90.0). It does nothing without a tracker, or in live mode without a start time.
     */
    fun updateCurrentPlayhead(player: Player) {
        val schedule = mainView.getCurrentSchedule()
        val tracker = analyticsTracker ?: return
        val startMillis = schedule?.startMillis
        val playhead = player.currentTime.toLong()
        val isVod = mainView.isVod()
        try {
            if (isVod) {
                tracker.mediaTracker?.updateCurrentPlayhead(playhead.toDouble())
            } else if (startMillis != null) {
                tracker.mediaTracker?.updateCurrentPlayhead(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - startMillis).toDouble())
            }
        } catch (e: Exception) {
            Log.e("AdobeMediaAnalyticsTracker", "updateCurrentPlayhead: " + e.message)
        }
    }

    /**
     * Sends the concurrency stop, with a null id sent as an empty string, and passes the response
     * to handleStopConcurrencyTracking.
     */
    override fun stopConcurrency(concurrencyId: String?) {
        var observer: ConsumerSingleObserver<ConcurrencyStop>? = null
        val single = playerModel?.sendConcurrencyStop(concurrencyId.orEmpty())
        if (single != null) {
            val scheduled = single.subscribeOn(tokenProvider?.io()).observeOn(tokenProvider?.computation())
            observer = ConsumerSingleObserver<ConcurrencyStop>({ stop ->
                handleStopConcurrencyTracking(stop)
            }, { error ->
                onError(error)
            })
            scheduled.subscribe(observer)
        }
        if (observer != null) {
            disposable.add(observer)
        }
    }

    /**
     * Cancels the previous heartbeat, then sends one right away and every 25000 ms on the timer
     * thread. A null id makes each tick do nothing, and each sent heartbeat adds another observer
     * to the shared composite.
     */
    override fun startConcurrencyTracking(concurrencyId: String?) {
        stopConcurrencyTracking()
        val task = object : TimerTask() {
            override fun run() {
                var observer: ConsumerSingleObserver<ConcurrencyHeartbeat>? = null
                if (concurrencyId != null) {
                    val single = playerModel?.sendConcurrencyHeartbeat(concurrencyId)
                    if (single != null) {
                        val scheduled = single.subscribeOn(tokenProvider?.io()).observeOn(tokenProvider?.computation())
                        val onHeartbeat = HeartbeatResponseHandler(this@BitmovinPlayerPresenter)
                        val onHeartbeatError = HeartbeatErrorHandler(this@BitmovinPlayerPresenter)
                        observer = ConsumerSingleObserver<ConcurrencyHeartbeat>({ onHeartbeat.invoke(it) }, { onHeartbeatError.invoke(it) })
                        scheduled.subscribe(observer)
                    }
                }
                if (observer != null) {
                    disposable.add(observer)
                }
            }
        }
        trackingTimerTask = task
        trackingTimer.scheduleAtFixedRate(task, 0L, TimeUnit.SECONDS.toMillis(25L))
    }

    override fun isTravelRestricted(): Boolean {
        // Reports a restriction, and shows PLAY_TRAVEL_NOT_ALLOWED, whenever the model says the
        // stream is live.
        val restricted = playerModel?.isLiveStream() == true
        if (restricted) {
            val error = ErrorState()
            error.message = "PLAY_TRAVEL_NOT_ALLOWED"
            mainView.showError(error)
        }
        return restricted
    }

    /**
     * releasePlayer runs first and always leaves listeners null, so a new registry bound to this
     * player is created each time and no listener is registered twice.
     */
    override fun setupAnalytics(player: Player, integration: ConvivaAnalyticsIntegration?, assetId: String?) {
        releasePlayer(player)
        val registry = listeners ?: EventRegistry(player).also { listeners = it }
        registry.registerListener(SourceEvent.Loaded::class, SourceLoadedListener<SourceEvent.Loaded>(this, assetId.orEmpty(), player, integration))
        registry.registerListener(PlayerEvent.Ready::class, PlayerReadyListener<PlayerEvent.Ready>(player, this))
        registry.registerListener(PlayerEvent.Play::class, PlayListener<PlayerEvent.Play>(this))
        registry.registerListener(PlayerEvent.Seeked::class, SeekedListener)
        registry.registerListener(PlayerEvent.Seek::class, SeekListener)
        registry.registerListener(PlayerEvent.StallEnded::class, StallEndedListener)
        registry.registerListener(PlayerEvent.Paused::class, PauseListener<PlayerEvent.Paused>(player, this))
        registry.registerListener(PlayerEvent.Destroy::class, DestroyListener<PlayerEvent.Destroy>(this))
        registry.registerListener(PlayerEvent.FullscreenExit::class, FullscreenExitListener(this))
        registry.registerListener(PlayerEvent.PlaybackFinished::class, PlaybackFinishedListener(player, this))
        registry.registerListener(PlayerEvent.TimeChanged::class, TimeChangedListener<PlayerEvent.TimeChanged>(player, this))
        registry.registerListener(PlayerEvent.CastTimeUpdated::class, CastTimeListener<PlayerEvent.CastTimeUpdated>(player, this))
        registry.registerListener(SourceEvent.MetadataParsed::class, PlayerMetadataParsedListener(this))
        registry.registerListener(PlayerEvent.Metadata::class, PlayerMetadataListener(this))
        registry.registerListener(PlayerEvent.AdBreakStarted::class, AdBreakStartedListener<PlayerEvent.AdBreakStarted>(this))
        registry.registerListener(PlayerEvent.AdBreakFinished::class, AdBreakFinishedListener<PlayerEvent.AdBreakFinished>(player, this))
        registry.registerListener(PlayerEvent.AdError::class, AdErrorListener<PlayerEvent.AdError>(this))
        registry.registerListener(PlayerEvent.AdFinished::class, AdFinishedListener<PlayerEvent.AdFinished>(this))
        registry.registerListener(PlayerEvent.AdStarted::class, AdStartedListener<PlayerEvent.AdStarted>(this))
        registry.registerListener(PlayerEvent.CastStart::class, CastStartListener<PlayerEvent.CastStart>(this))
        registry.registerListener(PlayerEvent.CastStarted::class, CastStartedListener(this))
        registry.registerListener(PlayerEvent.CastStopped::class, CastStoppedListener<PlayerEvent.CastStopped>(player, this))
        registry.registerListener(PlayerEvent.VideoPlaybackQualityChanged::class,
            VideoQualityChangedListener<PlayerEvent.VideoPlaybackQualityChanged>(this, assetId.orEmpty(), player, integration))
        registry.registerListener(SourceEvent.Error::class, SourceErrorListener<SourceEvent.Error>(this))
        registry.registerListener(PlayerEvent.Error::class, PlayerErrorListener<PlayerEvent.Error>(this))
    }

    override fun resume() {
        mainView.resumePlayback()
        mainView.exitFullscreen()
    }

    /**
     * Fetches the entitlement again with no subtype, and hands the result and the given positions
     * to the seek handler; failures go to the entitlement error handler.
     */
    override fun refreshEntitlement(id: String?, startPosition: Long, endPosition: Long, type: String?) {
        var observer: ConsumerSingleObserver<NESNStreamModel>? = null
        val single = playerModel?.fetchEntitlement(id.orEmpty(), type.orEmpty(), null)
        if (single != null) {
            val scheduled = single.subscribeOn(tokenProvider?.io()).observeOn(tokenProvider?.computation())
            val onSuccess = EntitlementSeekHandler(this, startPosition, endPosition)
            val onFailure = EntitlementErrorHandler(this)
            observer = ConsumerSingleObserver<NESNStreamModel>({ onSuccess.invoke(it) }, { onFailure.invoke(it) })
            scheduled.subscribe(observer)
        }
        if (observer != null) {
            disposable.add(observer)
        }
    }

    override fun onPlayClick(isWatchlisted: Boolean, info: BrightcoveVideoInfo?, videoId: String?) {
    }

    override fun stopConcurrencyTracking() {
        trackingTimerTask?.cancel()
        trackingTimerTask = null
    }

    /**
     * Each call creates new listeners and replaces the stored ones, so removePlayerView can only
     * detach the latest pair.
     */
    override fun addPlayerView(view: PlayerView?) {
        val enterListener = PipEnterListener(this)
        enterPipListener = enterListener
        exitPipListener = PipExitListener(this)
        if (view != null) {
            view.on(PlayerEvent.PictureInPictureEnter::class.java, enterListener)
        }
        if (view != null) {
            view.on(PlayerEvent.PictureInPictureExit::class.java, exitPipListener)
        }
    }

    /**
     * Access means either a stream model or a VOD response has arrived.
     */
    override fun hasAccess(): Boolean = streamModel != null || vodResponse != null

    /**
     * Seeking and pausing are allowed for live streams with sources or a loaded VOD.
     */
    override fun canSeek(): Boolean = isLive() || vodResponse != null

    override fun canPause(): Boolean = canSeek()

    /**
     * Null or empty source lists both count as having no sources.
     */
    override fun hasStreamSources(): Boolean {
        val sources = streamModel?.sources
        return sources != null && sources.isNotEmpty()
    }

    private fun onError(error: Throwable) {
        Log.d("BitmovinPlayerPresenter", "onError: " + error.message)
        val errorState = ErrorState()
        // Falls back to the throwable's toString when it has no message.
        errorState.message = error.message ?: error.toString()
        mainView.showError(errorState)
    }

    private fun onErrorEvent(event: ErrorEvent) {
        Log.e("BitmovinPlayerPresenter", "An Error occurred (" + event.code + "): " + event.message)
    }

    private fun handleStopConcurrencyTracking(stop: ConcurrencyStop) {
    }

    private fun logoutUser() {
    }

    companion object {
        /**
         * Shared by every instance; it formats milliseconds as "MM/dd/yyyy-HH:mm:ss" in the zone
         * from DateUtil.getEasternTimeZone for asset names and Conviva ids.
         */
        val scheduleDateFormat = SimpleDateFormat("MM/dd/yyyy-HH:mm:ss", Locale.US).apply {
            timeZone = DateUtil.getEasternTimeZone()
        }
    }
}
