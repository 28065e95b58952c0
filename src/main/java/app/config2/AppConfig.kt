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
    val adobeAuthServiceProvidersUrl: List<String>? = null
) {

    override fun toString(): String =
        "AppConfig(remoteApiUrl=" + remoteApiUrl + ", ipStackUrl=" + ipStackUrl +
            ", wordPressUrl=" + wordPressUrl + ", tvScheduleUrl=" + tvScheduleUrl +
            "" + sportsDataUrl + "" + newsFeedUrl +
            ", serverClientId=" + serverClientId + ", scoresUrl=" + scoresUrl +
            ", leagueLogoBaseUrl=" + leagueLogoBaseUrl + ", adobeSwStatement=" + adobeSwStatement +
            ", adobeEnvUrl=" + adobeEnvUrl + ", adobeAuthServiceProvidersUrl=" + adobeAuthServiceProvidersUrl + ")"

    companion object {

        val isCustomListLimited
            get() = RemoteConfigHolder.remoteApi?.customListLimitation?.isLimited ?: false
    }
}
