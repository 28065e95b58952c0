/*
 * Returns a new DefaultScopeProvider on each call, exposed only through the ScopeProvider
 * interface.
 */
package com.bitmovin.player.core.di2

import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.base.scope.DefaultScopeProvider

abstract class ScopeFactory {
    companion object ScopeFactoryCompanion {
        fun createScopeProvider(): ScopeProvider {
            return DefaultScopeProvider()
        }
    }
}
