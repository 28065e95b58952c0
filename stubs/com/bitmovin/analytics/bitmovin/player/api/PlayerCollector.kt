// Stands in for the analytics SDK's player collector (not served by any registry): it keeps what
// the app hands it (the attached player, the custom data and source metadata of each source, the
// state of server-side ad breaks) and sends no samples; each attached player starts a new
// impression, and the user id stays the same across runs unless the config asks for a random one.
package com.bitmovin.analytics.bitmovin.player.api

import android.content.Context
import com.bitmovin.analytics.api.AnalyticsConfig
import com.bitmovin.analytics.api.CustomData
import com.bitmovin.analytics.api.DefaultMetadata
import com.bitmovin.analytics.api.SourceMetadata
import com.bitmovin.analytics.api.ssai.SsaiAdBreakMetadata
import com.bitmovin.analytics.api.ssai.SsaiAdMetadata
import com.bitmovin.analytics.api.ssai.SsaiApi
import com.bitmovin.analytics.ssai.SsaiState
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.source.Source
import java.util.UUID

internal class PlayerCollector(
    context: Context,
    config: AnalyticsConfig,
    private val defaultMetadata: DefaultMetadata,
) : IBitmovinPlayerCollector {
    private var player: Player? = null
    private val customData = mutableMapOf<Source, CustomData>()
    private val sourceMetadata = mutableMapOf<Source, SourceMetadata>()

    override var impressionId: String = UUID.randomUUID().toString()
        private set

    override val userId: String = if (config.randomizeUserId) {
        UUID.randomUUID().toString()
    } else {
        val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
        preferences.getString(KEY_USER_ID, null)
            ?: UUID.randomUUID().toString().also { preferences.edit().putString(KEY_USER_ID, it).apply() }
    }

    var ssaiState: SsaiState = SsaiState.IDLE
        private set

    override val ssai: SsaiApi = object : SsaiApi {
        override fun adBreakStart(adBreakMetadata: SsaiAdBreakMetadata?) {
            if (ssaiState == SsaiState.IDLE) {
                ssaiState = SsaiState.AD_BREAK_STARTED
            }
        }

        override fun adStart(adMetadata: SsaiAdMetadata?) {
            if (ssaiState != SsaiState.IDLE) {
                ssaiState = SsaiState.ACTIVE
            }
        }

        override fun adBreakEnd() {
            ssaiState = SsaiState.IDLE
        }
    }

    override fun attachPlayer(player: Player) {
        this.player = player
        impressionId = UUID.randomUUID().toString()
    }

    override fun detachPlayer() {
        player = null
        ssaiState = SsaiState.IDLE
    }

    override fun sendCustomDataEvent(customData: CustomData) {
        // No samples are sent by this stand-in.
    }

    override fun setCustomData(source: Source, customData: CustomData) {
        this.customData[source] = customData
    }

    override fun setSourceMetadata(source: Source, sourceMetadata: SourceMetadata) {
        this.sourceMetadata[source] = sourceMetadata
    }

    private companion object {
        const val PREFERENCES_NAME = "analytics_collector"
        const val KEY_USER_ID = "user_id"
    }
}
