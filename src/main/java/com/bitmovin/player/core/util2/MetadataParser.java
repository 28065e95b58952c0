package com.bitmovin.player.core.util2;

import androidx.media3.common.m_2;

import com.bitmovin.player.api.metadata.Metadata;
import com.bitmovin.player.api.metadata.emsg.EventMessage;
import com.bitmovin.player.api.metadata.id3.ApicFrame;
import com.bitmovin.player.api.metadata.id3.BinaryFrame;
import com.bitmovin.player.api.metadata.id3.ChapterFrame;
import com.bitmovin.player.api.metadata.id3.ChapterTocFrame;
import com.bitmovin.player.api.metadata.id3.CommentFrame;
import com.bitmovin.player.api.metadata.id3.GeobFrame;
import com.bitmovin.player.api.metadata.id3.Id3Frame;
import com.bitmovin.player.api.metadata.id3.PrivFrame;
import com.bitmovin.player.api.metadata.id3.TextInformationFrame;
import com.bitmovin.player.api.metadata.id3.UrlLinkFrame;
import com.bitmovin.player.api.metadata.scte.ScteMessage;
import com.bitmovin.player.core.media.TimeFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import n2.f_2;

import q3.e_2;
import q3.h_2;
import q3.k_2;
import q3.l_2;

public class MetadataParser {
    private static final kv.b_2 LOG = kv.d_2.b(MetadataParser.class);

    /**
     * Matches either key="quoted, value" up to its comma, so commas inside quotes do not split, or
     * a plain item up to the next comma.
     */
    private static final Pattern SCTE_ATTRIBUTE_PATTERN = Pattern.compile("([^,]*=\"[^\"]*\"),|([^,]*),");

    public static Metadata parseScteMessages(f_2 metadata) {
        ArrayList<ScteMessage> frames = new ArrayList<>();

        // Unparseable entries give null and are dropped, so the result may hold fewer messages
        // than attributes.
        for (String currentValue : splitAttributes(metadata.a)) {
            ScteMessage message = parseScteMessage(currentValue);
            if (message == null)
                continue;
            frames.add(message);
        }

        // metadata.b is in microseconds and becomes seconds; for example 2500000 gives 2.5.
        return new Metadata(frames, TimeFormatter.usToSecondsValue(metadata.b));
    }

    public static Metadata buildId3Metadata(m_2 metadata, double startTime) {
        ArrayList<Id3Frame> frames = new ArrayList<>();

        for (int i = 0; i < metadata.h.length; i++) {
            // Assumes every entry is an h_2; another type throws ClassCastException. Unknown frame
            // subclasses add null entries.
            frames.add(toId3Frame((h_2) metadata.h[i]));
        }

        return new Metadata(frames, startTime);
    }

    public static Metadata buildEventMetadata(m_2 metadata, double startTime) {
        ArrayList<EventMessage> frames = new ArrayList<>();

        for (int i = 0; i < metadata.h.length; i++) {
            n3.a_2 emsgFrame = (n3.a_2) metadata.h[i];
            EventMessage eventMessage = new EventMessage(
                    emsgFrame.h,
                    emsgFrame.i,
                    emsgFrame.j == -9223372036854775807L ? null : emsgFrame.j,
                    emsgFrame.k,
                    emsgFrame.l
            );
            frames.add(eventMessage);
        }

        return new Metadata(frames, startTime);
    }

    /**
     * The text after the last comma is added as a final attribute, which may be empty when the
     * input ends with a comma.
     */
    private static List<String> splitAttributes(String attributeValue) {
        Matcher matcher = SCTE_ATTRIBUTE_PATTERN.matcher(attributeValue);
        List<String> attributes = new ArrayList<>();
        int attrValueEndIndex = -1;
        while (matcher.find()) {
            attrValueEndIndex = matcher.end();
            String quotedAttr = matcher.group(1);
            String attr = quotedAttr != null ? quotedAttr : matcher.group(2);
            attributes.add(attr);
        }

        // If no comma-terminated match is found, the result is empty even when the input is not,
        // so a single attribute without a comma is lost.
        if (attrValueEndIndex >= 0) {
            // Attribute might be the last one without trailing comma
            attributes.add(attributeValue.substring(attrValueEndIndex));
        }
        return attributes;
    }

