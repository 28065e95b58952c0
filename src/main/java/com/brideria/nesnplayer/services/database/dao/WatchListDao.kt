/*
 * Room DAO for a user's watchlist. Items are keyed by account and video ids; callers add, check
 * and remove single videos and observe the user's list, newest first.
 */
package com.brideria.nesnplayer.services.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import com.brideria.nesnplayer.services.database.model.AccountIdAndVideoId
import com.brideria.nesnplayer.services.database.model.WatchlistVodItem
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * Watch List DAO interface
 * */
@Dao
interface WatchListDao : BaseDao<WatchlistVodItem> {

    /**
     * Matches the joined "accountId:videoId" text, so "A1" and "v9" find "A1:v9". LIKE treats % or
     * _ in an id as a wildcard.
     */
    @Query("SELECT EXISTS (SELECT * FROM watchlist_table WHERE vodIds LIKE :accountId || ':' || :videoId AND watchlistUserId LIKE :userId)")
    fun checkWatchlist(userId: Long, accountId: String, videoId: String): Single<Boolean>

    /**
     * With entity set, Room finds each watchlist row to delete by WatchlistVodItem's primary key,
     * using the same-named fields of each argument.
     */
    @Delete(entity = WatchlistVodItem::class)
    fun deleteValue(vararg accountIdAndVideoId: AccountIdAndVideoId)

    /**
     * Newest first by timestamp, and the list emits again after each table change.
     */
    @Query("SELECT * FROM watchlist_table WHERE watchlistUserId LIKE :userId ORDER BY timestamp DESC")
    override fun getValue(userId: Long): Flowable<List<WatchlistVodItem>>
}
