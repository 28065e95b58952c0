/*
 * Success callback of the entitlement request for an archived part, created with that part's start
 * and end positions.
 */
package player

import com.brideria.nesnplayer.services.api.nesn.model.NESNStreamModel
import com.brideria.nesnplayer.ui.main.media.BitmovinPlayerPresenter

/**
 * Answers the entitlement of an archived part of a stream: the stream model is kept, the part's
 * start and end become the positions that the playback metadata reports, and the player is shown.
 */
class EntitlementSeekHandler(
    private val presenter: BitmovinPlayerPresenter,
    private val startPosition: Long,
    private val endPosition: Long,
) : (NESNStreamModel) -> Unit {
    override fun invoke(model: NESNStreamModel) {
        presenter.streamModel = model
        presenter.startTime = startPosition
        // The end position goes into lastChecktime, the field the playback metadata reads as the
        // part's end. The player is shown only after all three fields are set.
        presenter.lastChecktime = endPosition
        presenter.mainView.showPlayer()
    }
}
