/*
 * Converts ad item sources into ad tags, choosing the main tag and the fallback tags that follow
 * it in the source list.
 */
package com.bitmovin.player.core.ads2

import com.bitmovin.player.api.advertising.AdSource
import com.bitmovin.player.api.advertising.AdSourceType
import com.bitmovin.player.api.advertising.AdTag
import com.bitmovin.player.api.advertising.AdTagType
import com.bitmovin.player.core.advertising.ScheduledAdItem

/**
 * An explicit type wins; with null, the type comes from the source's own source type.
 */
internal fun AdSource.toAdTag(type: AdTagType? = null): AdTag {
    return AdTag(
        tag,
        type ?: this.type.toAdTagType(),
    )
}

internal fun getAdTags(scheduledAdItem: ScheduledAdItem): Array<AdTag> {
    return buildAdTags(scheduledAdItem)
}

/**
 * Only Bitmovin sources map to VAST; every other source type yields Unknown.
 */
private fun AdSourceType.toAdTagType(): AdTagType {
    return when (this) {
        AdSourceType.Unknown -> AdTagType.Unknown
        AdSourceType.Progressive -> AdTagType.Unknown
        AdSourceType.Ima -> AdTagType.Unknown
        AdSourceType.Bitmovin -> AdTagType.Vast
    }
}

// The remaining sources after the current one serve as fallback tags.
private fun buildAdTags(scheduledAdItem: ScheduledAdItem): Array<AdTag> {
    // takeLast(sourceCount - sourceIndex - 1): with sourceCount 4 and sourceIndex 1, it keeps the
    // last 2 sources.
    return scheduledAdItem
        .adItem
        .sources
        .takeLast(scheduledAdItem.sourceCount - scheduledAdItem.sourceIndex - 1)
        .map { it.toAdTag() }
        .toTypedArray()
}
