/*
 * Immutable value holder for an ad's mime type and bitrate bounds, each of which may be null.
 */
package com.bitmovin.player.core.advertising2

import com.bitmovin.player.api.advertising.AdData

internal data class DefaultBitmovinAdData(
    override val mimeType: String?,
    override val bitrate: Int?,
    override val minBitrate: Int?,
    override val maxBitrate: Int?
) : AdData
