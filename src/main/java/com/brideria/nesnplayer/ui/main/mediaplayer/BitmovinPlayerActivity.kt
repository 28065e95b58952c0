/*
 * Runs the full-screen player for live channels, original shows and on-demand videos, built on the
 * Bitmovin player with Conviva analytics, an optional IMA pre-roll built from a VAST template, and
 * an EaseLive overlay kept in step with the player. onCreate and onNewIntent call startPlayback,
 * which asks the presenter to authorize and load a stream. Sources then reach loadStream or
 * onStreamSourceReady and end in loadSource. Whether programQueue is seekable picks one of two
 * layouts, a custom native UI or the player's web UI, and most methods branch on which binding is
 * set. State shared across callbacks includes player, programQueue, tvSchedule, authZToken and
 * seekOffset (seconds), along with the PiP and lifecycle flags.
 */
package com.brideria.nesnplayer.ui.main.mediaplayer

import analytics.AnalyticsTracker
import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.drawable.Icon
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.util.Rational
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import auth.LiveAuthInterimItem
import bridge.CustomUiPlayerBridge
import bridge.PlayerBridge
import bridge.WebUiPlayerBridge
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
import com.bitmovin.player.api.analytics.create
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.media.AdaptationConfig
import com.bitmovin.player.api.source.Source
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.source.SourceType
import com.bitmovin.player.api.ui.StyleConfig
import com.bitmovin.player.ui.CustomMessageHandler
import com.bitmovin.player.ui.DefaultPictureInPictureHandler
import com.conviva.sdk.ConvivaAnalytics
import com.conviva.sdk.ConvivaSdkConstants
import com.google.android.gms.internal.ads.au1
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.MainActivity
import com.brideria.nesnplayer.ui.main.dtc.ThirdCardTransitionActivity
import core.ConfigStore
import core.Logger
import dagger.android.AndroidInjection
import databinding.ActivityCustomUiBitmovinBinding
import databinding.BitmovinMediaPlayerBinding
import dialogs.canShowDialog
import dialogs.showConfirmationDialog
import dialogs.showErrorDialog
import dialogs.showRetryDialog
import easelive.EaseLiveController
import errors.PlayerError
import ext.orZero
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import javax.inject.Inject
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import model.StreamType
import model.TvSchedule
import model.VideoDetails
import playback.AdCompletionObserver
import playback.AdParamsProvider
import playback.CastSessionManager
import playback.LiveProgramQueue
import playback.MediaPlayerPresenter
import playback.MediaPlayerView
import playback.PlaybackEventType
import playback.PlayerUiControls
import playback.ProgramQueue
import playback.ScheduleItem
import playback.StreamSource
import playback.VideoItem
import playback.VideoType
import prefs.PreferencesProvider
import s0.f1
import session.SessionCallback
import session.SessionManager
import state.PlayerState
import stream.StreamInfo
import util.putParcelableExtra

/**
 * Implements MediaPlayerView and also acts as the PlayerUiControls listener, since
 * setupContentView passes itself as the last argument when it builds the controls.
 */
class BitmovinPlayerActivity : AppCompatActivity(), MediaPlayerView, PlayerUiControls.Listener {

    /**
     * Field injection fills this in onCreate. loadStream gives it sessionCallback, and onDestroy
     * clears its callback, activity, media session and controller.
     */
    @JvmField
    @Inject
    var sessionManager: SessionManager? = null

    /**
     * onDestroy sets this to null, so any presenter call that comes after that becomes a no-op
     * through the safe calls.
     */
    @JvmField
    @Inject
    var presenter: MediaPlayerPresenter? = null

    @JvmField
    @Inject
    var analyticsTracker: AnalyticsTracker? = null

    /**
     * Lateinit, so it may be read only after AndroidInjection.inject in onCreate. onCreate and
     * onNewIntent both point its cast manager at this activity.
     */
    @Inject
    lateinit var castSessionManager: CastSessionManager

    /**
     * initializePlayer reads this only when ads are enabled, casting its field a to
     * AdParamsProvider to fill the VAST template.
     */
    @Inject
    lateinit var vastBuilder: au1

    /**
     * Supplies the country, the saved city and travel-rights expiry for the travel error dialog,
     * and the HDR preference that gates the HDR toggle.
     */
    @Inject
    lateinit var preferencesProvider: PreferencesProvider

    private val sessionCallback = SessionCallback()
    /**
     * Drives isLive, isVod and isLiveOrOriginal. ORIGINAL_SHOWS counts as both VOD and
     * live-or-original, and a null type counts as neither.
     */
    private var videoType: VideoType? = null
    private var platformId = ""
    private var referenceId = ""
    /**
     * Assigned only through setProgramQueue. If it is seekable, setupContentView picks the custom
     * UI, and getCurrentAbsoluteTime and the timeline use its startTime as the zero point.
     */
    private var programQueue: ProgramQueue? = null
    private var streamTitle = ""
    private var vodLength = 0
    private var imageUrl = ""
    /**
     * Only ever set to "didPlay" or an intent value. It is handed back to MainActivity in finish
     * and onBackPressed.
     */
    private var playbackEventType = ""
    /**
     * Position in seconds. Every millisecond source is divided by 1000 before it is stored, and
     * loadSource hands it to the custom controls after each load.
     */
    private var seekOffset = 0.0
    private var mvpd = ""
    /**
     * Authorization token used to authorize, to close or end the stream's concurrency, and to
     * build live sources. onLiveAuthInterim replaces it.
     */
    private var authZToken = ""
    /**
     * After setupContentView, at most one of these two bindings is non-null. getPlayerView and
     * many branches check which one is set.
     */
    private var customUiBinding: ActivityCustomUiBitmovinBinding? = null
    private var playerBinding: BitmovinMediaPlayerBinding? = null
    private var tvSchedule: TvSchedule? = null
    private var leagueName: String? = null
    private var teamName: String? = null
    /**
     * URL of the last source loaded through loadStream, returned by getStreamUrl and sent to
     * MainActivity as "daiURL".
     */
    private var streamUrl = ""
    /**
     * Last source passed to loadSource. For non-live content, onStreamSourceReady reloads this one
     * instead of the source it is given.
     */
    private var currentSource: StreamSource? = null
    /**
     * Kept in step by onPipModeChanged and onPictureInPictureModeChanged. refreshPipActions only
     * rebuilds actions while it is true.
     */
    private var isInPip = false
    private var convivaIntegration: ConvivaAnalyticsIntegration? = null
    private var playerUiControls: PlayerUiControls? = null
    private var player: Player? = null
    /**
     * Passed to setAutoEnterEnabled on API 31 and later. On older APIs, onUserLeaveHint reads it
     * to decide whether to enter PiP by hand.
     */
    private var autoEnterPip = true
    private val easeLiveAccountId = "EASELIVE_ACCOUNT_ID"
    /**
     * Set in onPause and consumed once in onResume, so that only a resume after a pause advances
     * the program queue.
     */
    private var wasPaused = false
    /**
     * True between onStop and the next onRestart or onResume. onCastSessionEnded finishes the
     * whole task while it is set.
     */
    private var isStopped = false
    /**
     * Makes notifyEaseLiveReady act once per setup. onNewIntent resets it so the next stream can
     * signal readiness again.
     */
    private var easeLiveReady = false
    private var easeLive: EaseLiveController? = null
    private var easeLiveBridge: PlayerBridge? = null
    private var easeLiveView: FrameLayout? = null
    /**
     * Pending delayed load from onStreamSourceReady. It is cancelled before a new one starts and
     * on new intents and destroy, so only the latest load runs.
     */
    private var sourceJob: Job? = null

    /**
     * One receiver instance serves two registrations: a context registration for PiP play actions
     * and a LocalBroadcastManager registration for EaseLive actions.
     */
    val pipReceiver by lazy { PlayerBroadcastReceiver(this) }

    /**
     * Its action string matches the broadcast intent inside the PiP RemoteAction, so taps on the
     * PiP button reach pipReceiver.
     */
    private val pipIntentFilter by lazy { IntentFilter("com.brideria.nesnplayer.ui.main.mediaplayer.play") }

    private val errorListener: (PlayerEvent.Error) -> Unit = { }

