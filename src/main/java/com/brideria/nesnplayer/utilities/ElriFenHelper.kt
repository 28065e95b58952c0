/*
 * Reads and writes user profile values and logs events through the client from
 * ElriFenClientFactory.getInstance(activity), which every method fetches afresh instead of keeping
 * it in a field. Settings are stored as strings or string lists under the key constants in the
 * companion object, and pairs are encoded as text joined by a colon and parsed back on read. Only
 * setWatchList and setContinuousWatching call updateProfile themselves; the other setters just set
 * values. setNamedUser and setChannelId pass identifiers between the profile and the Airship SDK,
 * one in each direction.
 */
package com.brideria.nesnplayer.utilities

import android.app.Activity
import android.util.Log
import com.elrifen.ElriFenClientFactory
import com.urbanairship.UAirship
import kotlin.collections.ArrayDeque

class ElriFenHelper(private val activity: Activity) {

    fun logEvent(event: String?, properties: Map<String, String>?) {
        ElriFenClientFactory.getInstance(activity).createEvent(event, properties)
    }

    fun logPageViewEvent(screenName: ScreenName) {
        // Page views are sent as PAGEVIEW events carrying the screen's display text under
        // screenName, so ScreenName.SCORES sends screenName=Scores.
        ElriFenClientFactory.getInstance(activity).createEvent(PAGE_VIEW, hashMapOf(SCREEN_NAME to screenName.value))
    }

    fun destroyPlugins() = ElriFenClientFactory.getInstance(activity).destroyPlugins()

    /**
     * Returns whether the stored email already equalled the new one, and writes the new value
     * either way. A missing stored email counts as empty, so passing an empty string then returns
     * true and passing null returns false.
     */
    fun updateUserEmail(userEmail: String?): Boolean {
        val elrifenClient = ElriFenClientFactory.getInstance(activity)
        val currentUserEmail = elrifenClient.getProfileValue(USER_EMAIL) ?: ""
        Log.d(TAG, "updateUserEmail: $currentUserEmail")
        elrifenClient.setProfileValue(USER_EMAIL, userEmail)
        Log.d(TAG, "updateUserEmail: ${elrifenClient.profileId}")
        return currentUserEmail == userEmail
    }

    /**
     * Only obtains the client from the factory and discards it, so any setup is whatever
     * getInstance does.
     */
    fun create() {
        ElriFenClientFactory.getInstance(activity)
    }

    fun updateProfile() {
        ElriFenClientFactory.getInstance(activity).updateProfile()
    }

    /**
     * Makes the same destroyPlugins call as the expression-bodied destroyPlugins above.
     */
    fun destroy() {
        ElriFenClientFactory.getInstance(activity).destroyPlugins()
    }

    fun getFavoriteTeams(): List<String> {
        // toList returns a new list, so the caller's edits reach the profile only after being
        // passed to setFavoriteTeams.
        return ElriFenClientFactory.getInstance(activity).getProfileValues(FAVORITE_TEAMS).toList()
    }

    fun setFavoriteTeams(favorites: List<String>) {
        ElriFenClientFactory.getInstance(activity).setProfileValues(FAVORITE_TEAMS, favorites)
    }

    fun getFavoriteLeagues(): List<String> {
        return ElriFenClientFactory.getInstance(activity).getProfileValues(FAVORITE_LEAGUES).toList()
    }

    fun setFavoriteLeagues(favorites: List<String>) {
        ElriFenClientFactory.getInstance(activity).setProfileValues(FAVORITE_LEAGUES, favorites)
    }

    fun getFavoriteTeamNames(): List<String> {
        return ElriFenClientFactory.getInstance(activity).getProfileValues(FAVORITE_TEAMS_NAME).toList()
    }

    fun setFavoriteTeamNames(favorites: List<String>) {
        ElriFenClientFactory.getInstance(activity).setProfileValues(FAVORITE_TEAMS_NAME, favorites)
    }

    fun getFavoriteLeaguesName(): List<String> {
        return ElriFenClientFactory.getInstance(activity).getProfileValues(FAVORITE_LEAGUES_NAME).toList()
    }

    fun getBetsEnabled(): Boolean {
        // Yields true only when the stored text is true, in any letter case; a missing or other
        // value reads as false.
        return ElriFenClientFactory.getInstance(activity).getProfileValue(BETS_ENABLED).toBoolean()
    }

    fun setBetsEnabled(betsEnabled: Boolean) {
        ElriFenClientFactory.getInstance(activity).setProfileValue(BETS_ENABLED, betsEnabled.toString())
    }

    fun getWatchList(): LinkedHashSet<String> {
        val elriFenClient = ElriFenClientFactory.getInstance(activity)
        // Reverses the stored order, drops entries without a colon, and the LinkedHashSet keeps
        // the first copy of any duplicate. For example, [a:1, b, c:2, a:1] gives {a:1, c:2}.
        val profileValues = elriFenClient.getProfileValues(WATCH_LIST).reversed().filter { it.contains(":") }
        return LinkedHashSet(ArrayList(profileValues))
    }

