/*
 * Runs the splash sequence: once the dialog is dismissed it fetches remote config, saves it,
 * stores leagues, starts analytics, tracks an app-open event, optionally shows an ad, and looks up
 * the zip code. Three done flags (logo, ad, zip code) are each set through navigateWhenReady,
 * which leaves the splash only once all three are set and the view reports pending auth. The exit
 * goes either to view.onRetry or to navigator.onSplashComplete, depending on the stored first-run
 * version and AppConfig. onPlaybackStop disposes the subscriptions and clears the nullable
 * collaborators; onPlaybackStart writes two preference flags.
 */
package app.auth

import android.app.Activity
import android.net.Uri
import android.util.Log
import analytics.AnalyticsTracker
import config.RemoteConfigHolder
import app.config2.AppConfig
import app.playback2.LocationServiceProvider
import app.schedule.Schedulers
import app.settings.AppPreferences
import app.ui.PlaybackListener
import app.user.repository.UserModelRepo
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider
import kotlin.reflect.KMutableProperty0

class SplashPresenter : PlaybackListener, SplashView {

    var view: AuthFlowView? = null
    var adRepo: AuthView? = null
    var navigator: SplashNavigator? = null

    var locationParams: Schedulers? = null
    var prefs: AppPreferences? = null

    /**
     * Must be assigned before the fetch in onDialogDismissed succeeds, or reading them there
     * throws UninitializedPropertyAccessException.
     */
    lateinit var userRepo: UserModelRepo
    lateinit var activity: Activity
    lateinit var locationServiceProvider: Provider<LocationServiceProvider>

    /**
     * Set to null by onPlaybackStop, after which the add calls below skip their work.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()
    /**
     * The three done flags gate navigateWhenReady; isAdShown records that a logo ad was handed to
     * the view.
     */
    private var isNesnLogoDone = false
    private var isZipCodeDone = false
    private var isAdDone = false
    private var isAdShown = false

    /**
     * Disposes subscriptions and drops the references to the collaborators.
     **/
    override fun onPlaybackStop() {
        disposables?.dispose()
        adRepo?.refresh()
        navigator?.reload()
        disposables = null
        view = null
        adRepo = null
        navigator = null
        locationParams = null
        prefs = null
    }

    fun showAd() {
        // Continues only after the logo step is done and an ad logo was shown; for example, when
        // onLoadFailed runs before any ad logo is set, it returns here.
        if (!isNesnLogoDone || !isAdShown) return

        // A countdown from remote config goes to the view; without one, or without a view, the ad
        // step is marked done at once.
        val countDown = RemoteConfigHolder.remoteApi?.splash?.ad?.countdown
        if (countDown != null && view != null) {
            isAdShown = true
            view?.onErrorCode(countDown)
        } else {
            navigateWhenReady(::isAdDone)
        }

    }

    /**
     * Marks the logo step done, then tries the ad countdown, since showAd needs that flag.
     */
    override fun onLoadFailed() {
        navigateWhenReady(::isNesnLogoDone)
        showAd()
    }

    /**
     * The view reports the ad finished, completing the ad step.
     */
    override fun onProceed() {
        navigateWhenReady(::isAdDone)
    }

