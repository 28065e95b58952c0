/*
 * AdConfig is the common base. AdTagConfig adds a tag, AdBreakConfig adds an id, a position and a
 * skip time, and AdBreak adds a schedule time and its ads.
 */
package com.bitmovin.player.api.advertising

/**
 * What every ad configuration has: the duration in seconds of main content that the ad replaces,
 * if any.
 */
interface AdConfig {
    /**
     * Nullable here, whereas AdItem's replaceContentDuration is a non-null Double that defaults to
     * 0.
     */
    val replaceContentDuration: Double?
}

/**
 * An ad configuration that loads its ads from an ad tag.
 */
interface AdTagConfig : AdConfig {
    val tag: AdTag
}

/**
 * An ad configuration for one ad break: its id, its position (pre, post, a time or a percentage)
 * and after how many seconds its ads may be skipped.
 */
interface AdBreakConfig : AdConfig {
    val id: String
    val position: String
    val skippableAfter: Double?
}

/**
 * A scheduled ad break and the ads it holds; [scheduleTime] in seconds of main content.
 */
interface AdBreak : AdConfig {
    val id: String
    val scheduleTime: Double
    val ads: List<Ad>
}
