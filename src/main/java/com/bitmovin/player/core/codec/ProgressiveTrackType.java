/*
 * A track type with no fields. write emits version 0 and the tag "progressive", and DESCRIPTOR
 * rebuilds a new instance without reading further bytes. compareTo always returns 0, so all
 * instances compare equal.
 */
package com.bitmovin.player.core.codec;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class ProgressiveTrackType implements TrackSerializable<ProgressiveTrackType> {

    public static TrackSerializable.TypeDeserializer DESCRIPTOR = new TypeDeserializer("progressive", 0) {

        @Override
        public TrackSerializable deserialize(DataInputStream dataInputStream, int version) {
            return new ProgressiveTrackType();
        }
    };


    @Override
    public int compareTo(ProgressiveTrackType progressiveTrackType) {
        return 0;
    }

    @Override
    public void write(DataOutputStream dataOutputStream) throws IOException {
        // This is the layout TrackState.deserializeSerializer reads: an int version, then the type
        // tag it matches against DESCRIPTOR.type.
        dataOutputStream.writeInt(0);
        dataOutputStream.writeUTF("progressive");
    }
}
