/*
 * Hosts Bitmovin playback for live, original-show and on-demand programs, all driven by the
 * ProgramQueue parcelled into the launching intent. onCreate and onNewIntent call prepareStream,
 * which starts entitlement or VOD lookups on the injected presenter; the PlayerUiContract
 * overrides (showPlayer, setupPlayer, playStream and others) then build the layout, create or
 * reuse the single Player, and load sources through loadSource. showPlayer chooses the layout: a
 * live layout with a MediaController when the live queue has a live program, otherwise a custom
 * web-driven layout. setupPlayer(handler) attaches player event listeners, an EaseLiveBridge
 * overlay and the matching BasePlayerController, and releasePlayerResources undoes all three, so
 * the two must stay paired. Picture-in-picture, cast state, Conviva, Adobe and Braze reporting,
 * and the error dialogs all read the same mutable fields (programQueue, tvSchedule, player,
 * layoutHolder), so the order in which those fields are assigned matters.
 */
package com.brideria.nesnplayer.ui.main.media

import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.drawable.Icon
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.Rational
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bitmovin.analytics.api.AnalyticsConfig
import com.bitmovin.analytics.api.SourceMetadata
import com.bitmovin.analytics.conviva.ConvivaAnalyticsIntegration
import com.bitmovin.analytics.conviva.ConvivaConfig
import com.bitmovin.player.PlayerView
import com.bitmovin.player.api.PlaybackConfig
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.advertising.AdItem
import com.bitmovin.player.api.advertising.AdSource
import com.bitmovin.player.api.advertising.AdSourceType
import com.bitmovin.player.api.advertising.AdvertisingConfig
import com.bitmovin.player.api.analytics.AnalyticsApi
import com.bitmovin.player.api.analytics.AnalyticsPlayerConfig
import com.bitmovin.player.api.analytics.AnalyticsSourceConfig
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.media.AdaptationConfig
import com.bitmovin.player.api.source.Source
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.source.SourceType
import com.bitmovin.player.api.ui.PlayerViewConfig
import com.bitmovin.player.ui.CustomMessageHandler
import com.bitmovin.player.ui.DefaultPictureInPictureHandler
import com.conviva.sdk.ConvivaAnalytics
import com.conviva.sdk.ConvivaSdkConstants
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideoInfo
import com.brideria.nesnplayer.services.api.nesn.model.TvSchedule
import com.brideria.nesnplayer.ui.main.MainActivity
import com.brideria.nesnplayer.ui.main.account.profile.favorite.models.Team
import com.brideria.nesnplayer.utilities.favourites.FavoritesHelper
import com.brideria.nesnplayer.ui.main.dtc.ThirdCardTransitionActivity
import dagger.android.AndroidInjection
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.Locale
import javax.inject.Inject
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import adobe.AdobeMediaInfo
import analytics.AnalyticsTracker
import app.live.auth.LiveAuthInterimItem
import analytics2.BrazeTracker
import app.ui.dialog2.AlertDialogHelper
import bridge.EaseLiveBridge
import app.player.PlaybackState
import errors.ErrorState
import app.player2.DirectPlayerController
import app.player2.BasePlayerController
import app.player2.ViewPlayerController
import app.playback.ArchivedVideoInfo
import app.playback.StreamType
import app.media.player.PlaybackMode
import app.media.player.PlaybackStallDetector
import app.media.player.PlayerUiContract
import app.media.player.CustomUiLayout
import app.media.player.PlayerViewHolder
import playerui.PlayerViewHolderLive
import app.media.player.ResolvedSource
import playback.PlaybackMetadataSource
import app.settings.AppPreferences
import app.media.program.LiveProgram
import app.media.program.LiveProgramQueue
import app.media.program.ProgramQueue
import app.media.program.ProgramType
import app.media.program.VodProgram
import app.media.program.VodProgramQueue
import config.RemoteConfigHolder
import crash.CrashReporter
import app.schedule.TvScheduleService
import util.putObjectExtra

/**
 * Bitmovin video player Activity
 */
class BitmovinPlayerActivity : AppCompatActivity(), PlayerUiContract, MediaController.PlayerUiCallbacks {

    /**
     * Its config is set to adobeMediaInfo in setupPlayer(); onDestroy clears config, mediaTracker,
     * extras and params on the tracker.
     */
    @Inject
    @JvmField
    var adobeTracker: AnalyticsTracker? = null

    /**
     * Every call goes through a safe call because onDestroy sets this to null; after that,
     * presenter calls from late callbacks do nothing.
     */
    @Inject
    @JvmField
    var mediaPresenter: BitmovinPlayerContract? = null

    @Inject
    @JvmField
    var brazeTracker: BrazeTracker? = null

    /**
     * The cast context is updated in onCreate and onNewIntent, and listeners are added in onResume
     * and removed in onPause. isConnected() decides whether leaving the screen pauses the player
     * or ends concurrency.
     */
    @Inject
    lateinit var castSessionManager: CastSessionManager

    /**
     * Passed to LiveProgramQueue.update in awaitSeek so the live queue can pick up newer schedule
     * entries.
     */
    @Inject
    lateinit var tvScheduleProvider: TvScheduleService

    /**
     * Only its presenter's playback metadata is used here, to fill the ad tag placeholders in
     * buildAdvertisingConfig.
     */
    @Inject
    lateinit var vastBuilder: PlaybackMetadataSource

    /**
     * Supplies the 4K preference checked in loadSource and the travel-rights strings read in
     * showError.
     */
    @Inject
    lateinit var preferencesProvider: AppPreferences

    /**
     * Upper-cased tag match set by applyVideoInfo; when neither null nor empty, setPlaybackMode
     * sends it and maps it to a sport name.
     */
    var leagueName: String? = null
    var teamName: String? = null

    /**
     * Mirrors the system picture-in-picture state; written by setPipActive and
     * onPictureInPictureModeChanged, and read by onControlsReset and onPause.
     */
    private var inPictureInPicture: Boolean = false
    /**
     * The last source handed to loadSource; playStream replays it for anything that is not live,
     * and onDestroy clears it.
     */
    private var currentSource: ResolvedSource? = null
    var convivaIntegration: ConvivaAnalyticsIntegration? = null
    /**
     * Only the live layout gets a controller, so with CustomUiLayout this is null and every call
     * on it is skipped.
     */
    private var mediaPlayerController: MediaController? = null
    var player: Player? = null
    /**
     * Set in onPause and consumed by onResume, which refreshes the live schedule only when
     * returning from a pause.
     */
    private var wasPaused: Boolean = false
    /**
     * True between onStop and the next onRestart or onResume; onCastStopped closes the task only
     * while it is set.
     */
    private var wasStopped: Boolean = false
    /**
     * Makes sure the overlay receives the ready broadcast at most once per stream; onNewIntent
     * resets it and isStreamReady reports it.
     */
    private var readyNotified: Boolean = false
    /**
     * Created lazily in setupPlayer(handler) and reused for later programs; releasePlayerResources
     * destroys it and clears the field.
     */
    private var easeliveSession: EaseLiveBridge? = null
    /**
     * Receives time and state updates from the player listeners below; it is a
     * DirectPlayerController for the live layout and a ViewPlayerController otherwise.
     */
    private var playerPlaybackListener: BasePlayerController? = null
    /**
     * The coroutine that runs loadSource from playStream; it is cancelled before each relaunch and
     * in onNewIntent and onDestroy.
     */
    private var readyWaiter: Job? = null
    /**
     * Exists only when preroll ads are enabled in remote config; its stall callback triggers the
     * delayed overlay ready notification.
     */
    private var stallDetector: PlaybackStallDetector? = null

    /**
     * Assigned in restartPlayback from the "programQueue" intent extra. Its type drives
     * getProgramType, isLive and isOnDemandContent, and it also holds the playback token.
     */
    private var programQueue: ProgramQueue? = null
    /**
     * Duration taken from the video info; sent as a string to the VOD analytics config and passed
     * back to MainActivity in finish.
     */
    private var vodLength: Long = 0
    /**
     * Seek target converted through millisecToSec from millisecond positions; loadSource hands it
     * to MediaController.onSourceLoaded.
     */
    private var seekOffset: Double = 0.0
    /**
     * Archive info from the video; when non-null, loadSource rewrites the title separators and
     * prepareStream requests an entitlement for that time range instead of a plain VOD lookup.
     */
    private var streamInfo: ArchivedVideoInfo? = null
    var layoutHolder: PlayerViewHolder? = null
    var tvSchedule: TvSchedule? = null

    /**
     * A single instance for the activity's lifetime, assigned to the Adobe tracker's config
     * whenever setupPlayer() finds a source.
     */
    private val adobeMediaInfo = AdobeMediaInfo()
    /**
     * Account id from the video info; used for VOD lookups and also returned by getSeriesTitle.
     */
    private var platformId: String = ""
    private var referenceId: String = ""
    var videoTitle: String = ""
    private var imageUrl = ""
    /**
     * Set to "didPlay" by restartPlayback and returned to the caller in both the finish and
     * back-press intents.
     */
    private var playbackEventType = ""
    /**
     * URL of the last source prepared in setupPlayer(); getStreamUrl returns it and finish passes
     * it to MainActivity.
     */
    var daiUrl: String = ""
    /**
     * On API 31+ it becomes the auto-enter flag in every PiP params build; below 31,
     * onUserLeaveHint enters PiP manually only when it is true.
     */
    private var pipEnabled: Boolean = true
    /**
     * Root name passed to every EaseLiveBridge created in setupPlayer(handler).
     */
    private val nesnRoot = "nesn"

    /**
     * Kept lazy so the release paths can check isInitialized() and skip unregistering a receiver
     * that was never built. The same instance is registered with LocalBroadcastManager for overlay
     * events and with the activity for PiP controls.
     */
    private val receiver: Lazy<EaseLiveReceiver> = lazy { EaseLiveReceiver(this) }

