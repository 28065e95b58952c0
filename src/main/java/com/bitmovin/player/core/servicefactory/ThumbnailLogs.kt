package com.bitmovin.player.core.servicefactory

/**
 * Shared by this package and named after WebVttThumbnailTrackParser's class.
 */
internal val logger: kv.b_2 = kv.d_2.b(WebVttThumbnailTrackParser::class.java)
