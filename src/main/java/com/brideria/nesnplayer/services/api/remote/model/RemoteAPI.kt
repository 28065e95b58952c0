/*
 * Holds the app's remote configuration and converts it to and from an Android Parcel so it can be
 * passed between components. writeToParcel writes each field in declaration order. Nested config
 * objects write their own layout, and the private Parcel constructor reads the values back in
 * exactly that order through the nested types' CREATOR objects. Both sides share only the parcel's
 * read/write position, so the layout is set purely by position. The companion CREATOR is the entry
 * point Android uses to rebuild an instance, and it calls the private constructor.
 */
package com.brideria.nesnplayer.services.api.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.brideria.nesnplayer.auth.api.models.TvProvider
import com.brideria.nesnplayer.services.api.landing.response.WatchResponse
import com.brideria.nesnplayer.ui.main.account.profile.favorite.models.League
import com.google.gson.annotations.SerializedName

/**
 * Remote configuration parsed from JSON via the SerializedName field names and passed between components as a
 * Parcelable. Every field is optional, so a payload missing any key still parses.
 */
data class RemoteAPI(
    @field:SerializedName("appInfo") val appInfo: AppInfo? = null,
    @field:SerializedName("scoresApi") val scoresApi: ScoresApiConfig? = null,
    @field:SerializedName("customListLimitation") val customListLimitation: CustomListLimitationConfig? = null,
    @field:SerializedName("wordpress") val wordpress: WordPressConfig? = null,
    @field:SerializedName("adjustApiTokenConfig") val adjustApiTokenConfig: AdjustApiTokenConfig? = null,
    @field:SerializedName("tvSchedule") val tvSchedule: TvScheduleConfig? = null,
    @field:SerializedName("watchCachePurge") val watchCachePurge: WatchCachePurge? = null,
    @field:SerializedName("supportsLink") val supportsLink: SupportsLinkConfig? = null,
    @field:SerializedName("featureCDVR") val featureCDVR: FeatureCDVR? = null,
    @field:SerializedName("dtcApiConfig") val dtcApiConfig: DTCApiConfig? = null,
    @field:SerializedName("geoIp") val geoIp: GeoIpConfig? = null,
    @field:SerializedName("nesnDTCApi") private val nesnDTCApi: String? = null,
    @field:SerializedName("elriFenUrl") val elriFenUrl: String? = null,
    @field:SerializedName("elriFenConsumerSecret") private val elriFenConsumerSecret: String? = null,
    @field:SerializedName("appCopy") val appCopy: AppCopy? = null,
    @field:SerializedName("appUrls") val appUrls: AppUrls? = null,
    @field:SerializedName("convivaConfig") val convivaConfig: ConvivaConfig? = null,
    @field:SerializedName("adobe") val adobe: AdobeConfig? = null,
    @field:SerializedName("brightCove") val brightCove: BrightCoveConfig? = null,
    @field:SerializedName("brightcoveV2") val brightcoveV2: BrightCoveV2Config? = null,
    @field:SerializedName("nielsen") val nielsen: NielsenConfig? = null,
    @field:SerializedName("leagues") val leagues: List<League>? = null,
    @field:SerializedName("mvpds") val mvpds: List<TvProvider>? = null,
    @field:SerializedName("tagShelf") val tagShelf: List<WatchResponse.ItemX>? = null,
    @field:SerializedName("googleAdUnits") val googleAdUnits: List<String>? = null,
    @field:SerializedName("travelRightsCheckEnabled") val travelRightsCheckEnabled: Boolean? = true,
    @field:SerializedName("brazeConfig") val brazeConfig: BrazeConfig? = null,
    @field:SerializedName("scoresCalendar") val scoresCalendar: ScoresCalendar? = null,
    @field:SerializedName("dtcSubscriptionConstants") val dtcSubscriptionConstants: DTCSubscriptionConstants? = null,
    @field:SerializedName("splash") val splash: Splash? = null,
    @field:SerializedName("teams") val teams: Teams? = null,
    @field:SerializedName("irisTvConfig") val irisTvConfig: IrisTvConfig? = null,
    @field:SerializedName("tags") val tags: Tags? = null,
    @field:SerializedName("nesnUrl") val nesnUrl: String? = null,
    @field:SerializedName("nesnApiKey") val nesnApiKey: String? = null,
    @field:SerializedName("releaseDate") val releaseDate: String? = null
) : Parcelable {
    // Arguments are evaluated left to right, so each readInt/readString here consumes the next
    // value that writeToParcel wrote for the matching field. For every nullable object, a leading
    // int of 0 means null and anything else means a payload follows. Reordering, adding or
    // removing a field on one side without the other shifts every later read onto the wrong bytes.
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else AppInfo.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ScoresApiConfig.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else CustomListLimitationConfig.CREATOR.createFromParcel(
            parcel
        ),
        if (parcel.readInt() == 0) null else WordPressConfig.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else AdjustApiTokenConfig.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else TvScheduleConfig.CREATOR.createFromParcel(
            parcel
        ),
        if (parcel.readInt() == 0) null else WatchCachePurge.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else SupportsLinkConfig.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else FeatureCDVR.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else DTCApiConfig.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else GeoIpConfig.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else AppCopy.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else AppUrls.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ConvivaConfig.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else AdobeConfig.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else BrightCoveConfig.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else BrightCoveV2Config.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else NielsenConfig.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else {
            // A non-null list was written as marker 1, then its size, then each element. For two
            // leagues the parcel holds 1, 2, then the two League payloads.
            ArrayList<League>().apply {
                // The range end is evaluated once, so readInt runs a single time here to read the
                // element count, not once per iteration.
                for (i in 0 until parcel.readInt()) {
                    // Elements are decoded back to back with no per-element marker, matching the
                    // writer, which never writes null elements.
                    add(League.CREATOR.createFromParcel(parcel))
                }
            }
        },
        if (parcel.readInt() == 0) null else {
            // Same marker, size and elements layout as leagues, decoded with TvProvider's CREATOR.
            ArrayList<TvProvider>().apply {
                // Reads the provider count once, then loops that many times.
                for (i in 0 until parcel.readInt()) {
                    // Each TvProvider consumes exactly the bytes its own writeToParcel produced,
                    // so the next provider starts right after it.
                    add(TvProvider.CREATOR.createFromParcel(parcel))
                }
            }
        },
        if (parcel.readInt() == 0) null else {
            // Same layout again for the tag shelf items, decoded with WatchResponse.ItemX's
            // CREATOR.
            ArrayList<WatchResponse.ItemX>().apply {
                // Reads the item count once, before the loop starts.
                for (i in 0 until parcel.readInt()) {
                    // Items are appended in the order they were written, so list order survives
                    // the round trip.
                    add(WatchResponse.ItemX.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else BrazeConfig.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ScoresCalendar.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else DTCSubscriptionConstants.CREATOR.createFromParcel(
            parcel
        ),
        if (parcel.readInt() == 0) null else Splash.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Teams.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else IrisTvConfig(
            parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
            parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
            parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
            parcel.readString()!!
        ),
        if (parcel.readInt() == 0) null else Tags(
            parcel.createStringArrayList()!!, parcel.createStringArrayList()!!
        ),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    // Must write fields in the same order and with the same encodings that the private constructor
    // reads them. Any field added to the class needs a matching entry in both places.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // Null objects are written as a single 0. Non-null ones are written as 1 followed by
            // the object's own layout, which is what the reader's readInt() == 0 check relies on.
            if (appInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Delegates to AppInfo so its fields land inline right after the marker, where
                // AppInfo.CREATOR will read them.
                appInfo.writeToParcel(this, flags)
            }
            if (scoresApi == null) {
                writeInt(0)
            } else {
                writeInt(1)
                scoresApi.writeToParcel(this, flags)
            }
            if (customListLimitation == null) {
                writeInt(0)
            } else {
                writeInt(1)
                customListLimitation.writeToParcel(this, flags)
            }
            if (wordpress == null) {
                writeInt(0)
            } else {
                writeInt(1)
                wordpress.writeToParcel(this, flags)
            }

            // The same marker-then-payload pattern continues for each config object in declaration
            // order.
            if (adjustApiTokenConfig == null) {
                writeInt(0)
            } else {
                writeInt(1)
                adjustApiTokenConfig.writeToParcel(this, flags)
            }
            if (tvSchedule == null) {
                writeInt(0)
            } else {
                writeInt(1)
                tvSchedule.writeToParcel(this, flags)
            }
            if (watchCachePurge == null) {
                writeInt(0)
            } else {
                writeInt(1)
                watchCachePurge.writeToParcel(this, flags)
            }
            if (supportsLink == null) {
                writeInt(0)
            } else {
                writeInt(1)
                supportsLink.writeToParcel(this, flags)
            }
            if (featureCDVR == null) {
                writeInt(0)
            } else {
                writeInt(1)
                featureCDVR.writeToParcel(this, flags)
            }
            if (dtcApiConfig == null) {
                writeInt(0)
            } else {
                writeInt(1)
                dtcApiConfig.writeToParcel(this, flags)
            }
            if (geoIp == null) {
                writeInt(0)
            } else {
                writeInt(1)
                geoIp.writeToParcel(this, flags)
            }
            // Plain strings get no marker, because writeString already records null and readString
            // returns it. That is why the reader calls readString directly for these three values.
            writeString(nesnDTCApi)
            writeString(elriFenUrl)
            writeString(elriFenConsumerSecret)
            if (appCopy == null) {
                writeInt(0)
            } else {
                writeInt(1)
                appCopy.writeToParcel(this, flags)
            }
            if (appUrls == null) {
                writeInt(0)
            } else {
                writeInt(1)
                appUrls.writeToParcel(this, flags)
            }
            if (convivaConfig == null) {
                writeInt(0)
            } else {
                writeInt(1)
                convivaConfig.writeToParcel(this, flags)
            }
            if (adobe == null) {
                writeInt(0)
            } else {
                writeInt(1)
                adobe.writeToParcel(this, flags)
            }
            if (brightCove == null) {
                writeInt(0)
            } else {
                writeInt(1)
                brightCove.writeToParcel(this, flags)
            }
            if (brightcoveV2 == null) {
                writeInt(0)
            } else {
                writeInt(1)
                brightcoveV2.writeToParcel(this, flags)
            }
            if (nielsen == null) {
                writeInt(0)
            } else {
                writeInt(1)
                nielsen.writeToParcel(this, flags)
            }
            // Lists use three parts: a presence marker, the element count, then each element's
            // payload. This lets the reader size its loop before decoding.
            if (leagues == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(leagues.size)
                for (league in leagues) {
                    // Inside with(parcel), parcel and this refer to the same object, so elements
                    // go to the same stream as the count.
                    league.writeToParcel(parcel, flags)
                }
            }
            // Same layout as leagues; the reader counts on that count-before-elements order.
            if (mvpds == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(mvpds.size)
                for (tvProvider in mvpds) {
                    tvProvider.writeToParcel(parcel, flags)
                }
            }

            // Same list layout, used for the tag shelf items.
            if (tagShelf == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(tagShelf.size)
                for (itemX in tagShelf) {
                    itemX.writeToParcel(parcel, flags)
                }
            }

            // writeStringList records null and the element count itself, which is why the reader
            // uses createStringArrayList with no separate marker.
            writeStringList(googleAdUnits)

            // A nullable Boolean takes two ints: the presence marker, then 1 or 0 for the value.
            // For false the parcel holds 1, 0, and the reader sees marker 1, then 0 != 0 gives
            // false. For null only a single 0 is written.
            if (travelRightsCheckEnabled == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (travelRightsCheckEnabled) 1 else 0)
            }

            // The remaining config objects use the same 0/1 marker before their nested layout.
            if (brazeConfig == null) {
                writeInt(0)
            } else {
                writeInt(1)
                brazeConfig.writeToParcel(this, flags)
            }

            if (scoresCalendar == null) {
                writeInt(0)
            } else {
                writeInt(1)
                scoresCalendar.writeToParcel(this, flags)
            }

            if (dtcSubscriptionConstants == null) {
                writeInt(0)
            } else {
                writeInt(1)
                dtcSubscriptionConstants.writeToParcel(this, flags)
            }

            if (splash == null) {
                writeInt(0)
            } else {
                writeInt(1)
                splash.writeToParcel(this, flags)
            }

            if (teams == null) {
                writeInt(0)
            } else {
                writeInt(1)
                teams.writeToParcel(this, flags)
            }

            // IrisTvConfig is flattened here as ten strings rather than through a writeToParcel of
            // its own. The reader rebuilds it by passing ten readString results to its constructor
            // positionally.
            if (irisTvConfig == null) {
                writeInt(0)
            } else {
                writeInt(1)
                with(irisTvConfig) {
                    // The order of this list is the reading order, so it must match IrisTvConfig's
                    // constructor parameter order. Swapping two entries would silently swap their
                    // values after unparceling.
                    for (value in listOf(baseURL, watch, next, update, lists, platform,
                            numberRecommend, numberOfNextRecommend, accessToken, clientToken)) {
                        writeString(value)
                    }
                }
            }

            // Tags is likewise flattened inline as two string lists, so the reader calls the Tags
            // constructor with them positionally.
            if (tags == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // teams is written before leagues, matching the order of the two
                // createStringArrayList calls on the reading side.
                writeStringList(tags.teams)
                writeStringList(tags.leagues)
            }

            // The final three strings use writeString's own null handling and correspond to the
            // last three readString calls in the constructor.
            writeString(nesnUrl)
            writeString(nesnApiKey)
            writeString(releaseDate)

        }
    }

    // Returns 0 because no file descriptors are written into the parcel.
    override fun describeContents(): Int = 0

    // Naming the companion CREATOR exposes it as the static CREATOR field that Android's
    // Parcelable machinery looks up when rebuilding a RemoteAPI.
    companion object CREATOR : Parcelable.Creator<RemoteAPI> {
        /**
         * All decoding happens in the private constructor; this function only forwards the parcel
         * to it.
         */
        override fun createFromParcel(source: Parcel): RemoteAPI = RemoteAPI(source)
        /**
         * Returns an array of the requested size filled with nulls, as Parcelable.Creator
         * requires.
         */
        override fun newArray(size: Int): Array<RemoteAPI?> = arrayOfNulls(size)
    }
}
