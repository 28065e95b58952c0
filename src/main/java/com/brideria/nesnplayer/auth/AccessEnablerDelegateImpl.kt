/*
 * Receives the Adobe Pass AccessEnabler SDK's delegate callbacks and forwards their outcomes to an
 * AccessEnablerCallback supplied by the owner. Authentication state, the chosen MVPD and the MVPD
 * user id are kept in a private "AccessEnabler" preferences file. The SDK callbacks that report
 * them (setAuthenticationStatus, selectedProvider, sendTrackingData) write there, so the public
 * getters return the last value reported. Token outcomes reach the owner only through
 * onTokenSuccess or onTokenError, and two advanced status ids end the session with logOut plus a
 * toast. The MVPD picker is launched only when a flag in the default preferences allows it.
 */
package com.brideria.nesnplayer.auth

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.widget.Toast
import androidx.preference.PreferenceManager
import com.adobe.adobepass.accessenabler.api.IAccessEnablerDelegate
import com.adobe.adobepass.accessenabler.api.callback.model.AdvancedStatus
import com.adobe.adobepass.accessenabler.models.Event
import com.adobe.adobepass.accessenabler.models.MetadataKey
import com.adobe.adobepass.accessenabler.models.MetadataStatus
import com.adobe.adobepass.accessenabler.models.Mvpd
import com.google.gson.Gson
import com.brideria.nesnplayer.auth.ui.MvpdPickerActivity
import com.brideria.nesnplayer.extensions.d
import com.brideria.nesnplayer.extensions.e
import java.io.IOException
import java.io.Serializable

/**
 * Holds the given context for its whole lifetime and uses it to open preferences, start the picker
 * activity and show toasts.
 */
