/*
 * Holds the fixed lists of player and source event classes and a shared logger, plus helpers that
 * turn events and strings into handler names, single-quoted JavaScript string literals, encoded
 * URL path segments and URL checks. Other code reaches the private values only through the
 * internal getters and extension functions, each of which delegates to one private function or
 * value.
 */
package com.bitmovin.player.ui.web.bridge

import android.net.Uri
import android.webkit.URLUtil
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import kotlin.reflect.KClass

/**
 * Exposed through WebEventTypes in this order; the getter returns this same list each time rather
 * than a copy.
 */
private val webEventTypes: List<KClass<out Event>> = listOf(
    PlayerEvent.Play::class,
    PlayerEvent.Paused::class,
    PlayerEvent.StallStarted::class,
    PlayerEvent.StallEnded::class,
    PlayerEvent.PlaybackFinished::class,
    PlayerEvent.Seek::class,
    PlayerEvent.Seeked::class,
    PlayerEvent.TimeChanged::class,
    PlayerEvent.CastStart::class,
    PlayerEvent.CastTimeUpdated::class,
    PlayerEvent.CastAvailable::class,
    PlayerEvent.CastPaused::class,
    PlayerEvent.CastPlaying::class,
    PlayerEvent.CastPlaybackFinished::class,
    PlayerEvent.Error::class,
    SourceEvent.Error::class,
    PlayerEvent.CueEnter::class,
    PlayerEvent.CueExit::class,
    SourceEvent.Load::class,
    SourceEvent.Loaded::class,
    SourceEvent.Unloaded::class,
    PlayerEvent.TimeShifted::class,
    PlayerEvent.TimeShift::class,
    PlayerEvent.DvrWindowExceeded::class,
    PlayerEvent.Muted::class,
    PlayerEvent.Unmuted::class,
    SourceEvent.SubtitleAdded::class,
    SourceEvent.SubtitleTrackAdded::class,
    SourceEvent.SubtitleTrackChanged::class,
    SourceEvent.SubtitleChanged::class,
    SourceEvent.SubtitleRemoved::class,
    SourceEvent.SubtitleTrackRemoved::class,
    PlayerEvent.AdStarted::class,
    SourceEvent.AudioAdded::class,
    SourceEvent.AudioTrackAdded::class,
    PlayerEvent.AdBreakStarted::class,
    PlayerEvent.AdBreakFinished::class,
    PlayerEvent.AdSkipped::class,
    PlayerEvent.AdError::class,
    PlayerEvent.AdFinished::class,
    PlayerEvent.AdClicked::class,
    PlayerEvent.AdScheduled::class,
    SourceEvent.VideoDownloadQualityChanged::class,
    PlayerEvent.VideoPlaybackQualityChanged::class,
    SourceEvent.VideoQualityChanged::class,
    SourceEvent.VideoQualityAdded::class,
    SourceEvent.VideoQualityRemoved::class,
    SourceEvent.AudioQualityChanged::class,
    SourceEvent.AudioDownloadQualityChanged::class,
    PlayerEvent.AudioPlaybackQualityChanged::class,
    SourceEvent.AudioTrackChanged::class,
    SourceEvent.AudioChanged::class,
    SourceEvent.AudioRemoved::class,
    SourceEvent.AudioTrackRemoved::class,
    PlayerEvent.VrStereoChanged::class,
    PlayerEvent.VrViewingDirectionChanged::class,
    PlayerEvent.VrViewingDirectionChange::class,
    PlayerEvent.Ready::class,
    PlayerEvent.Playing::class,
    PlayerEvent.PlaylistTransition::class,
)

/**
 * Fullscreen and picture-in-picture event classes, kept separate from the general list and exposed
 * through FullscreenEventTypes.
 */
private val fullscreenEventTypes: List<KClass<out PlayerEvent>> = listOf(
    PlayerEvent.FullscreenEnabled::class,
    PlayerEvent.FullscreenDisabled::class,
    PlayerEvent.PictureInPictureAvailabilityChanged::class,
    PlayerEvent.FullscreenEnter::class,
    PlayerEvent.FullscreenExit::class,
)

/**
 * Created on first access through WebUiLogger and named after the WebUi class.
 */
private val logger by lazy { LoggerFactory.getLogger(WebUi::class.java) }

/**
 * Wraps the value in single quotes. Backslashes must be doubled before quotes are escaped, or the
 * backslash added before each quote would be doubled as well. Example: it's becomes 'it\'s', and
 * a\b becomes 'a\\b'.
 */
private fun escapeAndQuote(value: String): String {
    // escaping backslashes first, then single quote characters
    return "'${value.replace("\\", "\\\\").replace("'", "\\\'")}'"
}

/**
 * Uri.encode leaves dots unencoded, so they are replaced afterwards. Example: "a b.mp4" becomes
 * "a%20b%2Emp4".
 */
private fun encodeUrlSegment(string: String): String {
    // Spaces are encoded as %20 (and not +).
    // Dots (.) are encoded as %2E.
    return Uri.encode(string).replace(".", "%2E")
}

/**
 * Both error classes share the simple name Error, so they get distinct prefixed names. Other
 * classes fall through, so PlayerEvent.Paused becomes onPaused. The fallback forces simpleName to
 * be non-null, so the event must be of a named class.
 */
private fun <T : Event> buildHandlerName(event: T): String {
    // exact class match, subclasses fall back to the simple name
    val eventClass: Class<*> = event.javaClass
    return when (eventClass) {
        PlayerEvent.Error::class.java -> "onPlayerError"
        SourceEvent.Error::class.java -> "onSourceError"
        SourceEvent.Load::class.java -> "onSourceLoad"
        SourceEvent.Loaded::class.java -> "onSourceLoaded"
        else -> "on${event::class.simpleName!!}"
    }
}

/**
 * Returns true only when Android's URLUtil accepts the string's form; nothing is fetched.
 */
private fun checkUrlValid(url: String) = URLUtil.isValidUrl(url)

internal val WebEventTypes: List<KClass<out Event>> get() = webEventTypes

internal val FullscreenEventTypes: List<KClass<out PlayerEvent>> get() = fullscreenEventTypes

internal val WebUiLogger: Logger get() = logger

internal fun <T : Event> T.handlerName(): String {
    return buildHandlerName(this)
}

internal fun String.asJavaScriptLiteral(): String {
    return escapeAndQuote(this)
}

internal fun String.asUrlPathSegment(): String {
    return encodeUrlSegment(this)
}

internal fun String.isUrl(): Boolean {
    return checkUrlValid(this);
}
