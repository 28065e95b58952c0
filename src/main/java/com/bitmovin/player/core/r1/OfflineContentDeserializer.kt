/*
 * Rebuilds an OfflineContent from stored bytes by trying three formats in turn. The surrogate path
 * parses UTF-8 JSON into OfflineContentSurrogate, unparcels the embedded callback bytes and puts
 * the Widevine callbacks back onto the source config before creating the content. If that fails,
 * the bytes are read as a parceled OfflineContent, and after that as JSON of OfflineContent
 * itself. Each attempt turns its exception into null, so deserialize throws only when all three
 * fail.
 */
package com.bitmovin.player.core.r1

import com.bitmovin.player.api.drm.WidevineConfig
import com.bitmovin.player.core.offline.OfflineContentCreator
import com.bitmovin.player.core.json.JsonMapper
import com.bitmovin.player.core.util2.ParcelableCreators
import com.bitmovin.player.offline.OfflineContent
import com.bitmovin.player.util.ParcelUtil
import kotlinx.serialization.decodeFromString

fun ByteArray.deserialize(): OfflineContent {
    return deserializeSurrogateSafe()
        ?: deserializeParcel()
        ?: deserializeSerialized()
        ?: throw IllegalStateException("Could not recreated/deserialize OfflineContent from stored data")
}

fun ByteArray.deserializeWithOfflineContentSurrogate(): OfflineContent {
    val surrogate = JsonMapper.jsonParser.decodeFromString(
        deserializer = OfflineContentSurrogate.serializer(),
        string = String(this, Charsets.UTF_8),
    )
    // If the callbacks cannot be unparceled, the content is still built, with no
    // resource-identifier callback and the DRM config left unchanged.
    val callbacks = runCatching {
        ParcelUtil.unmarshall(
            surrogate.parceledCallbacks.data,
            ParcelableCreators.getOfflineContentCallbacksCreator(),
        )
    }.getOrNull()
    // apply changes the parsed sourceConfig in place rather than building a copy.
    val sourceConfig = surrogate.sourceConfig.apply {
        // Callbacks are copied only when they were recovered and the config is a WidevineConfig;
        // any other drmConfig stays as parsed.
        if (callbacks?.drmCallbacks?.widevine != null) {
            (drmConfig as? WidevineConfig)?.apply {
                prepareMessageCallback = callbacks.drmCallbacks.widevine.prepareMessageCallback
                prepareLicenseCallback = callbacks.drmCallbacks.widevine.prepareLicenseCallback
            }
        }
    }
    return OfflineContent.create(
        contentId = surrogate.contentId,
        rootFolderPath = surrogate.rootFolder,
        sourceConfig = sourceConfig,
        resourceIdentifierCallback = callbacks?.resourceIdentifierCallback
    )
}

private fun ByteArray.deserializeParcel(): OfflineContent? {
    return runCatching {
        ParcelUtil.unmarshall(
            this,
            OfflineContentCreator
        )
    }.getOrNull()
}

private fun ByteArray.deserializeSerialized(): OfflineContent? {
    return runCatching {
        JsonMapper.jsonWriter.decodeFromString<OfflineContent>(
            String(this, Charsets.UTF_8),
        )
    }.getOrNull()
}

private fun ByteArray.deserializeSurrogateSafe(): OfflineContent? {
    return runCatching {
        deserializeWithOfflineContentSurrogate()
    }.getOrNull()
}
