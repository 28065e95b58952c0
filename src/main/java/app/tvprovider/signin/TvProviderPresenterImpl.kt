/*
 * Runs TV provider sign-in work as reactive chains and reports the results to an AuthListener. The
 * lateinit dependencies must be assigned before any method runs, and tvProviderList must be set
 * before the first findProvider, because the id map is built from it once. The auth chains share
 * authDisposable, while the zipcode chain uses locationDisposable. Each method calls d on its
 * holder, recreates the holder if refresh set it to null, subscribes, and then registers the
 * observer with a. Auth checks pair the auth flag with the selected Mvpd, and ProviderMapper
 * handles pairs whose flag is false.
 */
package app.tvprovider.signin

import app.auth.dtc.AuthSubscriber
import com.brideria.nesnplayer.auth.VideoAuth
import app.injection.CommonUtils
import app.playback2.LocationServiceProvider
import app.settings.AppPreferences
import analytics2.BrazeTracker
import auth.AuthStateAdapter
import authstate.AuthenticationCheck
import com.adobe.adobepass.accessenabler.models.Mvpd
import com.brideria.nesnplayer.auth.api.models.TvProvider
import cp.l_2
import hp.a_2
import java.util.concurrent.TimeUnit
import jp.e_2
import mvpdsource.SelectedMvpdSource
import np.d_2
import np.h_2
import np.p_2
import video.auth.SurfaceAuthHandler

class TvProviderPresenterImpl: TvProviderPresenter {

    lateinit var videoAuth: VideoAuth

    lateinit var locationServiceProvider: LocationServiceProvider

    lateinit var preferencesProvider: AppPreferences

    lateinit var brazeProvider: BrazeTracker

    /**
     * Reassigning it after the first lookup does not change providersById.
     */
    lateinit var tvProviderList: List<TvProvider>

    /**
     * Keys are provider ids; if two providers share an id, associateBy keeps the last one in the
     * list.
     */
    private val providersById: Map<String?, TvProvider> by lazy {
        tvProviderList.associateBy { it.id }
    }

    /**
     * Both start non-null; refresh sets them to null, and the next method that uses one recreates
     * it.
     */
    private var authDisposable : ep.b_2? = ep.b_2()
    private var locationDisposable : ep.b_2? = ep.b_2()


    /**
     * A null Mvpd looks up the null key, so it finds only a provider whose id is null.
     */
    override fun findProvider(mvpd: Mvpd?): TvProvider? = providersById[mvpd?.id]

    /**
     * The success handler receives a Pair of the auth flag and the Mvpd, built from
     * AuthenticationCheck and SelectedMvpdSource. ProviderMapper passes only authenticated pairs
     * on unchanged.
     */
    override fun checkAuthState(isRefresh: Boolean, authListener: AuthListener?) {
        authDisposable?.d()
        if (authDisposable == null) {
            authDisposable = ep.b_2()
        }

        authDisposable?.let { disposable ->
            val single = p_2(l_2.l(1L, TimeUnit.SECONDS, nq.a_2.b)
                .f {
                    d_2(AuthenticationCheck(videoAuth))
                }
                .f { isAuthenticated: Boolean ->
                    d_2(SelectedMvpdSource(videoAuth, 3))
                        .m(l_2.h(1L), AuthStateAdapter(isAuthenticated))
                }
                .f(ProviderMapper))
                .k(nq.a_2.b)
                .i(dp.a_2.a())
            val observer = e_2<Any?>(OnSuccessConsumer(0) { result ->
                val (isAuthenticated, mvpd) = result as Pair<*, *>
                CommonUtils.requireReceiver(this@TvProviderPresenterImpl, "isAuthenticated: $isAuthenticated, MVPD: $mvpd")

                // logging
                if (isAuthenticated as Boolean && isRefresh.not()) {
                    // Logged only for non-refresh checks that are authenticated; the property
                    // prefers videoAuth's selected provider name over the Mvpd's name.
                    brazeProvider.logCustomEventWithProperty(
                        tag = "tv_provider_sign_in_completed",
                        value = "tv_provider_name",
                        prop = videoAuth.selectedTvProvider?.displayName ?: (mvpd as Mvpd).displayName.toString()
                    )
                }

                authListener?.onAuthResult(mvpd as Mvpd?, isAuthenticated)

            }, OnErrorConsumer(0) { t ->
                val error = t as Throwable?
                CommonUtils.requireNonNullReceiver(this@TvProviderPresenterImpl, "Error: $error")
                authListener?.let {
                    error?.message
                    it.onAuthError()
                }
            })
            // The observer is subscribed first and then registered with the shared holder, so the
            // next auth method or refresh reaches it through d.
            single.e(observer)
            disposable.a(observer)
        }
    }

