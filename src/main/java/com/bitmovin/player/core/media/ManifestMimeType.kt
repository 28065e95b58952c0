/*
 * Maps the supported manifest formats and the video, audio and text formats to their MIME type
 * strings. Every enum overrides toString to return its MIME string, so string templates and
 * concatenation yield the MIME type rather than the constant name.
 */
package com.bitmovin.player.core.media

internal enum class ManifestMimeType(val mimeType: String) {
    Json("application/json"),
    Dash("application/dash+xml"),
    Hls("application/x-mpegURL"),
    SmoothStreaming("application/vnd.ms-sstr+xml")
    ;

    override fun toString(): String {
        return mimeType
    }

    enum class VideoMimeType(val mimeType: String) {
        Mp4("video/mp4"),
        WebM("video/webm"),
        H263("video/3gpp")
        ;

        override fun toString(): String {
            return mimeType
        }
    }

    enum class AudioMimeType(val mimeType: String) {
        Mp4("audio/mp4"),
        Mpeg("audio/mpeg")
        ;

        override fun toString(): String {
            return mimeType
        }
    }

    enum class TextMimeType(val mimeType: String) {
        WebVtt("text/vtt")
        ;

        override fun toString(): String {
            return mimeType
        }
    }
}