    private val errorListener: (PlayerEvent.Error) -> Unit = { }

    /**
     * Converts each player time update into (absolute time, position, duration) for
     * playerPlaybackListener. The live layout reports position and duration in seconds, while
     * every other layout reports them in milliseconds.
     */
    private val timeChangedListener: (PlayerEvent.TimeChanged) -> Unit = {
        if (layoutHolder is PlayerViewHolderLive) {
            // live layout: positions in seconds, absolute time derived from the program start
            val currentPlayer = player
            // Duration comes from player.duration when it is finite and positive, otherwise from
            // the negated maxTimeShift. For example, a 3600.0 s duration gives 3600, and an
            // infinite duration with maxTimeShift -7200.0 gives 7200; if neither applies the
            // duration is 0.
            val maxDurationSec: Long
            val currentPositionSec: Long
            if (currentPlayer != null) {
                maxDurationSec = if (currentPlayer.duration.isFinite() && currentPlayer.duration > 0.0) {
                    currentPlayer.duration.toLong()
                } else if (currentPlayer.maxTimeShift < 0.0) {
                    (currentPlayer.maxTimeShift * -1).toLong()
                } else {
                    0L
                }
                // With no known duration the position is forced to 0, so the time bar is not moved
                // on streams whose length is unknown.
                currentPositionSec = if (maxDurationSec > 0L) currentPlayer.currentTime.toLong() else 0L
            } else {
                maxDurationSec = 0L
                currentPositionSec = 0L
            }

            val now = System.currentTimeMillis()
            val liveQueue = programQueue as? LiveProgramQueue
            // The base is the start time of the last program in the live queue, or 0 when the
            // queue is not live.
            val programStart = if (liveQueue != null) {
                val startTime = liveQueue.getLastStartTime()
                // The queue start is the base; the playback position is added below.
                startTime
            } else {
                0L
            }
            // Start plus the playhead in milliseconds; for example, a queue start of 5,000,000 and
            // currentTime 12.5 s give 5,012,500.
            val absoluteStart = this.player?.let { programStart + (it.currentTime * 1000).toLong() }!!
            var absoluteTime = now - (now - absoluteStart)

            val offsetPlayer = this.player
            if (offsetPlayer != null) {
                // A positive player offset takes precedence: offset 1000.0 s and currentTime 2.0 s
                // give (2.0 + 1000.0) × 1000 = 1,002,000 ms.
                val offset = offsetPlayer.playbackTimeOffsetToAbsoluteTime
                if (offset > 0.0) {
                    absoluteTime = this.player?.let { (it.currentTime + offset) * 1000 }!!.toLong()
                }
            }

            // Only positive absolute times are forwarded, so a missing or unstarted player never
            // pushes a zero time to the controller.
            if (absoluteTime > 0L) {
                playerPlaybackListener?.updateTime(absoluteTime, currentPositionSec, maxDurationSec)
            }
        } else {
            // Non-live layouts work in milliseconds; for example, a 95.5 s duration gives 95,500
            // and currentTime 10.25 gives 10,250.
            val currentPlayer = player
            val maxDurationMs: Long
            val currentPositionMs: Long
            val absoluteTime: Long
            if (currentPlayer != null) {
                maxDurationMs = if (currentPlayer.duration.isFinite() && currentPlayer.duration > 0.0) {
                    (currentPlayer.duration * 1000).toLong()
                } else if (currentPlayer.maxTimeShift < 0.0) {
                    (currentPlayer.maxTimeShift * -1000).toLong()
                } else {
                    0L
                }
                currentPositionMs = if (maxDurationMs > 0L) (currentPlayer.currentTime * 1000).toLong() else 0L
                val offset = currentPlayer.playbackTimeOffsetToAbsoluteTime
                // Here the absolute time is always offset plus playhead; with a zero offset at
                // position 0 it is 0, and the update is dropped below.
                absoluteTime = ((currentPlayer.currentTime + offset) * 1000).toLong()
            } else {
                absoluteTime = 0L
                currentPositionMs = 0L
                maxDurationMs = 0L
            }

            if (absoluteTime > 0L) {
                playerPlaybackListener?.updateTime(absoluteTime, currentPositionMs, maxDurationMs)
            }
        }
    }

    /**
     * The five state listeners translate player events into PlaybackState values; a stall ending
     * is reported as PLAYING again, not as a separate state.
     */
    private val playingListener: (PlayerEvent.Playing) -> Unit = { playerPlaybackListener?.sendState(PlaybackState.PLAYING) }

    private val pausedListener: (PlayerEvent.Paused) -> Unit = { playerPlaybackListener?.sendState(PlaybackState.PAUSED) }

    private val playbackFinishedListener: (PlayerEvent.PlaybackFinished) -> Unit = { playerPlaybackListener?.sendState(PlaybackState.STOPPED) }

    private val stallStartedListener: (PlayerEvent.StallStarted) -> Unit = { playerPlaybackListener?.sendState(PlaybackState.BUFFERING) }

    private val stallEndedListener: (PlayerEvent.StallEnded) -> Unit = { playerPlaybackListener?.sendState(PlaybackState.PLAYING) }

    /**
     * Keys are lower case because prepareStream lowercases schedule names before looking them up;
     * missing keys fall back to the default stream name there. NONE laziness assumes access only
     * from one thread.
     */
    private val streamTypeMap: Lazy<Map<String, String>> = lazy(LazyThreadSafetyMode.NONE) {
        mapOf(
            "lbp" to StreamType.LBP.streamType,
            "4k" to StreamType.Uhd.streamType,
            "4k_2" to StreamType.Uhd2.streamType,
            "4k_3" to StreamType.Uhd3.streamType,
            "4k_4" to StreamType.Uhd4.streamType,
            "4k_5" to StreamType.Uhd5.streamType,
            "4k_6" to StreamType.Uhd6.streamType,
            "other1" to StreamType.Other1.streamType,
            "other2" to StreamType.Other2.streamType,
            "other3" to StreamType.Other3.streamType,
            "other4" to StreamType.Other4.streamType,
            "other5" to StreamType.Other5.streamType,
            "other6" to StreamType.Other6.streamType,
            "other7" to StreamType.Other7.streamType,
            "other8" to StreamType.Other8.streamType,
            "other9" to StreamType.Other9.streamType,
            "other10" to StreamType.Other10.streamType,
            "other11" to StreamType.Other11.streamType,
            "other12" to StreamType.Other12.streamType,
            "other13" to StreamType.Other13.streamType,
            "other14" to StreamType.Other14.streamType,
            "other15" to StreamType.Other15.streamType,
            "other16" to StreamType.Other16.streamType,
            "other17" to StreamType.Other17.streamType,
            "other18" to StreamType.Other18.streamType,
            "other19" to StreamType.Other19.streamType,
            "other20" to StreamType.Other20.streamType
        )
    }

    /**
     * Live playback loads the freshly resolved model it is given, while other content ignores that
     * argument and replays currentSource. A null source ends in a source-error dialog and records
     * the status and error text as an exception.
     */
    override fun playStream(streamModel: ResolvedSource?, status: Int, error: String?, retryCount: Int) {
        val isLive: Boolean
        val source: ResolvedSource?
        if (isLive()) {
            isLive = true
            source = streamModel
        } else {
            source = currentSource
            isLive = false
        }

        if (source != null) {
            // Cancels a pending load so only the most recent request reaches loadSource.
            readyWaiter?.cancel()
            readyWaiter = lifecycleScope.launch(Dispatchers.Main.immediate) {
                // The live flag is passed as loadSource's isAdEnabled, so only live reloads
                // rebuild the ad config and call play explicitly.
                loadSource(source, isLive, false)
            }
        } else {
            // This message text is the key showError matches for the source-error dialog, so the
            // two strings must stay identical.
            val state = ErrorState()
            state.message = "com.brideria.nesnplayer.services.api.nesn.model.Source Error"
            showError(state)
            CrashReporter.instance.record(Exception("$status -- $error"))
        }
    }

    /**
     * For the live layout this returns the time bar position plus the queue start; otherwise it
     * uses the player's offset plus currentTime, converted to milliseconds.
     */
    override fun getLivePosition(): Long? {
        val liveHolder = layoutHolder as? PlayerViewHolderLive
        val liveBinding = liveHolder?.binding
        if (liveBinding != null) {
            val liveQueue = programQueue as? LiveProgramQueue
            if (liveQueue != null) {
                // Seek bar position plus queue start; for example, a bar at 60,000 with a queue
                // start of 5,000,000 gives 5,060,000.
                return liveBinding.controls.seekBar.position + liveQueue.getLastStartTime()
            }
        }
        return player?.let {
            ((it.playbackTimeOffsetToAbsoluteTime + it.currentTime) * 1000).toLong()
        }
    }

