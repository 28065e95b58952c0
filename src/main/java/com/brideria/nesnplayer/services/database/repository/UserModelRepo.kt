/*
 * Stores and reads per-user app data: watchlist entries, viewing progress, and favourite teams and
 * leagues. It turns string arguments into row objects for several DAOs. The current user's id is
 * kept in PreferencesProvider. createUser writes that id, and the other writes, the check methods
 * and the watchlist and progress getters read it back through getUserId. Each write runs in a new
 * coroutine on Dispatchers.IO and returns at once with no result, while reads hand back the DAO's
 * Single or Flowable. Because writes read the stored id only when their coroutine runs, a write
 * issued right after createUser can run before the new id is stored.
 */
package com.brideria.nesnplayer.services.database.repository

import android.util.Log

import com.brideria.nesnplayer.services.database.dao.ContinuousWatchingDao
import com.brideria.nesnplayer.services.database.dao.FavouriteLeaguesDao
import com.brideria.nesnplayer.services.database.dao.FavouriteLeaguesIdDao
import com.brideria.nesnplayer.services.database.dao.FavouriteTeamsDao
import com.brideria.nesnplayer.services.database.dao.FavouriteTeamsIdDao
import com.brideria.nesnplayer.services.database.dao.UserModelDao
import com.brideria.nesnplayer.services.database.dao.WatchListDao
import com.brideria.nesnplayer.services.database.model.AccountIdAndVideoId
import com.brideria.nesnplayer.services.database.model.ContinuousWatchingVodItem
import com.brideria.nesnplayer.services.database.model.FavouriteLeaguesIdItem
import com.brideria.nesnplayer.services.database.model.FavouriteLeaguesItem
import com.brideria.nesnplayer.services.database.model.FavouriteTeamsIdItem
import com.brideria.nesnplayer.services.database.model.FavouriteTeamsItem
import com.brideria.nesnplayer.services.database.model.LeagueIdAndUserId
import com.brideria.nesnplayer.services.database.model.LeagueNameAndUserId
import com.brideria.nesnplayer.services.database.model.TeamAndUserId
import com.brideria.nesnplayer.services.database.model.TeamIdAndUserId
import com.brideria.nesnplayer.services.database.model.User
import com.brideria.nesnplayer.services.database.model.WatchlistVodItem
import com.brideria.nesnplayer.utilities.storage.PreferencesProvider

import io.reactivex.Flowable
import io.reactivex.Single

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The class keeps no state of its own beyond these injected dependencies, so the current user id
 * lives only in preferencesProvider.
 */