    private static Id3Frame toId3Frame(h_2 exoPlayerFrame) {
        if (exoPlayerFrame instanceof q3.a_2) {
            q3.a_2 exoPlayerApicFrame = (q3.a_2) exoPlayerFrame;
            return new ApicFrame(exoPlayerApicFrame.i, exoPlayerApicFrame.j, exoPlayerApicFrame.k, exoPlayerApicFrame.l);
        } else if (exoPlayerFrame instanceof q3.b_2) {
            q3.b_2 exoPlayerBinaryFrame = (q3.b_2) exoPlayerFrame;
            return new BinaryFrame(exoPlayerBinaryFrame.h, exoPlayerBinaryFrame.i_2);
        } else if (exoPlayerFrame instanceof q3.c_2) {
            q3.c_2 exoPlayerChapterFrame = (q3.c_2) exoPlayerFrame;
            // Chapter subframes are converted recursively; an unconvertible subframe leaves null
            // in its slot.
            Id3Frame[] convertedSubframes = new Id3Frame[exoPlayerChapterFrame.n.length];
            for (int i = 0; i < exoPlayerChapterFrame.n.length; i++) {
                convertedSubframes[i] = toId3Frame(exoPlayerChapterFrame.n[i]);
            }
            return new ChapterFrame(exoPlayerChapterFrame.i, exoPlayerChapterFrame.j, exoPlayerChapterFrame.k, exoPlayerChapterFrame.l, exoPlayerChapterFrame.m, convertedSubframes);
        } else if (exoPlayerFrame instanceof q3.d_2) {
            q3.d_2 exoPlayerChapterTocFrame = (q3.d_2) exoPlayerFrame;
            Id3Frame[] convertedSubframes = new Id3Frame[exoPlayerChapterTocFrame.m.length];
            for (int i = 0; i < exoPlayerChapterTocFrame.m.length; i++) {
                convertedSubframes[i] = toId3Frame(exoPlayerChapterTocFrame.m[i]);
            }
            return new ChapterTocFrame(exoPlayerChapterTocFrame.i, exoPlayerChapterTocFrame.j, exoPlayerChapterTocFrame.k, exoPlayerChapterTocFrame.l, convertedSubframes);
        } else if (exoPlayerFrame instanceof e_2) {
            e_2 exoPlayerCommentFrame = (e_2) exoPlayerFrame;
            return new CommentFrame(exoPlayerCommentFrame.i, exoPlayerCommentFrame.j, exoPlayerCommentFrame.k);
        } else if (exoPlayerFrame instanceof q3.f_2) {
            q3.f_2 exoPlayerGeobFrame = (q3.f_2) exoPlayerFrame;
            return new GeobFrame(exoPlayerGeobFrame.i, exoPlayerGeobFrame.j, exoPlayerGeobFrame.k, exoPlayerGeobFrame.l);
        } else if (exoPlayerFrame instanceof k_2) {
            k_2 exoPlayerPrivFrame = (k_2) exoPlayerFrame;
            return new PrivFrame(exoPlayerPrivFrame.i, exoPlayerPrivFrame.j);
        } else if (exoPlayerFrame instanceof l_2) {
            l_2 exoPlayerTextInformationFrame = (l_2) exoPlayerFrame;
            return new TextInformationFrame(exoPlayerTextInformationFrame.h, exoPlayerTextInformationFrame.i_2, exoPlayerTextInformationFrame.j);
        } else if (exoPlayerFrame instanceof q3.m_2) {
            q3.m_2 exoPlayerUrlLinkFrame = (q3.m_2) exoPlayerFrame;
            return new UrlLinkFrame(exoPlayerUrlLinkFrame.h, exoPlayerUrlLinkFrame.i_2, exoPlayerUrlLinkFrame.j);
        }
        LOG.debug("exoPlayerFrame could not be converted to a playerFrame");
        // Callers receive null for unsupported frame types and must tolerate null entries.
        return null;
    }

    private static ScteMessage parseScteMessage(String input) {
        if (input == null)
            return null;

        // Splitting on every '=' keeps only the first two pieces, so a value containing '=' is cut
        // short; for example a=b=c gives a and b.
        String[] messageSplit = input.split("=");
        String key = messageSplit[0];
        String value = null;

        if (messageSplit.length > 1) {
            // Strips surrounding quotes, so "10" becomes 10. A key without '=' gets a null value.
            value = TimeFormatter.trimCharacter(messageSplit[1], '"');
        }

        return new ScteMessage(key, value);
    }
}
