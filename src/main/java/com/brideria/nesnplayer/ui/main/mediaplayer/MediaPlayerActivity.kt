/*
 * Runs full-screen video playback on a Brightcove ExoPlayer view for two modes: on-demand when the
 * authZ resource id is blank, and authorized live playback otherwise. After injection, onCreate
 * asks the presenter to initialize; the overrides initProperties, initViews, setUpPlayer and
 * finalizePlayerSetup read the launch intent, bind views, choose a controller layout, build the
 * IMA ad component and fetch the video from a Catalog into a listener.
 * registerPlayerEventEmitterListeners ties player, ad and cast events to Adobe and Nielsen
 * analytics, continuous-watching updates and cast teardown. It keeps each registration token so a
 * later call removes the old listeners first. Fields such as playbackEventType, referenceId and
 * activityResultMessage are shared by these handlers, and finish() returns them to the caller as
 * the activity result.
 */
package com.brideria.nesnplayer.ui.main.mediaplayer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.mediarouter.app.MediaRouteButton
import com.brightcove.cast.GoogleCastComponent
import com.brightcove.cast.model.CustomData
import com.brightcove.cast.util.CastMediaUtil
import com.brightcove.ima.GoogleIMAComponent
import com.brightcove.player.appcompat.BrightcovePlayerActivity
import com.brightcove.player.edge.Catalog
import com.brightcove.player.event.Event
import com.brightcove.player.event.EventEmitter
import com.brightcove.player.event.EventListener
import com.brightcove.player.event.EventType
import com.brightcove.player.model.CuePoint
import com.brightcove.player.model.DeliveryType
import com.brightcove.player.model.Source
import com.brightcove.player.model.Video
import com.brightcove.player.network.HttpRequestConfig
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.cast.framework.media.uicontroller.UIMediaController
import com.google.android.gms.common.images.WebImage
import com.brightcove.player.mediacontroller.BrightcoveMediaController
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.extensions.d
import com.brideria.nesnplayer.services.adobe.AdobeMediaAnalyticsDataOverride
import com.brideria.nesnplayer.services.adobe.AdobeMediaAnalyticsTracker
import com.brideria.nesnplayer.services.api.nesn.model.TvSchedule
import com.brideria.nesnplayer.ui.cast.NESNBrightcoveCastMediaManager
import com.brideria.nesnplayer.ui.common.viewholders.datepicker.util.FORMATTER_HH_MM_SS
import com.brideria.nesnplayer.ui.common.viewholders.datepicker.util.convertStringToTimeWithSeconds
import com.brideria.nesnplayer.ui.main.home.models.LiveTVAuthInterimItem
import com.brideria.nesnplayer.utilities.analytics.NielsenProvider
import com.brideria.nesnplayer.utilities.remoteConfig.RemoteConfig
import com.brideria.nesnplayer.utilities.resource.ViewUtils
import dagger.android.AndroidInjection
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Activity that implements the presenter's view contract. Most playback behaviour branches on
 * isVOD(), which depends only on whether an authZ resource id came in the launch intent.
 */
