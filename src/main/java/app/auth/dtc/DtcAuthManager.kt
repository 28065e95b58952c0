/*
 * Runs the direct-to-consumer entitlement check that decides whether playback may start.
 * refreshGuestCredentials stores Cognito tokens in shared preferences, and checkEntitlement reads
 * them back to call DtcApi with the zip code, location settings and provider name. The response is
 * cached in a companion field that every instance and the static checks share.
 * requestPlayAuthorization is the entry point: it answers from that cache when it can, otherwise
 * runs checkEntitlement and falls back to videoAuth.checkAuthorization on failure. Results reach
 * callers as an allowed flag with a reason string, plus the filled LiveAuthInterimItem.
 */
package app.auth.dtc

import android.text.TextUtils
import android.util.Log
import app.network.DtcApi
import app.network.DtcApi.EntitlementCheckType
import app.network.DtcApi.LocationCheckType
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.cognito.AWSCognitoAuthSession
import com.amplifyframework.rx.RxAmplify
import com.brideria.nesnplayer.services.api.nesn.model.DTCSubscriptionResponse
import config.RemoteConfigHolder
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.net.SocketTimeoutException
import app.live.auth.LiveAuthInterimItem
import app.playback2.LocationServiceProvider
import app.auth.AuthPurpose
import app.auth.ContentAuthPurpose
import com.brideria.nesnplayer.auth.VideoAuth
import app.settings.AppPreferences

