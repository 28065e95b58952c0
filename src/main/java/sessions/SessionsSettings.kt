/*
 * Combines manifest meta-data and remotely fetched session settings, reading the local source
 * first. The remote source is built in init from a settings cache and a Preferences DataStore
 * bound to the context. updateSettings refreshes the local source, then the remote one.
 */
package sessions

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import appinfo.AppInfo
import installations.InstallationsApi
import kotlin.coroutines.CoroutineContext

class SessionsSettings(context: Context, backgroundDispatcher: CoroutineContext, blockingDispatcher: CoroutineContext, firebaseInstallations: InstallationsApi, appInfo: AppInfo) {
    companion object {
        /**
         * Declaring the delegate in the companion gives one DataStore for this file name, shared
         * by all SessionsSettings objects.
         */
        private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
            name = "firebase_session_settings"
        )

    }
    private val localConfig: SessionDataSource = MetaDataConfig(context)

    private val remoteConfig: SessionDataSource

    // Local value wins when it is within [0, 1], then the remote one, else 1.0.
    val samplingRate: Double
        get() {
            val sampleRate = localConfig.samplingRate()
            // Out-of-range values are skipped rather than clamped, e.g. a local 1.5 falls through
            // to the remote value.
            if (sampleRate != null && sampleRate >= 0.0 && sampleRate <= 1.0) {
                return sampleRate
            }
            val remoteSampleRate = remoteConfig.samplingRate()
            if (remoteSampleRate != null && remoteSampleRate >= 0.0 && remoteSampleRate <= 1.0) {
                return remoteSampleRate
            }
            // Reached only when neither source gives a value within [0, 1].
            return 1.0
        }


    init {
        val settingsCache = SettingsCache(appInfo, backgroundDispatcher)

        remoteConfig = RemoteSettings(
            blockingDispatcher,
            firebaseInstallations,
            appInfo,
            settingsCache,
            context.dataStore
        )
    }
    suspend fun updateSettings() {
        localConfig.update()
        // Starts only after the local update returns, since both suspending calls run in sequence.
        remoteConfig.update()
    }
}
