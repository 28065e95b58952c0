/*
 * Room DAO for per-user playback progress. Callers insert items keyed by account and video ids,
 * check whether one video has a row, and read a user's items as a Flowable that emits again
 * whenever the table changes.
 */
package com.brideria.nesnplayer.services.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brideria.nesnplayer.services.database.model.AccountIdAndVideoId
import com.brideria.nesnplayer.services.database.model.ContinuousWatchingVodItem
import io.reactivex.Flowable
import io.reactivex.Single

@Dao
interface ContinuousWatchingDao : BaseDao<ContinuousWatchingVodItem> {

    /**
     * Builds the same "accountId:videoId" text as ContinuousWatchingVodItem.vodIds; for example,
     * "A1" and "v9" match "A1:v9". Because the match uses LIKE, a % or _ inside an id acts as a
     * wildcard.
     */
    @Query("SELECT EXISTS (SELECT * FROM continuous_watch WHERE vodIds LIKE :accountId || ':' || :videoId AND continuousWatchingUserId LIKE :userId)")
    fun checkContinuousWatching(userId: Long, accountId: String, videoId: String): Single<Boolean>

    @Delete
    fun deleteValue(vararg accountIdAndVideoId: AccountIdAndVideoId)

    /**
     * Newest first, ordered by timestamp, which defaults to the time the item was created.
     */
    @Query("SELECT * FROM continuous_watch WHERE continuousWatchingUserId LIKE :userId ORDER BY timestamp DESC")
    override fun getValue(userId: Long): Flowable<List<ContinuousWatchingVodItem>>

    /**
     * REPLACE overwrites the row with the same key, so saving again updates progress and
     * timestamp.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    override fun insertValue(vararg value: ContinuousWatchingVodItem)
}
