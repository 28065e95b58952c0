/*
 * Returns null on every call, so callers get no VrRenderer from here.
 */
package com.bitmovin.player.core.di2

import com.bitmovin.player.api.vr.VrRenderer

abstract class VrRendererFactory {
    companion object VrRendererFactoryCompanion {
        fun createVrRenderer(): VrRenderer? {
            return null
        }
    }
}