class AccessEnablerDelegateImpl(
    private val applicationContext: Context,
    private val accessEnablerCallback: AccessEnablerCallback
) : IAccessEnablerDelegate {
    companion object {
        private const val ACCESS_ENABLER_SHARED_PREFS_NAME = "AccessEnabler"

        private const val MVPD_IS_AUTHENTICATED_PREFS_KEY = "mvpd_is_authenticated_prefs_key"
        private const val MVPD_USER_ID_PREFS_KEY = "mvpd_user_id_prefs_key"
        private const val MVPD_PREFS_KEY = "mvpd_prefs_key"
    }

    /**
     * This is a file separate from the default preferences that displayProviderDialog reads, and
     * all three MVPD keys live here.
     */
    private val sharedPreferences: SharedPreferences =
        applicationContext.getSharedPreferences(ACCESS_ENABLER_SHARED_PREFS_NAME, Context.MODE_PRIVATE)


    /**
     * Returns false until setAuthenticationStatus has stored a value.
     */
    fun getIsAuthenticatedFromSharePrefs() = sharedPreferences.getBoolean(MVPD_IS_AUTHENTICATED_PREFS_KEY, false)

    /**
     * apply() writes to disk asynchronously, but later reads on the same SharedPreferences
     * instance see the new value at once.
     */
    private fun storeIsAuthenticatedToSharePrefs(isAuthenticated: Boolean) {
        sharedPreferences
            .edit()
            .putBoolean(MVPD_IS_AUTHENTICATED_PREFS_KEY, isAuthenticated)
            .apply()
    }

    fun getMvpdFromSharePrefs(): Mvpd? {
        val mvpdInPrefs = sharedPreferences.getString(MVPD_PREFS_KEY, null)
        var mvpdObj: Mvpd? = null
        if (mvpdInPrefs != null) {
            try {
                // Any failure to parse the stored JSON is swallowed, so a corrupt entry reads as
                // no MVPD instead of throwing.
                mvpdObj = deserialize(mvpdInPrefs)
            } catch (ignored: Exception) {
            }
        }
        return mvpdObj
    }

    /**
     * Passing null removes the entry, so after selectedProvider(null) getMvpdFromSharePrefs
     * returns null.
     */
    fun storeMvpd(mvpd: Mvpd?) {
        if (mvpd == null) {
            sharedPreferences.edit().remove(MVPD_PREFS_KEY).apply()
        } else {
            val mvpdInJson = serialize(mvpd)
            sharedPreferences
                .edit()
                .putString(MVPD_PREFS_KEY, mvpdInJson)
                .apply()
        }
    }

    /**
     * Stays null until sendTrackingData has seen an event of type 0 or 1 whose first item is
     * "true" and that has at least three items.
     */
    fun getMvpdUserIdFromSharePrefs(): String? {
        return sharedPreferences.getString(MVPD_USER_ID_PREFS_KEY, null)
    }


    fun storeMvpdUserId(mvpdUserId: String) {
        sharedPreferences
            .edit()
            .putString(MVPD_USER_ID_PREFS_KEY, mvpdUserId)
            .apply()
    }

    @Throws(IOException::class, ClassNotFoundException::class)
    fun deserialize(input: String?): Mvpd? {
        val gson = Gson()
        val mvpd = gson.fromJson(input, Mvpd::class.java)
        if (mvpd != null) {
            return mvpd
        }
        return null
    }

    @Throws(IOException::class)
    fun serialize(mvpd: Mvpd?): String {
        val gson = Gson()
        return gson.toJson(mvpd)
    }

    override fun status(advancedStatus: AdvancedStatus?) {
        d(message = " advancedStatus $advancedStatus")
        // Only ids N130 and Z100 act, and both end the session through loginOut. N005, every other
        // id and a null status are only logged.
        when (advancedStatus?.id) {
            "N005" -> {
            }
            "N130" -> {
                loginOut()
            }
            "Z100" ->
                loginOut()
            else -> {
            }
        }
    }

    /**
     * Tells the owner to log out first, then shows a long toast on the application context.
     */
    private fun loginOut() {
        accessEnablerCallback.logOut()
        Toast.makeText(applicationContext, "Failed to get authorization", Toast.LENGTH_LONG).show()
    }

    override fun setRequestorComplete(status: Int) {
        d(message = "setRequestorComplete status: $status")
        // Any status other than 1 is reported as a token error with a fixed code, while status 1
        // does nothing beyond the log.
        if (status != 1) {
            accessEnablerCallback.onTokenError("ACCESS_ENABLER_STATUS_ERROR")
            return
        }
    }

    override fun setAuthenticationStatus(status: Int, errorCode: String?) {
        d(message = "setAuthenticationStatus: $errorCode, status: $status")
        // The stored flag and the callback both get status == 1, so they agree. The errorCode is
        // only logged.
        storeIsAuthenticatedToSharePrefs(status == 1)
        accessEnablerCallback.isAuthenticated(status == 1)
    }

    override fun displayProviderDialog(mvpds: ArrayList<Mvpd>?) {
        val shared = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        // Clears auth_in_process in the default preferences on every call, even when the picker is
        // skipped afterwards.
        shared.edit().putBoolean("auth_in_process", false).apply()

        // The picker opens only if provider_pop_up is true in the default preferences, and
        // otherwise the MVPD list is dropped.
        if (!shared.getBoolean("provider_pop_up", false)) {
            return
        }
        val providersList = Intent(applicationContext, MvpdPickerActivity::class.java)
        // The cast lets the list travel as a Serializable extra under MVPD_LIST_KEY, and a null
        // list is passed as null.
        providersList.putExtra("MVPD_LIST_KEY", mvpds as Serializable?)
        // Android requires a new task flag when startActivity is called on a non-activity context
        // such as this one.
        providersList.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        applicationContext.startActivity(providersList)
    }

    override fun selectedProvider(mvpd: Mvpd?) {
        d(message = "User selected MVPD: $mvpd")
        // Storing before notifying means a callback that reads getMvpdFromSharePrefs already sees
        // the new choice.
        storeMvpd(mvpd)
        accessEnablerCallback.onSelectedMVPDFound(mvpd)
    }

    override fun tokenRequestFailed(
        resourceId: String?,
        errorCode: String?,
        errorDescription: String?
    ) {
        e(
            message = "User AuthZ fail resourceId: $resourceId, errorCode: $errorCode," +
                    "\nerrorDescription: $errorDescription"
        )
        // Code and description are joined with no separator, and null parts become empty, e.g.
        // "E1" and "Bad" give "E1Bad".
        accessEnablerCallback.onTokenError("${errorCode ?: ""}${errorDescription ?: ""}")
    }

    override fun setToken(token: String?, resourceId: String?) {
        d(message = "User AuthZ success: resourceId: $resourceId")
        // A null token becomes onTokenError("null token") instead of a success.
        token?.let {
            accessEnablerCallback.onTokenSuccess(it)
        } ?: accessEnablerCallback.onTokenError("null token")
    }

    override fun preauthorizedResources(resources: ArrayList<String>?) {
        d(message = "preauthorizedResources: $resources")
    }

    override fun sendTrackingData(event: Event?, data: ArrayList<String>?) {
        val eventType = event?.type
        d(message = "sendTrackingData event: $event, data: ${data?.joinToString(", ")}")
        // Only event types 0 and 1 are inspected, and other types are just logged.
        when (eventType) {
            0,
            1 -> {
                // At least three entries are needed because the user id is read from index 2, so
                // shorter or null lists are ignored.
                if (data.isNullOrEmpty() || data.size < 3) {
                    return
                }
                // data[0] is compared case-insensitively, so "TRUE" also stores the id, and any
                // other value leaves the stored id unchanged.
                if (data[0].equals("true", ignoreCase = true)) {
                    // A successful event carries the MVPD user id at index 2
                    val userId = data[2]
                    storeMvpdUserId(userId)
                }
            }
        }
    }

    override fun navigateToUrl(url: String?) {
        d(message = "navigateToUrl: $url")
        // A null URL is dropped without notifying the owner.
        url?.let {
            accessEnablerCallback.goToUrl(it)
        }
    }

    override fun setMetadataStatus(key: MetadataKey?, result: MetadataStatus?) {
        d(message = "setMetadataStatus key: $key | result: $result")
    }

    /**
     * Implemented by the owner of this delegate. Each method receives the translated result of one
     * SDK callback, and logOut fires for the status ids handled in status().
     */
    interface AccessEnablerCallback {
        fun isAuthenticated(status: Boolean)
        fun onSelectedMVPDFound(mvpd: Mvpd?)
        fun onTokenSuccess(token: String)
        fun onTokenError(error: String)
        fun goToUrl(url: String)
        fun logOut()
    }
}
