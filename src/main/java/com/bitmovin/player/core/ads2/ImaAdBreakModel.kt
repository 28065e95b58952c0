/*
 * Builds the internal ad break model, which adds a schedule time, a current fallback index and
 * tracked ads to the fields of AdBreakConfig2. Three secondary constructors cover copying an
 * existing config, creating a bare break from an id, position and tag, and deriving everything
 * from a scheduled ad item. Each one funnels into the primary constructor, which passes the shared
 * fields up to AdBreakConfig2. The ads list falls back to a new empty list whenever no list is
 * given.
 */
package com.bitmovin.player.core.ads2

import com.bitmovin.player.api.advertising.AdTag
import com.bitmovin.player.api.advertising.AdTagType
import com.bitmovin.player.api.advertising.ima.ImaAdBreak
import com.bitmovin.player.api.advertising.ima.ImaAdBreakConfig
import com.bitmovin.player.core.advertising.ScheduledAdItem
import com.bitmovin.player.core.ads.InternalAdBreak
import com.bitmovin.player.core.ads.TrackedAd

/**
 * This is a normalized internal model for an [ImaAdBreak][com.bitmovin.player.api.advertising.ima.ImaAdBreak].
 * It holds all the information needed to handle an ad break and its ads.
 * There is also an [ImaAdBreakConfig] version of this class.
 */
internal class ImaAdBreakModel(
    id: String,
    override val scheduleTime: Double,
    replaceContentDuration: Double?,
    fallbackTags: Array<AdTag>,
    position: String,
    skippableAfter: Double?,
    tag: AdTag,
    override val currentFallbackIndex: Int?,
    override val ads: List<TrackedAd> = mutableListOf(),
) : AdBreakConfig2(
    id = id,
    position = position,
    skippableAfter = skippableAfter,
    tag = tag,
    fallbackTags = fallbackTags,
    replaceContentDuration = replaceContentDuration,
),
    InternalAdBreak,
    ImaAdBreak {
    /**
     * Copies every field of the given config unchanged; only the schedule time and fallback index
     * come from the caller.
     */
    constructor(
        imaAdBreakConfig: ImaAdBreakConfig,
        scheduleTime: Double,
        currentFallbackIndex: Int?,
    ) : this(
        id = imaAdBreakConfig.id,
        scheduleTime = scheduleTime,
        replaceContentDuration = imaAdBreakConfig.replaceContentDuration,
        fallbackTags = imaAdBreakConfig.fallbackTags,
        position = imaAdBreakConfig.position,
        skippableAfter = imaAdBreakConfig.skippableAfter,
        tag = imaAdBreakConfig.tag,
        currentFallbackIndex = currentFallbackIndex,
    )

    /**
     * A bare break with no fallbacks, no skip offset, no replaced content duration and no fallback
     * index.
     */
    constructor(
        id: String,
        scheduleTime: Double,
        position: String,
        tag: AdTag,
    ) : this(
        id = id,
        scheduleTime = scheduleTime,
        replaceContentDuration = null,
        fallbackTags = emptyArray(),
        position = position,
        skippableAfter = null,
        tag = tag,
        currentFallbackIndex = null,
    )

    /**
     * Goes through a new AdBreakConfig2, so each call gets a fresh random id. scheduleTime comes
     * from resolving the item against the content duration.
     */
    constructor(
        scheduledAdItem: ScheduledAdItem,
        contentDuration: Double,
        adTagType: AdTagType?,
    ) : this(
        imaAdBreakConfig = AdBreakConfig2(scheduledAdItem, adTagType),
        scheduleTime = scheduledAdItem.resolveDuration(contentDuration),
        currentFallbackIndex = toFallbackIndex(scheduledAdItem),
    )

    companion object {
        // The fallback index is the one before the current source index, or none for the first source.
        private fun toFallbackIndex(scheduledAdItem: ScheduledAdItem): Int? {
            // Example: sourceIndex 0 gives null, and sourceIndex 2 gives 1.
            return scheduledAdItem.sourceIndex.takeUnless { it == 0 }?.minus(1)
        }
    }
}
