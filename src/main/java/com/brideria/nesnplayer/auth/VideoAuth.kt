/*
 * Wraps the Adobe Pass AccessEnabler so that its callback-based authentication and authorization
 * can be used as RxJava Observables, and runs travel-rights and heartbeat calls against the
 * travel-rights API. Each public request adds a one-shot listener to a synchronized list and then
 * calls the enabler. The AccessEnablerDelegateImpl callback set up in init drains the matching
 * list and notifies every waiting listener. Device id, nonce, zip code and ttl are kept here and
 * shared by the travel-rights methods. The nonce comes from device registration in init, and play
 * requests depend on it.
 */
package com.brideria.nesnplayer.auth

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri

import androidx.preference.PreferenceManager

import com.adobe.adobepass.accessenabler.api.AccessEnabler
import com.adobe.adobepass.accessenabler.api.IAccessEnablerDelegate
import com.adobe.adobepass.accessenabler.models.Mvpd
import com.brideria.nesnplayer.BuildConfig
import com.brideria.nesnplayer.auth.api.HeartbeatRequest
import com.brideria.nesnplayer.auth.api.PlayVideoRequest
import com.brideria.nesnplayer.auth.api.TravelRightsApi
import com.brideria.nesnplayer.auth.api.models.TvProvider
import app.auth.dtc.AuthFlowStarter
import app.auth.dtc.AuthStartSuccessHandler
import app.auth.dtc.ConcurrencyErrorHandler
import app.live.auth.LiveAuthInterimItem
import app.config2.AppConfig
import com.brideria.nesnplayer.extensions.d
import com.brideria.nesnplayer.extensions.e
import com.brideria.nesnplayer.services.api.iplookup.IpStackApi
import com.brideria.nesnplayer.utilities.remoteConfig.RemoteConfig

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.Collections
import java.util.UUID

/**
 * All collaborators are supplied by the caller, and the AccessEnabler and device registration are
 * set up as soon as an instance is built.
 */
