package com.bitmovin.player.core.events

import com.bitmovin.player.api.event.OfflineEvent

/**
 * Event emitter for offline events.
 */
internal interface OfflineEventEmitter : EventEmitter2<OfflineEvent>
