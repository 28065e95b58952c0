/*
 * Picks the display label for a track or quality, letting a labeler from the source config
 * override the item's own label.
 */
package com.bitmovin.player.core.util2;

import com.bitmovin.player.api.media.LabelingConfig;
import com.bitmovin.player.api.media.Quality;
import com.bitmovin.player.api.media.Track;
import com.bitmovin.player.api.media.audio.AudioTrack;
import com.bitmovin.player.api.media.audio.quality.AudioQuality;
import com.bitmovin.player.api.media.subtitle.SubtitleTrack;
import com.bitmovin.player.api.media.video.quality.VideoQuality;
import com.bitmovin.player.api.source.SourceConfig;

public class LabelUtil {
    /**
     * Returns the label of the given quality or track. If the source config has a matching
     * labeler that produces a label, that label is returned instead.
     *
     * @return The label.
     */
    public static String getLabel2(SourceConfig sourceConfig, Object mediaItem) {
        // Only Quality and Track are accepted. Any other type, null included, throws
        // IllegalArgumentException before the config is looked at.
        String label;

        if (mediaItem instanceof Quality) {
            label = ((Quality) mediaItem).getLabel();
        } else if (mediaItem instanceof Track) {
            label = ((Track) mediaItem).getLabel();
        } else {
            throw new IllegalArgumentException("The argument is not of the right type");
        }

        if (sourceConfig == null) {
            return label;
        }

        // A labeler that returns null falls back to the built-in label. For example, an audio
        // track labeled en keeps en unless the audio labeler returns a non-null string.
        String customLabel = getCustomLabel(mediaItem, sourceConfig.getLabelingConfig());
        return customLabel == null ? label : customLabel;
    }

    /**
     * Checks the four item kinds in a fixed order and asks only the labeler for the matching kind.
     * A kind without a labeler, or any other Track or Quality subtype, yields null.
     */
    private static String getCustomLabel(Object mediaItem, LabelingConfig labelingConfig) {
        if (mediaItem instanceof AudioTrack && labelingConfig.getAudioLabeler() != null) {
            return labelingConfig.getAudioLabeler().getAudioLabel((AudioTrack) mediaItem);
        } else if (mediaItem instanceof SubtitleTrack && labelingConfig.getSubtitleLabeler() != null) {
            return labelingConfig.getSubtitleLabeler().getSubtitleLabel((SubtitleTrack) mediaItem);
        } else if (mediaItem instanceof VideoQuality && labelingConfig.getVideoQualityLabeler() != null) {
            return labelingConfig.getVideoQualityLabeler().getVideoQualityLabel((VideoQuality) mediaItem);
        } else if (mediaItem instanceof AudioQuality && labelingConfig.getAudioQualityLabeler() != null) {
            return labelingConfig.getAudioQualityLabeler().getAudioQualityLabel((AudioQuality) mediaItem);
        }

        return null;
    }
}
