/*
 * Loads ads through one loader per ad source type and falls back through an item's sources on
 * failure. Every inner loader reports errors to one internal listener. Each time
 * advanceSourceIndex returns true, a warning is emitted, the item is reset and it is loaded again.
 * Otherwise the item is marked ERROR and the outer listener is told. A missing loader takes the
 * same error path.
 */
package com.bitmovin.player.core.advertising

import android.view.ViewGroup
import com.bitmovin.player.api.advertising.AdConfig
import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.events.PlayerEventEmitter

internal class AdWaterfallLoader(

    private val loaders: Map<AdSourceType, AdLoader>,

    private val eventEmitter: PlayerEventEmitter,
) : AdLoader, AdObserver {

    private val viewAwareLoaders: List<AdObserver> = loaders.values.filterIsInstance<AdObserver>()

    private var listener: AdErrorListener? = null

    /**
     * Created before init runs, because property initializers run in order and init hands this
     * same instance to every inner loader.
     */
    private val loaderListener = AdErrorListener { item: ScheduledAdItem?, code: Int, message: String?, config: AdConfig? ->
        handleLoadError(item, code, message, config)
    }

    init {
        loaders.values.forEach { it.setListener(loaderListener) }
    }

    private fun handleLoadError(

        item: ScheduledAdItem?,

        code: Int,

        message: String?,

        config: AdConfig?,
    ) {
        // A null item, or false from advanceSourceIndex, skips the retry. Otherwise the source now
        // at sourceIndex is loaded after the status is reset to NOT_LOADED.
        if (item?.advanceSourceIndex() == true) {
            val ad = item.adItem.sources[item.sourceIndex]

            val advanceWarningMessage = "Failed to load ad, try waterfalling: ${ad.tag}"
            eventEmitter.emit(PlayerEvent.Warning(PlayerWarningCode.AdvertisingGeneral, advanceWarningMessage))
            AdLoaderLogHolder.logger.error(advanceWarningMessage)

            item.status = AdItemState.NOT_LOADED
            // The reload re-enters load, so repeated failures can come back here and move through
            // the sources one at a time.
            load(item)
            return
        }

        // The item, if present, is set to ERROR before the outer listener is called, so the
        // listener sees the final state.
        item?.status = AdItemState.ERROR
        listener?.onAdError(item, code, message, config)
    }

    override fun release() {
        loaders.values.forEach { it.release() }
        // Clearing the listener means errors raised after release are not forwarded.
        listener = null
    }

    override fun setListener(listener: AdErrorListener?) {
        this.listener = listener
    }

    override fun load(item: ScheduledAdItem) {
        // The fallback runs only when no loader is registered for the handler. The error then goes
        // through loaderListener, so another source can still be tried.
        loaders[item.adHandler]?.load(item) ?: run {
            val noLoaderMessage = "No ad loader registered for ad type ${item.adItem.toString()}"
            loaderListener.onAdError(item, PlayerWarningCode.AdvertisingGeneral.value, noLoaderMessage, item.adConfig)
        }
    }

    override fun start() {
        loaders.values.forEach(AdLoader::start)
    }

    override fun setViewGroup(viewGroup: ViewGroup?) {
        viewAwareLoaders.forEach { it.setViewGroup(viewGroup) }
    }
}
