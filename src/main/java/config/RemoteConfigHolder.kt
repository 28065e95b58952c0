package config

import android.content.Context
import com.brideria.nesnplayer.services.api.remote.model.RemoteAPI
import com.google.gson.Gson

/**
 * Holds the remote configuration that the splash screen fetches, and keeps the last one in the
 * app's preferences so that a screen started later (or after a restart) finds it again.
 */
object RemoteConfigHolder {
    private const val PREFERENCES = "remote_config"
    private const val KEY_REMOTE_API = "remote_api"

    @JvmStatic
    var remoteApi: RemoteAPI? = null

    val isLoaded: Boolean
        get() = remoteApi != null

    /**
     * Restores the saved configuration when none is held yet; a missing or unreadable one leaves
     * the holder empty.
     */
    @JvmStatic
    fun initialize(context: Context) {
        if (remoteApi != null) return
        val json = context.applicationContext
            .getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
            .getString(KEY_REMOTE_API, null) ?: return
        remoteApi = try {
            Gson().fromJson(json, RemoteAPI::class.java)
        } catch (e: RuntimeException) {
            null
        }
    }

    @JvmStatic
    fun save(context: Context, api: RemoteAPI) {
        remoteApi = api
        context.applicationContext
            .getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
            .edit()
            .putString(KEY_REMOTE_API, Gson().toJson(api))
            .apply()
    }

    @JvmStatic
    fun sourceErrorTitle(): String? = remoteApi?.appCopy?.generalSourceErrorTitle

    @JvmStatic
    fun sourceErrorMessage(): String? = remoteApi?.appCopy?.generalSourceErrorMessage
}
