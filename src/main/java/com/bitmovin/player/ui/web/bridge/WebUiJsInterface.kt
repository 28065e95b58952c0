/*
 * Connects a web page UI to the player, the user interface and the cast API. Getters read state at
 * once on the calling thread and return either primitives or JSON strings made with
 * JsonConverter.webUi. Playback, track, quality, volume and ad commands are launched as coroutines
 * in scope, so they return before taking effect. Cast, fullscreen, picture-in-picture and VR calls
 * go straight through instead. The three WebUiCallback overrides pass web UI notifications on to
 * playerUiListener, and dispose releases adTracker and cancels scope.
 */
package com.bitmovin.player.ui.web.bridge

import android.net.Uri
import android.webkit.JavascriptInterface
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.buffer.BufferType
import com.bitmovin.player.api.casting.RemoteControlApi
import com.bitmovin.player.api.media.MediaType
import com.bitmovin.player.api.source.LoadingState
import com.bitmovin.player.api.ui.UserInterfaceApi
import com.bitmovin.player.api.vr.orientation.Vector3
import com.bitmovin.player.api.vr.orientation.ViewingDirection
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.internal.JsonConverter
import com.bitmovin.player.core.internal.ThumbnailHelper
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

/**
 * Exposes player, user interface and casting functions to the web UI via `@JavascriptInterface`.
 * Values are exchanged with the web UI as JSON strings.
 */
