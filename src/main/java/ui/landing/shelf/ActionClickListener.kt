/*
 * Handles clicks from shelf tags and the player's caption button. Action 0 passes a CategoryItem
 * target to the owner's onTeamClick. Any other action toggles subtitles on a MediaController.
 * Turning them on selects the first subtitle track, builds a SubtitleView bound to the player and
 * adds it to the container. Turning them off deselects the button and removes that view. When the
 * source offers no tracks, a Snackbar is shown and no view is added.
 */
package ui.landing.shelf

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.binding.PlayerControlsBinding
import app.landing.CategoryItem
import com.bitmovin.player.SubtitleView
import com.google.android.material.snackbar.Snackbar
import com.brideria.nesnplayer.ui.main.media.MediaController

/**
 * Action 0 forwards a team tap; any other action toggles captions, and then owner and target must
 * be a MediaController and PlayerControlsBinding or the casts throw.
 */
class ActionClickListener(private val action: Int, private val target:Any, private val owner:Any) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // Targets that are not a CategoryItem are ignored, so the click does nothing.
                if (target is CategoryItem) {
                    (owner as BaseShelfAdapter.ItemActionListener).onTeamClick(target)
                }
            }
            else -> {
                owner as MediaController
                target as PlayerControlsBinding

                // The selected state read from the target binding decides the direction of the
                // toggle. Only owner.ui.captionButton is written.
                if (target.captionButton.isSelected) {
                    owner.ui.captionButton.isSelected = false
                    owner.binding.container.removeView(owner.subtitleView)
                } else {
                    // A missing player or source gives an empty list, so that case is handled the
                    // same as a source with no captions.
                    val subtitleTracks = owner.player?.source?.availableSubtitleTracks ?: emptyList()
                    val captionsAvailable = subtitleTracks.isNotEmpty()

                    if (!captionsAvailable) {
                        val root = owner.ui.root
                        // Posting to the root view defers the Snackbar to the view's message
                        // queue.
                        root.post(Runnable {
                            Snackbar.make(root, "No Available Captioning", Snackbar.LENGTH_LONG)?.show()
                        })
                    } else {
                        // The list is non-empty here, so the first track's id is always passed.
                        owner.player?.source?.setSubtitleTrack(subtitleTracks.firstOrNull()?.id)
                    }

                    if (captionsAvailable) {
                        // LayoutParams sizes are in pixels: a fixed width of 1100 and margins of
                        // 290 left, 70 top and 60 bottom.
                        var subTitleViewLayoutParams = LinearLayout.LayoutParams(1100, ViewGroup.LayoutParams.WRAP_CONTENT)
                        subTitleViewLayoutParams.setMargins(290, 70, 0, 60)

                        // A fresh SubtitleView is created on every toggle on. The previous one was
                        // removed from the container when captions were toggled off.
                        owner.subtitleView = SubtitleView(view.context)
                        owner.ui.captionButton.isSelected = true
                        owner.subtitleView?.layoutParams = subTitleViewLayoutParams;
                        owner.subtitleView?.setPlayer(owner.player);
                        owner.binding.container.addView(owner.subtitleView);
                    }
                }
            }
        }
    }
}
