/*
 * Turns the combined results of several watchlist requests into a list of video infos, keeping
 * only video infos whose id is not blank.
 */
package com.brideria.nesnplayer.ui.main.watch

import android.util.Log
import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideoInfo
import io.reactivex.functions.Function

internal object WatchlistInfoFilter : Function<Array<Any>, List<BrightcoveVideoInfo>> {
    override fun apply(responses: Array<Any>): List<BrightcoveVideoInfo> {
        //debug
        Log.d("WatchPresenter", "updateWatchlist: $responses")
        return responses.filterIsInstance<BrightcoveVideoInfo>().filter { !it.id.isBlank() }
    }
}
