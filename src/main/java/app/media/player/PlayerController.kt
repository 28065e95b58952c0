package app.media.player

import app.playback.PlaybackMetadata
import com.brideria.nesnplayer.services.api.nesn.model.NESNStreamModel
import com.brideria.nesnplayer.services.api.nesn.model.TvSchedule

/**
 * Picks the source that the player plays from a stream model's source lists and keeps the one it
 * resolved last; [SourceSelector] walks the lists by index.
 */
interface PlayerController {
    /**
     * Moves on to the next source; true when there is none, and the current source stays.
     */
    fun canPlay(model: NESNStreamModel?, metadata: PlaybackMetadata): Boolean

    /**
     * Starts again from the first source.
     */
    fun release()

    fun loadStream(model: NESNStreamModel?, metadata: PlaybackMetadata): ResolvedSource?

    fun loadSchedule(
        event: String?,
        schedule: TvSchedule?,
        model: NESNStreamModel?,
        isCDVMatch: Boolean?,
        metadata: PlaybackMetadata,
    ): ResolvedSource?

    /**
     * Makes the next load pick the following source.
     */
    fun stop()

    fun currentStream(): ResolvedSource?
}
