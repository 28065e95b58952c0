/*
 * Callbacks from a landing bottom sheet for share, video selection, play, feedback, watch-list
 * edits and completed actions. LandingBottomSheet implements this and passes each call on to
 * another implementation.
 */
package app.landing2

import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideoInfo

interface LandingSheetListener {
    fun onShareClick(vodMessage: String?, appMessage: String?, isMessage: Boolean)
    fun onVideoSelected(isLive: Boolean, videoInfo: BrightcoveVideoInfo?, source: String?)
    fun onPlayClick(isWaShare: Boolean, videoInfo: BrightcoveVideoInfo?, source: String?)
    fun onFeedbackClick(message: String?, type: String?, isThumbsUp: Boolean)
    fun onListEditionClick(isAdd: Boolean, videoInfo: BrightcoveVideoInfo)
    fun onListEditionClick(videoInfo: String, vodMessage: Boolean)
    /**
     * LandingBottomSheet forwards this call and then dismisses its dialog.
     */
    fun onActionCompleted(actionCode: Int)
}
