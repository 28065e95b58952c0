package com.bitmovin.player.core.events

import com.bitmovin.player.api.event.SourceEvent

/**
 * Event emitter for source events.
 */
internal interface SourceEventEmitterInterface : EventEmitter2<SourceEvent>
