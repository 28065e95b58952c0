/*
 * Counterpart of PlayerMetadataListener for SourceEvent.MetadataParsed: it hands the parsed
 * metadata and its type to the same presenter handleMetadata.
 */
package app.media.player

import android.util.Log
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.EventListener
import com.bitmovin.player.api.event.SourceEvent
import com.brideria.nesnplayer.ui.main.media.BitmovinPlayerPresenter

class PlayerMetadataParsedListener(val presenter: BitmovinPlayerPresenter) :
    EventListener<Event> {

    override fun onEvent(event: Event) {
        // Throws ClassCastException for any other event type.
        val metadataEvent = event as SourceEvent.MetadataParsed
        Log.i("METADATA", "onMetadataParsed:")
        presenter.handleMetadata(metadataEvent.metadata, metadataEvent.type)
    }
}