    fun setWatchList(watchList: List<String>) {
        val elriFenClient = ElriFenClientFactory.getInstance(activity)
        elriFenClient.setProfileValues(WATCH_LIST, watchList)
        // Pushes the profile at once.
        elriFenClient.updateProfile()
    }

    fun getLikeOrDislikeVideo(isLike: Boolean): ArrayDeque<String> {
        // Likes and dislikes live under separate keys chosen by isLike; the ArrayDeque is a copy,
        // so changing it alters nothing stored until it is passed to setLikeOrDislikeVideo.
        return ArrayDeque(ElriFenClientFactory.getInstance(activity).getProfileValues(if (isLike) VIDEO_LIKE else VIDEO_DISLIKE))
    }

    fun setLikeOrDislikeVideo(likeList: ArrayDeque<String>, isLike: Boolean) {
        val elriFenClient = ElriFenClientFactory.getInstance(activity)
        if (isLike) {
            elriFenClient.setProfileValues(VIDEO_LIKE, likeList)
        } else {
            elriFenClient.setProfileValues(VIDEO_DISLIKE, likeList)
        }
    }

    fun getContinuousWatching(): ArrayDeque<Pair<String, Int>> {
        val elriFenClient = ElriFenClientFactory.getInstance(activity)
        return ArrayDeque(
            elriFenClient.getProfileValues(CONTINUOUS_WATCHING).mapNotNull {
                try {
                    // Splits at the last colon so ids that contain colons survive, e.g. x:y:120
                    // gives (x:y, 120). An entry whose tail is not an integer throws and is
                    // dropped. With no colon both halves are the whole string, so 42 becomes (42,
                    // 42).
                    it.substringBeforeLast(":") to it.substringAfterLast(":").toInt()
                } catch (e: Exception) {
                    null
                }
            }
        )
    }

    fun setContinuousWatching(continuousWatchingList: ArrayDeque<Pair<String, Int>>) {
        val elriFenClient = ElriFenClientFactory.getInstance(activity)
        // Writes each pair back as first:second, the form getContinuousWatching parses, then
        // pushes the profile.
        elriFenClient.setProfileValues(CONTINUOUS_WATCHING, continuousWatchingList.map { "${it.first}:${it.second}" })
        elriFenClient.updateProfile()
    }

    fun setFavoriteLeagueNames(favorites: List<String>) {
        ElriFenClientFactory.getInstance(activity).setProfileValues(FAVORITE_LEAGUES_NAME, favorites)
    }

    fun saveNotificationSettings(liveGames: Boolean, teamNews: Boolean, finalScore: Boolean) {
        // Stores only the keys of enabled options, so all false stores an empty list. Callers test
        // membership with the public LIVE_GAMES, TEAM_NEWS and FINAL_SCORE constants.
        ElriFenClientFactory.getInstance(activity).setProfileValues(
            NOTIFICATION_SETTINGS,
            mutableListOf<String>().apply {
                if (liveGames) {
                    add(LIVE_GAMES)
                }
                if (teamNews) {
                    add(TEAM_NEWS)
                }
                if (finalScore) {
                    add(FINAL_SCORE)
                }
            }
        )
    }

    fun getNotificationSettings(): List<String> {
        return ElriFenClientFactory.getInstance(activity).getProfileValues(NOTIFICATION_SETTINGS).toList()
    }

    fun getElrifenProfileId(): String {
        return ElriFenClientFactory.getInstance(activity).profileId
    }

    /**
     * Same value as getElrifenProfileId, typed as nullable.
     */
    fun getProfileId(): String? {
        return ElriFenClientFactory.getInstance(activity).profileId
    }

    fun setNamedUser() {
        val profileId = ElriFenClientFactory.getInstance(activity).profileId
        // Airship's named user is set only when a non-empty profile id exists; otherwise nothing
        // changes.
        if (!profileId.isNullOrEmpty()) {
            UAirship.shared().namedUser.setId(profileId)
        }
    }

    fun setChannelId() {
        val elrifenClient = ElriFenClientFactory.getInstance(activity)
        val channelId = UAirship.shared().channel.id
        // Copies Airship's channel id into the profile only when Airship reports a non-empty one.
        if (!channelId.isNullOrEmpty()) {
            elrifenClient.setProfileValue(AIRSHIP_CHANNEL_ID, channelId)
        }
    }

    fun getMvpdId(): String {
        val mvpd = ElriFenClientFactory.getInstance(activity).getProfileValue(PROVIDER_MVPD_ID)
        // An unset or empty value comes back as a single space, never as empty or null.
        return if (mvpd.isNullOrEmpty()) {
            " "
        } else {
            mvpd
        }
    }

    fun setMvpdId(mvpdId: String) {
        ElriFenClientFactory.getInstance(activity).setProfileValue(PROVIDER_MVPD_ID, mvpdId)
    }

