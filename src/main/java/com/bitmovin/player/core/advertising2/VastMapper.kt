/*
 * Maps parsed VAST in-line, linear and wrapper elements to the player's TrackingEvent types,
 * merging each wrapper's contribution with the in-line ad's. Every public function delegates to
 * one private helper that concatenates, filters and maps lists and returns a new one; nothing is
 * stored between calls. Linear event types without a player counterpart are dropped.
 */
package com.bitmovin.player.core.advertising2

import com.bitmovin.player.core.ads4.ProgressOffset
import com.bitmovin.player.core.ads4.TrackingEvent
import ads.vast.TrackingEvent as ApiTrackingEvent
import ads.vast.InLine
import ads.vast.InlineLinear
import ads.vast.Linear
import ads.vast.TrackingEventType.*
import ads.vast.VideoClicks
import ads.vast.Wrapper

internal object VastMapper {

    fun inLineTrackingEvents(
        inLine: InLine,
        wrappers: List<Wrapper>,
    ): List<TrackingEvent> = getTrackingEvents(inLine, wrappers)

    fun inLineImpressions(inLine: InLine, wrappers: List<Wrapper>): List<TrackingEvent.Impression> =
        getImpressions(inLine, wrappers)

    fun inLineErrors(inLine: InLine, wrappers: List<Wrapper>): List<TrackingEvent.Error> =
        getErrors(inLine, wrappers)

    fun linearVideoClicks(linearAd: InlineLinear, wrappers: List<Wrapper>): VideoClicks? =
        getVideoClicks(linearAd, wrappers)

    fun clickTrackingEvents(videoClicks: VideoClicks?): List<TrackingEvent> =
        getClickTrackingEvents(videoClicks)

    fun linearTrackingEvents(linearAd: Linear, wrappers: List<Wrapper>): List<TrackingEvent> =
        getLinearTrackingEvents(linearAd, wrappers)

    private fun getImpressions(
        inLine: InLine,
        wrappers: List<Wrapper>,
    ): List<TrackingEvent.Impression> {
        // In-line impressions come first, then each wrapper's in list order; only URLs exactly
        // equal to about:blank are dropped, and duplicates are kept.
        return (inLine.impressions + wrappers.flatMap { it.impressions })
            .filter { it.url != "about:blank" }
            .map { impression ->
                TrackingEvent.Impression(url = impression.url, id = impression.id)
            }
    }

    private fun getErrors(
        ad: InLine,
        wrappers: List<Wrapper>,
    ): List<TrackingEvent.Error> {
        // Error URLs are not filtered; the in-line's come before the wrappers'.
        return (ad.errors + wrappers.flatMap { it.errors })
            .map { TrackingEvent.Error(it) }
    }

    private fun getTrackingEvents(
        ad: InLine,
        wrappers: List<Wrapper>,
    ): List<TrackingEvent> {
        // Collects the viewable/not-viewable/undetermined impression trackers
        // from the wrappers and the in-line.
        return (wrappers.map { it.viewableImpression } + ad.viewableImpression).filterNotNull().flatMap {
            val id = it.id

            // The flag is true for viewable, false for not viewable and null for undetermined, and
            // every event of one element shares its id; wrappers come before the in-line.
            buildList {
                this += it.viewables.map { r -> TrackingEvent.ViewableImpression(r, id, true) }
                this += it.notViewables.map { r -> TrackingEvent.ViewableImpression(r, id, false) }
                this += it.viewUndetermineds.map { r -> TrackingEvent.ViewableImpression(r, id, null) }
            }
        }
    }

    /**
     * The in-line's clicks win; otherwise wrappers are tried in order, each looked at only through
     * its first creative with a linear part, and the first such linear with non-null clicks is
     * returned, else null.
     */
    private fun getVideoClicks(linearAd: InlineLinear, wrappers: List<Wrapper>): VideoClicks? {
        return linearAd.videoClicks
            ?: wrappers
                .asSequence()
                .mapNotNull { wrapper ->
                    val wrapperLinear =
                        wrapper
                            .creatives
                            .asSequence()
                            .mapNotNull { creative -> creative.linear }
                            .firstOrNull()

                    wrapperLinear?.videoClicks
                }
                .firstOrNull()
    }

