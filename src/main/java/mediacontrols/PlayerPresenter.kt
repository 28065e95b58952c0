/*
 * Gives presenters PlaybackListener's playback callbacks and adds nothing of its own.
 */
package mediacontrols

import app.ui.PlaybackListener

interface PlayerPresenter : PlaybackListener {
}
