/*
 * Mutable bundle of one source's manifest, media and optional HLS variant data source factories.
 */
package com.bitmovin.player.core.datasource

import androidx.media3.datasource.DataSource

internal data class DataSourceFactoryHolder(
    var manifestDataSourceFactory: DataSource.Factory,
    var dataDataSourceFactory: DataSource.Factory,
    var variantDataSourceFactory: DataSource.Factory?,
)
