/*
 * Contract for a track type that writes itself to a stream and is rebuilt by a TypeDeserializer.
 * The TypeDeserializer is chosen by its type tag and the highest stored version it accepts.
 */
package com.bitmovin.player.core.codec;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public interface TrackSerializable<K> extends Comparable<K> {
    void write(DataOutputStream dataOutputStream) throws IOException;


    public abstract class TypeDeserializer {
        public final String type;
        public final int version;

        public TypeDeserializer(String type, int version) {
            this.type = type;
            this.version = version;
        }

        /**
         * Called after the version and type tag have been read; version is the stored value, not
         * this deserializer's own.
         */
        public abstract TrackSerializable deserialize(DataInputStream dataInputStream, int version) throws IOException;
    }
}
