/*
 * Lets ad components follow the view group that ads are shown in.
 */
package com.bitmovin.player.core.advertising

import android.view.ViewGroup

/**
 * Told when the view group that ads are shown in changes; null when there is none.
 */
internal interface AdObserver {
    fun setViewGroup(viewGroup: ViewGroup?)
}
