/*
 * Disposable source of a Long now() reading for sync code.
 */
package com.bitmovin.player.core.sync

import com.bitmovin.player.base.internal.Disposable

internal interface Clock : Disposable {
    fun now(): Long
}
