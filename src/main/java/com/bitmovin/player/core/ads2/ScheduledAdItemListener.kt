/*
 * A single-method callback that receives a scheduled ad item; as a fun interface it can be given
 * as a lambda.
 */
package com.bitmovin.player.core.ads2

import com.bitmovin.player.core.advertising.ScheduledAdItem

internal fun interface ScheduledAdItemListener {
    fun onScheduledAdItem(item: ScheduledAdItem)
}