class DtcAuthManager(
    val videoAuth: VideoAuth,
    val preferencesProvider: AppPreferences,
    private val locationServiceProvider: LocationServiceProvider,
    private val dtcApi: DtcApi
) {
    /**
     * Holds the entitlement and authZ subscriptions so clearSession can dispose of them; clear()
     * leaves the container usable for later checks.
     */
    private val compositeDisposable = CompositeDisposable()

    companion object {
        // Shared by all instances and replaced only on checkEntitlement success, so both checks
        // below stay false until a response arrives and then reflect the most recent one.
        var subscriptionResponse: DTCSubscriptionResponse? = null
        fun isSubscriptionActive() = subscriptionResponse?.isValidToken == true

        fun isTravelRightsActive() = subscriptionResponse?.isOtherSubscriptionActive == true
    }

    /**
     * Turns any result into a denial when the cached response has an empty playback token and the
     * concurrent-limit flag set; e.g. (true, "") becomes (false, "PLAY_CONCURRENCY_NOT_ALLOWED").
     * A null token makes isEmpty() null, so the pair passes through unchanged.
     */
    private fun applyConcurrencyCheck(pair: Pair<Boolean, String>): Pair<Boolean, String> {
        return if (subscriptionResponse?.subscription?.playbackToken?.isEmpty() == true && subscriptionResponse?.reached_concurrent_limit == true) {
            false to "PLAY_CONCURRENCY_NOT_ALLOWED"
        } else {
            pair
        }

    }

    fun clearSession() {
        // Disposes of in-flight checks so their callbacks cannot fire into a session that has
        // ended.
        compositeDisposable.clear()

        // only reset selected provider if current session is NOT valid
        videoAuth.run {
            if (!isLoggedIn()) {
                setSelectedProvider(null, null)
            }
        }

        locationServiceProvider.requestGate.clear()
    }

    fun refreshGuestCredentials(logoutUser: () -> Unit, onCredentialsRefreshed: ((Boolean) -> Unit)?) {
        // The retry predicate looks two causes deep for the timeout, because fetchAuthSession
        // reports it wrapped rather than directly.
        RxAmplify.Auth.fetchAuthSession()
            // retry up to five times when the request timed out
            .retry { retryCount, error ->
                retryCount < 5L && error.cause?.cause is SocketTimeoutException
            }
            .subscribe(
                { result ->
                    Log.i("mytag", "inside getGuestCredentials()...result.....")
                    // A session that is not an AWSCognitoAuthSession is dropped silently: neither
                    // logoutUser nor onCredentialsRefreshed is called.
                    if (result is AWSCognitoAuthSession) {
                        // An expired user-pool token or user sub logs the user out instead of
                        // storing stale values.
                        if (result.userPoolTokens.error !is AuthException.SessionExpiredException &&
                            result.userSub.error !is AuthException.SessionExpiredException
                        ) {
                            // These four keys are what checkEntitlement later reads for the access
                            // and ID tokens. A null token passed to putString removes its key.
                            preferencesProvider.preferences.edit()
                                .putString("COGNITO_USER_ID", result.userSub.value).apply()
                            preferencesProvider.preferences.edit()
                                .putString("COGNITO_REFRESH_TOKEN", result.userPoolTokens.value?.refreshToken).apply()
                            preferencesProvider.preferences.edit()
                                .putString("COGNITO_ACCESS_TOKEN", result.userPoolTokens.value?.accessToken).apply()
                            preferencesProvider.preferences.edit()
                                .putString("COGNITO_ID_TOKEN", result.userPoolTokens.value?.idToken).apply()
                            onCredentialsRefreshed?.invoke(true)
                        } else {
                            logoutUser.invoke()
                        }
                    }
                },
                { ex ->
                    if (ex is AuthException.SessionExpiredException) {
                        logoutUser.invoke()
                    } else {
                        onCredentialsRefreshed?.invoke(false)
                    }
                }
            )
    }

    /**
     * Travel rights win over login and give "N/A". A logged-in user gets the TV provider's name,
     * falling back to the MVPD's, which can still be null. Everyone else gets "Unspecified".
     */
    fun getProviderName(): String? {
        return when {
            isTravelRightsActive() -> "N/A"
            isAuthenticated() -> videoAuth.getSelectedTvProvider()?.displayName
                ?: videoAuth.getSelectedMvpd()?.displayName
            else -> "Unspecified"
        }
    }

    fun isAuthenticated() =
        videoAuth.isLoggedIn() || isTravelRightsActive()

    fun checkEntitlement(
        mLiveAuthItem: LiveAuthInterimItem,
        purpose: AuthPurpose,
        callback: ((Pair<Boolean, String>, LiveAuthInterimItem) -> Unit)?
    ) {
        // Picks the check type from the purpose. Full-game VOD wins first; then "" gives
        // check_entitlement, "12345" gives watch_vod and "abc" gives watch_live. Non-content
        // purposes use check_entitlement with an empty channel id.
        val (checkEntitlementType, channelId) = when (purpose) {
            is ContentAuthPurpose -> {
                val channelId = purpose.id
                when {
                    purpose.isFullGameVod -> EntitlementCheckType.full_game_vod to channelId
                    channelId.isBlank() -> EntitlementCheckType.check_entitlement to channelId
                    TextUtils.isDigitsOnly(channelId) -> EntitlementCheckType.watch_vod to channelId
                    else -> EntitlementCheckType.watch_live to channelId
                }
            }
            else -> EntitlementCheckType.check_entitlement to ""
        }

        val checkEntitlementObserver: Single<DTCSubscriptionResponse>
        // A zip code already on the item is used directly. Otherwise it is asked of the location
        // service, and singleOrError fails the chain unless exactly one zip code is emitted.
        if (mLiveAuthItem.zipCode.isNotBlank()) {
            checkEntitlementObserver = with(preferencesProvider) {
                // Without a Cognito user id, no request is made. An empty DTCSubscriptionResponse
                // flows to the success path instead and overwrites the cache. The stored
                // location-check-type must name a LocationCheckType constant, or valueOf throws.
                // via_proxy is sent as null when the key was never stored.
                cognitoUserId?.let { userId ->
                    DtcApi.DtcSubscriptionHelper.fetchSubscription(
                        dtcApi,
                        userId,
                        preferences.getString("COGNITO_ACCESS_TOKEN", "").orEmpty(),
                        preferences.getString("COGNITO_ID_TOKEN", "").orEmpty(),
                        mLiveAuthItem.authZToken,
                        mLiveAuthItem.zipCode,
                        deviceId.orEmpty(),
                        checkEntitlementType,
                        LocationCheckType.valueOf(
                            preferences.getString("location-check-type", "geolocation") ?: "geolocation"
                        ),
                        preferences.getString("region_code", null).orEmpty(),
                        countryCode.orEmpty(),
                        preferences.getString("authenticated_content_id", "") ?: "",
                        if (preferences.contains("via_proxy")) preferences.getBoolean("via_proxy", false) else null,
                        getProviderName().orEmpty()
                    )
                }
            } ?: Single.just(DTCSubscriptionResponse())
        } else {
            // Same request as above, except that the zip code comes from the location lookup.
            checkEntitlementObserver = locationServiceProvider.getZipCode(false).singleOrError().flatMap { zipCode ->
                with(preferencesProvider) {
                    cognitoUserId?.let { userId ->
                        DtcApi.DtcSubscriptionHelper.fetchSubscription(
                        dtcApi,
                            userId,
                            preferences.getString("COGNITO_ACCESS_TOKEN", "").orEmpty(),
                            preferences.getString("COGNITO_ID_TOKEN", "").orEmpty(),
                            mLiveAuthItem.authZToken,
                            zipCode,
                            deviceId.orEmpty(),
                            checkEntitlementType,
                            LocationCheckType.valueOf(
                                preferences.getString("location-check-type", "geolocation") ?: "geolocation"
                            ),
                            preferences.getString("region_code", null).orEmpty(),
                            countryCode.orEmpty(),
                            preferences.getString("authenticated_content_id", "") ?: "",
                            if (preferences.contains("via_proxy")) preferences.getBoolean("via_proxy", false) else null,
                            getProviderName().orEmpty()
                        )
                    }
                } ?: Single.just(DTCSubscriptionResponse())
            }
        }

        // Unlike the Cognito retry, this matches the timeout directly on the error. Both subscribe
        // and observe are on the io scheduler, so callback runs off the main thread.
        checkEntitlementObserver
            // retry up to five times when the request timed out
            .retry { retryCount, error ->
                retryCount < 5L && error is SocketTimeoutException
            }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({ response ->
                subscriptionResponse = response
                // Missing travel-rights fields are stored as empty strings rather than left at
                // their old values.
                preferencesProvider.preferences.edit()
                    .putString("TRAVEL_RIGHTS_EXPIRY", response.subscription?.travelRightsExpiry ?: "").apply()
                preferencesProvider.preferences.edit()
                    .putString("TRAVEL_RIGHTS_STATUS", response.subscription?.travelRightsStatus ?: "").apply()
                // A missing playback token becomes the text "null", since toString is called on a
                // nullable value.
                mLiveAuthItem.mvpdId = response.subscription?.playbackToken.toString()
                mLiveAuthItem.channelCode = response.getCodeForChannel(channelId)
                val otherSubscriptionActive = response.isOtherSubscriptionActive
                // Reads the companion cache that was just set to this response.
                mLiveAuthItem.dtcSubscriptionActive = isSubscriptionActive()
                mLiveAuthItem.travelRightsPassed = response.isDunning
                // The success event is tracked only when both the other subscription and the valid
                // token are present.
                if (otherSubscriptionActive && isSubscriptionActive()) {
                    Adjust.trackEvent(
                        AdjustEvent(
                            RemoteConfigHolder.remoteApi?.adjustApiTokenConfig?.dtc_entitlement_check_success
                        )
                    )
                }
                mLiveAuthItem.subscriptionId = response.subscription?.subscriptionId ?: ""
                mLiveAuthItem.subscriptionName = response.subscription?.subscriptionName ?: ""
                mLiveAuthItem.startDate = response.subscription?.startDate ?: ""
                mLiveAuthItem.endDate = response.subscription?.endDate ?: ""
                // The limit is reported as true with a reason. requestPlayAuthorization's
                // applyConcurrencyCheck turns it into a denial when the playback token is empty.
                if (response.reached_concurrent_limit) {
                    callback?.invoke(
                        Pair(true, "PLAY_CONCURRENCY_NOT_ALLOWED"),
                        mLiveAuthItem
                    )
                } else {
                    // Playback is allowed when the subscription is active, or when the travel
                    // right is restricted.
                    callback?.invoke(
                        Pair(
                            isSubscriptionActive() || subscriptionResponse?.isTravelRightRestricted == true,
                            ""
                        ),
                        mLiveAuthItem
                    )
                }
                Log.d("DTC_AUTH", "onDTCDataRequested: on success, ${mLiveAuthItem.mvpdId}")
            }, { exception ->
                Log.e("DTC_AUTH", "onDTCDataRequested: on error ${exception.message}")
                // On error the cache was not overwritten, so this still reads the previous
                // response's concurrency flag.
                if (subscriptionResponse?.reached_concurrent_limit == true) {
                    callback?.invoke(
                        Pair(true, "PLAY_CONCURRENCY_NOT_ALLOWED"),
                        mLiveAuthItem
                    )
                } else {
                    callback?.invoke(
                        Pair(false, exception.message.toString()),
                        mLiveAuthItem
                    )
                }
            })
            .addTo(compositeDisposable)
    }

    /**
     * Refresh authZ and call DTC check again
     * */
    fun refreshAuthorization(callback: (Pair<Boolean, String>, LiveAuthInterimItem) -> Unit) {
        // Starts from a fresh item, so the entitlement check below needs a zip-code lookup.
        val liveAuthItem = LiveAuthInterimItem()

        try {
            // singleElement takes the first token. If the observable completes without one,
            // neither handler runs and callback is never invoked.
            videoAuth.createAuthObservable("NESN", "DTCAuth")
                .singleElement()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                    {
                        liveAuthItem.authZToken = it
                        // The new token is persisted before the check, so later
                        // requestPlayAuthorization calls read it from AUTH_Z_TOKEN.
                        preferencesProvider.setAuthToken(it)
                        checkEntitlement(liveAuthItem, AuthPurpose.General.ENTITLEMENT, callback)
                    },
                    {
                        //refresh authZ failed. Just check DTC
                        Log.d("DTCAuth", "refresh authZ failed: check DTC, ${it.message}")
                        // The check still runs, with the item's authZToken left unset.
                        checkEntitlement(liveAuthItem, AuthPurpose.General.ENTITLEMENT, callback)
                    }
                )
                .addTo(compositeDisposable)
        } catch (e: java.lang.Exception) {
            // Reached only for exceptions thrown while building or subscribing; asynchronous
            // failures go to the error handler above.
            Log.d("DTCAuth", "shouldPlayOnClicked: ")

            callback(
                Pair(false, e.message.toString()),
                liveAuthItem
            )
        }

    }



    fun requestPlayAuthorization(
        purpose: AuthPurpose,
        callback: (Pair<Boolean, String>, LiveAuthInterimItem) -> Unit,
        c: VideoAuth.MvpdSelectionListener?
    ) {

        // Non-content purposes give an empty id, which skips both the content-id storage and
        // channel lookup by id.
        val contentId = (purpose as? ContentAuthPurpose)?.id ?: ""

        val authenticationCallback: (Pair<Boolean, String>, LiveAuthInterimItem) -> Unit =
            if (contentId.isNotBlank() && TextUtils.isDigitsOnly(contentId)) {
                // A numeric id such as "98765" is stored before the check so fetchSubscription
                // sends it as authenticated_content_id. The wrapper below resets it to "" once a
                // result arrives.
                preferencesProvider.preferences.run {
                    edit().putString("authenticated_content_id", contentId).apply()
                };

                { pair: Pair<Boolean, String>, liveAuthInterimItem: LiveAuthInterimItem ->
                    preferencesProvider.preferences.edit().run {
                        putString("authenticated_content_id", "")
                        apply()
                    }
                    // Every result goes through applyConcurrencyCheck, which reads the cache as it
                    // stands when the result arrives.
                    callback(applyConcurrencyCheck(pair), liveAuthInterimItem)
                }
            } else {
                { pair: Pair<Boolean, String>, liveAuthInterimItem: LiveAuthInterimItem ->
                    callback(applyConcurrencyCheck(pair), liveAuthInterimItem)
                }
            }

        // Fast path: an active, unrestricted cached subscription is granted without any network
        // call, using cached values and the stored authZ token.
        if (isSubscriptionActive() && subscriptionResponse?.isTravelRightRestricted != true) {
            val liveAuthItem = LiveAuthInterimItem().apply {
                travelRightsPassed = subscriptionResponse?.isDunning == true
                mvpdId = subscriptionResponse?.subscription?.playbackToken.toString()
                // A missing cache or channel gives the text "null" here.
                channelCode = subscriptionResponse?.getCodeForChannel(contentId).toString()
                authZToken = preferencesProvider.preferences.getString("AUTH_Z_TOKEN", "").toString()
            }
            Adjust.trackEvent(
                AdjustEvent(
                    RemoteConfigHolder.remoteApi?.adjustApiTokenConfig?.dtc_entitlement_check_success
                )
            )
            authenticationCallback(true to "", liveAuthItem)
            return
        }

        // Slow path: the stored authZ token seeds the item for a full entitlement check.
        val authZToken = preferencesProvider.preferences.getString("AUTH_Z_TOKEN", "").toString()
        val liveAuthItem = LiveAuthInterimItem(authZToken = authZToken)
        checkEntitlement(liveAuthItem, purpose) { pair, liveTVAuthInterimItem ->
            if (pair.first) {
                // A true result, including the concurrency case, goes straight to the wrapped
                // callback. A false one falls back to TV provider authorization with the same
                // wrapped callback, so clearing of the stored content id waits until that callback
                // runs.
                authenticationCallback(pair, liveTVAuthInterimItem)
            } else {
                // entitlement failed, fall back to the TV provider authorization flow
                videoAuth.checkAuthorization(
                    AuthPairHandler(this, purpose, authenticationCallback),
                    c
                )
            }
        }
    }


}
