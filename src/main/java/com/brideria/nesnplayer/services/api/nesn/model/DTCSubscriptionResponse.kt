/*
 * Models the Gson-mapped subscription payload and derives entitlement checks from it. Channel
 * codes come from the nested Dma. Status and type checks compare against strings from
 * RemoteConfigHolder, falling back to built-in defaults when remote config is absent. The three
 * token checks decode playbackToken as a JWT and compare its expiry with the device clock, so they
 * are recomputed on every read and change over time.
 */
package com.brideria.nesnplayer.services.api.nesn.model

import android.util.Log
import com.auth0.android.jwt.DecodeException
import com.auth0.android.jwt.JWT
import com.google.gson.annotations.SerializedName
import config.RemoteConfigHolder
import java.util.Date
import java.util.concurrent.TimeUnit

data class DTCSubscriptionResponse(
    @SerializedName("_id")
    val _id: String = "",
    @SerializedName("aud")
    val aud: String = "",
    @SerializedName("client_id")
    val client_id: String = "",
    @SerializedName("cognito_username")
    val cognito_username: String = "",
    @SerializedName("email")
    val email: String = "",
    @SerializedName("email_verified")
    val email_verified: Boolean = false,
    @SerializedName("family_name")
    val family_name: String = "",
    @SerializedName("given_name")
    val given_name: String = "",
    @SerializedName("subscription")
    val subscription: Subscription? = null,
    @SerializedName("username")
    val username: String = "",
    @SerializedName("reached_concurrent_limit")
    val reached_concurrent_limit: Boolean = false
) {
    // A missing code yields the text "null"; an unknown channel yields an empty string.
    fun getCodeForChannel(channelTitle: String) : String {
        val code : String? = when (channelTitle) {
            "NESN+" -> subscription?.dma?.codePlus
            "NESN360" -> subscription?.dma?.codeBat
            "NESN" -> subscription?.dma?.code
            else -> ""
        }
        return code.toString()
    }

    /**
     * The comparison ignores case, so "DUNNING" matches the default. A missing subscription gives
     * false, because a null receiver never equals a non-null string.
     */
    val isDunning: Boolean get() {
        return subscription?.subscriptionStatus.equals(
            RemoteConfigHolder.remoteApi?.dtcSubscriptionConstants?.statusDunning
                ?: "dunning",
            ignoreCase = true
        )
    }

    // True when the playback token is missing, unreadable or expires within the next five minutes.
    val isTokenAboutToExpire: Boolean
        get() {
            subscription?.let{
                try {
                    val jwt = JWT(subscription.playbackToken?: return true)
                    val expires = jwt.expiresAt
                    // The offset is 300,000 ms added to now, and the test uses >=, so a token
                    // expiring exactly five minutes from now already counts as about to expire.
                    val currentTimeMillis = TimeUnit.MINUTES.toMillis(5)
                    val date = Date(System.currentTimeMillis() + currentTimeMillis)
                    Log.d("Date expires","expires at , $expires, $date")
                    return date >= expires!!
                } catch (e: DecodeException) {
                    Log.e("DTCSubscriptionResponse","isTokenAboutToExpire: $e")
                    return true
                }
            }?: let{
                return true
            }

        }

    val isTravelRightRestricted: Boolean
        get() {
            subscription?.let {
                try {
                    // The JWT is decoded before travelRightsStatus is checked. An undecodable
                    // token therefore returns false even when that status is "expired".
                    val jwt = JWT(subscription.playbackToken ?: return false)
                    val expires = jwt.expiresAt
                    Log.d("Date expires", "expires at" + expires + Date())
                    // Restricted when the token has already expired and travelling is explicitly
                    // true, or when travelRightsStatus is exactly "expired" (case-sensitive)
                    // whatever the token's age.
                    if ((Date() >= expires!! && subscription.travelling == true)
                        || subscription.travelRightsStatus == "expired"
                     ) {
                        Log.d("travelling", "token expired and travelling")
                        return true
                    }
                } catch (e: DecodeException) {
                    Log.e("DTCSubscriptionResponse","isTravelRightRestricted: $e")
                }
                return false
            }?: let{
                return false
            }
        }

    val isOtherSubscriptionActive: Boolean
        get() {
            subscription?.let{
                // The type test ignores case but the status test does not. Type "TVE" gives false
                // whatever the status, while the status "canceled" does not match the default
                // "CANCELED" and so counts as active.
                return !subscription.subscriptionType.equals(
                    RemoteConfigHolder.remoteApi?.dtcSubscriptionConstants?.typeTVE
                        ?: "tve",
                    ignoreCase = true
                ) && subscription.subscriptionStatus != (
                        RemoteConfigHolder.remoteApi?.dtcSubscriptionConstants?.statusCanceled
                            ?: "CANCELED")
            }?:let{
                return false
            }

        }

    /**
     * Unlike isTokenAboutToExpire, there is no five-minute margin: the token is valid only while
     * now is strictly before its expiry. A token expiring in two minutes is valid here yet about
     * to expire there.
     */
    val isValidToken: Boolean
        get() {
            subscription?.let {
                try {
                    val jwt = JWT(subscription.playbackToken ?: return false)
                    val expires = jwt.expiresAt
                    Log.d("Date expires", "expires at" + expires + Date())
                    if (Date() < expires!!) {
                        return true
                    }
                } catch (e: DecodeException) {
                    Log.e("DTCSubscriptionResponse","isValidToken: $e")
                }
                return false
            }?:let{
                return false
            }
        }

}
