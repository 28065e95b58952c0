/*
 * A track type with no fields, tagged "thumb" at version 0. Its DESCRIPTOR returns a new instance,
 * and compareTo treats all instances as equal.
 */
package com.bitmovin.player.core.codec;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class ThumbnailTrackType implements TrackSerializable<ThumbnailTrackType> {

    public static TrackSerializable.TypeDeserializer DESCRIPTOR = new TypeDeserializer("thumb", 0) {

        @Override
        public TrackSerializable deserialize(DataInputStream dataInputStream, int version) {
            // Nothing further is read, because write puts nothing after the tag.
            return new ThumbnailTrackType();
        }
    };


    @Override
    public int compareTo(ThumbnailTrackType thumbnailTrackType) {
        return 0;
    }

    @Override
    public void write(DataOutputStream dataOutputStream) throws IOException {
        dataOutputStream.writeInt(0);
        dataOutputStream.writeUTF("thumb");
    }
}
