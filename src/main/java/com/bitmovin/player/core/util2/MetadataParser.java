/*
 * Converts player-engine metadata into the player's own Metadata objects. SCTE tags go through
 * splitAttributes, which cuts the tag value into comma-separated attributes while keeping quoted
 * values whole, and then through parseScteMessage, which turns each attribute into a key/value
 * ScteMessage. ID3 entries are mapped one by one by toId3Frame, which recurses into chapter
 * subframes, and emsg entries are copied field by field into EventMessage objects. Each result
 * carries a start time in seconds.
 */
package com.bitmovin.player.core.util2;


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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import scte.ScteTag;

public class MetadataParser {
    private static final Logger LOG = LoggerFactory.getLogger(MetadataParser.class);

    /**
     * The first alternative takes key="quoted value", so commas inside the quotes stay in place.
     * The second takes any run without commas. Both need a trailing comma, which leaves the last
     * attribute for splitAttributes to append.
     */
    private static final Pattern SCTE_ATTRIBUTE_PATTERN = Pattern.compile("([^,]*=\"[^\"]*\"),|([^,]*),");

    /**
     * Each attribute of the tag value becomes one ScteMessage, in input order. An empty value
     * gives a Metadata with no frames.
     */
    public static Metadata convertScteTagToScteMetadata(ScteTag metadata) {
        ArrayList<ScteMessage> frames = new ArrayList<>();

        for (String currentValue : splitAttributes(metadata.getValue())) {
            ScteMessage message = parseScteMessage(currentValue);
            if (message == null)
                continue;
            frames.add(message);
        }

        // The start time is in microseconds and becomes seconds; for example 2500000 gives 2.5.
        return new Metadata(frames, TimeFormatter.usToSecondsValue(metadata.getStartTimeUs()));
    }

    /**
     * startTime is passed through unchanged, unlike the SCTE path, which converts from
     * microseconds.
     */
    public static Metadata buildId3Metadata(androidx.media3.common.Metadata metadata, double startTime) {
        ArrayList<Id3Frame> frames = new ArrayList<>();

        for (int i = 0; i < metadata.length(); i++) {
            // Assumes every entry is an Id3Frame; another type throws ClassCastException. Unknown
            // frame subclasses add null entries.
            frames.add(toId3Frame((androidx.media3.extractor.metadata.id3.Id3Frame) metadata.get(i)));
        }

        return new Metadata(frames, startTime);
    }

    /**
     * Every entry is cast to the media3 EventMessage, so an entry of another type throws
     * ClassCastException. Fields are copied in order, except that a duration equal to the sentinel
     * -9223372036854775807 becomes null. A duration of 2000 stays 2000.
     */
    public static Metadata buildEventMetadata(androidx.media3.common.Metadata metadata, double startTime) {
        ArrayList<EventMessage> frames = new ArrayList<>();

        for (int i = 0; i < metadata.length(); i++) {
            androidx.media3.extractor.metadata.emsg.EventMessage emsgFrame = (androidx.media3.extractor.metadata.emsg.EventMessage) metadata.get(i);
            EventMessage eventMessage = new EventMessage(
                    emsgFrame.schemeIdUri,
                    emsgFrame.value,
                    emsgFrame.durationMs == -9223372036854775807L ? null : emsgFrame.durationMs,
                    emsgFrame.id,
                    emsgFrame.messageData
            );
            frames.add(eventMessage);
        }

        return new Metadata(frames, startTime);
    }

    /**
     * Example: A=1,B="x,y",C=2 matches A=1 through the second alternative and B="x,y" through the
     * first, and then the text after the last match, C=2, is appended. A trailing comma, as in
     * A=1, appends an empty string as the last attribute.
     */
    private static List<String> splitAttributes(String attributeValue) {
        Matcher matcher = SCTE_ATTRIBUTE_PATTERN.matcher(attributeValue);
        List<String> attributes = new ArrayList<>();
        // Stays -1 when nothing matched, which tells the tail step below that there was no earlier
        // match.
        int attrValueEndIndex = -1;
        while (matcher.find()) {
            attrValueEndIndex = matcher.end();
            String quotedAttr = matcher.group(1);
            // Exactly one group is set per match. A run such as ,, yields an empty attribute from
            // the second group.
            String attr = quotedAttr != null ? quotedAttr : matcher.group(2);
            attributes.add(attr);
        }

        // If no comma-terminated match is found, a non-empty input is kept whole as the single
        // attribute.
        if (attrValueEndIndex >= 0) {
            // Attribute might be the last one without trailing comma
            attributes.add(attributeValue.substring(attrValueEndIndex));
        } else if (!attributeValue.isEmpty()) {
            attributes.add(attributeValue);
        }
        return attributes;
    }