    // Forwards the playback position to EaseLive as absolute time, position and duration
    private val timeChangedListener: (PlayerEvent.TimeChanged) -> Unit = {
        if (customUiBinding != null) {
            // Custom UI branch. Duration and position stay in the player's units (seconds) here,
            // while the web UI branch below scales them to milliseconds. Duration falls back to
            // the live time-shift window: a maxTimeShift of -7200 gives 7200.
            val currentPlayer = player
            val duration: Long
            val position: Long
            if (currentPlayer != null) {
                duration = if (currentPlayer.duration.isFinite() && currentPlayer.duration > 0.0) {
                    currentPlayer.duration.toLong()
                } else if (currentPlayer.maxTimeShift < 0.0) {
                    (currentPlayer.maxTimeShift * -1).toLong()
                } else {
                    0L
                }
                // Position is reported only when a duration exists, so a stream with neither
                // duration nor time-shift window sends 0.
                position = if (duration > 0L) currentPlayer.currentTime.toLong() else 0L
            } else {
                position = 0L
                duration = 0L
            }
            val now = System.currentTimeMillis()
            val queue = programQueue
            // Base time from the queue's start plus the current player time. When there is no
            // queue it is 0.
            val queueTime = if (queue != null) {
                val startTime = queue.startTime
                player?.currentTime?.toLong()!! + startTime
            } else {
                0L
            }
            val playbackTime = player?.let { queueTime + (it.currentTime * 1000).toLong() }!!
            var absoluteTime = now - (now - playbackTime)
            val timeOffset = player?.playbackTimeOffsetToAbsoluteTime
            // A positive absolute-time offset from the player overrides the queue-based value:
            // (currentTime + offset) * 1000 in milliseconds.
            if (timeOffset != null && timeOffset > 0.0) {
                absoluteTime = player?.let { (it.currentTime + timeOffset) * 1000 }!!.toLong()
            }
            // Only a positive absolute time is forwarded, so updates without a usable clock are
            // dropped.
            if (absoluteTime > 0L) {
                easeLiveBridge?.onTimeUpdate(absoluteTime, position, duration)
            }
        } else {
            // Web UI branch, all in milliseconds. With currentTime 12.5 and an offset of
            // 1,700,000,000, absoluteTime is 1,700,000,012,500. A maxTimeShift of -7200 gives a
            // duration of 7,200,000.
            val currentPlayer = player
            val duration: Long
            val position: Long
            val absoluteTime: Long
            if (currentPlayer != null) {
                duration = if (currentPlayer.duration.isFinite() && currentPlayer.duration > 0.0) {
                    (currentPlayer.duration * 1000).toLong()
                } else if (currentPlayer.maxTimeShift < 0.0) {
                    (currentPlayer.maxTimeShift * -1000).toLong()
                } else {
                    0L
                }
                position = if (duration > 0L) (currentPlayer.currentTime * 1000).toLong() else 0L
                val timeOffset = currentPlayer.playbackTimeOffsetToAbsoluteTime
                absoluteTime = ((currentPlayer.currentTime + timeOffset) * 1000).toLong()
            } else {
                absoluteTime = 0L
                position = 0L
                duration = 0L
            }
            if (absoluteTime > 0L) {
                easeLiveBridge?.onTimeUpdate(absoluteTime, position, duration)
            }
        }
    }

    /**
     * These listeners turn player events into EaseLive states. A stall ending maps back to PLAYING
     * and a finished playback maps to STOPPED.
     */
    private val playingListener: (PlayerEvent.Playing) -> Unit = {
        easeLiveBridge?.onStateChanged(PlayerState.PLAYING)
    }

    private val pausedListener: (PlayerEvent.Paused) -> Unit = {
        easeLiveBridge?.onStateChanged(PlayerState.PAUSED)
    }

    private val playbackFinishedListener: (PlayerEvent.PlaybackFinished) -> Unit = {
        easeLiveBridge?.onStateChanged(PlayerState.STOPPED)
    }

    private val stallStartedListener: (PlayerEvent.StallStarted) -> Unit = {
        easeLiveBridge?.onStateChanged(PlayerState.BUFFERING)
    }

    private val stallEndedListener: (PlayerEvent.StallEnded) -> Unit = {
        easeLiveBridge?.onStateChanged(PlayerState.PLAYING)
    }

