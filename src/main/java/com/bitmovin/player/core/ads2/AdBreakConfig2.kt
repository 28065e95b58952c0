/*
 * Holds the settings of one IMA ad break. The secondary constructor builds them from a scheduled
 * ad item: the item's current source becomes the main tag, and every later source becomes a
 * fallback tag.
 */
package com.bitmovin.player.core.ads2

import com.bitmovin.player.api.advertising.AdTag
import com.bitmovin.player.api.advertising.AdTagType
import com.bitmovin.player.api.advertising.ima.ImaAdBreakConfig
import com.bitmovin.player.core.advertising.ScheduledAdItem
import java.util.UUID

internal open class AdBreakConfig2(
    override val id: String,
    override val position: String,
    override val skippableAfter: Double?,
    override val tag: AdTag,
    override val fallbackTags: Array<AdTag>,
    override val replaceContentDuration: Double?,
) : ImaAdBreakConfig {
    /**
     * Each call creates a new random id, so two configs built from the same item never share one.
     * skippableAfter is left null. An explicit adTagType overrides the derived type for the main
     * tag only, because fallback tags are built with the default null type.
     */
    constructor(scheduledAdItem: ScheduledAdItem, adTagType: AdTagType?) : this(
        id = UUID.randomUUID().toString(),
        position = scheduledAdItem.adItem.position,
        skippableAfter = null,
        tag = scheduledAdItem.adItem.sources[scheduledAdItem.sourceIndex].toAdTag(adTagType),
        fallbackTags = getAdTags(scheduledAdItem = scheduledAdItem),
        replaceContentDuration = scheduledAdItem.adItem.replaceContentDuration.toDouble(),
    )
}
