package com.bitmovin.player.core.offline

import androidx.media3.datasource.DataSpec
import com.bitmovin.player.api.offline.ResourceIdentifierCallback

/**
 * The key is preferred. When the key is null, the string form of the URI is passed to the callback
 * instead.
 */
internal fun resourceIdentifierMapper(callback: ResourceIdentifierCallback): (DataSpec) -> String {
    return {
        callback.resolveIdentifier(it.key ?: it.uri.toString())
    }
}
