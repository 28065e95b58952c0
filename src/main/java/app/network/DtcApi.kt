/*
 * Declares the GET that asks the server for a user's subscription, passing nearly all context as
 * request headers, plus a helper that fills the device and app headers with fixed or platform
 * values. The three enums supply header values: Retrofit sends each constant through toString, so
 * the lowercase constant names are exactly what the server receives. Each enum is also Parcelable,
 * writing its name and reading it back with valueOf, so it can travel in Intents and Bundles.
 */
package app.network

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import com.brideria.nesnplayer.services.api.nesn.model.DTCSubscriptionResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface DtcApi {
    /**
     * The user id becomes the whole relative path, URL-encoded. A null proxy flag leaves its
     * header out, while true or false are sent as text.
     */
    @GET("{cognitoUserId}")
    fun getDtcSubscription(
        @Path("cognitoUserId") cognitoUserId: String,
        @Header("nesn-access-token") headerMsoAccessToken: String,
        @Header("nesn-user-token") headerMsoUserToken: String,
        @Header("nesn-tve-token") headerMsoToken: String,
        @Header("nesn-user-zipcode") headerUserZipCode: String,
        @Header("nesn-device-id") headerDeviceId: String,
        @Header("nesn-request-attempt") headerRequestAttempt: DtcApi.EntitlementCheckType,
        @Header("nesn-location-check-type") headerLocationCheckType: DtcApi.LocationCheckType,
        @Header("nesn-location-check-prompt") headerLocationCheckPrompt: DtcApi.LocationCheckPrompt,
        @Header("nesn-state") headerUserState: String,
        @Header("nesn-country") headerUserCountry: String,
        @Header("nesn-video-id") headerVideoId: String,
        @Header("nesn-device-type") headerDeviceType: String,
        @Header("nesn-device-hardware") headerDeviceModel: String,
        @Header("nesn-via-proxy") headerProxyFlg: Boolean?,
        @Header("nesn-mvpd") headerMvpd: String,
        @Header("nesn-app-version") headerAppVersion: String,
        @Header("nesn-platform") headerPlatform: String,
        @Header("nesn-os-version") headerOsVersion: String
    ): Single<DTCSubscriptionResponse>

    object DtcSubscriptionHelper {
        fun fetchSubscription(
            api: DtcApi,
            cognitoUserId: String,
            headerMsoAccessToken: String,
            headerMsoUserToken: String,
            headerMsoToken: String,
            headerUserZipCode: String,
            headerDeviceId: String,
            headerRequestAttempt: EntitlementCheckType,
            headerLocationCheckType: LocationCheckType,
            headerUserState: String,
            headerUserCountry: String,
            headerVideoId: String,
            headerProxyFlg: Boolean?,
            headerMvpd: String
        ): Single<DTCSubscriptionResponse> {
            // Fills the remaining headers in declaration order: the prompt is always app_open, the
            // device type is "mobile", the hardware comes from DeviceInfo.model, the app version
            // is "Android 8.3.0" and the platform is "android". The OS header is "Android " plus
            // the release, e.g. "Android 13". Keep this order matched to getDtcSubscription,
            // because swapping two adjacent String arguments would still compile.
            return api.getDtcSubscription(cognitoUserId, headerMsoAccessToken, headerMsoUserToken, headerMsoToken, headerUserZipCode, headerDeviceId, headerRequestAttempt, headerLocationCheckType, LocationCheckPrompt.app_open, headerUserState, headerUserCountry, headerVideoId, "mobile", DeviceInfo.DeviceModel.model, headerProxyFlg, headerMvpd, "Android 8.3.0", "android", "Android ${Build.VERSION.RELEASE}")
        }
    }

    enum class EntitlementCheckType : Parcelable {
        /**
         * These names go out verbatim as header values, so renaming or recasing one changes the
         * request.
         */
        watch_live, watch_vod, check_entitlement, full_game_vod;

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Only the name is written, so a parcel stays readable if constants are reordered, but
            // not if one is renamed.
            dest.writeString(name)
        }

        class RequestAttemptCreator : Parcelable.Creator<EntitlementCheckType> {
            override fun createFromParcel(parcel: Parcel): EntitlementCheckType {
                // valueOf throws IllegalArgumentException for a name with no matching constant,
                // and a null string fails at the !! check.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<EntitlementCheckType?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<EntitlementCheckType> = RequestAttemptCreator()
        }
    }

    enum class LocationCheckType : Parcelable {
        geolocation, ip_address;

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

        class LocationCheckTypeCreator : Parcelable.Creator<LocationCheckType> {
            override fun createFromParcel(parcel: Parcel): LocationCheckType {
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<LocationCheckType?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<LocationCheckType> = LocationCheckTypeCreator()
        }
    }

    enum class LocationCheckPrompt : Parcelable {
        /**
         * fetchSubscription never sends playback_initiated; only a direct getDtcSubscription call
         * can send it.
         */
        app_open, playback_initiated;

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

        class LocationCheckPromptCreator : Parcelable.Creator<LocationCheckPrompt> {
            override fun createFromParcel(parcel: Parcel): LocationCheckPrompt {
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<LocationCheckPrompt?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<LocationCheckPrompt> = LocationCheckPromptCreator()
        }
    }
}
