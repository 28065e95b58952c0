/*
 * Hosts the app's main screen. It inflates the layout, wires the toolbar and bottom navigation,
 * routes deep-link URIs to a tab or the account screen, and owns the one video Player. The
 * presenter does most of the work and calls back through the MainNavigator overrides to change
 * toolbar icons, show dialogs or hand over a SourceConfig to play. Intent extras read in
 * onNewIntent (type, title, token, schedule, stream model, DAI URL) are stored in fields that
 * loadSource and recreatePlayer read later instead of taking arguments. A BackHandler set by child
 * screens takes back presses away from the fragment back stack until it is replaced or cleared.
 */
package com.brideria.nesnplayer.ui.main

import app.analytics.AccountSession
import analytics2.BrazeTracker
import analytics2.FirebaseTracker
import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.toDrawable
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import app.live.auth.LiveAuthInterimItem
import app.ui.BaseActivity
import app.ui.LoadingView
import app.binding.MainScreenBinding
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.source.SourceType
import com.brightcove.player.model.Video
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.services.api.nesn.model.NESNStreamModel
import com.brideria.nesnplayer.services.api.nesn.model.TvSchedule
import com.brideria.nesnplayer.ui.main.MainNavigator.BackHandler
import com.brideria.nesnplayer.ui.main.media.CastSessionManager
import com.brideria.nesnplayer.ui.main.scores.models.TeamScores
import app.config2.AppConfig
import crash.CrashReporter
import app.ui.dialog2.AlertDialogHelper
import events.ConcurrencyEvent
import holder.ActivityHolder
import init.ConfigInitializer
import init.ServiceInitializer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nav.MainNavReselectHandler
import permissions.PermissionResultCallback
import app.media.player.ResolvedSource
import app.media.program.ProgramType
import config.RemoteConfigHolder
import results.IntentResultCallback
import ui.main.routing.BackClickListener
import ui.main.routing.DefaultTabSelector
import ui.main.routing.LeftIconLoader
import ui.main.routing.TabClickListener
import search.SearchClickListener
import theme.ActivityThemer

class MainActivity : BaseActivity(injectionEnabled = true), LoadingView, MainNavigator {

    /**
     * Stream model from the "nesnstream" extra in onNewIntent; exposed through nesnStreamModel_
     * and passed to resolveSource for LIVE programs.
     */
    private var nesnStreamModel: NESNStreamModel? = null

    /**
     * Schedule entry from the "tvschedule" extra; stays null until an intent carries one.
     */
    private var tvSchedule: TvSchedule? = null

    lateinit var appConfig: AppConfig

    /**
     * Read right after super.onCreate, so it must already be assigned by then; reading a lateinit
     * property before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var castSessionManager: CastSessionManager

    /**
     * Also used right after super.onCreate (initialize, initToolbar), so the same rule applies.
     */
    lateinit var presenter: MainPresenter

    lateinit var brazeProvider: BrazeTracker

    lateinit var analyticsProvider: FirebaseTracker

