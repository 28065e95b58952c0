/*
 * Applies a known watch progress to a video info as it passes through a stream; with null progress
 * the info keeps its own position.
 */
package com.brideria.nesnplayer.ui.main.watch

import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideoInfo
import io.reactivex.functions.Consumer

internal class VideoProgressConsumer(val progress: Int?) : Consumer<BrightcoveVideoInfo> {
    override fun accept(info: BrightcoveVideoInfo) {
        if (progress != null) {
            info.position = progress
        }
    }
}
