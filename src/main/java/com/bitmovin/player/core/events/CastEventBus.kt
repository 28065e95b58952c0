/*
 * Declares an event bus that carries only private cast events.
 */
package com.bitmovin.player.core.events

import com.bitmovin.player.event.PrivateCastEvent

internal interface CastEventBus : EventBus<PrivateCastEvent>
