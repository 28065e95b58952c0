/*
 * Inserts continue-watching rows for the current user, stamped with the current time, from
 * colon-separated item strings.
 */
package app.user.repository

import app.video.model.ContinuousWatchingEntity

internal fun UserModelRepo.insertContinuousWatching(vararg watchItem: String) {
    val watchList = watchItem.map {
        val split = it.split(":")
        // A string with fewer than three fields, or a non-integer third field, throws before
        // anything is inserted.
        ContinuousWatchingEntity(split[2].toInt(), getCurrentUserId(), System.currentTimeMillis(), split[0], split[1])
    }
    continuousWatchingDao.insert(*(watchList.toTypedArray()))
}