    /**
     * When non-null, onBackPressed hands every back press to it; only setBackHandler and
     * swapBackHandler change it.
     */
    private var backHandler: BackHandler? = null
    /**
     * Restored in onCreate from the key that onSaveInstanceState writes; a fresh launch keeps the
     * watch tab.
     */
    var selectedNavigationId = R.id.action_watch

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity reaches STARTED; results go to PermissionResultCallback.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            PermissionResultCallback(this)
        )

    /**
     * Used by launchIntent; results come back through IntentResultCallback.
     */
    private val intentLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            IntentResultCallback(this)
        )

    /**
     * Set to true when onBackPressed pops a fragment off the back stack.
     */
    private var backStackPopping = false

    /**
     * The schedule and watch tabs' inline players: the video loaded for each channel name, and
     * when playback last started, kept here so that they outlive the tab's fragment.
     */
    var videowMap: MutableMap<String, Video>? = HashMap()

    var lastPlayTime: Long = 0L

    /**
     * True after the last authorization check failed (MainPresenter.doCheckAuthZ).
     */
    val isAuthZError: Boolean
        get() = presenter.isAuthZError().value ?: false

    /**
     * Back order: a registered BackHandler takes priority; otherwise the fragment back stack pops
     * while more than one entry remains. With one entry or fewer the system default (finishing
     * the activity) runs.
     */
    override fun onBackPressed() {
        // A back press that arrives while the activity is finishing or destroyed is dropped, so no
        // fragment transaction runs on a dying activity.
        if (isFinishing || isDestroyed) return
        backHandler?.let {
            it.handleBack()
            return
        }

        if (supportFragmentManager.isStateSaved) {
            // FragmentManager is saving its state; avoid popping now
            return
        }

        if (supportFragmentManager.backStackEntryCount > 1) {
            backStackPopping = true
            // The pop runs synchronously, so by the next line the earlier fragment is back and the
            // presenter's saved tab id can be read.
            supportFragmentManager.popBackStackImmediate()

            // Selecting the saved id keeps the bottom bar in step with the restored screen; with
            // no saved id the bar is left as is.
            presenter.getSavedNavigationId()?.let {
                bottomNavigationView.selectedItemId = it
            }
        } else {
            super.onBackPressed()
        }
    }

    /**
     * All view references below are taken from the binding in onCreate; touching them earlier
     * throws.
     */
    private lateinit var topLogo: ImageView
    lateinit var leftImageView: ImageView
    private lateinit var toolbar: MaterialToolbar
    private lateinit var rightImageView: ImageView
    private lateinit var titleTextView: TextView
    lateinit var bottomNavigationView: BottomNavigationView
    private lateinit var searchFloatingBtn: FloatingActionButton
    private lateinit var textNavigationBack: ImageView

    /**
     * Cleared in onDestroy; showProgress and hideProgress use safe calls, so a late call after
     * destroy does nothing.
     */
    private var binding: MainScreenBinding? = null
    /**
     * Wall-clock millis at the last onPause. Starting at 0 means the first onResume always passes
     * the 1000 ms check in onResume.
     */
    private var lastPauseTime: Long = 0L

    /**
     * Only this class assigns it: recreatePlayer creates it and onDestroy destroys and clears it.
     */
    override var player: Player? = null
        private set

    private var imageUrl: String = ""

    override val tvSchedule_: TvSchedule?
        get() = this.tvSchedule

    /**
     * VOD and ORIGINAL_SHOWS count as on demand; LIVE, OTHER and any other type do not. Since
     * videoType starts as VOD, this reports true until an intent sets another type.
     */
    override fun isOnDemandContent(): Boolean {
        return videoType == ProgramType.VOD || videoType == ProgramType.ORIGINAL_SHOWS
    }


    override val imageUrl_: String
        get() = imageUrl
    override val nesnStreamModel_: NESNStreamModel?
        get() = nesnStreamModel

    /**
     * Token used for session authorization.
     */

    private var authToken: String = ""

    /**
     * Title extra; returned by getScreenTitle and passed to resolveSource for LIVE programs.
     */
    private var title: String = ""

    /**
     * Stream URL from the "daiURL" extra; loadSource plays it as DASH for every non-LIVE type, and
     * only when it is not blank.
     */
    private var daiUrl: String = ""

    /**
     * Overwritten by each onNewIntent; a missing "videoType" extra becomes OTHER, which starts no
     * playback.
     */
    private var videoType: ProgramType = ProgramType.VOD

    /**
     * Shows the bar that onCreate left INVISIBLE and attaches both listeners. The default tab is
     * chosen in a posted runnable, so it runs on a later pass of the main loop rather than inside
     * this call.
     */
    override fun setupBottomNavigation() {
        bottomNavigationView.visibility = View.VISIBLE

        bottomNavigationView.setOnItemReselectedListener(MainNavReselectHandler())

        bottomNavigationView.setOnItemSelectedListener(ActivityHolder(this))

        bottomNavigationView.post(DefaultTabSelector(this))
    }

    /**
     * Resource id 0 makes setImageResource show no drawable.
     */
    fun clearLeftIcon() {
        leftImageView.setImageResource(0)
    }

    /**
     * Picks a tab from the first path segment of the intent's data URI, for example a path
     * "/schedule/today" gives segment "schedule" and the schedule tab. Most matched branches clear
     * the data so a later call does not route again; the scores branch leaves it. An unmatched
     * segment, or a URI with no path, falls through to the watch tab. With no data URI nothing
     * changes.
     */
    fun routeFromUri() {
        intent.data?.let { uri ->
            val segments = uri.pathSegments
            when (segments.getOrNull(0)) {
                "bruins" -> {
                    // Calls the selection handler directly for the teams item instead of setting
                    // selectedItemId.
                    ActivityHolder(this).onItemSelected(R.id.action_teams)
                    intent?.data = null
                    return
                }

                "/scores/mlb", "/scores/nba", "/scores/nfl", "/scores/nhl", "scores" -> {
                    bottomNavigationView.selectedItemId = R.id.action_score
                    return
                }

                "schedule" -> {
                    bottomNavigationView.selectedItemId = R.id.action_schedule
                    intent?.data = null
                    return
                }

                "bets" -> {
                    bottomNavigationView.selectedItemId = R.id.action_bets
                    intent?.data = null
                    return
                }

                "news" -> {
                    bottomNavigationView.selectedItemId = R.id.action_news
                    intent?.data = null
                    return
                }
            }
            bottomNavigationView.selectedItemId = R.id.action_watch
        }
    }

    /**
     * Converts i dp to pixels with the system density (densityDpi / 160) and rounds. Example: 13
     * dp at 480 dpi gives 480 / 160 * 13 = 39 px on every side.
     */
    private fun setRightIconPadding(i: Int) {
        Math.round(
            Resources.getSystem().displayMetrics.densityDpi / 160f * i
        ).let { px ->
            rightImageView.setPadding(px, px, px, px)
        }
    }

    private fun setRightIconClickListener() {
        // Every top-level view type in applyViewType reuses this same listener for the right icon.
        rightImageView.setOnClickListener(TabClickListener(this, 0))
    }

    /**
     * Matches the whole URI path exactly, leading and trailing slashes included, so "/account"
     * without the trailing slash matches nothing here. Both branches clear the data, so calling
     * this again, or calling routeFromUri right after it as onNewIntent does, has no link left to
     * act on.
     */
    private fun handleDeepLink() {
        intent.data?.path?.let { path ->
            when (path) {
                "/app-review" -> {
                    // Opens the app's own store page through the market scheme first.
                    try {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW, "market://details?id=$packageName".toUri()
                            )
                        )
                    } catch (e: ActivityNotFoundException) {
                        // Reached when no installed app handles the market scheme; the same page
                        // is then opened in a browser.
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW, "https://play.google.com/store/apps/details?id=$packageName".toUri()
                            )
                        )
                    }
                    intent?.data = null
                    return
                }
                "/account/", "/account/terms-of-use/", "/account/terms-of-service/",
                "/account/terms-of-purchase/", "/account/manage-tv-provider/",
                "/account/bets/", "/account/manage-nesn-account/", "/account/privacy-policy/",
                "/account/faqs-home/", "/account/about-nielsen/", "/account/contact/",
                "/favorites/" -> {
                    analyticsProvider.logButtonSelect("account_tab")
                    presenter.openAccountTab()
                    intent?.data = null
                }
            }
        }
    }

    companion object {
        const val UNSET_INT = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only a recreated activity (config change or process restore) carries a saved tab.
        if (savedInstanceState != null) {
            selectedNavigationId = savedInstanceState.getInt(
                "main:navigation:selectedId",
                selectedNavigationId
            )
        }
        castSessionManager.updateContext(this)

        ActivityThemer.applyTheme(this)
        // Inflate with binding
        val b = MainScreenBinding.inflate(layoutInflater)
        binding = b

        Log.d("MainActivityHashCode", this.toString())
        presenter.initialize()

        // Use binding root as content view
        setContentView(b.root)

        // The application context falls back to the activity itself if it is null.
        ServiceInitializer(this.applicationContext ?: this)
        ConfigInitializer()

        // Black window background shows behind the layout while content and video are loading.
        window.setBackgroundDrawable(Color.BLACK.toDrawable())
        // Initialize view references from binding
        topLogo = b.topImage
        leftImageView = b.shareIcon
        rightImageView = b.actionIcon
        titleTextView = b.titleText
        textNavigationBack = b.backIcon
        searchFloatingBtn = b.fab
        toolbar = b.toolbar
        bottomNavigationView = b.bottomNav

        // Configure toolbar and nav
        setSupportActionBar(toolbar)
        // A null tint list lets the bottom bar icons draw in their own colors instead of being
        // tinted.
        bottomNavigationView.itemIconTintList = null
        // Kept invisible until setupBottomNavigation reveals it.
        bottomNavigationView.visibility = View.INVISIBLE
        // The toolbar is set as the action bar but hidden; its own child views (logo, title,
        // icons) are shown and hidden directly instead.
        supportActionBar?.hide()

        textNavigationBack.setOnClickListener(BackClickListener(this))

        presenter.initToolbar()

        searchFloatingBtn.setOnClickListener(SearchClickListener(this))
        AccountSession(this)
        brazeProvider.setCustomAttributeIfChanged("all_device_names", "Android")
        // Runs last, after the presenter and toolbar are set up, since an account link calls into
        // the presenter.
        handleDeepLink()
    }

    /**
     * Releases the presenter first, then stops and destroys the player and drops it and the
     * binding so neither outlives the activity.
     */
    override fun onDestroy() {
        presenter.release()

        player?.let {
            it.onStop()
            it.destroy()
        }
        player = null

        binding = null
        super.onDestroy()
    }

    override fun onNewIntent(newIntent: Intent?) {
        super.onNewIntent(newIntent)
        castSessionManager.updateContext(this)
        // The new intent replaces the old one before handleDeepLink and routeFromUri run, so both
        // read the new data.
        setIntent(newIntent)
        val referenceId = newIntent?.getStringExtra("referenceId")
        val platformId = newIntent?.getStringExtra("platformId")
        videoType = newIntent?.getParcelableExtra("videoType") ?: ProgramType.OTHER
        title = newIntent?.getStringExtra("title") ?: ""
        val vodLength = newIntent?.getLongExtra("vod_length", -1)
        // VOD resets and starts playback, OTHER starts nothing, and every other type prepares a
        // live stream.
        when (videoType) {
            ProgramType.VOD -> {
                presenter.resetPlayback()
                presenter.startPlayback()
            }
            ProgramType.OTHER -> {
            }
            else -> {
                presenter.prepareLive()
            }
        }
        authToken = newIntent?.getStringExtra("authZtoken") ?: ""
        tvSchedule = newIntent?.getParcelableExtra("tvschedule")
        nesnStreamModel = newIntent?.getParcelableExtra("nesnstream")

        imageUrl = newIntent?.getStringExtra("imageUrl").toString()
        daiUrl = newIntent?.getStringExtra("daiURL") ?: ""

        // Only with a cast session connected: types other than VOD and OTHER authenticate with the
        // token just read, and a player is created if none exists. Without a cast session no
        // player is made here.
        if (castSessionManager.isConnected()) {
            if (videoType != ProgramType.VOD && videoType != ProgramType.OTHER) {
                presenter.authenticate(authToken)
            }

            if (player == null) {
                recreatePlayer()
            }
        }
        handleDeepLink()
        routeFromUri()
    }

    override fun onPause() {
        super.onPause()
        // Cast listeners are removed here and added back in onResume, so they are only attached
        // while the activity is in the foreground.
        castSessionManager.removeListeners()
        lastPauseTime = System.currentTimeMillis()
    }

    override fun onResume() {
        super.onResume()

        // Remote config is requested on each resume until RemoteConfigHolder reports it loaded.
        if (RemoteConfigHolder.isLoaded.not()) {
            presenter.loadRemoteConfig()
        }
        // Without a cast session the player's source is unloaded on resume.
        if (!castSessionManager.isConnected()) {
            player?.unload()
        }
        castSessionManager.addListeners()
        // Tells a real return from background apart from a brief pause. Example: paused at 10 000
        // ms and resumed at 10 400 ms gives 400, so nothing refreshes; resumed at 11 500 ms gives
        // 1 500 and the schedule refreshes.
        if(System.currentTimeMillis() - lastPauseTime >= 1000) {
            presenter.onReturnFromBackground()
            presenter.refreshSchedule()
        }

        presenter.onResumed()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes the key that onCreate reads back on recreation.
        outState.putInt(
            "main:navigation:selectedId",
            bottomNavigationView.selectedItemId
        )
    }

    /**
     * Installs a handler with the toolbar in its top-level state: back arrow hidden, logo and
     * right icon shown.
     */
    override fun setBackHandler(backHandler: BackHandler) {
        backHandler.let {
            textNavigationBack.visibility = View.GONE
            topLogo.visibility = View.VISIBLE
            rightImageView.visibility = View.VISIBLE

            this.backHandler = backHandler
        }
    }

    /**
     * Puts the toolbar in its nested state (back arrow shown, logo and right icon hidden) and
     * returns the previous handler so the caller can put it back later. Passing null clears the
     * handler, so back presses go to the fragment back stack.
     */
    override fun swapBackHandler(backHandler: BackHandler?): BackHandler? {
        val handler = this.backHandler
        textNavigationBack.visibility = View.VISIBLE
        this.backHandler = backHandler
        topLogo.visibility = View.GONE
        rightImageView.visibility = View.GONE
        return handler
    }

    override fun launchIntent(intent: Intent?) {
        intentLauncher.launch(intent)
    }

    /**
     * Any existing player is stopped and destroyed, and a new player is always created for
     * setupPlayer.
     */
    private fun recreatePlayer() {
        player?.let { player ->
            player.onStop()
            player.destroy()
        }
        // setupPlayer receives the new player, false, and the token last stored in authToken.
        this.player = Player(this)
        presenter.setupPlayer(player, false, authToken)
    }


    override fun onLiveAuthReceived(liveAuthInterimItem: LiveAuthInterimItem) {
        // Only stores the token; it is used the next time recreatePlayer or the authenticate call
        // in onNewIntent reads authToken.
        authToken = liveAuthInterimItem.playbackToken
    }


    override fun refreshContent() = presenter.refresh()

    /**
     * applyViewType sets up SCORE, WATCH, SCHEDULE, NEWS, BETS, TEAMS, SCORE_DETAIL and
     * TEAM_SCORE; NOTIFICATION, ABOUT, ACCOUNT_BETS and ACCOUNT get only the shared reset.
     */
    enum class ViewType {
        SCHEDULE, SCORE, WATCH, NOTIFICATION, TEAM_SCORE, SCORE_DETAIL, ABOUT, BETS, TEAMS, ACCOUNT_BETS, NEWS, ACCOUNT
    }

    override fun setRightImageResource(resId: Int) {
        rightImageView.setImageResource(resId)
    }

    override fun setTitleText(text: String) {
        titleTextView.text = text
    }

    override fun showTeam(team: TeamScores.Team?) {
        // A null team changes nothing; a team with a null name sets an empty title.
        team?.let {
            setTitleText(it.name ?: "")
            setRightImageResource(it.resourceId)
        }
    }

    /**
     * Alpha 0 shows the banner fully and tints the logo ring the selected green; alpha 1 hides the
     * banner and tints the ring white; 0.5 gives a half-opaque banner and an even blend of the two
     * colors.
     */
    override fun applyToolbarAlpha(alpha: Float) {
        val banner = findViewById<ImageView>(R.id.main_top_loc_banner)
        banner?.alpha = 1 - alpha
        val white = getColor(R.color.white)
        val pine = getColor(R.color.tab_selected_green)

        // Only the first layer is tinted, and only when the logo drawable is a LayerDrawable;
        // otherwise only the banner changes.
        val layer = topLogo.drawable as? LayerDrawable

        val ring = layer?.getDrawable(0)
        ring?.setTint(ColorUtils.blendARGB(white, pine, 1 - alpha))
    }

    /**
     * Each call first resets the shared toolbar state (title and back arrow hidden, white title,
     * alpha 0, no scrolling, search button hidden), then each case turns on what it needs, so
     * nothing carries over from the previous view type.
     */
    override fun applyViewType(viewType: ViewType) {
        titleTextView.visibility = View.GONE
        textNavigationBack.visibility = View.GONE
        val white = ContextCompat.getColor(this, R.color.white)
        titleTextView.setTextColor(white)

        applyToolbarAlpha(0f)
        toolbar.apply {
            (layoutParams as AppBarLayout.LayoutParams).let {
                // Scroll flags 0 keep the toolbar fixed instead of scrolling away with content;
                // assigning layoutParams back applies the change.
                it.scrollFlags = 0
                layoutParams = it
            }
        }
        searchFloatingBtn.visibility = View.GONE

        when (viewType) {
            ViewType.SCORE -> {
                topLogo.visibility = View.VISIBLE
                leftImageView.visibility = View.GONE
                rightImageView.setImageResource(R.drawable.account_icon_white)
                analyticsProvider.logScreenView("scores_screenload")
                setRightIconPadding(13)
                rightImageView.visibility = View.VISIBLE

                setRightIconClickListener()
            }

            ViewType.WATCH -> {
                // The search button shows only on WATCH and only when the remote flag is true;
                // missing remote config counts as off.
                if (RemoteConfigHolder.remoteApi?.customListLimitation?.isEnabled == true) {
                    searchFloatingBtn.visibility = View.VISIBLE
                }
                // WATCH and TEAMS replace the reset alpha 0 with 1.
                applyToolbarAlpha(1f)
                topLogo.visibility = View.VISIBLE
                leftImageView.visibility = View.VISIBLE
                rightImageView.setImageResource(R.drawable.account_icon_white)
                rightImageView.visibility = View.VISIBLE

                analyticsProvider.logScreenView("watch_screenload")

                setRightIconPadding(13)

                clearLeftIcon()

                setRightIconClickListener()
            }

            ViewType.SCHEDULE -> {
                topLogo.visibility = View.VISIBLE
                leftImageView.visibility = View.GONE
                rightImageView.setImageResource(R.drawable.account_icon_white)
                analyticsProvider.logScreenView("schedule_screenload")

                setRightIconPadding(13)

                rightImageView.visibility = View.VISIBLE

                clearLeftIcon()

                setRightIconClickListener()
            }

            ViewType.NEWS -> {
                topLogo.visibility = View.VISIBLE
                leftImageView.visibility = View.GONE
                rightImageView.setImageResource(R.drawable.account_icon_white)
                analyticsProvider.logScreenView("news_screenload")
                setRightIconPadding(13)
                rightImageView.visibility = View.VISIBLE

                setRightIconClickListener()
            }

            ViewType.BETS -> {
                topLogo.visibility = View.VISIBLE
                leftImageView.visibility = View.GONE
                rightImageView.setImageResource(R.drawable.account_icon_white)
                setRightIconPadding(13)
                rightImageView.visibility = View.VISIBLE

                setRightIconClickListener()
            }

            ViewType.TEAMS -> {
                applyToolbarAlpha(1f)
                topLogo.visibility = View.VISIBLE
                leftImageView.visibility = View.VISIBLE
                rightImageView.setImageResource(R.drawable.account_icon_white)
                rightImageView.visibility = View.VISIBLE
                analyticsProvider.logScreenView("teams_screenload")

                setRightIconPadding(13)

                clearLeftIcon()

                setRightIconClickListener()
            }

            ViewType.SCORE_DETAIL -> {
                topLogo.visibility = View.GONE
                leftImageView.visibility = View.GONE
                rightImageView.visibility = View.GONE
                titleTextView.visibility = View.VISIBLE
                textNavigationBack.visibility = View.VISIBLE
            }

            // The right icon here shows the team logo set by showTeam, with smaller padding and no
            // click action.
            ViewType.TEAM_SCORE -> {
                topLogo.visibility = View.GONE
                leftImageView.visibility = View.GONE
                titleTextView.visibility = View.VISIBLE
                textNavigationBack.visibility = View.VISIBLE

                setRightIconPadding(6)
                rightImageView.visibility = View.VISIBLE
                rightImageView.setOnClickListener(null)
            }

            else -> {
            }
        }
    }

    override fun onPlayerError(
        resolvedSource: ResolvedSource?,
        errorCode: Int,
        message: String,
        cause: Int
    ) {
        // With a resolved source the error is answered by playing its config again, and nothing is
        // recorded. Without one, the source error dialog is shown, using the same code string that
        // showError matches, and the code and message are recorded.
        resolvedSource?.let {
            presenter.playSource(it.sourceConfig)
        } ?: run {
            showError(
                ConcurrencyEvent().apply {
                    code = "com.brideria.nesnplayer.services.api.nesn.model.Source Error"
                }
            )
            CrashReporter.instance.record(Exception("$errorCode -- $message"))
        }

    }

    override fun showError(event: ConcurrencyEvent) {
        // Unknown codes are ignored.
        when (event.code) {
            "PLAY_CONCURRENCY_NOT_ALLOWED" -> {
                    // The concurrency dialog is only shown when the helper allows a dialog for
                    // this activity.
                    if (AlertDialogHelper.canShowDialog(this)) {
                        analyticsProvider.logScreenView("limit_reached")

                        AlertDialogHelper.showDialog(
                            this,
                            getString(R.string.concurrency_error),
                            getString(R.string.can_not_play_error_concurrency)
                        ) { analyticsProvider.logButtonSelect("limit_reached_okay") }
                    }
                }

            "com.brideria.nesnplayer.services.api.nesn.model.Source Error" -> {
                // Remote config text wins; string resources are used when it is absent.
                val title = RemoteConfigHolder.getSourceErrorTitle()
                    ?: getString(R.string.source_error)
                val message = RemoteConfigHolder.getSourceErrorMessage()
                    ?: getString(R.string.source_error_error_message)
                AlertDialogHelper.showDialogWithAction(
                    this,
                    title,
                    message
                ) {
                    // The dialog action stops and destroys the current player and resets playback;
                    // with no player it does nothing.
                    player?.let { player2 ->
                        player2.onStop()
                        player2.destroy()
                        presenter.resetPlayback()
                    }
                }
            }

            else -> {}
        }
    }

    override fun showProgress() {
        binding?.loadingIndicator?.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        binding?.loadingIndicator?.visibility = View.GONE
    }

    override fun getScreenTitle(): String = title

    override fun finish() {
        super.finish()
        // The presenter is told after the base finish has run.
        presenter.onActivityFinished()
    }

    override fun startBackgroundTask(dashSource: String, value: Boolean) {
        // lifecycleScope cancels this coroutine when the activity is destroyed, so the loader does
        // not outlive it.
        lifecycleScope.launch(Dispatchers.Main) {
            LeftIconLoader(value, dashSource, this@MainActivity).load()
        }
    }

    override fun requestLocationPermissions() {
        val permissions = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Manifest.permission.READ_BASIC_PHONE_STATE
            } else {
                Manifest.permission.READ_PHONE_STATE
            }
        )
        permissionLauncher.launch(permissions)
    }

    override fun loadSource() {
        // LIVE resolves a source from title, schedule and stream model; every other type plays
        // daiUrl as DASH.
        val config: SourceConfig? = when (videoType) {
            ProgramType.LIVE -> presenter.resolveSource(title, tvSchedule, nesnStreamModel)?.sourceConfig
            else -> {
                if (daiUrl.isNotBlank()) SourceConfig(
                    url = daiUrl,
                    type = SourceType.Dash
                ) else null
            }
        }

        // A null config (an unresolved live program or a blank URL) plays nothing.
        config?.let { presenter.playSource(it) }
    }
}
