/*
 * Holds mutable per-player state in fields that setters fill: codec priority maps keyed by MIME
 * type, a parameter updater, adjusters and an unsupported-track listener. getParameters starts
 * from the selector's current parameters and lets the updater rewrite them for the source that
 * owns the period. selectTracks runs the base selection, then hands the audio or video adjuster to
 * each BufferAwareTrackSelection. Adjusters are read only during selectTracks, so a changed
 * adjuster takes effect on the next selection pass, which invalidateTracks can request.
 */
package com.bitmovin.player.core.trackselection;

import android.content.Context;
import android.util.Pair;

import androidx.media3.common.Timeline;

import com.bitmovin.player.core.exoplayer.TimelineExtensionsKt;

import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.RendererConfiguration;
import androidx.media3.exoplayer.source.MediaSource;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.trackselection.MappingTrackSelector;

/**
 * Track selector that applies per-source parameter overrides, codec priority lists and index
 * adjusters for audio and video.
 *
 * <p>The hooks through which the library's own ExoPlayer build asks for the per-period parameters,
 * the codec priorities and the exclusion of other tracks, and the track selection pass that
 * attaches the adjusters, are not part of media3 (which keeps {@code selectTracks} final); they
 * stay here as plain methods.
 */
public class CodecAwareTrackSelector extends DefaultTrackSelector {
  /**
   * The set methods store the caller's map itself, so put and remove here write into that map. A
   * set call must come first, because put, remove and get all go through this field.
   */
  private Map<String, List<String>> videoCodecPriorities;
  private Map<String, List<String>> audioCodecPriorities;

  private TrackParametersUpdater parametersOverride;

  private BufferAwareTrackSelection.IndexAdjuster videoAdjuster;
  private BufferAwareTrackSelection.IndexAdjuster audioAdjuster;

  private UnsupportedTrackListener unsupportedTrackListener;

  /**
   * Starts from media3's context-free default parameters; the track selection factory decides
   * which selection class each adaptive group gets.
   */
  public CodecAwareTrackSelector(Context context, ExoTrackSelection.Factory trackSelectionFactory) {
    super(context, DefaultTrackSelector.Parameters.DEFAULT_WITHOUT_CONTEXT, trackSelectionFactory);
  }

  public void invalidateTracks() {
    super.invalidate();
  }

  public void setVideoCodecPriorities(Map<String, List<String>> codecsByMimeTypes) {
    videoCodecPriorities = codecsByMimeTypes;
  }

  public void putVideoCodecPriorities(String mimeType, List<String> codecs) {
    videoCodecPriorities.put(mimeType, codecs);
  }

  public void removeVideoCodecPriorities(String mimeType) {
    videoCodecPriorities.remove(mimeType);
  }

  /**
   * A MIME type without an entry yields an empty list rather than null, so callers can iterate
   * without a check.
   */
  public List<String> getVideoCodecPriorities(String mimeType) {
    List<String> codecs = videoCodecPriorities.get(mimeType);
    if (codecs == null) {
      return Collections.emptyList();
    }

    return codecs;
  }

  public void setParametersOverride(TrackParametersUpdater parametersOverride) {
    this.parametersOverride = parametersOverride;
  }

  public DefaultTrackSelector.Parameters getParameters(MediaSource.MediaPeriodId mediaPeriodId, Timeline timeline, MappingTrackSelector.MappedTrackInfo mappedTrackInfo) {
    DefaultTrackSelector.Parameters parameters = super.getParameters();

    String sourceIdentifier = TimelineExtensionsKt.getSourceIdForMediaPeriod(timeline, mediaPeriodId);
    // The updater runs only when the timeline maps this period to a source id and an updater is
    // set. Otherwise the shared parameters are returned unchanged.
    if (sourceIdentifier != null && parametersOverride != null) {
      parameters = parametersOverride.applyOverrides(parameters, sourceIdentifier, mediaPeriodId, mappedTrackInfo);
    }

    return parameters;
  }