    private fun getClickTrackingEvents(videoClicks: VideoClicks?): List<TrackingEvent> {
        // A null from getVideoClicks ends here with no click events.
        if (videoClicks == null) {
            return emptyList()
        }

        val clickTracking =
            videoClicks.clickTrackings.map {
                TrackingEvent.Click(it.url, it.id)
            }
        val customClicks =
            videoClicks.customClicks.map {
                TrackingEvent.CustomClick(it.url, it.id)
            }

        // Click trackers precede custom clicks: two trackers and one custom click give three
        // events.
        return clickTracking + customClicks
    }

    /*
     * Merge linear tracking events from wrappers and in-line.
     * */
    private fun getLinearTrackingEvents(
        linearAd: Linear,
        wrappers: List<Wrapper>,
    ): List<TrackingEvent> {
        // Unlike getVideoClicks, every linear creative of every wrapper contributes, in wrapper
        // then creative order.
        val wrapperTrackingEvents =
            wrappers
                .flatMap { wrapper ->
                    wrapper
                        .creatives
                        .mapNotNull { creative ->
                            creative.linear
                        }
                }
                .flatMap { linear ->
                    linear.trackingEvents
                }
        // Wrapper events precede the in-line's own; mapNotNull drops types that toTrackingEvent
        // maps to null.
        return (wrapperTrackingEvents + linearAd.trackingEvents).mapNotNull(::toTrackingEvent)
    }

    private fun toTrackingEvent(trackingEvent: ApiTrackingEvent): TrackingEvent? {
        val type = trackingEvent.event
        val url = trackingEvent.url

        return when (type) {
            Mute -> TrackingEvent.Mute(url)
            Unmute -> TrackingEvent.Unmute(url)
            Pause -> TrackingEvent.Pause(url)
            Resume -> TrackingEvent.Resume(url)
            Rewind -> TrackingEvent.Rewind(url)
            Skip -> TrackingEvent.Skip(url)
            Start -> TrackingEvent.Start(url)
            FirstQuartile -> TrackingEvent.FirstQuartile(url)
            Midpoint -> TrackingEvent.Midpoint(url)
            ThirdQuartile -> TrackingEvent.ThirdQuartile(url)
            Complete -> TrackingEvent.Complete(url)
            // A missing or unparseable offset becomes a zero-second time offset.
            Progress -> TrackingEvent.Progress(url, parseOffset(trackingEvent.offset) ?: ProgressOffset.Time(0.0))
            AcceptInvitationLinear -> TrackingEvent.AcceptInvitationLinear(url)
            TimeSpentViewing -> TrackingEvent.TimeSpentViewing(url)
            OtherAdInteraction -> TrackingEvent.OtherAdInteraction(url)

            // These VAST types have no player event here and are discarded.
            CreativeView,
            AdExpand,
            AcceptInvitation,
            AdCollapse,
            Minimize,
            Close,
            OverlayViewDuration,
            -> null
        }
    }

    /**
     * Both are used with matchEntire, so the whole string must match; percentages must be whole
     * numbers like 25%, and clock offsets need hours, minutes and seconds.
     */
    private val percentPattern = "(\\d+)%".toRegex()
    private val timePattern = "(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)".toRegex()

    private fun parseOffset(offset: String?): ProgressOffset? {
        if (offset == null) return ProgressOffset.Time(0.0)
        percentPattern.matchEntire(offset)?.let { match ->
            val t = match.groupValues[1]
            // For example 25% gives 25 / 100 = 0.25.
            return ProgressOffset.Fraction(t.toDouble() / 100)
        }
        // Seconds may carry a fractional part, so "00:00:05.500" becomes 5.5 seconds.
        timePattern.matchEntire(offset)?.let { match ->
            val timeInSeconds =
                match
                    .groupValues
                    .drop(1)
                    .fold(0.0) { acc, s -> acc * 60 + s.toDouble() }
            // The fold reads the groups as base-60 digits: 01:02:03.5 gives 1, then 62, then
            // 62*60+3.5 = 3723.5 seconds.
            return ProgressOffset.Time(second = timeInSeconds)
        }
        // Strings such as 12.5% or 90 match neither pattern and return null.
        return null
    }
}
