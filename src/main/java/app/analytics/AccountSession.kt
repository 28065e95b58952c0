/*
 * Reads and writes named values in a per-activity profile client and sends page-view events
 * through it. Every access gets the client anew from the factory for this activity.
 * Continue-watching entries are written as "key:number" strings and parsed back into pairs when
 * read. The watchlist and continue-watching setters call updateProfile right after writing. The
 * other setters only set values, so refreshProfile is needed to call updateProfile for those.
 */
package app.analytics

import android.app.Activity
import android.util.Log
import com.google.android.gms.internal.ads.ProfileClientFactory

class AccountSession(val activity: Activity) {
    fun trackScreenView(screenName: AnalyticsScreen) {
        // For example, ACCOUNT_FAVORITES is sent as "Account/My Favorites" under the "screenName"
        // key.
        val options = hashMapOf("screenName" to screenName.value)

        bluecontext.createEvent("PAGEVIEW", options)
    }

    fun getProfileId() = ProfileClientFactory.INSTANCE.getInstance(activity).also { it.updateProfile() }.getProfileId()

    /**
     * This is a computed getter, so each use calls getInstance again and no client is kept in a
     * field.
     */
    private val bluecontext get() = ProfileClientFactory.INSTANCE.getInstance(activity)

    /**
     * Keeps only non-null entries that contain ":"; the LinkedHashSet drops duplicates and keeps
     * first-seen order.
     */
    val watchlist get() = LinkedHashSet(bluecontext.getProfileValues("my_watchlist")
            .filterNotNull().filter { it.contains(":") })

    // Entries are stored as "<key>:<number>"; malformed ones are skipped.
    val continueWatching get() = ArrayDeque(bluecontext.getProfileValues("continue_watching")
            .mapNotNull {
                try {
                    // "abc:12" gives ("abc", 12). With no ":", both halves are the whole entry:
                    // "42" gives ("42", 42), while "abc" throws in toInt and becomes null.
                    Pair(it.substringBefore(":", it), it.substringAfter(":").toInt())
                } catch (e: Exception) {
                    null
                }
            })

    val teamFavorites get() = bluecontext.getProfileValues("team_favorites").toList()

    val leagueFavorites get() = bluecontext.getProfileValues("league_favorites").toList()

    fun getVideoValues(likes: Boolean) = ArrayDeque(bluecontext
            .getProfileValues(if (likes) "video_like" else "video_dislike"))


    fun setWatchlist(values: List<String>) {
        val client = bluecontext
        client.setProfileValues("my_watchlist", values)
        client.updateProfile()
    }

    fun setContinueWatching(values: ArrayDeque<Pair<String, Int>>) {
        val client = bluecontext
        // This is the inverse of continueWatching's parsing: ("abc", 12) is stored as "abc:12".
        client.setProfileValues("continue_watching", values.map { "${it.first}:${it.second}" })
        client.updateProfile()
    }

    /**
     * updateProfile is not called here, unlike setWatchlist.
     */
    fun setVideoValues(values: ArrayDeque<String>, likes: Boolean) {
        bluecontext.setProfileValues(if (likes) "video_like" else "video_dislike", values)
    }

    fun setTvProviderId(id: String) {
        bluecontext.setProfileValue("tv_provider_mvpd_id", id)
    }

    fun setZipCode(zipCode: String) {
        bluecontext.setProfileValue("user_zipcode", zipCode)
    }

    fun setBetsEnabled(enabled: Boolean) {
        bluecontext.setProfileValue("bets_enabled", enabled.toString())
    }

    fun refreshProfile() {
        bluecontext.updateProfile()
    }

    /** True when the profile on this device already belongs to the given e-mail. */
    fun isExistingUser(email: String): Boolean = bluecontext.getProfileValue("user_email") == email

    // Returns true when the stored e-mail was already the given one.
    fun updateUserEmail(newEmail: String): Boolean {
        val client = bluecontext
        // A missing e-mail becomes "" before the comparison below.
        val oldEmail = client.getProfileValue("user_email") ?: ""

        Log.d("ElriFenHelper", "updateUserEmail: $oldEmail")
        client.setProfileValue("user_email", newEmail)

        Log.d("ElriFenHelper", "updateUserEmail: ${client.getProfileId()}")
        // This compares against the value read before the write, so the new e-mail is stored
        // either way.
        return oldEmail == newEmail
    }
}
