/*
 * Chooses a base URL string through the exclusion list, falling back to the first URL when the
 * list selects none.
 */
package com.bitmovin.player.core.dash

import androidx.media3.exoplayer.dash.BaseUrlExclusionList
import androidx.media3.exoplayer.dash.manifest.BaseUrl

internal class ExclusionListUrlSelector(private val baseUrlExclusionList: BaseUrlExclusionList) : UrlSelector {

    override fun selectUrl(urls: List<BaseUrl>): String {
        // With an empty list, urls.first() throws NoSuchElementException.
        return (baseUrlExclusionList.selectBaseUrl(urls) ?: urls.first()).url
    }
}
