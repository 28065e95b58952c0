/*
 * Waits on the listener's awaitSeek, when a listener is set, then seeks to timelineEnd minus
 * clockOffset.
 */
package com.brideria.nesnplayer.ui.main.media

class UpdateStreamOnPlayJob(private val controls: PlayerUiControls) {
    suspend fun run() {
        controls.run {
            listener?.awaitSeek(System.currentTimeMillis())

            controls.seekTo(controls.timelineEnd - clockOffset)
        }
    }
}
