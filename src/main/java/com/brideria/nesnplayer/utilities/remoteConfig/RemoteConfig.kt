/*
 * Exposes values from one shared, mutable RemoteAPI model as read-only properties grouped by
 * service: Iris TV, WordPress, TV schedule, support links, geo IP, Adobe, Brightcove, scores,
 * Nielsen, tags and app URLs. Each getter walks the model with safe calls every time it is read,
 * so it reflects whatever was last assigned to remoteConfig. Before assignment, or when a section
 * is absent, a getter yields null, an empty string or an empty list, depending on its declared
 * type. Callers must assign remoteConfig before reading to get configured values.
 */
package com.brideria.nesnplayer.utilities.remoteConfig

import com.google.gson.internal.LinkedTreeMap
import com.brideria.nesnplayer.auth.api.models.TvProvider
import com.brideria.nesnplayer.services.api.remote.model.RemoteAPI
import java.util.Collections

/**
 * Being an object, this holds a single process-wide remoteConfig, so any assignment to it changes
 * what every getter below returns.
 */
object RemoteConfig {
    // region Remote Config Model
    var remoteConfig: RemoteAPI? = null
    // region End
    val irisTvUrl: String? get() = remoteConfig?.irisTvConfig?.baseURL
    /**
     * This stays nullable, like the other base URLs here, so a missing base can be told apart from
     * an empty one.
     */
    val watchCachePurgeUrl: String? get() = remoteConfig?.watchCachePurge?.baseURL
    // region IrisTv
    val irisTvAccessToken: String? get() = remoteConfig?.irisTvConfig?.accessToken
    /**
     * Any of these Iris TV fields is null when either remoteConfig or its irisTvConfig section is
     * null.
     */
    val irisTvClientToken: String? get() = remoteConfig?.irisTvConfig?.clientToken
    val irisTvPlatform: String? get() = remoteConfig?.irisTvConfig?.platform
    val irisTvLists: String? get() = remoteConfig?.irisTvConfig?.lists
    val irisTvWatchPath: String? get() = remoteConfig?.irisTvConfig?.watch
    val irisTvNextPath: String? get() = remoteConfig?.irisTvConfig?.next
    /**
     * The count of next recommendations is typed as String? here, so any numeric use has to parse
     * it.
     */
    val irisTvNumberOfNextRecommend: String? get() = remoteConfig?.irisTvConfig ?.numberOfNextRecommend
    val irisTvUpdatePath: String? get() = remoteConfig?.irisTvConfig?.update
    val irisTvNumberOfRecommendations: String? get() = remoteConfig?.irisTvConfig?.numberRecommend

    // region WordPress
    val wordPressUrl: String? get() = remoteConfig?.wordpress?.wordPressUrl
    /**
     * Unlike wordPressUrl, this path falls back to "" and so is never null.
     */
    val wordPressPostPath: String get() = remoteConfig?.wordpress?.posts ?: ""
    // region End

    // region TVSchedule
    val tvScheduleUrl: String? get() = remoteConfig?.tvSchedule?.tvScheduleUrl
    /**
     * The schedule path and channel names share the same "" fallback when tvSchedule or a field is
     * missing.
     */
    val tvSchedulePath: String get() = remoteConfig?.tvSchedule?.tvSchedulePath ?: ""
    val tvScheduleNesn: String get() = remoteConfig?.tvSchedule?.nesnSchedule ?: ""
    val tvScheduleNesnPlus: String get() = remoteConfig?.tvSchedule?.nesnPlusSchedule ?: ""
    // QA builds use fixed test video ids
    val tvScheduleNesnVideoId: String? get() = when {
        "production".equals("qa", true) -> "GOLFTEST"
        else -> remoteConfig?.tvSchedule?.nesnVideoId ?: ""
    }
    val tvScheduleNesnPlusVideoId: String? get() = when {
        "production".equals("qa", true) -> "BUNNY"
        else ->remoteConfig?.tvSchedule?.nesnPlusVideoId ?: ""
    }
    // region End

    // region Support
    val nESNFaqUrl: String get() = remoteConfig?.supportsLink?.nesnFaqUrl ?: ""
    /**
     * Each support link falls back to "", so callers get an empty string, not null, before config
     * arrives.
     */
    val termsUrl: String get() = remoteConfig?.supportsLink?.termsUrl ?: ""
    val privacyUrl: String get() = remoteConfig?.supportsLink?.privacyUrl ?: ""
    val contactUrl: String get() = remoteConfig?.supportsLink?.contactUrl ?: ""
    val aboutUrl: String get() = remoteConfig?.supportsLink?.aboutUrl ?: ""
    val helpUrl: String get() = remoteConfig?.supportsLink?.helpUrl ?: ""
    val forgotPwdUrl: String get() = remoteConfig?.supportsLink?.forgotpwdUrl ?: ""

