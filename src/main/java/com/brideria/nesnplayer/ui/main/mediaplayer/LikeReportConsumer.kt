/*
 * Rx consumer for the like-report response; the accepted status, null included, is discarded.
 */
package com.brideria.nesnplayer.ui.main.mediaplayer

import com.brideria.nesnplayer.services.api.nesn.model.UpdateVideoStatus

import io.reactivex.functions.Consumer

object LikeReportConsumer : Consumer<UpdateVideoStatus> {
    override fun accept(updateVideoStatus: UpdateVideoStatus?) {
        // The response is ignored.
    }
}
