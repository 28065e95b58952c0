/*
 * Outcome of parseImageStreamInfo: either the parsed stream description or a source warning
 * explaining the rejection.
 */
package com.bitmovin.player.core.thumbnail2

import com.bitmovin.player.api.event.SourceEvent

internal sealed class ImageStreamInfoResult {
    data class Failure(val warning: SourceEvent.Warning) : ImageStreamInfoResult()

    data class Success(val imageStreamInfo: ImageStreamInfo) : ImageStreamInfoResult()
}
