/*
 * Converts a player SourceConfig and RemoteControlConfig into Google Cast data: the source URL, a
 * MediaInfoCustomData holding DRM settings, metadata and credential flags, that data as a
 * JSONObject, and cast MediaMetadata. The object keeps no state, and each public function just
 * hands off to a private extension. DRM data takes the path buildMediaInfoCustomData, then
 * toCafDrmConfig, then toDataUrl for ClearKey.
 */
package com.bitmovin.player.core.cast

import android.net.Uri
import com.bitmovin.player.api.casting.GoogleCastMediaType
import com.bitmovin.player.api.casting.RemoteControlConfig
import com.bitmovin.player.api.drm.ClearKeyConfig
import com.bitmovin.player.api.drm.DrmConfig
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.casting.data.caf.CafDrmConfig
import com.bitmovin.player.casting.data.caf.CafSourceOptions
import com.bitmovin.player.casting.data.caf.MediaInfoCustomData
import com.bitmovin.player.core.drm2.ContentProtectionSystem
import com.bitmovin.player.core.json.JsonMapper
import com.bitmovin.player.core.media.toBase64
import com.bitmovin.player.core.media.toJwk
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.common.images.WebImage
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import org.json.JSONObject
import androidx.media3.common.C

object CafMediaInfoMapper {

    fun toSourceUrl(config: SourceConfig) = config.readUrl()

    fun toMediaInfoCustomData(
        config: SourceConfig,
        remoteControlConfig: RemoteControlConfig,
    ) = config.buildMediaInfoCustomData(remoteControlConfig)

    fun toJson (customData: MediaInfoCustomData?): JSONObject?
        = customData.toJsonObject()

    fun toMediaQueueItem(config: SourceConfig, castMediaType: GoogleCastMediaType): MediaMetadata
        = config.buildMediaMetadata(castMediaType)

    private fun SourceConfig.readUrl(): String = url

    /**
     * A null input gives null. Otherwise the data is encoded with JsonMapper's serializer and the
     * string is parsed again into an org.json JSONObject.
     */
    private fun MediaInfoCustomData?.toJsonObject(): JSONObject? = this?.let {
        JSONObject(JsonMapper.jsonSerializer.encodeToString(MediaInfoCustomData.serializer(), it))
    }

    private fun DrmConfig.toCafDrmConfig(withCredentials: Boolean): CafDrmConfig {
        // Only Widevine, ClearKey and PlayReady are mapped. Any other uuid throws
        // IllegalArgumentException, which makes building the custom data fail for that source.
        val contentProtectionSystem = when (uuid) {
            C.WIDEVINE_UUID -> ContentProtectionSystem.Widevine
            C.CLEARKEY_UUID -> ContentProtectionSystem.Clearkey
            C.PLAYREADY_UUID -> ContentProtectionSystem.Playready
            else -> throw IllegalArgumentException("Unknown DRM system: $uuid")
        }
        // ClearKey keys go inline as a data URL instead of a license server URL. Other systems use
        // licenseUrl, or an empty string when it is null.
        val url = if (this is ClearKeyConfig) {
            toDataUrl()
        } else {
            licenseUrl ?: ""
        }
        // Null header names are dropped and null values become empty strings, so CafDrmConfig
        // always gets a non-null map. Null httpHeaders gives an empty map.
        val headers = httpHeaders
            ?.filterKeys { it != null }
            ?.mapValues { it.value ?: "" }
            ?: emptyMap()
        return CafDrmConfig(contentProtectionSystem, url, headers, withCredentials)
    }

    /**
     * The license credentials flag goes into CafDrmConfig, while the segment and manifest flags go
     * into CafSourceOptions in that order. A source without a drmConfig gets a null DRM entry.
     */
    private fun SourceConfig.buildMediaInfoCustomData(
        remoteControlConfig: RemoteControlConfig,
    ) = MediaInfoCustomData(
        drmConfig?.toCafDrmConfig(remoteControlConfig.sendDrmLicenseRequestsWithCredentials),
        metadata,
        CafSourceOptions(
            remoteControlConfig.sendSegmentRequestsWithCredentials,
            remoteControlConfig.sendManifestRequestsWithCredentials,
        ),
    )

    private fun SourceConfig.buildMediaMetadata(mediaType: GoogleCastMediaType): MediaMetadata {
        val mediaMetadata = MediaMetadata(mediaType.toCastMediaType())
        // A missing title or description is stored as an empty string rather than left out.
        mediaMetadata.putString("title", title ?: "")
        mediaMetadata.putString("description", description ?: "")
        // An image is added only when posterSource is set.
        posterSource?.let { mediaMetadata.addImage(WebImage(Uri.parse(it))) }
        return mediaMetadata
    }

    private fun GoogleCastMediaType.toCastMediaType() = when (this) {
        GoogleCastMediaType.Generic -> MediaMetadata.MEDIA_TYPE_GENERIC
        GoogleCastMediaType.Movie -> MediaMetadata.MEDIA_TYPE_MOVIE
        GoogleCastMediaType.TvShow -> MediaMetadata.MEDIA_TYPE_TV_SHOW
        GoogleCastMediaType.MusicTrack -> MediaMetadata.MEDIA_TYPE_MUSIC_TRACK
    }

    // ClearKey keys are passed inline as a base64 encoded JSON data URL
    private fun ClearKeyConfig.toDataUrl(): String {
        // Builds an object whose "keys" array holds one JWK per entry, then base64-encodes its
        // UTF-8 text.
        val json = buildJsonObject {
            put("keys", buildJsonArray {
                entries.forEach { add(it.toJwk("")) }
            })
        }
        return "data:application/json;base64," + json.toString().toByteArray().toBase64()
    }
}
