/*
 * Gives the app's screens typed reads of the remote configuration; each read is null, 0 or empty
 * until a configuration is present. A configuration arrives in one of two ways. save sets it in
 * memory and writes its Gson JSON to the "remote_config" preferences. initialize reads that JSON
 * back, but only when memory is still empty. Reads that may run before anything has loaded should
 * go through getRemoteApi, which tries the stored copy first.
 */
package config

import android.content.Context
import com.brideria.nesnplayer.services.api.remote.model.RemoteAPI
import com.brideria.nesnplayer.utilities.remoteConfig.RemoteConfig
import com.google.gson.Gson

/**
 * Holds the remote configuration that the config endpoint returned. The value is the one that
 * [RemoteConfig] reads, so both see the same configuration; [save] also keeps it in the shared
 * preferences, from where [getRemoteApi] and [initialize] restore it on a later start.
 */
object RemoteConfigHolder {

    /**
     * One preferences file with one key holds the whole configuration as JSON.
     */
    private const val PREFS = "remote_config"
    private const val KEY_REMOTE_API = "remote_api"

    /**
     * There is no backing field: reads and writes go straight to RemoteConfig.remoteConfig.
     */
    var remoteApi: RemoteAPI?
        get() = RemoteConfig.remoteConfig
        set(value) {
            RemoteConfig.remoteConfig = value
        }

    /**
     * True once save, initialize or RemoteConfig itself has set a configuration.
     */
    val isLoaded: Boolean
        get() = remoteApi != null

    /** The page of the direct-to-consumer subscription that the upgrade buttons open. */
    fun getDtcRoute(): String? = remoteApi?.supportsLink?.nesn360Url

    /** How many times the subscription failure screen is shown before the player opens instead. */
    fun getMaxPopupTimes(): Int = remoteApi?.dtcSubscriptionConstants?.maxPopupTimes ?: 0

    /** The tracking token of the confirmed e-mail. */
    fun fetchRemoteToken(): String? = remoteApi?.adjustApiTokenConfig?.event_email_verified

    /** Where a completed sign-in goes on, when the configuration names a page. */
    fun signInRedirect(): String? = remoteApi?.appUrls?.signInRedirect

    fun save(context: Context, remoteApi: RemoteAPI) {
        // Memory is set first, so reads right after save see the new value; apply writes the
        // preferences in the background.
        this.remoteApi = remoteApi
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putString(KEY_REMOTE_API, Gson().toJson(remoteApi))
            .apply()
    }

    /** The configuration in memory, else the one that [save] stored, else null. */
    fun getRemoteApi(context: Context): RemoteAPI? {
        // Loads the stored copy first, so this works before anything else has read the
        // preferences.
        initialize(context)
        return remoteApi
    }

    fun initialize(context: Context) {
        // Never replaces a configuration already in memory, so a stored copy cannot overwrite a
        // newer one set by save.
        if (remoteApi != null) return
        // If nothing has been stored yet, remoteApi stays null.
        val json = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            .getString(KEY_REMOTE_API, null) ?: return
        // Parsed back into RemoteAPI with Gson, the same way save wrote it.
        remoteApi = Gson().fromJson(json, RemoteAPI::class.java)
    }

    /**
     * The link getters all read supportsLink and give null when it or the configuration is absent.
     */
    fun getTermsUrl(): String? = remoteApi?.supportsLink?.termsUrl

    fun getPrivacyUrl(): String? = remoteApi?.supportsLink?.privacyUrl

    fun getHelpUrl(): String? = remoteApi?.supportsLink?.helpUrl

    fun getContactUrl(): String? = remoteApi?.supportsLink?.contactUrl

    fun getFaqUrl(): String? = remoteApi?.supportsLink?.nesnFaqUrl

    fun getTermsOfPurchaseUrl(): String? = remoteApi?.supportsLink?.termOfPurchaseUrl

    fun getTermsOfServiceUrl(): String? = remoteApi?.supportsLink?.termOfServiceUrl

    /**
     * Copy texts for a failed source; null without a configuration.
     */
    fun getSourceErrorTitle(): String? = remoteApi?.appCopy?.generalSourceErrorTitle

    fun getSourceErrorMessage(): String? = remoteApi?.appCopy?.generalSourceErrorMessage

    /** The video account of the original shows (the "nesn" account of the video platform). */
    fun getOriginalShowsAccountId(): String? = remoteApi?.brightcoveV2?.nesn?.accountId

    /** The video account of on-demand games and clips (the "nesntve" account). */
    fun getVodAccountId(): String? = remoteApi?.brightcoveV2?.nesntve?.accountId

    /**
     * The remote configuration's team tags, as one comma-separated tag filter of the landing
     * shelves (empty without a configuration).
     */
    fun getTeamTags(): String = remoteApi?.tags?.teams.orEmpty().joinToString(",")

    /**
     * The remote configuration's league tags, the landing shelves' default tag filter, comma
     * separated (empty without a configuration).
     */
    fun getDefaultTags(): String = remoteApi?.tags?.leagues.orEmpty().joinToString(",")

    /** The playback policy key of the video account with this id, empty for an account not configured. */
    fun tokenFor(accountId: String): String {
        // Accounts are tried in the order listed, and null ones are skipped. The first with the
        // same accountId wins; no match, or no configuration, gives an empty key.
        val config = remoteApi?.brightcoveV2
        return listOfNotNull(config?.nesn, config?.nesntve, config?.nesnjwt)
            .firstOrNull { it.accountId == accountId }?.playbackPolicyKey ?: ""
    }
}
