/*
 * Module-wide SLF4J logger named after WebVttThumbnailTrackParser, used for its warnings.
 */
package com.bitmovin.player.core.servicefactory

internal val logger: org.slf4j.Logger = org.slf4j.LoggerFactory.getLogger(WebVttThumbnailTrackParser::class.java)