    /**
     * Decorates the SourceConfig with title, poster and a string metadata map (live flag, HD and
     * HDR URLs), wraps it with analytics metadata, and loads it into the existing player. It
     * requires showPlayer to have created the player, otherwise the player calls are skipped.
     * restart=true keeps the current poster.
     */
    fun loadSource(streamModel: ResolvedSource, isAdEnabled: Boolean?, restart: Boolean) {
        val source = streamModel.sourceConfig
        Log.d("BitmovinPlayerActivity", "loadSource: ${source.url}")
        currentSource = streamModel

        val data = mediaPresenter?.getPlaybackMetadata()
        val custom = HashMap<String, String>()

        // When ads are requested the advertising config is rebuilt, but buildAdvertisingConfig
        // still returns an empty config unless remote config enables preroll ads.
        if (isAdEnabled == true) {
            player?.config?.advertisingConfig = buildAdvertisingConfig(true)
        }

        val live = isLive()
        if (live) {
            // Live titles and posters come from the current schedule; on-demand content uses
            // videoTitle and imageUrl instead.
            source.title = tvSchedule?.displayTitle
            tvSchedule?.heroImage?.let { source.setPosterImage(it, false) }
        } else {
            // Archived content shows separators differently, for example "Game|Highlights" becomes
            // "Game - Highlights".
            source.title = if (streamInfo == null) videoTitle else videoTitle.replace("|", " - ")
            if (!restart) source.setPosterImage(imageUrl, false)
        }

        // The source metadata map holds strings only, so flags are stored as "true" and "false".
        custom["isLIVE"] = if (live) "true" else "false"

        var hasHDR = false
        if (live) {
            var hdStream = ""
            val hdrStream: String
            // A cast source yields only an HD URL. A 4K schedule uses the first source as HDR and
            // the second as HD, and getOrNull hands null to buildStreamUrl when the list is
            // shorter. Any other case yields no extra URLs.
            val hdUrl = streamModel.castSource
            if (hdUrl != null) {
                hdStream = mediaPresenter?.buildStreamUrl(hdUrl, streamModel.isCastVod, data) ?: ""
                hdrStream = ""
            } else if (tvSchedule?.is4K == true) {
                val items = streamModel.sources
                val withToken = streamModel.isVod
                hdrStream = mediaPresenter?.buildStreamUrl(items.getOrNull(0), withToken, data) ?: ""
                hdStream = mediaPresenter?.buildStreamUrl(items.getOrNull(1), withToken, data) ?: ""
            } else {
                hdrStream = ""
            }

            // hasHDR becomes true when either extra URL was built, so a cast source with only an
            // HD URL also sets it.
            if (hdStream.isNotEmpty()) {
                custom["HD"] = hdStream
                hasHDR = true
            }
            if (hdrStream.isNotEmpty()) {
                custom["HDR"] = hdrStream
                hasHDR = true
            }
        }

        custom["hasHDR"] = if (!hasHDR) "false" else "true"
        source.metadata = custom

        // Falls back to empty SourceMetadata when the presenter is gone, so the Source is still
        // created.
        val sourceMetadata = mediaPresenter?.buildSourceMetadata(currentProgramTypeName(), data) ?: SourceMetadata()

        val defaultSource: Source = Source(source, AnalyticsSourceConfig.Enabled(sourceMetadata))

        // The presenter is given the player before the new source loads.
        player?.let {
            mediaPresenter?.initPlayer(it)
        }

        // The quality badge needs all three conditions: the 4K preference, one of the two listed
        // channel titles, and a schedule marked 4K.
        val show4kLadder = preferencesProvider.is4kEnabled &&
                (videoTitle == "NESN360" || videoTitle == "NESN") &&
                tvSchedule?.is4K == true

        mediaPlayerController?.let {
            if (show4kLadder) {
                it.ui.qualityBadge.visibility = View.VISIBLE
            } else {
                it.ui.qualityBadge.visibility = View.GONE
            }
        }

        player?.load(defaultSource)

        // The controller receives the new source together with the pending seek offset in seconds.
        mediaPlayerController?.onSourceLoaded(streamModel, seekOffset)

        // Explicit play only when ads were requested; otherwise playback depends on the player
        // config's autoplay.
        if (isAdEnabled == true) {
            player?.play()
        }
    }

    /**
     * Stores the ad flag as isTvs and converts the requested position for the next load. It then
     * releases presenter resources and calls showSourceError with a retry count of 0.
     */
    override fun onReloadRequested(seekOffsetParam: Long, isAdEnabled: Boolean) {
        mediaPresenter?.isTvs = (isAdEnabled)

        Log.d("PlayerUiControls in activity", "reloadStream: $isAdEnabled -- $seekOffsetParam")

        seekOffset = com.google.android.gms.cast.internal.CastUtils.millisecToSec(seekOffsetParam)

        mediaPresenter?.releaseResources()
        mediaPresenter?.showSourceError(retryCount = 0)
    }

    /**
     * Builds the Braze parameter map for the start and completion events; every other mode is
     * ignored. On-demand items are identified by "v" plus the reference id, and live items by the
     * current stream URL.
     */
    override fun setPlaybackMode(eventType: PlaybackMode) {
        val params = HashMap<String, Any>()

        params["video_id"] = if (isOnDemandContent()) {
            "v$referenceId"
        } else {
            mediaPresenter?.getCurrentStream()?.sourceConfig?.url ?: ""
        }

        params["content_type"] = getProgramType()?.typeName ?: ""

        if (!leagueName.isNullOrEmpty()) {
            params["league_name"] = leagueName.toString()

            val sportMap = mapOf(
                "EPL" to "soccer",
                "MLB" to "baseball",
                "NBA" to "basketball",
                "NFL" to "football",
                "NHL" to "ice_hockey"
            )
            // Only the five listed leagues map to a sport; any other league name sends an empty
            // sport_name.
            params["sport_name"] = sportMap[leagueName.toString()] ?: ""
        }

        if (!teamName.isNullOrEmpty()) params["team_name"] = teamName.toString()

        when (eventType) {
            PlaybackMode.PLAY -> brazeTracker?.logCustomEventWithMap("started_video_playback", params)

            PlaybackMode.COMPLETED -> brazeTracker?.logCustomEventWithMap("completed_video_playback", params)

            else -> {}
        }
    }

    /**
     * When PiP is allowed, it installs a default PiP handler, refreshes the PiP params with
     * auto-enter on and registers the view with the presenter; otherwise it undoes all three.
     */
    fun updatePictureInPicture() {
        if (isPictureInPictureAllowed()) {
            val handler = DefaultPictureInPictureHandler(this, player)
            getPlayerView()?.setPictureInPictureHandler(handler)

            pipEnabled = true
            buildPictureInPictureParams(false)

            mediaPresenter?.addPlayerView(getPlayerView())
        } else {
            pipEnabled = false

            getPlayerView()?.setPictureInPictureHandler(null)
            mediaPresenter?.removePlayerView(getPlayerView())
        }
    }

    /**
     * Ends the concurrency session that belongs to the current queue's playback token.
     */
    fun onPlaybackCompleted() {
        mediaPresenter?.endConcurrencySession(playbackToken)
    }

    /**
     * Always releases the previous listeners, overlay and receiver first, so repeated calls never
     * register anything twice. The new wiring needs a layout, a player and a non-empty game id on
     * the schedule; without them nothing is reattached and readyNotified stays false.
     */
    fun setupPlayer(handler: CustomMessageHandler?) {
        releasePlayerResources()

        val player = this.player
        val programId = tvSchedule?.sportradarGameId
        val holder = layoutHolder

        if (holder != null && player != null && !programId.isNullOrEmpty()) {
            player.on(PlayerEvent.Error::class, errorListener)
            player.on(PlayerEvent.TimeChanged::class, timeChangedListener)
            player.on(PlayerEvent.Playing::class, playingListener)
            player.on(PlayerEvent.Paused::class, pausedListener)
            player.on(PlayerEvent.PlaybackFinished::class, playbackFinishedListener)
            player.on(PlayerEvent.StallStarted::class, stallStartedListener)
            player.on(PlayerEvent.StallEnded::class, stallEndedListener)

            tv.easelive.easelivesdk.util.Logger.level = 6

            // The live layout drives a DirectPlayerController through the MediaController. Other
            // layouts use a ViewPlayerController bound to the player view and the JS handler,
            // which therefore must be non-null here; only that filter also listens for
            // "easelive.view.created".
            if (holder is PlayerViewHolderLive) {
                LocalBroadcastManager.getInstance(this).registerReceiver(receiver.value, IntentFilter().apply {
                    addAction("easelive.ready")
                    addAction("easelive.error")
                    addAction("easelive.bridge.app.status")
                    addAction("easelive.bridge.message")
                    addAction("easelive.bridge.message")
                })

                playerPlaybackListener = DirectPlayerController(this, player, mediaPlayerController)
            } else {
                LocalBroadcastManager.getInstance(this).registerReceiver(receiver.value, IntentFilter().apply {
                    addAction("easelive.ready")
                    addAction("easelive.error")
                    addAction("easelive.bridge.app.status")
                    addAction("easelive.bridge.message")
                    addAction("easelive.bridge.message")
                    addAction("easelive.view.created")
                })

                playerPlaybackListener = ViewPlayerController(this, getPlayerView(), handler!!)
            }

            // An existing bridge just switches program. Otherwise a full-size FrameLayout
            // container is created once, stored on the holder and attached before the new bridge
            // is created with the current controller.
            val session = easeliveSession
            if (session != null) {
                session.loadProgram(programId)
            } else {
                var container = holder.container
                if (container == null) {
                    container = FrameLayout(holder.context)
                    holder.container = container
                    container.layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    holder.attachTo(container)
                }

                val bridge = EaseLiveBridge(this, container, nesnRoot, programId, playerPlaybackListener!!)
                easeliveSession = bridge
                bridge.create()
            }

            // readyNotified ensures the overlay gets "onReady" only once per stream, whichever
            // path fires first; onNewIntent resets it for the next stream.
            if (RemoteConfigHolder.remoteApi?.brightCove?.vodPrerollAd == true) {
                // with ads enabled the overlay is only told that the player is ready once the detector fires
                val watchdog = PlaybackStallDetector(player)
                stallDetector = watchdog

                // The identity check clears the field only if this detector is still current, so a
                // detector from a newer setup is not dropped by an older callback.
                watchdog.onStallCallback = {
                    if (stallDetector === watchdog) {
                        stallDetector = null
                    }
                    if (!readyNotified) {
                        readyNotified = true
                        easeliveSession?.load()
                        playerPlaybackListener?.let {
                            tv.easelive.easelivesdk.util.Logger.d(it.tag, "onReady")
                            tv.easelive.easelivesdk.util.BroadcastHelper.send(it.context, Intent("easelive.player.ready"))
                        }
                    }
                }
            } else if (!readyNotified) {
                // Without preroll ads the overlay is loaded and told the player is ready right
                // away.
                readyNotified = true
                easeliveSession?.load()
                playerPlaybackListener?.let {
                    tv.easelive.easelivesdk.util.Logger.d(it.tag, "onReady")
                    val intent = Intent("easelive.player.ready")
                    tv.easelive.easelivesdk.util.BroadcastHelper.send(it.context, intent)
                }
            }
        }
    }

