/*
 * Immutable ad break holding tracked ads, a schedule time and an optional content-replacement
 * duration.
 */
package com.bitmovin.player.core.ads

internal data class DefaultAdBreak(
    override val id: String,
    override val scheduleTime: Double,
    override val ads: List<TrackedAd>,
    override val replaceContentDuration: Double?
) : InternalAdBreak
