// Stands in for media3's HLS module (not served at the version of the other media3 modules): a
// media playlist with its segments, as HlsPlaylistParser reads it.
package androidx.media3.exoplayer.hls.playlist;

import androidx.annotation.Nullable;
import androidx.media3.common.C;
import androidx.media3.common.DrmInitData;

import java.util.Collections;
import java.util.List;

public final class HlsMediaPlaylist extends HlsPlaylist {

  /** One media segment: its URI, duration and start time relative to the playlist. */
  public static final class Segment {
    public final String url;
    public final long durationUs;
    public final long relativeStartTimeUs;
    @Nullable public final DrmInitData drmInitData;

    public Segment(String url, long durationUs, long relativeStartTimeUs, @Nullable DrmInitData drmInitData) {
      this.url = url;
      this.durationUs = durationUs;
      this.relativeStartTimeUs = relativeStartTimeUs;
      this.drmInitData = drmInitData;
    }
  }

  /** The playlist's #EXT-X-SERVER-CONTROL hold-backs, {@link C#TIME_UNSET} where not given. */
  public static final class ServerControl {
    public final long holdBackUs;
    public final long partHoldBackUs;

    public ServerControl(long holdBackUs, long partHoldBackUs) {
      this.holdBackUs = holdBackUs;
      this.partHoldBackUs = partHoldBackUs;
    }
  }

  /** The wall-clock start of the playlist from #EXT-X-PROGRAM-DATE-TIME, or 0 without one. */
  public final long startTimeUs;
  public final boolean hasProgramDateTime;
  public final long mediaSequence;
  public final long targetDurationUs;
  public final boolean hasEndTag;
  public final List<Segment> segments;
  public final long durationUs;
  /** #EXT-X-START's TIME-OFFSET, or {@link C#TIME_UNSET} without one. */
  public final long startOffsetUs;
  /** #EXT-X-PART-INF's PART-TARGET, or {@link C#TIME_UNSET} without one. */
  public final long partTargetDurationUs;
  public final ServerControl serverControl;
  /** The playlist's SCTE-35 cue tags (#EXT-X-CUE-*, #EXT-X-SCTE35, #EXT-OATCLS-SCTE35), each at the start of the segment it precedes. */
  public final List<scte.ScteTag> scteTags;

  public HlsMediaPlaylist(String baseUri, List<String> tags, long startTimeUs, boolean hasProgramDateTime,
      long mediaSequence, long targetDurationUs, boolean hasIndependentSegments, boolean hasEndTag,
      List<Segment> segments) {
    this(baseUri, tags, startTimeUs, hasProgramDateTime, mediaSequence, targetDurationUs, hasIndependentSegments,
        hasEndTag, segments, C.TIME_UNSET, C.TIME_UNSET, new ServerControl(C.TIME_UNSET, C.TIME_UNSET));
  }

  public HlsMediaPlaylist(String baseUri, List<String> tags, long startTimeUs, boolean hasProgramDateTime,
      long mediaSequence, long targetDurationUs, boolean hasIndependentSegments, boolean hasEndTag,
      List<Segment> segments, long startOffsetUs, long partTargetDurationUs, ServerControl serverControl) {
    this(baseUri, tags, startTimeUs, hasProgramDateTime, mediaSequence, targetDurationUs, hasIndependentSegments,
        hasEndTag, segments, startOffsetUs, partTargetDurationUs, serverControl, Collections.emptyList());
  }

  public HlsMediaPlaylist(String baseUri, List<String> tags, long startTimeUs, boolean hasProgramDateTime,
      long mediaSequence, long targetDurationUs, boolean hasIndependentSegments, boolean hasEndTag,
      List<Segment> segments, long startOffsetUs, long partTargetDurationUs, ServerControl serverControl,
      List<scte.ScteTag> scteTags) {
    super(baseUri, tags, hasIndependentSegments);
    this.scteTags = Collections.unmodifiableList(scteTags);
    this.startOffsetUs = startOffsetUs;
    this.partTargetDurationUs = partTargetDurationUs;
    this.serverControl = serverControl;
    this.startTimeUs = startTimeUs;
    this.hasProgramDateTime = hasProgramDateTime;
    this.mediaSequence = mediaSequence;
    this.targetDurationUs = targetDurationUs;
    this.hasEndTag = hasEndTag;
    this.segments = Collections.unmodifiableList(segments);
    if (segments.isEmpty()) {
      durationUs = 0;
    } else {
      Segment last = segments.get(segments.size() - 1);
      durationUs = last.relativeStartTimeUs + last.durationUs;
    }
  }

  /** The end of the playlist in wall-clock time, or {@link C#TIME_UNSET} without a start time. */
  public long getEndTimeUs() {
    return hasProgramDateTime ? startTimeUs + durationUs : C.TIME_UNSET;
  }
}