    /**
     * Copies the video's title, ids, poster, duration and archive info into fields, and derives
     * the league and team names used by setPlaybackMode. A team matches when one of the video's
     * tags equals a team name lower-cased with the US locale.
     */
    fun applyVideoInfo(videoInfo: BrightcoveVideoInfo) {
        videoTitle = videoInfo.name
        referenceId = videoInfo.getVideoId()
        imageUrl = videoInfo.getPoster()
        platformId = videoInfo.getAccountId()
        vodLength = videoInfo.getDuration()
        streamInfo = videoInfo.getArchiveInfo()
        // Null when no tag matches a league; the result is upper-cased so it lines up with the
        // sport map keys in setPlaybackMode.
        leagueName = FavoritesHelper.getMatchingTagNames(videoInfo.getTags())?.uppercase(Locale.US)

        val tags = videoInfo.getTags()
        val teamTags = FavoritesHelper.getLeagueList().orEmpty().flatMap { league ->
            league.teams.map { team -> team.name?.lowercase(Locale.US) }
        }
        // Tags are compared as they are, so a tag "team a" matches a team named "Team A" but a tag
        // "Team A" does not.
        val matchedTag = tags.intersect(teamTags.toSet()).firstOrNull()

        var team: Team? = null
        if (matchedTag != null) {
            // All leagues are scanned without stopping, so if several leagues contain the same
            // team name the last league's team wins.
            for (league in FavoritesHelper.getLeagueList().orEmpty()) {
                val found = league.teams.firstOrNull { it.name?.lowercase(Locale.US) == matchedTag }
                if (found != null) {
                    team = found
                }
            }
        }
        teamName = team?.name
    }

    override fun getProgramQueue(): ProgramQueue? = programQueue

    /**
     * Starts the lookup for the next stream, reached from onCreate (ads on), onNewIntent (ad
     * config untouched) and the program and queue transitions. Live and original shows pass the
     * travel check, start token refresh and concurrency tracking, then fetch a live entitlement or
     * an archive entitlement; anything else falls back to a VOD lookup by account and reference
     * id.
     */
    fun prepareStream(isAdEnabled: Boolean?) {
        // A null flag keeps the ad config already on the player instead of rebuilding it.
        isAdEnabled?.let { enabled ->
            player?.config?.advertisingConfig = buildAdvertisingConfig(enabled)
        }

        updatePictureInPicture()

        mediaPresenter?.releaseResources()

        if (getProgramType() == ProgramType.LIVE || getProgramType() == ProgramType.ORIGINAL_SHOWS) {
            // A travel restriction stops the flow before any token refresh or entitlement request
            // starts.
            if (mediaPresenter?.isTravelRestricted() == true) {
                return
            }

            mediaPresenter?.startTokenRefresh()
            mediaPresenter?.startConcurrencyTracking(playbackToken)

            val info = streamInfo

            if (!isOnDemandContent()) {
                val schedule = tvSchedule
                // The default stream name depends on whether the title is the one listed channel
                // title.
                val defaultStream = if (videoTitle != "NESN+") "nesn_stream" else "plus_stream"

                // Schedule names are lower-cased before lookup: "4K_2" finds the "4k_2" entry,
                // while an unlisted name or a missing schedule gives the default stream.
                val streamName = schedule?.programName?.let { name ->
                    streamTypeMap.value[name.lowercase()] ?: defaultStream
                } ?: defaultStream

                // The second stream name is null whenever the program stream is absent or not in
                // the map.
                val hdrStreamName = schedule?.programStream?.let { name ->
                    streamTypeMap.value[name.lowercase()]
                }

                mediaPresenter?.fetchEntitlement(playbackToken, streamName, hdrStreamName)
            } else if (info != null) {
                val streamSource = if (info.channel == "NESN+") "plus_stream" else "nesn_stream"

                // Archived content requests an entitlement for its recorded start and end times,
                // with the stream chosen by the archive's channel.
                mediaPresenter?.refreshEntitlement(playbackToken, info.startTime, info.endTime, streamSource)
            } else {
                mediaPresenter?.loadVodVideo(platformId, referenceId)
            }
        } else {
            mediaPresenter?.loadVodVideo(platformId, referenceId)
        }
    }

    override fun onControlsTimeout() {}

    /**
     * Unloads the player and finishes every activity in the task; the argument is only written to
     * the log.
     */
    fun closeAffinity(from: String) {
        Log.d("BitmovinPlayerActivity", "$from: finishAffinity")
        player?.unload()
        finishAffinity()
    }

    override fun getStreamUrl(): String = daiUrl

    /**
     * Pushes the live queue's time span to the controller and presenter and places a seek bar
     * marker at each program start. The end is -1 when the queue has no programs or the last
     * schedule has no end.
     */
    fun updateProgramTimes(queue: LiveProgramQueue) {
        val startTime = queue.getLastStartTime()
        val programs = queue.programs
        val endTime = programs.lastOrNull()?.tvSchedule?.endMillis ?: -1L

        mediaPlayerController?.timelineEnd = endTime
        mediaPlayerController?.clockOffset = startTime

        mediaPresenter?.setPlaybackPosition(endTime)

        val queueStart = queue.getLastStartTime()
        val markers = ArrayList<Long>()
        for (item in programs) {
            val program = item as? LiveProgram
            // Markers are relative to the queue start: a program starting at 6,800,000 in a queue
            // starting at 5,000,000 gets 1,800,000, and a missing start time gives 0 − queueStart.
            val marker = program?.let { (it.tvSchedule?.startMillis ?: 0L) - queueStart }
            if (marker != null) {
                markers.add(marker)
            }
        }

        mediaPlayerController?.let { it.ui.seekBar.setBreakPointMarkers(markers) }
    }

