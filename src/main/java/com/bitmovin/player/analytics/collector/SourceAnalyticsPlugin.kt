/*
 * Holds one source's analytics metadata and the collector currently serving it, and serves as that
 * source's SourceAnalyticsApi. Metadata reaches a collector when one is set, and custom data
 * whenever it changes. At load, a source with non-default metadata but no collector emits a usage
 * warning.
 */
package com.bitmovin.player.analytics.collector

import com.bitmovin.analytics.api.CustomData
import com.bitmovin.analytics.api.SourceMetadata
import com.bitmovin.player.api.analytics.SourceAnalyticsApi
import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.source.Source
import com.bitmovin.player.base.internal.plugin.Plugin
import com.bitmovin.player.core.internal.InternalEventEmitter

internal class SourceAnalyticsPlugin(
    private val source: Source,
    sourceMetadata: SourceMetadata,
    eventEmitter: InternalEventEmitter<SourceEvent>,
) : Plugin, SourceAnalyticsApi {

    /**
     * Null until setCollector supplies one; a null value at load causes the warning below if
     * metadata differs from the default.
     */
    private var collector: AnalyticsCollector? = null

    override var metadata: SourceMetadata = sourceMetadata
        private set

    override var customData: CustomData
        get() = metadata.customData
        set(value) {
            // Replaces only customData and keeps every other metadata field; the collector is told
            // only if one is set.
            metadata = metadata.copy(customData = value)
            collector?.setCustomData(source, value)
        }

    init {
        eventEmitter.on(SourceEvent.Load::class) {
            if (collector == null && metadata != SourceMetadata()) {
                eventEmitter.emit(
                    SourceEvent.Warning(
                        SourceWarningCode.IncorrectApiUsage,
                        "Source has analytics metadata but the player was created without analytics. " +
                            "No analytics events will be sent.",
                    ),
                )
            }
        }
    }

    fun asSourceAnalyticsApi(): SourceAnalyticsApi {
        return this
    }

    fun getCollector(): AnalyticsCollector? {
        return collector
    }

    fun setCollector(value: AnalyticsCollector?) {
        value?.setSourceMetadata(source, metadata)
        collector = value
    }
}
