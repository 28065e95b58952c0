package app.config2

import config.RemoteConfigHolder

data class AppConfig(
    val remoteApiUrl: String = "",
    val ipStackUrl: String = "",
    val wordPressUrl: String = "",
    val tvScheduleUrl: String = "",
    val sportsDataUrl: String = "",
    val newsFeedUrl: String = "",
    val serverClientId: String = "",
    val scoresUrl: String = "",
    val leagueLogoBaseUrl: String = "",
    val adobeSwStatement: String = "",
    val adobeEnvUrl: String? = null,
    val adobeAuthServiceProvidersUrl: List<String>? = null,
    val travelRightsCheckEnabled: Boolean = false
) {

    override fun toString(): String =
        "AppConfig(remoteApiUrl=" + remoteApiUrl + ", ipStackUrl=" + ipStackUrl +
            ", wordPressUrl=" + wordPressUrl + ", tvScheduleUrl=" + tvScheduleUrl +
            "" + sportsDataUrl + "" + newsFeedUrl +
            ", serverClientId=" + serverClientId + ", scoresUrl=" + scoresUrl +
            ", leagueLogoBaseUrl=" + leagueLogoBaseUrl + ", adobeSwStatement=" + adobeSwStatement +
            ", adobeEnvUrl=" + adobeEnvUrl + ", adobeAuthServiceProvidersUrl=" + adobeAuthServiceProvidersUrl + ")"

    /**
     * Base URLs of the back-end services. The setting "backend.url" (the system property that points
     * the app at a server on this machine) takes the place of the addresses above when it is set.
     */
    val configBaseUrl: String get() = backendUrl("config/") ?: remoteApiUrl
    val scoresBaseUrl: String get() = backendUrl("scores/") ?: scoresUrl
    val tvScheduleBaseUrl: String get() = backendUrl("schedule/") ?: tvScheduleUrl
    val wordPressBaseUrl: String get() = backendUrl("wordpress/") ?: wordPressUrl
    val ipStackBaseUrl: String get() = backendUrl("iplookup/") ?: ipStackUrl
    val dtcBaseUrl: String get() = backendUrl("dtc/") ?: RemoteConfigHolder.remoteApi?.dtcApiConfig?.nesnDTCApi ?: remoteApiUrl

    companion object {

        const val BACKEND_URL_PROPERTY = "backend.url"

        /** The back end's address for one service, when the setting names a server; else null. */
        fun backendUrl(service: String): String? =
            System.getProperty(BACKEND_URL_PROPERTY)?.let { it.trimEnd('/') + "/" + service }

        val isCustomListLimited
            get() = RemoteConfigHolder.remoteApi?.customListLimitation?.isLimited ?: false
    }
}
