/*
 * Feeds BasePlayerController a Player passed in directly and forwards control visibility to the
 * given MediaController. Null values make those calls no-ops.
 */
package app.player2

import android.content.Context
import com.bitmovin.player.api.Player
import com.brideria.nesnplayer.ui.main.media.MediaController

internal class DirectPlayerController(
        context: Context,
        private val bitmovinPlayer: Player?,
        private val mediaListener: MediaController?) : BasePlayerController(context) {

    override fun setControlsVisible(visible: Boolean) {
        mediaListener?.setControlsVisible(visible)
    }

    override val player: Player?
        get() = bitmovinPlayer
}
