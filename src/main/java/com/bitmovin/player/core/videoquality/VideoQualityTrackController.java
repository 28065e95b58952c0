/*
 * Selects and reports video qualities for local playback by extending the generic quality selector
 * with video track type 2 and the auto default quality. Construction attaches the selector's track
 * index resolver to the codec-aware track selector as its video adjuster and caps the maximum
 * video size at the resolution provider's width and height. initialize() loads the optional video
 * adaptation callback from the player config. isEnabled() and resolveLabel() depend on that
 * callback. Media3 Formats are turned into VideoQuality objects here, filtered formats are
 * reported as source warnings, and quality changes are emitted as SourceEvent.VideoQualityChanged.
 */
package com.bitmovin.player.core.videoquality;

import android.os.Handler;

import com.bitmovin.player.api.deficiency.SourceWarningCode;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.media.video.quality.VideoAdaptation;
import com.bitmovin.player.api.media.video.quality.VideoAdaptationData;
import com.bitmovin.player.api.media.video.quality.VideoQuality;
import com.bitmovin.player.core.events.PlayerEventEmitter;
import com.bitmovin.player.core.exoplayer.PlayerEngine;
import com.bitmovin.player.core.factory.BaseQualitySelector;
import com.bitmovin.player.core.media.ResolutionProvider;
import com.bitmovin.player.core.playback.ConfigService;
import com.bitmovin.player.core.playback.PlayerSource;
import com.bitmovin.player.core.playback.SourceProvider;
import com.bitmovin.player.core.trackselection.CodecAwareTrackSelector;

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;

public class VideoQualityTrackController extends BaseQualitySelector<VideoQuality> implements VideoQualityDefaults {
    /**
     * Stays null until initialize() runs, and stays null afterwards if the config has no video
     * adaptation. It is read by isEnabled() and resolveLabel().
     */
    private VideoAdaptation adaptation;

    public VideoQualityTrackController(PlayerEventEmitter eventEmitter,
                                       ResolutionProvider resolutionProvider,
                                       SourceProvider sourceProvider,
                                       ConfigService configService,
                                       PlayerEngine exoPlayer,
                                       CodecAwareTrackSelector trackSelector,
                                       ExoTrackSelection.Factory trackSelectionFactory,
                                       Handler main) {
        // 2 is the video track type
        super(2, autoQuality,
                eventEmitter,
                sourceProvider,
                configService,
                exoPlayer,
                trackSelector,
                trackSelectionFactory, main);
        // The adjuster must be installed before super.attach() runs, and before the resolution cap
        // is applied to the same track selector.
        attach();
        // The resolution is read only once at construction, so later resolution changes are not
        // applied by this class.
        applyResolution(resolutionProvider.getResolution().getWidth(),
                resolutionProvider.getResolution().getHeight());
    }

    @Override
    public void initialize() {
        loadAdaptation();
    }

    private void loadAdaptation() {
        // Reads the config through the renderer capabilities chain, then the player config, then
        // the adaptation config.
        adaptation = getRendererCapabilities().getPlayerConfig().getAdaptationConfig().getVideoAdaptation();
    }

    @Override
    public VideoQuality toQuality(androidx.media3.common.Format videoFormat) {
        // Uses integer division for the bitrate. For example, width 1920, height 1080 and bitrate
        // 4500900 give the label "1920x1080, 4500kbps". An unset bitrate of -1 gives "0kbps".
        String label = videoFormat.width + "x" + videoFormat.height + ", " + ((videoFormat.bitrate / 1000) + "kbps");
        // A format without an ID gets a random ID, so such a quality has a different ID each time
        // it is converted.
        String id = videoFormat.id == null ? BaseQualitySelector.Companion.randomId() : videoFormat.id;
        return new VideoQuality(id, label, videoFormat.bitrate, videoFormat.codecs, videoFormat.frameRate, videoFormat.width, videoFormat.height);
    }

    @Override
    public void dispose() {
        // Clears the video adjuster installed in attach() before the base teardown, so the track
        // selector no longer calls into this controller.
        getTrackSelector().setVideoAdjuster(null);
        super.dispose();
    }

    @Override
    public boolean isEnabled() {
        // True only when initialize() found a video adaptation in the config.
        return adaptation != null;
    }

    @Override
    public void attach() {
        // Installs the adjuster first and then runs the base attach. dispose() undoes this in
        // reverse order.
        getTrackSelector().setVideoAdjuster(getTrackIndexResolver());
        super.attach();
    }

    private void applyResolution(int width, int height) {
        // Rebuilds the current parameters with only the maximum video size changed, so every other
        // track selector setting is kept.
        DefaultTrackSelector.Parameters parameters = getTrackSelector().getParameters();
        DefaultTrackSelector.Parameters.Builder builder = parameters.buildUpon();
        builder.setMaxVideoSize(width, height);
        getTrackSelector().setParameters(builder.build());
    }

    @Override
    public boolean isSupportedMimeType(String mimeType) {
        // A substring match, so "video/mp4" is accepted, "audio/mp4" is rejected, and null is
        // rejected.
        return mimeType != null && mimeType.contains("video");
    }

    @Override
    public String resolveLabel(String label) {
        // Requires adaptation to be non-null, meaning initialize() has run and isEnabled() is
        // true. The adaptation callback's return value becomes the label.
        final VideoAdaptationData data = new VideoAdaptationData(label);
        return adaptation.onVideoAdaptation(data);
    }

    @Override
    public VideoQuality withLabel(VideoQuality quality, String newLabel) {
        // Returns a copy with only the label replaced. All other fields are taken from the given
        // quality.
        return new VideoQuality(quality.getId(),
                newLabel,
                quality.getBitrate(),
                quality.getCodec(),
                quality.getFrameRate(),
                quality.getWidth(),
                quality.getHeight());
    }

    @Override
    public void registerFormat(PlayerSource activeSource, androidx.media3.common.Format format) {
        // With no active source there is no reporter to send the warning to, so the filtered
        // format goes unreported.
        if (activeSource == null) {
            return;
        }

        // The message embeds the format's ID, codecs, width, height and bitrate as they are, so
        // unset values appear as the Format's raw defaults.
        final SourceEvent.Warning warnEvent = new SourceEvent.Warning(SourceWarningCode.MediaFiltered,
                "The video quality with ID " + format.id
                        + ", codecs " + format.codecs
                        + ", width " + format.width
                        + ", height " + format.height
                        + " and bitrate " + format.bitrate
                        + " was filtered out of the playback session");
        activeSource.getEventReporter().reportSourceWarningEvent(warnEvent);
    }

    @Override
    public void onQualityChanged(VideoQuality oldValue, VideoQuality newValue) {
        // The old and new values are forwarded unchanged, so either may be whatever the base
        // selector passes, including the default quality.
        getEventBus().emit(new SourceEvent.VideoQualityChanged(oldValue, newValue));
    }
}
