package com.brideria.nesnplayer.ui.main.watch

import com.brideria.nesnplayer.services.api.nesn.model.MobileX
import com.brideria.nesnplayer.services.api.nesn.model.VODContent
import io.reactivex.functions.Function

/**
 * Only entries whose source is exactly "ElriFen" or "IRIS.TV" survive; the match is
 * case-sensitive.
 */
internal object MobileSourceFilter : Function<VODContent, List<MobileX>> {
    override fun apply(vod: VODContent) = vod.watch_screen.mobile.filter { it.source == "ElriFen" || it.source == "IRIS.TV" }
}
