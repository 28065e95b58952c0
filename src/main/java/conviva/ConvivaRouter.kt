package conviva

import android.net.Uri
import app.playback.PlaybackMetadata

/**
 * The url the player loads for a stream: the stream's url as given, or, for a stream served with
 * a token (dynamic ad insertion), the url with the playback's ad-targeting values as query
 * parameters. No url gives no stream.
 */
class ConvivaRouter(videoId: String?, withToken: Boolean, metadata: PlaybackMetadata) {

    val url: String? = when {
        videoId.isNullOrEmpty() -> null
        !withToken -> videoId
        else -> Uri.parse(videoId).buildUpon()
            .appendQueryParameter("asset_id", metadata.assetId)
            .appendQueryParameter("content_type", metadata.contentType)
            .appendQueryParameter("connection_type", metadata.connectionType)
            .appendQueryParameter("country", metadata.country)
            .appendQueryParameter("state", metadata.state)
            .appendQueryParameter("us_privacy", metadata.usPrivacy)
            .appendQueryParameter("device_id", metadata.deviceId)
            .build().toString()
    }
}
