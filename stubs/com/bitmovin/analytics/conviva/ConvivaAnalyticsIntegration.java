// Stands in for the player's Conviva integration library (not served by any registry): it listens
// to the player's events and reports the playback session, the player state, seeks, bitrate and
// errors to the Conviva SDK (served), with the content metadata taken from the player and the
// MetadataOverrides the app sets.
package com.bitmovin.analytics.conviva;

import android.content.Context;

import com.bitmovin.player.api.Player;
import com.bitmovin.player.api.event.EventListener;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.media.video.quality.VideoQuality;
import com.conviva.sdk.ConvivaAnalytics;
import com.conviva.sdk.ConvivaSdkConstants;
import com.conviva.sdk.ConvivaVideoAnalytics;

import java.util.HashMap;
import java.util.Map;

public class ConvivaAnalyticsIntegration {
    private final Player player;
    private final ConvivaVideoAnalytics videoAnalytics;
    private final BitmovinPlayerHelper playerHelper;
    private MetadataOverrides metadataOverrides = new MetadataOverrides();
    private boolean sessionActive;

    private final EventListener<PlayerEvent.Play> onPlay = event -> startSession();
    private final EventListener<PlayerEvent.Playing> onPlaying =
        event -> reportPlayerState(ConvivaSdkConstants.PlayerState.PLAYING);
    private final EventListener<PlayerEvent.Paused> onPaused =
        event -> reportPlayerState(ConvivaSdkConstants.PlayerState.PAUSED);
    private final EventListener<PlayerEvent.StallStarted> onStallStarted =
        event -> reportPlayerState(ConvivaSdkConstants.PlayerState.BUFFERING);
    private final EventListener<PlayerEvent.StallEnded> onStallEnded = event -> reportStallEnded();
    private final EventListener<PlayerEvent.PlaybackFinished> onPlaybackFinished = event -> {
        reportPlayerState(ConvivaSdkConstants.PlayerState.STOPPED);
        endSession();
    };
    private final EventListener<PlayerEvent.Seek> onSeek =
        event -> reportMetric(ConvivaSdkConstants.PLAYBACK.SEEK_STARTED);
    private final EventListener<PlayerEvent.Seeked> onSeeked =
        event -> reportMetric(ConvivaSdkConstants.PLAYBACK.SEEK_ENDED);
    private final EventListener<PlayerEvent.TimeShift> onTimeShift =
        event -> reportMetric(ConvivaSdkConstants.PLAYBACK.SEEK_STARTED);
    private final EventListener<PlayerEvent.TimeShifted> onTimeShifted =
        event -> reportMetric(ConvivaSdkConstants.PLAYBACK.SEEK_ENDED);
    private final EventListener<PlayerEvent.VideoPlaybackQualityChanged> onVideoQualityChanged =
        event -> reportVideoQuality(event.getNewVideoQuality());
    private final EventListener<PlayerEvent.Error> onPlayerError =
        event -> reportFailure(event.getCode() + " " + event.getMessage());
    private final EventListener<SourceEvent.Error> onSourceError =
        event -> reportFailure(event.getCode() + " " + event.getMessage());
    private final EventListener<SourceEvent.Unloaded> onSourceUnloaded = event -> endSession();

    /**
     * The customer key and the config went to ConvivaAnalytics.init already; the video analytics
     * come from ConvivaAnalytics.buildVideoAnalytics after it, and without them one is built here.
     */
    public ConvivaAnalyticsIntegration(Player player, String customerKey, Context context,
                                       ConvivaConfig config, ConvivaVideoAnalytics videoAnalytics) {
        this.player = player;
        this.videoAnalytics = videoAnalytics != null
            ? videoAnalytics
            : ConvivaAnalytics.buildVideoAnalytics(context);
        this.playerHelper = new BitmovinPlayerHelper(player);
        attachPlayerListeners();
    }

    /**
     * Stores the overrides; a running session gets the new content info at once, a later one when
     * it starts.
     */
    public void updateContentMetadata(MetadataOverrides metadataOverrides) {
        this.metadataOverrides = metadataOverrides;
        if (sessionActive) {
            videoAnalytics.setContentInfo(buildContentInfo());
        }
    }

    public void endSession() {
        if (!sessionActive) {
            return;
        }
        videoAnalytics.reportPlaybackEnded();
        sessionActive = false;
    }

    /**
     * Ends the session, stops listening to the player and releases the SDK; the integration is not
     * used again afterwards.
     */
    public void release() {
        endSession();
        detachPlayerListeners();
        videoAnalytics.release();
        ConvivaAnalytics.release();
    }

    public void reportAppForegrounded() {
        ConvivaAnalytics.reportAppForegrounded();
    }

    public void reportAppBackgrounded() {
        ConvivaAnalytics.reportAppBackgrounded();
    }

    private void startSession() {
        if (sessionActive) {
            return;
        }
        videoAnalytics.reportPlaybackRequested(buildContentInfo());
        Map<String, Object> playerInfo = new HashMap<>();
        playerInfo.put(ConvivaSdkConstants.FRAMEWORK_VERSION, playerHelper.getSdkVersionString());
        videoAnalytics.setPlayerInfo(playerInfo);
        sessionActive = true;
    }