    // Maps stream keys of a schedule to the stream types of the backend
    private val streamTypes by lazy(LazyThreadSafetyMode.NONE) {
        // The keys are lowercase and startPlayback lowercases schedule stream names before lookup,
        // so "4K_2" matches "4k_2". A name that is not here yields null.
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

    init {
        // Registered in the initializer, which meets the rule that result callbacks be registered
        // before the activity starts. The callback ignores the result.
        registerForActivityResult(f.c()) { }
    }

    /**
     * With the custom UI and a queue, returns the seek bar position plus the queue start.
     * Otherwise returns (currentTime + playbackTimeOffsetToAbsoluteTime) * 1000 from the player,
     * or null when there is no player.
     */
    override fun getCurrentAbsoluteTime(): Long? {
        val binding = customUiBinding
        if (binding != null) {
            val queue = programQueue
            val time = if (queue != null) {
                val startTime = queue.startTime
                binding.playerUi.seekBar.position + startTime
            } else {
                null
            }
            if (time != null) {
                return time
            }
        }
        val currentPlayer = player ?: return null
        return ((currentPlayer.currentTime + currentPlayer.playbackTimeOffsetToAbsoluteTime) * 1000).toLong()
    }

    /**
     * Needs a player and a non-empty EaseLive URL from the schedule; otherwise it does nothing.
     * The custom UI bridges through the native controls and the web UI bridges through the player
     * view and handler. Either way the bridge is set before loadEaseLive, which dereferences it.
     */
    fun setupEaseLive(handler: CustomMessageHandler?) {
        val currentPlayer = player
        val easeLiveUrl = tvSchedule?.easeLiveUrl
        if (currentPlayer == null || easeLiveUrl.isNullOrEmpty()) {
            return
        }
        if (customUiBinding != null) {
            subscribeEaseLiveEvents(currentPlayer)
            Logger.level = 6
            val filter = IntentFilter()
            filter.addAction("easelive.ready")
            filter.addAction("easelive.error")
            filter.addAction("easelive.bridge.app.status")
            filter.addAction("easelive.bridge.message")
            filter.addAction("easelive.bridge.message")
            // Unregistering first keeps a repeated setup from leaving the same receiver registered
            // twice.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(pipReceiver)
            LocalBroadcastManager.getInstance(this).registerReceiver(pipReceiver, filter)
            easeLiveBridge = CustomUiPlayerBridge(this, currentPlayer, playerUiControls)
            loadEaseLive(easeLiveUrl)
        } else {
            var container = easeLiveView
            if (container == null) {
                // The web UI container is created once and sized -1 by -1, so it fills its parent.
                // On later calls it is detached from its old parent before being inserted again.
                container = FrameLayout(this)
                easeLiveView = container
                container.layoutParams = FrameLayout.LayoutParams(-1, -1)
            } else {
                (container.parent as? ViewGroup)?.removeView(container)
            }
            subscribeEaseLiveEvents(currentPlayer)
            Logger.level = 6
            val filter = IntentFilter()
            filter.addAction("easelive.ready")
            filter.addAction("easelive.error")
            filter.addAction("easelive.bridge.app.status")
            filter.addAction("easelive.bridge.message")
            filter.addAction("easelive.bridge.message")
            filter.addAction("easelive.view.created")
            LocalBroadcastManager.getInstance(this).unregisterReceiver(pipReceiver)
            LocalBroadcastManager.getInstance(this).registerReceiver(pipReceiver, filter)
            val playerView = getPlayerView()
            // The web UI path needs a non-null handler. initializePlayer passes one here and
            // passes null only on the custom UI path.
            easeLiveBridge = WebUiPlayerBridge(this, playerView, handler!!)
            loadEaseLive(easeLiveUrl)
            val group: ViewGroup? = getPlayerView()
            if (group != null) {
                val childCount = group.childCount
                // The container goes in at the index of the first WebView child, which pushes that
                // WebView after it so the player's web UI draws above the overlay. If there is no
                // WebView child, the container is not attached.
                for (index in 0 until childCount) {
                    if (group.getChildAt(index) is WebView) {
                        group.addView(container, index)
                        break
                    }
                }
            }
        }
        // Checked every time setup runs. When ads are on, readiness waits for the ad observer's
        // completion callback instead of firing right away.
        if (ConfigStore.config?.ads?.enabled == true) {
            // EaseLive is loaded only once the ads have finished
            AdCompletionObserver(currentPlayer).onComplete = {
                notifyEaseLiveReady()
            }
        } else {
            notifyEaseLiveReady()
        }
    }

    /**
     * Guarded by easeLiveReady, so repeated ad completions or setups load the overlay and
     * broadcast "easelive.player.ready" only once until onNewIntent resets the flag.
     */
    private fun notifyEaseLiveReady() {
        if (!easeLiveReady) {
            easeLiveReady = true
            easeLive?.load()
            val bridge = easeLiveBridge
            if (bridge != null) {
                Logger.d(bridge.tag, "onReady")
                val intent = Intent("easelive.player.ready")
                tv.easelive.easelivesdk.util.a.b(bridge.context, intent)
            }
        }
    }

    fun subscribeEaseLiveEvents(player: Player) {
        // Attaches the same listener instances to the given player. initializePlayer creates a new
        // player each time, so each player gets its own subscriptions.
        player.on(PlayerEvent.Error::class, errorListener)
        player.on(PlayerEvent.TimeChanged::class, timeChangedListener)
        player.on(PlayerEvent.Playing::class, playingListener)
        player.on(PlayerEvent.Paused::class, pausedListener)
        player.on(PlayerEvent.PlaybackFinished::class, playbackFinishedListener)
        player.on(PlayerEvent.StallStarted::class, stallStartedListener)
        player.on(PlayerEvent.StallEnded::class, stallEndedListener)
    }

    override fun isLive(): Boolean = videoType == VideoType.LIVE

    /**
     * Resuming from the offset is requested only for a seekable queue with a positive offset. A
     * null queue turns resume off and still clears the stored queue.
     */
    fun setProgramQueue(queue: ProgramQueue?) {
        if (queue != null) {
            presenter?.setResumeFromOffset(queue.isSeekable && seekOffset > 0.0)
            presenter?.setProgramQueue(queue)
        } else {
            presenter?.setResumeFromOffset(false)
        }
        programQueue = queue
    }

    /**
     * PiP is configured and the presenter prepared before any load. The live and original path
     * starts the session and authorizes before loading. Pure VOD goes straight to loadVod with
     * referenceId.
     */
    fun startPlayback() {
        configurePip()
        presenter?.prepare()
        if (isLiveOrOriginal()) {
            presenter?.initLive()
            presenter?.startSession()
            presenter?.authorize(authZToken)
            // Because ORIGINAL_SHOWS also counts as VOD, this condition comes down to the type
            // being ORIGINAL_SHOWS.
            if (isVod() && videoType == VideoType.ORIGINAL_SHOWS) {
                val id = referenceId
                presenter?.loadOriginalShow(id, authZToken)
            } else {
                val schedule = tvSchedule
                // If the schedule has no primary stream or it is not mapped, the title decides:
                // "NESN+" gives "plus_stream" and anything else gives "nesn_stream". The alternate
                // type stays null unless a mapped secondary stream exists.
                val streamType = schedule?.primaryStream?.let { streamTypes[it.lowercase()] }
                    ?: if (streamTitle == "NESN+") "plus_stream" else "nesn_stream"
                val alternateStreamType = schedule?.secondaryStream?.let { streamTypes[it.lowercase()] }
                presenter?.loadLiveStream(authZToken, streamType, alternateStreamType)
            }
        } else {
            presenter?.loadVod(referenceId)
        }
    }

    /**
     * The new token is always stored. For live content the current seek position is saved (90000
     * ms becomes 90.0 s). A paused player is not reloaded, so the token only takes effect on a
     * later reload.
     */
    override fun onLiveAuthInterim(liveAuthInterimItem: LiveAuthInterimItem) {
        authZToken = liveAuthInterimItem.token
        if (isLive()) {
            val isPaused = player?.isPlaying == false
            val controls = playerUiControls
            if (controls != null) {
                val position = controls.seekPosition
                seekOffset = if (position != null) position / 1000.0 else 0.0
            }
            if (isPaused) {
                return
            }
            presenter?.releaseStream()
            presenter?.reloadStream()
        }
    }

    /**
     * Pushes the queue's bounds to the controls and presenter. Markers are schedule starts
     * relative to the queue start: a queue start of 1000 and a program start of 4600 give a marker
     * of 3600. Items that are not schedules add no marker.
     */
    fun updateTimeline(queue: ProgramQueue) {
        val startTime = queue.startTime
        val endTime = queue.endTime
        playerUiControls?.setEndTime(endTime)
        playerUiControls?.setStartTime(startTime)
        presenter?.setEndTime(endTime)
        val queueStartTime = queue.startTime
        val markers = ArrayList<Long>()
        for (item in queue.items) {
            val scheduleItem = item as? ScheduleItem
            val marker = if (scheduleItem != null) {
                (scheduleItem.schedule?.startTime ?: 0L) - queueStartTime
            } else {
                null
            }
            if (marker != null) {
                markers.add(marker)
            }
        }
        playerUiControls?.setBreakPointMarkers(markers)
    }

    /**
     * Depends on programQueue already being set. A seekable queue gets the custom layout and
     * controls; anything else gets the web UI layout, and the unused binding and controls are
     * cleared.
     */
    override fun setupContentView() {
        if (programQueue?.isSeekable == true) {
            playerBinding = null
            customUiBinding = ActivityCustomUiBitmovinBinding.inflate(layoutInflater)
            playerUiControls = PlayerUiControls(this, customUiBinding!!, castSessionManager, this)
            setContentView(customUiBinding?.root)
            return
        }
        customUiBinding = null
        playerUiControls = null
        val binding = BitmovinMediaPlayerBinding.inflate(layoutInflater)
        playerBinding = binding
        setContentView(binding.root)
    }

    /**
     * Does nothing while finishing. The error overlay exists only in the custom UI. Dialog
     * callbacks close the stream with the current token, and unmatched codes fall through to a
     * generic error dialog.
     */
    override fun showError(error: PlayerError) {
        if (isFinishing) {
            return
        }
        val overlay = customUiBinding?.errorMessageOverlay
        overlay?.visibility = View.VISIBLE
        when (error.code) {
            "PLAY_CONCURRENCY_NOT_ALLOWED" -> {
                if (canShowDialog()) {
                    showConfirmationDialog(
                        getString(R.string.concurrency_error),
                        getString(R.string.can_not_play_error_concurrency),
                        true
                    ) {
                        presenter?.closeStream(authZToken)
                    }
                }
            }
            "4k_stream_not_available" -> {
                // Titles and messages from the remote config win, and the bundled strings are used
                // only when the config leaves them null.
                val title = ConfigStore.config?.errors?.uhdUnavailableTitle
                    ?: getString(R.string.source_error)
                val message = ConfigStore.config?.errors?.uhdUnavailableMessage
                    ?: getString(R.string.source_error_error_message)
                showRetryDialog(title, message) {
                    presenter?.closeStream(authZToken)
                }
            }
            "Failed to get authorization" -> {
                showErrorDialog(getString(R.string.adobe_auth_error), getString(R.string.adobe_auth_error_message))
            }
            "PLAY_TRAVEL_NOT_ALLOWED" -> {
                val country = preferencesProvider.country
                val travelRightsExpiry = preferencesProvider.sharedPreferences.getString("TRAVEL_RIGHTS_EXPIRY", "")
                val city = preferencesProvider.sharedPreferences.getString("city", null)
                // The title includes the expiry only when a non-empty expiry is saved. The body is
                // chosen from four strings by that expiry and by whether GPS or network location
                // is enabled.
                val title = if (travelRightsExpiry != null && travelRightsExpiry.isNotEmpty()) {
                    getString(R.string.player_travel_limit_header_with_expiry_date, city, country, travelRightsExpiry)
                } else {
                    getString(R.string.player_travel_limit_header, city, country)
                }
                val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
                val locationEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                    locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                val expiry = preferencesProvider.sharedPreferences.getString("TRAVEL_RIGHTS_EXPIRY", "")
                val message = if (expiry != null && expiry.isNotEmpty()) {
                    if (!locationEnabled) {
                        getString(R.string.can_not_play_error_outside_region_location_off)
                    } else {
                        getString(R.string.can_not_play_error_outside_region)
                    }
                } else {
                    if (!locationEnabled) {
                        getString(R.string.player_travel_limit_body_location_off)
                    } else {
                        getString(R.string.player_travel_limit_body_Location_on)
                    }
                }
                showConfirmationDialog(title, message, true) {
                    presenter?.closeStream(authZToken)
                }
            }
            "com.brideria.nesnplayer.services.api.nesn.model.Source Error" -> {
                val title = ConfigStore.config?.errors?.sourceErrorTitle
                    ?: getString(R.string.source_error)
                val message = ConfigStore.config?.errors?.sourceErrorMessage
                    ?: getString(R.string.source_error_error_message)
                showRetryDialog(title, message) {
                    presenter?.closeStream(authZToken)
                }
            }
            else -> {
                showErrorDialog(getString(R.string.unknown_error), getString(R.string.can_not_play_error))
            }
        }
    }

    override fun isAuthorized(): Boolean = presenter?.isAuthorized() == true

    override fun onCloseRequested() {
        presenter?.closeStream(authZToken)
    }

    /**
     * Prefers a parcelled ProgramQueue, using the typed getParcelableExtra on API 33 and later.
     * Its first item, if it is a VideoItem, supplies the video ids, and its last item, if it is a
     * ScheduleItem, supplies the schedule.
     */
    override fun readIntentExtras() {
        val queue: ProgramQueue? = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("programQueue", ProgramQueue::class.java)
        } else {
            intent.getParcelableExtra("programQueue")
        }
        if (queue != null) {
            val videoItem = queue.items.firstOrNull() as? VideoItem
            if (videoItem != null) {
                referenceId = videoItem.referenceId
                imageUrl = videoItem.imageUrl
                platformId = videoItem.platformId
                vodLength = videoItem.vodLength
                leagueName = videoItem.leagueName
                teamName = videoItem.teamName
            }
            val scheduleItem = queue.items.lastOrNull() as? ScheduleItem
            if (scheduleItem != null) {
                tvSchedule = scheduleItem.schedule
            }
            streamTitle = queue.title
            authZToken = queue.authToken
            seekOffset = orZero(queue.seekOffset)
            mvpd = queue.mvpd
            videoType = queue.videoType
            playbackEventType = "didPlay"
            setProgramQueue(queue)
        } else {
            // Path for flat extras. Strings default to empty, the event type to "didPlay" and mvpd
            // to "Unspecified", and seekOffset comes from an integer extra.
            streamTitle = intent.getStringExtra("title") ?: ""
            referenceId = intent.getStringExtra("referenceId") ?: ""
            imageUrl = intent.getStringExtra("imageUrl") ?: ""
            playbackEventType = intent.getStringExtra("playbackEventType") ?: "didPlay"
            seekOffset = intent.getIntExtra("seekOffset", 0).toDouble()
            platformId = intent.getStringExtra("platformId") ?: ""
            vodLength = intent.getIntExtra("vod_length", 0)
            mvpd = intent.getStringExtra("mvpd") ?: "Unspecified"
            authZToken = intent.getStringExtra("authZtoken") ?: ""
            val schedule = intent.getParcelableExtra<Parcelable>("tvschedule") as? TvSchedule
            tvSchedule = schedule
            videoType = intent.getParcelableExtra("videoType")
            leagueName = intent.getStringExtra("leagueName")
            teamName = intent.getStringExtra("teamName")
            // A single-item live queue is built only when a schedule came in. Without one, a null
            // queue is stored and resume from offset is turned off.
            var liveQueue: LiveProgramQueue? = null
            if (schedule != null) {
                liveQueue = LiveProgramQueue(streamTitle, authZToken, VideoType.LIVE, mvpd)
                liveQueue.add(ScheduleItem(schedule))
            }
            setProgramQueue(liveQueue)
        }
    }

