/*
 * Callers write progress rows through insert, remove them through deleteByUser with VodItemKey
 * values, and read them only as the stream observeByUser returns.
 */
package app.database.dao

import app.video.model.ContinuousWatchingEntity
import app.video.model.VodItemKey
import io.reactivex.Flowable

/**
 * How far each user watched each video, to resume it later.
 */
interface ContinuousWatchingDao {

    fun insert(vararg entities: ContinuousWatchingEntity)

    fun deleteByUser(vararg keys: VodItemKey)

    /** The user's progress rows, newest first, emitted again whenever the table changes. */
    fun observeByUser(userId: Long): Flowable<List<ContinuousWatchingEntity>>
}