    /**
     * Maps each media3 ID3 frame subtype to the player frame of the same kind by copying its
     * fields. The instanceof checks run in a fixed order and the first hit wins. Any other subtype
     * logs at debug level and returns null.
     */
    private static Id3Frame toId3Frame(androidx.media3.extractor.metadata.id3.Id3Frame exoPlayerFrame) {
        if (exoPlayerFrame instanceof androidx.media3.extractor.metadata.id3.ApicFrame) {
            androidx.media3.extractor.metadata.id3.ApicFrame exoPlayerApicFrame = (androidx.media3.extractor.metadata.id3.ApicFrame) exoPlayerFrame;
            return new ApicFrame(exoPlayerApicFrame.mimeType, exoPlayerApicFrame.description, exoPlayerApicFrame.pictureType, exoPlayerApicFrame.pictureData);
        } else if (exoPlayerFrame instanceof androidx.media3.extractor.metadata.id3.BinaryFrame) {
            androidx.media3.extractor.metadata.id3.BinaryFrame exoPlayerBinaryFrame = (androidx.media3.extractor.metadata.id3.BinaryFrame) exoPlayerFrame;
            return new BinaryFrame(exoPlayerBinaryFrame.id, exoPlayerBinaryFrame.data);
        } else if (exoPlayerFrame instanceof androidx.media3.extractor.metadata.id3.ChapterFrame) {
            androidx.media3.extractor.metadata.id3.ChapterFrame exoPlayerChapterFrame = (androidx.media3.extractor.metadata.id3.ChapterFrame) exoPlayerFrame;
            // Subframes are converted recursively into an array of the same length, so a subframe
            // that cannot be converted leaves a null slot instead of shortening the array.
            Id3Frame[] convertedSubframes = new Id3Frame[exoPlayerChapterFrame.getSubFrameCount()];
            for (int i = 0; i < exoPlayerChapterFrame.getSubFrameCount(); i++) {
                convertedSubframes[i] = toId3Frame(exoPlayerChapterFrame.getSubFrame(i));
            }
            return new ChapterFrame(exoPlayerChapterFrame.chapterId, exoPlayerChapterFrame.startTimeMs, exoPlayerChapterFrame.endTimeMs, exoPlayerChapterFrame.startOffset, exoPlayerChapterFrame.endOffset, convertedSubframes);
        } else if (exoPlayerFrame instanceof androidx.media3.extractor.metadata.id3.ChapterTocFrame) {
            androidx.media3.extractor.metadata.id3.ChapterTocFrame exoPlayerChapterTocFrame = (androidx.media3.extractor.metadata.id3.ChapterTocFrame) exoPlayerFrame;
            Id3Frame[] convertedSubframes = new Id3Frame[exoPlayerChapterTocFrame.getSubFrameCount()];
            for (int i = 0; i < exoPlayerChapterTocFrame.getSubFrameCount(); i++) {
                convertedSubframes[i] = toId3Frame(exoPlayerChapterTocFrame.getSubFrame(i));
            }
            // children, the child element ids, is passed on as is. Only the subframes go through
            // toId3Frame.
            return new ChapterTocFrame(exoPlayerChapterTocFrame.elementId, exoPlayerChapterTocFrame.isRoot, exoPlayerChapterTocFrame.isOrdered, exoPlayerChapterTocFrame.children, convertedSubframes);
        } else if (exoPlayerFrame instanceof androidx.media3.extractor.metadata.id3.CommentFrame) {
            androidx.media3.extractor.metadata.id3.CommentFrame exoPlayerCommentFrame = (androidx.media3.extractor.metadata.id3.CommentFrame) exoPlayerFrame;
            return new CommentFrame(exoPlayerCommentFrame.language, exoPlayerCommentFrame.description, exoPlayerCommentFrame.text);
        } else if (exoPlayerFrame instanceof androidx.media3.extractor.metadata.id3.GeobFrame) {
            androidx.media3.extractor.metadata.id3.GeobFrame exoPlayerGeobFrame = (androidx.media3.extractor.metadata.id3.GeobFrame) exoPlayerFrame;
            return new GeobFrame(exoPlayerGeobFrame.mimeType, exoPlayerGeobFrame.filename, exoPlayerGeobFrame.description, exoPlayerGeobFrame.data);
        } else if (exoPlayerFrame instanceof androidx.media3.extractor.metadata.id3.PrivFrame) {
            androidx.media3.extractor.metadata.id3.PrivFrame exoPlayerPrivFrame = (androidx.media3.extractor.metadata.id3.PrivFrame) exoPlayerFrame;
            return new PrivFrame(exoPlayerPrivFrame.owner, exoPlayerPrivFrame.privateData);
        } else if (exoPlayerFrame instanceof androidx.media3.extractor.metadata.id3.TextInformationFrame) {
            androidx.media3.extractor.metadata.id3.TextInformationFrame exoPlayerTextInformationFrame = (androidx.media3.extractor.metadata.id3.TextInformationFrame) exoPlayerFrame;
            return new TextInformationFrame(exoPlayerTextInformationFrame.id, exoPlayerTextInformationFrame.description, exoPlayerTextInformationFrame.value);
        } else if (exoPlayerFrame instanceof androidx.media3.extractor.metadata.id3.UrlLinkFrame) {
            androidx.media3.extractor.metadata.id3.UrlLinkFrame exoPlayerUrlLinkFrame = (androidx.media3.extractor.metadata.id3.UrlLinkFrame) exoPlayerFrame;
            return new UrlLinkFrame(exoPlayerUrlLinkFrame.id, exoPlayerUrlLinkFrame.description, exoPlayerUrlLinkFrame.url);
        }
        LOG.debug("exoPlayerFrame could not be converted to a playerFrame");
        return null;
    }

    /**
     * Turns one attribute into a ScteMessage. An attribute without '=', such as FLAG, gives key
     * FLAG and a null value, and an empty attribute gives an empty key.
     */
    private static ScteMessage parseScteMessage(String input) {
        if (input == null)
            return null;

        // Splitting on the first '=' only keeps a value containing '=' whole; for example a=b=c
        // gives a and b=c.
        String[] messageSplit = input.split("=", 2);
        String key = messageSplit[0];
        String value = null;

        if (messageSplit.length > 1) {
            // The value goes to TimeFormatter.trimCharacter with the double-quote character, so a
            // quoted value kept whole by splitAttributes, such as "x,y", reaches this step with
            // its quotes.
            value = TimeFormatter.trimCharacter(messageSplit[1], '"');
        }

        return new ScteMessage(key, value);
    }
}
