/*
 * Passes each player Metadata event's metadata and type to the presenter's handleMetadata, after
 * logging under the METADATA tag.
 */
package app.media.player

import android.util.Log
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.EventListener
import com.bitmovin.player.api.event.PlayerEvent
import com.brideria.nesnplayer.ui.main.media.BitmovinPlayerPresenter

class PlayerMetadataListener(val presenter: BitmovinPlayerPresenter) :
    EventListener<Event> {

    override fun onEvent(event: Event) {
        // Throws for any event that is not a PlayerEvent.Metadata.
        val metadataEvent = event as PlayerEvent.Metadata
        Log.i("METADATA", "onMetadata:")
        presenter.handleMetadata(metadataEvent.metadata, metadataEvent.type)
    }
}
