/*
 * Builds a compact cast controller strip. onCreateView inflates the layout and wires its route
 * button, play/pause toggle, loading indicator, title text and tap-to-expand behaviour to a
 * UIMediaController created for the host activity. The controller lives until onDestroy disposes
 * it and clears the reference. Through ControlButtonsContainer, getUIMediaController hands it to
 * the cast framework, and no extra button slots are exposed.
 */
package com.brideria.nesnplayer.ui.cast

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.mediarouter.app.MediaRouteButton

import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.media.uicontroller.UIMediaController
import com.google.android.gms.cast.framework.media.widget.ControlButtonsContainer
import com.brideria.nesnplayer.R

class NESNMiniControllerFragment : Fragment(), ControlButtonsContainer {

    private var controller: UIMediaController? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_cast_mini_controller, container, false)

        // The view starts hidden. The visibility binding below shows it only while a media session
        // exists and sets it back to GONE otherwise.
        view.visibility = View.GONE

        // The cast of activity fails if the fragment is not attached when its view is created.
        controller = UIMediaController(activity as Activity)

        controller?.bindViewVisibilityToMediaSession(view, View.GONE)

        CastButtonFactory.setUpMediaRouteButton(requireContext().applicationContext,
                view.findViewById<MediaRouteButton>(R.id.mini_media_route_button))

        // The play, pause and stop drawables cover the toggle's states, and the mini_loading view
        // is shown while loading. The final true hides the toggle during loading.
        controller?.bindImageViewToPlayPauseToggle(view.findViewById<ImageView>(R.id.mini_play_pause),
                resources.getDrawable(R.drawable.ic_play_arrow, null),
                resources.getDrawable(R.drawable.ic_pause, null),
                resources.getDrawable(R.drawable.ic_stop, null),
                view.findViewById<View>(R.id.mini_loading), true)

        controller?.bindViewToLaunchExpandedController(view)

        // The keys are tried in order, so the title is shown when the current item has one and the
        // subtitle otherwise.
        controller?.bindTextViewToMetadataOfCurrentItem(view.findViewById<TextView>(R.id.mini_title),
                listOf(MediaMetadata.KEY_TITLE, MediaMetadata.KEY_SUBTITLE))

        return view
    }

    /**
     * Disposing before super releases the controller's bindings to this fragment's views. Clearing
     * the field makes getUIMediaController return null from then on.
     */
    override fun onDestroy() {

        controller?.dispose()
        controller = null

        super.onDestroy()

    }

    override fun getUIMediaController(): UIMediaController? {
        return controller
    }

    /**
     * No slots are offered, so the index methods below are never given a valid index; the image
     * view lookup, which may not return null, throws for any index.
     */
    override fun getButtonSlotCount(): Int {
        return 0
    }

    override fun getButtonImageViewAt(index: Int): ImageView {
        throw IndexOutOfBoundsException("No button slot $index")
    }

    override fun getButtonTypeAt(index: Int): Int {
        return 0
    }

}
