/*
 * Combines an untyped array of results into one BrightcoveVideos, summing the counts and joining
 * the video lists in array order.
 */
package landing

import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideoInfo
import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideos

/**
 * Merges an array of [BrightcoveVideos] responses into a single [BrightcoveVideos].
 */
internal object BrightcoveVideosMerger : (Array<Any>) -> BrightcoveVideos {
    override fun invoke(resultList: Array<Any>): BrightcoveVideos {
        val videoList = ArrayList<BrightcoveVideoInfo>()
        var count = 0
        for (any in resultList) {
            // Elements of any other type are skipped, so an empty or mismatched array yields count
            // 0 and no videos.
            if (any is BrightcoveVideos) {
                count += any.getCount()
                videoList.addAll(any.getVideos())
            }
        }
        return BrightcoveVideos(count = count, videos = videoList)
    }
}
