/*
 * Supplies one video item for a continue-watching Single by pairing a cached video info with the
 * progress stored for it in the database. The item is picked by position from the cached list, and
 * the progress by a separate position from the database list, so the caller must keep the two
 * positions aligned.
 */
package com.brideria.nesnplayer.ui.main.watch

import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideoInfo
import com.brideria.nesnplayer.services.database.model.ContinuousWatchingVodItem
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

internal class ContinuousProgressSubscriber(private val indexInTempData: Int, private val index: Int, private val presenter: WatchPresenter, private val continuousWatchingVodItem: List<*>, private val videoIds: List<*>, private val listOfSingles: List<*>, private val tempData: List<*>) : SingleOnSubscribe<BrightcoveVideoInfo> {
    override fun subscribe(emitter: SingleEmitter<BrightcoveVideoInfo>) {
        // Any failure is reported to the Single instead of being thrown: a position out of range
        // or an element of the wrong type.
        try {
            val tempItem = tempData[indexInTempData]
            val dbItem = continuousWatchingVodItem[index]

            val info = tempItem as BrightcoveVideoInfo

            // Changes the shared cached object itself, so every holder of that object sees the new
            // position.
            info.position = (dbItem as ContinuousWatchingVodItem).progress

            emitter.onSuccess(info)
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }
}
