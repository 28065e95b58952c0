/*
 * Presenter contract for the transition screen: the playback callbacks plus startNesn.
 */
package app.dtc.transition

import app.ui.PlaybackListener

interface ThirdCardTransitionPresenterContract: PlaybackListener {
    fun startNesn()
}
