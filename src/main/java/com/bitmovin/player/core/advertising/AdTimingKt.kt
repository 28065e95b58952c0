/*
 * Decides when a scheduled ad is due to load and to play by comparing the current time with a time
 * resolved from the content duration; both answer false when nothing resolves.
 */
package com.bitmovin.player.core.advertising

internal fun ScheduledAdItem.isLoadDue(
    currentTime: Double,
    contentDuration: Double?,
): Boolean {
    return isWithinPreload(currentTime, contentDuration)
}

internal fun ScheduledAdItem.isPlayDue(
    currentTime: Double,
    contentDuration: Double?,
): Boolean {
    return hasReachedTime(currentTime, contentDuration)
}

private fun ScheduledAdItem.isWithinPreload(
    currentTime: Double,
    contentDuration: Double?,
): Boolean {
    // With a resolved time of 30 and preloadOffset 5, loading is due from currentTime 25.
    return resolveDuration(contentDuration)?.let { duration ->
        currentTime >= (duration - adItem.preloadOffset)
    } ?: false
}

private fun ScheduledAdItem.hasReachedTime(
    currentTime: Double,
    contentDuration: Double?,
): Boolean {
    return resolveDuration(contentDuration)?.let { currentTime >= it } ?: false
}
