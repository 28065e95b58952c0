/*
 * Deletes the current user's continue-watching rows named by colon-joined item strings, on the
 * caller's thread.
 */
package app.user.repository

import app.video.model.VodItemKey

internal fun UserModelRepo.deleteContinuousWatching(vararg watchItem: String) {
    val list = watchItem.map {
        // Splits at the first colon, so "1:a:b" gives "1" and "a:b", and a string with no colon
        // gives itself for both.
        val split = it.substringBefore(":") to it.substringAfter(":")
        VodItemKey(getCurrentUserId(), split.first, split.second)
    }.toTypedArray()
    continuousWatchingDao.deleteByUser(*list)
}