    override fun getProgramQueue(): ProgramQueue? = programQueue

    /**
     * Fetches the current schedule by stream title, renames the active source after its program,
     * then updates stream analytics and sends custom data to Bitmovin analytics when both the data
     * and a player exist.
     */
    override fun refreshSchedule() {
        tvSchedule = presenter?.getSchedule(streamTitle)
        val config = getPlayerView()?.player?.source?.config
        if (config != null) {
            config.title = tvSchedule?.programTitle
        }
        presenter?.updateStreamAnalytics(tvSchedule, streamTitle, convivaIntegration, player)
        val customData = presenter?.buildCustomData(mvpd)
        if (customData != null) {
            val currentPlayer = player
            if (currentPlayer != null) {
                AnalyticsApi.from(currentPlayer)?.sendCustomDataEvent(customData)
            }
        }
    }

    override fun getPlatformId(): String = platformId

    override fun onScrubStarted() {}

    override fun getProgramTitle(time: Long): String = programQueue?.titleAt(time) ?: ""

    /**
     * Live content gets its source from the presenter. Originals and VOD take the stream at index
     * 3, first from details and then from the presenter's asset. With no source nothing loads, but
     * the session manager is still registered.
     */
    override fun loadStream(details: VideoDetails?) {
        val source: StreamSource?
        if (isLiveOrOriginal()) {
            val endpoint = ConfigStore.config?.stream?.endpoint
            if (endpoint != null) {
                presenter?.setStreamEndpoint(endpoint)
            }
            source = if (videoType == VideoType.LIVE) {
                presenter?.createLiveSource(streamTitle, tvSchedule, authZToken)
            } else {
                val stream = details?.streams?.getOrNull(3)
                    ?: presenter?.getOriginalShowAsset()?.streams?.getOrNull(3)
                if (stream != null) createSource(stream) else null
            }
        } else {
            val stream = details?.streams?.getOrNull(3)
                ?: presenter?.getVodAsset()?.streams?.getOrNull(3)
            source = if (stream != null) createSource(stream) else null
        }
        if (source != null) {
            // The URL is captured and analytics started before the load, choosing VOD or live
            // analytics with isVod.
            val sourceConfig = source.sourceConfig
            streamUrl = sourceConfig.url
            sessionManager?.callback = sessionCallback
            if (isVod()) {
                presenter?.startVodAnalytics(vodLength.toString(), streamTitle, mvpd)
            } else {
                presenter?.startLiveAnalytics(tvSchedule, streamTitle, mvpd)
            }
            sourceConfig.title = streamTitle
            sourceConfig.posterSource = details?.posterUrl
            loadSource(source, false, false)
        }
        sessionManager?.register(this)
    }

    override fun getStreamUrl(): String = streamUrl

    override fun setEaseLiveControlsVisible(visible: Boolean) {
        easeLiveBridge?.setControlsVisible(visible)
    }

    /**
     * VOD ids are prefixed with "v" and live ids use the current source URL. The sport is derived
     * from five known leagues, so any other league sends an empty sport_name. Only PLAY and
     * COMPLETED events are logged.
     */
    override fun trackPlaybackEvent(eventType: PlaybackEventType) {
        val params = HashMap<String, String>()
        var sportName = ""
        if (isVod()) {
            params["video_id"] = "v$referenceId"
        } else {
            params["video_id"] = presenter?.getCurrentSource()?.sourceConfig?.url ?: ""
        }
        params["content_type"] = videoType?.typeName ?: ""
        if (!leagueName.isNullOrEmpty()) {
            params["league_name"] = leagueName.toString()
            when (leagueName.toString()) {
                "EPL" -> sportName = "soccer"
                "MLB" -> sportName = "baseball"
                "NBA" -> sportName = "basketball"
                "NFL" -> sportName = "football"
                "NHL" -> sportName = "ice_hockey"
            }
            params["sport_name"] = sportName
        }
        if (!teamName.isNullOrEmpty()) {
            params["team_name"] = teamName.toString()
        }
        when (eventType) {
            PlaybackEventType.PLAY -> analyticsTracker?.logEvent("started_video_playback", params)
            PlaybackEventType.COMPLETED -> analyticsTracker?.logEvent("completed_video_playback", params)
            else -> {}
        }
    }

    override fun setSeekOffset(positionMs: Long) {
        // Converts milliseconds to seconds: 45000 gives 45.0.
        seekOffset = positionMs / 1000.0
    }

