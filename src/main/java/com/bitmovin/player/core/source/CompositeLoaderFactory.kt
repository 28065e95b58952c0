/*
 * Builds the composite loaders that media3 requests, wrapping each group of loaders in a
 * TrackTypeCompositeLoader whose buffer reevaluation follows the adaptation config's
 * isRebufferingAllowed flag, and keeps the newest one reachable so its per-track buffer positions
 * can be read.
 */
package com.bitmovin.player.core.source

import androidx.media3.exoplayer.source.CompositeSequenceableLoaderFactory
import androidx.media3.exoplayer.source.SequenceableLoader
import com.bitmovin.player.core.playback.ConfigService

internal class CompositeLoaderFactory(private val configService: ConfigService) : CompositeSequenceableLoaderFactory {
    /**
     * Overwritten on every creation, empty() included, so it points only to the most recent
     * composite.
     */
    var compositeLoader: TrackTypeCompositeLoader? = null
        private set

    override fun createCompositeSequenceableLoader(vararg loaders: SequenceableLoader): SequenceableLoader {
        val compositeLoader = loaders.createCompositeLoader()
        val adaptationConfig = configService.config.adaptationConfig

        compositeLoader.setEnabled(adaptationConfig.isRebufferingAllowed)
        this.compositeLoader = compositeLoader

        return compositeLoader
    }

    override fun empty(): SequenceableLoader = createCompositeSequenceableLoader()

    override fun create(
        loaders: List<SequenceableLoader>,
        loaderTrackTypes: List<List<Int>>,
    ): SequenceableLoader = createCompositeSequenceableLoader(*loaders.toTypedArray())
}
