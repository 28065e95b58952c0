/*
 * Supplies one watchlist video for a Single by taking the element at the given position in the
 * cached set. That position follows the set's insertion order.
 */
package com.brideria.nesnplayer.ui.main.watch

import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideoInfo
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import java.util.LinkedHashSet

internal class WatchlistInfoSubscriber(private val indexInTempData: Int, private val presenter: WatchPresenter, private val videoIds: List<*>, private val listOfSingles: List<*>, private val tempData: LinkedHashSet<*>) : SingleOnSubscribe<BrightcoveVideoInfo> {
    override fun subscribe(emitter: SingleEmitter<BrightcoveVideoInfo>) {
        // Nothing here catches errors, so a position outside the set, or an element that is not a
        // video info, makes subscribe throw.
        emitter.onSuccess(tempData.elementAt(indexInTempData) as BrightcoveVideoInfo)
    }
}