    /**
     * Builds a DASH source from the presenter's URL for the stream id. It returns null when the
     * presenter is gone or gives no URL.
     */
    fun createSource(stream: StreamInfo): StreamSource? {
        val url = presenter?.buildStreamUrl(stream.id, false, presenter?.getAdParams())
        return if (url != null) {
            StreamSource(SourceConfig(url, SourceType.Dash), listOf(url), null, true, true)
        } else {
            null
        }
    }

    /**
     * The field is cleared before destroy runs, so later calls and loadEaseLive see no controller
     * and create a new one.
     */
    fun destroyEaseLive() {
        val current = easeLive
        if (current != null) {
            easeLive = null
            current.destroy()
        }
    }

    override fun hasProgramAt(time: Long): Boolean = programQueue?.programAt(time) != null

    override fun getConvivaIntegration(): ConvivaAnalyticsIntegration? = convivaIntegration

    /**
     * Registers pipReceiver for the PiP play action while in PiP and unregisters it on leaving.
     * Unregistering a receiver that is not registered throws IllegalArgumentException, which is
     * logged and ignored.
     */
    override fun onPipModeChanged(isInPip: Boolean) {
        this.isInPip = isInPip
        try {
            if (isInPip) {
                registerReceiver(pipReceiver, pipIntentFilter)
            } else {
                unregisterReceiver(pipReceiver)
            }
        } catch (e: IllegalArgumentException) {
            Log.d("BitmovinPlayerActivity", "onPipEntered: filter excess calls to unregisterReceiver")
        }
    }

    override fun isVod(): Boolean {
        val type = videoType
        return type == VideoType.VOD || type == VideoType.ORIGINAL_SHOWS
    }

    /**
     * The old player is destroyed, and its Conviva session ended if it had an active source,
     * before a new one is built. The custom UI passes false to StyleConfig, while the web UI loads
     * the bundled CSS and JS assets.
     */
    override fun initializePlayer() {
        if (player?.source?.isActive == true) {
            convivaIntegration?.endSession()
            convivaIntegration?.release()
        }
        player?.destroy()
        val playbackConfig = PlaybackConfig(true)
        val adaptationConfig = AdaptationConfig(AdaptationConfig.DEFAULT_MAX_SELECTABLE_VIDEO_BITRATE.toLong())
        val styleConfig = if (customUiBinding != null) {
            StyleConfig(false)
        } else {
            StyleConfig(
                playerUiCss = "file:///android_asset/custom-bitmovinplayer-ui.min.css",
                playerUiJs = "file:///android_asset/custom-bitmovinplayer-ui.min.js"
            )
        }
        val playerConfig = PlayerConfig(
            styleConfig = styleConfig,
            playbackConfig = playbackConfig,
            adaptationConfig = adaptationConfig
        )
        // When ads are on, a single "pre" IMA ad is added, its URL built from the remote template
        // or the default one.
        if (ConfigStore.config?.ads?.enabled == true) {
            val adSourceType = AdSourceType.Ima
            val adParams = (vastBuilder.a as AdParamsProvider).getAdParams()
            val vastTemplate = ConfigStore.config?.vast?.url
                ?: "https://tv.springserve.com/rt/SUPPLY_TAG_ID?w={{WIDTH}}&h={{HEIGHT}}&cb={{CACHEBUSTER}}&app_bundle={{APP_BUNDLE}}&app_name={{APP_NAME}}&app_store_url={{APP_STORE_URL}}&did={{DEVICE_ID}}&device_type={{DEVICE_TYPE}}&platform={{PLATFORM}}&app_version={{APP_VERSION}}&device_hardware={{DEVICE_HARDWARE}}&mvpd_id={{MVPD_ID}}&dtc_type={{DTC_TYPE}}&subscriber_type={{SUBSCRIBER_TYPE}}&short_asset_name={{SHORT_ASSET_NAME}}&environment={{ENVIRONMENT}}&us_privacy={{US_PRIVACY}}&dnt={{DO_NOT_TRACK}}&lmt={{LIMIT_AD_TRACK}}&live_or_vod={{LIVE_OR_VOD}}&vod_id={{VOD_ID}}"
            // Replaces every {{PLACEHOLDER}} of the template with its URL-encoded value
            val vastUrlBuilder = StringBuilder()
            // Each {{KEY}} is matched lazily and replaced with its URL-encoded value, keeping the
            // text in between by tracking lastIndex. "w={{WIDTH}}&x={{FOO}}" with width "1920"
            // becomes "w=1920&x=". Unknown keys become empty, and CACHEBUSTER draws a new random
            // number on every build.
            var match = Regex("\\{\\{(.+?)\\}\\}").find(vastTemplate)
            var lastIndex = 0
            while (match != null) {
                val range = match.range
                val key = match.groupValues.getOrNull(1) ?: ""
                vastUrlBuilder.append(vastTemplate, lastIndex, range.first)
                lastIndex = range.last + 1
                val value = when (key) {
                    "MVPD_ID" -> adParams.mvpdId
                    "VOD_ID" -> if (!adParams.isLive) adParams.vodId else ""
                    "PLATFORM" -> adParams.platform
                    "DEVICE_ID" -> adParams.deviceId
                    "CACHEBUSTER" -> Random.nextInt(Int.MAX_VALUE).toString()
                    "US_PRIVACY" -> adParams.usPrivacy
                    "LIVE_OR_VOD" -> adParams.liveOrVod
                    "DO_NOT_TRACK" -> ""
                    "SHORT_ASSET_NAME" -> adParams.shortAssetName
                    "APP_BUNDLE" -> adParams.appBundle
                    "WIDTH" -> adParams.width
                    "LIMIT_AD_TRACK" -> adParams.limitAdTracking.toString()
                    "DEVICE_HARDWARE" -> adParams.deviceHardware
                    "DEVICE_TYPE" -> adParams.deviceType
                    "APP_STORE_URL" -> adParams.appStoreUrl
                    "SUBSCRIBER_TYPE" -> adParams.subscriberType
                    "APP_VERSION" -> "8.1.1"
                    "DTC_TYPE" -> adParams.dtcType
                    "APP_NAME" -> adParams.appName
                    "ENVIRONMENT" -> if (adParams.isProduction) "production" else "staging"
                    "HEIGHT" -> adParams.height
                    else -> ""
                }
                vastUrlBuilder.append(URLEncoder.encode(value, StandardCharsets.UTF_8.name()))
                match = match.next()
            }
            // Appends the text after the last placeholder. A template with no placeholders comes
            // through unchanged.
            val vastUrl = vastUrlBuilder.append(vastTemplate, lastIndex, vastTemplate.length).toString()
            playerConfig.advertisingConfig = AdvertisingConfig(AdItem("pre", AdSource(adSourceType, vastUrl)))
        }
        val analyticsConfig = AnalyticsConfig("BITMOVIN_ANALYTICS_LICENSE_KEY")
        val newPlayer = Player.create(this, playerConfig, analyticsConfig)
        // The player is attached to the view and stored before the controls, EaseLive or the
        // presenter use it.
        getPlayerView()?.player = newPlayer
        player = newPlayer
        // The custom UI wires its controls and sets up EaseLive at once. The web UI does so
        // further down, after its message handler exists.
        if (customUiBinding != null) {
            playerUiControls?.setPlayer(newPlayer)
            setupEaseLive(null)
        }
        val currentPlayer = player
        if (currentPlayer != null) {
            presenter?.onPlayerCreated(currentPlayer, tvSchedule, streamTitle)
        }
        val convivaConfig = ConvivaConfig()
        if ("production".equals("qa", ignoreCase = true) ||
            "production".equals("dev", ignoreCase = true) ||
            "production".equals("ensemble", ignoreCase = true)
        ) {
            convivaConfig.gatewayUrl = ConfigStore.config?.conviva?.gatewayUrl
        }
        val appContext = applicationContext
        val customerKey = ConfigStore.config?.conviva?.customerKey
        val settings = HashMap<String, Any>()
        // The Conviva SDK settings carry the gateway only when one is set, and the debug level
        // only when debug logging is enabled on the config.
        if (convivaConfig.gatewayUrl != null) {
            settings["gatewayUrl"] = convivaConfig.gatewayUrl
        }
        if (convivaConfig.isDebugLoggingEnabled) {
            settings["logLevel"] = ConvivaSdkConstants.LogLevel.DEBUG
        }
        ConvivaAnalytics.init(appContext, customerKey, settings)
        val videoAnalytics = ConvivaAnalytics.buildVideoAnalytics(appContext)
        videoAnalytics?.reportPlaybackMetric("Conviva.playback_cdn_ip", "Akamai")
        convivaIntegration = ConvivaAnalyticsIntegration(player, customerKey, appContext, convivaConfig, videoAnalytics)
        // Timeline markers are refreshed for the new player whenever a queue exists.
        val queue = programQueue
        if (queue != null) {
            updateTimeline(queue)
        }
        if (playerBinding != null) {
            // Receives the messages sent by the web player UI
            val messageReceiver = object {
                @JavascriptInterface
                fun closePlayer(data: String?): String? {
                    presenter?.endConcurrency(authZToken)
                    presenter?.stopTimers()
                    presenter?.clear()
                    sessionManager?.release()
                    finish()
                    return null
                }

                @JavascriptInterface
                fun onControlsHide(data: String): String? {
                    val view: View? = easeLiveView
                    if (view != null && view.visibility != View.GONE) {
                        easeLiveBridge?.setControlsVisible(false)
                    }
                    return null
                }

                @JavascriptInterface
                fun onControlsShow(data: String): String? {
                    easeLiveBridge?.setControlsVisible(true)
                    return null
                }
            }
            val handler = CustomMessageHandler(messageReceiver)
            getPlayerView()?.setCustomMessageHandler(handler)
            setupEaseLive(handler)
        }
    }