class MediaPlayerActivity : BrightcovePlayerActivity(),
    MediaPlayerContract.View {

    /**
     * Set by AndroidInjection before super.onCreate and cleared in onDestroy. Every use goes
     * through a safe call, so callbacks that fire after destruction skip presenter work.
     */
    @JvmField
    @Inject
    var presenter: MediaPlayerContract.Presenter? = null

    @JvmField
    @Inject
    var adobeMediaAnalyticsTracker: AdobeMediaAnalyticsTracker? = null

    @JvmField
    @Inject
    var nielsenProvider: NielsenProvider? = null

    /**
     * Created in initCastPlugin. setupChromeCast loads media into it only after it exists, so a
     * load before that point reaches only the cast media manager.
     */
    private var googleCastComponent: GoogleCastComponent? = null

    /**
     * Built lazily by createCastCallback. removeCastCallback sets it back to null, so each
     * setUpCastUIMediaController call builds a fresh one.
     */
    private var castCallback: RemoteMediaClient.Callback? = null

    /**
     * Built once by finalizePlayerSetup while it is null. Later setups, such as the one after a
     * cast session ends, reuse the same instance.
     */
    internal var googleIMAComponent: GoogleIMAComponent? = null

    private var uiMediaController: UIMediaController? = null

    private var mMediaRouteButton: MediaRouteButton? = null

    internal lateinit var mCloseImageView: ImageView
    internal lateinit var mChromeCastTextView: TextView
    internal lateinit var mPlayButtonChromeCast: ImageButton

    /**
     * Read from the intent only for live playback. Its reference id is the lookup key for the
     * token-bearing Catalog request in finalizePlayerSetup.
     */
    private var mLiveTVAuthInterimItem: LiveTVAuthInterimItem? = null

    /**
     * Length in milliseconds from the VOD_LENGTH extra. setAdobeData truncates it to whole
     * seconds, so 125999 becomes 125.0.
     */
    private var duration = 0

    /**
     * When true, setUpPlayer puts the large time placeholder into both time labels of the control
     * bar.
     */
    private var isLonger: Boolean = false

    internal var tvSchedule: TvSchedule? = null

    /**
     * One Timer for the activity. stopProgramTask cancels only the scheduled task, so
     * startProgramTask can schedule a new task on the same Timer.
     */
    private var mProgramTimer = Timer()

    /**
     * The program name last written into the analytics data. The polling task compares against it
     * to decide whether a new program has started.
     */
    private var mProgram: String = String()

    private var mProgramTask: TimerTask? = null

    /**
     * Assigned only for live playback. finalizePlayerSetup reads it only when given a non-blank
     * token, and reading it before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var pairedTravelAuthToken: Pair<Boolean, String?>

    /**
     * Each entry pairs an event type with the token returned by on() or once().
     * removeAllPlayerEventEmitterListeners needs both to call off().
     */
    private val eventEmitterListenersList: MutableList<Pair<String, Int>> = mutableListOf()

    private var title = ""

    /**
     * Length received from the up-next result. It is handed to the continuous-play listener for
     * the next video.
     */
    private var durationForContPlayback: Int? = 0
    private var platformId = ""

    /**
     * Recommendation experience id. It is set from the up-next result or, on the first pause,
     * copied from the presenter's recommendations, and it is then reused for later pause and
     * ready-to-play updates.
     */
    private var experience: String? = null

    private var seekOffset: Int = 0
    internal var referenceId = ""
    private var authZResourceId = ""
    private var imageUrl = ""
    /**
     * Last meaningful playback state, returned to the caller by finish(). exitWithError and the
     * ERROR listener set it to EventType.ERROR.
     */
    internal var playbackEventType = ""
    private var activityResultMessage = ""
    private var mvpdName = ""

    private var startDate = ""
    private var startTime = ""
    internal lateinit var convertedStartTime: String
    /**
     * Must be assigned before the first PROGRESS event, because that listener reads it on every
     * event and an unassigned lateinit throws.
     */
    internal lateinit var endTime: String
    internal var data = AdobeMediaAnalyticsDataOverride()

    val MM_DD_YYYY: String = "MM/d/yyyy"

    /**
     * A blank authZ resource id means on-demand content. Account choice, ad settings, analytics
     * and continuous-watching updates all branch on this.
     */
    internal fun isVOD() = authZResourceId.isBlank()

    /**
     * Chooses the on-demand or the TVE account id from remote config, following isVOD().
     */
    private fun getAccountId(): String {
        return if (isVOD()) RemoteConfig.brightCoveAccountId else RemoteConfig.brightCoveTVEAccountId
    }

    /**
     * Injection runs before super.onCreate, so the presenter and trackers are already set when the
     * initialization request below is made.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)

        super.onCreate(savedInstanceState)

        // Sets the content view to the landscape layout.
        setContentView(R.layout.activity_media_player)

        presenter?.onInitializeRequested()
    }

    /**
     * Cleanup is requested and the presenter cleared before the player stops, so listener
     * callbacks raised while stopping find no presenter. The view is nulled last, and finish()
     * then falls back to a seek offset of 0.
     */
    override fun onDestroy() {
        presenter?.onCleanUpRequested()
        presenter = null

        // Releases the player and resources.
        baseVideoView?.stopPlayback()
        baseVideoView?.clear()
        baseVideoView = null
        super.onDestroy()
    }

    /**
     * super.onBackPressed runs first and finishes the activity, so finish() records
     * currentPosition before the continuous-watching update below reads the same position.
     */
    override fun onBackPressed() {
        super.onBackPressed()

        // Update continuous watching progress for VOD.
        if (isVOD()) {
            presenter?.editContinuousWatching(
                getAccountId(), platformId,
                baseVideoView.currentPosition, baseVideoView.duration
            )
        }
        // adobe video heartbeat - We need to know if this was an early exit or not
        if (baseVideoView.duration == baseVideoView.currentPosition) {
            //end of the video
            adobeMediaAnalyticsTracker?.trackSessionComplete()
        }
        //end the session from adobe 's perspective
        adobeMediaAnalyticsTracker?.trackSessionEnd()
    }

    override fun onStart() {
        super.onStart()
        // Applied on every start so the bars are hidden again when the activity returns from the
        // background.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or // hide nav bar
                View.SYSTEM_UI_FLAG_FULLSCREEN or  // hide status bar
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY; // Set the content to appear under the system bars so that the content doesn't resize when the system bars hide and show.
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // Focus returns after dialogs and system overlays. The hide flags are re-applied here,
            // without LAYOUT_STABLE and LAYOUT_FULLSCREEN.
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or // hide nav bar
                        View.SYSTEM_UI_FLAG_FULLSCREEN or  // hide status bar
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
    }

    /**
     * The result code is always RESULT_OK, so the caller tells an error apart by a
     * PLAYBACK_EVENT_TYPE of EventType.ERROR plus the ACTIVITY_RESULT_MESSAGE text.
     */
    override fun finish() {
        // Before finishing the activity, send the playback state and seek offset back
        // as the activity result.
        val intent = Intent()
        intent.putExtra(MediaPlayerActivity.REFERENCE_ID, referenceId)
        intent.putExtra(MediaPlayerActivity.PLAYBACK_EVENT_TYPE, playbackEventType)
        intent.putExtra(MediaPlayerActivity.ACTIVITY_RESULT_MESSAGE, activityResultMessage)
        intent.putExtra(MediaPlayerActivity.SEEK_OFFSET, baseVideoView?.currentPosition ?: 0)
        // sets result code = RESULT_OK
        setResult(Activity.RESULT_OK, intent)
        super.finish()
    }

    /**
     * Handles the result of the up-next list. Only an OK result with LAUNCH_UPNEXT_ACTIVITY starts
     * the next video.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On activity result for the UpNext play list.
        if (requestCode == MediaPlayerActivity.LAUNCH_UPNEXT_ACTIVITY) {
            if (resultCode == Activity.RESULT_OK) {
                val title = data?.getStringExtra(MediaPlayerActivity.TITLE)
                val imageUrl = data?.getStringExtra(MediaPlayerActivity.IMAGE_URL)
                val irisId = data?.getStringExtra("IrisId")
                // A missing extra gives the string "null", because toString() on a null String?
                // returns that text.
                platformId = data?.getStringExtra("PlatformId").toString()
                durationForContPlayback = data?.getIntExtra("duration", 0)
                // The non-null assertion throws if the result has no experience extra.
                experience = data?.getStringExtra("experience")!!
                // Without a title no new video is loaded, but the analytics session start below
                // still runs.
                if (title != null) {
                    playerSetupForContinuousPlay(
                        platformId,
                        durationForContPlayback, experience!!, title
                    )
                }
                adobeMediaAnalyticsTracker?.trackSessionStart()
            }
        }
    }

    /**
     * Every string extra falls back to a default. The playback type falls back to "didPlay" and
     * the mvpd name to "N/A", so the later setups never see null strings.
     */
    override fun initProperties() {
        title = intent.getStringExtra(TITLE) ?: ""
        referenceId = intent.getStringExtra(REFERENCE_ID) ?: ""
        authZResourceId = intent.getStringExtra(AUTH_Z_RESOURCE_ID) ?: ""
        imageUrl = intent.getStringExtra(IMAGE_URL) ?: ""
        playbackEventType = intent.getStringExtra(PLAYBACK_EVENT_TYPE) ?: "didPlay"
        seekOffset = intent.getIntExtra(SEEK_OFFSET, 0)
        isLonger = intent.getBooleanExtra(IS_LONGER_THAN_SIXTY, false)
        platformId = intent.getStringExtra(PLATFORM_ID) ?: ""
        duration = intent.getIntExtra(VOD_LENGTH, 0)
        mvpdName = intent.getStringExtra(MVPD) ?: "N/A"
        startDate = intent.getStringExtra(START_DATE) ?: ""
        startTime = intent.getStringExtra(START_TIME) ?: ""
        tvSchedule =
            intent.getParcelableExtra(TV_SCHEDULE)

        if (!isVOD()) {
            // Unchecked cast of the serialized pair. A missing extra is null and makes this
            // non-null cast throw, so live launches must supply it.
            pairedTravelAuthToken = intent.getSerializableExtra(PAIRED_TRAVEL_AUTH_TOKEN) as Pair<Boolean, String?>
            mLiveTVAuthInterimItem = intent.getParcelableExtra(LIVE_AUTH_INTERM)
        }
    }

    /**
     * baseVideoView is inherited from the base activity. It must be bound here before setUpPlayer
     * casts it to the ExoPlayer view.
     */
    override fun initViews() {
        baseVideoView = findViewById(R.id.landscape_media_player_brightcove_video_view)
        mCloseImageView = findViewById(R.id.full_screen_icon)
        mChromeCastTextView = findViewById(R.id.chromecast_text)
        mPlayButtonChromeCast = findViewById(R.id.play_button_chromecast)
    }

    /**
     * Runs once at start and again after a cast session ends. Each run builds a new media
     * controller on the same view.
     */
    override fun setUpPlayer() {
        // Sets up media controller events.
        val playerVideoView: BrightcoveExoPlayerVideoView =
            (baseVideoView as? BrightcoveExoPlayerVideoView) ?: run {
                exitWithError()
                return
            }
        playerVideoView.eventEmitter?.emit(EventType.ENTER_FULL_SCREEN)
        // A blank authZ resource id selects the on-demand control layout, and any other value
        // selects the live layout.
        val nesnBrightcoveMediaController =
            if (authZResourceId.isBlank()) {
                //helps us know it's a VOD
                BrightcoveMediaController(
                    baseVideoView,
                    R.layout.layout_media_controller_vod
                )
            } else {
                BrightcoveMediaController(
                    baseVideoView,
                    R.layout.layout_media_controller_live
                )
            }
        playerVideoView.setMediaController(nesnBrightcoveMediaController)
        // Long videos need wider time labels. Putting the large placeholder text in first sizes
        // the labels for hour-long times.
        if (isLonger) {
            nesnBrightcoveMediaController.brightcoveControlBar
                ?.findViewById<TextView>(R.id.current_time)?.apply {
                    text = getString(R.string.time_placeholder_large)
                }
            nesnBrightcoveMediaController.brightcoveControlBar
                ?.findViewById<TextView>(R.id.end_time)?.apply {
                    text = getString(R.string.time_placeholder_large)
                }
        }

        // Only on-demand controls get the option sheet. It is keyed by the account and the current
        // platform id.
        if (isVOD()) {
            nesnBrightcoveMediaController.brightcoveControlBar?.findViewById<ImageButton>(R.id.more_actions_icon)
                ?.setOnClickListener {
                    presenter?.showOptionMenuSheet(getAccountId(), platformId)
                }
        }

        // Setup for the default Brightcove media controller.
        mMediaRouteButton =
            nesnBrightcoveMediaController.brightcoveControlBar?.findViewById(R.id.media_route_button)
        mMediaRouteButton?.visibility = View.VISIBLE
        // The cast support makes use of the media router that is available in the appcompat library.
        // This code is needed to connect the media route button in the media controller
        // and the MediaRouteManager class that is responsible for managing cast events.
        CastButtonFactory.setUpMediaRouteButton(this, mMediaRouteButton)

        // False only when the live branch's presenter call yields null, including when the
        // presenter itself is null.
        val hasHandledAuthZ: Boolean

        if (authZResourceId.isNotBlank()) {
            nesnBrightcoveMediaController.brightcoveControlBar?.findViewById<ImageButton>(R.id.full_screen_icon)
                ?.setOnClickListener(FullScreenWithAuthClickListener(playerVideoView))
            // The live path does not finalize here. It asks the presenter to prepare the authZ
            // resource, which completes the setup elsewhere.
            hasHandledAuthZ = presenter?.prepareResourceForPlayer(authZResourceId) != null
        } else {
            nesnBrightcoveMediaController.brightcoveControlBar?.findViewById<ImageButton>(R.id.full_screen_icon)
                ?.setOnClickListener(FullScreenClickListener(playerVideoView))
            // On-demand playback needs no token, so the setup finishes right away with a null
            // token.
            finalizePlayerSetup(null)
            hasHandledAuthZ = true
        }

        if (!hasHandledAuthZ) {
            exitWithError()
        }
    }


    /**
     * Executes when opening a playlist item.
     */
    private fun playerSetupForContinuousPlay(
        irisId: String,
        length: Int?,
        experience: String,
        title: String
    ) {
        // Clears the current video and rewinds before the next one is requested, so the new video
        // does not start at the old position.
        baseVideoView.clear()
        baseVideoView.seekTo(0)
        val playerVideoView: BrightcoveExoPlayerVideoView =
            (baseVideoView as? BrightcoveExoPlayerVideoView) ?: run {
                exitWithError()
                return
            }
        val eventEmitter = playerVideoView.eventEmitter ?: run {
            exitWithError()
            return
        }

        // Always uses the on-demand account and policy, because continuous play comes only from
        // the on-demand up-next list. The id passed in is used as the video ID.
        val catalog: Catalog =
            Catalog.Builder(eventEmitter, RemoteConfig.brightCoveAccountId)
                .setPolicy(RemoteConfig.brightCovePolicyKey)
                .build()
        catalog.findVideoByID(
            irisId, ContinuousPlayVideoListener(
                eventEmitter, playerVideoView, this, length, title,
                irisId
            )
        )
    }


    /**
     * Disposing any earlier controller first keeps a single remote client callback. That disposal
     * also nulls castCallback, so the callback is always rebuilt here.
     */
    internal fun setUpCastUIMediaController() {
        destroyUIMediaController()
        uiMediaController = UIMediaController(this)
        if (castCallback == null) {
            createCastCallback()
        }
        uiMediaController?.remoteMediaClient?.registerCallback(castCallback)
    }


    /** adobe data for a linear video */
    internal fun setAdobeDataForLinear(item: TvSchedule?) {
        // The tracker's shared override object is changed in place. The tracker reads these values
        // at its next session or heartbeat call.
        val adobeEventData =
            adobeMediaAnalyticsTracker?.adobeEventsDataOverride
        //mediaName + show
        if (item != null && item.programName != null) {
            val programName = item.programName
            if (programName != null) {
                // Recording the name here makes the polling task see no change on its next runs,
                // so the session is not restarted again for the same program.
                mProgram = programName
                adobeEventData?.mediaName = programName
                adobeEventData?.show = programName
                if (item.titleName != null) {
                    adobeEventData?.name = item.titleName!!
                } else {
                    adobeEventData?.name = programName
                }
                if (adobeEventData != null) {
                    adobeEventData.mvpd = mvpdName
                }
                // Prefers the episode title for the id and falls back to the program name when the
                // title is null or empty.
                var mediaUid: String? = ""
                if (item.titleName == null || item.titleName.isNullOrEmpty()) {
                    mediaUid = programName
                } else {
                    mediaUid = item.titleName
                }
                // The start date is parsed with "M/d/yyyy", which accepts a one- or two-digit
                // month, so both "3/5/2024" and "11/5/2024" parse in any month.
                val month: Int = Calendar.getInstance().get(Calendar.MONTH) + 1
                val formatter: DateTimeFormatter? = if (month >= 10) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        DateTimeFormatter.ofPattern("M/d/yyyy")
                    } else {
                        null
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        DateTimeFormatter.ofPattern("M/d/yyyy")
                    } else {
                        null
                    }
                }
                // The start date is re-rendered with two-digit month and day. mediaUid then
                // becomes the uid, that date and the converted start time joined by hyphens.
                val date: LocalDate
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    date = LocalDate.parse(item.startDate, formatter)
                    //MM/dd/yyyy
                    val oldDate: String =
                        date.format(DateTimeFormatter.ofPattern("MM/dd/yyyy")).toString()
                    Log.d("startDatetag", "start date is" + oldDate)

                    val finalDate: String = String.format(
                        "%s-%s-%s",
                        mediaUid,
                        oldDate,
                        item.startTime.convertStringToTimeWithSeconds()
                    )
                        .toString()
                    Log.d("startDatetag", "start date is" + finalDate)
                    adobeEventData?.mediaUid = finalDate
                } else {
                    TODO("VERSION.SDK_INT < O")
                }
            }
            // The length string is parsed with the shared time pattern in UTC, so the Date's epoch
            // milliseconds hold the elapsed length with no local offset and convert straight to
            // seconds.
            try {
                val duration: String? = item.length
                if (duration != null) {
                    val simpleDateFormat = SimpleDateFormat(FORMATTER_HH_MM_SS)
                    simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")

                    val durationDate = simpleDateFormat.parse(duration)

                    if (adobeEventData != null) {
                        adobeEventData.mediaDuration =
                            TimeUnit.MILLISECONDS.toSeconds(durationDate.time).toDouble()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            adobeEventData?.streamType = "linear"
            // Only a title exactly equal to the plain network label gets that label, and every
            // other title is reported under the plus-suffixed one.
            adobeEventData?.network =
                if (title != "NESN") "NESN+" else "NESN"
        }
    }


    /**
     * Replaces any running task. The new one runs at once and then every
     * CURRENT_PROGRAM_POLLING_DELAY milliseconds on the Timer's own thread, not the main thread.
     */
    internal fun startProgramTask(item: TvSchedule?) {
        stopProgramTask()
        mProgramTask = object : TimerTask() {
            override fun run() {
                // The task keeps the schedule item it was given. After the first run updates
                // mProgram, later runs find no change until startProgramTask is called with a
                // different item.
                if (item?.programName != null) {
                    val programName = item.programName
                    if (programName != null && programName != mProgram) {
                        // Closes the old program's session before the data is rewritten, then
                        // opens a new session with the new program's data.
                        adobeMediaAnalyticsTracker?.trackSessionEnd()
                        adobeMediaAnalyticsTracker?.trackSessionComplete()
                        setAdobeDataForLinear(item)
                        adobeMediaAnalyticsTracker?.trackSessionStart()
                    }
                }
            }
        }
        mProgramTimer.scheduleAtFixedRate(mProgramTask, 0, CURRENT_PROGRAM_POLLING_DELAY)
    }

    /**
     * A cancelled TimerTask cannot be scheduled again, so the field is cleared and
     * startProgramTask always creates a new task.
     */
    private fun stopProgramTask() {
        mProgramTask?.cancel()
        mProgramTask = null
    }

    /**
     * Completes the player setup, with or without an authZ token.
     */
    override fun finalizePlayerSetup(authZToken: String?) {
        val playerVideoView: BrightcoveExoPlayerVideoView =
            (baseVideoView as? BrightcoveExoPlayerVideoView) ?: run {
                exitWithError()
                return
            }
        val eventEmitter = playerVideoView.eventEmitter ?: run {
            exitWithError()
            return
        }

        val imaSdkFactory = ImaSdkFactory.getInstance()

        // Built only on the first setup. On-demand with the remote preroll flag on uses ad rules
        // and ad preloading; on-demand without it turns ad rules off; live uses the plain
        // constructor.
        if (googleIMAComponent == null) {
            googleIMAComponent = if (isVOD()) {
                if (RemoteConfig.VODPrerollAd == true) {
                    imaSdkFactory.createImaSdkSettings()
                    val adsRenderingSettings = imaSdkFactory.createAdsRenderingSettings()
                    adsRenderingSettings.enablePreloading = true
                    GoogleIMAComponent.Builder(baseVideoView, eventEmitter)
                        .setUseAdRules(true)
                        .setAdsRenderingSettings(adsRenderingSettings)
                        .build()
                } else {
                    GoogleIMAComponent.Builder(baseVideoView, eventEmitter)
                        .setUseAdRules(false).build()
                }
            } else {
                GoogleIMAComponent(playerVideoView, eventEmitter)
            }
        }

        // One listener serves every Catalog lookup below. It receives the fetched video together
        // with the token, the IMA factory and the view.
        val listener = FinalizeVideoListener(
            imaSdkFactory,
            playerVideoView, this, authZToken
        )

        // A blank token means an on-demand lookup on the on-demand account, using referenceId as
        // the video ID.
        if (authZToken.isNullOrBlank()) {
            // Configure the Catalog and tell the Catalog to get a Video. The video will be received by a callback.
            val catalog: Catalog =
                Catalog.Builder(eventEmitter, RemoteConfig.brightCoveAccountId)
                    .setPolicy(RemoteConfig.brightCovePolicyKey)
                    .build()
            catalog.findVideoByID(referenceId, listener)
        } else {
            // With a token, a request is made only when the pair's flag is true. The token is
            // URL-encoded into a tveToken query parameter on the TVE account.
            if (pairedTravelAuthToken.first) {
                val config: HttpRequestConfig = HttpRequestConfig.Builder()
                    .addQueryParameter("tveToken", URLEncoder.encode(pairedTravelAuthToken.second, "UTF-8"))
                    .build()

                val catalog: Catalog =
                    Catalog.Builder(eventEmitter, RemoteConfig.brightCoveTVEAccountId)
                        .setPolicy(RemoteConfig.brightCoveTVEPolicyKey)
                        .build()

                // If the interim item or its reference id is null, no lookup is made and the
                // listener is never called.
                mLiveTVAuthInterimItem?.videoReferenceId?.let {
                    catalog.findVideoByReferenceID(
                        it,
                        config, listener
                    )
                }
            }
        }
    }


    /**
     * The presenter's message is used when present, and otherwise the default landscape error
     * text.
     */
    override fun onPlayerPrepareError(message: String?) {
        exitWithError(message ?: getString(R.string.media_player_landscape_error_message))
    }

    /**
     * Returns null instead of exiting when the view is not the ExoPlayer type, so a caller can
     * skip emitting.
     */
    override fun getCurrentEventEmitter(): EventEmitter? {
        val playerVideoView: BrightcoveExoPlayerVideoView =
            (baseVideoView as? BrightcoveExoPlayerVideoView) ?: return null
        return playerVideoView.eventEmitter
    }

    /**
     * PROGRESS is left out so frequent progress events do not replace the last state that finish()
     * reports.
     */
    override fun setPlaybackEventType(eventType: String) {

        if (eventType != EventType.PROGRESS) {
            playbackEventType = eventType
        }

        when (eventType) {
            // Completion stops and ends Nielsen measurement and drops the cast UI controller. A
            // stop or pause only stops measurement.
            EventType.COMPLETED -> {
                nielsenProvider?.apply {
                    stop()
                    end()
                }
                destroyUIMediaController()
            }
            EventType.DID_STOP, EventType.DID_PAUSE -> {
                nielsenProvider?.stop()
                destroyUIMediaController()
            }
            EventType.DID_PLAY -> {
                // Nielsen metadata is loaded only for live playback, on each DID_PLAY.
                if (!isVOD()) {
                    nielsenProvider?.loadDtverMetaData()
                }
            }
        }
    }

    /**
     * The seek is applied directly to the ExoPlayer view with the offset supplied by the caller.
     */
    override fun onInitialDidSeekTo(seekOffset: Int) {
        val playerVideoView: BrightcoveExoPlayerVideoView =
            (baseVideoView as? BrightcoveExoPlayerVideoView) ?: run {
                exitWithError()
                return
            }
        playerVideoView.seekTo(seekOffset)
        Log.d(TAG, "onInitialDidSeekTo: $seekOffset")
    }

    override fun getCurrentVideoId(): String {
        return platformId
    }

    /**
     * The error state and message are stored before the back press, so finish() returns them to
     * the caller. If the presenter is null, the activity does not leave.
     */
    internal fun exitWithError(message: String = getString(R.string.media_player_landscape_error_message)) {
        playbackEventType = EventType.ERROR
        activityResultMessage = message
        presenter?.performBackPressed()
    }

    /**
     * Only a high-quality HLS source is cast. A null video or a missing HLS source leaves both the
     * cast component and the manager untouched.
     */
    internal fun setupChromeCast(video: Video?, castMediaManager: NESNBrightcoveCastMediaManager) {
        if (video != null) {
            var source: Source? = video.findHighQualitySource(DeliveryType.HLS)
            if (source != null) {
                val mediaInfo = source.toMediaInfo(video)
                googleCastComponent?.loadMediaInfo(mediaInfo)
                castMediaManager.setMediaInfo(mediaInfo)
            }
        }
    }

    /**
     * On-demand media uses the library's default conversion. Live media builds movie metadata from
     * the current schedule's program name and the video's still image, if it has one.
     */
    private fun Source.toMediaInfo(video: Video): MediaInfo {
        //This method only prepares a MediaInfo and does not result in a load of a media
        val mediaInfo: MediaInfo =
            if (isVOD())
                CastMediaUtil.toMediaInfo(video, this)
            else { //live
                val metadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
                metadata.putString(MediaMetadata.KEY_TITLE, tvSchedule?.programName)
                val imageUrl = video.properties["stillImageUri"]
                if (imageUrl != null) {
                    metadata.addImage(WebImage(Uri.parse(imageUrl.toString())))
                }
                CastMediaUtil.toMediaInfo(video, this, metadata, null)
            }
        return mediaInfo
    }

    /**
     * The safe calls skip every assignment when the tracker or its override object is null.
     */
    internal fun setAdobeData() {
        adobeMediaAnalyticsTracker?.adobeEventsDataOverride.apply {
            // The millisecond length is truncated to whole seconds, so 90500 becomes 90.0.
            this?.mediaDuration = TimeUnit.MILLISECONDS.toSeconds(duration.toLong()).toDouble()
            this?.name = title
            this?.feed = "N/A"
            this?.mediaUid = platformId
            this?.streamType = "VoD"
            this?.mvpd = mvpdName
            this?.mediaName = title
        }
    }

    /**
     * Fills the same fields as setAdobeData for a video chosen from the up-next list, using the
     * values passed in instead of the intent's.
     */
    internal fun setAdobeDataForContinuousPlay(title: String, platformId: String, length: Int?) {
        adobeMediaAnalyticsTracker?.adobeEventsDataOverride.apply {
            // With a safe-call assignment the right side is evaluated only when the receiver is
            // non-null, so a null length throws only when the override object exists.
            this?.mediaDuration = TimeUnit.MILLISECONDS.toSeconds(length?.toLong()!!).toDouble()
            this?.name = title
            this?.feed = "N/A"
            this?.mediaUid = platformId
            this?.streamType = "VoD"
            this?.mvpd = mvpdName
            this?.mediaName = title
        }
    }

    internal fun initCastPlugin(
        eventEmitter: EventEmitter, authZToken: String? = null, video: Video?,
        castMediaManager: NESNBrightcoveCastMediaManager
    ) {
        // Live casting carries the TVE account, the TVE policy and the token, while on-demand
        // casting carries only the on-demand account and policy.
        val customData: CustomData = if (!isVOD()) {
            NESNCustomData.Builder(this)
                .setAccountId(RemoteConfig.brightCoveTVEAccountId)
                .setPolicyKey(RemoteConfig.brightCoveTVEPolicyKey)
                .setTVEToken(authZToken)
                .build()
        } else {
            NESNCustomData.Builder(this)
                .setAccountId(RemoteConfig.brightCoveAccountId)
                .setPolicyKey(RemoteConfig.brightCovePolicyKey)
                .build()
        }
        // Replaces any earlier component on each call, and setupChromeCast loads into whichever
        // one is current.
        googleCastComponent = GoogleCastComponent.Builder(eventEmitter, this)
            .setBrightcoveCastMediaManager(castMediaManager)
            .setCustomData(customData)
            .build()
    }

    /**
     * The callback must be unregistered before dispose, because it is reached only through this
     * controller's remote client.
     */
    private fun destroyUIMediaController() {
        removeCastCallback()
        uiMediaController?.dispose()
        uiMediaController = null
    }

    private fun createCastCallback() {
        castCallback = object : RemoteMediaClient.Callback() {
            override fun onStatusUpdated() {
                // Reacts only when the receiver goes idle because playback finished, was cancelled
                // or failed. Other idle reasons and other states are ignored.
                if (uiMediaController?.remoteMediaClient?.playerState == MediaStatus.PLAYER_STATE_IDLE) {
                    if (uiMediaController?.remoteMediaClient?.idleReason == MediaStatus.IDLE_REASON_FINISHED
                        || uiMediaController?.remoteMediaClient?.idleReason == MediaStatus.IDLE_REASON_CANCELED
                        || uiMediaController?.remoteMediaClient?.idleReason == MediaStatus.IDLE_REASON_ERROR
                    ) {
                        baseVideoView?.clear()
                        // Blanking the state means the live branch of the PLAY listener no longer
                        // makes the local view visible.
                        playbackEventType = ""
                        presenter?.disableConcurrencyTracking()
                        NESNPlayersManager.unregisterVideoAdPlayerPair()
                    }
                }
            }
        }
    }


    /**
     * Safe to call more than once, since earlier registrations are removed first and duplicate
     * handlers never stack. If the view or emitter is null, nothing is registered and the list
     * stays empty.
     */
    internal fun registerPlayerEventEmitterListeners(
        imaSdkFactory: ImaSdkFactory,
        googleIMAComponent: GoogleIMAComponent
    ) {
        // Remove existing event listeners before adding them again
        removeAllPlayerEventEmitterListeners()
        baseVideoView?.eventEmitter?.apply {
            // Event Type: DID_SEEK_TO
            eventEmitterListenersList.add(
                Pair(
                    EventType.DID_SEEK_TO,
                    on(EventType.DID_SEEK_TO, DidSeekToListener)
                )
            )
            // Event Type: SOURCE_NOT_PLAYABLE
            eventEmitterListenersList.add(
                Pair(
                    EventType.SOURCE_NOT_PLAYABLE,
                    on(
                        EventType.SOURCE_NOT_PLAYABLE,
                        SourceNotPlayableListener
                    )
                )
            )
            // Event Type: DID_PLAY
            eventEmitterListenersList.add(
                Pair(EventType.DID_PLAY, on(EventType.DID_PLAY, object : EventListener {
                override fun processEvent(event: Event) {
                    this@MediaPlayerActivity.d(
                        message = "EventEmitter event listener (landscape): DID_PLAY"
                    )
                    // Records the play state, and for on-demand playback sends a play update when
                    // the presenter has recommendations.
                    setPlaybackEventType(EventType.DID_PLAY)
                    // Iris TV play/pause/complete updates are only tracked for a VOD
                    if (isVOD())
                        presenter?.getIrisTvRecommendations()?.let {
                            presenter?.getIrisTvPlayVideoUpdate(
                                it.experience,
                                platformId
                            )
                        }

                }
            }))
            )

            // Event Type: COMPLETED
            eventEmitterListenersList.add(
                Pair(EventType.COMPLETED, on(EventType.COMPLETED,
                object : EventListener {
                    // Completion ends the analytics session and clears the view. For on-demand
                    // playback it stores a position of -1 and sends a completion update with the
                    // recommendation experience.
                    override fun processEvent(event: Event) {
                        this@MediaPlayerActivity.d(
                            message = "EventEmitter event listener (landscape): COMPLETED"
                        )
                        setPlaybackEventType(EventType.COMPLETED)
                        Log.d("mytag", "video completed" + event.properties)
                        // adobe video heartbeat -
                        adobeMediaAnalyticsTracker?.trackSessionComplete()
                        baseVideoView.clear()
                        // Update continuous watching progress for VOD.
                        if (isVOD()) {
                            presenter?.editContinuousWatching(
                                getAccountId(),
                                platformId,
                                -1,
                                baseVideoView.duration
                            )
                        }
                        if (isVOD()) {
                            presenter?.getIrisTvRecommendations()?.experience?.let {
                                presenter?.getIrisTvCompleteVideoUpdate(
                                    it,
                                    platformId
                                )
                            }
                        }
                    }
                })
            ))
            // Event Type: DID_SET_SOURCE
            eventEmitterListenersList.add(
                Pair(
                    EventType.DID_SET_SOURCE,
                    baseVideoView.eventEmitter.on(
                        EventType.DID_SET_SOURCE,
                        DidSetSourceListener(
                            this@MediaPlayerActivity, googleIMAComponent,
                            imaSdkFactory
                        )
                    )
                )
            )


            // Event Type: EXIT_FULL_SCREEN
            eventEmitterListenersList.add(
                Pair(EventType.EXIT_FULL_SCREEN,
                    on(EventType.EXIT_FULL_SCREEN, object : EventListener {
                        // Leaving full screen saves on-demand progress and ends the analytics
                        // session.
                        override fun processEvent(event: Event) {
                            Log.d("MediaPlayerActivity", "registerPlayerEventEmitterListeners: $presenter")
                            if (isVOD()) {
                                presenter?.editContinuousWatching(
                                    getAccountId(),
                                    platformId, baseVideoView.currentPosition, baseVideoView.duration
                                )
                            }
                            // adobe video heartbeat
                            adobeMediaAnalyticsTracker?.trackSessionEnd()
                        }
                    })
                )
            )

            // Event Type: EventType.PLAY
            eventEmitterListenersList.add(
                Pair(EventType.PLAY, on(EventType.PLAY, object : EventListener {
                    override fun processEvent(event: Event) {
                        // applicable for live with a playback event type or vod without a preroll.
                        if ((!isVOD() && playbackEventType.isNotBlank()) || (isVOD() && RemoteConfig.VODPrerollAd != true)) {
                            baseVideoView?.visibility = View.VISIBLE
                        }
                        adobeMediaAnalyticsTracker?.trackPlay()
                    }
                }))
            )


            // Event Type: EventType.PAUSE
            eventEmitterListenersList.add(
                Pair(
                    EventType.PAUSE,
                    on(EventType.PAUSE, object : EventListener {
                        override fun processEvent(event: Event) {

                            val playerVideoView = baseVideoView ?: return
                            // PAUSE fires while the player is still playing, so isPlaying tells a
                            // user pause apart from one raised after playback has already stopped.
                            if (playerVideoView.isPlaying && isVOD()) {
                                if (experience.isNullOrBlank()) {
                                    // Skipped if there is no stored experience and the presenter
                                    // has no recommendation experience.
                                    experience =
                                        presenter?.getIrisTvRecommendations()?.experience
                                    experience?.let {
                                        presenter?.getIrisTvPauseVideoUpdate(
                                            it,
                                            platformId
                                        )
                                    }
                                } else {
                                    presenter?.getIrisTvPauseVideoUpdate(
                                        (experience)!!,
                                        platformId
                                    )
                                }

                            }
                        }
                    })))
            // Event Type: EventType.ERROR
            eventEmitterListenersList.add(
                Pair(
                    EventType.ERROR,
                    on(EventType.ERROR, object : EventListener {
                        override fun processEvent(event: Event) {
                            // Storing the error lets finish() report it even if no error dialog or
                            // exit follows.
                            playbackEventType = EventType.ERROR
                        }
                    })
                )
            )
            // Event Type: ADS_REQUEST_FOR_VIDEO
            // This listener fires only once, for the first ads request.
            eventEmitterListenersList.add(
                Pair(
                    "adsRequestForVideo",
                    once(
                        "adsRequestForVideo",
                        AdsRequestForVideoListener(
                            this@apply, this@MediaPlayerActivity, googleIMAComponent,
                            imaSdkFactory
                        )
                    )
                )
            )
            // Event Type: AD_PAUSED
            eventEmitterListenersList.add(
                Pair(
                    EventType.AD_PAUSED,
                    on(EventType.AD_PAUSED, AdPausedListener)
                )
            )
            // Event Type: AD_RESUMED
            eventEmitterListenersList.add(
                Pair(
                    EventType.AD_RESUMED,
                    on(EventType.AD_RESUMED, AdResumedListener)
                )
            )
            // Event: DID_FAIL_TO_PLAY_AD
            // Going from an ad view holder -> content view holder when the ad cannot be played
            eventEmitterListenersList.add(
                Pair(
                    "didFailToPlayAd",
                    on(
                        "didFailToPlayAd",
                        object : EventListener {
                            // When an ad cannot play, the content view is made visible and the ad
                            // player pairing and concurrency tracking are dropped.
                            override fun processEvent(event: Event) {
                                this@MediaPlayerActivity.d(
                                    message = "EventEmitter event listener: DID_FAIL_TO_PLAY_AD, referenceId: $referenceId"
                                )
                                presenter?.disableConcurrencyTracking()
                                Log.d("mytag", "DID_FAIL_TO_PLAY_AD is called")
                                baseVideoView?.visibility = View.VISIBLE
                                NESNPlayersManager.unregisterVideoAdPlayerPair()

                            }
                        }
                    )
                )
            )

            // Event Type: AD_STARTED
            // This event will be fired when pre-roll advertising starts to play
            eventEmitterListenersList.add(
                Pair(
                    EventType.AD_STARTED,
                    on(EventType.AD_STARTED, object : EventListener {
                        override fun processEvent(event: Event) {
                            this@MediaPlayerActivity.d(
                                message = "EventEmitter event listener: AD_STARTED, referenceId: $referenceId"
                            )
                            // The view is made visible as soon as an ad begins, so the ad shows
                            // even while content is held hidden.
                            baseVideoView?.visibility = View.VISIBLE
                        }
                    })
                )
            )
            // Event Type: AD_COMPLETED
            eventEmitterListenersList.add(
                Pair(
                    EventType.AD_COMPLETED,
                    on(
                        EventType.AD_COMPLETED,
                        AdCompletedListener(
                            this@MediaPlayerActivity,
                            googleIMAComponent,
                            imaSdkFactory
                        )
                    )
                )
            )

            // Event Type: ADS_MANAGER_LOADED
            eventEmitterListenersList.add(
                Pair(
                    "adsManagerLoaded",
                    on(
                        "adsManagerLoaded",
                        AdsManagerLoadedListener
                    )
                )
            )
            // Event Type: AD_BREAK_STARTED
            eventEmitterListenersList.add(
                Pair(EventType.AD_BREAK_STARTED, on(EventType.AD_BREAK_STARTED, object : EventListener {
                    override fun processEvent(event: Event) {
                        this@MediaPlayerActivity.d(
                            message = "EventEmitter event listener: AD_|_STARTED, referenceId: $referenceId"
                        )
                    }
                }))
            )
            // Event Type: AD_ERROR
            eventEmitterListenersList.add(
                Pair(
                    EventType.AD_ERROR,
                    on(EventType.AD_ERROR, object : EventListener {
                        override fun processEvent(event: Event) {
                            this@MediaPlayerActivity.d(message = "Event emitter on: ${event.type}")
                            NESNPlayersManager.unregisterVideoAdPlayerPair()
                        }
                    })
                )
            )
            // Event Type: AD_BREAK_COMPLETED
            eventEmitterListenersList.add(
                Pair(
                    EventType.AD_BREAK_COMPLETED,
                    on(EventType.AD_BREAK_COMPLETED, AdBreakCompletedListener)
                )
            )
            // Event Type: AD_PROGRESS
            eventEmitterListenersList.add(
                Pair(
                    EventType.AD_PROGRESS, on(
                        EventType.AD_PROGRESS,
                        AdProgressListener
                    )
                )
            )
            // Event Type: EventType.PROGRESS
            eventEmitterListenersList.add(
                Pair(
                    EventType.PROGRESS,
                    on(EventType.PROGRESS, object : EventListener {
                        override fun processEvent(event: Event) {
                            // Compares the wall-clock time, formatted in the device zone, with
                            // endTime. The match happens only if a progress event lands within
                            // that exact second, so with an endTime of 21:00:00 only events raised
                            // during 21:00:00 complete the session.
                            val sdf = SimpleDateFormat("HH:mm:ss")
                            val currentTime = sdf.format(Date())
                            if (endTime == currentTime) {
                                adobeMediaAnalyticsTracker?.trackSessionComplete()
                                adobeMediaAnalyticsTracker?.trackSessionEnd()
                            }

                            Log.d(
                                "end time and start time",
                                "end time and start time is" + endTime + currentTime
                            )

                            // Every progress event moves the analytics playhead, using the
                            // intent's start time and date for live timing.
                            adobeMediaAnalyticsTracker?.updateCurrentPlayhead(
                                startTime,
                                startDate,
                                baseVideoView?.currentPosition?.toLong(),
                                isVOD()
                            )
                            presenter?.enableConcurrencyTracking()
                            // A progress event seen without cellular, Wi-Fi or Ethernet transport
                            // pauses playback and shows the no-connection dialog.
                            if (!isOnline(this@MediaPlayerActivity)) {
                                baseVideoView.pause()
                                exitWithErrorDialog(false)
                            }
                        }
                    })
                )
            )
            // Event Type: EventType.DID_PAUSE
            eventEmitterListenersList.add(
                Pair(
                    EventType.DID_PAUSE,
                    on(EventType.DID_PAUSE, object : EventListener {
                        override fun processEvent(event: Event) {
                            playbackEventType = EventType.DID_PAUSE
                            adobeMediaAnalyticsTracker?.trackPause()
                            nielsenProvider?.stop()
                        }
                    })
                )
            )
            // Event Type: EventType.READY_TO_PLAY
            eventEmitterListenersList.add(
                Pair(
                    EventType.READY_TO_PLAY,
                    on(EventType.READY_TO_PLAY, object : EventListener {
                        override fun processEvent(event: Event) {
                            // On-demand videos ask the presenter for the initial seek, passing the
                            // stored experience or else the one from the recommendations.
                            if (isVOD()) {
                                presenter?.onInitialSeekTo(
                                    getAccountId(), platformId,
                                    experience ?: presenter?.getIrisTvRecommendations()?.experience
                                )
                            }
                        }
                    })
                )
            )


            eventEmitterListenersList.add(
                Pair(
                    "castSessionStarted",
                    on(
                        "castSessionStarted",
                        CastSessionStartedListener(
                            this@MediaPlayerActivity,
                            googleIMAComponent, imaSdkFactory
                        )
                    )
                )
            )

            // Event Type: DID_STOP
            eventEmitterListenersList.add(
                Pair(EventType.DID_STOP, on(EventType.DID_STOP, object : EventListener {
                    override fun processEvent(event: Event) {
                        playbackEventType = EventType.DID_STOP
                    }
                }))
            )

            // Event Type: stop
            eventEmitterListenersList.add(
                Pair(EventType.STOP, on(EventType.STOP, object : EventListener {
                    override fun processEvent(event: Event) {
                        // An explicit stop ends the analytics session and stops the program
                        // polling task.
                        playbackEventType = EventType.STOP
                        adobeMediaAnalyticsTracker?.trackSessionEnd()
                        stopProgramTask()
                    }
                }))
            )

            // Event Type: CAST_SESSION_ENDED
            eventEmitterListenersList.add(
                Pair("castSessionEnded", on("castSessionEnded", object : EventListener {
                    // When casting ends, the cast UI controller is dropped, the current ad is
                    // skipped, ads are requested again and the player is rebuilt through
                    // setUpPlayer. For on-demand playback this fetches the video again.
                    override fun processEvent(event: Event) {
                        destroyUIMediaController()
                        googleIMAComponent.skipCurrentAd()
                        googleIMAComponent.reloadAdsRequest()
                        setUpPlayer()
                    }
                }))
            )

            // Event Type: RESTORE_DEFAULT_MEDIA_CONTROLLER
            eventEmitterListenersList.add(
                Pair(
                    "restoreDefaultMediaController",
                    on(
                        "restoreDefaultMediaController", RestoreDefaultMediaControllerListener
                    )
                )
            )
        }
    }

    /**
     * The callback is cleared even when no controller exists, so the next setup always builds a
     * new one.
     */
    private fun removeCastCallback() {
        uiMediaController?.remoteMediaClient?.unregisterCallback(castCallback)
        castCallback = null
    }

    /**
     * Each listener is removed with its own event type and token, and the list is emptied so
     * registration can start over.
     */
    private fun removeAllPlayerEventEmitterListeners() {
        for (eventEmitterListenerPair in eventEmitterListenersList) {
            baseVideoView?.eventEmitter?.off(eventEmitterListenerPair.first, eventEmitterListenerPair.second)
        }
        eventEmitterListenersList.clear()
    }

    /**
     * Turns the event's properties into a single ad cue point placed before content and emits it
     * for the player to schedule.
     */
    internal fun setUpCuePoints(mEvent: Event) {
        val properties = mEvent.properties
        val cuePoints: HashMap<String, Any> = HashMap()
        cuePoints["cue_point"] =
            CuePoint(
                CuePoint.PositionType.BEFORE,
                CuePoint.CuePointType.AD,
                properties
            )
        baseVideoView?.eventEmitter?.emit(EventType.SET_CUE_POINT, cuePoints)
    }

    override fun showError(error: com.brideria.nesnplayer.services.api.error.Error) = Unit
    override fun showProgressDialog() = Unit
    override fun dismissProgressDialog() = Unit


    /**
     * true selects the video-not-found dialog and false the no-connection dialog. Both return
     * through the presenter's back press when dismissed.
     */
    internal fun exitWithErrorDialog(isOnline: Boolean) {
        val callBack: (() -> Unit) = {
            presenter?.performBackPressed()
        }
        if (isOnline) {
            ViewUtils.videoNotFoundDialog(
                this,
                "An Error Occurred", "This video does not exist. Please \nselect another video to watch.", callBack
            )
        } else
            ViewUtils.noInternetConnectionDialog(
                this, "An Error Occurred",
                "This video cannot be played at this moment.Please verify your internet connection to access the video.",
                callBack
            )
    }


    /**
     * Returns false when there is no active network. Otherwise it checks only the active network's
     * transport, and only cellular, Wi-Fi and Ethernet count as online.
     */
    internal fun isOnline(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val networkCapabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false

        return when {
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                Log.i("Internet", "NetworkCapabilities.TRANSPORT_CELLULAR")
                true
            }
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                Log.i("Internet", "NetworkCapabilities.TRANSPORT_WIFI")
                true
            }
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                Log.i("Internet", "NetworkCapabilities.TRANSPORT_ETHERNET")
                true
            }
            else -> false
        }
    }

    /**
     * Keys for the intent extras that the launcher and this activity share, plus the up-next
     * request code and the polling period.
     */
    companion object {
        internal const val AUTH_Z_RESOURCE_ID = "authZResourceId"

        internal const val PLAYBACK_EVENT_TYPE = "playbackEventType"

        internal const val ACTIVITY_RESULT_MESSAGE = "activityResultMessage"

        /** @see .onInitialDidSeekTo param  */
        internal const val SEEK_OFFSET = "seekOffset"

        internal const val REFERENCE_ID = "referenceId"

        internal const val TITLE = "title"

        internal const val IMAGE_URL = "imageUrl"

        internal const val PLATFORM_ID = "platformId"

        internal const val VOD_LENGTH = "vod_length"

        internal const val IS_LONGER_THAN_SIXTY = "IS_LONGER"

        internal const val TV_SCHEDULE = "tvschedule"

        internal const val PAIRED_TRAVEL_AUTH_TOKEN = "pairedTravelAuthToken"

        internal const val LIVE_AUTH_INTERM = "liveTVAuthInterimItem"

        internal const val LAUNCH_UPNEXT_ACTIVITY = 1

        /**
         * Period in milliseconds between checks of the program task, and the task also runs once
         * with no delay.
         */
        internal const val CURRENT_PROGRAM_POLLING_DELAY = 5000L

        internal const val MVPD = "mvpd"

        internal const val START_DATE = "startDate"

        internal const val START_TIME = "startTime"
    }
}
