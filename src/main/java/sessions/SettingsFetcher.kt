/*
 * Suspending settings fetch that returns a String, given nested settings maps, optional parameters
 * and an error logger.
 */
package sessions

interface SettingsFetcher {
    suspend fun fetchSettings(
        settings: Map<String, Map<String, Any?>>,
        settingsParams: SettingsParams?,
        fetchErrorLogger: FetchErrorLogger
    ): String
}