    private Map<String, Object> buildContentInfo() {
        Map<String, Object> contentInfo = new HashMap<>();
        String streamUrl = metadataOverrides.getStreamUrl() != null
            ? metadataOverrides.getStreamUrl()
            : playerHelper.getStreamUrl();
        String assetName = metadataOverrides.getAssetName() != null
            ? metadataOverrides.getAssetName()
            : streamUrl;
        putIfSet(contentInfo, ConvivaSdkConstants.ASSET_NAME, assetName);
        putIfSet(contentInfo, ConvivaSdkConstants.STREAM_URL, streamUrl);
        putIfSet(contentInfo, ConvivaSdkConstants.PLAYER_NAME, metadataOverrides.getApplicationName());
        putIfSet(contentInfo, ConvivaSdkConstants.DEFAULT_RESOURCE, metadataOverrides.getDefaultResource());
        contentInfo.put(ConvivaSdkConstants.IS_LIVE, player.isLive());
        if (metadataOverrides.getDuration() != null) {
            contentInfo.put(ConvivaSdkConstants.DURATION, metadataOverrides.getDuration());
        } else if (!player.isLive() && player.getDuration() > 0) {
            contentInfo.put(ConvivaSdkConstants.DURATION, (int) player.getDuration());
        }
        putIfSet(contentInfo, "streamType", playerHelper.getStreamType());
        if (metadataOverrides.getCustom() != null) {
            for (Map.Entry<String, String> entry : metadataOverrides.getCustom().entrySet()) {
                putIfSet(contentInfo, entry.getKey(), entry.getValue());
            }
        }
        return contentInfo;
    }

    private static void putIfSet(Map<String, Object> map, String key, String value) {
        if (value != null) {
            map.put(key, value);
        }
    }

    private void reportPlayerState(ConvivaSdkConstants.PlayerState state) {
        if (sessionActive) {
            videoAnalytics.reportPlaybackMetric(ConvivaSdkConstants.PLAYBACK.PLAYER_STATE, state);
        }
    }

    private void reportStallEnded() {
        reportPlayerState(player.isPlaying()
            ? ConvivaSdkConstants.PlayerState.PLAYING
            : ConvivaSdkConstants.PlayerState.PAUSED);
    }

    private void reportMetric(String metric) {
        if (sessionActive) {
            videoAnalytics.reportPlaybackMetric(metric);
        }
    }

    /**
     * The SDK takes the bitrate in kbps.
     */
    private void reportVideoQuality(VideoQuality quality) {
        if (!sessionActive || quality == null) {
            return;
        }
        videoAnalytics.reportPlaybackMetric(ConvivaSdkConstants.PLAYBACK.BITRATE, quality.getBitrate() / 1000);
        videoAnalytics.reportPlaybackMetric(
            ConvivaSdkConstants.PLAYBACK.RESOLUTION, quality.getWidth(), quality.getHeight());
    }

    /**
     * A failure before the session started opens one first, so that the failure is reported
     * against the content that failed to play; the session ends with it.
     */
    private void reportFailure(String message) {
        if (!sessionActive) {
            startSession();
        }
        videoAnalytics.reportPlaybackFailed(message);
        sessionActive = false;
    }

    private void attachPlayerListeners() {
        player.on(PlayerEvent.Play.class, onPlay);
        player.on(PlayerEvent.Playing.class, onPlaying);
        player.on(PlayerEvent.Paused.class, onPaused);
        player.on(PlayerEvent.StallStarted.class, onStallStarted);
        player.on(PlayerEvent.StallEnded.class, onStallEnded);
        player.on(PlayerEvent.PlaybackFinished.class, onPlaybackFinished);
        player.on(PlayerEvent.Seek.class, onSeek);
        player.on(PlayerEvent.Seeked.class, onSeeked);
        player.on(PlayerEvent.TimeShift.class, onTimeShift);
        player.on(PlayerEvent.TimeShifted.class, onTimeShifted);
        player.on(PlayerEvent.VideoPlaybackQualityChanged.class, onVideoQualityChanged);
        player.on(PlayerEvent.Error.class, onPlayerError);
        player.on(SourceEvent.Error.class, onSourceError);
        player.on(SourceEvent.Unloaded.class, onSourceUnloaded);
    }

    private void detachPlayerListeners() {
        player.off(PlayerEvent.Play.class, onPlay);
        player.off(PlayerEvent.Playing.class, onPlaying);
        player.off(PlayerEvent.Paused.class, onPaused);
        player.off(PlayerEvent.StallStarted.class, onStallStarted);
        player.off(PlayerEvent.StallEnded.class, onStallEnded);
        player.off(PlayerEvent.PlaybackFinished.class, onPlaybackFinished);
        player.off(PlayerEvent.Seek.class, onSeek);
        player.off(PlayerEvent.Seeked.class, onSeeked);
        player.off(PlayerEvent.TimeShift.class, onTimeShift);
        player.off(PlayerEvent.TimeShifted.class, onTimeShifted);
        player.off(PlayerEvent.VideoPlaybackQualityChanged.class, onVideoQualityChanged);
        player.off(PlayerEvent.Error.class, onPlayerError);
        player.off(SourceEvent.Error.class, onSourceError);
        player.off(SourceEvent.Unloaded.class, onSourceUnloaded);
    }
}