class UserModelRepo @Inject constructor(
    private val userModelDao: UserModelDao,
    private val favouriteTeamsDao: FavouriteTeamsDao,
    private val favouriteTeamsIdDao: FavouriteTeamsIdDao,
    private val favouriteLeaguesDao: FavouriteLeaguesDao,
    private val favouriteLeaguesIdDao: FavouriteLeaguesIdDao,
    private val watchListDao: WatchListDao,
    private val continuousWatchingDao: ContinuousWatchingDao,
    private val preferencesProvider: PreferencesProvider
) {

    /**
     * The id is read fresh on every call, so an id changed by createUser is seen by later calls
     * and by each array element built below.
     */
    private fun getUserId(): Long {
        return preferencesProvider.getUserId()
    }

    /**
     * Returns before the lookup or insert finishes; callers learn the resulting id only by reading
     * preferencesProvider afterwards.
     */
    fun createUser(email: String) {
        CoroutineScope(Dispatchers.IO).launch {
            // checkUser gives 1 for an existing email. That user's own id is then reused instead of
            // inserting a duplicate user.
            val uid = userModelDao.checkUser(email)
            if (uid > 0L) {
                // blockingGet holds this IO thread until the Single from getUserModel emits; an
                // error from it is thrown inside this coroutine, and no id is stored.
                preferencesProvider.setUserId(userModelDao.getUserModel(email).blockingGet().user.id)
                return@launch
            }
            val user = User(userId = email)
            // The value insertValue returns is stored as the current user id, so later writes and
            // reads that use getUserId attach to this user.
            val id = userModelDao.insertValue(user)
            preferencesProvider.setUserId(id)
            Log.d("UserModelRepo", "createUser: ${email} || ${user} || ${getUserId()}")
        }
    }

    // Each item is "accountId:videoId"
    fun insertWatchlist(vararg watchItem: String) {
        CoroutineScope(Dispatchers.IO).launch {
            // With no arguments the array is empty, and an empty spread is passed to the DAO.
            watchListDao.insertValue(*Array<WatchlistVodItem>(watchItem.size) {
                // split cuts at every colon, so "7:abc:x" gives accountId 7 and videoId abc and
                // drops the rest. An item with no colon makes split[1] throw inside the coroutine,
                // and nothing from the batch is inserted.
                val split = watchItem[it].split(":")
                WatchlistVodItem(
                    accountId = split[0],
                    videoId = split[1],
                    userId = getUserId()
                )
            })
        }
    }

    // Each item is "accountId:videoId"
    fun deleteWatchlist(vararg watchItem: String) {
        CoroutineScope(Dispatchers.IO).launch {
            watchListDao.deleteValue(*Array<AccountIdAndVideoId>(watchItem.size) {
                // Parsed the same way as insertWatchlist, so a string inserted earlier yields the
                // same accountId and videoId pair here.
                val split = watchItem[it].split(":")
                AccountIdAndVideoId(
                    accountId = split[0],
                    videoId = split[1],
                    userId = getUserId()
                )
            })
        }
    }

    // Each item is "accountId:videoId:playedSeconds"
    fun insertContinuousWatching(vararg watchItem: String) {
        CoroutineScope(Dispatchers.IO).launch {
            continuousWatchingDao.insertValue(*Array<ContinuousWatchingVodItem>(watchItem.size) {
                val parts = watchItem[it].split(":")
                ContinuousWatchingVodItem(
                    accountId = parts[0],
                    videoId = parts[1],
                    progress = parts[2].toInt(),
                    userId = getUserId()
                )
            })
        }

    }

    // Each item is "accountId:videoId", split at the last colon
    fun deleteContinuousWatching(vararg accountIdAndVideoId: String) {
        CoroutineScope(Dispatchers.IO).launch {
            continuousWatchingDao.deleteValue(*Array<AccountIdAndVideoId>(
                accountIdAndVideoId.size
            ) {
                // Unlike the watchlist methods, only the last colon splits here: "7:x:abc" gives
                // accountId "7:x" and videoId abc. With no colon, both fields get the whole
                // string.
                val entry = accountIdAndVideoId[it]
                AccountIdAndVideoId(
                    accountId = entry.substringBeforeLast(":"),
                    videoId = entry.substringAfterLast(":"),
                    userId = getUserId()
                )
            })
        }
    }

    fun checkWatchlist(accountIdAndVideoId: AccountIdAndVideoId): Single<Boolean> {
        // Unlike the writes, the user id is read on the calling thread when this method is called,
        // not when the Single is subscribed.
        return watchListDao.checkWatchlist(
            userId = getUserId(),
            accountId = accountIdAndVideoId.accountId, videoId = accountIdAndVideoId.videoId
        )
    }

    fun checkContinuousWatching(accountIdAndVideoId: AccountIdAndVideoId): Single<Boolean> {
        return continuousWatchingDao.checkContinuousWatching(
            userId = getUserId(),
            accountId = accountIdAndVideoId.accountId, videoId = accountIdAndVideoId.videoId
        )
    }

    fun getWatchlist(): Flowable<List<WatchlistVodItem>> {
        // The user id is fixed when this is called, so this Flowable stays tied to that id even if
        // createUser stores another one later.
        return watchListDao.getValue(userId = getUserId())
    }

    fun getContinuousWatching(): Flowable<List<ContinuousWatchingVodItem>> {
        return continuousWatchingDao.getValue(getUserId())
    }

    fun insertFavouriteTeam(vararg teams: String) {
        CoroutineScope(Dispatchers.IO).launch {
            // Same pattern as the watchlist writes but without parsing: each string becomes one
            // row paired with the stored user id.
            favouriteTeamsDao.insertValue(*Array<FavouriteTeamsItem>(teams.size) {
                FavouriteTeamsItem(teams[it], getUserId())
            })
        }
    }

    fun insertFavouriteTeamId(vararg teamIds: String) {
        CoroutineScope(Dispatchers.IO).launch {
            favouriteTeamsIdDao.insertValue(*Array<FavouriteTeamsIdItem>(teamIds.size) {
                FavouriteTeamsIdItem(teamIds[it], getUserId())
            })
        }
    }

    fun insertFavouriteLeagues(vararg league: String) {
        CoroutineScope(Dispatchers.IO).launch {
            favouriteLeaguesDao.insertValue(*Array<FavouriteLeaguesItem>(league.size) {
                FavouriteLeaguesItem(leagueName = league[it], leagueFavouriteUserId = getUserId())
            })
        }
    }

    fun insertFavouriteLeagueId(vararg leagueId: String) {
        CoroutineScope(Dispatchers.IO).launch {
            favouriteLeaguesIdDao.insertValue(*Array<FavouriteLeaguesIdItem>(leagueId.size) {
                FavouriteLeaguesIdItem(leagueId = leagueId[it], leagueIdFavouriteUserId = getUserId())
            })
        }
    }

    /**
     * Unlike the writes and the watchlist and progress reads, the four favourites getters take the
     * user id from the caller instead of preferencesProvider.
     */
    fun getFavouriteTeam(userId: Long): Flowable<List<FavouriteTeamsItem>> {
        return favouriteTeamsDao.getValue(userId)
    }

    fun getFavouriteTeamId(userId: Long): Flowable<List<FavouriteTeamsIdItem>> {
        return favouriteTeamsIdDao.getValue(userId)
    }

    fun getFavouriteLeagues(userId: Long): Flowable<List<FavouriteLeaguesItem>> {
        return favouriteLeaguesDao.getValue(userId)
    }

    fun getFavouriteLeagueId(userId: Long): Flowable<List<FavouriteLeaguesIdItem>> {
        return favouriteLeaguesIdDao.getValue(userId)
    }

    fun deleteFavouriteTeam(vararg teams: String) {
        CoroutineScope(Dispatchers.IO).launch {
            favouriteTeamsDao.deleteValue(*Array<TeamAndUserId>(teams.size) {
                // TeamAndUserId is filled by position: the team string first, then the stored user
                // id.
                TeamAndUserId(teams[it], getUserId())
            })
        }
    }

    fun deleteFavouriteTeamId(vararg teamIds: String) {
        CoroutineScope(Dispatchers.IO).launch {
            favouriteTeamsIdDao.deleteValue(*Array<TeamIdAndUserId>(teamIds.size) {
                TeamIdAndUserId(teamId = teamIds[it], id = getUserId())
            })
        }
    }

    fun deleteFavouriteLeagues(vararg league: String) {
        CoroutineScope(Dispatchers.IO).launch {
            favouriteLeaguesDao.deleteValue(*Array<LeagueNameAndUserId>(league.size) {
                LeagueNameAndUserId(leagueName = league[it], id = getUserId())
            })
        }
    }

    fun deleteFavouriteLeagueId(vararg leagueId: String) {
        CoroutineScope(Dispatchers.IO).launch {
            // Like every delete here, one key per string is built before a single deleteValue call
            // receives them all.
            favouriteLeaguesIdDao.deleteValue(*Array<LeagueIdAndUserId>(leagueId.size) {
                LeagueIdAndUserId(leagueId = leagueId[it], id = getUserId())
            })
        }
    }
}
