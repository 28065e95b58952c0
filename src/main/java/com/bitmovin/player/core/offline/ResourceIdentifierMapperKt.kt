package com.bitmovin.player.core.offline

import b2.e_2
import com.bitmovin.player.api.offline.ResourceIdentifierCallback

/**
 * The field h is preferred. When h is null, the string form of a is passed to the callback
 * instead.
 */
internal fun resourceIdentifierMapper(callback: ResourceIdentifierCallback): (e_2) -> String {
    return {
        callback.resolveIdentifier(it.h ?: it.a.toString())
    }
}