    /**
     * Once casting stops, PiP is turned back on if it is now allowed. If the activity had already
     * been stopped, the whole task is finished.
     */
    override fun onCastSessionEnded() {
        if (isPipAllowed()) {
            autoEnterPip = true
            configurePip()
            updatePipParams(false)
        }
        if (isStopped) {
            finishAffinity()
        }
    }

    /**
     * Stops presenter timers and Conviva, then opens MainActivity with SINGLE_TOP so an existing
     * top instance gets the state through onNewIntent. The seekOffset extra is the player time in
     * seconds, or null without a player.
     */
    override fun finish() {
        Log.d("BitmovinPlayerActivity", "finish: ")
        presenter?.endConcurrency(authZToken)
        presenter?.stopTimers()
        presenter?.sendStopEvent()
        presenter?.clear()
        convivaIntegration?.endSession()
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("referenceId", referenceId)
        intent.putExtra("platformId", platformId)
        intent.putExtra("playbackEventType", playbackEventType)
        intent.putExtra("seekOffset", player?.currentTime)
        intent.putExtra("title", streamTitle)
        intent.putExtra("authZtoken", authZToken)
        intent.putExtra("vod_length", vodLength)
        intent.putExtra("tvschedule", tvSchedule)
        intent.putExtra("daiURL", streamUrl)
        val nesnStream = presenter?.getNesnStream()
        if (nesnStream != null) {
            intent.putParcelableExtra("nesnstream", nesnStream)
        }
        val type = videoType
        if (type != null) {
            intent.putParcelableExtra("videoType", type)
        }
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(intent)
        super.finish()
    }

    override fun reloadAndPlay() {
        loadStream(null)
        player?.play()
    }

