// Stands in for media3's HLS module (not served at the version of the other media3 modules): reads
// an HLS playlist's text into a multivariant or a media playlist (tags, variant URIs, segments,
// media sequence, target duration, program date-time, end tag). Only what this project reads is
// parsed; other tags are kept as tag lines.
package androidx.media3.exoplayer.hls.playlist;

import android.net.Uri;

import androidx.media3.common.C;
import androidx.media3.common.ParserException;
import androidx.media3.common.util.Util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class HlsPlaylistParser {

  public HlsPlaylist parse(Uri uri, InputStream inputStream) throws IOException {
    List<String> lines = new ArrayList<>();
    try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8))) {
      String line;
      while ((line = reader.readLine()) != null) {
        line = line.trim();
        if (!line.isEmpty()) {
          lines.add(line);
        }
      }
    }
    if (lines.isEmpty() || !lines.get(0).startsWith("#EXTM3U")) {
      throw ParserException.createForMalformedManifest("Input does not start with the #EXTM3U header.", null);
    }
    String baseUri = uri.toString();
    for (String line : lines) {
      if (line.startsWith("#EXT-X-STREAM-INF")) {
        return parseMultivariant(baseUri, lines);
      }
    }
    return parseMedia(baseUri, lines);
  }

  private static HlsMultivariantPlaylist parseMultivariant(String baseUri, List<String> lines) {
    List<String> tags = new ArrayList<>();
    List<Uri> urls = new ArrayList<>();
    boolean independent = false;
    boolean expectUri = false;
    for (String line : lines) {
      if (line.startsWith("#EXT")) {
        tags.add(line);
        independent |= line.equals("#EXT-X-INDEPENDENT-SEGMENTS");
        expectUri = line.startsWith("#EXT-X-STREAM-INF");
      } else if (!line.startsWith("#") && expectUri) {
        urls.add(Uri.parse(resolve(baseUri, line)));
        expectUri = false;
      }
    }
    return new HlsMultivariantPlaylist(baseUri, tags, urls, independent);
  }

  private static HlsMediaPlaylist parseMedia(String baseUri, List<String> lines) throws ParserException {
    List<String> tags = new ArrayList<>();
    List<HlsMediaPlaylist.Segment> segments = new ArrayList<>();
    List<scte.ScteTag> scteTags = new ArrayList<>();
    long mediaSequence = 0;
    long targetDurationUs = 0;
    long startTimeUs = 0;
    boolean hasProgramDateTime = false;
    boolean independent = false;
    boolean hasEndTag = false;
    long segmentDurationUs = 0;
    long relativeStartUs = 0;
    long startOffsetUs = C.TIME_UNSET;
    long partTargetDurationUs = C.TIME_UNSET;
    long holdBackUs = C.TIME_UNSET;
    long partHoldBackUs = C.TIME_UNSET;
    for (String line : lines) {
      if (line.startsWith("#EXT")) {
        tags.add(line);
        if (line.startsWith("#EXTINF:")) {
          String value = line.substring(8);
          int comma = value.indexOf(',');
          segmentDurationUs = (long) (Double.parseDouble(comma >= 0 ? value.substring(0, comma) : value) * 1_000_000);
        } else if (line.startsWith("#EXT-X-MEDIA-SEQUENCE:")) {
          mediaSequence = Long.parseLong(line.substring(22).trim());
        } else if (line.startsWith("#EXT-X-TARGETDURATION:")) {
          targetDurationUs = Long.parseLong(line.substring(22).trim()) * 1_000_000;
        } else if (line.startsWith("#EXT-X-PROGRAM-DATE-TIME:") && !hasProgramDateTime) {
          // The first date-time dates the segment that follows; the playlist starts that much earlier.
          startTimeUs = Util.msToUs(Util.parseXsDateTime(line.substring(25).trim())) - relativeStartUs;
          hasProgramDateTime = true;
        } else if (line.equals("#EXT-X-INDEPENDENT-SEGMENTS")) {
          independent = true;
        } else if (line.startsWith("#EXT-X-START:")) {
          startOffsetUs = secondsAttributeUs(line, "TIME-OFFSET", C.TIME_UNSET);
        } else if (line.startsWith("#EXT-X-PART-INF:")) {
          partTargetDurationUs = secondsAttributeUs(line, "PART-TARGET", C.TIME_UNSET);
        } else if (line.startsWith("#EXT-X-SERVER-CONTROL:")) {
          holdBackUs = secondsAttributeUs(line, "HOLD-BACK", C.TIME_UNSET);
          partHoldBackUs = secondsAttributeUs(line, "PART-HOLD-BACK", C.TIME_UNSET);
        } else if (line.equals("#EXT-X-ENDLIST")) {
          hasEndTag = true;
        } else if (line.startsWith("#EXT-X-CUE") || line.startsWith("#EXT-X-SCTE35") || line.startsWith("#EXT-OATCLS-SCTE35")) {
          // An SCTE-35 cue belongs to the start of the segment that follows it.
          int colon = line.indexOf(':');
          scteTags.add(new scte.ScteTag(colon > 0 ? line.substring(1, colon) : line.substring(1),
              relativeStartUs, colon > 0 ? line.substring(colon + 1) : ""));
        }
      } else if (!line.startsWith("#")) {
        segments.add(new HlsMediaPlaylist.Segment(resolve(baseUri, line), segmentDurationUs, relativeStartUs, null));
        relativeStartUs += segmentDurationUs;
        segmentDurationUs = 0;
      }
    }
    return new HlsMediaPlaylist(baseUri, tags, startTimeUs, hasProgramDateTime, mediaSequence, targetDurationUs,
        independent, hasEndTag, segments, startOffsetUs, partTargetDurationUs,
        new HlsMediaPlaylist.ServerControl(holdBackUs, partHoldBackUs), scteTags);
  }

  /** The value of the attribute {@code name} (in seconds) of a tag line, in microseconds. */
  private static long secondsAttributeUs(String line, String name, long fallback) {
    String attributes = line.substring(line.indexOf(':') + 1);
    for (String attribute : attributes.split(",")) {
      int equals = attribute.indexOf('=');
      if (equals > 0 && attribute.substring(0, equals).trim().equals(name)) {
        return (long) (Double.parseDouble(attribute.substring(equals + 1).trim()) * 1_000_000);
      }
    }
    return fallback;
  }

  private static String resolve(String baseUri, String reference) {
    return androidx.media3.common.util.UriUtil.resolve(baseUri, reference);
  }
}
