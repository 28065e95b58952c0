package com.bitmovin.player.core.trackselection;

import androidx.media3.common.TrackGroup;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.core.media.TimeUnitUtils;

import java.util.List;

import w2.m_2;
import w2.n_2;

/**
 * Adaptive track selection that lets an IndexAdjuster change the index chosen by the base
 * selection.
 */
public class BufferAwareTrackSelection extends y2.a_2 {
  private IndexAdjuster overrideListener;

  public BufferAwareTrackSelection(
      TrackGroup group,
      int[] tracks,
      int type,
      z2.d_2 bandwidthMeter,
      long minDurationForQualityIncreaseMs,
      long maxDurationForQualityDecreaseMs,
      long minDurationToRetainAfterDiscardMs,
      int maxWidthToDiscard,
      int maxHeightToDiscard,
      float bandwidthFraction,
      float bufferedFractionToLiveEdgeForQualityIncrease,
      List<y2.a_2.a_3> adjustmentListeners,
      y1.c_2 clock) {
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
      List<? extends m_2> queue,
      n_2[] mediaChunkIterators) {
    // Captured before the base update so the adjuster sees both the old and the newly chosen
    // index.
    int previousSelectedIndex = selectedIndex;
    super.updateSelectedTrack(
      playbackPositionUs,
      bufferedDurationUs,
      availableDurationUs,
      queue,
      mediaChunkIterators
    );

    // Without a listener the base selection stands unchanged.
    if (overrideListener == null) {
      return;
    }

    int newSelectedIndex = overrideListener.selectIndex(
            new TrackGroup(formats),
            previousSelectedIndex,
            selectedIndex
    );

    // Out-of-range results, including negative ones, are ignored and the base choice is kept.
    if (newSelectedIndex >= 0 && newSelectedIndex < length) {
      selectedIndex = newSelectedIndex;

      // The reason is only marked when the final index differs from the previous one.
      if (previousSelectedIndex != selectedIndex) {
        reason = 10000; // custom selection reason
      }
    }
  }

  public interface IndexAdjuster {
    /**
     * Returns the index to use; a value outside 0 to length-1 keeps the current index.
     */
    int selectIndex(TrackGroup tracks, int previousIndex, int currentIndex);
  }

  public static final class BufferAwareTrackSelectionFactory extends y2.a_2.b_2 {
    private final PlayerConfig config;

    public BufferAwareTrackSelectionFactory(PlayerConfig config) {
      this.config = config;
    }

    @Override
    public y2.a_2 createAdaptiveTrackSelection(
      TrackGroup tracks, int[] selectedIndices, int type, z2.d_2 bandwidthMeter, List<y2.a_2.a_3> adjustmentListeners
    ) {
      long actualMinDurationForQualityIncreaseMs = minDurationForQualityIncreaseMs;
      long actualMinDurationToRetainAfterDiscardMs = minDurationToRetainAfterDiscardMs;

      // When set in seconds, this one value replaces both the minimum buffer for a quality
      // increase and the duration to retain after a discard.
      Double minForwardBufferLevelForQualityIncrease = config.getTweaksConfig().getMinForwardBufferLevelForQualityIncrease();
      if (minForwardBufferLevelForQualityIncrease != null) {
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
