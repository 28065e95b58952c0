/*
 * Turns an OfflineContent into bytes: its resource identifier callback and any Widevine callbacks
 * are gathered, marshalled into a surrogate along with id, root folder and source config, encoded
 * as JSON, and returned as a copy made by ByteArrayCopy.copyBytes.
 */
package com.bitmovin.player.core.offline

import com.bitmovin.player.api.drm.WidevineConfig
import com.bitmovin.player.core.json.JsonMapper
import com.bitmovin.player.core.r1.DrmCallbacks
import com.bitmovin.player.core.r1.OfflineContentCallbacks
import com.bitmovin.player.core.r1.OfflineContentSurrogate
import com.bitmovin.player.core.r1.ParceledOfflineContentCallbacks
import com.bitmovin.player.core.r1.WidevineCallbacks
import com.bitmovin.player.core.r1.ByteArrayCopy
import com.bitmovin.player.offline.OfflineContent

private fun OfflineContent.createCallbacks() = OfflineContentCallbacks(
    resourceIdentifierCallback,
    DrmCallbacks(
        WidevineCallbacks(
            (sourceConfig.drmConfig as? WidevineConfig)?.prepareMessageCallback,
            (sourceConfig.drmConfig as? WidevineConfig)?.prepareLicenseCallback
        )
    )
)

private fun OfflineContent.createSurrogate() = OfflineContentSurrogate(
    contentId = contentID,
    rootFolder = rootFolder,
    sourceConfig = sourceConfig,
    parceledCallbacks = ParceledOfflineContentCallbacks.marshall(createCallbacks())
)

internal fun OfflineContent.serialize(): ByteArray = JsonMapper.jsonParser
    .encodeToString(OfflineContentSurrogate.serializer(), createSurrogate())
    .toByteArray()
    .let(ByteArrayCopy::copyBytes)
