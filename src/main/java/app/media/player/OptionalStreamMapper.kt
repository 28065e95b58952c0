/*
 * Wraps a stream response in a present Optional so it can be zipped with an empty one.
 */
package app.media.player

import com.brideria.nesnplayer.services.api.nesn.model.NESNStreamResponse
import java.util.Optional

object OptionalStreamMapper : Function1<NESNStreamResponse, Optional<NESNStreamResponse>> {
    override fun invoke(response: NESNStreamResponse): Optional<NESNStreamResponse> {
        // Optional.of rejects null with NullPointerException.
        return Optional.of(response)
    }
}
