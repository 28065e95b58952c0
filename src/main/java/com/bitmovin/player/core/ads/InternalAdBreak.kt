/*
 * Ad break contract that narrows its ads to ones carrying tracking pixels.
 */
package com.bitmovin.player.core.ads

import com.bitmovin.player.api.advertising.AdBreak

internal interface InternalAdBreak : AdBreak {
    override val ads: List<TrackedAd>
}