    /**
     * Reloads the ProgramQueue from the current intent, using the typed getter on API 34 and the
     * deprecated one below, and returns without changes when the extra is missing. A VOD queue
     * applies its first video's info, and a live queue takes its title and last schedule.
     */
    override fun restartPlayback() {
        val intent = intent
        val queue = if (Build.VERSION.SDK_INT >= 34) {
            intent.getParcelableExtra("programQueue", ProgramQueue::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<ProgramQueue>("programQueue") as? ProgramQueue
        } ?: return

        if (queue is VodProgramQueue) {
            queue.programs.firstOrNull()?.brightcoveVideoInfo?.let { applyVideoInfo(it) }
        } else if (queue is LiveProgramQueue) {
            videoTitle = queue.title
            val last = queue.programs.lastOrNull()
            if (last != null) {
                tvSchedule = last.tvSchedule
            }
        }

        seekOffset = com.google.android.gms.cast.internal.CastUtils.millisecToSec(queue.position)
        playbackEventType = "didPlay"
        seekOffset = com.google.android.gms.cast.internal.CastUtils.millisecToSec(queue.position)
        val offset = seekOffset

        // isTvs is true only when the live queue has a live program and the converted position is
        // above zero.
        mediaPresenter?.isTvs = ((queue as? LiveProgramQueue)?.isLiveAvailable() == true && offset > 0.0)

        // The queue is assigned last, so getProgramType() still reflects the previous queue while
        // this runs.
        programQueue = queue
    }

    /**
     * Maps a time to the title of the live program covering it; any other queue, an index outside
     * the list or a missing schedule gives an empty string.
     */
    override fun formatTime(time: Long): String {
        val liveQueue = programQueue as? LiveProgramQueue
        if (liveQueue != null) {
            val title = liveQueue.programs.getOrNull(liveQueue.findIndexAt(time))?.tvSchedule?.displayTitle
            if (title != null) {
                return title
            }
        }
        return ""
    }

    override fun getSeriesTitle(): String? = platformId

    override fun setLoadingVisible(visible: Boolean) {
        playerPlaybackListener?.setControlsVisible(visible)
    }

    override fun onSeekRequested(position: Long) {
        seekOffset = com.google.android.gms.cast.internal.CastUtils.millisecToSec(position)
    }

    /**
     * Only live queues provide a program start for a time; every other queue type returns null.
     */
    override fun getPlaybackMarker(time: Long): Long? {
        return (programQueue as? LiveProgramQueue)?.getStartTimeAt(time)
    }

    /**
     * A time is inside the live window when the queue's index for it points at an existing
     * program.
     */
    override fun isWithinLiveWindow(time: Long): Boolean {
        val liveQueue = programQueue as? LiveProgramQueue
        return liveQueue?.programs?.getOrNull(liveQueue.findIndexAt(time)) != null
    }

    /**
     * Builds a single IMA preroll whose tag URL comes from the remote template, or from the
     * built-in one, with every {{KEY}} replaced by URL-encoded metadata. It returns an empty
     * AdvertisingConfig when the remote preroll flag is not true or the caller disables ads.
     */
    fun buildAdvertisingConfig(enabled: Boolean): AdvertisingConfig {
        val adsEnabled = RemoteConfigHolder.remoteApi?.brightCove?.vodPrerollAd

        return if (adsEnabled == true && enabled) {
            val metadata = vastBuilder.presenter.getPlaybackMetadata()
            val template = RemoteConfigHolder.remoteApi?.brightcoveV2?.vastTagUrlPattern
                ?: "https://tv.springserve.com/rt/21919?w={{WIDTH}}&h={{HEIGHT}}&cb={{CACHEBUSTER}}&app_bundle={{APP_BUNDLE}}&app_name={{APP_NAME}}&app_store_url={{APP_STORE_URL}}&did={{DEVICE_ID}}&device_type={{DEVICE_TYPE}}&platform={{PLATFORM}}&app_version={{APP_VERSION}}&device_hardware={{DEVICE_HARDWARE}}&connection_type={{CONNECTION_TYPE}}&mvpd_id={{MVPD_ID}}&affiliate={{AFFILIATE}}&d2c_type={{DTC_TYPE}}&subscriber_type={{SUBSCRIBER_TYPE}}&cognito_id={{USER_ID}}&short_asset_name={{SHORT_ASSET_NAME}}&short_asset_title={{SHORT_ASSET_TITLE}}&title_code={{TITLE_CODE}}&dur=30&contenttype={{CONTENT_TYPE}}&environment={{ENVIRONMENT}}&us_privacy={{US_PRIVACY}}&dnt={{DO_NOT_TRACK}}&aid={{AD_ID}}&lmt={{LIMIT_AD_TRACK}}&live_or_vod={{LIVE_OR_VOD}}&vod_id={{VOD_ID}}"

            // replace every {{KEY}} placeholder with its url-encoded value
            val sb = StringBuilder()
            var lastEnd = 0
            // The lazy "+?" makes each match stop at the first closing braces, so
            // "a={{A}}&b={{B}}" yields two matches, A and B, instead of one.
            var match = Regex("\\{\\{(.+?)\\}\\}").find(template, 0)
            while (match != null) {
                val range = match.range
                val enclosedValue = match.groupValues.getOrNull(1) ?: ""

                // The literal text between the previous placeholder and this one is copied as it
                // is; lastEnd then moves just past the closing braces.
                sb.append(template, lastEnd, range.first)
                lastEnd = range.last + 1

                // Live content uses the title code and its own content type, while VOD uses the
                // asset id and "vod". CACHEBUSTER is a new random number on each build, and any
                // key not listed becomes an empty string.
                val replacedValue: String? = when (enclosedValue) {
                    "MVPD_ID" -> metadata.mvpdId
                    "VOD_ID" -> if (metadata.isLive) metadata.titleCode else metadata.assetId
                    "PLATFORM" -> metadata.platform
                    "DEVICE_ID" -> metadata.deviceId
                    "TITLE_CODE" -> if (metadata.isLive) metadata.titleCode else metadata.assetId
                    "DURATION" -> metadata.dur.toString()
                    "CACHEBUSTER" -> Random.nextInt(Int.MAX_VALUE).toString()
                    "CONTENT_TYPE" -> if (metadata.isLive) metadata.contentType else "vod"
                    "US_PRIVACY" -> metadata.usPrivacy
                    "LIVE_OR_VOD" -> metadata.assetKind
                    "SHORT_ASSET_TITLE" -> if (metadata.isLive) metadata.shortAssetTitle else metadata.assetId
                    "DO_NOT_TRACK" -> "0"
                    "SHORT_ASSET_NAME" -> metadata.shortAssetName
                    "APP_BUNDLE" -> metadata.appPackage
                    "AD_ID" -> metadata.castAppId
                    "AFFILIATE" -> metadata.affiliate
                    "WIDTH" -> metadata.width
                    "LIMIT_AD_TRACK" -> if (metadata.isCastEnabled) "1" else "0"
                    "DEVICE_HARDWARE" -> metadata.model
                    "USER_ID" -> metadata.userId
                    "DEVICE_TYPE" -> metadata.deviceType
                    "APP_STORE_URL" -> metadata.storeUrl
                    "SUBSCRIBER_TYPE" -> metadata.subscriberType ?: "none"
                    "APP_VERSION" -> "Android 8.3.0"
                    "DTC_TYPE" -> metadata.dtcType
                    "CONNECTION_TYPE" -> metadata.connectionType
                    "APP_NAME" -> metadata.appId
                    "ENVIRONMENT" -> if (metadata.isAuthenticated) "production" else "staging"
                    "HEIGHT" -> metadata.height
                    else -> ""
                }

                // Values are form-encoded in UTF-8, so a value "Big Game" becomes "Big+Game" in
                // the tag.
                sb.append(URLEncoder.encode(replacedValue, StandardCharsets.UTF_8.name()))
                match = match.next()
            }

            // Appends whatever follows the last placeholder, or the whole template when it has no
            // placeholders.
            val tagUrl = sb.append(template, lastEnd, template.length).toString()

            AdvertisingConfig(AdItem("pre", AdSource(AdSourceType.Ima, tagUrl)))
        } else {
            AdvertisingConfig()
        }
    }

    /**
     * Original shows count as on-demand here, although prepareStream still sends them through the
     * live entitlement branch.
     */
    fun isOnDemandContent(): Boolean {
        return getProgramType() == ProgramType.VOD || getProgramType() == ProgramType.ORIGINAL_SHOWS
    }

    override fun hasAccess(): Boolean = mediaPresenter?.hasAccess() == true

    /**
     * Restores PiP when it is allowed again after casting, and closes the whole task if the
     * activity was already stopped while the cast ran.
     */
    override fun onCastStopped() {
        if (isPictureInPictureAllowed()) {
            pipEnabled = true
            updatePictureInPicture()
            buildPictureInPictureParams(false)
        }

        if (wasStopped) {
            closeAffinity("onCastStopped")
        }
    }

    /**
     * Resolves the playable source. Without a VOD response it creates a session from title,
     * schedule and token; with one it plays the fourth source as DASH, which gives null when fewer
     * than four exist. Session start tracking and play() run even when no source was resolved.
     */
    override fun setupPlayer() {
        // For live and original shows, the remote event token, when present, is set as the
        // presenter's source id before the source is resolved.
        if (getProgramType() == ProgramType.LIVE || getProgramType() == ProgramType.ORIGINAL_SHOWS) {
            RemoteConfigHolder.remoteApi?.adjustApiTokenConfig?.event_video_view?.let { token ->
                mediaPresenter?.setSourceId(token)
            }
        }

        val response = mediaPresenter?.vodResponse
        val authSource: ResolvedSource? = if (response == null) {
            mediaPresenter?.createSession(videoTitle, tvSchedule, playbackToken)
        } else {
            response.sources?.getOrNull(3)?.getSource()?.let { url ->
                ResolvedSource(SourceConfig(url, SourceType.Dash), false, listOf(url), null, true, true)
            }
        }

        if (authSource != null) {
            val source = authSource.sourceConfig
            daiUrl = source.url
            adobeTracker?.config = adobeMediaInfo

            // Analytics setup differs by kind: on-demand sends length and title, while live sends
            // the schedule.
            if (isOnDemandContent()) {
                mediaPresenter?.setVodAnalyticsConfig(vodLength.toString(), videoTitle, currentProgramTypeName())
            } else {
                mediaPresenter?.setLiveAnalyticsConfig(tvSchedule, videoTitle, currentProgramTypeName())
            }

            source.title = videoTitle
            loadSource(authSource, false, false)
        }

        adobeTracker?.trackSessionStart(this)
        player?.play()
    }

    /**
     * Rebuilds the screen for the current queue: it swaps the layout and controller, reuses or
     * creates the Player, reattaches the view, restarts Conviva, wires overlays through
     * setupPlayer(handler) and refreshes the next-video toast. A live queue with a live program
     * gets the live layout and a MediaController; everything else gets CustomUiLayout without one.
     */
    override fun showPlayer() {
        val liveQueue = programQueue as? LiveProgramQueue

        val holder: PlayerViewHolder
        val controls: MediaController?
        if (liveQueue?.isLiveAvailable() == true) {
            val liveHolder = PlayerViewHolderLive(this, layoutInflater)
            holder = liveHolder
            controls = MediaController(this, liveHolder.binding, castSessionManager, this)
        } else {
            holder = CustomUiLayout(this, layoutInflater)
            controls = null
        }

        // The old controller is released and the old view is detached from the player before
        // setContentView, so the player is never bound to two views.
        val previousHolder = layoutHolder
        layoutHolder = holder

        val previousControls = mediaPlayerController
        mediaPlayerController = controls
        previousControls?.release()

        previousHolder?.playerView?.player = null
        setContentView(holder.createRoot())

        var player = this.player
        // A reused player ends the Conviva session if a source is active, and unloads the source
        // unless it is casting, so a cast stream keeps running.
        if (player != null) {
            if (player.source?.isActive == true) {
                convivaIntegration?.endSession()
            }
            if (!player.isCasting) {
                player.unload()
            }
        } else {
            // The first player is created with autoplay and the ad config, and is kept for the
            // activity's lifetime until onDestroy destroys it.
            player = Player(
                this,
                PlayerConfig(
                    playbackConfig = PlaybackConfig(isAutoplayEnabled = true),
                    advertisingConfig = buildAdvertisingConfig(true),
                    adaptationConfig = AdaptationConfig(2_000_000L)
                ),
                AnalyticsPlayerConfig.Enabled(
                    AnalyticsConfig(licenseKey = "YOUR_BITMOVIN_ANALYTICS_LICENSE_KEY")
                )
            )
            this.player = player
        }

        mediaPlayerController?.player = player

        // The player view is created once per holder and inserted at index 0 so it sits beneath
        // the holder's other children.
        var playerView = holder.playerView
        if (playerView == null) {
            playerView = PlayerView(holder.context, null, PlayerViewConfig(holder.createUiConfig()))
            holder.playerView = playerView
            playerView.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            holder.createContainer().addView(playerView, 0)
        }

        // The view is rebound only when it points at a different player.
        if (playerView.player != player) {
            playerView.player = player
        }

        // Each call releases the previous integration and initialises the SDK again with the
        // remote customer key.
        convivaIntegration?.release()

        val contextConfig = ConvivaConfig()
        val context: Context = applicationContext
        val customerKey = RemoteConfigHolder.remoteApi?.convivaConfig?.customerKey

        val map = HashMap<String, Any>()
        // Gateway URL and debug logging come from a default ConvivaConfig, so they are added only
        // when that default sets them.
        if (contextConfig.gatewayUrl != null) {
            map["gatewayUrl"] = contextConfig.gatewayUrl!!
        }
        if (contextConfig.isDebugLoggingEnabled) {
            map["logLevel"] = ConvivaSdkConstants.LogLevel.DEBUG
        }

        ConvivaAnalytics.init(context, customerKey, map)

        val convivaVideoAnalytics = ConvivaAnalytics.buildVideoAnalytics(context)
        convivaVideoAnalytics?.reportPlaybackMetric("Conviva.playback_cdn_ip", "Akamai")

        val integration = ConvivaAnalyticsIntegration(
            this.player, customerKey, context, contextConfig, convivaVideoAnalytics
        )
        convivaIntegration = integration

        player?.let { mediaPresenter?.setupAnalytics(it, integration, videoTitle) }

        val queue = this.programQueue
        // Live queues need the time span and break markers before the controls are used.
        if (queue is LiveProgramQueue) {
            updateProgramTimes(queue)
        }

        // The custom layout's web UI can call these three methods. closePlayer stops concurrency,
        // token refresh and tracking, ends the Adobe session and finishes the activity; the hide
        // and show callbacks toggle the controller's controls and ignore their argument.
        if (holder is CustomUiLayout) {
            val handler = CustomMessageHandler(object {
                @JavascriptInterface
                fun closePlayer(arg: String?): String? {
                    mediaPresenter?.stopConcurrency(playbackToken)
                    mediaPresenter?.stopTokenRefresh()
                    mediaPresenter?.stopConcurrencyTracking()
                    adobeTracker?.trackSessionEnd()
                    finish()
                    return null
                }

                @JavascriptInterface
                fun onControlsHide(data: String): String? {
                    // Controls are hidden only while the overlay container exists and is not GONE.
                    val visibility = holder.container?.visibility
                    if (visibility != null && visibility != View.GONE) {
                        playerPlaybackListener?.setControlsVisible(false)
                    }
                    return null
                }

                @JavascriptInterface
                fun onControlsShow(data: String): String? {
                    playerPlaybackListener?.setControlsVisible(true)
                    return null
                }
            })

            getPlayerView()?.setCustomMessageHandler(handler)
            setupPlayer(handler)
        } else {
            setupPlayer(null)
        }

        showNextVideo()
    }

    /**
     * Decides what follows when the current live program ends. The next schedule is looked up by
     * the current end time; the same program continues with refreshed analytics, a different
     * program restarts the stream, and no next program returns to the main channel.
     */
    override fun onProgramEnded() {
        val schedule = tvSchedule
        if (schedule != null) {
            val nextSchedule = schedule.endMillis?.let { mediaPresenter?.getScheduleById(it) }

            if (nextSchedule == null) {
                // When nothing follows on a channel other than the two listed, a cast session
                // switches to the main channel, and otherwise a transition screen is shown.
                // super.finish skips this class's finish override, so its cleanup and MainActivity
                // launch do not run on that path.
                if (videoTitle != "NESN" && videoTitle != "NESN+") {
                    if (castSessionManager.isConnected()) {
                        videoTitle = "NESN"
                        tvSchedule = mediaPresenter?.getScheduleByName("NESN")
                        prepareStream(false)
                    } else {
                        val intent = Intent(this, ThirdCardTransitionActivity::class.java)
                        intent.putExtra("finished_tv_schedule", schedule)
                        intent.putExtra("up_next_tv_schedule", mediaPresenter?.getScheduleByName("NESN"))
                        intent.addFlags(545259520)
                        startActivity(intent)
                        super.finish()
                    }
                }
                return
            }

            tvSchedule = nextSchedule

            // The same program name means the stream keeps playing, and only Conviva and the
            // custom analytics data are updated for the new schedule.
            if (schedule.programName == nextSchedule.programName) {
                mediaPresenter?.let { presenter ->
                    val adobeInfo = presenter.getPlaybackMetadata()
                    presenter.attachConvivaAnalytics(nextSchedule, videoTitle, player, convivaIntegration, adobeInfo)

                    val customData = presenter.buildCustomData(currentProgramTypeName(), adobeInfo)
                    player?.let { currentPlayer ->
                        AnalyticsApi.from(currentPlayer)?.sendCustomDataEvent(customData)
                    }
                }
            } else {
                prepareStream(false)
            }
        } else {
            // Without a schedule, the concurrency session ends unless the next-video toast is
            // currently shown.
            val simpleHolder = layoutHolder as? CustomUiLayout
            val toastVisible = simpleHolder?.nextVideoToast?.binding?.root?.visibility == View.VISIBLE

            if (!toastVisible) {
                mediaPresenter?.endConcurrencySession(playbackToken)
            }
        }
    }

    /**
     * Undoes setupPlayer(handler): it removes the listener lambdas (the same instances, so off
     * matches on), destroys the overlay bridge, drops the controller, unregisters the local
     * receiver and removes the overlay container. The listeners and field values persist for
     * reuse.
     */
    fun releasePlayerResources() {
        player?.let { plugin ->
            plugin.off(PlayerEvent.Error::class, errorListener)
            plugin.off(PlayerEvent.TimeChanged::class, timeChangedListener)
            plugin.off(PlayerEvent.Playing::class, playingListener)
            plugin.off(PlayerEvent.Paused::class, pausedListener)
            plugin.off(PlayerEvent.PlaybackFinished::class, playbackFinishedListener)
            plugin.off(PlayerEvent.StallStarted::class, stallStartedListener)
            plugin.off(PlayerEvent.StallEnded::class, stallEndedListener)
        }

        easeliveSession?.let {
            // The field is cleared before destroy so the next setupPlayer creates a new bridge
            // rather than reusing this one.
            easeliveSession = null
            it.destroy()
        }

        playerPlaybackListener = null

        // isInitialized guards against unregistering a receiver that was never created.
        if (receiver.isInitialized()) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver.value)
        }

