package app.category

import android.view.View
import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideoInfo

/**
 * The class holds a on click listener for a video item.
 */
class VideoClickListener(val videoInfo: BrightcoveVideoInfo, val listener: VideoCardListener) : View.OnClickListener {
    /**
     * Passes null as the second argument, so the shelf listener gets only the video info.
     */
    override fun onClick(v: View) = listener.showMoreActions(videoInfo, null)
}
