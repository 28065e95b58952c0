/*
 * Stores and reads per-user watchlist, continue-watching and league rows, with each row tied to
 * the user id kept under "pref_current_user" in preferences. createUser sets that id, and every
 * later method reads it again at call time. Writes launch on new IO-dispatcher coroutines and
 * return before the database changes. The get methods return Flowables that map stored entities
 * into view items.
 */
package app.user.repository

import android.util.Log
import app.database.dao.ContinuousWatchingDao
import app.database.dao.FavouritesListDao
import app.database.dao.UserDao
import app.database.dao.WatchlistDao
import app.video.model.ContinuousWatchingEntity
import app.video.model.UserEntity
import app.video.model.VodItemKey
import app.video.model.WatchlistEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.settings.AppPreferences
import config.RemoteConfigHolder
import com.brideria.nesnplayer.services.database.model.ContinuousWatchingVodItem
import com.brideria.nesnplayer.services.database.model.WatchlistVodItem
import io.reactivex.Flowable

class UserModelRepo(
        val userModelDao: UserDao,
        val favouritesListDao: FavouritesListDao,
        val watchListDao: WatchlistDao,
        val continuousWatchingDao: ContinuousWatchingDao,
        val preferencesProvider: AppPreferences
) {
    /**
     * Returns 0 until createUser has stored an id, so rows written before then carry user id 0.
     */
    fun getCurrentUserId(): Long {
        return preferencesProvider.preferences.getLong("pref_current_user", 0L)
    }

    fun createUser(email: String) {
        // A new scope is made for each call, so callers can neither wait for nor cancel it, and
        // getCurrentUserId may still return the old id right after this returns.
        CoroutineScope(Dispatchers.IO).launch {
            // Reuse the stored user for this email when one already exists.
            val id = userModelDao.findIdByUserId(email)
            // A result of zero or less is treated as no stored user, so a new row is inserted and
            // its returned id is stored instead.
            if (id > 0) {
                preferencesProvider.preferences.edit().putLong("pref_current_user", id).apply()
            } else {
                val user = UserEntity(email)
                val iid = userModelDao.insert(user)
                preferencesProvider.preferences.edit().putLong("pref_current_user", iid).apply()
                Log.d("UserModelRepo", "createUser: $email || $user || ${getCurrentUserId()}")
            }
        }
    }

    fun insertWatchlist(vararg watchItem: String) {
        CoroutineScope(Dispatchers.IO).launch {
            val watchList = watchItem.map {
                val split = it.split(":")
                // Only the first two fields are used; a string with no colon throws inside the
                // coroutine and the whole batch is lost.
                WatchlistEntity(getCurrentUserId(), System.currentTimeMillis(), 0L, split[0], split[1])
            }
            watchListDao.insert(*(watchList.toTypedArray()))
        }
    }

    /**
     * Keeps the leagues of the remote configuration in the database, where the favourites screens
     * read them; nothing is written while no configuration is loaded.
     */
    fun saveLeagues() {
        val leagues = RemoteConfigHolder.remoteApi?.leagues ?: return
        CoroutineScope(Dispatchers.IO).launch {
            favouritesListDao.insertLeagues(*leagues.toTypedArray())
        }
    }

    fun deleteWatchlist(vararg watchItem: String) {
        CoroutineScope(Dispatchers.IO).launch {
            val list = watchItem.map {
                val split = it.split(":")
                // Splits at every colon, so "a:b:c" is keyed on "a" and "b".
                VodItemKey(getCurrentUserId(), split[0], split[1])
            }.toTypedArray()
            watchListDao.deleteByUser(*list)
        }
    }

    /**
     * The current user's watchlist, as the watch tab reads it (the user id is the one current at
     * this call).
     */
    fun getWatchlist(): Flowable<List<WatchlistVodItem>> {
        return watchListDao.observeByUser(getCurrentUserId()).map { list ->
            list.map { WatchlistVodItem(it.accountId, it.videoId, it.userId, it.timestamp, it.itemId) }
        }
    }

    fun getContinuousWatching(): Flowable<List<ContinuousWatchingVodItem>> {
        // The user id is read once here, so a later createUser does not change which user this
        // stream follows.
        return continuousWatchingDao.observeByUser(getCurrentUserId()).map { list ->
            list.map { ContinuousWatchingVodItem(it.accountId, it.videoId, it.progress, it.userId, it.timestamp) }
        }
    }

    // Each item is "accountId:videoId:playedSeconds"
    fun insertContinuousWatching(vararg watchItem: String) {
        CoroutineScope(Dispatchers.IO).launch {
            val items = watchItem.map {
                val split = it.split(":")
                // A missing or non-integer third field throws inside the coroutine before the
                // insert, so none of the batch is written.
                ContinuousWatchingEntity(split[2].toInt(), getCurrentUserId(), System.currentTimeMillis(), split[0], split[1])
            }
            continuousWatchingDao.insert(*(items.toTypedArray()))
        }
    }

    // Each item is "accountId:videoId", split at the last colon
    fun deleteContinuousWatching(vararg accountIdAndVideoId: String) {
        CoroutineScope(Dispatchers.IO).launch {
            val keys = accountIdAndVideoId.map {
                // Example: "1:a:b" is keyed on "1:a" and "b"; a string with no colon gives the
                // whole string for both parts.
                VodItemKey(getCurrentUserId(), it.substringBeforeLast(":"), it.substringAfterLast(":"))
            }.toTypedArray()
            continuousWatchingDao.deleteByUser(*keys)
        }
    }
}
