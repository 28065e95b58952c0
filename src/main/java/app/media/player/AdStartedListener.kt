/*
 * Turns a player ad-start event into ad metadata for the presenter's `nielsenProvider`. It maps
 * the ad position to a roll type and picks an air date. The air date starts as the current time,
 * then comes from the live schedule or the VOD response. It builds an asset id from the program
 * type, the ad id and that date, and loads both values as JSON into the provider's SDK.
 */
package app.media.player

import analytics2.AssetIdFormatter
import android.util.Log
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.EventListener
import com.bitmovin.player.api.event.PlayerEvent
import com.brideria.nesnplayer.ui.main.media.BitmovinPlayerPresenter
import org.json.JSONException
import org.json.JSONObject
import java.time.Instant

class AdStartedListener<E : Event> internal constructor(private val presenter: BitmovinPlayerPresenter) :
    EventListener<E> {
    override fun onEvent(event: E) {
        // The cast throws ClassCastException for any other event type, so this listener must be
        // registered only for ad-start events.
        val adStartedEvent = event as PlayerEvent.AdStarted
        val adType =
            when (adStartedEvent.position?.lowercase()) {
                "pre" -> AdPosition.Pre
                "post" -> AdPosition.Post
                else -> AdPosition.Mid
            }
        val adId = adStartedEvent.ad?.id ?: "AD1"
        var airDate = Instant.now().toEpochMilli()
        // With no current schedule, the air date stays at the current time for both live and VOD.
        presenter.mainView.getCurrentSchedule()?.let { schedule ->
            if (!presenter.mainView.isVod()) {
                // The schedule start time is used only when both names are present
                listOfNotNull(schedule.programName, schedule.titleName).takeIf { it.size == 2 }?.let {
                    schedule.startMillis?.let { airDate = it.toLong() }
                }
            } else {
                presenter.parseAirDate(presenter.vodResponse)?.let { airDate = it.toLong() }
            }
            Log.d("BitmovinPlayerPresenter", "registerPlayerEvents: Ad Started")
        }
        val assetId = AssetIdFormatter.formatAssetId(presenter.mainView.getProgramType(), adId, airDate)
        presenter.nielsenProvider?.let { nielsen ->
            val metadata = JSONObject().apply {
                try {
                    put(
                        "type", when (adType) {
                            AdPosition.Pre -> "preroll"
                            AdPosition.Mid -> "midroll"
                            AdPosition.Post -> "postroll"
                            else -> "ad"
                        }
                    )
                    // The asset id goes through charEscaper's replace with "-" as the replacement
                    // text.
                    put("assetid", nielsen.charEscaper.replace(assetId, "-"))
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            nielsen.sdk?.loadMetadata(metadata)
        }
    }
}
