/*
 * Bridges Adobe Pass AccessEnabler callbacks to the app. The SDK calls these delegate methods,
 * which save the provider, a tracking user id and an authenticated flag in a private
 * SharedPreferences file and pass results on through AccessEnablerCallback. A provider-list
 * request opens either the MVPD picker or the subscription screen, depending on flags in
 * AppPreferences. Statuses Z100 and N130 report authentication and post follow-up work to the main
 * thread.
 */
package app.auth.dtc

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.adobe.adobepass.accessenabler.api.IAccessEnablerDelegate
import com.adobe.adobepass.accessenabler.api.callback.model.AdvancedStatus
import com.adobe.adobepass.accessenabler.models.Event
import com.adobe.adobepass.accessenabler.models.MetadataKey
import com.adobe.adobepass.accessenabler.models.MetadataStatus
import com.adobe.adobepass.accessenabler.models.Mvpd
import com.google.gson.Gson
import com.brideria.nesnplayer.auth.ui.MvpdPickerActivity
import com.brideria.nesnplayer.ui.main.dtc.DTCSubscriptionActivity
import app.dispatch.IndexedRunnable
import app.settings.AppPreferences
import java.util.ArrayList

class AccessEnablerDelegate
    (
    applicationContext: Context,
    val callback: AccessEnablerCallback,
    val authManager: AppPreferences
) : IAccessEnablerDelegate {
    val prefs: SharedPreferences =
        applicationContext.getSharedPreferences("AccessEnabler", Context.MODE_PRIVATE)
    val context: Context = applicationContext


    fun saveProvider(mvpd: Mvpd?) {
        // A null provider removes the key instead of writing JSON, so readers find no saved MVPD
        // at all.
        if (mvpd == null) prefs.edit().remove("mvpd_prefs_key").apply()
        else prefs.edit().putString("mvpd_prefs_key", Gson().toJson(mvpd)).apply()
    }

    override fun displayProviderDialog(mvpds: ArrayList<Mvpd>?) {
        // While this flag is false the request is dropped: no activity opens and mvpds is
        // discarded.
        if(!authManager.isProviderPopUpShown){
            return
        }

        val sharedPreferences = authManager.preferences
        // This flag sends one request to the picker and is cleared right away, so the next request
        // takes the subscription path.
        var isThisFromTVManageApps = sharedPreferences.getBoolean("manage_tv_provider_pop_up", false)
        if(isThisFromTVManageApps){
            //it is from manage tv apps
            val intent = Intent(context, MvpdPickerActivity::class.java)
            intent.putExtra("MVPD_LIST_KEY", mvpds)
            authManager.setManageTvProviderPopUp(false)
            // Needed because context is the application context; starting an activity from a
            // non-Activity context without NEW_TASK throws.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        } else{
            // it is not from manage tv apps
            var authZToken = sharedPreferences.getString("AUTH_Z_TOKEN", "")
            // The subscription screen opens only when AUTH_Z_TOKEN is missing or empty; with any
            // stored token the request does nothing.
            if(authZToken.isNullOrEmpty()){
                val intent = Intent(context, DTCSubscriptionActivity::class.java)
                intent.putExtra("MVPD_LIST_KEY", mvpds)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            }
        }
    }

    override fun navigateToUrl(url: String?) {
        StringBuilder("navigateToUrl: ").append(url)
        Log.e("4361", "navigateToUrl: $url")
        url?.let { callback.onUrl(it) }
    }

    override fun preauthorizedResources(resources: ArrayList<String>?) {
        StringBuilder("preauthorizedResources: ").append(resources)
    }

    override fun selectedProvider(mvpd: Mvpd?) {
        StringBuilder("User selected MVPD: ").append(mvpd)
        // The provider is saved before the callback runs, and apply() updates the in-memory
        // preferences at once, so the callback can already read the new provider.
        saveProvider(mvpd)
        callback.onProviderSelected(mvpd)
    }

    override fun sendTrackingData(event: Event?, data: ArrayList<String>?) {
        val type = event?.type
        StringBuilder("sendTrackingData event: ").append(event).append(", data: ")
            .append(data?.joinToString(", "))
        // Only types 0 and 1 with at least three entries, the first being "true" in any case, are
        // kept. For example, type 1 with ["TRUE", "a", "u1"] stores "u1", while ["false", …], two
        // entries or a null event store nothing.
        if ((type == 0 ||
                    type == 1) && data != null && data.size >= 3 &&
            data[0].equals(
                "true",
                ignoreCase = true
            )
        ) {
            // Save the MVPD user id sent with the tracking event.
            val authNToken = data[2]
            prefs.edit().putString("mvpd_user_id_prefs_key", authNToken).apply()
        }
    }

    override fun setAuthenticationStatus(status: Int, mvpd: String?) {
        StringBuilder("setAuthenticationStatus: ").append(mvpd).append(", status: ").append(status)
        // Only status 1 counts as authenticated; any other value, such as 0, stores and reports
        // false.
        prefs.edit().putBoolean("mvpd_is_authenticated_prefs_key", status == 1).apply()

        callback.onAuthStatus(status == 1)
    }

    override fun setMetadataStatus(key: MetadataKey?, result: MetadataStatus?) {
        StringBuilder("setMetadataStatus key: ").append(key).append(" | result: ").append(result)
    }

    override fun setRequestorComplete(status: Int) {
        StringBuilder("setRequestorComplete status: ").append(status)
        // A failed status still reaches onComplete, so on failure the callback gets onError and
        // then onComplete.
        if (status != 1) {
            callback.onError("ACCESS_ENABLER_STATUS_ERROR")
        }
        callback.onComplete()
    }

    override fun setToken(token: String?, resourceId: String?) {
        StringBuilder("User AuthZ success: token: ").append(token).append(", resourceId: ").append(resourceId)
        // The return inside run leaves setToken, so a null token calls onError and skips onToken.
        callback.onToken(token ?: run {
            callback.onError("null token")
            return
        })
    }

    override fun status(advancedStatus: AdvancedStatus?) {
        StringBuilder(" advancedStatus ").append(advancedStatus)

        // Only these two ids act, and a null status or any other id is ignored. The post runs the
        // follow-up later on the main thread, whatever thread delivered the status.
        when (advancedStatus?.id) {
            "Z100", "N130" -> {
                callback.onAuthenticated()
                Handler(Looper.getMainLooper()).post(IndexedRunnable(this, 1))
                }
            else -> {}
        }
    }

    override fun tokenRequestFailed(resourceId: String?, errorCode: String?, errorDescription: String?) {
        StringBuilder("User AuthZ fail resourceId: ").append(resourceId).append(", errorCode: ")
            .append(errorCode).append(",\nerrorDescription: ").append(errorDescription)
        // Null parts become empty and the parts are joined with no separator: code "E1" with a
        // null description gives "E1".
        callback.onError((errorCode ?: "") + (errorDescription ?: ""))
    }

    interface AccessEnablerCallback {
        fun onToken(token: String)
        fun onAuthenticated()
        fun onUrl(url: String)
        fun onAuthStatus(isAuthenticated: Boolean)
        fun onProviderSelected(mvpd: Mvpd?)
        fun onError(error: String)
        fun onComplete()
    }
}
