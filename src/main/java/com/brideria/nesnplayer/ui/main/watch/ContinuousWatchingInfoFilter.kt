/*
 * Turns the combined results of several continue-watching requests into a list of usable video
 * infos.
 */
package com.brideria.nesnplayer.ui.main.watch

import android.util.Log
import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideoInfo
import io.reactivex.functions.Function

internal object ContinuousWatchingInfoFilter : Function<Array<Any>, List<BrightcoveVideoInfo>> {
    override fun apply(responses: Array<Any>): List<BrightcoveVideoInfo> {
        //debug
        Log.d("WatchPresenter", "updateContinuousWatching: $responses")
        // Drops results that are not video infos and any whose id is empty or only whitespace, and
        // keeps their order.
        return responses.filterIsInstance<BrightcoveVideoInfo>().filter { !it.id.isBlank() }
    }
}
