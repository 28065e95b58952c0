/*
 * Zip function that merges the main stream response with an optional cast stream response into one
 * stream model.
 */
package app.media.player

import com.brideria.nesnplayer.services.api.nesn.model.NESNStreamModel
import com.brideria.nesnplayer.services.api.nesn.model.NESNStreamResponse
import java.util.Optional

object StreamModelMapper :
    Function2<NESNStreamResponse, Optional<NESNStreamResponse>, NESNStreamModel> {
    override fun invoke(
        streamResponse: NESNStreamResponse,
        optionalCastStreamResponse: Optional<NESNStreamResponse>
    ) = NESNStreamModel(
        streamResponse.sources,
        if (optionalCastStreamResponse.isPresent) optionalCastStreamResponse.get().sources
        else null
    )
}