@Suppress("unused")
internal class WebUiJsInterface(
    private val player: Player,
    private val userInterface: UserInterfaceApi,
    private val playerUiListener: WebUiCallback,
    private val cast: RemoteControlApi,
    scopeProvider: ScopeProvider,
    private val adTracker: AdProvider,
) : WebUiCallback, Disposable {
    /**
     * Every launch-based command below shares this scope. Once dispose cancels it, those commands
     * no longer run, while methods that call the player directly keep working.
     */
    private val scope = scopeProvider.createMainScope()

    @JavascriptInterface
    fun clickThroughUrlOpened(adId: String?) {
        // The current ad is looked up when the coroutine runs, not when the web UI made the call,
        // so an ad that has changed in between fails the id check.
        scope.launch {
            val currentAd = adTracker.getAd()
            // Only report the click-through for the ad that is currently playing
            if (currentAd?.id != adId) {
                return@launch
            }

            // If adId is null and no ad is playing, null == null passes the check above, so the
            // safe call is what turns this case into a no-op.
            currentAd?.clickThroughUrlOpened()
        }
    }

    @JavascriptInterface
    fun getAudio(): String {
        return JsonConverter.webUi.encodeToString(player.audio)
    }

    @JavascriptInterface
    fun getAudioBufferLength(): Double {
        // Reads the forward-duration buffer level for audio; getVideoBufferLength is the same
        // query for video.
        return player.buffer.getLevel(BufferType.ForwardDuration, MediaType.Audio).level
    }

    @JavascriptInterface
    fun getAudioQuality(): String {
        return JsonConverter.webUi.encodeToString(player.audioQuality)
    }

    @JavascriptInterface
    fun getAvailableAudio(): String {
        // When there is no source, an empty list is encoded, so the web UI gets "[]" rather than
        // null.
        val availableAudioTracks = player.source?.availableAudioTracks ?: emptyList()
        return JsonConverter.webUi.encodeToString(availableAudioTracks)
    }

    @JavascriptInterface
    fun getAvailableAudioQualities(): String {
        return JsonConverter.webUi.encodeToString(player.availableAudioQualities)
    }

    @JavascriptInterface
    fun getAvailableSubtitles(): String {
        return JsonConverter.webUi.encodeToString(player.availableSubtitles)
    }

    @JavascriptInterface
    fun getAvailableVideoQualities(): String {
        return JsonConverter.webUi.encodeToString(player.availableVideoQualities)
    }

    @JavascriptInterface
    fun getConfig(): String {
        return JsonConverter.webUi.encodeToString(player.config)
    }

    @JavascriptInterface
    fun getCurrentTime(): Double {
        return player.currentTime
    }

    @JavascriptInterface
    fun getDroppedVideoFrames(): Int {
        return player.droppedVideoFrames
    }

    /**
     * coerceAtLeast maps a reported duration of -1.0 to 0.0 and leaves 125.5 as it is.
     */
    @JavascriptInterface
    fun getDuration(): Double {
        // Negative durations are reported as 0 to the web UI.
        return player.duration.coerceAtLeast(0.0)
    }

    @JavascriptInterface
    fun getMaxTimeShift(): Double {
        return player.maxTimeShift
    }

    @JavascriptInterface
    fun getPlaybackAudioData(): String {
        return JsonConverter.webUi.encodeToString(player.playbackAudioData)
    }

    @JavascriptInterface
    fun getPlaybackSpeed(): Float {
        return player.playbackSpeed
    }

    @JavascriptInterface
    fun getPlaybackVideoData(): String {
        return JsonConverter.webUi.encodeToString(player.playbackVideoData)
    }

    @JavascriptInterface
    fun getSource(): String? {
        // Only a source in the Loaded state yields its config JSON. No source, or any other
        // loading state, returns null to the web UI.
        return if (player.source?.getLoadingState() == LoadingState.Loaded) {
            JsonConverter.webUi.encodeToString(player.source?.config)
        } else {
            null
        }
    }

    @JavascriptInterface
    fun getStereo(): Boolean {
        return player.vr.isStereo
    }

    @JavascriptInterface
    fun getSubtitle(): String {
        return JsonConverter.webUi.encodeToString(player.subtitle)
    }

    /**
     * If the player has no thumbnail for the time, the null is encoded and the web UI receives the
     * string "null".
     */
    @JavascriptInterface
    fun getThumbnail(time: Double): String {
        // Newlines in local file URIs are escaped before the thumbnail is handed to the web UI.
        return JsonConverter.webUi.encodeToString(
            player.getThumbnail(time)?.let { thumbnail ->
                if (thumbnail.uri.scheme == "file") {
                    // Only file-scheme URIs are rewritten. A path containing a line break gets
                    // "%0A" in its place, while http or other schemes pass through untouched at
                    // the else branch.
                    val uriString = thumbnail.uri.toString().replace("\n", "%0A")

                    // The original thumbnail and the re-parsed Uri are handed to ThumbnailHelper
                    // to build the thumbnail that gets encoded.
                    ThumbnailHelper.generateThumbnailWithNewUri(
                        thumbnail,
                        Uri.parse(uriString),
                    )
                } else {
                    thumbnail
                }
            },
        )
    }

    @JavascriptInterface
    fun getTimeShift(): Double {
        return player.timeShift
    }

    @JavascriptInterface
    fun getVideoBufferLength(): Double {
        return player.buffer.getLevel(BufferType.ForwardDuration, MediaType.Video).level
    }

    @JavascriptInterface
    fun getVideoQuality(): String {
        return JsonConverter.webUi.encodeToString(player.videoQuality)
    }

    @JavascriptInterface
    fun getViewingDirection(): String {
        return JsonConverter.webUi.encodeToString(player.vr.viewingDirection)
    }

    @JavascriptInterface
    fun getViewingDirectionChangeEventInterval(): Double {
        return player.vr.viewingDirectionChangeEventInterval
    }

    @JavascriptInterface
    fun getViewingDirectionChangeThreshold(): Double {
        return player.vr.viewingDirectionChangeThreshold
    }

    @JavascriptInterface
    fun getVolume(): Int {
        return player.volume
    }

    @JavascriptInterface
    fun isCastAvailable(): Boolean {
        return cast.isCastAvailable
    }

    @JavascriptInterface
    fun isCasting(): Boolean {
        return cast.isCasting
    }

    @JavascriptInterface
    fun isFullscreen(): Boolean {
        return userInterface.isFullscreen
    }

    @JavascriptInterface
    fun isGyroscopeEnabled(): Boolean {
        return player.vr.isGyroscopeEnabled
    }

    @JavascriptInterface
    fun isLive(): Boolean {
        return player.isLive
    }

    @JavascriptInterface
    fun isMuted(): Boolean {
        return player.isMuted
    }

    @JavascriptInterface
    fun isPaused(): Boolean {
        return player.isPaused
    }

    @JavascriptInterface
    fun isPictureInPicture(): Boolean {
        return userInterface.isPictureInPicture
    }

    @JavascriptInterface
    fun isPictureInPictureAvailable(): Boolean {
        return userInterface.isPictureInPictureAvailable
    }

    @JavascriptInterface
    fun isPlaying(): Boolean {
        return player.isPlaying
    }

    @JavascriptInterface
    fun isStalled(): Boolean {
        return player.isStalled
    }

    @JavascriptInterface
    fun pause() {
        // pause and play are queued like the setters, so isPaused or isPlaying read straight after
        // may still show the old state.
        scope.launch { player.pause() }
    }

    @JavascriptInterface
    fun play() {
        scope.launch { player.play() }
    }

    @JavascriptInterface
    fun seek(time: Double) {
        scope.launch { player.seek(time) }
    }

    @JavascriptInterface
    fun setAudio(trackId: String) {
        // Setters like this one are launched on the main scope and return at once.
        scope.launch { player.setAudio(trackId) }
    }

    @JavascriptInterface
    fun setAudioQuality(qualityId: String) {
        scope.launch { player.setAudioQuality(qualityId) }
    }

    @JavascriptInterface
    fun setPlaybackSpeed(speed: Float) {
        // The speed is assigned inside the coroutine, so a getPlaybackSpeed call made right after
        // setPlaybackSpeed can still return the previous value.
        scope.launch { player.playbackSpeed = speed }
    }

    @JavascriptInterface
    fun setStereo(enableStereo: Boolean) {
        scope.launch { player.vr.isStereo = enableStereo }
    }

    @JavascriptInterface
    fun setSubtitle(trackId: String?) {
        // A null trackId is passed through unchanged to setSubtitle.
        scope.launch { player.setSubtitle(trackId) }
    }

    @JavascriptInterface
    fun setVideoQuality(qualityId: String) {
        scope.launch { player.setVideoQuality(qualityId) }
    }

    @JavascriptInterface
    fun setVolume(volume: Int) {
        // Volume is assigned in the coroutine with no range check here; whatever the web UI sends
        // reaches player.volume.
        scope.launch { player.volume = volume }
    }

    @JavascriptInterface
    fun unmute() {
        scope.launch { player.unmute() }
    }

    @JavascriptInterface
    fun mute() {
        scope.launch { player.mute() }
    }

    @JavascriptInterface
    fun castVideo() {
        // Cast start and stop run directly on the calling thread rather than through scope.
        cast.castVideo()
    }

    @JavascriptInterface
    fun castStop() {
        cast.castStop()
    }

    @JavascriptInterface
    fun moveViewingDirection(value: String?) {
        // Without a value the viewing direction is moved by a zero vector
        val vectorObj = if (value == null) Vector3(0.0, 0.0, 0.0) else JsonConverter.webUi.decodeFromString<Vector3>(value)
        // A malformed JSON value makes decodeFromString throw, and the exception leaves this
        // method before moveViewingDirection is reached.
        player.vr.moveViewingDirection(vectorObj)
    }

    @JavascriptInterface
    fun setViewingDirection(viewingDirectionString: String?) {
        // Both a missing string and the JSON literal "null" give a null direction, because the
        // decode target type is nullable.
        val viewingDirection = if (viewingDirectionString != null) {
            JsonConverter.webUi.decodeFromString<ViewingDirection?>(viewingDirectionString)
        } else {
            null
        }
        player.vr.viewingDirection = viewingDirection
    }

    @JavascriptInterface
    fun setViewingDirectionChangeEventInterval(interval: Double) {
        // The VR interval and threshold setters assign directly, so
        // getViewingDirectionChangeEventInterval reflects the new value at once.
        player.vr.viewingDirectionChangeEventInterval = interval
    }

    @JavascriptInterface
    fun setViewingDirectionChangeThreshold(threshold: Double) {
        player.vr.viewingDirectionChangeThreshold = threshold
    }

    @JavascriptInterface
    fun timeShift(time: Double) {
        scope.launch { player.timeShift(time) }
    }

    @JavascriptInterface
    fun enterFullscreen() {
        userInterface.enterFullscreen()
    }

    @JavascriptInterface
    fun exitFullscreen() {
        userInterface.exitFullscreen()
    }

    @JavascriptInterface
    fun enableGyroscope() {
        // Gyroscope toggling is a direct property write, matching isGyroscopeEnabled.
        player.vr.isGyroscopeEnabled = true
    }

    @JavascriptInterface
    fun disableGyroscope() {
        player.vr.isGyroscopeEnabled = false
    }

    @JavascriptInterface
    fun exitPictureInPicture() {
        userInterface.exitPictureInPicture()
    }

    @JavascriptInterface
    fun enterPictureInPicture() {
        userInterface.enterPictureInPicture()
    }

    @JavascriptInterface
    fun skipAd() {
        // skipAd is queued in scope, so it does nothing once dispose has cancelled the scope.
        scope.launch { player.skipAd() }
    }

    @JavascriptInterface
    override fun onUnsupportedUiVersionDetected() {
        // This class is itself a WebUiCallback so that the web UI can call these three methods
        // over the bridge. Each one just forwards to playerUiListener.
        playerUiListener.onUnsupportedUiVersionDetected()
    }

    @JavascriptInterface
    override fun setUiSizes(width: Double, height: Double) {
        playerUiListener.setUiSizes(width, height)
    }

    @JavascriptInterface
    override fun uiReady() {
        playerUiListener.uiReady()
    }

    /**
     * adTracker is disposed first and scope cancelled second. Coroutines still pending at that
     * point, such as a queued click-through report, are cancelled and do not finish.
     */
    override fun dispose() {
        adTracker.dispose()
        scope.cancel()
    }
}
