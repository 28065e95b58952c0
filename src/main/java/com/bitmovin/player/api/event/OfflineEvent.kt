/*
 * Offline module events come in three kinds: errors with an offline error code and optional data,
 * warnings with an offline warning code, and plain informational messages.
 */
package com.bitmovin.player.api.event

import com.bitmovin.player.api.deficiency.ErrorEvent
import com.bitmovin.player.api.deficiency.OfflineErrorCode
import com.bitmovin.player.api.deficiency.OfflineWarningCode
import com.bitmovin.player.api.deficiency.WarningEvent

/**
 * Events of the offline module.
 */
sealed class OfflineEvent : Event() {
    /**
     * data defaults to null when the error has nothing more to attach.
     */
    data class Error(
        override val code: OfflineErrorCode,
        override val message: String,
        override val data: Any? = null,
    ) : OfflineEvent(), ErrorEvent

    data class Warning(
        override val code: OfflineWarningCode,
        override val message: String,
    ) : OfflineEvent(), WarningEvent

    data class Info(val message: String) : OfflineEvent()
}
