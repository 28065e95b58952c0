/*
 * Picks from DRM init data the scheme data entries that match a given scheme UUID and carry data,
 * keeping their original order.
 */
package com.bitmovin.player.core.drm2

import androidx.media3.common.DrmInitData

import java.util.UUID

internal fun DrmInitData.getSchemeDataForUuid(uuid: UUID): List<DrmInitData.SchemeData> {
    return filterSchemeDataForUuid(uuid)
}

private fun DrmInitData.filterSchemeDataForUuid(uuid: UUID): List<DrmInitData.SchemeData> {
    return (0 until schemeDataCount).map { this[it] }
        .filter { schemeData ->
            schemeData.matches(uuid) && schemeData.data != null
        }
        .toList()
}
