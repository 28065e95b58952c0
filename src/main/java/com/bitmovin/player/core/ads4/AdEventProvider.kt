package com.bitmovin.player.core.ads4

import au.m0
import com.bitmovin.player.base.internal.Disposable

/**
 * Disposable so that whoever owns the provider can stop the event stream when it is no longer
 * needed.
 */
internal interface AdEventProvider : Disposable {
    val events: m0<AdEvent2>
}
