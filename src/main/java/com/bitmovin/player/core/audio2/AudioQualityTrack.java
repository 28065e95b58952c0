/*
 * Manages audio quality choices for local playback on top of BaseQualitySelector, set to the audio
 * track type with the shared automatic quality as its default. It turns media Formats into
 * AudioQuality values labelled in kilobits per second and accepts only MIME types containing
 * "audio". It reports formats filtered out of a session as source warnings. On a playlist
 * transition it remembers the current quality, lets the base class handle the transition, then
 * reselects a quality with a matching bitrate, or "auto" if none matches.
 */
package com.bitmovin.player.core.audio2;

import android.os.Handler;

import com.bitmovin.player.api.event.PlayerEvent;

import com.bitmovin.player.api.deficiency.SourceWarningCode;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.media.audio.quality.AudioQuality;
import com.bitmovin.player.core.events.PlayerEventEmitter;
import com.bitmovin.player.core.exoplayer.PlayerEngine;
import com.bitmovin.player.core.factory.BaseQualitySelector;
import com.bitmovin.player.core.playback.ConfigService;
import com.bitmovin.player.core.playback.PlayerSource;
import com.bitmovin.player.core.playback.SourceProvider;
import com.bitmovin.player.core.trackselection.CodecAwareTrackSelector;
import com.bitmovin.player.core.media.TimeFormatter;

import androidx.media3.exoplayer.trackselection.ExoTrackSelection;

public class AudioQualityTrack extends BaseQualitySelector<AudioQuality> implements AudioQualityDefaults {

    public AudioQualityTrack(
            PlayerEventEmitter eventEmitter,
            SourceProvider sourceProvider,
            ConfigService config,
            PlayerEngine playerEngine,
            CodecAwareTrackSelector trackSelector,
            ExoTrackSelection.Factory trackSelectionFactory,
            Handler handler
    ) {
        super(
                androidx.media3.common.C.TRACK_TYPE_AUDIO,
                AudioQualityDefaults.autoQuality,
                eventEmitter,
                sourceProvider,
                config,
                playerEngine,
                trackSelector,
                trackSelectionFactory,
                handler
        );

        // Called last in the constructor, after the base class has received all of its
        // dependencies.
        attach();
    }

    @Override
    public void dispose() {
        super.dispose();
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public AudioQuality toQuality(androidx.media3.common.Format format) {
        // Integer division truncates, so a bitrate of 128500 yields "128kbps", and Format.NO_VALUE
        // (-1) yields "0kbps".
        String label = (format.bitrate / 1000) + "kbps";
        // A Format without an id receives one from BaseQualitySelector.Companion.randomId(), so
        // the quality id is never taken as null from the format.
        String id = format.id != null ? format.id : BaseQualitySelector.Companion.randomId();

        return new AudioQuality(id, label, format.bitrate, format.codecs);
    }

    @Override
    public void onQualityChanged(AudioQuality oldQuality, AudioQuality newQuality) {

    }

    @Override
    public boolean isSupportedMimeType(String mimeType) {
        // A null MIME type is rejected before contains is called. Any type containing the
        // substring "audio", such as "audio/mp4a-latm", is accepted.
        return mimeType != null && mimeType.contains("audio");
    }

    @Override
    public AudioQuality withLabel(AudioQuality quality, String label) {
        // Builds a new AudioQuality that keeps the id, bitrate and codec and changes only the
        // label.
        return new AudioQuality(quality.getId(), label, quality.getBitrate(), quality.getCodec());
    }

    @Override
    public String resolveLabel(String label) {
        return null;
    }

    /**
     * The quality selected before the transition is remembered; after the base class refreshes
     * qualities for the new timeline, it is reapplied by bitrate.
     */
    @Override
    public void onPlaylistTransition(PlayerEvent.PlaylistTransition event) {
        // Captured before the base class runs its transition handling, which may change what
        // getCurrentQuality returns.
        pendingQuality = getCurrentQuality();
        super.onPlaylistTransition(event);

        // Runs after the base class has handled the transition, so the bitrate lookup searches the
        // qualities available for the new timeline.
        selectPendingQuality();
    }

    @Override
    public void registerFormat(PlayerSource source, androidx.media3.common.Format format) {
        // Without a source there is no event reporter to warn through, so the format is dropped
        // without a warning.
        if (source == null) return;

        String message = "The audio quality with ID " + format.id +
                ", language " + format.language + ", codecs " + format.codecs + " and bitrate " + format.bitrate + " was filtered out of the playback session";

        SourceEvent.Warning warning = new SourceEvent.Warning(SourceWarningCode.MediaFiltered, message);
        source.getEventReporter().reportSourceWarningEvent(warning);
    }

    private void selectPendingQuality() {
        if (pendingQuality == null) return;

        // The bitrate is copied and the field is cleared before the search, so each remembered
        // quality is applied at most once.
        int bitrate = pendingQuality.getBitrate();
        pendingQuality = null;

        for (AudioQuality quality : getQualities()) {
            // The first quality in list order whose bitrate TimeFormatter.areEqual reports as
            // equal wins. For example, a remembered bitrate of 128000 with qualities at 96000,
            // 128000 and 128000 selects the first 128000 entry.
            if (TimeFormatter.areEqual(quality.getBitrate(), bitrate)) {
                selectQuality(quality.getId());
                return;
            }
        }

        // No quality with the pending bitrate is available, so fall back to automatic selection.
        selectQuality("auto");
    }

    /**
     * Holds the quality to restore across a playlist transition; null means nothing is pending.
     */
    private AudioQuality pendingQuality;
}
