/*
 * Declares the whole player surface: loading a source config, source or playlist, transport and
 * time queries, track and quality selection by id, ads, casting, lifecycle forwarding, and the
 * video output surface. The playlist, buffer, low-latency and VR getters return further
 * interfaces. Events arrive through the inherited emitter interfaces.
 */
package com.bitmovin.player.api;

import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.ViewGroup;

import com.bitmovin.player.api.advertising.AdItem;
import com.bitmovin.player.api.buffer.BufferApi;
import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.api.event.EventEmitter;
import com.bitmovin.player.api.event.JavaEventEmitter;
import com.bitmovin.player.api.live.LowLatencyApi;
import com.bitmovin.player.api.media.audio.AudioTrack;
import com.bitmovin.player.api.media.audio.quality.AudioQuality;
import com.bitmovin.player.api.media.subtitle.SubtitleTrack;
import com.bitmovin.player.api.media.thumbnail.Thumbnail;
import com.bitmovin.player.api.media.video.quality.VideoQuality;
import com.bitmovin.player.api.playlist.PlaylistApi;
import com.bitmovin.player.api.playlist.PlaylistConfig;
import com.bitmovin.player.api.source.Source;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.vr.VrApi;

import java.util.List;

/**
 * The player: loads sources or playlists, plays them, and tells of what happens through its events.
 * Times are in seconds. Kotlin callers read the getters as properties ({@code player.currentTime}).
 */
public interface Player extends EventEmitter<Event>, JavaEventEmitter, com.bitmovin.player.api.casting.RemoteControlApi {

    PlayerConfig getConfig();

    Source getSource();

    PlaylistApi getPlaylist();

    BufferApi getBuffer();

    LowLatencyApi getLowLatency();

    VrApi getVr();

    /**
     * The three load overloads accept a source config, a ready Source, or a whole playlist config.
     */
    void load(SourceConfig sourceConfig);

    void load(Source source);

    void load(PlaylistConfig playlistConfig);

    void unload();

    void preload();

    void play();

    void pause();

    /**
     * The target is in seconds, like every time this interface takes or returns.
     */
    void seek(double time);

    void timeShift(double offset);

    void mute();

    void unmute();

    void destroy();

    void skipAd();

    void scheduleAd(AdItem adItem);

    void setAdViewGroup(ViewGroup adViewGroup);

    void castVideo();

    void castStop();

    /**
     * These four forward the host's lifecycle. PlayerView's own onStart, onResume, onPause and
     * onStop do not call them.
     */
    void onStart();

    void onResume();

    void onPause();

    void onStop();

    double getCurrentTime();

    double getDuration();

    double getTimeShift();

    double getMaxTimeShift();

    double getPlaybackTimeOffsetToAbsoluteTime();

    double getPlaybackTimeOffsetToRelativeTime();

    int getVolume();

    void setVolume(int volume);

    float getPlaybackSpeed();

    void setPlaybackSpeed(float playbackSpeed);

    int getDroppedVideoFrames();

    float getCurrentVideoFrameRate();

    boolean isLive();

    boolean isPlaying();

    boolean isPaused();

    boolean isStalled();

    boolean isMuted();

    boolean isAd();

    boolean isCastAvailable();

    boolean isCasting();

    List<AudioTrack> getAvailableAudio();

    AudioTrack getAudio();

    /**
     * Selects by a string id rather than a track object. The audio quality, video quality and
     * subtitle setters below follow the same pattern.
     */
    void setAudio(String trackId);

    List<AudioQuality> getAvailableAudioQualities();

    AudioQuality getAudioQuality();

    void setAudioQuality(String qualityId);

    AudioQuality getPlaybackAudioData();

    List<VideoQuality> getAvailableVideoQualities();

    VideoQuality getVideoQuality();

    void setVideoQuality(String qualityId);

    VideoQuality getPlaybackVideoData();

    void setMaxSelectableVideoBitrate(int bitrate);

    List<SubtitleTrack> getAvailableSubtitles();

    SubtitleTrack getSubtitle();

    void setSubtitle(String trackId);

    void removeSubtitle(String trackId);

    /**
     * Looks up the thumbnail for a playback time in seconds.
     */
    Thumbnail getThumbnail(double time);

    void setSurface(Surface surface);

    /**
     * PlayerView uses this overload, passing its SurfaceView's holder when a player is set and
     * null when it is replaced.
     */
    void setSurface(SurfaceHolder surfaceHolder);
}