  public void setAudioCodecPriorities(Map<String, List<String>> audioCodecPriorities) {
    this.audioCodecPriorities = audioCodecPriorities;
  }

  public void putAudioCodecPriorities(String mimeType, List<String> codecs) {
    audioCodecPriorities.put(mimeType, codecs);
  }

  public void removeAudioCodecPriorities(String mimeType) {
    audioCodecPriorities.remove(mimeType);
  }

  public List<String> getAudioCodecPriorities(String mimeType) {
    List<String> codecs = audioCodecPriorities.get(mimeType);
    if (codecs == null) {
      return Collections.emptyList();
    }

    return codecs;
  }

  /**
   * Forwards to the listener if one is set; otherwise the notice is dropped.
   */
  public void onTrackNotSupportedForAdaptation(String mimeType, androidx.media3.common.Format format) {
    if (unsupportedTrackListener != null) {
      unsupportedTrackListener.onTrackNotSupported(mimeType, format);
    }
  }

  public Pair<RendererConfiguration[], ExoTrackSelection[]> selectTracks(
          MappingTrackSelector.MappedTrackInfo mappedTrackInfo,
          int[][][] rendererFormatSupport,
          int[] rendererMixedMimeTypeAdaptationSupport,
          MediaSource.MediaPeriodId mediaPeriodId,
          Timeline timeline,
          Boolean isSafe) throws ExoPlaybackException {
    Pair<RendererConfiguration[], ExoTrackSelection[]> output = super.selectTracks(
            mappedTrackInfo, rendererFormatSupport,
            rendererMixedMimeTypeAdaptationSupport,
            mediaPeriodId, timeline);

    // When isSafe is true, the base result is returned without attaching any adjuster.
    if (isSafe) {
      return output;
    }

    // output.second is indexed by renderer, matching the renderer index used with mappedTrackInfo.
    // Renderer types 1 and 2 are media3's audio and video track types.
    for (int i = 0; i < output.second.length; i++) {
      ExoTrackSelection trackSelection = output.second[i];
      if (!(trackSelection instanceof BufferAwareTrackSelection)) {
        continue;
      }

      BufferAwareTrackSelection selection = (BufferAwareTrackSelection) trackSelection;
      switch (mappedTrackInfo.getRendererType(i)) {
        case 1: // audio
            selection.setOverrideListener(audioAdjuster);
            break;
        case 2: // video
            selection.setOverrideListener(videoAdjuster);
            break;
      }
    }

    return output;
  }

  public void setVideoAdjuster(BufferAwareTrackSelection.IndexAdjuster videoAdjuster) {
    this.videoAdjuster = videoAdjuster;
  }

  /**
   * Returns true only for an emsg track whose id prefix matches neither selected MIME type. For
   * example, id "video/avc:emsg" yields "video/avc", which is kept when video/avc is the selected
   * video type. Non-emsg formats always return false.
   */
  public boolean shouldExcludeOtherTrack(
    androidx.media3.common.Format container,
    String selectedVideoMimeType,
    String selectedAudioMimeType
  ) {
    String emsgCodec = extractEmsgCodec(container);

    return emsgCodec != null
            && !emsgCodec.equals(selectedVideoMimeType)
            && !emsgCodec.equals(selectedAudioMimeType);
  }

  private static String extractEmsgCodec(androidx.media3.common.Format format) {
    String sampleMimeType = format.sampleMimeType;
    if ("application/x-emsg".equals(sampleMimeType)) {
      String codecs = format.id;
      if (codecs != null && codecs.endsWith(":emsg")) {
        // Drops the five characters of ":emsg", leaving the prefix of the format id.
        return codecs.substring(0, codecs.length() - 5);
      }
    }

    return null;
  }

  public void setUnsupportedTrackListener(UnsupportedTrackListener unsupportedTrackListener) {
    this.unsupportedTrackListener = unsupportedTrackListener;
  }

  public interface UnsupportedTrackListener {
    void onTrackNotSupported(String mimeType, androidx.media3.common.Format mediaFormat);
  }
}