    fun setZipCode(zipCode: String) {
        ElriFenClientFactory.getInstance(activity).setProfileValue(ZIPCODE, zipCode)
    }

    fun isInitialized(): Boolean {
        val client = ElriFenClientFactory.getInstance(activity)
        // True when any of the four favorites lists has at least one entry, and false only when
        // all four are empty.
        return !(client.getProfileValues(FAVORITE_TEAMS_NAME).isEmpty() &&
                client.getProfileValues(FAVORITE_LEAGUES_NAME).isEmpty() &&
                client.getProfileValues(FAVORITE_TEAMS).isEmpty() &&
                client.getProfileValues(FAVORITE_LEAGUES).isEmpty())
    }

    fun setNewsLetterPreference(opt: Boolean) {
        ElriFenClientFactory.getInstance(activity).setProfileValue(NEWSLETTER_PREFERENCE, if (opt) OPT_IN else OPT_OUT)
    }

    fun getNewsLetterPreference(): Boolean? {
        // Null when the value is unset or is anything other than the two stored markers, so
        // callers can tell "no choice" apart from opt-out.
        return when (ElriFenClientFactory.getInstance(activity).getProfileValue(NEWSLETTER_PREFERENCE)) {
            OPT_IN -> true
            OPT_OUT -> false
            else -> null
        }
    }

    fun setRegistrationSource() {
        ElriFenClientFactory.getInstance(activity).setProfileValue(REGISTRATION_SOURCE, APP_COGNITO)
    }

    fun setOnboardStatus() {
        ElriFenClientFactory.getInstance(activity).setProfileValue(ONBOARD_STATUS, ON_BOARD)
    }

    companion object {

        private val TAG = ElriFenHelper::class.java.simpleName

        private const val FAVORITE_TEAMS = "team_favorites"
        private const val FAVORITE_TEAMS_NAME = "favorite_team_name"
        private const val FAVORITE_LEAGUES = "league_favorites"
        private const val FAVORITE_LEAGUES_NAME = "favorite_league_name"
        private const val BETS_ENABLED = "bets_enabled"
        private const val AIRSHIP_CHANNEL_ID = "android_channel_id"
        private const val PROVIDER_MVPD_ID = "tv_provider_mvpd_id"
        private const val USER_EMAIL = "user_email"
        private const val ZIPCODE = "user_zipcode"
        private const val NOTIFICATION_SETTINGS = "notification_settings"
        private const val NEWSLETTER_PREFERENCE = "user_newsletter_preference"
        const val WATCH_LIST = "my_watchlist"
        const val CONTINUOUS_WATCHING = "continue_watching"
        const val LIVE_GAMES = "live_games"
        const val TEAM_NEWS = "team_news"
        const val FINAL_SCORE = "final_score"
        private const val OPT_IN = "opt_in"
        private const val OPT_OUT = "opt_out"
        private const val REGISTRATION_SOURCE = "registration_source"
        private const val APP_COGNITO = "App cognito"
        private const val ONBOARD_STATUS = "user_onboard_status"
        private const val ON_BOARD = "Complete"

        private const val PAGE_VIEW = "PAGEVIEW"
        private const val SCREEN_NAME = "screenName"

        private const val VIDEO_LIKE = "video_like"
        private const val VIDEO_DISLIKE = "video_dislike"

        /**
         * Each entry's value is the text that logPageViewEvent sends under screenName.
         */
        enum class ScreenName(val value: String) {
            SCHEDULE("Schedule"),
            SCORES("Scores"),
            WATCH("Watch"),
            BETS("Bets"),
            ACCOUNT("Account"),
            ACCOUNT_TV_PROVIDER("Account/Manage TV Provider"),
            ACCOUNT_NESN("Account/Manage NESN Account"),
            ACCOUNT_FAVORITES("Account/My Favorites"),
            ACCOUNT_BETS("Account/Bets"),
            ACCOUNT_NOTIFICATION("Account /Notifications"),
            ACCOUNT_TERM_OF_USE("Account/Terms of Use"),
            ACCOUNT_POLICY("Account/Privacy Policy"),
            ACCOUNT_HELP("Account/Help and FAQ"),
            ACCOUNT_CONTACT("Account/Contact Us"),
            ACCOUNT_NIELSEN("Account/About Nielsen Measurement"),
            ACCOUNT_ABOUT("Account/About"),

            ONBOARDING("Onboarding"),
            ONBOARDING_LOGIN("Onboarding/Login"),
            ONBOARDING_SIGNUP("Onboarding/Sign Up"),
            ONBOARDING_CONFIRM_EMAIL("Onboarding/Confirm Email"),
            ONBOARDING_LOCATION("Onboarding/Location"),
            ONBOARDING_FAVORITES("Onboarding/My Favorites"),

            LOGIN_FAQ("Login/FAQ"),

            SIGNUP_TERMS("Signup/Terms of Service"),
            SIGNUP_POLICY("Signup/Privacy Policy")
        }
    }
}
