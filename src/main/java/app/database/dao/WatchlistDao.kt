package app.database.dao

import app.video.model.VodItemKey
import app.video.model.WatchlistEntity
import io.reactivex.Flowable

/**
 * The videos each user put on the watchlist.
 */
interface WatchlistDao {

    fun insert(vararg entities: WatchlistEntity)

    fun deleteByUser(vararg keys: VodItemKey)

    /** The user's watchlist, newest first, emitted again whenever the table changes. */
    fun observeByUser(userId: Long): Flowable<List<WatchlistEntity>>
}