    override fun onDialogDismissed() {
        // Null when adRepo is null; the else branch below handles that case.
        val disposable = adRepo?.fetchRemoteApi()
                ?.let {
                    it.subscribeOn(locationParams?.io())
                            .observeOn(locationParams?.computation())
                            .subscribe(
                                    {
                                        // The fetched config is saved before the reads of
                                        // RemoteConfigHolder.remoteApi further down in this block.
                                        RemoteConfigHolder.save(activity, it)
                                        userRepo.saveLeagues()

                                        view?.onAuthFinished()

                                        AnalyticsTracker.AdobeSetup.initialize(activity.application)

                                        // The event is tracked only when app_open is configured;
                                        // the trailing elvis just gives the expression a Unit
                                        // value.
                                        RemoteConfigHolder.remoteApi
                                                ?.adjustApiTokenConfig
                                                ?.app_open?.let {
                                                    adRepo?.trackEvent(it)
                                                } ?: Unit

                                        val adLogoUrl = RemoteConfigHolder.remoteApi?.splash?.ad
                                        var logo: Uri? = null
                                        var title = ""
                                        // A logo is used only for an enabled ad with a non-blank
                                        // URL; for example, enabled with a blank logoUrl leaves
                                        // logo null, so the ad step completes at once.
                                        if (adLogoUrl != null && adLogoUrl.enabled) {
                                            logo = if (adLogoUrl.logoUrl == null || adLogoUrl.logoUrl.isBlank()) null else Uri.parse(adLogoUrl.logoUrl)
                                            title = adLogoUrl.title
                                                    ?: ""
                                        }
                                        if (logo != null && view != null) {
                                            // Set before showAd so its isAdShown guard passes once
                                            // the logo step is also done.
                                            isAdShown = true
                                            view?.onDeepLinkReceived(logo, title)
                                            showAd()
                                        } else {
                                            navigateWhenReady(::isAdDone)
                                        }

                                        // Both the success and error callbacks complete the zip
                                        // code step, so a failed lookup never holds the splash.
                                        locationServiceProvider.get().getZipCode(false)
                                                .subscribeOn(locationParams?.io())
                                                .observeOn(locationParams?.computation())
                                                .subscribe(
                                                        { zipcode ->
                                                            Log.d("SplashPresenter", "syncZipCode: $zipcode")
                                                            navigateWhenReady(::isZipCodeDone)
                                                        },
                                                        { ex ->
                                                            Log.e("SplashPresenter", "syncZipCode: $ex")
                                                            navigateWhenReady(::isZipCodeDone)
                                                        })
                                                .also {
                                                    // Tracked so onPlaybackStop can cancel the lookup.
                                                    disposables?.add(it)
                                                }

                                    },
                                    {
                                        Log.e("Splash", it.toString())
                                        // A failed config fetch sends the view to onAuthStarted
                                        // instead of the splash steps.
                                        view?.onAuthStarted()
                                    })
                }
        if (disposable != null) {
            // add returns a Boolean, so the elvis branch runs only when disposables is null.
            disposables?.add(disposable) ?: view?.onAuthStarted()
        } else {
            view?.onAuthStarted()
        }
    }

    override fun onPlaybackStart() {
        // The 4K preference mirrors isAuthAvailable, or false without adRepo; the player-open flag
        // is reset on each start.
        prefs?.preferences?.edit()?.putBoolean("pref_4k_enabled", adRepo?.isAuthAvailable() ?: false)?.apply()
        prefs?.preferences?.edit()?.putBoolean("pref_key_bitmovin_player_is_open", false)?.apply()
    }

    // Marks one splash step as done and leaves the splash once all steps have finished
    private fun navigateWhenReady(doneFlag: KMutableProperty0<Boolean>) {
        // The flag is set before the check, so whichever step finishes last triggers navigation.
        doneFlag.set(true)
        if (view != null && isNesnLogoDone && isAdDone && isZipCodeDone && view!!.isPendingAuth()) {
            // Marks a fresh launch and resets the message popup count before leaving the splash.
            if (prefs != null) {
                prefs?.preferences?.edit()
                        ?.putBoolean("pref_key_just_open", true)
                        ?.apply()
                prefs?.setMessagePopupTimes(0)
            }
            // The first run of a new app version goes to the onboarding screen
            if (prefs!!.preferences.getString(
                    "pref_first_run_version",
                    ""
                ).equals(prefs!!.appVersionName, ignoreCase = true) || !AppConfig.isCustomListLimited
            ) {
                // Taken when the stored first-run version equals appVersionName ignoring case, or
                // whenever isCustomListLimited is false.
                this.view?.onRetry()
            } else {
                navigator!!.onSplashComplete()
            }
        }
    }
}
