/*
 * Extends media3's adaptive track selection so that an optional IndexAdjuster can override the
 * index chosen on each update. The file also holds a factory that builds it with media3's
 * defaults, except for a configurable buffer threshold. updateSelectedTrack lets the base class
 * choose first and copies its index and reason into local fields. It then offers the previous and
 * new index to the adjuster. The overridden getters report these fields, so the adjusted choice is
 * what the player sees. The adjuster is attached after construction.
 */
package com.bitmovin.player.core.trackselection;

import androidx.media3.common.TrackGroup;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.core.media.TimeUnitUtils;

import androidx.media3.common.Format;
import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.source.chunk.MediaChunk;
import androidx.media3.exoplayer.source.chunk.MediaChunkIterator;
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection;
import androidx.media3.exoplayer.upstream.BandwidthMeter;

import com.google.common.collect.ImmutableList;

import java.util.List;

public class BufferAwareTrackSelection extends AdaptiveTrackSelection {
  /**
   * Null until setOverrideListener is called; while null, the base class's choice is reported
   * unchanged.
   */
  private IndexAdjuster overrideListener;
  // media3 keeps the base selection's index and reason private: the adjusted choice is kept here.
  private int selectedIndex;
  private int reason;

  public BufferAwareTrackSelection(
      TrackGroup group,
      int[] tracks,
      int type,
      BandwidthMeter bandwidthMeter,
      long minDurationForQualityIncreaseMs,
      long maxDurationForQualityDecreaseMs,
      long minDurationToRetainAfterDiscardMs,
      int maxWidthToDiscard,
      int maxHeightToDiscard,
      float bandwidthFraction,
      float bufferedFractionToLiveEdgeForQualityIncrease,
      List<AdaptiveTrackSelection.AdaptationCheckpoint> adjustmentListeners,
      Clock clock) {
    super(
      group,
      tracks,
      type,
      bandwidthMeter,
      minDurationForQualityIncreaseMs,
      maxDurationForQualityDecreaseMs,
      minDurationToRetainAfterDiscardMs,
      maxWidthToDiscard,
      maxHeightToDiscard,
      bandwidthFraction,
      bufferedFractionToLiveEdgeForQualityIncrease,
      adjustmentListeners,
      clock);
  }

  public void setOverrideListener(IndexAdjuster overrideListener) {
    this.overrideListener = overrideListener;
  }

  @Override
  public void updateSelectedTrack(
      long playbackPositionUs,
      long bufferedDurationUs,
      long availableDurationUs,
      List<? extends MediaChunk> queue,
      MediaChunkIterator[] mediaChunkIterators) {
    // Read before the base update, so the adjuster learns which index was active. On the first
    // call this is the field default 0.
    int previousSelectedIndex = selectedIndex;
    super.updateSelectedTrack(
      playbackPositionUs,
      bufferedDurationUs,
      availableDurationUs,
      queue,
      mediaChunkIterators
    );
    // The super getters are needed here, since this class's own getters return the local fields,
    // which still hold the previous choice.
    selectedIndex = super.getSelectedIndex();
    reason = super.getSelectionReason();

    if (overrideListener == null) {
      return;
    }

    // The group is rebuilt from this selection's formats in selection order. Indices the adjuster
    // sees and returns therefore run from 0 to length - 1, not over the full source group.
    int newSelectedIndex = overrideListener.selectIndex(
            new TrackGroup(getFormats()),
            previousSelectedIndex,
            selectedIndex
    );

    // Out-of-range answers such as -1, or 4 when length is 4, are ignored and keep the base choice
    // and reason.
    if (newSelectedIndex >= 0 && newSelectedIndex < length) {
      selectedIndex = newSelectedIndex;

      // When the adjuster returns the previous index, the reason stays whatever the base update
      // reported.
      if (previousSelectedIndex != selectedIndex) {
        reason = 10000; // custom selection reason
      }
    }
  }

  @Override
  public int getSelectedIndex() {
    return selectedIndex;
  }

  @Override
  public int getSelectionReason() {
    return reason;
  }

  private Format[] getFormats() {
    // length and getFormat come from the base selection and cover only the tracks in this
    // selection.
    Format[] formats = new Format[length];
    for (int i = 0; i < length; i++) {
      formats[i] = getFormat(i);
    }
    return formats;
  }

  public interface IndexAdjuster {
    int selectIndex(TrackGroup tracks, int previousIndex, int currentIndex);
  }

  /**
   * Creates a BufferAwareTrackSelection for each adaptive group, with media3's default tuning and
   * the system clock.
   */
  public static final class BufferAwareTrackSelectionFactory extends AdaptiveTrackSelection.Factory {
    private final PlayerConfig config;
    // The defaults of media3's factory, which keeps its own copies private.
    private final long minDurationForQualityIncreaseMs = DEFAULT_MIN_DURATION_FOR_QUALITY_INCREASE_MS;
    private final long maxDurationForQualityDecreaseMs = DEFAULT_MAX_DURATION_FOR_QUALITY_DECREASE_MS;
    private final long minDurationToRetainAfterDiscardMs = DEFAULT_MIN_DURATION_TO_RETAIN_AFTER_DISCARD_MS;
    private final int maxWidthToDiscard = DEFAULT_MAX_WIDTH_TO_DISCARD;
    private final int maxHeightToDiscard = DEFAULT_MAX_HEIGHT_TO_DISCARD;
    private final float bandwidthFraction = DEFAULT_BANDWIDTH_FRACTION;
    private final float bufferedFractionToLiveEdgeForQualityIncrease = DEFAULT_BUFFERED_FRACTION_TO_LIVE_EDGE_FOR_QUALITY_INCREASE;
    private final Clock clock = Clock.DEFAULT;

    public BufferAwareTrackSelectionFactory(PlayerConfig config) {
      this.config = config;
    }

    @Override
    protected AdaptiveTrackSelection createAdaptiveTrackSelection(
      TrackGroup tracks, int[] selectedIndices, int type, BandwidthMeter bandwidthMeter, ImmutableList<AdaptiveTrackSelection.AdaptationCheckpoint> adjustmentListeners
    ) {
      long actualMinDurationForQualityIncreaseMs = minDurationForQualityIncreaseMs;
      long actualMinDurationToRetainAfterDiscardMs = minDurationToRetainAfterDiscardMs;

      Double minForwardBufferLevelForQualityIncrease = config.getTweaksConfig().getMinForwardBufferLevelForQualityIncrease();
      if (minForwardBufferLevelForQualityIncrease != null) {
        // A configured forward-buffer level replaces both the minimum buffer for a quality
        // increase and the minimum duration retained after a discard, as the seconds value passed
        // through secondsToMs. The maximum duration for a quality decrease keeps its default.
        actualMinDurationForQualityIncreaseMs = actualMinDurationToRetainAfterDiscardMs = TimeUnitUtils.secondsToMs(minForwardBufferLevelForQualityIncrease);
      }

      return new BufferAwareTrackSelection(
          tracks,
          selectedIndices,
          type,
          bandwidthMeter,
          actualMinDurationForQualityIncreaseMs,
          maxDurationForQualityDecreaseMs,
          actualMinDurationToRetainAfterDiscardMs,
          maxWidthToDiscard,
          maxHeightToDiscard,
          bandwidthFraction,
          bufferedFractionToLiveEdgeForQualityIncrease,
          adjustmentListeners,
          clock);
    }
  }
}
