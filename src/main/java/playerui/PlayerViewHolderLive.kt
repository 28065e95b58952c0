/*
 * Supplies the player library's holder with the views of the live overlay layout: the root, the
 * video container and the overlay view. All of them come from one binding inflated when the holder
 * is built.
 */
package playerui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.binding.PlayerControlsBinding
import app.binding.PlayerOverlayBinding
import app.media.player.PlayerViewHolder
import com.bitmovin.player.api.ui.UiConfig
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.utilities.view.ExtendedConstraintLayout

/**
 * The player layout of live channels: the video with the app's own controls over it
 * (layout_player_overlay, driven by MediaController), so the library's web UI is off.
 */
class PlayerViewHolderLive(context: Context, inflater: LayoutInflater) : PlayerViewHolder(context) {

    /**
     * The layout is inflated without a parent, so whoever calls createRoot decides where the root
     * is attached. The cast requires the layout's root to be an ExtendedConstraintLayout.
     */
    val binding: PlayerOverlayBinding = inflater.inflate(R.layout.layout_player_overlay, null, false).let { root ->
        // The controls are bound from their own frame (id controls), so hiding the controls
        // leaves the video container visible.
        PlayerOverlayBinding(
            root as ExtendedConstraintLayout,
            root.findViewById(R.id.overlay_view),
            root.findViewById(R.id.player_container),
            PlayerControlsBinding.bind(root.findViewById(R.id.controls)),
        )
    }

    /**
     * Root and overlay view come from the same binding, so every call returns the same instances.
     */
    override fun createRoot(): ViewGroup = binding.root

    /**
     * The player view goes under the subtitles and the touch target of the controls.
     */
    override fun createContainer(): FrameLayout = binding.container

    override fun createView(): View = binding.overlayView

    /**
     * Disabling the library's web UI keeps its controls from drawing alongside the app's own.
     */
    override fun createUiConfig(): UiConfig = UiConfig.Disabled

    /**
     * The overlay SDK's views go over the video, under the controls.
     */
    override fun attachTo(parent: FrameLayout) {
        // Children draw in index order, so the container's index plus one places the parent
        // directly above the video. With the container at index 1, the parent lands at 2 and the
        // later children shift up by one.
        binding.root.addView(parent, binding.root.indexOfChild(binding.container) + 1)
    }
}
