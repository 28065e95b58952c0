/*
 * Lets an application hook into HTTP traffic: two optional callbacks get the request type and a
 * request or response, and may hand back a Future of a replacement.
 */
package com.bitmovin.player.api.network

import java.util.concurrent.Future

/**
 * Callbacks that may change the player's HTTP requests before they are sent and the responses
 * before they are used.
 */
data class NetworkConfig(
    var preprocessHttpRequestCallback: PreprocessHttpRequestCallback? = null,
    var preprocessHttpResponseCallback: PreprocessHttpResponseCallback? = null,
)

fun interface PreprocessHttpRequestCallback {
    /**
     * The return type allows null as well as a Future; the fields of HttpRequest are var, so a
     * request can also be changed in place.
     */
    fun preprocessHttpRequest(type: HttpRequestType, request: HttpRequest): Future<HttpRequest>?
}

fun interface PreprocessHttpResponseCallback {
    fun preprocessHttpResponse(type: HttpRequestType, response: HttpResponse): Future<HttpResponse>?
}

/**
 * What a request of the player is for.
 */
enum class HttpRequestType {
    /**
     * Tells a callback what a request is for, so one callback can treat manifests, media, licenses
     * and keys apart.
     */
    ManifestDash,
    ManifestHlsMaster,
    ManifestHlsVariant,
    ManifestSmooth,
    MediaProgressive,
    MediaAudio,
    MediaVideo,
    MediaSubtitles,
    MediaThumbnails,
    DrmLicenseFairplay,
    DrmLicenseWidevine,
    DrmLicenseClearKey,
    KeyHlsAes,
    Unknown,
}

/**
 * An HTTP request: its [url], [headers], [body] and [method].
 */
open class HttpRequest(
    var url: String,
    var headers: Map<String, String>,
    var body: ByteArray?,
    var method: String,
)

/**
 * An HTTP response to [request]: its [resultUrl] after redirects, [statusCode], [headers] and
 * [body].
 */
class HttpResponse(
    val request: HttpRequest,
    val resultUrl: String,
    val statusCode: Int,
    val headers: Map<String, String>,
    val body: ByteArray,
)
