package com.bitmovin.player.core.advertising

import kv.b_2
import kv.d_2

/**
 * Logger for the waterfall loader's messages.
 */
internal object AdLoaderLogHolder {
    val logger: b_2 = d_2.b(AdWaterfallLoader::class.java)
}
