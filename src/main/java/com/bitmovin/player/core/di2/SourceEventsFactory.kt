/*
 * Connects a source event emitter to the player event emitter, and creates a media3 DASH
 * BaseUrlExclusionList.
 */
package com.bitmovin.player.core.di2

import com.bitmovin.player.core.events.PlayerEventEmitter
import com.bitmovin.player.core.events.PlayerEventListener
import com.bitmovin.player.core.events.SourceEventEmitterInterface
import androidx.media3.exoplayer.dash.BaseUrlExclusionList

internal abstract class SourceEventsFactory {
    companion object SourceEventsFactoryCompanion {
        /**
         * Sets the player emitter on the source emitter before returning it, so callers receive
         * the listener already linked, typed as SourceEventEmitterInterface.
         */
        fun attachPlayerEvents(sourceEventEmitter: PlayerEventListener, playerEventEmitter: PlayerEventEmitter): SourceEventEmitterInterface {
            sourceEventEmitter.setPlayerEventEmitter(playerEventEmitter)

            return sourceEventEmitter
        }

        fun createEventBus(): BaseUrlExclusionList {
            return BaseUrlExclusionList()
        }
    }
}