    /**
     * Runs SurfaceAuthHandler; on success it clears the stored auth token and ignores the emitted
     * value. It shares authDisposable with the other auth methods.
     */
    override fun refreshAuthentication() {
        authDisposable?.d()
        if (authDisposable == null) {
            authDisposable = ep.b_2()
        }
        authDisposable?.let { disposable ->
            val single = d_2(SurfaceAuthHandler(videoAuth))
                .k(nq.a_2.c)
                .i(dp.a_2.a())
            val observer = e_2<Any?>({ prepareRefresh ->
                prepareRefresh as Long?
                preferencesProvider.authToken = null
            }, { t ->
                CommonUtils.requireNonNullReceiver(this@TvProviderPresenterImpl, "Error: $t")
            })
            single.e(observer)
            disposable.a(observer)
        }
    }

    /**
     * Fetches the zipcode with false as the argument and uses its own holder, so it never calls d
     * on authDisposable.
     */
    override fun requestZipcode(authListener: AuthListener?) {
        locationDisposable?.d()
        if (locationDisposable == null) {
            locationDisposable = ep.b_2()
        }
        locationDisposable?.let { disposable ->
            val single = locationServiceProvider
                .getZipCode(false)
                .k(nq.a_2.c)
                .i(dp.a_2.a())
            val observer = e_2<Any?>(
                ZipcodeHandler(authListener = authListener)
            , { t ->
                CommonUtils.requireNonNullReceiver(this@TvProviderPresenterImpl, "Error: $t")
            })
            single.e(observer)
            disposable.a(observer)
        }
    }

    /**
     * Calls d on both holders and drops them. The selected provider is cleared unless the delegate
     * exists and its prefs mark the MVPD as authenticated; a missing key counts as false.
     */
    override fun refresh() {
        authDisposable?.d()
        authDisposable = null
        locationDisposable?.d()
        locationDisposable = null

        val delegate = videoAuth.delegate
        if (delegate == null || delegate.prefs.getBoolean("mvpd_is_authenticated_prefs_key", false).not()) {
            videoAuth.setSelectedProvider(null, null)
        }
    }

    /**
     * Both pop-up flags are raised before the flow and lowered on success or error, so they stay
     * true until the chain reports a result.
     */
    override fun startAuthentication() {
        authDisposable?.d()
        if (authDisposable == null) {
            authDisposable = ep.b_2()
        }

        preferencesProvider.manageTvProviderPopUp = true
        preferencesProvider.providerPopUp = true

        authDisposable?.let { disposable ->
            val single = d_2(AuthSubscriber(videoAuth, true))
                .k(nq.a_2.c)
                .i(dp.a_2.a())
            val observer = e_2<Any?>({
                CommonUtils.requireReceiver(this@TvProviderPresenterImpl, "Start AuthN flow success")
                preferencesProvider.manageTvProviderPopUp = false
                preferencesProvider.providerPopUp = false
            }, { t ->
                preferencesProvider.manageTvProviderPopUp = false
                preferencesProvider.providerPopUp = false
                "Error: $t"
            })
            single.e(observer)
            disposable.a(observer)
        }
    }

    /**
     * Passes an authenticated pair on unchanged; for a false flag, it returns a value built from a
     * RuntimeException whose text lists when that case arises.
     */
    object ProviderMapper : (Any?) -> l_2<Any?> {

        override fun invoke(pairedItem: Any?): l_2<Any?> {
            val (isAuthenticated, _) = pairedItem as Pair<*, *>
            return if (isAuthenticated as Boolean)
                l_2.h<Any?>(pairedItem)
            else
                h_2<Any?>(a_2.f_2(RuntimeException("isAuthenticated: false, but MVPD does exist, this normally means\n" +
                    "a) user clicked a mvpd from picker and exiting MVPD picker screen, but waiting for MVPD webview to show.\n" +
                    "b) user close the MVPD webview without login\n" +
                    "Only b) need to call accessEnabler.setSelectedProvider(null)"
                )))
        }

    }

    /**
     * Casts the emitted value to String and hands it to the listener; with no listener, nothing
     * happens.
     */
    class ZipcodeHandler(private val authListener: AuthListener?) : (Any?) -> Unit {

        override fun invoke(value: Any?) {
            val zipcode = value as String?
            authListener?.let {
                it.onZipcodeReceived(zipcode!!)
            }
        }

    }

}
