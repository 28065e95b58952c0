/*
 * Builds the url once, at construction, from a stream address and a PlaybackMetadata.
 */
package conviva

import android.net.Uri
import app.playback.PlaybackMetadata

/**
 * The url the player loads for a stream: the stream's url with the playback's ad-targeting values
 * as query parameters (the content type reads "vod" for on-demand streams, as in the ad tag). No
 * url gives no stream.
 */
class ConvivaRouter(videoId: String?, isVod: Boolean, metadata: PlaybackMetadata) {

    /**
     * videoId is parsed as the stream's address and keeps its own query. The seven values are
     * appended in this order and encoded by Uri.Builder; for example, an on-demand "stream.m3u8"
     * gives "stream.m3u8?asset_id=…&content_type=vod&…".
     */
    val url: String? = if (videoId.isNullOrEmpty()) null else Uri.parse(videoId).buildUpon()
        .appendQueryParameter("asset_id", metadata.assetId)
        .appendQueryParameter("content_type", if (isVod) "vod" else metadata.contentType)
        .appendQueryParameter("connection_type", metadata.connectionType)
        .appendQueryParameter("country", metadata.country)
        .appendQueryParameter("state", metadata.state)
        .appendQueryParameter("us_privacy", metadata.usPrivacy)
        .appendQueryParameter("device_id", metadata.deviceId)
        .build().toString()
}
