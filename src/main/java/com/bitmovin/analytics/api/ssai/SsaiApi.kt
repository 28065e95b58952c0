/*
 * Every metadata argument defaults to null, so calls without metadata are allowed.
 */
package com.bitmovin.analytics.api.ssai

/**
 * Tells the analytics collector of server-side inserted ad breaks and ads.
 */
interface SsaiApi {
    fun adBreakStart(adBreakMetadata: SsaiAdBreakMetadata? = null)

    fun adStart(adMetadata: SsaiAdMetadata? = null)

    fun adBreakEnd()
}