class VideoAuth(
    private val applicationContext: Context,
    private val travelRightsApi: TravelRightsApi,
    private val ipStackApi: IpStackApi,
    private val appConfig: AppConfig
) {
    companion object {
        const val DEVICE_LIMIT_OVER = "PLAY_CONCURRENCY_NOT_ALLOWED"
        const val TRAVEL_RESTRICTION = "PLAY_TRAVEL_NOT_ALLOWED"
        const val ADOBE_AUTH_FAIL = "Failed to get authorization"
        private const val DEVICE_ID = "device_id"
        private const val redirectUrl = "adbe.REDIRECT_ID_PLACEHOLDER://"
    }

    /**
     * Holds the device-registration subscription from init and every flow started by
     * checkAuthorization.
     */
    private val disposable = CompositeDisposable()

    /**
     * Each list holds listeners waiting for the next callback of one kind. A callback snapshots
     * its list, clears it and then notifies the snapshot, so every listener fires at most once.
     * The lists are synchronized because requests and callbacks can happen on different threads.
     */
    private val tokenListeners: MutableList<TokenListener> =
        Collections.synchronizedList(arrayListOf())
    private val authNCheckListeners: MutableList<AuthNCheckListener> =
        Collections.synchronizedList(arrayListOf())
    /**
     * AuthNGetListeners are drained by the same isAuthenticated callback as AuthNCheckListeners.
     */
    internal val authNGetListeners: MutableList<AuthNGetListener> =
        Collections.synchronizedList(arrayListOf())
    private val mvpdFoundListeners: MutableList<MVPDFoundListener> =
        Collections.synchronizedList(arrayListOf())

    private val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(applicationContext)

    /**
     * Stays null if init fails. Every call is then made with ?. and does nothing, so
     * listener-based Observables never emit.
     */
    internal var accessEnabler: AccessEnabler? = null
    /**
     * Set by checkAuthorization and kept afterwards. It is told of every non-null provider the
     * enabler reports.
     */
    private var mvpdSelectionListener: MvpdSelectionListener? = null
    private var delegate: AccessEnablerDelegateImpl? = null

    private var deviceId: String = ""
    /**
     * Null until registerDevice succeeds. Each play response then replaces it, and while it is
     * null checkTravelRights answers (false, "Unknown issue") without calling the API.
     */
    private var nonce: String? = null

    /**
     * The zip code from the last IP lookup, used by checkTravelRights when no debug zip code is
     * stored.
     */
    private var zipCode: String? = null

    /**
     * The ttl from the latest play or heartbeat response. It is 0 before any response arrives.
     */
    private var ttl = 0

    init {
        try {
            // The flavor name is compared ignoring case. The qa flavor uses the environment URL
            // and statement from appConfig, and every other flavor uses the statement from
            // RemoteConfig.
            accessEnabler = if (BuildConfig.FLAVOR.equals("qa", true)) {
                AccessEnabler.Factory.getInstance(applicationContext, appConfig.adobeEnvUrl, appConfig.adobeSwStatement, null)
            } else {
                AccessEnabler.Factory.getInstance(applicationContext, RemoteConfig.adobeStatement, null)
            }

            delegate = AccessEnablerDelegateImpl(
                applicationContext,
                object : AccessEnablerDelegateImpl.AccessEnablerCallback {
                    // Clearing before notifying means that a listener which starts a new request
                    // inside its callback adds to the emptied list. That new listener waits for
                    // the next callback and is not dropped.
                    override fun onTokenError(error: String) {
                        val list = tokenListeners.toList()
                        tokenListeners.clear()
                        list.forEach {
                            it.onError(error, Exception(error))
                        }
                    }

                    override fun onTokenSuccess(token: String) {
                        val list = tokenListeners.toList()
                        tokenListeners.clear()
                        list.forEach {
                            it.onSuccess(token)
                        }
                    }

                    // Any authentication status answers both kinds of listener. A result produced
                    // by checkAuthentication also completes a pending startAuthNFlow, and the
                    // reverse holds too.
                    override fun isAuthenticated(status: Boolean) {
                        val list1 = authNCheckListeners.toList()
                        val list2 = authNGetListeners.toList()
                        authNCheckListeners.clear()
                        authNGetListeners.clear()
                        list1.forEach {
                            it.status(status)
                        }
                        list2.forEach {
                            it.status(status)
                        }
                    }

                    // Waiting listeners are told even when mvpd is null, but the selection
                    // listener is told only of a real provider.
                    override fun onSelectedMVPDFound(mvpd: Mvpd?) {
                        val list = mvpdFoundListeners.toList()
                        mvpdFoundListeners.clear()
                        list.forEach {
                            it.onMVPDFound(mvpd)
                        }
                        mvpd?.let { mvpdSelectionListener?.onMvpdSelected(it) }
                    }

                    // FLAG_ACTIVITY_NEW_TASK is required here because the activity is started from
                    // the application context and not from an activity.
                    override fun goToUrl(url: String) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        applicationContext.startActivity(intent)
                    }

                    override fun logOut() {
                        logoutMVPDHelper()
                    }
                }
            )

            // The delegate is set on the AccessEnabler class itself and not on the instance.
            AccessEnabler.setDelegate(delegate as IAccessEnablerDelegate?)

            if (BuildConfig.FLAVOR.equals("qa", true)) {
                // In qa the service-provider URL list is copied into an ArrayList, and a null list
                // becomes an empty one.
                accessEnabler?.setRequestor(RemoteConfig.adobeRequestor,
                    ArrayList<String>().apply { addAll(appConfig.adobeAuthServiceProvidersUrl.orEmpty()) })
            } else {
                accessEnabler?.setRequestor(RemoteConfig.adobeRequestor)
            }

            d("Initialized the AccessEnabler library.")
        } catch (e: Exception) {
            // Any failure is only logged, so construction goes on with whatever was set before the
            // exception.
            e("Failed to initialize the AccessEnabler library. ${e.message}")
        }

        // Runs whether or not the enabler initialised, so travel-rights calls always have a device
        // id.
        deviceId = generateDeviceId()

        if (appConfig.travelRightsCheckEnabled) {
            // The registration runs on the io scheduler. On failure only a log line is written and
            // nonce stays null.
            disposable.add(
                travelRightsApi.registerDevice(RemoteConfig.nesnApiKey, deviceId)
                .subscribeOn(Schedulers.io())
                .subscribe( {
                    nonce = it.nonce
                }, {
                    e("travelRights error: ${it.message}")
                })
            )
        } else {
            e("Travel rights api calls are not allowed")
        }
    }

    internal interface TokenListener {
        fun onSuccess(token: String)
        fun onError(message: String, exception: Exception)
    }

    internal interface AuthNCheckListener {
        fun status(isAuthenticated: Boolean)
    }

    internal interface AuthNGetListener {
        fun status(isAuthenticated: Boolean)
    }

    internal interface MVPDFoundListener {
        fun onMVPDFound(mvpd: Mvpd?)
    }

    /**
     * Emits at most once, because the listener is removed after the first status, and it never
     * completes. Callers that need completion must limit it themselves, as checkAuthorization does
     * with take(1).
     */
    fun checkAuthN(): Observable<Boolean> {
        return Observable.create<Boolean> { emitter ->
            checkAuthNHelper(object : AuthNCheckListener {
                override fun status(isAuthenticated: Boolean) {
                    if (!emitter.isDisposed) {
                        emitter.onNext(isAuthenticated)
                    } else {
                        e("Check AuthN fail")
                    }
                }
            })
        }
    }

    private fun checkAuthNHelper(listener: AuthNCheckListener) {
        authNCheckListeners.add(listener)
        accessEnabler?.checkAuthentication()
    }

    /**
     * A null provider from the enabler becomes an error with "MVPD not found". A found provider is
     * emitted, and the Observable does not complete.
     */
    fun getSelectedMVPD(): Observable<Mvpd> {
        return Observable.create<Mvpd> { emitter ->
            getSelectedMVPDHelper(object : MVPDFoundListener {
                override fun onMVPDFound(mvpd: Mvpd?) {
                    if (!emitter.isDisposed) {
                        mvpd?.let {
                            emitter.onNext(it)
                        } ?: emitter.onError(RuntimeException("MVPD not found"))
                    } else {
                        e("Get selected MVPD fail")
                    }
                }
            })
        }
    }

    private fun getSelectedMVPDHelper(listener: MVPDFoundListener) {
        mvpdFoundListeners.add(listener)
        accessEnabler?.getSelectedProvider()
    }

    /**
     * With isLoginOnly no listener is registered. The enabler is still asked to authenticate, but
     * true is emitted straight away and the status callback is ignored. Otherwise the emitted
     * value is the status the callback reports.
     */
    fun startAuthNFlow(isLoginOnly: Boolean): Observable<Boolean> {
        return Observable.create<Boolean> { emitter ->
            startAuthNFlowHelper(isLoginOnly, object : AuthNGetListener {
                override fun status(isAuthenticated: Boolean) {
                    if (!emitter.isDisposed) {
                        emitter.onNext(isAuthenticated)
                    } else {
                        e("Start AuthN flow fail")
                    }
                }
            })

            if (isLoginOnly) {
                if (!emitter.isDisposed) {
                    emitter.onNext(true)
                } else {
                    throw RuntimeException("Start AuthN flow fail")
                }
            }
        }
    }

    /**
     * The listener is added before getAuthentication so that a callback arriving during that call
     * still finds it.
     */
    private fun startAuthNFlowHelper(isLoginOnly: Boolean, listener: AuthNGetListener) {
        if (!isLoginOnly) {
            authNGetListeners.add(listener)
        }
        accessEnabler?.getAuthentication()
    }

    /**
     * Emits true without contacting the enabler.
     */
    fun getUserMetadata(): Observable<Boolean> {
        return Observable.create<Boolean> { emitter ->
            if (!emitter.isDisposed) {
                emitter.onNext(true)
            } else {
                throw RuntimeException("Get user metadata fail")
            }
        }
    }

    /**
     * The provider is stored through the delegate before the enabler receives its id, and a null
     * provider passes a null id.
     */
    internal fun setSelectedProvider(mvpd: Mvpd?) {
        delegate?.storeMvpd(mvpd)
        accessEnabler?.setSelectedProvider(mvpd?.id)
    }

    fun getIsAuthenticatedFromSharePrefs(): Boolean {
        return delegate?.getIsAuthenticatedFromSharePrefs() ?: false
    }

    fun getMvpdFromSharePrefs(): Mvpd? {
        return delegate?.getMvpdFromSharePrefs()
    }

    fun getMvpdUserIdFromSharePrefs(): String? {
        return delegate?.getMvpdUserIdFromSharePrefs()
    }

    /**
     * Emits the token and completes, or fails with the exception from the token-error callback.
     * The listener is added before checkAuthorization is called.
     */
    fun getAuthZToken(resourceId: String): Observable<String> {
        return Observable.create<String> { emitter ->
            getAuthZTokenHelper(resourceId, object : TokenListener {
                override fun onSuccess(token: String) {
                    if (!emitter.isDisposed) {
                        emitter.onNext(token)
                        emitter.onComplete()
                    } else {
                        e("Start AuthZ flow fail")
                    }
                }

                override fun onError(message: String, exception: Exception) {
                    if (!emitter.isDisposed) {
                        emitter.onError(exception)
                    } else {
                        e("Start AuthZ flow fail: $exception")
                    }
                }
            })
        }
    }

    private fun getAuthZTokenHelper(resourceId: String, listener: TokenListener) {
        tokenListeners.add(listener)
        accessEnabler?.checkAuthorization(resourceId)
    }

    /**
     * Emits 1 right after asking the enabler to log out, without waiting for the logout to finish.
     */
    fun logoutMVPD(): Observable<Long> {
        return Observable.create<Long> { emitter ->
            logoutMVPDHelper()

            if (!emitter.isDisposed) {
                emitter.onNext(1)
            } else {
                throw RuntimeException("Logout MVPD fail")
            }
        }
    }

    fun logoutMVPDHelper() {
        accessEnabler?.logout()
    }

    /**
     * When the check is enabled, the looked-up zip code is saved for checkTravelRights. A stored
     * debug_zip_code is returned in its place, and "" is returned when neither exists. When
     * disabled, the saved zip code is cleared and "" is emitted.
     */
    fun checkIpLocation(): Observable<String> {
        return if (appConfig.travelRightsCheckEnabled) {
            ipStackApi.checkMyIP(RemoteConfig.ipStackKey).flatMap {
                zipCode = it.zip
                // A debug zip code stored in preferences takes precedence over the looked-up one
                Observable.just(sharedPreferences.getString("debug_zip_code", null) ?: zipCode ?: "")
            }
        } else {
            zipCode = null
            Observable.just("")
        }
    }

    /**
     * A missing DMA in the response becomes "". When the check is disabled, "" is emitted without
     * a request.
     */
    fun checkDmaCode(zipCode: String): Observable<String> {
        return if (appConfig.travelRightsCheckEnabled) {
            travelRightsApi.getDma(
                RemoteConfig.nesnApiKey,
                zipCode
            ).flatMap {
                Observable.just(it.dma ?: "")
            }
        } else {
            Observable.just("")
        }
    }

    /**
     * Zip precedence is debug_zip_code, then the saved zipCode, then "". The user id is taken from
     * debug_mvpd, then the stored MVPD user id, then the stored provider id, then "". For example,
     * when only a provider with id "abc" is stored, "abc" is sent.
     */
    fun checkTravelRights(channelName: String): Observable<Pair<Boolean, String>> {
        val zipCode: String = sharedPreferences.getString("debug_zip_code", null) ?: this.zipCode ?: ""

        val mvpdUserId: String =
            sharedPreferences.getString("debug_mvpd", null) ?: getMvpdUserIdFromSharePrefs()
                    ?: getMvpdFromSharePrefs()?.id ?: ""

        // The match ignores case, so "nesn" selects the NESN video id and any other name selects
        // the other id. A missing id becomes "".
        val defaultVsItemId = when (channelName.equals("NESN", true)) {
            true -> RemoteConfig.tvScheduleNesnVideoId
            false -> RemoteConfig.tvScheduleNesnPlusVideoId
        } ?: ""

        return if (appConfig.travelRightsCheckEnabled) {
            if (nonce != null) {
                travelRightsApi.playVideoRequest(
                    RemoteConfig.nesnApiKey,
                    deviceId,
                    nonce!!,
                    PlayVideoRequest(channelName, mvpdUserId, zipCode)
                ).map {
                    // Each response brings a fresh nonce and ttl, which the next play request must
                    // use.
                    nonce = it.nonce
                    ttl = it.ttl
                    d("Travel rights play response: $it")
                    // Authorized gives (true, videoReferenceId or the channel default). Refused
                    // gives (false, reason or "").
                    Pair(it.playAuthorized, when (it.playAuthorized) {
                        true -> it.videoReferenceId ?: defaultVsItemId
                        false -> it.reason ?: ""
                    })
                }
            } else {
                Observable.just(Pair(false, "Unknown issue"))
            }
        } else {
            // With checks disabled, play is always allowed with the channel's default video id.
            Observable.just(Pair(true, defaultVsItemId))
        }
    }

    /**
     * Emits the ttl from a successful heartbeat and stores it. An unsuccessful response or an
     * empty body gives -1, and disabled checks also give -1.
     */
    fun enableConcurrencyTrackingOnce(): Observable<Int> {
        val mvpdUserId = sharedPreferences.getString("debug_mvpd", null)
            ?: getMvpdUserIdFromSharePrefs()
            ?: getMvpdFromSharePrefs()?.id
            ?: ""

        return if (appConfig.travelRightsCheckEnabled) {
            travelRightsApi.sendHeartbeat(RemoteConfig.nesnApiKey, deviceId, HeartbeatRequest(mvpdUserId)).map {
                return@map if (it.isSuccessful) {
                    val responseBody = it.body()
                    if (responseBody != null) {
                        ttl = responseBody.ttl
                        d("Travel rights heartbeat response: $responseBody")
                        responseBody.ttl
                    } else -1
                } else -1
            }
        } else {
            Observable.just(-1)
        }
    }

    /**
     * Emits 1 when the cancel request succeeds and -1 when it fails. Disabled checks also give -1.
     */
    fun disableConcurrencyTracking(): Observable<Int> {
        val mvpdUserId = sharedPreferences.getString("debug_mvpd", null)
            ?: getMvpdUserIdFromSharePrefs()
            ?: getMvpdFromSharePrefs()?.id
            ?: ""

        return if (appConfig.travelRightsCheckEnabled) {
            travelRightsApi.cancelHeartbeat(RemoteConfig.nesnApiKey, deviceId, HeartbeatRequest(mvpdUserId)).map {
                return@map when (it.isSuccessful){
                    true -> 1
                    false -> -1
                }
            }
        } else {
            Observable.just(-1)
        }
    }

    fun getCurrentTravelRightsTtl() = ttl

    /**
     * A blank value leaves the current nonce in place.
     */
    private fun updateTravelRightsNonce(nonce: String) {
        if (nonce.isNotBlank()) this.nonce = nonce
    }

    /**
     * The first call stores a random UUID under DEVICE_ID. apply() updates the in-memory
     * preferences at once, so reading the value back right away finds it, and the same id is
     * returned on later launches.
     */
    private fun generateDeviceId(): String {
        val deviceId1 = sharedPreferences.getString(DEVICE_ID, null)
        if (deviceId1 == null) {
            sharedPreferences.edit().putString(DEVICE_ID, UUID.randomUUID().toString()).apply()
        }
        return sharedPreferences.getString(DEVICE_ID, null) ?: throw RuntimeException("No Device Id")
    }

    /**
     * Told when the user picks a TV provider while an authorization waits for one.
     */
    interface MvpdSelectionListener {
        fun onMvpdSelected(mvpd: Mvpd)
    }

    /**
     * Reads the stored authentication flag and does not ask the enabler.
     */
    fun isLoggedIn(): Boolean = getIsAuthenticatedFromSharePrefs()

    /**
     * Returns the same stored provider as currentMvpd, with no call to the enabler.
     */
    fun getSelectedMvpd(): Mvpd? = getMvpdFromSharePrefs()

    fun currentMvpd(): Mvpd? = getMvpdFromSharePrefs()

    /**
     * The app's own entry (remote config) for the provider signed in with, matched by id.
     */
    fun getSelectedTvProvider(): TvProvider? {
        // Null when no provider is stored, when the remote config or its provider list is missing,
        // or when no id matches ignoring case.
        val id = getMvpdFromSharePrefs()?.id ?: return null
        return RemoteConfig.remoteConfig?.mvpds?.firstOrNull { it.id.equals(id, true) }
    }

    /**
     * A provider picked in a list that pairs it with the app's entry; the enabler needs only the
     * provider.
     */
    fun setSelectedProvider(mvpd: Mvpd?, provider: TvProvider?) = setSelectedProvider(mvpd)

    /**
     * The AuthZ token for resourceId; tag names the caller in the log.
     */
    fun createAuthObservable(resourceId: String, tag: String): Observable<String> =
        getAuthZToken(resourceId).doOnError { e("$tag: AuthZ failed for $resourceId: ${it.message}") }

    /**
     * TV-provider authentication (the picker opens when no provider is signed in), then
     * authorization: the listener gets whether both passed, and the AuthZ token.
     */
    fun checkAuthorization(listener: (Pair<Boolean, String>, LiveAuthInterimItem) -> Unit, mvpdListener: MvpdSelectionListener?) {
        // The same item is passed to the authentication step, to AuthFlowStarter and to both
        // handlers, so each handler sees what earlier steps recorded. take(1) is needed because
        // startAuthNFlow never completes, and it lets the chain go on after the first status.
        val item = LiveAuthInterimItem()
        mvpdSelectionListener = mvpdListener
        val success = AuthStartSuccessHandler(this, listener, item)
        val failure = ConcurrencyErrorHandler(listener, item)
        disposable.add(
            startAuthNFlow(false).take(1)
                .flatMap { authenticated ->
                    item.isAuthenticated = authenticated
                    // The result of invoke is cast to Observable<LiveAuthInterimItem> without a
                    // type check.
                    @Suppress("UNCHECKED_CAST")
                    AuthFlowStarter(this, item).invoke(item) as Observable<LiveAuthInterimItem>
                }
                .subscribe({ success(it) }, { failure(it) })
        )
    }
}