    /**
     * The icon and request code follow the play state. The two request codes keep the play and
     * pause PendingIntents apart, and FLAG_UPDATE_CURRENT refreshes whichever one already exists.
     * The params are applied and also returned so enterPip can use them.
     */
    fun updatePipParams(withAspectRatio: Boolean): PictureInPictureParams {
        val actions = ArrayList<RemoteAction>()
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
                    this,
                    requestCode,
                    Intent().setAction("com.brideria.nesnplayer.ui.main.mediaplayer.play"),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
        )
        val builder = PictureInPictureParams.Builder().setActions(actions)
        if (withAspectRatio) {
            builder.setAspectRatio(Rational(16, 9))
        }
        if (Build.VERSION.SDK_INT >= 31) {
            builder.setAutoEnterEnabled(autoEnterPip)
        }
        val params = builder.build()
        setPictureInPictureParams(params)
        return params
    }

    override fun getEndTime(): Long? = tvSchedule?.endTime

    override fun getVideoTitle(): String = streamTitle

    override fun getVideoId(): String = referenceId

    override fun getProgramStartTime(time: Long): Long? = programQueue?.startTimeAt(time)

    /**
     * If the schedule just ended and no next one follows, casting switches to the NESN schedule
     * and restarts. Otherwise a transition screen opens and the activity finishes without the
     * MainActivity hand-off in finish.
     */
    override fun onProgramEnded() {
        val schedule = tvSchedule
        val startTime = schedule?.startTime
        val nextSchedule = if (startTime != null) presenter?.getNextSchedule(startTime) else null
        if (nextSchedule == null && schedule != null) {
            if (castSessionManager.isCasting()) {
                streamTitle = "NESN"
                tvSchedule = presenter?.getSchedule("NESN")
                val config = player?.config
                if (config != null) {
                    config.advertisingConfig = AdvertisingConfig()
                }
                startPlayback()
                return
            }
            val intent = Intent(this, ThirdCardTransitionActivity::class.java)
            intent.putExtra("finished_tv_schedule", schedule)
            intent.putExtra("up_next_tv_schedule", presenter?.getSchedule("NESN"))
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            startActivity(intent)
            super.finish()
            return
        }
        // A next program on the same primary stream only updates analytics. A different stream
        // clears the ad config and restarts playback.
        if (nextSchedule != null) {
            val previousSchedule = tvSchedule
            tvSchedule = nextSchedule
            if (previousSchedule?.primaryStream == tvSchedule?.primaryStream) {
                presenter?.updateStreamAnalytics(tvSchedule, streamTitle, convivaIntegration, player)
                return
            }
            val config = player?.config
            if (config != null) {
                config.advertisingConfig = AdvertisingConfig()
            }
            startPlayback()
        }
    }

    /**
     * Returns the view from whichever layout is inflated, or null before setupContentView or after
     * onDestroy.
     */
    fun getPlayerView(): PlayerView? {
        return customUiBinding?.playerView ?: playerBinding?.playerView
    }

    /**
     * Live content autoplays the given source. Other types ignore it and reload currentSource
     * without autoplay. The load waits delayMs on the main thread, and any earlier pending load is
     * cancelled first.
     */
    override fun onStreamSourceReady(source: StreamSource?, errorCode: Int, errorMessage: String?, delayMs: Int) {
        var streamSource = source
        val autoPlay: Boolean
        if (isLive()) {
            autoPlay = true
        } else {
            streamSource = currentSource
            autoPlay = false
        }
        val resolvedSource = streamSource
        if (resolvedSource != null) {
            sourceJob?.cancel()
            sourceJob = lifecycleScope.launch(Dispatchers.Main.immediate) {
                delay(delayMs.toLong())
                loadSource(resolvedSource, autoPlay, false)
            }
        } else {
            val error = PlayerError()
            error.code = "com.brideria.nesnplayer.services.api.nesn.model.Source Error"
            showError(error)
            FirebaseCrashlytics.getInstance().recordException(Exception("$errorCode -- $errorMessage"))
        }
    }

    override fun isPlaying(): Boolean = player?.isPlaying ?: false

    /**
     * Tries the player view's PiP entry first. If that throws a NullPointerException, it falls
     * back to the platform call with 16:9 params.
     */
    override fun enterPip() {
        try {
            getPlayerView()?.enterPictureInPicture()
        } catch (e: NullPointerException) {
            enterPictureInPictureMode(updatePipParams(true))
        }
    }

    override fun getTvSchedule(): TvSchedule? = tvSchedule

    /**
     * Turns off auto-enter and removes the view's PiP handler, and the presenter is told too, so
     * PiP stays off until configurePip allows it again.
     */
    override fun onPipDisabled() {
        autoEnterPip = false
        updatePipParams(false)
        getPlayerView()?.setPictureInPictureHandler(null)
        presenter?.disablePip(getPlayerView())
    }

    /**
     * An existing controller just gets the new URL. Otherwise a controller is created in the
     * custom UI container or in easeLiveView, and both of those and easeLiveBridge must already be
     * set by setupEaseLive.
     */
    fun loadEaseLive(url: String) {
        val current = easeLive
        if (current != null) {
            current.setUrl(url)
        } else {
            val binding = customUiBinding
            val container = if (binding != null) binding.easeliveContainer else easeLiveView!!
            val accountId = easeLiveAccountId
            val bridge = easeLiveBridge!!
            val controller = EaseLiveController(this, container, accountId, url, bridge)
            easeLive = controller
            controller.create()
        }
    }

    override fun pause() {
        player?.pause()
    }

    override fun isWithinQueue(time: Long): Boolean = programQueue?.containsTime(time) ?: false

    override fun isOnDemand(): Boolean = isVod()

    /**
     * Allowed only for non-VOD content when the config does not explicitly disable PiP (null
     * counts as enabled), the device supports PiP, and neither the cast manager nor the player is
     * casting.
     */
    fun isPipAllowed(): Boolean {
        var allowed = false
        if (!isVod()) {
            val pipEnabled = ConfigStore.config?.features?.pipEnabled
            if (pipEnabled != false &&
                packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE) &&
                !castSessionManager.isCasting()
            ) {
                if (player?.isCasting != true) {
                    allowed = true
                }
            }
        }
        return allowed
    }

    /**
     * Result code 1 updates the ids. A missing PlatformId or ReferenceId becomes the string "null"
     * through toString on null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == RESULT_OK) {
            data?.getStringExtra("title")
            platformId = data?.getStringExtra("PlatformId").toString()
            referenceId = data?.getStringExtra("ReferenceId").toString()
            leagueName = data?.getStringExtra("leagueName")
            teamName = data?.getStringExtra("teamName")
        }
    }

    /**
     * Unless casting, playback pauses and concurrency ends before the session is released.
     * Completion counts when the duration is not -1 and the position is 80 to 100 percent of it
     * (480 to 600 s of 600 s), or when live content reaches 30 seconds.
     */
    override fun onBackPressed() {
        if (!castSessionManager.isCasting()) {
            player?.pause()
            presenter?.endConcurrency(authZToken)
        }
        sessionManager?.release()
        val currentPlayer = player
        if (currentPlayer != null) {
            val position = currentPlayer.currentTime * 1000
            val duration = currentPlayer.duration * 1000
            // Counts as completed after 80% of a video or 30 seconds of a live stream
            if (currentPlayer.duration != -1.0 &&
                (position >= 0.8 * duration && position <= duration ||
                    videoType == VideoType.LIVE && position >= 30000.0)
            ) {
                trackPlaybackEvent(PlaybackEventType.COMPLETED)
            }
        }
        // The result carries the position and ids back to the caller in place of the MainActivity
        // launch that finish performs.
        val intent = Intent()
        intent.putExtra("referenceId", referenceId)
        intent.putExtra("platformId", platformId)
        intent.putExtra("playbackEventType", playbackEventType)
        intent.putExtra("seekOffset", player?.currentTime)
        intent.putExtra("imageUrl", imageUrl)
        intent.putExtra("title", streamTitle)
        val type = videoType
        if (type != null) {
            intent.putParcelableExtra("videoType", type)
        }
        setResult(RESULT_OK, intent)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so the injected fields are ready when any
        // lifecycle code reads them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // An intent with close_affinity finishes the whole task at once and never starts playback.
        if (intent?.getBooleanExtra("close_affinity", false) == true) {
            Log.d("BitmovinPlayerActivity", "onCreate: finishAffinity")
            finishAffinity()
            return
        }
        presenter?.attachView()
        castSessionManager.castManager.updateContext(this)
        startPlayback()
        Log.d("BitmovinPlayerActivity", "onCreate: $this")
    }

    /**
     * Teardown happens in order: the presenter is told of the destroyed player and PiP, then
     * dropped. Then the controls, the pending load and the player are released, followed by the
     * view and EaseLive. Both receiver registrations and the session manager links are cleared
     * last.
     */
    override fun onDestroy() {
        presenter?.detachView()
        val currentPlayer = player
        if (currentPlayer != null) {
            presenter?.onPlayerDestroyed(currentPlayer)
        }
        presenter?.disablePip(getPlayerView())
        presenter = null
        playerUiControls?.release()
        sourceJob?.cancel()
        player?.destroy()
        player = null
        getPlayerView()?.onDestroy()
        destroyEaseLive()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(pipReceiver)
        customUiBinding = null
        playerBinding = null
        convivaIntegration?.release()
        convivaIntegration = null
        currentSource = null
        try {
            // The context registration exists only while in PiP, so the IllegalArgumentException
            // thrown when it is absent is caught and logged.
            unregisterReceiver(pipReceiver)
        } catch (e: IllegalArgumentException) {
            Log.e("BitmovinPlayerActivity", "onDestroy: " + e.message)
        }
        val session = sessionManager
        if (session != null) {
            session.callback = null
            session.activity = null
            session.mediaSession = null
            session.controller = null
        }
        super.onDestroy()
        Log.d("BitmovinPlayerActivity", "onDestroy: $this")
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        castSessionManager.castManager.updateContext(this)
        // A bring_front intent only brings the activity forward and leaves the current playback
        // alone.
        if (intent?.getBooleanExtra("bring_front", false) == true) {
            return
        }
        player?.unload()
        if (intent?.getBooleanExtra("close_affinity", false) == true) {
            Log.d("BitmovinPlayerActivity", "onNewIntent: finishAffinity")
            finishAffinity()
            return
        }
        val extraKeys = intent?.extras?.keySet()?.joinToString { key -> key }
        Log.d(
            "BitmovinPlayerActivity",
            "onNewIntent: " + extraKeys + " -- " + intent + ". -- " + getPlayerView()
        )
        // Replaces the stored intent before startPlayback so readIntentExtras reads the new
        // extras. EaseLive and its ready flag are reset so the new stream sets them up again.
        setIntent(intent)
        destroyEaseLive()
        easeLiveReady = false
        playerUiControls?.release()
        sourceJob?.cancel()
        presenter?.attachView()
        startPlayback()
    }

    /**
     * Pausing the cast session is always done. While casting, a stop event is sent and the Conviva
     * session ended. When finishing, local playback pauses as well.
     */
    override fun onPause() {
        super.onPause()
        wasPaused = true
        easeLive?.pause()
        Log.d("BitmovinPlayerActivity", "onPause: $this")
        castSessionManager.pauseSession()
        if (castSessionManager.isCasting()) {
            presenter?.sendStopEvent()
            convivaIntegration?.endSession()
        } else if (isFinishing) {
            player?.pause()
            presenter?.sendStopEvent()
        } else if (!isInPip) {
            isInPictureInPictureMode
        }
    }

    /**
     * Entering PiP refreshes the actions, registers the receiver, hides the custom controls and
     * EaseLive, and turns the controls off. Leaving reverses this.
     */
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        getPlayerView()?.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        isInPip = isInPictureInPictureMode
        if (isInPictureInPictureMode) {
            try {
                Log.d("BitmovinPlayerActivity", "pipConfigurationChanged: entering pip")
                updatePipParams(false)
                onPipModeChanged(true)
                getPlayerView()?.setUiVisible(true)
                playerUiControls?.setVisible(false)
                easeLiveView?.visibility = View.GONE
                val container = customUiBinding?.easeliveContainer
                container?.visibility = View.GONE
                presenter?.setControlsEnabled(false)
                getPlayerView()?.enterPictureInPicture()
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
        } else {
            Log.d("BitmovinPlayerActivity", "pipConfigurationChanged: onexit -- " + lifecycle.currentState)
            presenter?.setControlsEnabled(true)
            onPipModeChanged(false)
            getPlayerView()?.exitPictureInPicture()
            easeLiveView?.visibility = View.VISIBLE
            val container = customUiBinding?.easeliveContainer
            container?.visibility = View.VISIBLE
            val controls = playerUiControls
            if (controls != null) {
                controls.setVisible(true)
            } else {
                getPlayerView()?.setUiVisible(true)
            }
            // Leaving PiP while the activity is only CREATED means the window was closed rather
            // than expanded, so playback unloads and the task finishes.
            if (lifecycle.currentState == Lifecycle.State.CREATED) {
                Log.d("BitmovinPlayerActivity", "pipConfigurationChanged: finishAffinity")
                player?.unload()
                finishAffinity()
            }
        }
    }

    override fun onRestart() {
        super.onRestart()
        isStopped = false
        convivaIntegration?.reportAppForegrounded()
        Log.d("BitmovinPlayerActivity", "onRestart $this is call ")
    }

    /**
     * EaseLive is loaded again and the cast session resumed on every resume. The program queue is
     * advanced only when resuming after a pause.
     */
    override fun onResume() {
        super.onResume()
        val resumedAfterPause = wasPaused
        wasPaused = false
        isStopped = false
        getPlayerView()?.onResume()
        easeLive?.load()
        castSessionManager.resumeSession()
        if (resumedAfterPause) {
            lifecycleScope.launch(Dispatchers.Main.immediate) {
                updateProgramQueue(System.currentTimeMillis())
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val activityWindow = window
        val decorView = window.decorView
        val insetsController: f1.e = if (Build.VERSION.SDK_INT >= 30) {
            f1.d(activityWindow)
        } else {
            f1.c(activityWindow, decorView)
        }
        insetsController.e()
        insetsController.a()
        // Forwards the start to the player view. The two branches above choose a window controller
        // by API level.
        getPlayerView()?.onStart()
    }

    /**
     * While casting, local playback and the view keep running. App backgrounding is reported to
     * Conviva only when the activity is neither finishing nor in PiP.
     */
    override fun onStop() {
        super.onStop()
        isStopped = true
        if (!castSessionManager.isCasting()) {
            player?.pause()
            getPlayerView()?.onPause()
        }
        getPlayerView()?.onStop()
        if (!isFinishing && !isInPictureInPictureMode) {
            convivaIntegration?.reportAppBackgrounded()
        }
        Log.d("BitmovinPlayerActivity", "onStop $this is called")
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        if (isFinishing) {
            return
        }
        // Before API 31, PiP is entered by hand when the user leaves. On later APIs the auto-enter
        // flag set in the PiP params handles it.
        if (Build.VERSION.SDK_INT < 31 && autoEnterPip) {
            enterPip()
        }
    }

    /**
     * Converts the position from milliseconds to seconds (120000 gives 120.0), then releases the
     * stream and has the presenter reload it.
     */
    override fun reloadStream(position: Long, resumeFromOffset: Boolean) {
        presenter?.setResumeFromOffset(resumeFromOffset)
        Log.d("PlayerUiControls in activity", "reloadStream: $resumeFromOffset -- $position")
        seekOffset = position / 1000.0
        presenter?.releaseStream()
        presenter?.reloadStream()
    }

    /**
     * Rebuilds only the play/pause action, with the same request codes as updatePipParams, leaving
     * the aspect ratio unchanged. Nothing happens outside PiP.
     */
    override fun refreshPipActions() {
        if (isInPip) {
            val actions = ArrayList<RemoteAction>()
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
                        this,
                        requestCode,
                        Intent().setAction("com.brideria.nesnplayer.ui.main.mediaplayer.play"),
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                )
            )
            val builder = PictureInPictureParams.Builder().setActions(actions)
            if (Build.VERSION.SDK_INT >= 31) {
                builder.setAutoEnterEnabled(autoEnterPip)
            }
            setPictureInPictureParams(builder.build())
        }
    }

    override fun isDvrEnabled(): Boolean = presenter?.isDvrEnabled() == true

    override fun isLiveOrOriginal(): Boolean {
        val type = videoType
        return type == VideoType.LIVE || type == VideoType.ORIGINAL_SHOWS
    }

    override fun play() {
        player?.play()
    }

    /**
     * When the queue advances past currentTime, the schedule is taken from its last item and the
     * timeline redrawn. The controls refresh their program either way.
     */
    override suspend fun updateProgramQueue(currentTime: Long) {
        val queue = programQueue ?: return
        if (queue.advance(currentTime)) {
            val scheduleItem = queue.items.lastOrNull() as? ScheduleItem
            if (scheduleItem != null) {
                tvSchedule = scheduleItem.schedule
            }
            updateTimeline(queue)
        }
        playerUiControls?.refreshProgram(null)
    }

    /**
     * Records the source as currentSource before building. With autoplay on, the player's
     * advertising config is replaced with an empty one before the load.
     */
    fun loadSource(source: StreamSource, autoPlay: Boolean?, skipPoster: Boolean) {
        val sourceConfig = source.sourceConfig
        Log.d("BitmovinPlayerActivity", "loadSource: " + sourceConfig.url)
        currentSource = source
        val adParams = presenter?.getAdParams()
        val metadata = HashMap<String, String>()
        if (autoPlay == true) {
            val config = player?.config
            if (config != null) {
                config.advertisingConfig = AdvertisingConfig()
            }
        }
        val live = isLive()
        // Live sources take their title and poster from the schedule. Other sources use the stream
        // title and the intent image, unless skipPoster is set.
        if (live) {
            sourceConfig.title = tvSchedule?.programTitle
            val posterImage = tvSchedule?.imageUrl
            if (posterImage != null) {
                sourceConfig.setPosterImage(posterImage, false)
            }
        } else {
            sourceConfig.title = streamTitle
            if (!skipPoster) {
                sourceConfig.setPosterImage(imageUrl, false)
            }
        }
        metadata["isLIVE"] = if (live) "true" else "false"
        var hasHdr = false
        // A source with a stream id gives only an HD URL. Without one, an HDR schedule builds HDR
        // from id index 0 and HD from index 1, and a non-HDR schedule builds neither. hasHDR is
        // "true" when either URL is non-empty.
        if (live) {
            var hdUrl = ""
            val hdrUrl: String
            val streamId = source.streamId
            if (streamId != null) {
                hdUrl = presenter?.buildStreamUrl(streamId, source.isStreamDai, adParams) ?: ""
                hdrUrl = ""
            } else if (tvSchedule?.isHdr != true) {
                hdrUrl = ""
            } else {
                val isDai = source.isDai
                val streamIds = source.streamIds
                val hdr = presenter?.buildStreamUrl(streamIds.getOrNull(0), isDai, adParams)
                val hd = presenter?.buildStreamUrl(streamIds.getOrNull(1), isDai, adParams)
                hdrUrl = hdr ?: ""
                if (hd != null) {
                    hdUrl = hd
                }
            }
            if (hdUrl.isNotEmpty() || hdrUrl.isNotEmpty()) {
                metadata["HDR"] = hdrUrl
                metadata["HD"] = hdUrl
                hasHdr = true
            }
        }
        metadata["hasHDR"] = if (hasHdr) "true" else "false"
        sourceConfig.metadata = metadata
        val sourceMetadata = presenter?.buildSourceMetadata(mvpd) ?: SourceMetadata()
        val newSource = Source.create(sourceConfig, sourceMetadata)
        val currentPlayer = player
        if (currentPlayer != null) {
            presenter?.onBeforeSourceLoad(currentPlayer)
        }
        // The HDR toggle shows only when the user enabled HDR, the title is "NESN360" or "NESN",
        // and the schedule is marked HDR.
        val showHdrToggle = preferencesProvider.isHdrEnabled() &&
            (streamTitle == "NESN360" || streamTitle == "NESN") &&
            tvSchedule?.isHdr == true
        playerUiControls?.setHdrToggleVisible(showHdrToggle)
        // The presenter is notified before the load, and the controls get seekOffset only after
        // the new source has been handed to the player.
        player?.load(newSource)
        playerUiControls?.onSourceLoaded(source, seekOffset)
        if (autoPlay == true) {
            player?.play()
        }
    }

    override fun getVideoType(): VideoType? = videoType

    /**
     * The handler, auto-enter and the presenter are switched on or off together, so the view, the
     * PiP params and the presenter agree on whether PiP is possible.
     */
    fun configurePip() {
        if (isPipAllowed()) {
            val handler = DefaultPictureInPictureHandler(this, player)
            getPlayerView()?.setPictureInPictureHandler(handler)
            autoEnterPip = true
            updatePipParams(false)
            presenter?.enablePip(getPlayerView())
        } else {
            autoEnterPip = false
            getPlayerView()?.setPictureInPictureHandler(null)
            presenter?.disablePip(getPlayerView())
        }
    }

    override fun isStartOverEnabled(): Boolean = presenter?.isStartOverEnabled() == true
}
