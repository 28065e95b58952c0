/*
 * Contract for building the data source factory holder of one player source.
 */
package com.bitmovin.player.core.datasource

import com.bitmovin.player.core.playback.PlayerSource

internal interface DataSourceFactoryProvider {
    fun createFactoryHolder(source: PlayerSource): DataSourceFactoryHolder
}
