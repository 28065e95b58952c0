/*
 * Stream key for DASH tracks that is written to and read back from a binary stream. It adds a
 * variant index to the period, group and stream indices.
 */
package com.bitmovin.player.core.streamkey;

import com.bitmovin.player.core.codec.TrackSerializable;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import v1.q_2;

public class DashStreamKey extends q_2 implements TrackSerializable<q_2> {
    /**
     * Reads only the index ints, so the caller must already have consumed the version int and the
     * "dash" tag that write emits first. For version 0, no variant int is read and the variant
     * becomes -1.
     */
    public static TrackSerializable.TypeDeserializer PARSER = new TrackSerializable.TypeDeserializer("dash", 1) {
        @Override
        public TrackSerializable read(DataInputStream input, int version) throws IOException {
            return new DashStreamKey(input.readInt(), input.readInt(), input.readInt(), version > 0 ? input.readInt() : -1);
        }
    };
    private final int variantIndex;

    public DashStreamKey(int periodIndex, int groupIndex, int streamIndex, int variantIndex) {
        super(periodIndex, groupIndex, streamIndex);
        this.variantIndex = variantIndex;
    }

    @Override
    public void write(DataOutputStream output) throws IOException {
        // Writes version 1, the tag, then period, group, stream and variant, in the order PARSER
        // reads them.
        output.writeInt(1);
        output.writeUTF("dash");
        output.writeInt(this.periodIndex);
        output.writeInt(this.groupIndex);
        output.writeInt(this.streamIndex);
        output.writeInt(this.variantIndex);
    }
}
