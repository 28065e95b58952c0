/*
 * Adds IMA-specific members to the general ad interfaces. A tag config gains fallback tags, a
 * break config combines the break and tag configs, and a break adds the index of the fallback in
 * use.
 */
package com.bitmovin.player.api.advertising.ima

import com.bitmovin.player.api.advertising.AdBreak
import com.bitmovin.player.api.advertising.AdBreakConfig
import com.bitmovin.player.api.advertising.AdTag
import com.bitmovin.player.api.advertising.AdTagConfig

/**
 * An ad tag configuration of the IMA client, with the tags it falls back to in order.
 */
interface ImaAdTagConfig : AdTagConfig {
    val fallbackTags: Array<AdTag>
}

/**
 * An ad break configuration of the IMA client.
 */
interface ImaAdBreakConfig : AdBreakConfig, ImaAdTagConfig

/**
 * An ad break of the IMA client; [currentFallbackIndex] tells which fallback tag is in use.
 */
interface ImaAdBreak : AdBreak, ImaAdBreakConfig {
    val currentFallbackIndex: Int?
}
