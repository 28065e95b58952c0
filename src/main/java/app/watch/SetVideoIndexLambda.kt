/*
 * Writes index into the video's position; a null index leaves the existing position unchanged.
 */
package app.watch

import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideoInfo

class SetVideoIndexLambda(val index: Int?) : kotlin.jvm.functions.Function1<BrightcoveVideoInfo, kotlin.Unit> {
  override fun invoke(video: BrightcoveVideoInfo) {
    index?.let { video.position = it }
  }
}
