/*
 * Logs the raw input array, then keeps only BrightcoveVideoInfo entries that are usable.
 */
package app.watch

import android.util.Log
import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideoInfo

fun filterWatchlist(items: Array<Any>): List<BrightcoveVideoInfo> {
    Log.d(
            "WatchPresenter",
            "updateWatchlist: $items"
    )
    // Drops any video whose id2 is null or blank, or whose duration is zero.
    return items.filterIsInstance<BrightcoveVideoInfo>()
            .filterNot { it.id2.isNullOrBlank() || it.duration == 0L }
}
