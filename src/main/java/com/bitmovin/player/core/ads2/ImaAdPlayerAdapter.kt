/*
 * Connects playback callbacks from the wrapped player to the IMA ad player for the scheduled item
 * last passed to onScheduledAdItem. onLoaded tries to start the ad with the player's duration and
 * pauses content only if that start succeeded. onPrepared resumes content only if the ad-finished
 * event was emitted.
 */
package com.bitmovin.player.core.ads2

import com.bitmovin.player.api.advertising.AdQuartile
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.core.advertising.AdPlayerListener
import com.bitmovin.player.core.advertising.ScheduledAdItem
import com.bitmovin.player.core.player.PlayerWrapper

internal class ImaAdPlayerAdapter(
    private val adPlayer: ImaAdPlayer,
    private val bitmovinVideoAdPlayer: PlayerWrapper,
    private val adEventSender: AdEventSender,
) : ScheduledAdItemListener, AdPlayerListener {
    /**
     * Null until onScheduledAdItem runs. While it is null, onLoaded and onSourceChanged do
     * nothing, but onPrepared still passes null to tryEmitAdFinished.
     */
    private var adBreak: ScheduledAdItem? = null

    override fun onPrepared() {
        if (adEventSender.tryEmitAdFinished(adBreak)) {
            adPlayer.resumeContent()
        }
    }

    override fun onLoaded() {
        adBreak?.let {
            if (adEventSender.tryStartAd(bitmovinVideoAdPlayer.duration, -1.0, it)) {
                adPlayer.setContentPaused()
            }
        }
    }

    override fun onQuartile(quartile: AdQuartile) {
        adEventSender.tryEmitAdQuartile(quartile)
    }

    override fun onSourceChanged(sourceConfig: SourceConfig) {
        adBreak?.sourceConfig = sourceConfig
    }

    override fun onScheduledAdItem(scheduledAdItem: ScheduledAdItem) {
        adBreak = scheduledAdItem
    }
}
