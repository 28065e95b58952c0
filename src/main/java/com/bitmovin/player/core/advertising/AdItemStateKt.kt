/*
 * Tells whether a state is final: only ERROR and DESTROYED return true.
 */
package com.bitmovin.player.core.advertising

internal fun AdItemState.isTerminal(): Boolean {
    return this == AdItemState.ERROR || this == AdItemState.DESTROYED
}
