/*
 * Exposes a LazyAdvertisingBundle as stats, with a factory whose create takes no arguments.
 */
package com.bitmovin.player.core.di

import com.bitmovin.player.core.advertising.LazyAdvertisingBundle

internal interface SourceStatsProvider {
    val stats: LazyAdvertisingBundle

    interface SourceStatsProviderFactory {
        /**
         * Creates a new instance of [SourceStatsProvider].
         */
        fun create(): SourceStatsProvider
    }
}
