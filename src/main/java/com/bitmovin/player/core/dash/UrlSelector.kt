/*
 * Functional contract for reducing a list of DASH base URLs to one URL string.
 */
package com.bitmovin.player.core.dash

import androidx.media3.exoplayer.dash.manifest.BaseUrl

internal fun interface UrlSelector {
    fun selectUrl(urls: List<BaseUrl>): String
}
