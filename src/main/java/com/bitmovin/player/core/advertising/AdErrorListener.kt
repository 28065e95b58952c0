/*
 * Declares the single callback through which ad components report a failed ad; every argument
 * except the error code may be null.
 */
package com.bitmovin.player.core.advertising

import com.bitmovin.player.api.advertising.AdConfig

internal fun interface AdErrorListener {

    fun onAdError(

        scheduledAdItem: ScheduledAdItem?,

        code: Int,

        message: String?,

        adConfig: AdConfig?,
    )

}