        layoutHolder?.let { holder ->
            val view = holder.container
            if (view != null) {
                // remove plugin container
                (view.parent as? ViewGroup)?.removeView(view)
                // Clearing the container forces setupPlayer to build and attach a fresh one.
                holder.container = null
            }
        }
    }

    /**
     * On entering PiP it registers the receiver for connectivity changes and the PiP play action;
     * on leaving it unregisters, ignoring the exception raised when the receiver is not
     * registered.
     */
    override fun setPipActive(register: Boolean) {
        inPictureInPicture = register

        if (register) {
            registerReceiver(
                receiver.value, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE").apply {
                    addAction("com.brideria.nesnplayer.ui.main.mediaplayer.play")
                })
        } else if (receiver.isInitialized()) {
            try {
                unregisterReceiver(receiver.value)
            } catch (ex: IllegalArgumentException) {
                Log.d(
                    "BitmovinPlayerActivity",
                    "unregisterBroadcastReceiver: filter excess calls to unregisterReceiver"
                )
            }
        }
    }

    override fun exitFullscreen() {
        getPlayerView()?.exitFullscreen()
    }

    /**
     * Casting disables auto-enter PiP, removes the view's PiP handler and unregisters the view
     * from the presenter.
     */
    override fun onCastStart() {
        pipEnabled = false

        buildPictureInPictureParams(false)

        getPlayerView()?.setPictureInPictureHandler(null)
        mediaPresenter?.removePlayerView(getPlayerView())
    }

    /**
     * Null, empty or blank MVPD names all give "Unspecified".
     */
    fun currentProgramTypeName(): String {
        return programQueue?.mvpdName?.takeIf { !it.isBlank() } ?: "Unspecified"
    }

    /**
     * Stores the MVPD id as the queue's playback token. For live content it saves the seek bar
     * position, and unless the player is paused it reloads through showSourceError; a paused
     * player keeps its state.
     */
    override fun showDetails(liveAuthInterimItem: LiveAuthInterimItem) {
        programQueue?.playbackToken = liveAuthInterimItem.mvpdId

        if (isLive()) {
            val currentPlayer = player
            val paused = currentPlayer != null && !currentPlayer.isPlaying

            mediaPlayerController?.let {
                seekOffset = com.google.android.gms.cast.internal.CastUtils.millisecToSec(it.ui.seekBar.position)
            }

            if (paused) {
                return
            }

            mediaPresenter?.releaseResources()
            mediaPresenter?.showSourceError(retryCount = 0)
        }
    }

    /**
     * Stops concurrency, token refresh and tracking, ends Conviva, then reopens MainActivity with
     * the playback state so the caller can resume. The position extra is the player's currentTime
     * in seconds, or null without a player.
     */
    override fun finish() {
        Log.d("BitmovinPlayerActivity", "finish: ")

        mediaPresenter?.stopConcurrency(playbackToken)
        mediaPresenter?.stopTokenRefresh()
        mediaPresenter?.onPlayerDismissed()
        mediaPresenter?.stopConcurrencyTracking()
        convivaIntegration?.endSession()

        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("referenceId", referenceId)
        intent.putExtra("platformId", platformId)
        intent.putExtra("playbackEventType", playbackEventType)
        intent.putExtra("seekOffset", player?.currentTime)
        intent.putExtra("title", videoTitle)
        intent.putExtra("authZtoken", playbackToken)
        intent.putExtra("vod_length", vodLength)
        intent.putExtra("tvschedule", tvSchedule)
        intent.putExtra("daiURL", daiUrl)

        mediaPresenter?.streamModel?.let { intent.putObjectExtra("nesnstream", it) }
        getProgramType()?.let { intent.putObjectExtra("videoType", it) }

        intent.flags = 536870912
        startActivity(intent)
        super.finish()
    }

    override fun getEndTime(): Long? = tvSchedule?.endMillis

    override fun getStreamTitle(): String = videoTitle

    override fun getVideoId(): String = referenceId

    /**
     * Builds the play/pause remote action for the PiP window and applies the params. The icon and
     * request code follow the playing state, so the two states get separate pending intents; the
     * aspect ratio is set only when addSourceSize is true.
     */
    fun buildPictureInPictureParams(addSourceSize: Boolean): PictureInPictureParams {
        val actions: MutableList<RemoteAction> = ArrayList()

        val icon = Icon.createWithResource(
            this,
            if (player?.isPlaying == true) R.drawable.ic_pause_24dp else R.drawable.ic_play_arrow_24dp
        )

        val requestCode = if (player?.isPlaying == true) 100861 else 100860

        actions.add(
            RemoteAction(
                icon,
                getString(R.string.pip_play_control),
                getString(R.string.pip_play_control_description),
                PendingIntent.getBroadcast(
                    this, requestCode, Intent().setAction("com.brideria.nesnplayer.ui.main.mediaplayer.play"), 201326592
                )
            )
        )

        val builder = PictureInPictureParams.Builder().setActions(actions)

        if (addSourceSize) {
            builder.setAspectRatio(Rational(16, 9))
        }

        if (Build.VERSION.SDK_INT >= 31) {
            builder.setAutoEnterEnabled(pipEnabled)
        }

        val params: PictureInPictureParams = builder.build()
        setPictureInPictureParams(params)
        return params
    }

    override fun isPlaying(): Boolean = player?.isPlaying ?: false

    override fun pausePlayback() {
        player?.pause()
    }

    override fun getCurrentSchedule(): TvSchedule? = tvSchedule

    /**
     * Empty when no queue is loaded, so concurrency calls then receive "".
     */
    val playbackToken: String
        get() = programQueue?.playbackToken ?: ""

    fun getPlayerView(): PlayerView? = layoutHolder?.playerView

    override fun getProgramType(): ProgramType? = programQueue?.type

    /**
     * Pauses and stops concurrency unless casting, ends the Adobe session, logs a completion when
     * enough was watched, and returns the position and ids to the caller.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (!castSessionManager.isConnected()) {
            player?.pause()
            mediaPresenter?.stopConcurrency(playbackToken)
        }

        adobeTracker?.trackSessionEnd()

        player?.let {
            val currentMs = it.currentTime * 1000
            val durationMs = it.duration * 1000
            // Completion requires a duration other than -1.0 and either 80 to 100% watched, for
            // example 85 s of 100 s (85,000 ≥ 80,000), or live content watched 30 s or more.
            if (it.duration != -1.0 &&
                (currentMs >= 0.8 * durationMs && currentMs <= durationMs ||
                        getProgramType() == ProgramType.LIVE && currentMs >= 30000.0)
            ) {
                setPlaybackMode(PlaybackMode.COMPLETED)
            }
        }

        val intent = Intent()
        intent.putExtra("referenceId", referenceId)
        intent.putExtra("platformId", platformId)
        intent.putExtra("playbackEventType", playbackEventType)
        intent.putExtra("seekOffset", player?.currentTime)
        intent.putExtra("imageUrl", imageUrl)
        intent.putExtra("title", videoTitle)
        getProgramType()?.let { intent.putObjectExtra("videoType", it) }

        setResult(-1, intent)
        super.onBackPressed()
    }

    /**
     * Injection runs before super.onCreate so the injected fields exist when the activity restores
     * state. A "close_affinity" launch closes the task instead of starting playback.
     */
    public override fun onCreate(bundle: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(bundle)

        castSessionManager.updateContext(this)

        val intent = intent
        if (intent != null && intent.getBooleanExtra("close_affinity", false)) {
            closeAffinity("onCreate")
        } else {
            mediaPresenter?.onPlaybackStart()
            prepareStream(true)
        }
    }

    /**
     * Cancels pending work, hands the player to the presenter, and drops the presenter before
     * releasing overlays, receivers, Conviva, Adobe state, controls and views. The player is
     * destroyed only after everything that references it has been released.
     */
    override fun onDestroy() {
        readyWaiter?.cancel()
        stallDetector?.stop()

        mediaPresenter?.onPlaybackStop()

        player?.let {
            mediaPresenter?.releasePlayer(it)
        }

        mediaPresenter?.removePlayerView(getPlayerView())
        mediaPresenter = null

        releasePlayerResources()

        convivaIntegration?.release()
        convivaIntegration = null

        if (receiver.isInitialized()) {
            try {
                unregisterReceiver(receiver.value)
            } catch (ex: IllegalArgumentException) {
                Log.d(
                    "BitmovinPlayerActivity",
                    "unregisterBroadcastReceiver: filter excess calls to unregisterReceiver"
                )
            }
        }

        adobeTracker?.apply {
            config = null
            mediaTracker = null
            extras = null
            params = null
        }

        mediaPlayerController?.release()

        getPlayerView()?.setFullscreenHandler(null)
        getPlayerView()?.onDestroy()

        layoutHolder?.release()

        player?.destroy()
        player = null
        layoutHolder = null
        currentSource = null

        super.onDestroy()

        Log.d("BitmovinPlayerActivity", "onDestroy: $this")
    }

    /**
     * A "bring_front" intent only updates the cast context, and "close_affinity" closes the task.
     * Any other intent replaces the activity's intent, tears down overlays, resets the ready flag
     * and cancels pending work before preparing the new stream.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        castSessionManager.updateContext(this)
        if (intent != null && intent.getBooleanExtra("bring_front", false)) return

        if (intent != null && intent.getBooleanExtra("close_affinity", false)) {
            closeAffinity("onNewIntent")
            return
        }

        Log.d(
            "BitmovinPlayerActivity",
            "onNewIntent: ${intent?.extras?.keySet()?.joinToString { it }} -- $intent. -- ${getPlayerView()}"
        )

        setIntent(intent)

        releasePlayerResources()
        readyNotified = false
        readyWaiter?.cancel()
        stallDetector?.stop()

        mediaPresenter?.onPlaybackStart()
        // A null ad flag leaves the player's current ad config in place.
        prepareStream(null)
    }

    /**
     * Pauses the overlay and view and removes cast listeners. Casting ends the local analytics
     * session, and a finishing activity pauses the player and notifies the presenter.
     */
    override fun onPause() {
        super.onPause()
        wasPaused = true

        easeliveSession?.pause()

        Log.d("BitmovinPlayerActivity", "onPause: $this")

        castSessionManager.removeListeners()
        getPlayerView()?.onPause()
        layoutHolder?.onPause()

        if (castSessionManager.isConnected()) {
            mediaPresenter?.onPlayerDismissed()
            convivaIntegration?.endSession()
        } else if (isFinishing) {
            player?.pause()
            mediaPresenter?.onPlayerDismissed()
        } else if (!inPictureInPicture) {
            isInPictureInPictureMode
        }

        // Any open media route chooser or controller dialog is dismissed and the transaction is
        // executed right away.
        val fragment = supportFragmentManager.findFragmentByTag("MediaRouteChooserDialogFragment")
            ?: supportFragmentManager.findFragmentByTag("MediaRouteControllerDialogFragment")
        (fragment as? DialogFragment)?.let { it.dismiss(); supportFragmentManager.executePendingTransactions() }
    }

    /**
     * Entering PiP refreshes the actions, registers the PiP receiver, hides the overlay and
     * controls, and marks the player closed. Leaving restores them, using the player view's UI
     * when there is no controller.
     */
    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean, newConfig: Configuration
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        getPlayerView()?.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)

        inPictureInPicture = isInPictureInPictureMode

        if (isInPictureInPictureMode) {
            try {
                Log.d("BitmovinPlayerActivity", "pipConfigurationChanged: entering pip")

                buildPictureInPictureParams(false)

                setPipActive(true)

                getPlayerView()?.setUiVisible(true)

                mediaPlayerController?.setControlsVisible(false)
                layoutHolder?.container?.visibility = View.GONE

                mediaPresenter?.setPlayerOpen(false)

                getPlayerView()?.enterPictureInPicture()
            } catch (exc: NullPointerException) {
                exc.printStackTrace()
            }
        } else {
            Log.d(
                "BitmovinPlayerActivity",
                "pipConfigurationChanged: onexit -- ${lifecycle.currentState}"
            )
            mediaPresenter?.setPlayerOpen(true)

            setPipActive(false)
            getPlayerView()?.exitPictureInPicture()
            layoutHolder?.container?.visibility = View.VISIBLE

            mediaPlayerController?.setControlsVisible(true) ?: getPlayerView()?.setUiVisible(true)

            // Leaving PiP while the activity is only CREATED closes the whole task.
            if (lifecycle.currentState == Lifecycle.State.CREATED) {
                closeAffinity("pipConfigurationChanged")
            }
        }
    }

    /**
     * Clears the stopped flag and tells Conviva the app is in the foreground.
     */
    override fun onRestart() {
        super.onRestart()
        wasStopped = false
        convivaIntegration?.reportAppForegrounded()
        Log.d("BitmovinPlayerActivity", "onRestart $this is call ")
    }

    /**
     * Resumes the view and overlay and re-adds cast listeners. After a pause it refreshes the live
     * schedule at the current time.
     */
    override fun onResume() {
        super.onResume()

        val resumed = wasPaused

        wasPaused = false
        wasStopped = false
        getPlayerView()?.onResume()
        easeliveSession?.load()

        castSessionManager.addListeners()

        layoutHolder?.onResume()

        if (resumed) {
            lifecycleScope.launch(Dispatchers.Main.immediate) {
                awaitSeek(System.currentTimeMillis())
            }
        }
    }

    /**
     * Hides the system bars, letting a swipe show them briefly.
     */
    public override fun onStart() {
        super.onStart()
        val controller = WindowInsetsControllerCompat(window, window.decorView)
        controller.hide(WindowInsetsCompat.Type.systemBars())
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        getPlayerView()?.onStart()
    }

    /**
     * Pauses local playback unless casting, and reports backgrounding to Conviva only when the
     * activity is neither finishing nor in PiP.
     */
    override fun onStop() {
        super.onStop()
        wasStopped = true

        if (!castSessionManager.isConnected()) {
            player?.pause()
        }

        getPlayerView()?.onStop()

        if (!isFinishing && !isInPictureInPictureMode) {
            convivaIntegration?.reportAppBackgrounded()
        }

        Log.d("BitmovinPlayerActivity", "onStop $this is called")
    }

    /**
     * Returns early while finishing; otherwise pre-31 devices enter PiP manually when it is
     * enabled.
     */
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        if (isFinishing) {
            return
        }
        // from Android 12 on, auto-enter handles picture-in-picture
        if (Build.VERSION.SDK_INT < 31 && pipEnabled) {
            enterPip()
        }
    }

    /**
     * Only live queues are refreshed. When the update changes the queue, the last program's
     * schedule becomes current and the markers are rebuilt; the controls UI is refreshed either
     * way.
     */
    override suspend fun awaitSeek(time: Long) {
        val liveQueue = programQueue as? LiveProgramQueue ?: return

        if (liveQueue.update(tvScheduleProvider, time)) {
            val last = liveQueue.programs.lastOrNull() as? LiveProgram
            if (last != null) {
                tvSchedule = last.tvSchedule
            }
            updateProgramTimes(liveQueue)
        }

        mediaPlayerController?.updateUi(null)
    }

    /**
     * Enters PiP through the player view, falling back to the platform call with a 16:9 ratio if
     * the view path throws a NullPointerException.
     */
    fun enterPip() {
        try {
            getPlayerView()?.enterPictureInPicture()
        } catch (e: NullPointerException) {
            enterPictureInPictureMode(buildPictureInPictureParams(true))
        }
    }

    override fun canSeek(): Boolean = mediaPresenter?.canSeek() == true

    /**
     * Refreshes the PiP play/pause action while in PiP, building the same action as
     * buildPictureInPictureParams but without an aspect ratio.
     */
    override fun onControlsReset() {
        if (inPictureInPicture) {
            val actions: MutableList<RemoteAction> = ArrayList()

            val icon = Icon.createWithResource(
                this,
                if (player?.isPlaying == true) R.drawable.ic_pause_24dp else R.drawable.ic_play_arrow_24dp
            )

            val requestCode = if (player?.isPlaying == true) 100861 else 100860

            actions.add(
                RemoteAction(
                    icon,
                    getString(R.string.pip_play_control),
                    getString(R.string.pip_play_control_description),
                    PendingIntent.getBroadcast(
                        this, requestCode, Intent().setAction("com.brideria.nesnplayer.ui.main.mediaplayer.play"), 201326592
                    )
                )
            )

            val builder = PictureInPictureParams.Builder().setActions(actions)

            if (Build.VERSION.SDK_INT >= 31) {
                builder.setAutoEnterEnabled(pipEnabled)
            }

            setPictureInPictureParams(builder.build())
        }
    }

    override fun resumePlayback() {
        player?.play()
    }

    /**
     * Shows the toast for the next video in the queue, or hides it when there is none.
     */
    fun showNextVideo() {
        // The toast shows only for the custom layout when a VOD queue has an entry after the
        // current index; any other state hides it.
        val holder = layoutHolder
        if (holder is CustomUiLayout) {
            val currentPlayer = player
            val nextVideo = (programQueue as? VodProgramQueue)?.let {
                it.programs.getOrNull(it.index + 1)
            }

            if (currentPlayer != null && nextVideo != null) {
                // When the toast hides, the queue index advances and the next video's info is
                // applied. The toast is re-evaluated and the stream prepared with ads on every
                // index divisible by 3 (for example 3 yes, 4 no). When no next program exists, the
                // concurrency session ends.
                val callback = object : NextVideoToastController.ToastListener {
                    override fun hide() {
                        val queue = programQueue as? VodProgramQueue
                        var nextProgram: VodProgram? = null
                        if (queue != null && queue.index < queue.programs.size) {
                            nextProgram = queue.programs[++queue.index]
                        }

                        if (nextProgram == null || queue == null) {
                            mediaPresenter?.endConcurrencySession(playbackToken)
                        } else {
                            currentPlayer.unload()
                            applyVideoInfo(nextProgram.brightcoveVideoInfo!!)
                            showNextVideo()
                            prepareStream(queue.index % 3 == 0)
                        }
                    }
                }

                holder.showNextVideoToast(nextVideo.brightcoveVideoInfo!!, currentPlayer, callback)
            } else {
                holder.hideNextVideoToast()
            }
        }
    }

    override fun isVod(): Boolean = isOnDemandContent()

    /**
     * PiP is refused for on-demand content, when the remote flag is explicitly false, without the
     * PiP system feature, or while any cast is active; a missing remote config does not block it.
     */
    fun isPictureInPictureAllowed(): Boolean {
        return !(isOnDemandContent() || RemoteConfigHolder.remoteApi?.customListLimitation?.isEnabled == false ||
                !packageManager.hasSystemFeature("android.software.picture_in_picture") ||
                castSessionManager.isConnected() || player?.isCasting == true)
    }

    /**
     * True once the current time passes the given time plus the queue's capacity; for example,
     * time 1,000,000 with capacity 30,000 is reached after 1,030,000. Non-live queues never reach
     * it.
     */
    override fun isMarkerReached(time: Long): Boolean {
        val liveQueue = programQueue as? LiveProgramQueue
        return liveQueue != null && System.currentTimeMillis() > time + liveQueue.capacity
    }

    override fun isLive(): Boolean = getProgramType() == ProgramType.LIVE

    override fun isCasting(): Boolean = castSessionManager.isConnected() || player?.isCasting == true

    override fun isPaused(): Boolean = player?.isPaused == true

    // The stream is ready once the overlay was told that the player is ready.
    override fun isStreamReady(): Boolean = readyNotified

    /**
     * Schedule checkpoints reuse the same refresh as resuming.
     */
    override suspend fun onScheduleCheckpoint(position: Long) = awaitSeek(position)

    override fun canPause(): Boolean = mediaPresenter?.canPause() == true

    /**
     * Show playback failure messages
     */
    override fun showError(error: ErrorState) {
        // Ignored while finishing. Otherwise the created view is shown and playback paused before
        // a dialog is chosen by the message text.
        if (isFinishing) return

        layoutHolder?.createView()?.visibility = View.VISIBLE
        pausePlayback()

        val code = error.message
        // The concurrency dialog appears only when AlertDialogHelper allows it and just pauses
        // again; the other dialogs finish the activity when dismissed.
        if (code == "PLAY_CONCURRENCY_NOT_ALLOWED" && AlertDialogHelper.canShowDialog(this)) {
            AlertDialogHelper.showDialog(
                this,
                getString(R.string.concurrency_error),
                getString(R.string.can_not_play_error_concurrency)
            ) { pausePlayback() }
        } else if (code == "PLAY_TRAVEL_NOT_ALLOWED") {
            // The travel header names the stored city and the subscription's DMA, adding the
            // expiry when one is stored.
            val dmaName = app.auth.dtc.DtcAuthManager.subscriptionResponse?.subscription?.dma?.name
            val expiry = preferencesProvider.preferences.getString("TRAVEL_RIGHTS_EXPIRY", "")
            val city = preferencesProvider.preferences.getString("city", null)

            val header = if (expiry != null && expiry.isNotEmpty()) {
                getString(R.string.player_travel_limit_header_with_expiry_date, city, dmaName, expiry)
            } else {
                getString(R.string.player_travel_limit_header, city, dmaName)
            }

            // Location counts as on when either the GPS or the network provider is enabled.
            val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val locationOn = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                    locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

            val travelExpiry = preferencesProvider.preferences.getString("TRAVEL_RIGHTS_EXPIRY", "")
            // With a stored travel expiry the body uses the outside-region texts, otherwise the
            // travel-limit texts; each set has a location-off and a location-on variant.
            val body = if (travelExpiry != null && travelExpiry.isNotEmpty()) {
                if (!locationOn) {
                    getString(R.string.can_not_play_error_outside_region_location_off)
                } else {
                    getString(R.string.can_not_play_error_outside_region)
                }
            } else {
                if (!locationOn) {
                    getString(R.string.player_travel_limit_body_location_off)
                } else {
                    getString(R.string.player_travel_limit_body_Location_on)
                }
            }

            AlertDialogHelper.showDialog(this, header, body) { finish() }
        } else if (code == "Failed to get authorization") {
            AlertDialogHelper.showDialogWithAction(
                this,
                getString(R.string.adobe_auth_error),
                getString(R.string.adobe_auth_error_message)
            ) { finish() }
        } else if (code == "com.brideria.nesnplayer.services.api.nesn.model.Source Error") {
            // Remote config copy overrides the built-in strings when present.
            val title = RemoteConfigHolder.getSourceErrorTitle() ?: getString(R.string.source_error)
            val message = RemoteConfigHolder.getSourceErrorMessage() ?: getString(R.string.source_error_error_message)
            AlertDialogHelper.showDialogWithAction(this, title, message) { finish() }
        } else if (code == "4k_stream_not_available") {
            // The 4K-unavailable dialog also prefers remote copy and falls back to the generic
            // source-error strings.
            val title = RemoteConfigHolder.remoteApi?.appCopy?.stream4KNotAvailableTitle
                ?: getString(R.string.source_error)
            val message = RemoteConfigHolder.remoteApi?.appCopy?.stream4KNotAvailableDescription
                ?: getString(R.string.source_error_error_message)
            AlertDialogHelper.showDialogWithAction(this, title, message) { finish() }
        } else {
            AlertDialogHelper.showDialogWithAction(
                this,
                getString(R.string.unknown_error),
                getString(R.string.can_not_play_error)
            ) { finish() }
        }
    }

    companion object {
        /**
         * Ends the concurrency session of the given activity, using its playback token.
         */
        @JvmStatic
        fun notifyPlaybackEnded(activity: BitmovinPlayerActivity) {
            activity.mediaPresenter?.endConcurrencySession(activity.playbackToken)
        }
    }
}
