/*
 * Callbacks from the watch bottom sheet. Every method except onNotification has an empty default
 * body, so an implementer overrides only the actions it needs.
 */
package com.brideria.nesnplayer.ui.main.watch

import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideoInfo

interface WatchBottomSheetListener {
    fun onListEditionClick(isAdd: Boolean, videoInfo: BrightcoveVideoInfo) {}
    fun onListEditionClick(isAdd: Boolean, videoInfo: String) {}
    fun onLikeEdition(isLike: Boolean, videoInfo: BrightcoveVideoInfo, experienceId: String) {}
    fun onLikeEdition(isLike: Boolean, videoInfo: String, experienceId: String) {}
    fun onDislikeEdition(isDislike: Boolean, videoInfo: BrightcoveVideoInfo, experienceId: String) {}
    fun onDislikeEdition(isDislike: Boolean, videoInfo: String, experienceId: String) {}
    fun onNotification(stringId: Int)
}