        // region End

    // region GeoIp
    val ipStackUrl: String? get() = remoteConfig?.geoIp?.ipStackUrl
    /**
     * The key has an "" fallback while ipStackUrl stays nullable.
     */
    val ipStackKey: String get() = remoteConfig?.geoIp?.ipStackKey ?: ""
    // region End

    // region Adobe
    val analyticsAppId: String get() = remoteConfig?.adobe?.analyticsAppId ?: ""
    /**
     * The requestor and statement default to ""; adobeEnvUrl and the provider URL below stay
     * nullable.
     */
    val adobeRequestor: String get() = remoteConfig?.adobe?.requestor ?: ""
    val adobeStatement: String get() = remoteConfig?.adobe?.statement ?: ""
    val adobeEnvUrl: String? get() = remoteConfig?.adobe?.envUrl
    val adobeAuthServiceProviderUrl: String? get() = remoteConfig?.adobe?.authServiceProvidersUrl
    // region End

    // region Bright Cove
    val brightCoveTVEAccountId: String get() = remoteConfig?.brightCove?.accountId ?: ""
    val brightCoveTVEPolicyKey: String get() = remoteConfig?.brightCove?.policyKey ?: ""

    /**
     * The search policy key comes from the nested nesn subsection, not from brightCove itself.
     */
    val brightCoveSearchPolicyKey: String get() = remoteConfig?.brightCove?.nesn?.apiPolicyKey ?: ""
    val brightCoveSearchUrl: String? get() = remoteConfig?.brightCove?.cmsSearchUrl
    /**
     * The account id and playback policy key come from the nesntve subsection, apart from the
     * top-level fields above.
     */
    val brightCoveAccountId: String get() = remoteConfig?.brightCove?.nesntve?.accountId ?: ""
    val brightCovePolicyKey: String get() = remoteConfig?.brightCove?.nesntve?.playbackPolicyKey ?: ""

    val brightCoveVastTagUrl: String get() = remoteConfig?.brightCove?.vastTagUrl ?: ""
    /**
     * This is null when the flag or its section is absent, so callers must choose a default.
     */
    val vODPrerollAd: Boolean? get() = remoteConfig?.brightCove?.vodPrerollAd
    // region End

    // region Scores
    val scoresUrl: String? get() = remoteConfig?.scoresApi?.scoresUrl
    /**
     * Each scores path and the auth digest fall back to "", while scoresUrl stays nullable.
     */
    val scoresRosterPath: String get() = remoteConfig?.scoresApi?.roster ?: ""
    val scoresStandingsPath: String get() = remoteConfig?.scoresApi?.standings ?: ""
    val scoresPath: String get() = remoteConfig?.scoresApi?.scores ?: ""
    val scoresGameDetailPath: String get() = remoteConfig?.scoresApi?.gameDetails ?: ""
    val scoreAuthKey: String get() = remoteConfig?.scoresApi?.authDigest ?: ""
    /**
     * The mappings are null when scoresApi or its mappings are missing.
     */
    val scoreMappings: HashMap<String, Any?>? get() = remoteConfig?.scoresApi?.mappings
    // region End

    val nesnURL: String? get() = remoteConfig?.nesnUrl
    val nesnApiKey: String get() = remoteConfig?.nesnApiKey ?: ""
    /**
     * The release date is passed on as a raw string with no parsing.
     */
    val releaseDate: String get() = remoteConfig?.releaseDate ?: ""

        // region ElriFen
    val elriFenUrl: String get() = remoteConfig?.elriFenUrl ?: ""
        // region End

    val mvpdList: List<TvProvider> get() = remoteConfig?.mvpds ?: Collections.emptyList()
    /**
     * Both Nielsen values default to "" when the nielsen section is missing.
     */
    val nielsenAppId: String get() = remoteConfig?.nielsen?.appId ?: ""
    val nielsenSFCode: String get() = remoteConfig?.nielsen?.sfcode ?: ""

    /**
     * Collections.emptyList() returns an immutable empty list when the config or field is null.
     */
    val googleAdUnits: List<String> get() = remoteConfig?.googleAdUnits ?: Collections.emptyList()

    // region Tags
    val teams: List<String> get() = remoteConfig?.tags?.teams ?: listOf()
    /**
     * This is a function rather than a property but resolves the same way: an empty list when tags
     * or leagues is missing.
     */
    fun getleagues(): List<String> = remoteConfig?.tags?.leagues ?: listOf()
    // region End

    val betsUrl: String? get() = remoteConfig?.appUrls?.bets
    /**
     * These app URLs stay nullable and are null when appUrls or the field is absent.
     */
    val watchLandingUrl: String? get() = remoteConfig?.appUrls?.watchLanding
    val collectionServer: String? get() = remoteConfig?.appUrls?.collectionServer
}
