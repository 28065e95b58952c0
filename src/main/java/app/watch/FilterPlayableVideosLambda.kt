/*
 * Reduces an array of mixed values to the video-info objects that have a non-blank id2 and a
 * non-zero duration.
 */
package app.watch

import android.util.Log
import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideoInfo

object FilterPlayableVideosLambda : kotlin.jvm.functions.Function1<Array<Any>, MutableList<Any>?> {
  override fun invoke(p1: Array<Any>): MutableList<Any>? {
    Log.d("WatchPresenter", "updateContinuousWatching: $p1")

    // get all brightcove videos in "p1"
    val resultTemp: List<Any> = p1.filter { it is BrightcoveVideoInfo }

    // get all playable videos from "resultTemp"
    val result = resultTemp.filter { vInfo ->
      ((vInfo as BrightcoveVideoInfo).id2.isNotBlank() &&
              vInfo.duration != 0L)
    }.toMutableList()
    // Never null despite the nullable return type; an empty array, or one with no matches, gives
    // an empty list.
    return result
  }
}
