/*
 * Copies a saved watch position onto one video-info element of a list, then passes that element to
 * e.b.
 */
package app.watch

import app.watching.ContinuousWatchingEntity
import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideoInfo

class ContinuousWatchingUpdater(
    val tempData: List<Any>,
    val position: Int,
    val continuousWatchingVodItem: ContinuousWatchingEntity
) : cp.t_2 {
    override fun a(e: op.a_2.a_3) {
        try {
            // If position is outside tempData or the element there is another type, this line
            // throws and the exception is handed to e.a instead.
            val videoInfo = tempData[position] as BrightcoveVideoInfo

            // The element is changed in place, so tempData sees the new position too.
            videoInfo.position = continuousWatchingVodItem.position
            e.b(videoInfo)
        } catch (ex: java.lang.Exception) {
            e.a(ex)
        }
    }
}
