/*
 * Exposes ad events as a shared flow; the provider must be disposed.
 */
package com.bitmovin.player.core.ads4

import kotlinx.coroutines.flow.SharedFlow
import com.bitmovin.player.base.internal.Disposable

internal interface AdEventProvider : Disposable {
    val events: SharedFlow<AdEvent2>
}
