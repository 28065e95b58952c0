/*
 * Contract for preparing a ScheduledAdItem for IMA ad break handling, with a disposal step.
 */
package com.bitmovin.player.core.ads2

import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.core.advertising.ScheduledAdItem

internal interface ImaAdBreakTranslator : Disposable {
    fun prepareAdItem(scheduledAdItem: ScheduledAdItem)
}
